/*
 * Tests each command an operator sends to one smartcard on SubscriberDetails for operator 101.
 * openCard starts the activity with the extras the subscriber list would send and waits for the
 * card details and the screen's first loads; a test then taps a button, finds the shown
 * DialogFragment with dialog(), fills it and confirms. Outcomes are checked on screen and in the
 * Backend's smartcards row (card()) and card_commands table (lastCommand()). Every private helper
 * idles the main looper after acting so posted work and replies settle, and singleClick first
 * advances the clock past a Yes button's lockout. Refusals come from changing the operator's
 * password or rerouting an endpoint to throw, and the holdReplies tests check that a reply landing
 * after its dialog closed does not crash.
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
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.ChipidDialog;
import com.melvaria.rlcopro.dialogFragments.MessageDialogue;
import com.melvaria.rlcopro.dialogFragments.PinChangeDialogue;
import com.melvaria.rlcopro.dialogFragments.PvrDialogue;
import com.melvaria.rlcopro.dialogFragments.ResumeAlertDialog;
import com.melvaria.rlcopro.dialogFragments.SmartCardReplacementDialog;
import com.melvaria.rlcopro.dialogFragments.SuspendConfirmationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import standin.Backend;

/**
 * The commands an operator sends to one smartcard from SmartCardDetails (tab 0 of
 * SubscriberDetails, opened from the subscriber list): each dialog, and the card's state that the
 * stand-in keeps and the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CardCommandsTest {

    /**
     * The card opened in every test; it belongs to subscriber 5001.
     */
    private static final String CARD = "8000100010001";

    private Backend backend;
    /**
     * Set by openCard; text(int), click and dialog all read it, so openCard must run before them.
     */
    private SubscriberDetails details;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
    }

    @After
    public void end() {
        // Clears the property the transfer test sets, so later tests use Robolectric's default
        // spinner selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void suspendACard() {
        openCard();
        // The remove button opens the suspend dialog.
        click(R.id.btnpackageremove);
        SuspendConfirmationDialog dialog = dialog(SuspendConfirmationDialog.class);
        // The days-left text must end with ": " and the count from daysLeft(), for example ": 30"
        // when the expiry is 30 days out.
        waitFor("the days left", () -> text(dialog, R.id.Tv_remainingdays).endsWith(": " + daysLeft()));
        waitForReplies();
        type(dialog, R.id.et_Suspend_Dialog_Remarks, "Away for a month");
        singleClick(dialog, R.id.Btn_Suspend_dialog_yes);
        confirm("Do you want to suspend ? ");

        waitFor("the card suspended", () -> status().equals("SUSPENDED"));
        assertTrue(card().get("suspended").getAsBoolean());
        // The remark typed in the dialog is stored on the last suspend command.
        assertEquals("Away for a month", lastCommand("suspend").get("remarks").getAsString());
        // Once suspended the details offer the resume button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnpackageresume).getVisibility());
    }

    @Test
    public void resumeASuspendedCard() {
        card().addProperty("suspended", true);
        // A suspended card holding 20 days, so resuming should set the expiry 20 days from today.
        card().addProperty("suspended_days", 20);
        openCard();
        assertEquals("SUSPENDED", status());
        click(R.id.btnpackageresume);
        ResumeAlertDialog dialog = dialog(ResumeAlertDialog.class);
        // The dialog's package list fills from a reply; Sports Plus appearing marks it loaded.
        waitFor("the packages", () -> visibleTexts(dialog.getView()).contains("Sports Plus"));
        waitForReplies();
        String expiry = LocalDate.now().plusDays(20).toString();
        // The dialog shows the expiry the card will get on resume, today plus the 20 suspended
        // days.
        assertEquals(expiry, text(dialog, R.id.Tv_oldr));
        singleClick(dialog, R.id.Btn_Resume_Yes);
        confirm("Do you want to Resume ? ");

        waitFor("the card active", () -> status().equals("ACTIVE"));
        assertFalse(card().get("suspended").getAsBoolean());
        // The details screen shows the same new expiry after its reload.
        assertEquals(expiry, ((TextView) details.findViewById(R.id.smartCard_details_expiry_date)).getText().toString());
        // Once active again the details offer the suspend button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnpackageremove).getVisibility());
    }

    @Test
    public void aPackageInfoReplyAfterNoIsLeftAlone() {
        card().addProperty("suspended", true);
        openCard();
        // Lets the first loads settle so only the dialog's package-info reply is held.
        waitForReplies();
        Runnable release = holdReplies(backend);
        click(R.id.btnpackageresume);
        ResumeAlertDialog dialog = dialog(ResumeAlertDialog.class);
        // No is tapped while the dialog's request is still unanswered.
        dialog.getView().findViewById(R.id.Btn_Resume_No).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is gone before its reply arrives.
        assertFalse(dialog.isAdded());
        release.run();
        // Passes only if the released reply lands without an exception.
        waitForReplies();
    }

    @Test
    public void changeThePin() {
        openCard();
        click(R.id.btn_pin_change);
        PinChangeDialogue dialog = dialog(PinChangeDialogue.class);
        // The dialog is prefilled with the card's current PIN.
        assertEquals("1234", text(dialog, R.id.et_old_pin));
        type(dialog, R.id.et_new_pin, "5678");
        dialog.getView().findViewById(R.id.btn_update_pin).performClick();

        // The details reload and show the new PIN.
        waitFor("the new PIN", () -> text(R.id.smartCard_details_pin_number).equals("5678"));
        assertEquals("5678", card().get("pin").getAsString());
        // The PIN sent travels in the command's pin_number field.
        assertEquals("5678", lastCommand("pin").get("pin_number").getAsString());
    }

    @Test
    public void switchPvrOn() {
        openCard();
        // PVR starts off for this card.
        assertEquals("Disabled", text(R.id.smartCard_details_pvr_status));
        click(R.id.btn_pvr);
        PvrDialogue dialog = dialog(PvrDialogue.class);
        pick(dialog.getView().findViewById(R.id.spinner_pvr_status), "ON");
        dialog.getView().findViewById(R.id.btn_pvr_update).performClick();

        // Picking ON and updating turns the details' PVR status to Enabled.
        waitFor("PVR on", () -> text(R.id.smartCard_details_pvr_status).equals("Enabled"));
        assertTrue(card().get("pvr").getAsBoolean());
    }

    @Test
    public void editTheChipId() {
        openCard();
        click(R.id.mchipidEditoption);
        ChipidDialog dialog = dialog(ChipidDialog.class);
        type(dialog, R.id.enterchipid, "CHIP0000000000000042");
        // The OK button appears for this full-length id; chipIdInUseIsRefused shows a shorter one
        // keeps it hidden.
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.chip_ok).getVisibility());
        dialog.getView().findViewById(R.id.chip_ok).performClick();

        // Success is reported by toast, checked through String.valueOf because the toast text may
        // be null before it appears.
        waitFor("the chip id saved", () -> "SUCCESS".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("CHIP0000000000000042", card().get("chip_id").getAsString());
        waitForReplies();
        // The progress dialog from the save is dismissed once its reply lands.
        assertFalse(progressShowing());
        click(R.id.mchipidEditoption);
        // Reopening the dialog shows the saved chip id.
        assertEquals("CHIP0000000000000042", text(dialog(ChipidDialog.class), R.id.enterchipid));
    }

    @Test
    public void aChipIdFailureAfterCancelIsLeftAlone() {
        openCard();
        click(R.id.mchipidEditoption);
        ChipidDialog dialog = dialog(ChipidDialog.class);
        type(dialog, R.id.enterchipid, "CHIP0000000000000042");
        // Lets earlier replies settle so only the chip save's reply is held.
        waitForReplies();
        Runnable release = holdReplies(backend);
        dialog.getView().findViewById(R.id.chip_ok).performClick();
        // Skip closes the dialog right after OK sent the save.
        dialog.getView().findViewById(R.id.chip_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        dropCalls();
        release.run();
        // Passes only if the released reply finds no dialog and does not crash.
        waitForReplies();
    }

    @Test
    public void sendAMessageToTheCard() {
        openCard();
        click(R.id.btn_message);
        MessageDialogue dialog = dialog(MessageDialogue.class);
        type(dialog, R.id.et_dialogue_message, "Bill due on Friday.");
        // Times, duration and interval are typed as text; the command stores no_of_time as the
        // string "3".
        type(dialog, R.id.et_dialogue_no_of_time, "3");
        type(dialog, R.id.et_dialogue_duration, "20");
        type(dialog, R.id.et_dialogue_time_interval, "5");
        dialog.getView().findViewById(R.id.btn_message_send).performClick();
        // The Success dialog may sit under the card's reload progress, hence showing() rather than
        // the latest dialog.
        waitFor("the message sent", () -> showing("Success"));
        JsonObject message = lastCommand("message");
        assertEquals(CARD, message.get("smartcard").getAsString());
        assertEquals("Bill due on Friday.", message.get("message").getAsString());
        assertEquals("3", message.get("no_of_time").getAsString());
        // A message sent from this dialog goes to this card only, recorded as intend_to
        // "cardonly".
        assertEquals("cardonly", message.get("intend_to").getAsString());
        // The dialog closes itself after a successful send.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void forceTuneTheCard() {
        openCard();
        click(R.id.btn_force_tuning);
        // Force tuning asks its question straight away, with no dialog fragment first.
        confirm("Do you want to Force Tune Selected Smartcard ?");
        waitFor("the card tuned", () -> showing("SUCCESS"));
        assertEquals(CARD, lastCommand("force_tune").get("smartcard").getAsString());
    }

    @Test
    public void forceAMessageThenDeleteIt() {
        openCard();
        click(R.id.btn_message);
        MessageDialogue dialog = dialog(MessageDialogue.class);
        type(dialog, R.id.et_dialogue_message, "Pay the bill today.");
        // Ticking the force box makes the message a forced one that stays until deleted.
        dialog.getView().findViewById(R.id.cb_dialogue_force_msg).performClick();
        dialog.getView().findViewById(R.id.btn_message_send).performClick();
        // A forced message swaps the message button for the delete button.
        waitFor("the delete button", () -> details.findViewById(R.id.btn_force_msg_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.btn_message).getVisibility());
        assertTrue(card().get("force_msg").getAsBoolean());

        click(R.id.btn_force_msg_delete);
        // Deleting asks its own question before the command is sent.
        confirm("Do you want to delete the Force Delete Message ? ");
        // Once deleted, the message button comes back and the delete button hides.
        waitFor("the message button again", () -> details.findViewById(R.id.btn_message).getVisibility() == View.VISIBLE);
        assertFalse(card().get("force_msg").getAsBoolean());
        assertEquals(View.GONE, details.findViewById(R.id.btn_force_msg_delete).getVisibility());
        assertEquals(CARD, lastCommand("delete_force_message").get("smartcard").getAsString());
    }

    @Test
    public void transferTheCardToAnotherSubscriber() {
        // The list reload selects the transferred card, no longer in it: as on a device, the
        // spinner then keeps its first entry rather than reporting position -1.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        openCard();
        click(R.id.btn_Subscriber_Replacement);
        SmartCardReplacementDialog dialog = dialog(SmartCardReplacementDialog.class);
        Spinner subscribers = dialog.getView().findViewById(R.id.Spin_NewSmartCard);
        waitFor("the subscribers", () -> subscribers.getAdapter() != null);
        waitForReplies();
        // Picks the entry for subscriber 5002 by its full three-line label.
        pick(subscribers, "Meena Raj\n4 Second Street\nSUB ID:5002\n");
        dialog.getView().findViewById(R.id.Btn_ReplaceSmartCard_Create).performClick();
        confirm("Do you want to transfer Smartcard ?");

        // The details' card list reloads, and its visible text is just "0" once the transferred
        // card has left it.
        waitFor("the card gone from Arun's list", () -> visibleTexts(details.findViewById(R.id.smartCard_list_spinner)).equals(List.of("0")));
        assertEquals(5002, card().get("subscriber_id").getAsInt());
        // The target subscriber goes out as sub_id "5002".
        assertEquals("5002", lastCommand("transfer").get("sub_id").getAsString());
    }

    // Error paths, per dialog.

    @Test
    public void suspendNeedsARemark() {
        openCard();
        click(R.id.btnpackageremove);
        SuspendConfirmationDialog dialog = dialog(SuspendConfirmationDialog.class);
        // Yes with an empty remark stops in the dialog before any question.
        singleClick(dialog, R.id.Btn_Suspend_dialog_yes);
        assertEquals("This Field Is required",
                String.valueOf(((EditText) dialog.getView().findViewById(R.id.et_Suspend_Dialog_Remarks)).getError()));
        // has() is checked because the seeded card has no suspended key until a suspend is stored.
        assertFalse(card().has("suspended"));
    }

    @Test
    public void pinNeedsFourDigitsAndARefusalIsShown() {
        openCard();
        click(R.id.btn_pin_change);
        PinChangeDialogue dialog = dialog(PinChangeDialogue.class);
        type(dialog, R.id.et_new_pin, "12");
        // A two-digit PIN is refused by toast without a request.
        dialog.getView().findViewById(R.id.btn_update_pin).performClick();
        assertEquals("Invalid", ShadowToast.getTextOfLatestToast());

        // Changing the stored password makes the Backend refuse the operator's later requests.
        backend.find("operators", "operator_id", 101).addProperty("password", "changed");
        type(dialog, R.id.et_new_pin, "5678");
        dialog.getView().findViewById(R.id.btn_update_pin).performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Invalid operator"));
        // After the refusal the PIN dialog stays open for another try.
        assertTrue(dialog.isAdded());
        // The refused change leaves the stored PIN at 1234.
        assertEquals("1234", card().get("pin").getAsString());
    }

    @Test
    public void pvrAndPinServerErrorsAreShown() {
        // Both endpoints throw, and the app reports each failure as REQUEST FAILED (500).
        backend.route("/RSMS/lcochangesmartcardpvr.do", form -> {
            throw new IllegalStateException("backend down");
        });
        backend.route("/RSMS/lcochangesmartcardpinno.do", form -> {
            throw new IllegalStateException("backend down");
        });
        openCard();
        click(R.id.btn_pvr);
        PvrDialogue pvr = dialog(PvrDialogue.class);
        pick(pvr.getView().findViewById(R.id.spinner_pvr_status), "ON");
        pvr.getView().findViewById(R.id.btn_pvr_update).performClick();
        waitFor("the PVR error", () -> showing("REQUEST FAILED (500)"));
        // The failed PVR update leaves the card's pvr flag false.
        assertFalse(card().get("pvr").getAsBoolean());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismisses the error and then the PVR dialog so the PIN dialog is the next one found.
        pvr.getDialog().dismiss();

        click(R.id.btn_pin_change);
        PinChangeDialogue pin = dialog(PinChangeDialogue.class);
        type(pin, R.id.et_new_pin, "5678");
        pin.getView().findViewById(R.id.btn_update_pin).performClick();
        waitFor("the PIN error", () -> latestDialogTexts().contains("REQUEST FAILED (500)"));
        assertEquals("1234", card().get("pin").getAsString());
    }

    @Test
    public void pvrRefusesTheSameStatus() {
        openCard();
        click(R.id.btn_pvr);
        // Updating without picking keeps the current status, which the dialog refuses by toast.
        dialog(PvrDialogue.class).getView().findViewById(R.id.btn_pvr_update).performClick();
        assertEquals("Same PVR Status Selected", ShadowToast.getTextOfLatestToast());
        // No pvr command is stored for the refused update.
        assertEquals(0, backend.count("card_commands", "command", "pvr"));
    }

    @Test
    public void chipIdInUseIsRefused() {
        // Gives another card the chip id this test will try to reuse.
        backend.find("smartcards", "smartcard", "8000100010002").addProperty("chip_id", "CHIP0000000000000042");
        openCard();
        click(R.id.mchipidEditoption);
        ChipidDialog dialog = dialog(ChipidDialog.class);
        // An id two characters short keeps the OK button hidden.
        type(dialog, R.id.enterchipid, "CHIP00000000000000");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.chip_ok).getVisibility());
        type(dialog, R.id.enterchipid, "CHIP0000000000000042");
        dialog.getView().findViewById(R.id.chip_ok).performClick();
        // The refusal names the card that already holds the id.
        waitFor("the refusal", () -> latestDialogTexts().contains("Chip id already allotted to 8000100010002"));
        // The card's chip id keeps its seeded value.
        assertEquals("", card().get("chip_id").getAsString());
    }

    @Test
    public void messageNeedsItsFields() {
        openCard();
        click(R.id.btn_message);
        MessageDialogue dialog = dialog(MessageDialogue.class);
        dialog.getView().findViewById(R.id.btn_message_send).performClick();
        // Sending an empty message form is refused by toast and stores no command.
        assertEquals("Check Input !!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.count("card_commands", "command", "message"));
    }

    @Test
    public void forceTuneAndForcedMessageDeleteShowARefusal() {
        // A card already holding a forced message, so the delete button shows on opening.
        card().addProperty("force_msg", true);
        openCard();
        // The password changes only after the card has loaded, so the first loads still succeed.
        backend.find("operators", "operator_id", 101).addProperty("password", "changed");
        click(R.id.btn_force_tuning);
        confirm("Do you want to Force Tune Selected Smartcard ?");
        waitFor("the tune refused", () -> showing("Invalid operator"));
        assertEquals(0, backend.count("card_commands", "command", "force_tune"));

        click(R.id.btn_force_msg_delete);
        confirm("Do you want to delete the Force Delete Message ? ");
        // The delete refusal comes as a toast, whereas the tune refusal came in a dialog.
        waitFor("the delete refused", () -> "Invalid operator".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(card().get("force_msg").getAsBoolean());
        // The delete button stays because the forced message was not removed.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_force_msg_delete).getVisibility());
    }

    @Test
    public void transferNeedsAPickedSubscriber() {
        openCard();
        click(R.id.btn_Subscriber_Replacement);
        SmartCardReplacementDialog dialog = dialog(SmartCardReplacementDialog.class);
        Spinner subscribers = dialog.getView().findViewById(R.id.Spin_NewSmartCard);
        waitFor("the subscribers", () -> subscribers.getAdapter() != null);
        waitForReplies();
        // Create with no subscriber picked is refused by toast.
        dialog.getView().findViewById(R.id.Btn_ReplaceSmartCard_Create).performClick();
        assertEquals("Please Select Customer !!", ShadowToast.getTextOfLatestToast());
        // The card stays with subscriber 5001.
        assertEquals(5001, card().get("subscriber_id").getAsInt());
    }

    /** Whether a dialog that shows the text is open (the card's reload may show its progress on top). */
    private static boolean showing(String text) {
        // Walks every shown dialog, skipping closed ones and any without a window before reading
        // its texts.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.getWindow() != null
                    && visibleTexts(shown.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Opens Arun's card as the subscriber list does, and waits for its details. */
    private void openCard() {
        // Carries the subscriber id, operator id, subscriber name and card number that
        // SubscriberDetails reads on start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriberDetails.class)
                .putExtra("subId", 5001).putExtra("operatorId", 101)
                .putExtra("subname", "Arun Kumar").putExtra("smartcardnumber", CARD);
        details = open(SubscriberDetails.class, intent);
        // Waits for the card number and for the progress dialog to close, so the details are fully
        // shown.
        waitFor("the card's details", () -> text(R.id.smartCard_details_no).equals(CARD) && !progressShowing());
        // The screen's other first loads (the card list, the personal details) land before the
        // test acts.
        waitForReplies();
    }

    private boolean progressShowing() {
        // Only the latest dialog is checked, so a progress dialog under another dialog is not
        // seen.
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    private String status() {
        return text(R.id.smartCard_details_status);
    }

    private String text(int id) {
        // Reads a TextView on the details screen; the cast fails if the id names another kind of
        // view.
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Idling after the tap runs the handlers and fragment transactions the click posted.
     */
    private void click(int id) {
        details.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's watchers, and idling runs whatever they post.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Yes buttons that take one tap in ten seconds: the test's clock starts near zero. */
    private static void singleClick(Fragment fragment, int id) {
        // Advancing 11 seconds, one past the window, makes even the first tap count; tasks due in
        // that span run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends DialogFragment> T dialog(Class<T> type) {
        // Idles first so a pending fragment transaction has committed before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no fragment of the type is attached, instead of returning null.
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Says Yes to the confirmation that the dialog asks. */
    private static void confirm(String question) {
        // The latest dialog must be an appcompat AlertDialog; the cast fails if a progress dialog
        // came last.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the question text before pressing Yes, so a different dialog is not confirmed by
        // mistake.
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains(question));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject card() {
        // Returns the live row, so addProperty on it before openCard seeds what the app loads.
        return backend.find("smartcards", "smartcard", CARD);
    }

    private JsonObject lastCommand(String command) {
        List<JsonObject> commands = backend.where("card_commands", "command", command);
        // Takes the newest stored command of that type; an empty list throws
        // IndexOutOfBoundsException.
        return commands.get(commands.size() - 1);
    }

    private long daysLeft() {
        // Counts days from today to the stored expiry: 30 when it is 30 days out, negative once it
        // has passed.
        return java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(card().get("expiry_date").getAsString()));
    }
}
