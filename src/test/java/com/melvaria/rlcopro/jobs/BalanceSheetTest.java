/*
 * Tests the balance sheet: the month summary and date-range PDF of tile 10, and an MSO's operator
 * picker on tile 32. The month comes from a date-picker dialog and its summary from the monthly
 * report request. Date ranges go through dailyFor, and their PDF is read back from the newest
 * report file. The seeded ledger's first transaction date anchors every chosen month and range.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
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
import android.widget.ListView;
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

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.Backend;

/**
 * The balance sheet (tile 10): a month's summary and the date-wise transaction PDF; an MSO's
 * (BALANCETITLE 32): the sheet of an operator it chooses.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceSheetTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        // Empties the report folder, so the newest DailyReport file found later is this test's.
        ReportFiles.clear();
    }

    private static String text(NavigationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The day of the seeded ledger's first rows (45 days ago). The others are of today, so those
     * rows are the only ones of their month.
     */
    private LocalDate firstLedgerDay() {
        // The first ten characters of transaction 1's date are its yyyy-MM-dd part.
        return LocalDate.parse(backend.find("transactions", "id", 1).get("date").getAsString().substring(0, 10));
    }

    /**
     * Opens a fresh sheet and waits for its first load, then types the range and presses the daily
     * Get; it does not wait for the result, so callers wait for their own toast.
     */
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
        // The screen first loads last month's summary: it must not land after the picked month's.
        waitForReplies();
        sheet.findViewById(R.id.et_yearpicker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate first = firstLedgerDay().withDayOfMonth(1);
        LocalDate last = first.withDayOfMonth(first.lengthOfMonth());
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(first.getYear(), first.getMonthValue() - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the set-date listener the positive button posts, before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows the year and a three-letter month, formatted in US English.
        assertEquals(first.format(DateTimeFormatter.ofPattern("yyyy-MMM", Locale.US)), text(sheet, R.id.et_yearpicker));
        sheet.findViewById(R.id.Btn_yearget).performClick();
        waitForReplies();
        // The month goes to the request as a bare number from 1 to 12, with no zero padding.
        assertEquals(String.valueOf(first.getMonthValue()), backend.last("/RSMS/monthwise_lco_report.do").fields.get("month"));
        // The figures balance: 10590 old + 10000 new = 20590 total, and 20590 − 302 recharges + 12
        // refund = 20300 month-end, where 302 = 290 base + 12 à la carte.
        assertEquals("10590.0", text(sheet, R.id.Tv_oldbalance));
        assertEquals("10000.0", text(sheet, R.id.TV_newrechargebalance));
        assertEquals("20590.0", text(sheet, R.id.Tv_totalbalance));
        assertEquals("302.0", text(sheet, R.id.Tv_currentrechargeamount));
        assertEquals("12.0", text(sheet, R.id.Tv_refundamount));
        assertEquals("20300.0", text(sheet, R.id.Tv_monthlyendbalance));
        assertEquals("20590.0", text(sheet, R.id.Tv_finalamount));
        assertEquals("290.0", text(sheet, R.id.Tv_basepackagecount));
        assertEquals("12.0", text(sheet, R.id.Tv_alacartecount));
        // Today's balance is the operator's current 25000, not a figure of the chosen month.
        assertEquals("BALANCE    : 25000.0", text(sheet, R.id.Tv_todayOperBalance));

        // The range covers the whole month of the ledger's first rows, which holds the refund and
        // the 10000 recharge.
        dailyFor(first.toString(), last.toString());
        waitFor("the PDF", () -> "Downloaded... :)".equals(ShadowToast.getTextOfLatestToast()));
        String pdf = ReportFiles.pdfText(ReportFiles.newest("DailyReport", ".pdf"));
        assertTrue(pdf, pdf.contains("Meena") && pdf.contains("REFUND") && pdf.contains("10000.00")
                && pdf.contains("DATE : " + first + " - " + last));
    }

    @Test
    public void anMsoOpensTheSheetOfAnOperatorItChooses() throws Exception {
        loggedIn(101, "ismso");
        NavigationActivity sheet = screen(32);
        ListView operators = sheet.findViewById(R.id.Lv_choose_operator);
        waitFor("the operators", () -> operators.getAdapter() != null);
        waitForReplies();
        // Finds the operator's row by the start of its label, then clicks it with that row as both
        // position and id.
        int row = 0;
        while (!String.valueOf(operators.getAdapter().getItem(row)).startsWith("Hilltop Cables")) {
            row++;
        }
        operators.performItemClick(null, row, row);
        waitFor("the sheet", () -> latestDialogTexts().stream().anyMatch(t -> t.startsWith("Hilltop Cables - ")));
        // The sheet dialog shows the chosen operator 103's live balance to two decimals.
        String today = String.format(Locale.US, "TODAY BALANCE : %.2f",
                backend.find("operators", "operator_id", 103).get("balance").getAsDouble());
        assertTrue(latestDialogTexts().stream().anyMatch(t -> t.contains(today)));

        // Once the MSO's password has changed elsewhere, the one this login keeps is refused.
        backend.find("operators", "operator_id", 101).addProperty("password", "changed");
        operators.performItemClick(null, row, row);
        waitFor("the refusal", () -> "NO BALANCE SHEET AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyDateIsRefusedAndAnEmptyRangeHasNoData() {
        // An empty start date is refused before any request; idling runs the toast.
        dailyFor("", LocalDate.now().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        // A 31-day range ending the day before the first ledger rows holds no transactions.
        dailyFor(firstLedgerDay().minusDays(31).toString(), firstLedgerDay().minusDays(1).toString());
        waitFor("the reply", () -> "NO DATA AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
    }
}
