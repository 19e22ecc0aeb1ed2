/*
 * Tests the server-defined reports (tile 20), logged in as operator 101. tap reaches the report
 * list by following the intent the tile starts, taps a report by its button text, and opens
 * GenaralizedReportActivity from the intent that tap starts. report additionally waits until the
 * table and the PDF export show. Because controls are built at runtime from the stored report
 * layout, they are found by walking the view tree for a text or a SearchableSpinner instead of by
 * id. cardReportWithout empties one layout entry before tapping, which tests a report without a
 * PDF or a table.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.GenaralizedReportActivity;
import com.melvaria.rlcopro.activities.ReportsActivity;
import com.melvaria.rlcopro.helper.SearchableSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** Server-defined reports (tile 20): the report list, and a report's rows and exports. */
@RunWith(RobolectricTestRunner.class)
public class ServerReportsTest {

    /**
     * Resets the backend for this test; its return is not kept, since tests reach it again through
     * Session.backend().
     */
    @Before
    public void start() throws Exception {
        Session.backend();
        loggedIn(101);
        ReportFiles.clear();
    }

    /** Opens the report list from tile 20, taps the report of that name and waits for its table and PDF button. */
    private static GenaralizedReportActivity report(String name) {
        // The table counts as ready once SMARTCARD is visible under ll_reportview and a visible
        // view with the text PDF exists there.
        GenaralizedReportActivity report = tap(name);
        waitFor("the table", () -> visibleTexts(report.findViewById(R.id.ll_reportview)).contains("SMARTCARD")
                && find(report.findViewById(R.id.ll_reportview), "PDF").getVisibility() == View.VISIBLE);
        waitForReplies();
        return report;
    }

    /** Opens the report list from tile 20 and taps the report of that name. */
    private static GenaralizedReportActivity tap(String name) {
        // Tile 20 starts ReportsActivity by intent; that intent is taken from the tile screen's
        // shadow and handed to open.
        ReportsActivity reports = open(ReportsActivity.class, shadowOf(screen(20)).getNextStartedActivity());
        ViewGroup buttons = reports.findViewById(R.id.ll_lcoreportlayout);
        waitFor("the reports", () -> visibleTexts(buttons).contains(name));
        waitForReplies();
        List<String> names = visibleTexts(buttons);
        // Every tap also checks the list: LCO REPORTS is offered and MSO SETTLEMENT REPORT is not.
        assertTrue(names.contains("LCO REPORTS"));
        assertFalse(names.contains("MSO SETTLEMENT REPORT"));
        find(buttons, name).performClick();
        // The report's own screen is opened from the intent that the tapped button started.
        Intent next = shadowOf(reports).getNextStartedActivity();
        return open(GenaralizedReportActivity.class, next);
    }

    /** Empties one entry of the card report's layout, taps the report and gives its view. */
    private static ViewGroup cardReportWithout(String entry) throws Exception {
        // Replaces the entry in the stored report's layout with an empty JSON array before the
        // report is tapped, so the screen built from that layout gets nothing for the entry.
        Session.backend().find("reports", "Name", "SUBSCRIBER CARD REPORT").getAsJsonObject("layout")
                .add(entry, new JsonArray());
        return tap("SUBSCRIBER CARD REPORT").findViewById(R.id.ll_reportview);
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose text equals the given text exactly; it
        // returns null when none matches, which tests use to assert that a control is absent.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SearchableSpinner spinner(View root) {
        // The same depth-first walk, returning the first SearchableSpinner found, or null if there
        // is none.
        if (root instanceof SearchableSpinner) {
            return (SearchableSpinner) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SearchableSpinner found = spinner(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void get(GenaralizedReportActivity report, String from, String to) {
        ((EditText) report.findViewById(R.id.gr_startdate)).setText(from);
        ((EditText) report.findViewById(R.id.gr_enddate)).setText(to);
        // Presses the get button without waiting; callers wait for the results themselves.
        report.findViewById(R.id.Gr_Btn).performClick();
    }

    @Test
    public void aReportsRowsForDatesAndAFilterExportToPdfAndExcel() throws Exception {
        GenaralizedReportActivity report = report("PACKAGE RECHARGE REPORT");
        ViewGroup view = report.findViewById(R.id.ll_reportview);
        // The package filter is the first SearchableSpinner in the report view; it is only used
        // after its adapter is set.
        SearchableSpinner packages = spinner(view);
        assertNotNull(packages);
        waitFor("the packages", () -> packages.getAdapter() != null);
        waitForReplies();
        pick(packages, "Sports Plus");
        // The seeded recharges: of today and of 45 days before.
        get(report, LocalDate.now().minusDays(45).toString(), LocalDate.now().toString());
        // With Sports Plus as the filter over 45 days, rows showing 100.00 appear, while 200.00
        // must not appear.
        waitFor("the rows", () -> visibleTexts(view).contains("100.00"));
        List<String> texts = visibleTexts(view);
        assertTrue(texts.contains("Arun"));
        assertFalse(texts.contains("200.00"));

        // The PDF and EXCEL controls are found by their text and read back from the newest file
        // named after the report; the Excel file must not hold Value Pack.
        find(view, "PDF").performClick();
        String pdf = ReportFiles.pdfText(ReportFiles.newest("PACKAGE RECHARGE REPORT", ".pdf"));
        assertTrue(pdf, pdf.contains("Sports Plus") && pdf.contains("8000100010001"));
        find(view, "EXCEL").performClick();
        String xls = ReportFiles.xlsText(ReportFiles.newest("PACKAGE RECHARGE REPORT", ".xls"));
        assertTrue(xls, xls.contains("Sports Plus") && !xls.contains("Value Pack"));
    }

    @Test
    public void eachFilterOfAReportGetsItsList() throws Exception {
        JsonArray filters = Session.backend().find("reports", "Name", "PACKAGE RECHARGE REPORT").getAsJsonObject("layout")
                .getAsJsonArray("Spin");
        // Duplicating the first Spin entry gives the report two filters; the first spinner must
        // still receive its adapter.
        filters.add(filters.get(0).deepCopy());
        GenaralizedReportActivity report = report("PACKAGE RECHARGE REPORT");
        assertNotNull(spinner(report.findViewById(R.id.ll_reportview)).getAdapter());
    }

    @Test
    public void aReportWithoutDatesOrFilterListsItsRows() {
        // This report has no dates or filter: its card rows, including 8000100010003 and Meena,
        // show, and EXCEL is visible.
        GenaralizedReportActivity report = report("SUBSCRIBER CARD REPORT");
        ViewGroup view = report.findViewById(R.id.ll_reportview);
        waitFor("the cards", () -> visibleTexts(view).contains("8000100010003"));
        assertTrue(visibleTexts(view).contains("Meena"));
        assertEquals(View.VISIBLE, find(view, "EXCEL").getVisibility());
    }

    @Test
    public void aReportWithoutAPdfEntryStillListsItsRows() throws Exception {
        // Without a PDF entry no PDF view exists, so find returns null, yet the rows and EXCEL
        // still show.
        ViewGroup view = cardReportWithout("PDF");
        waitFor("the cards", () -> visibleTexts(view).contains("8000100010003"));
        waitForReplies();
        assertNull(find(view, "PDF"));
        assertEquals(View.VISIBLE, find(view, "EXCEL").getVisibility());
    }

    @Test
    public void aReportWithoutATableStillShowsItsExports() throws Exception {
        // Without a Table entry, EXCEL still appears but no card row does.
        ViewGroup view = cardReportWithout("Table");
        waitFor("the exports", () -> find(view, "EXCEL") != null && find(view, "EXCEL").getVisibility() == View.VISIBLE);
        waitForReplies();
        assertFalse(visibleTexts(view).contains("8000100010003"));
    }

    @Test
    public void anEmptyDateIsRefused() {
        GenaralizedReportActivity report = report("PACKAGE RECHARGE REPORT");
        get(report, LocalDate.now().minusDays(45).toString(), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
