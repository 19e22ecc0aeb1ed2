/*
 * Exercises ManagePackage for one smartcard under Robolectric: each test opens the add-on,
 * à-la-carte or removal dialog, ticks a row, goes through the quote, payment and alert dialogs,
 * and then checks the backend's operators, subscribers, card_transactions and card_packages
 * records. start() reads the card's expiry from the backend, sets preferences and opens the
 * activity with the card's extras. The expiry it keeps feeds left(), which prices every expected
 * amount by the days remaining. Dialogs and pager pages are found by type in the matching
 * FragmentManager after the main looper is idled. Lists are laid out at a fixed size so that their
 * rows exist to search and tick, and the balance checks start from 25000.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.dialogFragments.AddonPackageDialog;
import com.melvaria.rlcopro.dialogFragments.AddonRechargeDetails;
import com.melvaria.rlcopro.dialogFragments.AlacarteDialog;
import com.melvaria.rlcopro.dialogFragments.AlacarteRechargeDetailsDialog;
import com.melvaria.rlcopro.dialogFragments.ArchiveAlacarteRechargeDetails;
import com.melvaria.rlcopro.dialogFragments.ExtendchannelDialog;
import com.melvaria.rlcopro.dialogFragments.ManagePackageRemoveConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.PartialPaymentDialog;
import com.melvaria.rlcopro.dialogFragments.PartialaddonDialog;
import com.melvaria.rlcopro.dialogFragments.RemoveManagePackage;
import com.melvaria.rlcopro.fragment.ArchiveFragment;
import com.melvaria.rlcopro.fragment.ExistAlacarte;
import com.melvaria.rlcopro.fragment.NewAllocate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/**
 * A card's add-ons and à-la-carte channels from ManagePackage (opened from SmartCardDetails with
 * its extras): add add-ons, add, extend and re-add à-la-carte channels, remove products.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagePackageProductsTest {

    /**
     * The smartcard number is used both to look up the seeded expiry and as the smartcard extra.
     */
    private static final String CARD = "8000100010001";

    private Backend backend;
    private ManagePackage screen;
    /** The card's seeded expiry, which its base package's is. */
    private String expiry;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        // Read before the activity opens, because the same value goes into the expirydate extra
        // and into every left() calculation.
        expiry = backend.find("smartcards", "smartcard", CARD).get("expiry_date").getAsString();
        loggedIn(101, "isdiscount");
        // commit() writes synchronously, so the count is stored before the activity below is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_cancel_count", 30).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagePackage.class)
                .putExtra("packagename", "Value Pack").putExtra("mcasid", 1).putExtra("smartcard", CARD)
                .putExtra("subscriberid", 5001).putExtra("subscribername", "Arun Kumar")
                .putExtra("expirystatus", "Not Expired").putExtra("expirydate", expiry);
        screen = open(ManagePackage.class, intent);
        // Tests start only once the current-product request has reached the backend and no
        // progress dialog is showing.
        waitFor("the card's packages", () -> backend.last("/RSMS/getcurrentproduct_listbysmartcardnew.do") != null
                && progressGone());
    }

    @Test
    public void addAnAddonWithAPartPayment() {
        AddonRechargeDetails quote = quoteForMoviesMax();
        // The add-on's quoted new expiry is the card's own expiry.
        assertEquals(expiry, text(quote, R.id.Tv_newexpirydate));
        ((EditText) quote.getView().findViewById(R.id.ad_entering_amount)).setText("50");
        singleClick(quote.getView().findViewById(R.id.Btn_updaterecharge));

        PartialPaymentDialog payment = dialog(screen.getSupportFragmentManager(), PartialPaymentDialog.class);
        singleClick(payment.getView().findViewById(R.id.part_yes));
        confirm();

        waitFor("the add-on added", () -> backend.find("card_transactions", "type", "ADD") != null);
        waitForAlert("SUCCESS");
        // The operator is charged left(75) and the subscriber owes left(90) less the 50 paid; with
        // 60 days left that is 25000 - 150 = 24850, and 180 - 50 = 130.
        assertEquals(25000 - left(75), balance(), 0.001);
        assertEquals(left(90) - 50, backend.find("subscribers", "id", 5001).get("bill_old_balance").getAsDouble(), 0.001);
        assertEquals("3", backend.find("card_transactions", "type", "ADD").get("bill_type").getAsString());
        // The test ends only once the progress dialog of the reload that follows success has gone.
        waitFor("the screens reloaded", ManagePackageProductsTest::progressGone);
    }

    @Test
    public void addAnAlacarteChannel() {
        AlacarteDialog alacarte = openAlacarte();
        NewAllocate page = page(alacarte, NewAllocate.class);
        RecyclerView list = page.getView().findViewById(R.id.rv_newallacarte);
        click(page.getView().findViewById(R.id.radiobc));
        // Travel Now is awaited only after radiobc has been clicked.
        waitFor("the channels", () -> rowWith(list, "Travel Now") != null);
        tick(list, "Travel Now");
        click(page.getView().findViewById(R.id.sendchannel));

        // The quote is a child of the à-la-carte dialog, so it is looked up in that dialog's child
        // manager, not the activity's.
        AlacarteRechargeDetailsDialog quote = dialog(alacarte.getChildFragmentManager(), AlacarteRechargeDetailsDialog.class);
        waitFor("the quote", () -> text(quote, R.id.Tv_amount).equals(String.valueOf(left(24))));
        ((EditText) quote.getView().findViewById(R.id.entering_amount)).setText(String.valueOf(left(30)));
        singleClick(quote.getView().findViewById(R.id.Btn_updaterechargea));
        PartialaddonDialog payment = dialog(alacarte.getChildFragmentManager(), PartialaddonDialog.class);
        singleClick(payment.getView().findViewById(R.id.ad_part_yes));
        confirm();

        waitFor("the channel added", () -> backend.find("card_transactions", "type", "ADD") != null);
        assertEquals(25000 - left(24), balance(), 0.001);
        // Exactly one card_packages row may exist for package 8 after the add.
        assertEquals(1, backend.where("card_packages", "package_id", 8).size());
    }

    @Test
    public void extendAnAlacarteChannel() {
        // The expected expiry is ORD-4's seeded expiry plus 30 days, read before anything changes
        // it.
        String extended = LocalDate.parse(backend.find("card_packages", "order_id", "ORD-4").get("expiry_date").getAsString())
                .plusDays(30).toString();
        ExistAlacarte page = existingChannels();
        ExtendchannelDialog extend = extendNews24ForAMonth(page);
        // The balance's reply is handled before Add is pressed.
        waitForReplies();
        // The dialog shows what the stand-in then takes: the channel's LCO amount for the plan.
        double charge = backend.find("packages", "package_name", "News 24").get("lco_amount").getAsDouble();
        assertEquals(String.valueOf(charge), text(extend, R.id.Tv_Package_LcoAmount));
        click(extend.getView().findViewById(R.id.ad));
        // The new balance is appended as a double, so a charge of 20.0 must give "Operator New
        // Balance   RS : 24980.0", with the spacing matched exactly.
        assertTrue(latestDialogTexts().stream().anyMatch(t -> t.contains("Operator New Balance   RS : " + (25000 - charge))));
        confirm();

        waitFor("the channel extended", () -> backend.find("card_transactions", "type", "EXTEND") != null);
        assertEquals(extended, backend.find("card_packages", "order_id", "ORD-4").get("expiry_date").getAsString());
        assertEquals(25000 - charge, balance(), 0.001);
    }

    @Test
    public void aChannelIsExtendedWithoutTheOperatorsBalance() {
        ExistAlacarte page = existingChannels();
        // The page's own replies are handled before the balance route is broken, so only requests
        // made from the extend dialog onward fail.
        waitForReplies();
        // The balance does not come; the stand-in still checks the balance on the command.
        backend.route("/RSMS/lcogetbalance.do", form -> {
            throw new IllegalStateException("balance down");
        });
        ExtendchannelDialog extend = extendNews24ForAMonth(page);
        waitForReplies();
        click(extend.getView().findViewById(R.id.ad));
        confirm();

        // The extension must still be recorded although every balance request throws.
        waitFor("the channel extended", () -> backend.find("card_transactions", "type", "EXTEND") != null);
    }

    @Test
    public void anErrorReplyToADirectAddonAddIsShown() {
        // isdiscount is turned off after login and before the add-on dialog opens, and the
        // direct-update button is used instead of the update button.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isdiscount", false).commit();
        // With the add endpoint throwing, the screen must show the NO DATA AVAILABLE alert and no
        // ADD transaction may exist.
        backend.route("/RSMS/product_add_6_0.do", form -> {
            throw new IllegalStateException("backend down");
        });
        AddonRechargeDetails quote = quoteForMoviesMax();
        singleClick(quote.getView().findViewById(R.id.ad_Btn_direct_updates));

        waitForAlert("NO DATA AVAILABLE");
        assertNull(backend.find("card_transactions", "type", "ADD"));
    }

    @Test
    public void readdAnExpiredAlacarteChannel() {
        AlacarteDialog alacarte = openAlacarte();
        ((ViewPager) alacarte.getView().findViewById(R.id.subscriber_viewPager1)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ArchiveFragment page = page(alacarte, ArchiveFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.rv_archiveallacarte);
        waitFor("the expired channels", () -> rowWith(list, "Cartoon World") != null);
        // The spinner's adapter is set only when the plans arrive, so picking before that has
        // nothing to pick from.
        waitFor("the plans", () -> ((android.widget.Spinner) page.getView().findViewById(R.id.Spin_Archivealacarte)).getAdapter() != null);
        pick(page.getView().findViewById(R.id.Spin_Archivealacarte), "1 MONTH");
        tick(list, "Cartoon World");
        click(page.getView().findViewById(R.id.Btn_ArchiveUpdate));

        ArchiveAlacarteRechargeDetails details = dialog(page.getFragmentManager(), ArchiveAlacarteRechargeDetails.class);
        click(details.getView().findViewById(R.id.hissave));

        waitFor("the channel re-added", () -> backend.find("card_transactions", "type", "READD") != null);
        waitFor("the summary", () -> latestDialogTexts().stream().anyMatch(t -> t.contains("alacarte added successfully")));
        // get(1) takes the second card_packages row for package 6, the one the re-add creates,
        // which starts today and runs 30 days.
        JsonObject added = backend.where("card_packages", "package_id", 6).get(1).getAsJsonObject();
        assertEquals(LocalDate.now().plusDays(30).toString(), added.get("expiry_date").getAsString());
        assertEquals(25000 - 16.0, balance(), 0.001);
    }

    @Test
    public void removeAnAddon() {
        ManagePackageRemoveConfirmationDialog confirmation = removalOfSportsPlus();
        // The refund is awaited as left(100), and on removal the operator's balance rises by that
        // amount.
        waitFor("the refund", () -> text(confirmation, R.id.Tv_lcorefund).contains(String.valueOf(left(100))));
        waitFor("the remarks", () -> ((android.widget.Spinner) confirmation.getView().findViewById(R.id.remove_remarks)).getAdapter() != null);
        pick(confirmation.getView().findViewById(R.id.remove_remarks), "Not watching");
        singleClick(confirmation.getView().findViewById(R.id.Btn_updaterecharge1));
        // An alert may or may not follow the removal button; one is confirmed only if it is
        // showing.
        confirmIfAsked();

        waitFor("the add-on removed", () -> backend.find("card_transactions", "type", "REMOVE") != null);
        assertEquals("Removed", backend.find("card_packages", "order_id", "ORD-2").get("status").getAsString());
        assertEquals(25000 + left(100), balance(), 0.001);
        assertEquals("Not watching", backend.find("card_transactions", "type", "REMOVE").get("remark").getAsString());
    }

    @Test
    public void aServerErrorToARemovalIsShown() {
        // With the removal endpoint throwing, the alert appears, no REMOVE is recorded and the
        // balance stays at 25000.
        backend.route("/RSMS/removeproducts.do", form -> {
            throw new IllegalStateException("backend down");
        });
        ManagePackageRemoveConfirmationDialog confirmation = removalOfSportsPlus();
        waitFor("the remarks", () -> ((android.widget.Spinner) confirmation.getView().findViewById(R.id.remove_remarks)).getAdapter() != null);
        pick(confirmation.getView().findViewById(R.id.remove_remarks), "Not watching");
        singleClick(confirmation.getView().findViewById(R.id.Btn_updaterecharge1));
        confirmIfAsked();

        waitForAlert("NO DATA AVAILABLE");
        assertNull(backend.find("card_transactions", "type", "REMOVE"));
        assertEquals(25000.0, balance(), 0.001);
    }

    @Test
    public void addonsNeedATickAndARefusedAddIsShown() {
        click(screen.findViewById(R.id.btn_managepackage_addon));
        AddonPackageDialog addons = dialog(screen.getSupportFragmentManager(), AddonPackageDialog.class);
        RecyclerView list = addons.getView().findViewById(R.id.rv_addon_dialog);
        waitFor("the add-ons", () -> rowWith(list, "Movies Max") != null);
        listSettled();
        click(addons.getView().findViewById(R.id.sendchannel1));
        // Sending with nothing ticked gives this toast and opens no quote.
        assertEquals("Please Select Channel", ShadowToast.getTextOfLatestToast());

        // Zeroing both balance and credit limit makes the add-on's quote refuse it: the update
        // button is hidden and no ADD is recorded.
        backend.find("operators", "operator_id", 101).addProperty("balance", 0.0);
        backend.find("operators", "operator_id", 101).addProperty("credit_limit", 0.0);
        tick(list, "Movies Max");
        click(addons.getView().findViewById(R.id.sendchannel1));
        AddonRechargeDetails quote = dialog(screen.getSupportFragmentManager(), AddonRechargeDetails.class);
        waitFor("the refusal", () -> text(quote, R.id.Tv_Confirmation_Text).contains("INSUFFICIENT BALANCE"));
        assertEquals(View.GONE, quote.getView().findViewById(R.id.Btn_updaterecharge).getVisibility());
        assertNull(backend.find("card_transactions", "type", "ADD"));
    }

    @Test
    public void removeNeedsARemark() {
        click(screen.findViewById(R.id.btn_managepackage_base));
        RemoveManagePackage remove = dialog(screen.getSupportFragmentManager(), RemoveManagePackage.class);
        RecyclerView list = remove.getView().findViewById(R.id.rv_cancel_recyclerview1);
        waitFor("the products", () -> rowWith(list, "Sports Plus") != null);
        listSettled();
        click(remove.getView().findViewById(R.id.Tv_cancel_update1));
        // String.valueOf turns a missing toast into "null", and trim() drops surrounding
        // whitespace before comparing.
        assertEquals("PLEASE SELECT CHANNEL", String.valueOf(ShadowToast.getTextOfLatestToast()).trim());

        tick(list, "Sports Plus");
        click(remove.getView().findViewById(R.id.Tv_cancel_update1));
        waitFor("the check", () -> shown(remove.getFragmentManager(), ManagePackageRemoveConfirmationDialog.class));
        ManagePackageRemoveConfirmationDialog confirmation = dialog(remove.getFragmentManager(), ManagePackageRemoveConfirmationDialog.class);
        waitFor("the refund", () -> text(confirmation, R.id.Tv_lcorefund).contains(String.valueOf(left(100))));
        waitFor("the remarks", () -> ((android.widget.Spinner) confirmation.getView().findViewById(R.id.remove_remarks)).getAdapter() != null);
        // Pressing the button with no remark picked gives this alert, and ORD-2 stays Active.
        singleClick(confirmation.getView().findViewById(R.id.Btn_updaterecharge1));
        assertTrue(latestDialogTexts().contains("CHOOSE PROPER REMARK"));
        assertEquals("Active", backend.find("card_packages", "order_id", "ORD-2").get("status").getAsString());
    }

    /**
     * AddonPackageDialog and RemoveManagePackage ask for their list twice as they open (in
     * onCreateView and again in onResume), and each reply builds the list anew and clears the
     * ticked ids, in the very list that the quote and confirmation dialogs are then handed. The
     * first reply already shows the rows, so wait for the second to be handled too before ticking.
     */
    private static void listSettled() {
        waitForReplies();
    }

    /** Ticks Movies Max in the add-on list, sends it and waits for its quote. */
    private AddonRechargeDetails quoteForMoviesMax() {
        click(screen.findViewById(R.id.btn_managepackage_addon));
        AddonPackageDialog addons = dialog(screen.getSupportFragmentManager(), AddonPackageDialog.class);
        RecyclerView list = addons.getView().findViewById(R.id.rv_addon_dialog);
        waitFor("the add-ons", () -> rowWith(list, "Movies Max") != null);
        listSettled();
        tick(list, "Movies Max");
        click(addons.getView().findViewById(R.id.sendchannel1));

        AddonRechargeDetails quote = dialog(screen.getSupportFragmentManager(), AddonRechargeDetails.class);
        // The quote counts as ready when its amount equals left(75) as String.valueOf prints it,
        // e.g. 112.5 with 45 days left.
        waitFor("the quote", () -> text(quote, R.id.Tv_amount).equals(String.valueOf(left(75))));
        return quote;
    }

    /** Ticks Sports Plus in the removal list, sends it and returns the confirmation it opens. */
    private ManagePackageRemoveConfirmationDialog removalOfSportsPlus() {
        click(screen.findViewById(R.id.btn_managepackage_base));
        RemoveManagePackage remove = dialog(screen.getSupportFragmentManager(), RemoveManagePackage.class);
        RecyclerView list = remove.getView().findViewById(R.id.rv_cancel_recyclerview1);
        waitFor("the products", () -> rowWith(list, "Sports Plus") != null);
        listSettled();
        tick(list, "Sports Plus");
        click(remove.getView().findViewById(R.id.Tv_cancel_update1));

        // dialog() idles once and then throws if the type is absent, so the confirmation's arrival
        // is awaited first.
        waitFor("the check", () -> shown(remove.getFragmentManager(), ManagePackageRemoveConfirmationDialog.class));
        return dialog(remove.getFragmentManager(), ManagePackageRemoveConfirmationDialog.class);
    }

    private static void waitForAlert(String text) {
        // Every shown dialog is checked, not only the latest, and contains() on the list needs one
        // visible text equal to the whole string.
        waitFor(text, () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getWindow() != null
                && visibleTexts(d.getWindow().getDecorView()).contains(text)));
    }

    /** The à-la-carte dialog's page of the card's channels, once News 24 is listed. */
    private ExistAlacarte existingChannels() {
        AlacarteDialog alacarte = openAlacarte();
        ((ViewPager) alacarte.getView().findViewById(R.id.subscriber_viewPager1)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ExistAlacarte page = page(alacarte, ExistAlacarte.class);
        RecyclerView list = page.getView().findViewById(R.id.rv_existsallacarte);
        waitFor("the channels", () -> rowWith(list, "News 24") != null);
        return page;
    }

    /** Taps Extend on News 24's row and picks the one-month plan. */
    private static ExtendchannelDialog extendNews24ForAMonth(ExistAlacarte page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_existsallacarte);
        click(rowWith(list, "News 24").findViewById(R.id.Btn_Existsalacarte_extend));
        ExtendchannelDialog extend = dialog(page.getFragmentManager(), ExtendchannelDialog.class);
        // A non-null adapter marks the arrival of the plans.
        waitFor("the plans", () -> ((android.widget.Spinner) extend.getView().findViewById(R.id.packagespinner4)).getAdapter() != null);
        pick(extend.getView().findViewById(R.id.packagespinner4), "1 MONTH");
        return extend;
    }

    private AlacarteDialog openAlacarte() {
        click(screen.findViewById(R.id.btn_managepackage_alacarte));
        return dialog(screen.getSupportFragmentManager(), AlacarteDialog.class);
    }

    private static <T extends Fragment> T page(AlacarteDialog dialog, Class<T> type) {
        // Idling first commits pending fragment transactions, so a page just selected is among the
        // child fragments; if none matches, the AssertionError names the type.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** What the LCO pays for an amount per 30 days over the days the card's base has left. */
    private double left(double amount) {
        // Whole days from today to the seeded expiry; this is 0 when the expiry is today and
        // negative once it has passed.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry));
        // Rounded to cents: 100 over 20 days gives 66.666..., 6666.67 rounds to 6667, and the
        // result is 66.67.
        return Math.round(amount / 30 * days * 100) / 100.0;
    }

    private double balance() {
        return backend.find("operators", "operator_id", 101).get("balance").getAsDouble();
    }

    /** The row of a list that shows the text, with the list laid out as on a screen. */
    private static View rowWith(RecyclerView list, String text) {
        // Without a measured size the RecyclerView creates no rows; the fixed 1080 by 4000 layout
        // creates the rows that fit, and only those are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A substring match is enough, and the first row in child order wins; null means no
            // laid-out row shows the text.
            if (visibleTexts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        return null;
    }

    private static void tick(RecyclerView list, String text) {
        // Clicks the first CompoundButton found depth-first in the row; a row that is absent
        // leaves nothing to click, so the test fails.
        click(find(rowWith(list, text), CompoundButton.class));
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // The view itself is tried before its children, so the search is depth-first and pre-order
        // and stops at the first match.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean progressGone() {
        // True when no dialog has been shown yet, or when the latest one is not a ProgressDialog
        // that is still showing.
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        return !(latest instanceof android.app.ProgressDialog && latest.isShowing());
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread before the caller looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void singleClick(View view) {
        // The main looper's clock moves 11 seconds ahead, running anything due in that time,
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        click(view);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmIfAsked() {
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            confirm();
        }
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static boolean shown(FragmentManager manager, Class<?> type) {
        // Only checks the type among the manager's fragments, without checking whether it is
        // visible.
        return manager.getFragments().stream().anyMatch(type::isInstance);
    }

    private static <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) {
        // Idling first commits pending transactions; if no fragment matches, the AssertionError
        // lists what the manager does hold.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown, but " + new ArrayList<>(manager.getFragments()));
    }
}
