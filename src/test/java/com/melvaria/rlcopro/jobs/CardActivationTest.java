/*
 * Covers first-time activation from SubscriberDetails: openCard shows a subscriber's card,
 * btn_new_package_update opens FirstTimeActivationDialog, Save leads to
 * FirstTimeActivationConfirmationDialog with a quote, and a button there commits. Each test logs
 * in as operator 101 with its own flags passed to loggedIn, which change what the dialog asks for
 * (package and months, a single base package, or a plan type and amount) and which confirmation
 * path applies. Results are read back from the Backend's smartcards, card_packages, card_recharges
 * and operators tables after waitFor sees the card's status change.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.jobs.CardScreens.click;
import static com.melvaria.rlcopro.jobs.CardScreens.openCard;
import static com.melvaria.rlcopro.jobs.CardScreens.shown;
import static com.melvaria.rlcopro.jobs.CardScreens.singleClick;
import static com.melvaria.rlcopro.jobs.CardScreens.spinner;
import static com.melvaria.rlcopro.jobs.CardScreens.text;
import static com.melvaria.rlcopro.jobs.CardScreens.type;
import static com.melvaria.rlcopro.jobs.CardScreens.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.FirstTimeActivationConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.FirstTimeActivationDialog;
import com.melvaria.rlcopro.dialogFragments.PartialexpchangebaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Backend;

/** Activating a card from SmartCardDetails: FirstTimeActivationDialog and its confirmations. */
@RunWith(RobolectricTestRunner.class)
public class CardActivationTest {

    /**
     * A card still in status "New", the one activated from scratch.
     */
    private static final String NEW_CARD = "8000100010003";
    /**
     * A card whose base is changed; it already holds packages, one of them package 1.
     */
    private static final String EXPIRED_CARD = "8000100010002";

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Login is left to each test because each one passes different flags.
        backend = Session.backend();
    }

    @Test
    public void firstTimeActivationChargesTheOperatorAndActivatesTheCard() throws Exception {
        loggedIn(101, "is_plan");
        SubscriberDetails details = openCard(5003, "Joseph Das", NEW_CARD);
        click(details.findViewById(R.id.btn_new_package_update));
        // shown() returns the dialog fragment that details is displaying.
        FirstTimeActivationDialog dialog = shown(details, FirstTimeActivationDialog.class);
        Spinner packages = spinner(dialog, R.id.Spinner_PackageUpdate_Spinner1);
        Spinner months = spinner(dialog, R.id.spinner_month1);
        // Both spinners fill from replies, so the test waits for both adapters before picking.
        waitFor("the packages and plans", () -> packages.getAdapter() != null && months.getAdapter() != null);
        waitForReplies();
        pick(packages, "Family Pack");
        pick(months, "3 MONTHS");
        click(dialog.getView().findViewById(R.id.Btn_PackageUpdate_Save1));

        FirstTimeActivationConfirmationDialog confirm = shown(details, FirstTimeActivationConfirmationDialog.class);
        // 3 MONTHS is quoted as 90 days from today for a new card.
        String expiry = LocalDate.now().plusDays(90).toString();
        // The confirmation's expiry text is the last quote field the test waits on.
        waitFor("the quote", () -> text(confirm, R.id.Tv_newexpirydate).equals(expiry));
        waitForReplies();
        // The MSO amount text for Family Pack over 3 MONTHS is 870.0.
        assertEquals("870.0", text(confirm, R.id.Tv_msoamount));
        // Only the prefix is checked, so any text after 24130 is left free.
        assertTrue(text(confirm, R.id.Tv_NewBalance).startsWith("24130"));
        singleClick(confirm, R.id.ftm_Btn_direct_updates);

        // card is a live row, so waitFor sees the status change as the activation reply updates
        // it.
        JsonObject card = backend.find("smartcards", "smartcard", NEW_CARD);
        waitFor("the activation", () -> card.get("status").getAsString().equals("Active"));
        assertEquals(expiry, card.get("expiry_date").getAsString());
        // The operator's stored balance matches the new balance the quote showed.
        assertEquals(24130.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        // The card's first package row is package 2, Family Pack.
        assertEquals(2, backend.where("card_packages", "smartcard", NEW_CARD).get(0).get("package_id").getAsInt());
        // After activation the details reload and show the status in upper case.
        waitFor("the reloaded card", () -> text(details.findViewById(R.id.smartCard_details_status)).equals("ACTIVE"));
    }

    @Test
    public void baseChangeOfAnExpiredCardCollectsThePaymentAndReplacesTheBase() throws Exception {
        // isdiscount adds a customer amount to enter and a partial-payment dialog on top of
        // is_plan.
        loggedIn(101, "is_plan", "isdiscount");
        SubscriberDetails details = openCard(5002, "Meena Raj", EXPIRED_CARD);
        click(details.findViewById(R.id.btn_new_package_update));
        FirstTimeActivationDialog dialog = shown(details, FirstTimeActivationDialog.class);
        Spinner packages = spinner(dialog, R.id.Spinner_PackageUpdate_Spinner1);
        Spinner months = spinner(dialog, R.id.spinner_month1);
        waitFor("the packages and plans", () -> packages.getAdapter() != null && months.getAdapter() != null);
        waitForReplies();
        // For this card the package spinner offers just one entry, Value Pack.
        assertEquals(1, packages.getAdapter().getCount());
        assertEquals("Value Pack", packages.getAdapter().getItem(0));
        click(dialog.getView().findViewById(R.id.Btn_PackageUpdate_Save1));

        FirstTimeActivationConfirmationDialog confirm = shown(details, FirstTimeActivationConfirmationDialog.class);
        // The quote's customer amount is 250.0.
        waitFor("the quote", () -> text(confirm, R.id.tv_Customeramountvalue).equals("250.0"));
        waitForReplies();
        // Entering the full quoted 250 makes the next dialog report FULLY PAID.
        type(confirm, R.id.entering_amount_ftme, "250");
        singleClick(confirm, R.id.Btn_updaterecharge);
        PartialexpchangebaseDialog partial = shown(details, PartialexpchangebaseDialog.class);
        assertEquals("FULLY PAID !!!", text(partial, R.id.status_condition));
        singleClick(partial, R.id.part_yes);
        // yes() answers the confirmation that follows part_yes.
        yes();

        JsonObject card = backend.find("smartcards", "smartcard", EXPIRED_CARD);
        waitFor("the base change", () -> card.get("status").getAsString().equals("Active"));
        // The new base runs 30 days from today.
        assertEquals(LocalDate.now().plusDays(30).toString(), card.get("expiry_date").getAsString());
        for (JsonObject held : backend.where("card_packages", "smartcard", EXPIRED_CARD)) {
            // Package 1 becomes the active base; every other package the card held is marked
            // Changed.
            assertEquals(held.get("package_id").getAsInt() == 1 ? "Active" : "Changed", held.get("status").getAsString());
        }
        // The last card_recharges row is the one this base change wrote.
        JsonObject recharge = backend.table("card_recharges").get(backend.table("card_recharges").size() - 1);
        assertEquals(1, recharge.get("bill_type").getAsInt());
        assertEquals(250.0, recharge.get("paid_amount").getAsDouble(), 0.001);
        // The operator's balance after the base change is 24800.
        assertEquals(24800.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void amountIsCheckedAndAShortBalanceIsRefused() throws Exception {
        // is_amount makes the dialog ask for a plan type and a typed amount.
        loggedIn(101, "is_amount");
        backend.find("operators", "operator_id", 101).addProperty("balance", 10.0);
        // Balance 10 with no credit cannot cover a 400 activation.
        backend.find("operators", "operator_id", 101).addProperty("credit_limit", 0.0);
        SubscriberDetails details = openCard(5003, "Joseph Das", NEW_CARD);
        click(details.findViewById(R.id.btn_new_package_update));
        FirstTimeActivationDialog dialog = shown(details, FirstTimeActivationDialog.class);
        Spinner plans = spinner(dialog, R.id.spinner_plan1);
        Spinner packages = spinner(dialog, R.id.Spinner_PackageUpdate_Spinner1);
        waitFor("the packages and plan types", () -> packages.getAdapter() != null && plans.getAdapter() != null);
        waitForReplies();
        EditText amount = dialog.getView().findViewById(R.id.txt_amount1);
        View save = dialog.getView().findViewById(R.id.Btn_PackageUpdate_Save1);
        // Saving with no amount sets an error on the amount field instead of moving on.
        click(save);
        assertEquals("PLEASE ENTER AMOUNT", String.valueOf(amount.getError()));
        type(dialog, R.id.txt_amount1, "50");
        click(save);
        // 50 is refused; the amount must be above 100.
        assertEquals("PLEASE ENTER AMOUNT ABOVE 100", String.valueOf(amount.getError()));

        // 400 passes the field checks, so the confirmation dialog opens and asks the Backend.
        type(dialog, R.id.txt_amount1, "400");
        click(save);
        FirstTimeActivationConfirmationDialog confirm = shown(details, FirstTimeActivationConfirmationDialog.class);
        waitFor("the refusal", () -> text(confirm, R.id.Tv_Confirmation_Text).contains("INSUFFICIENT BALANCE"));
        // With the refusal shown the commit button is hidden.
        assertEquals(View.GONE, confirm.getView().findViewById(R.id.ftm_Btn_direct_updates).getVisibility());
        // The card stays New because nothing was charged or activated.
        assertEquals("New", backend.find("smartcards", "smartcard", NEW_CARD).get("status").getAsString());
    }
}
