/*
 * Exercises the package actions of a subscriber's card in SubscriberDetails, opened for card
 * 8000100010001. The tests cover the active-package and channel dialogs, a change of base through
 * PackageUpdateDialogue and ChangeBaseConfirmation, and a cancellation through
 * CancelSubscriptionDialog and its confirmation. Dialogs are found among the activity's support
 * fragments after the main looper is idled. Expected money is computed by left() from the card's
 * seeded expiry, so the amounts follow the current date. Several tests hold a backend route with
 * holdReplies or a latch, close the dialog, then release the reply to check that a late reply
 * raises nothing. start sets is_cancel_count to 30, which one test lowers to 10.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.dropCalls;
import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.ActiveChannelListDialog;
import com.melvaria.rlcopro.dialogFragments.CancelSubscriptionConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.CancelSubscriptionDialog;
import com.melvaria.rlcopro.dialogFragments.ChangeBaseConfirmation;
import com.melvaria.rlcopro.dialogFragments.PackageUpdateDialogue;
import com.melvaria.rlcopro.dialogFragments.Totalchannellist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Backend;

/**
 * A card's packages from SmartCardDetails (tab 0 of SubscriberDetails): its active packages and
 * channels, a change of base package and the cancellation of its subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCardPackagesTest {

    /**
     * Arun's card, which openCard opens in each test that calls it.
     */
    private static final String CARD = "8000100010001";

    private Backend backend;
    /**
     * The screen that openCard opened last; click(int), text(int), shown and dialog all read it,
     * so openCard must run before them.
     */
    private SubscriberDetails details;
    /** The card's seeded expiry, which its base package's is. */
    private String expiry;

    /**
     * Writes is_cancel_count 30 to the default shared preferences with commit, which writes
     * synchronously, before any screen is opened.
     */
    @Before
    public void start() throws Exception {
        backend = Session.backend();
        expiry = backend.find("smartcards", "smartcard", CARD).get("expiry_date").getAsString();
        loggedIn(101, "iscancel");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_cancel_count", 30).commit();
    }

    @Test
    public void activePackagesOfTheCard() {
        openCard();
        click(R.id.smartCard_details_base);
        // The base row shows Value Pack, BASE and the card's expiry; the à-la-carte News 24 shows
        // as ALACARTE.
        ActiveChannelListDialog dialog = dialog(ActiveChannelListDialog.class);
        waitFor("the packages", () -> visibleTexts(dialog.getView()).contains("Sports Plus"));
        List<String> texts = visibleTexts(dialog.getView());
        assertTrue(texts.containsAll(List.of("Value Pack", "BASE", "News 24", "ALACARTE", expiry)));
    }

    @Test
    public void aPackageReplyAfterNoIsLeftAlone() {
        openCard();
        // The package request's reply is held while No closes the dialog; after release,
        // waitForReplies lets the late reply arrive with the dialog gone.
        Runnable release = holdReplies(backend);
        click(R.id.smartCard_details_base);
        ActiveChannelListDialog dialog = dialog(ActiveChannelListDialog.class);
        click(dialog.getView(), R.id.Btn_Active_No);
        assertFalse(shown(ActiveChannelListDialog.class));
        release.run();
        waitForReplies();
    }

    @Test
    public void channelListOfTheCard() {
        openCard();
        click(R.id.btn_package_info);
        Totalchannellist dialog = dialog(Totalchannellist.class);
        // Channel texts are matched by contains, since a row's text may hold more than the
        // channel's name.
        waitFor("the channels", () -> visibleTexts(dialog.getView()).stream().anyMatch(t -> t.contains("Cricket Live")));
        String all = String.join("|", visibleTexts(dialog.getView()));
        assertTrue(all, all.contains("City News") && all.contains("News 24"));
    }

    @Test
    public void changeTheBasePackage() {
        // The Family Pack quote charges left(290) for the new base and refunds left(200) for the
        // old one, both prorated to the card's expiry.
        ChangeBaseConfirmation confirmation = upgradeQuoteForFamilyPack();
        assertEquals(expiry, text(confirmation, R.id.Tv_oldexpirydate));
        assertEquals(String.valueOf(left(200)), text(confirmation, R.id.Tv_refund));
        singleClick(confirmation.getView(), R.id.Btn_direct_updates);

        waitFor("the change", () -> backend.find("card_transactions", "type", "CHANGEBASE") != null);
        // The balance is the seeded 25000, minus the new base's prorated 290, plus the old base's
        // prorated 200; with 30 days left that is 25000 − 290 + 200 = 24910.
        assertEquals(25000 - left(290) + left(200), backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        // The old base's order ORD-1 becomes Changed, and the transaction carries the picked
        // Upgrade remark.
        assertEquals("Changed", backend.find("card_packages", "order_id", "ORD-1").get("status").getAsString());
        JsonObject change = backend.find("card_transactions", "type", "CHANGEBASE");
        assertEquals("Upgrade", change.get("remark").getAsString());
        waitFor("the new package shown", () -> text(R.id.smartCard_details_package_name).contains("Family Pack"));
    }

    @Test
    public void aBaseChangeWithAClearedAmountAsksForIt() {
        // With isdiscount set, an emptied amount field stops the recharge: the field shows Enter
        // the amount and no CHANGEBASE transaction is stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isdiscount", true).commit();
        ChangeBaseConfirmation confirmation = upgradeQuoteForFamilyPack();
        android.widget.EditText amount = confirmation.getView().findViewById(R.id.entering_amount_changebase);
        amount.setText("");
        singleClick(confirmation.getView(), R.id.Btn_updates_recharge);

        assertEquals("Enter the amount", String.valueOf(amount.getError()));
        assertEquals(null, backend.find("card_transactions", "type", "CHANGEBASE"));
    }

    @Test
    public void aBaseWithoutAnOrderIdLeavesTheOthersTheirOwn() {
        // The bases come as Value Pack (the card's), Family Pack without an order id, then Movies Max.
        backend.route("/RSMS/lcogetallpackagelist.do", form -> {
            // Answers the base list with rows built from seeded packages 1, 2 and 4; picking
            // Movies Max after the row without an order id must send order_id 4, its own.
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (int id : new int[] {1, 2, 4}) {
                JsonObject pack = backend.find("packages", "package_id", id);
                JsonObject row = new JsonObject();
                row.add("id", pack.get("package_id"));
                // Gson stores a null given to add as JsonNull, so package 2's order_id field is
                // present but null.
                row.add("order_id", id == 2 ? null : pack.get("package_id"));
                row.add("package_name", pack.get("package_name"));
                row.add("product_name", pack.get("package_name"));
                row.add("package_rate", pack.get("customer_amount"));
                row.add("lco_amount", pack.get("lco_amount"));
                row.add("tax", pack.get("tax"));
                rows.add(row);
            }
            return rows;
        });
        PackageUpdateDialogue update = changeBaseDialog();
        pick(update.getView().findViewById(R.id.Spinner_PackageUpdate_Spinner), "Movies Max");
        click(update.getView(), R.id.Btn_BasePack_ChannelInfo);
        waitFor("the channel list", () -> backend.last("/RSMS/lcogetpackagechannellist.do") != null);
        assertEquals("4", backend.last("/RSMS/lcogetpackagechannellist.do").fields.get("order_id"));
    }

    @Test
    public void aBaseListReplyAfterCancelIsLeftAlone() {
        // The latch, set before the card opens, holds the base-list request; Cancel closes the
        // dialog first, and only then does the empty reply arrive.
        java.util.concurrent.CountDownLatch release = held("/RSMS/lcogetallpackagelist.do");
        openCard();
        click(R.id.btn_changebase);
        confirm();
        waitFor("the check", () -> shown(PackageUpdateDialogue.class));
        PackageUpdateDialogue update = dialog(PackageUpdateDialogue.class);
        waitFor("the bases' request", () -> backend.last("/RSMS/lcogetallpackagelist.do") != null);
        click(update.getView(), R.id.Btn_Package_Update_Cancel);
        assertFalse(update.isAdded());
        release.countDown();
        waitForReplies();
    }

    @Test
    public void cancelTheSubscription() {
        CancelSubscriptionDialog list = cancelList();
        click(list.getView(), R.id.Tv_cancel_update);
        waitFor("the check", () -> shown(CancelSubscriptionConfirmationDialog.class));
        CancelSubscriptionConfirmationDialog confirmation = dialog(CancelSubscriptionConfirmationDialog.class);
        // Waits for refund() to appear in the refund text, then for the remark spinner's adapter,
        // before Shifting house is picked.
        waitFor("the refund", () -> text(confirmation, R.id.Tv_refundtolco).contains(String.valueOf(refund())));
        waitFor("the remarks", () -> ((Spinner) confirmation.getView().findViewById(R.id.write_remarks)).getAdapter() != null);
        pick(confirmation.getView().findViewById(R.id.write_remarks), "Shifting house");
        singleClick(confirmation.getView(), R.id.Btn_updaterechargeCancel);
        // Presses a further positive button only when an AlertDialog with one is showing.
        confirmIfAsked();

        waitFor("the cancellation", () -> backend.find("card_transactions", "type", "CANCEL") != null);
        // The cancellation deactivates the card, credits the operator with refund() and marks
        // order ORD-2 Cancelled.
        assertEquals("Deactive", backend.find("smartcards", "smartcard", CARD).get("status").getAsString());
        assertEquals(25000 + refund(), backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0.001);
        assertEquals("Cancelled", backend.find("card_packages", "order_id", "ORD-2").get("status").getAsString());
    }

    @Test
    public void aCalculationFailureAfterTheDialogIsClosedIsLeftAlone() {
        // Holds the cancel calculation, closes the confirmation with No, calls dropCalls, then
        // releases the latch; the late reply must raise nothing with the dialog gone.
        java.util.concurrent.CountDownLatch release = held("/RSMS/cancel_supscription_calculation");
        CancelSubscriptionDialog list = cancelList();
        click(list.getView(), R.id.Tv_cancel_update);
        waitFor("the calculation's request", () -> backend.last("/RSMS/cancel_supscription_calculation") != null);
        CancelSubscriptionConfirmationDialog confirmation = dialog(CancelSubscriptionConfirmationDialog.class);
        click(confirmation.getView(), R.id.Btn_recharge_noCancel);
        assertFalse(confirmation.isAdded());
        dropCalls();
        release.countDown();
        waitForReplies();
    }

    @Test
    public void changeBaseBeyondTheCancelDaysIsRefused() {
        // With is_cancel_count at 10 instead of 30, the change-base check answers Contact your Mso
        // and no CHANGEBASE transaction is recorded.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("is_cancel_count", 10).commit();
        openCard();
        click(R.id.btn_changebase);
        confirm();
        assertTrue(latestDialogTexts().contains("Contact your Mso"));
        assertEquals(0, backend.count("card_transactions", "type", "CHANGEBASE"));
    }

    @Test
    public void cancelNeedsARemark() {
        CancelSubscriptionDialog list = cancelList();
        click(list.getView(), R.id.Tv_cancel_update);
        waitFor("the check", () -> shown(CancelSubscriptionConfirmationDialog.class));
        CancelSubscriptionConfirmationDialog confirmation = dialog(CancelSubscriptionConfirmationDialog.class);
        waitFor("the refund", () -> text(confirmation, R.id.Tv_refundtolco).contains(String.valueOf(refund())));
        waitFor("the remarks", () -> ((Spinner) confirmation.getView().findViewById(R.id.write_remarks)).getAdapter() != null);
        // Without a picked remark the cancel is refused with CHOOSE PROPER REMARK, and the card
        // stays Active.
        singleClick(confirmation.getView(), R.id.Btn_updaterechargeCancel);
        assertTrue(latestDialogTexts().contains("CHOOSE PROPER REMARK"));
        assertEquals("Active", backend.find("smartcards", "smartcard", CARD).get("status").getAsString());
    }

    @Test
    public void anActiveCardWithoutABasePackageHasNoneToRemove() {
        // Card 8000100010003 is moved to subscriber 5001 and set Active in the seed, so the card
        // spinner offers it.
        JsonObject other = backend.find("smartcards", "smartcard", "8000100010003");
        other.addProperty("subscriber_id", 5001);
        other.addProperty("status", "Active");
        openCard();
        pick(details.findViewById(R.id.smartCard_list_spinner), "8000100010003");
        waitFor("the other card", () -> text(R.id.smartCard_details_no).equals("8000100010003") && !progressShowing());
        // Drains the activities started so far, so the final assertion sees only what the remove
        // button starts, which must be nothing.
        while (shadowOf(details).getNextStartedActivity() != null) {
            // what the card's screen started before, such as the permission request
        }
        click(R.id.btnaddonremove);
        assertTrue(latestDialogTexts().contains("CHECK PACKAGE NAME"));
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    /**
     * Opens the card, asks to change its base to Family Pack (the only other base) and waits for
     * the quote, with the remark Upgrade picked.
     */
    private ChangeBaseConfirmation upgradeQuoteForFamilyPack() {
        // The spinner must list Family Pack alone; the quote counts as loaded once Tv_recharge
        // equals left(290), and Upgrade is then picked as the remark.
        PackageUpdateDialogue update = changeBaseDialog();
        Spinner packages = update.getView().findViewById(R.id.Spinner_PackageUpdate_Spinner);
        assertEquals(List.of("Family Pack"), visibleTexts(packages));
        pick(packages, "Family Pack");
        click(update.getView(), R.id.Btn_PackageUpdate_Save);

        ChangeBaseConfirmation confirmation = dialog(ChangeBaseConfirmation.class);
        waitFor("the quote", () -> text(confirmation, R.id.Tv_recharge).equals(String.valueOf(left(290))));
        Spinner remarks = confirmation.getView().findViewById(R.id.change_remarks);
        waitFor("the remarks", () -> remarks.getAdapter() != null);
        pick(remarks, "Upgrade");
        return confirmation;
    }

    /** Opens the card, asks to change its base and waits for the other bases. */
    private PackageUpdateDialogue changeBaseDialog() {
        openCard();
        click(R.id.btn_changebase);
        confirm();
        waitFor("the check", () -> shown(PackageUpdateDialogue.class));
        PackageUpdateDialogue update = dialog(PackageUpdateDialogue.class);
        Spinner packages = update.getView().findViewById(R.id.Spinner_PackageUpdate_Spinner);
        // An adapter alone is not enough: it must hold at least one base before the dialog is
        // returned.
        waitFor("the packages", () -> packages.getAdapter() != null && packages.getAdapter().getCount() > 0);
        return update;
    }

    /** What the LCO pays for an amount per 30 days over the days the card's base has left. */
    private double left(double lcoAmount) {
        // Counts the days from today to expiry and charges lcoAmount/30 per day, rounded to cents:
        // 200 over 15 days is 200/30 × 15 = 100.0. A past expiry gives a negative amount.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(expiry));
        return Math.round(lcoAmount / 30 * days * 100) / 100.0;
    }

    /** The refund of the card's base, add-on and à-la-carte channel. */
    private double refund() {
        // Adds the three prorated amounts, then rounds the sum to cents again; with 30 days left,
        // 200 + 100 + 12 = 312.0.
        return Math.round((left(200) + left(100) + left(12)) * 100) / 100.0;
    }

    /** Opens Arun's card as the subscriber list does, and waits for its details. */
    private void openCard() {
        // The extras the subscriber list passes: subscriber 5001, operator 101, the name and the
        // card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriberDetails.class)
                .putExtra("subId", 5001).putExtra("operatorId", 101)
                .putExtra("subname", "Arun Kumar").putExtra("smartcardnumber", CARD);
        details = open(SubscriberDetails.class, intent);
        // The details count as loaded when the card number shows and no progress dialog is up.
        waitFor("the card's details", () -> text(R.id.smartCard_details_no).equals(CARD) && !progressShowing());
    }

    private static boolean progressShowing() {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // True only while the latest dialog is a ProgressDialog that is showing.
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    /** Keeps each request to that path waiting in the stand-in until the latch is counted down; it then gets no rows. */
    private java.util.concurrent.CountDownLatch held(String path) {
        // A count of 1, so a single countDown releases every waiting request, and each is then
        // answered with an empty list.
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        backend.route(path, form -> {
            release.await();
            return List.of();
        });
        return release;
    }

    /** The card's list of packages to cancel, once it shows them. */
    private CancelSubscriptionDialog cancelList() {
        openCard();
        click(R.id.btn_Cancel_Subscription);
        CancelSubscriptionDialog list = dialog(CancelSubscriptionDialog.class);
        waitFor("the packages", () -> visibleTexts(list.getView()).contains("Value Pack"));
        return list;
    }

    private void click(int id) {
        // Searches the activity's whole decor view, so an id is found wherever it sits in the
        // window.
        click(details.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        // Idles the main looper after the click, so work the click posts, such as showing a
        // dialog, runs before the next step.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void singleClick(View root, int id) {
        // Moves the main looper's clock 11 seconds ahead before clicking, so the click does not
        // follow the previous one within that gap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        click(root, id);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles after the press, so what the positive button posts runs before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmIfAsked() {
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE) != null) {
            confirm();
        }
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private boolean shown(Class<?> type) {
        // True while any fragment of that type is held by the activity's support fragment manager.
        return details.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance);
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // Idles first so that pending fragment transactions run, then returns the first fragment
        // of the type, and fails the test if there is none.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
