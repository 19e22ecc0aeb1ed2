package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The balance sheet (tile 10): a month's summary and the date-wise transaction PDF. */
@RunWith(RobolectricTestRunner.class)
public class BalanceSheetTest {

    @Before
    public void start() throws Exception {
        Session.backend();
        loggedIn(101);
        ReportFiles.clear();
    }

    private static String text(NavigationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static NavigationActivity dailyFor(String from, String to) {
        NavigationActivity sheet = screen(10);
        waitForReplies();
        ((EditText) sheet.findViewById(R.id.daily_startdate)).setText(from);
        ((EditText) sheet.findViewById(R.id.daily_endate)).setText(to);
        sheet.findViewById(R.id.Btn_dailyget).performClick();
        return sheet;
    }

    @Test
    public void aMonthsSummaryBalancesAndADateRangeGivesItsPdf() throws Exception {
        NavigationActivity sheet = screen(10);
        // The screen first loads this month's summary: it must not land after November's.
        waitForReplies();
        sheet.findViewById(R.id.et_yearpicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2026-Nov", text(sheet, R.id.et_yearpicker));
        sheet.findViewById(R.id.Btn_yearget).performClick();
        waitFor("November", () -> text(sheet, R.id.Tv_oldbalance).equals("10590.0"));
        assertEquals("10000.0", text(sheet, R.id.TV_newrechargebalance));
        assertEquals("20590.0", text(sheet, R.id.Tv_totalbalance));
        assertEquals("302.0", text(sheet, R.id.Tv_currentrechargeamount));
        assertEquals("12.0", text(sheet, R.id.Tv_refundamount));
        assertEquals("20300.0", text(sheet, R.id.Tv_monthlyendbalance));
        assertEquals("20590.0", text(sheet, R.id.Tv_finalamount));
        assertEquals("290.0", text(sheet, R.id.Tv_basepackagecount));
        assertEquals("12.0", text(sheet, R.id.Tv_alacartecount));
        assertEquals("BALANCE    : 25000.0", text(sheet, R.id.Tv_todayOperBalance));

        dailyFor("2026-11-01", "2026-11-30");
        waitFor("the PDF", () -> "Downloaded... :)".equals(ShadowToast.getTextOfLatestToast()));
        String pdf = ReportFiles.pdfText(ReportFiles.newest("DailyReport", ".pdf"));
        assertTrue(pdf, pdf.contains("Meena") && pdf.contains("REFUND") && pdf.contains("10000.00")
                && pdf.contains("DATE : 2026-11-01 - 2026-11-30"));
    }

    @Test
    public void anEmptyDateIsRefusedAndAnEmptyRangeHasNoData() {
        dailyFor("", "2026-11-30");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        dailyFor("2025-01-01", "2025-01-31");
        waitFor("the reply", () -> "NO DATA AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
    }
}
