package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.dialog;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.idle;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.row;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.sublcos;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.type;
import static com.melvaria.rlcopro.jobs.SublcoCreationTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.OfflineRechargeHistoryDialog;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Backend;

/** The sub-LCOs' offline wallet recharges (the refund button) and a refund of one. */
@RunWith(RobolectricTestRunner.class)
public class OfflineRechargeHistoryTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "sublcowallet");
    }

    /**
     * Clicking refund on the sub-LCO screen only queues an intent, so open builds the history
     * dialog from it. The helper then waits for the Riverside Vision row and for every outstanding
     * reply, so later steps don't race the first list load.
     */
    private static OfflineRechargeHistoryDialog history() {
        SublcoCreationActivity sublcos = sublcos();
        sublcos.findViewById(R.id.refund).performClick();
        OfflineRechargeHistoryDialog history = open(OfflineRechargeHistoryDialog.class, shadowOf(sublcos).getNextStartedActivity());
        waitFor("today's recharges", () -> SublcoCreationTest.shows(history.findViewById(R.id.rv_sublco_Rech), "Riverside Vision"));
        waitForReplies();
        return history;
    }

    /**
     * Taps the refund button on the Riverside Vision row and lets idle() and yes() handle the
     * confirmation. It returns the view of the fragment tagged fragment_alert, which holds the
     * amount and remarks fields.
     */
    private static View refund(OfflineRechargeHistoryDialog history) {
        row(history.findViewById(R.id.rv_sublco_Rech), "Riverside Vision").findViewById(R.id.refund_sub).performClick();
        idle();
        yes();
        return dialog(history, "fragment_alert");
    }

    @Test
    public void refundsARechargeAndReloadsTheDatesOnScreen() {
        OfflineRechargeHistoryDialog history = history();
        View list = history.findViewById(R.id.rv_sublco_Rech);
        // Before any refund, the row shows the recharged 500 and Hilltop Cables is not among
        // today's rows.
        assertTrue(visibleTexts(row(list, "Riverside Vision")).contains("₹  500.0"));
        assertFalse(SublcoCreationTest.shows(list, "Hilltop Cables"));

        View form = refund(history);
        type(form, R.id.refund_retamt, "200");
        type(form, R.id.ref_remarks, "Cash returned");
        form.findViewById(R.id.retail_update).performClick();
        // The refund is seen when log entry 1 becomes a deduction. 102's balance then drops from
        // 8000 by the 200 typed, to 7800.
        waitFor("the refund", () -> backend.find("sublco_wallet", "log_id", 1).get("is_deduction").getAsBoolean());
        assertEquals(7800.0, backend.find("operators", "operator_id", 102).get("balance").getAsDouble(), 0.001);
        assertEquals("Cash returned", backend.find("sublco_wallet", "log_id", 1).get("remark").getAsString());
        // The refund's reply reloads the list: let that reload land, then read the row.
        waitForReplies();
        // Once refunded, the row no longer shows its refund button.
        assertEquals(View.GONE, row(list, "Riverside Vision").findViewById(R.id.refund_sub).getVisibility());
        String today = LocalDate.now().toString();
        // The reload asks for today as both from_date and to_date, keeping the list on today's
        // recharges.
        assertEquals(today, backend.last("/RSMS/get_sublco_wallet_recharge_history.do").fields.get("from_date"));
        assertEquals(today, backend.last("/RSMS/get_sublco_wallet_recharge_history.do").fields.get("to_date"));
    }

    @Test
    public void aRefundsReplyAfterTheDialogIsLeftIsLeftAlone() {
        OfflineRechargeHistoryDialog history = history();
        View form = refund(history);
        type(form, R.id.refund_retamt, "200");
        type(form, R.id.ref_remarks, "Cash returned");
        // Holding replies makes the refund's answer arrive only after the alert fragment has been
        // left.
        Runnable release = holdReplies(backend);
        form.findViewById(R.id.retail_update).performClick();
        leave((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("fragment_alert"));
        release.run();
        waitForReplies();
        // The deduction is still recorded: leaving the fragment does not stop the request, and its
        // late reply must not make the test fail.
        assertTrue(backend.find("sublco_wallet", "log_id", 1).get("is_deduction").getAsBoolean());
    }

    @Test
    public void aRefundAboveTheRechargeIsRefused() {
        OfflineRechargeHistoryDialog history = history();
        View form = refund(history);
        // 900 is above the row's 500 recharge, so the form refuses it.
        type(form, R.id.refund_retamt, "900");
        type(form, R.id.ref_remarks, "Too much");
        form.findViewById(R.id.retail_update).performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Amount exceeds the transaction"));
        // On a refusal, neither 102's balance of 8000 nor log entry 1 changes.
        assertEquals(8000.0, backend.find("operators", "operator_id", 102).get("balance").getAsDouble(), 0.001);
        assertFalse(backend.find("sublco_wallet", "log_id", 1).get("is_deduction").getAsBoolean());
    }
}
