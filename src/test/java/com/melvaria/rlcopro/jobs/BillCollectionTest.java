/*
 * Tests the bill collection report opened from tile 26: totals by customer type, PDF and Excel
 * export, the paid filter, search, and a part payment made through the bill's edit dialog. Setup
 * clears the file provider's static root cache and waits for the screen's first load.
 * getRecentBills types a date range and presses Get. texts() scrolls the list to gather every
 * row's text along with the window's. The payment tests open the first row's edit dialog, enter an
 * amount, wait for the bill breakdown the backend returns and confirm, then check the bills and
 * payments tables.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leave;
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

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.PartialCollection;
import com.melvaria.rlcopro.dialogFragments.PaidConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.PaidEditDialog;
import com.melvaria.rlcopro.helper.FileUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

/** Bill collection: PartialCollection's report, its paid-status filter and a payment against a bill. */
@RunWith(RobolectricTestRunner.class)
public class BillCollectionTest {

    private Backend backend;
    private PartialCollection bills;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        // FileProvider keeps its roots (an earlier test's temporary directories) in a static cache.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        loggedIn(101);
        // Tile 26 starts the report screen as an intent; open builds the screen from it.
        bills = open(PartialCollection.class, shadowOf(screen(26)).getNextStartedActivity());
        // The screen first loads today's bills: that reply must not land after the test's own.
        waitForReplies();
    }

    /** Types the range of the seeded bills (due in the last 15 days) and presses Get, as a user does. */
    private void getRecentBills() {
        ((EditText) bills.findViewById(R.id.p_startdate)).setText(LocalDate.now().minusDays(15).toString());
        ((EditText) bills.findViewById(R.id.p_enddate)).setText(LocalDate.now().toString());
        bills.findViewById(R.id.p_getexpiry).performClick();
        // A seeded customer name appearing marks the range's reply as shown.
        waitFor("the bills", () -> texts().contains("Arun Kumar"));
    }

    /** What the screen shows, with every row of the list as the user scrolls to it. */
    private List<String> texts() {
        // Row texts are added on top of the window's own, so a text can appear twice; callers only
        // test membership.
        List<String> texts = new ArrayList<>(visibleTexts(bills.getWindow().getDecorView()));
        RecyclerView rows = bills.findViewById(R.id.cashrecyclerview);
        // The adapter is checked on each turn, because the list may have none before the first
        // reply.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // Idling lets the scroll lay out row i, so it gets a view holder.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            // A position that still has no holder after the scroll is skipped.
            if (row != null) {
                texts.addAll(visibleTexts(row.itemView));
            }
        }
        return texts;
    }

    /** A date of a seeded bill. */
    private String date(int bill, String field) {
        // Reads the seeded value as a string, to compare with the date text the screen or PDF
        // shows.
        return backend.find("bills", "id", bill).get(field).getAsString();
    }

    private String text(int id) {
        return ((TextView) bills.findViewById(id)).getText().toString();
    }

    @Test
    public void reportListsBillsByCustomerTypeWithTotalsAndExports() throws Exception {
        getRecentBills();
        assertTrue(texts().containsAll(List.of("Meena Raj", "Joseph Das")));
        assertFalse(texts().contains("Riverside Vision"));
        // The recharge total splits into paid and unpaid: 450 + 600 = 1050.
        assertEquals("Recharge  : ₹ 1050", text(R.id.tot_rechargeamount));
        assertEquals("Paid  : ₹ 450", text(R.id.tot_paid));
        assertEquals("UnPaid  : ₹ 600", text(R.id.tot_unpaid));

        // The sub-LCO button resends the report with customer_type 4, which lists different bills.
        bills.findViewById(R.id.sublcowise).performClick();
        waitFor("the sub-LCO bills", () -> texts().contains("Riverside Vision"));
        assertFalse(texts().contains("Arun Kumar"));
        assertEquals("Excess  : ₹ 100", text(R.id.tot_excess));
        assertEquals("4", backend.last("/RSMS/lcogetbill_colloection_list.do").fields.get("customer_type"));

        File dir = new File(FileUtils.getAppPath(bills));
        bills.findViewById(R.id.pdf_download).performClick();
        // Waits for exactly one BillCollection file, then reads page 1 with iText.
        waitFor("the PDF", () -> dir.listFiles((d, name) -> name.startsWith("BillCollection")).length == 1);
        File pdf = dir.listFiles((d, name) -> name.startsWith("BillCollection"))[0];
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text, text.contains("TOTAL EXCESS AMOUNT :  Rs. 100")
                && text.contains(date(7004, "due_date") + " " + date(7004, "expiry_date")));

        bills.findViewById(R.id.par_excel_download).performClick();
        waitFor("the workbook", () -> dir.listFiles((d, name) -> name.startsWith("Bill Collection Report")).length == 1);
        File xls = dir.listFiles((d, name) -> name.startsWith("Bill Collection Report"))[0];
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))) {
            // Row 11 is zero-based, so this is the sheet's twelfth row, column 1.
            assertEquals("Riverside Vision", book.getSheetAt(0).getRow(11).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void filterShowsOnlyPaidBills() {
        getRecentBills();
        // The filter menu item opens PaidConfirmationDialog under the tag FRAGMENT_FILTER.
        shadowOf(bills).clickMenuItem(R.id.menu_fil_notfilled);
        shadowOf(Looper.getMainLooper()).idle();
        PaidConfirmationDialog filter = (PaidConfirmationDialog) bills.getSupportFragmentManager().findFragmentByTag("FRAGMENT_FILTER");
        filter.getView().findViewById(R.id.r_paid).performClick();
        filter.getView().findViewById(R.id.confirm_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming the filter starts a new report screen; swapping it into bills makes later
        // helpers read the new one.
        bills = open(PartialCollection.class, shadowOf(bills).getNextStartedActivity());
        waitFor("the paid bills", () -> texts().contains("Meena Raj"));
        waitForReplies();
        assertFalse(texts().contains("Arun Kumar"));
        assertFalse(texts().contains("Joseph Das"));
        assertEquals("Paid  : ₹ 300", text(R.id.tot_paid));
        // The paid filter is sent as bill_type 1, and only the paid bills' 300 is totalled.
        assertEquals("1", backend.last("/RSMS/lcogetbill_colloection_list.do").fields.get("bill_type"));

        // A customer type keeps the paid filter.
        bills.findViewById(R.id.sublcowise).performClick();
        waitForReplies();
        assertEquals("4", backend.last("/RSMS/lcogetbill_colloection_list.do").fields.get("customer_type"));
        assertEquals("1", backend.last("/RSMS/lcogetbill_colloection_list.do").fields.get("bill_type"));
    }

    private PaidEditDialog editFirstRow() {
        RecyclerView rows = bills.findViewById(R.id.cashrecyclerview);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The row's partial checkbox opens PaidEditDialog under the tag fragment_change_base.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.partial_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PaidEditDialog) bills.getSupportFragmentManager().findFragmentByTag("fragment_change_base");
    }

    /** Gets the recent bills, enters 200 against the first one and waits for its breakdown. */
    private PaidEditDialog twoHundredOnTheFirstBill() {
        getRecentBills();
        PaidEditDialog edit = editFirstRow();
        View dialog = edit.getView();
        ((EditText) dialog.findViewById(R.id.partial_Recharge_Amount)).setText("200");
        dialog.findViewById(R.id.enter_yes).performClick();
        // Yes asks the backend for the bill's last details; non-empty status text means that reply
        // arrived.
        waitFor("the bill's breakdown", () -> ((TextView) dialog.findViewById(R.id.edit_status_condition)).length() > 0);
        return edit;
    }

    @Test
    public void paymentAgainstABillShowsItPaidInPart() {
        PaidEditDialog edit = twoHundredOnTheFirstBill();
        View dialog = edit.getView();
        // The breakdown shows the bill's 350 due and the 150.00 left after paying 200.
        assertTrue(visibleTexts(dialog).toString(), visibleTexts(dialog).containsAll(List.of("PARTIALLY PAID !!!", "₹ 350", "₹ 150.00")));
        // The first row is bill 7001, whose id is sent to fetch its details.
        assertEquals("7001", backend.last("/RSMS/getsmartcard_last_bill_details.do").fields.get("id"));

        // Confirming submits the payment, and the list is refreshed to show the 150 left.
        dialog.findViewById(R.id.spart_yes).performClick();
        waitFor("the refreshed list", () -> texts().contains("₹  150"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.getWindow() != null
                && visibleTexts(shown.getWindow().getDecorView()).contains("SUCCESS")));
        JsonObject bill = backend.find("bills", "id", 7001);
        // The bill keeps new_balance 150 (350 − 200) and paid_amount 200; its payment row has
        // status 3.
        assertEquals(150.0, bill.get("new_balance").getAsDouble(), 0);
        assertEquals(200.0, bill.get("paid_amount").getAsDouble(), 0);
        JsonObject payment = backend.table("payments").get(0);
        assertEquals(7001, payment.get("bill_id").getAsInt());
        assertEquals(3, payment.get("status").getAsInt());
    }

    @Test
    public void aPaymentsReplyAfterTheDialogIsCancelledIsLeftAlone() {
        PaidEditDialog edit = twoHundredOnTheFirstBill();
        View dialog = edit.getView();
        waitForReplies();
        // holdReplies keeps the backend's replies until release runs, so the dialog is left before
        // the payment's reply arrives.
        Runnable release = holdReplies(backend);
        dialog.findViewById(R.id.spart_yes).performClick();
        leave(edit);
        release.run();
        waitForReplies();
        // The backend still records the payment, 350 − 200 = 150; the late reply reaching the
        // closed dialog must raise nothing.
        assertEquals(150.0, backend.find("bills", "id", 7001).get("new_balance").getAsDouble(), 0);
    }

    @Test
    public void searchShowsOneCustomersBill() {
        getRecentBills();
        ((EditText) bills.findViewById(R.id.et_ReportSearch)).setText("joseph");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = texts();
        assertFalse(texts.contains("Arun Kumar"));
        // Bill 7003's row shows its card number, status, amounts and its collection date from the
        // seed.
        assertTrue(texts.containsAll(List.of("Joseph Das", "8000100010003", "New", "₹  250", " ₹ 150", date(7003, "collection_date"))));
    }

    @Test
    public void reportRefusesAnEmptyDate() {
        ((EditText) bills.findViewById(R.id.p_startdate)).setText("");
        bills.findViewById(R.id.p_getexpiry).performClick();
        // The empty date is refused at once, with no request and no wait.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReportDoesNotLeaveTheProgressShowing() {
        // Replaces the report route with one that throws, so the request fails.
        backend.route("/RSMS/lcogetbill_colloection_list.do", form -> {
            throw new IllegalStateException("the report is down");
        });
        bills.findViewById(R.id.sublcowise).performClick();
        waitForReplies();
        // After the failure the progress dialog must have been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paymentDialogRefusesASmallAmountAndShowsARefusal() {
        getRecentBills();
        PaidEditDialog edit = editFirstRow();
        View dialog = edit.getView();
        EditText amount = dialog.findViewById(R.id.partial_Recharge_Amount);
        // Typing 0.5 is refused on the text change itself, and the Enter button is hidden.
        amount.setText("0.5");
        assertEquals("Enter Minimum Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.enter_yes).getVisibility());

        amount.setText("100");
        dialog.findViewById(R.id.enter_yes).performClick();
        waitFor("the bill's breakdown", () -> ((TextView) dialog.findViewById(R.id.edit_status_condition)).length() > 0);
        // Changing the operator's stored password makes the login's kept password invalid for the
        // payment request.
        backend.find("operators", "operator_id", 101).addProperty("password", "changed");
        dialog.findViewById(R.id.spart_yes).performClick();
        waitFor("the refusal", () -> latestDialogTexts().contains("Invalid operator credentials"));
        assertTrue(backend.table("payments").isEmpty());
        // The refusal records no payment and leaves the bill at its 350.
        assertEquals(350.0, backend.find("bills", "id", 7001).get("new_balance").getAsDouble(), 0);
    }
}
