/*
 * Drives the package-management screen under Robolectric against the in-memory Backend and checks
 * card renewals end to end. Each test logs operator 101 in with a mode string and reaches
 * ManagePackage through openManagePackage, which goes via the card details screen and its manage
 * button. The test then waits for the screen's loads and renews either straight from the screen or
 * through HistoryDialog. Both paths end in ManagePackageRechargeConfirmationDialog, whose quote is
 * checked before its confirm button is pressed. Assertions then read the backend's smartcards,
 * operators and card_packages tables to see whether the expiry and balance moved.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.jobs.CardScreens.click;
import static com.melvaria.rlcopro.jobs.CardScreens.openCard;
import static com.melvaria.rlcopro.jobs.CardScreens.progressShowing;
import static com.melvaria.rlcopro.jobs.CardScreens.shown;
import static com.melvaria.rlcopro.jobs.CardScreens.singleClick;
import static com.melvaria.rlcopro.jobs.CardScreens.spinner;
import static com.melvaria.rlcopro.jobs.CardScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.HistoryDialog;
import com.melvaria.rlcopro.dialogFragments.ManagePackageRechargeConfirmationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.Backend;

/** ManagePackage, opened from SmartCardDetails: renewing the card's products, and from history. */
@RunWith(RobolectricTestRunner.class)
public class ManagePackageTest {

    /**
     * Two seeded card numbers. The tests treat the first as still running, so a renewal adds to
     * its stored expiry, and the second as lapsed, so a renewal counts from today.
     */
    private static final String ACTIVE_CARD = "8000100010001";
    private static final String EXPIRED_CARD = "8000100010002";

    /**
     * Taken again in start for each test, so every test reads and reroutes the backend the current
     * session is using.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
    }

    @Test
    public void renewingTheCardsProductsMovesItsExpiryAndTheBalance() throws Exception {
        loggedIn(101, "is_plan");
        ManagePackage manage = openManagePackage(5001, "Arun Kumar", ACTIVE_CARD);
        RecyclerView products = manage.findViewById(R.id.rv_managepackage_recyclerView);
        Spinner months = manage.findViewById(R.id.spinner_month);
        // All three adapters must exist before a month is picked, or pick would find no "1 MONTH"
        // item. waitForReplies then lets the loads that filled them finish before any click.
        waitFor("the products and plans", () -> products.getAdapter() != null && months.getAdapter() != null
                && ((Spinner) manage.findViewById(R.id.spinner_plan)).getAdapter() != null);
        waitForReplies();
        pick(months, "1 MONTH");
        click(manage.findViewById(R.id.btn_managepackage_packageupdate));

        // The card row is read after the click but before confirming, so expiry still holds the
        // old date. One month is expected to add exactly 30 days to it, not a calendar month.
        JsonObject card = backend.find("smartcards", "smartcard", ACTIVE_CARD);
        String expiry = card.get("expiry_date").getAsString();
        LocalDate renewed = LocalDate.parse(expiry).plusDays(30);
        ManagePackageRechargeConfirmationDialog confirm = shown(manage, ManagePackageRechargeConfirmationDialog.class);
        waitFor("the quote", () -> text(confirm, R.id.Tv_newexpirydate).equals(renewed.toString()));
        // Whatever the dialog quotes is taken as the charge. The balance check below is therefore
        // 25000 minus that figure rather than a fixed price.
        double charged = Double.parseDouble(text(confirm, R.id.Tv_msopaid));
        assertEquals(expiry, text(confirm, R.id.Tv_oldexpirydate));
        singleClick(confirm, R.id.mng_Btn_direct_updates);

        // card is the backend's own row object, so polling it sees the new date once the renewal
        // request has been handled.
        waitFor("the renewal", () -> card.get("expiry_date").getAsString().equals(renewed.toString()));
        // 25000 is operator 101's seeded balance, the same figure the server-error test expects to
        // stay untouched.
        assertEquals(25000.0 - charged, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        // The package row under the card must carry the same new date as the card itself.
        assertEquals(renewed.toString(), backend.where("card_packages", "smartcard", ACTIVE_CARD).get(0).get("expiry_date").getAsString());
        // The products list shows the day as "dd /yyyy".
        String day = renewed.format(java.time.format.DateTimeFormatter.ofPattern("dd /yyyy"));
        waitFor("the renewed products", () -> com.melvaria.rlcopro.Screens.visibleTexts(products).contains(day));
    }

    @Test
    public void aServerErrorToARenewalIsShown() throws Exception {
        loggedIn(101, "is_plan");
        // Every call to the renewal endpoint throws. Only that path is rerouted, so the list and
        // quote loads still answer and the failure comes at the last step.
        backend.route("/RSMS/manage_package_6_0new.do", form -> {
            throw new IllegalStateException("backend down");
        });
        ManagePackage manage = openManagePackage(5001, "Arun Kumar", ACTIVE_CARD);
        Spinner months = manage.findViewById(R.id.spinner_month);
        waitFor("the plans", () -> months.getAdapter() != null
                && ((Spinner) manage.findViewById(R.id.spinner_plan)).getAdapter() != null);
        waitForReplies();
        pick(months, "1 MONTH");
        click(manage.findViewById(R.id.btn_managepackage_packageupdate));

        String expiry = backend.find("smartcards", "smartcard", ACTIVE_CARD).get("expiry_date").getAsString();
        ManagePackageRechargeConfirmationDialog confirm = shown(manage, ManagePackageRechargeConfirmationDialog.class);
        // Any non-empty new expiry is enough here; the exact date is checked in the first test.
        waitFor("the quote", () -> !text(confirm, R.id.Tv_newexpirydate).isEmpty());
        singleClick(confirm, R.id.mng_Btn_direct_updates);

        // The dialog leaving the fragment manager marks that the failed reply was handled.
        // waitForReplies then drains anything still queued before the stores are compared.
        waitFor("the error shown", () -> !confirm.isAdded());
        waitForReplies();
        // On failure nothing may change: the card keeps its expiry and the balance stays at the
        // seeded 25000.
        assertEquals(expiry, backend.find("smartcards", "smartcard", ACTIVE_CARD).get("expiry_date").getAsString());
        assertEquals(25000.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void renewingAnExpiredCardFromItsHistory() throws Exception {
        loggedIn(101, "is_plan");
        ManagePackage manage = openManagePackage(5002, "Meena Raj", EXPIRED_CARD);
        click(manage.findViewById(R.id.history));
        HistoryDialog history = shown(manage, HistoryDialog.class);
        RecyclerView rows = history.getView().findViewById(R.id.rv_addon_dialog);
        Spinner months = spinner(history, R.id.spinner_month);
        waitFor("the history and plans", () -> rows.getAdapter() != null && rows.getChildCount() > 0
                && months.getAdapter() != null);
        // The history dialog loads in several steps. Both progress views must be gone, and the
        // plan-list endpoint must have answered at least four times, before the picks below.
        // Otherwise a late load could land after them.
        waitFor("the last loads", () -> history.getView().findViewById(R.id.history_progress).getVisibility() == android.view.View.GONE
                && history.getView().findViewById(R.id.hist_plan_progress).getVisibility() == android.view.View.GONE
                && backend.received.stream().filter(r -> r.path.endsWith("lcogetallpackageplanlist.do")).count() >= 4);
        waitForReplies();
        pick(months, "3 MONTHS");
        // Ticking the first row's switch selects that channel. Without it, sendchannelupdate only
        // shows a toast, as historyDatePickerOpensOnTodaysMonth checks.
        click(rows.getChildAt(0).findViewById(R.id.manage_Recurringswitch));
        click(history.getView().findViewById(R.id.sendchannelupdate));

        ManagePackageRechargeConfirmationDialog confirm = shown(manage, ManagePackageRechargeConfirmationDialog.class);
        // A lapsed card renews from today, so three months is 3 × 30 = 90 days.
        String expiry = LocalDate.now().plusDays(90).toString();
        waitFor("the quote", () -> text(confirm, R.id.Tv_newexpirydate).equals(expiry));
        singleClick(confirm, R.id.mng_Btn_direct_updates);

        JsonObject card = backend.find("smartcards", "smartcard", EXPIRED_CARD);
        waitFor("the renewal", () -> card.get("expiry_date").getAsString().equals(expiry));
        assertEquals("Active", card.get("status").getAsString());
        // 870 is the charge the seeded data gives for three months of this card's product, taken
        // off the 25000 balance.
        assertEquals(25000.0 - 870.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void renewingAnActiveCardFromItsHistoryAsksForNoPlan() throws Exception {
        // In is_date mode the dialog offers a date field, as historyDatePickerOpensOnTodaysMonth
        // shows, and this test picks no month.
        loggedIn(101, "is_date");
        ManagePackage manage = openManagePackage(5001, "Arun Kumar", ACTIVE_CARD);
        click(manage.findViewById(R.id.history));
        HistoryDialog history = shown(manage, HistoryDialog.class);
        RecyclerView rows = history.getView().findViewById(R.id.rv_addon_dialog);
        waitFor("the history", () -> rows.getAdapter() != null && rows.getChildCount() > 0
                && history.getView().findViewById(R.id.history_progress).getVisibility() == android.view.View.GONE);
        waitForReplies();
        click(rows.getChildAt(0).findViewById(R.id.manage_Recurringswitch));
        click(history.getView().findViewById(R.id.sendchannelupdate));

        ManagePackageRechargeConfirmationDialog confirm = shown(manage, ManagePackageRechargeConfirmationDialog.class);
        String expiry = backend.find("smartcards", "smartcard", ACTIVE_CARD).get("expiry_date").getAsString();
        // With no months chosen, the quoted new expiry must equal the card's current one.
        waitFor("the quote", () -> text(confirm, R.id.Tv_newexpirydate).equals(expiry));
    }

    @Test
    public void historyDatePickerOpensOnTodaysMonth() throws Exception {
        loggedIn(101, "is_date");
        ManagePackage manage = openManagePackage(5002, "Meena Raj", EXPIRED_CARD);
        click(manage.findViewById(R.id.history));
        HistoryDialog history = shown(manage, HistoryDialog.class);
        EditText date = history.getView().findViewById(R.id.txt_date);
        waitFor("the date field", () -> date.getVisibility() == android.view.View.VISIBLE);
        waitForReplies();
        click(history.getView().findViewById(R.id.sendchannelupdate));
        // No row is ticked yet, so the send button refuses with a toast before any quote is
        // requested.
        assertEquals("Please Select Channel", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(date);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from 0, hence the minus one; the picker must open on the
        // current month.
        assertEquals(LocalDate.now().getMonthValue() - 1, picker.getDatePicker().getMonth());
    }

    @Test
    public void amountIsCheckedBeforeTheQuote() throws Exception {
        loggedIn(101, "is_amount");
        ManagePackage manage = openManagePackage(5001, "Arun Kumar", ACTIVE_CARD);
        waitFor("the plan types", () -> ((Spinner) manage.findViewById(R.id.spinner_plan)).getAdapter() != null);
        waitForReplies();
        EditText amount = manage.findViewById(R.id.txt_amount);
        click(manage.findViewById(R.id.btn_managepackage_packageupdate));
        // An empty amount is refused first, then 99 as below the 100 floor. Neither press may
        // reach the calculation endpoint, which last confirms by returning null.
        assertEquals("PLEASE ENTER AMOUNT", String.valueOf(amount.getError()));
        amount.setText("99");
        click(manage.findViewById(R.id.btn_managepackage_packageupdate));
        assertEquals("PLEASE ENTER AMOUNT ABOVE 100", String.valueOf(amount.getError()));
        assertEquals(null, backend.last("/RSMS/managepackage_calculationnew.do"));
    }

    /** SmartCardDetails' manage-packages button, then ManagePackage as it starts. */
    private ManagePackage openManagePackage(int subscriber, String name, String card) {
        // openCard lands on SubscriberDetails. Robolectric only records the activity start that
        // the manage button asks for, so the next started intent is taken and opened by hand.
        SubscriberDetails details = openCard(subscriber, name, card);
        click(details.findViewById(R.id.btnaddonremove));
        Intent next = shadowOf(details).getNextStartedActivity();
        ManagePackage manage = open(ManagePackage.class, next);
        // Returns only once the progress indicator is gone and queued replies have landed, so
        // callers start from a loaded product list.
        waitFor("the card's products", () -> !progressShowing());
        waitForReplies();
        return manage;
    }
}
