/*
 * Tests the LCO recharge report screen (tile 7) against the seeded ledger, logged in as operator
 * 101. reportFor opens the screen and waits for its first load and replies. It then types a date
 * range and presses the history button, which loads the count, totals and rows. A row's refresh
 * asks first and then updates the card, and the PDF and Excel buttons write files that ReportFiles
 * reads back. start clears earlier exports before each test, so ReportFiles.newest finds the file
 * this test wrote.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import standin.Backend;

/** The LCO recharge report (tile 7): a date range's recharges, a card's refresh, PDF and Excel. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * The backend for this test, kept so that assertions can read stored cards and routes can be
     * replaced.
     */
    private Backend backend;

    /**
     * Logs in as operator 101 and clears both the exported files and the FileProvider's cached
     * roots, so each test starts with no exports.
     */
    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        ReportFiles.clear();
    }

    /** The day that many days before today: the seeded ledger holds rows of today and of 45 days before. */
    private static String daysAgo(int days) {
        // Gives the date in ISO yyyy-MM-dd form; 15 to 0 days back covers only today's rows, and
        // 45 to 30 days back covers only the older ones.
        return LocalDate.now().minusDays(days).toString();
    }

    private static NavigationActivity reportFor(String from, String to) {
        NavigationActivity report = screen(7);
        // The first load counts as done once no shown dialog, such as a progress dialog, is still
        // showing.
        waitFor("the first load", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        waitForReplies();
        ((EditText) report.findViewById(R.id.startdate)).setText(from);
        ((EditText) report.findViewById(R.id.enddate)).setText(to);
        // Presses the history button with the typed range, then waits for its replies.
        report.findViewById(R.id.Rechargehistory_Btn).performClick();
        waitForReplies();
        return report;
    }

    private static String text(NavigationActivity screen, int id) {
        // Reads a TextView's current text by id.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDateRangeShowsItsRechargesAndACardIsRefreshed() {
        // The 15-day range keeps only today's rows: 2 recharges totalling ₹ 370.0, of which ₹ 70.0
        // is LCO commission and 300.0 is the MSO amount (370 − 70 = 300); Meena's older row falls
        // outside it.
        NavigationActivity report = reportFor(daysAgo(15), daysAgo(0));
        waitFor("the report", () -> text(report, R.id.Report_count).equals("2"));
        assertEquals("₹ 370.0", text(report, R.id.et_tot_cus_Amount));
        assertEquals("₹ 70.0", text(report, R.id.tot_lco_commision));
        assertEquals("300.0", text(report, R.id.tot_mso_amount));
        RecyclerView rows = report.findViewById(R.id.Reportrecyclerview);
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.contains("Arun"));
        assertFalse(texts.contains("Meena"));

        // Refreshing the first row asks first; only the positive button sends the request, after
        // which SUCCESS shows in a dialog and the backend holds last_refresh for card
        // 8000100010001.
        View row = rows.getChildAt(0);
        row.findViewById(R.id.refreshnew).performClick();
        assertTrue(latestDialogTexts().contains("Do you want to Refresh the Smartcard ?"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the refresh", () -> latestDialogTexts().contains("SUCCESS"));
        assertTrue(backend.find("smartcards", "smartcard", "8000100010001").has("last_refresh"));
    }

    @Test
    public void theReportExportsToPdfAndExcel() throws Exception {
        // 45 to 30 days back holds the 3 older rows; each export is read from the newest file
        // whose name starts with the report's title.
        NavigationActivity report = reportFor(daysAgo(45), daysAgo(30));
        waitFor("the report", () -> text(report, R.id.Report_count).equals("3"));

        // The PDF file is read straight after the click, with no wait in between.
        report.findViewById(R.id.report).performClick();
        String pdf = ReportFiles.pdfText(ReportFiles.newest("LCO RECHARGE HISTORY LIST", ".pdf"));
        assertTrue(pdf, pdf.contains("Family Pack") && pdf.contains("News 24") && pdf.contains("CREDIT"));

        report.findViewById(R.id.excelreport).performClick();
        String xls = ReportFiles.xlsText(ReportFiles.newest("LCO RECHARGE HISTORY LIST", ".xls"));
        assertTrue(xls, xls.contains("Meena") && xls.contains("8000100010002") && xls.contains("Family Pack"));
    }

    @Test
    public void anEmptyDateIsRefusedAndAnEmptyRangeShowsNoList() {
        // An empty start date is refused with the toast Please Select Date.
        NavigationActivity report = reportFor("", daysAgo(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        // 370 to 400 days back holds no seeded rows, so the PDF button is hidden and the
        // empty-list text shows.
        NavigationActivity empty = reportFor(daysAgo(400), daysAgo(370));
        waitFor("the empty list", () -> empty.findViewById(R.id.report).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.Tv_EmptyList).getVisibility());
    }

    @Test
    public void anErrorReplyIsShown() {
        NavigationActivity report = reportFor(daysAgo(15), daysAgo(0));
        waitFor("the report", () -> text(report, R.id.Report_count).equals("2"));
        // After a good load, this route makes the report path throw, so pressing the button again
        // must show REQUEST FAILED in a dialog.
        backend.route("/RSMS/lco_getlast_recharge_report_new.do", form -> {
            throw new IllegalStateException("down");
        });
        report.findViewById(R.id.Rechargehistory_Btn).performClick();
        waitForReplies();
        waitFor("the alert", () -> latestDialogTexts().contains("REQUEST FAILED"));
    }
}
