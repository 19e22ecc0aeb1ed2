/*
 * Checks the operator ledger screen, which tile 19 starts as LcoCommissionActivity. ledger opens
 * it and waits until its first table, today's, shows a TOTAL CREDIT line. get types a start and
 * end date and taps the history button. The tests then read the table's visible texts, switch the
 * type spinner, and export to PDF and Excel, reading the files back through ReportFiles. Other
 * tests reroute the accounts path to throw and check that the progress dialog closes, or leave the
 * start date empty and check the toast.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.LcoCommissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** The accounts ledger (tile 19): credit, debit and balance by dates and filter, and its exports. */
@RunWith(RobolectricTestRunner.class)
public class LcoAccountsTest {

    @Before
    public void start() throws Exception {
        Session.backend();
        loggedIn(101);
        // Clears earlier report files so that ReportFiles.newest can only pick this test's
        // exports.
        ReportFiles.clear();
    }

    /** The ledger screen as tile 19 opens it, once its first (today's) table is up. */
    private static LcoCommissionActivity ledger() {
        // The tile's click only records a start intent, and open turns that intent into a running
        // LcoCommissionActivity.
        LcoCommissionActivity ledger = open(LcoCommissionActivity.class,
                shadowOf(screen(19)).getNextStartedActivity());
        ViewGroup table = ledger.findViewById(R.id.ScrollView_Horizontal_ScrollBar);
        // A single child holding TOTAL CREDIT marks the first table as built. waitForReplies then
        // drains any request still pending, so it can't land during a test.
        waitFor("today's table", () -> table.getChildCount() == 1 && visibleTexts(table).contains("TOTAL CREDIT"));
        waitForReplies();
        return ledger;
    }

    private static void get(LcoCommissionActivity ledger, String from, String to) {
        ((EditText) ledger.findViewById(R.id.et_online_startdatecustomer)).setText(from);
        ((EditText) ledger.findViewById(R.id.et_online_enddatecustomer)).setText(to);
        // Waiting is left to the caller: tests wait on table texts or replies, or idle the main
        // looper, depending on what they expect.
        ledger.findViewById(R.id.Btn_online_Rechargehistory_Btncustomer).performClick();
    }

    @Test
    public void aDateRangeAndAFilterGiveTheirLinesAndExport() throws Exception {
        LcoCommissionActivity ledger = ledger();
        ViewGroup table = ledger.findViewById(R.id.ScrollView_Horizontal_ScrollBar);
        // The seeded ledger: rows of today and of 45 days before.
        get(ledger, LocalDate.now().minusDays(45).toString(), LocalDate.now().toString());
        // The wait keys on a value from the 45-day range, since today's table is already on screen
        // and would satisfy a plain check.
        waitFor("the ledger", () -> visibleTexts(table).contains("15012.00"));
        List<String> texts = visibleTexts(table);
        assertTrue(texts.contains("602.00"));
        assertTrue(texts.contains("20590.00"));
        assertTrue(texts.contains("Channel removed"));
        assertFalse(texts.contains("Transfer from MSO"));

        // Picking REFUNDS reloads the table. The wait needs both the refund line and the absence
        // of a renewal line, so it can't pass on the old table.
        pick(ledger.findViewById(R.id.spinner_packtype), "REFUNDS");
        waitFor("the refunds", () -> visibleTexts(table).contains("Channel removed")
                && !visibleTexts(table).contains("Monthly renewal"));
        assertTrue(visibleTexts(table).contains("12.00"));

        ledger.findViewById(R.id.lco_report).performClick();
        // newest picks the latest LcoAccounts PDF. Its text must carry the filtered line type and
        // the totals header.
        String pdf = ReportFiles.pdfText(ReportFiles.newest("LcoAccounts", ".pdf"));
        assertTrue(pdf, pdf.contains("REFUND") && pdf.contains("TOTAL CREDIT"));
        ledger.findViewById(R.id.excel_report).performClick();
        String xls = ReportFiles.xlsText(ReportFiles.newest("LcoAccounts", ".xls"));
        assertTrue(xls, xls.contains("Channel removed") && xls.contains("TOTAL DEBIT"));
    }

    @Test
    public void anErrorReplyTakesTheSpinnerDown() throws Exception {
        LcoCommissionActivity ledger = ledger();
        // Every call to the accounts path now throws, so the screen receives an error reply
        // instead of data.
        Session.backend().route("/RSMS/Lco_Accounts_Report.do", form -> {
            throw new IllegalStateException("down");
        });
        get(ledger, LocalDate.now().toString(), LocalDate.now().toString());
        waitForReplies();
        // No ProgressDialog may still be showing once the failed reply has been handled.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void anEmptyDateIsRefused() {
        LcoCommissionActivity ledger = ledger();
        get(ledger, "", LocalDate.now().toString());
        // The refusal needs no request, so idling the main looper is enough for the toast to
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PLEASE SELECT DATE", ShadowToast.getTextOfLatestToast());
    }
}
