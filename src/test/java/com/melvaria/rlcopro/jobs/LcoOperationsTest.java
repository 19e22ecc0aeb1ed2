/*
 * Tests the operator operations screen. start clears FileProvider's static root cache, logs in,
 * opens the screen and waits for the two-entry CAS spinner. confirm clicks a button that opens an
 * AlertDialog, presses Yes and waits for a dialog text from the reply. forced reads a card's
 * force_msg flag from the backend. The tests cover force-tune, a forced message to one CAS and its
 * delete, and the cancellation report written as a PDF and read back with iText. They also cover
 * three errors: nothing to delete, an empty report and an empty date.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.MessageDialogue;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.Backend;

/** LCO operations (ForceTuningFragment): force-tune all cards, a forced message to a CAS and its delete, the cancellation report. */
@RunWith(RobolectricTestRunner.class)
public class LcoOperationsTest {

    private Backend backend;
    private NavigationActivity operations;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        // FileProvider keeps its roots (an earlier test's temporary directories) in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it. Clearing the map makes FileProvider build its
        // roots again for this test.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        loggedIn(101);
        operations = screen(6);
        Spinner cas = operations.findViewById(R.id.forcemsgspinner);
        // Waits for both CAS entries, so that a pick by name in the tests finds its item.
        waitFor("the CAS list", () -> cas.getAdapter() != null && cas.getAdapter().getCount() == 2);
        waitForReplies();
    }

    /** Clicks a button that asks first, then Yes, and waits for the reply's message. */
    private void confirm(int button, String reply) {
        operations.findViewById(button).performClick();
        // Idling runs the click's posted work so that the confirmation dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Each operation answers in a dialog, so the wait is on the reply's text rather than on a
        // request count.
        waitFor(reply, () -> latestDialogTexts().contains(reply));
    }

    private boolean forced(String smartcard) {
        JsonObject card = backend.find("smartcards", "smartcard", smartcard);
        // A card without a force_msg field counts as not forced.
        return card.has("force_msg") && card.get("force_msg").getAsBoolean();
    }

    @Test
    public void forceTuneReachesAllTheOperatorsCards() {
        confirm(R.id.btn_force_tuning, "Success");
        JsonObject command = backend.find("lco_commands", "command", "force_tune");
        // The command lists three cards, matching the three cards the message test checks by
        // number.
        assertEquals(3, command.getAsJsonArray("smartcards").size());
    }

    @Test
    public void forcedMessageToACasAndItsDelete() {
        pick(operations.findViewById(R.id.forcemsgspinner), "Conax");
        operations.findViewById(R.id.btn_force_messaging).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogue message = (MessageDialogue) operations.getSupportFragmentManager().findFragmentByTag("fragment_message_dialogue");
        View dialog = message.getView();
        ((EditText) dialog.findViewById(R.id.et_dialogue_message)).setText("Maintenance tonight");
        // Ticking the force box is what sets force_msg on the CAS's cards, as checked below.
        dialog.findViewById(R.id.cb_dialogue_force_msg).performClick();
        dialog.findViewById(R.id.btn_message_send).performClick();
        waitFor("the message's reply", () -> latestDialogTexts().contains("success"));
        JsonObject sent = backend.find("lco_commands", "command", "message");
        assertEquals("Maintenance tonight", sent.get("message").getAsString());
        // castype 1 is what the request carries for the Conax pick.
        assertEquals("1", sent.get("castype").getAsString());
        assertTrue(forced("8000100010001") && forced("8000100010002"));
        // The third card stays unforced, so the message reached only some of the operator's cards.
        assertFalse(forced("8000100010003"));

        confirm(R.id.btn_force_messaging_delete, "Success");
        assertFalse(forced("8000100010001") || forced("8000100010002"));
        // The delete's command lists exactly the two cards that had been forced.
        assertEquals(2, backend.find("lco_commands", "command", "delete_force_message").getAsJsonArray("smartcards").size());
    }

    @Test
    public void cancelledSubscriptionReportAsPdf() throws Exception {
        // From the seeded cancellation's day; the end date stays today.
        String day = backend.table("cancellations").get(0).get("date").getAsString();
        ((EditText) operations.findViewById(R.id.Tv_sub_startdate)).setText(day);
        operations.findViewById(R.id.Btn_sub_get).performClick();
        File dir = new File(FileUtils.getAppPath(operations));
        // Exactly one matching file is expected, so any other CancelSubscriptionReport file in the
        // directory would keep this wait from passing.
        waitFor("the PDF", () -> dir.listFiles((d, name) -> name.startsWith("CancelSubscriptionReport")).length == 1);
        File pdf = dir.listFiles((d, name) -> name.startsWith("CancelSubscriptionReport"))[0];
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        // The first page must hold the subscriber's name, the amount line and the package name.
        assertTrue(text, text.contains("Meena Raj") && text.contains("15 145.0") && text.contains("Family"));
    }

    @Test
    public void errorsOfTheOperationsScreen() {
        // With no forced message sent first, the delete's reply is this refusal text.
        confirm(R.id.btn_force_messaging_delete, "No force message to delete on this CAS");

        operations.findViewById(R.id.Btn_sub_get).performClick();
        // With the default dates the report is empty, and the screen shows a toast instead of
        // writing a file.
        waitFor("the empty report", () -> "NO DATA AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) operations.findViewById(R.id.Tv_sub_enddate)).setText("");
        operations.findViewById(R.id.Btn_sub_get).performClick();
        // No wait is needed, since the empty-date refusal toast appears without a request.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
