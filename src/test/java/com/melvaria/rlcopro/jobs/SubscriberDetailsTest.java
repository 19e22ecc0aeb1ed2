/*
 * Drives the subscriber details screen under Robolectric, starting each test from the subscriber
 * list's first row and then checking the card and personal details, editing the subscriber, adding
 * a card from stock, or opening the card's cash collection screen. Assertions read both the views
 * and the tables of the Backend from Session.backend(), so each test checks what is shown and what
 * was stored. Replies arrive asynchronously, so each step waits for a visible condition and then
 * drains the remaining replies with waitForReplies before the next action. A late reply therefore
 * cannot overwrite what a later step set up.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.click;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.confirm;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.follow;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.CashCollectionActivity;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import standin.Backend;

/**
 * A subscriber list row opens SubscriberDetails (its card, its
 * personal details, the edit form), a card is added to the subscriber, and the card's bill
 * collection history is shown and exported.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriberDetailsTest {

    /**
     * The backend the session talks to; tests read its tables for seeded values to compare against
     * and for rows the app saved.
     */
    private Backend backend;
    /**
     * The details screen opened in setup; every test acts on it, and text() reads views from it.
     */
    private SubscriberDetails details;

    /**
     * Logs in as 101 and opens the all-subscribers list dialog, tagged "Subscriber List". It taps
     * the row at adapter position 0 and follows the activity that row started. The ACTIVE status
     * shows that the card reply has landed, and the final waitForReplies drains the other pending
     * replies so each test starts from a settled screen.
     */
    @Before
    public void openArun() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        NavigationActivity list = screen(5);
        click(list.findViewById(R.id.frame_container_nd), R.id.btn_all_list);
        View dialog = SubscriberSteps.dialog(list, "Subscriber List").getDialog().getWindow().getDecorView();
        waitFor("the list", () -> visibleTexts(dialog).contains("Arun Kumar"));
        RecyclerView rows = dialog.findViewById(R.id.rv_subscriber_list_dialog);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the wait
        // above for a visible name ensures the rows are bound first.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        details = follow(list, SubscriberDetails.class);
        // text() yields null while the view is absent, and calling equals on the literal keeps the
        // poll from throwing before the card arrives.
        waitFor("the card", () -> "ACTIVE".equals(text(R.id.smartCard_details_status)));
        waitForReplies();
    }

    @Test
    public void showsTheCardAndThePersonalDetails() {
        assertEquals("8000100010001", text(R.id.smartCard_details_no));
        assertEquals("Value Pack", text(R.id.smartCard_details_package_name));
        // The expected expiry comes from the smartcards row in the backend, so the check follows
        // whatever date is seeded there instead of a fixed literal.
        assertEquals(backend.find("smartcards", "smartcard", "8000100010001").get("expiry_date").getAsString(),
                text(R.id.smartCard_details_expiry_date));
        assertEquals("STB0001(Conax)", text(R.id.smartCard_details_box_id));
        // The personal details load separately from the card, which the setup already waited for,
        // so they need their own wait before any field is read.
        waitFor("the personal details", () -> "Voter ID".equals(text(R.id.personal_id_proof)));
        assertEquals("Ravi Kumar", text(R.id.personal_father_name));
        assertEquals("North Block", text(R.id.personal_area_name));
        assertEquals("First Street", text(R.id.personal_street_name));
        assertEquals("ID-1001", text(R.id.personal_id_proof_no));
    }

    /**
     * Changes three fields, submits, accepts the confirmation AlertDialog and waits for the
     * "Success" toast before reading the subscriber's row 5001. The stored id_proof_id of 2 is
     * what picking "PAN Card" must produce. The street was never touched, so street_id must still
     * be 11, the street preselected when the form opened.
     */
    @Test
    public void editChangesTheSubscriber() {
        openEdit();
        type(details.getWindow().getDecorView(), R.id.personal_father_name1, "Ravi K");
        pick(details.findViewById(R.id.spinner_id_proof_name1), "PAN Card");
        type(details.getWindow().getDecorView(), R.id.personal_id_proof_no1, "PAN777");
        click(details.getWindow().getDecorView(), R.id.submit_edit);
        confirm();
        waitFor("the reply", () -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject arun = backend.find("subscribers", "id", 5001);
        assertEquals("Ravi K", arun.get("father_name").getAsString());
        assertEquals(2, arun.get("id_proof_id").getAsInt());
        assertEquals("PAN777", arun.get("id_proof_number").getAsString());
        assertEquals(11, arun.get("street_id").getAsInt());
        // The id proof number field being GONE after success shows the screen no longer presents
        // the edit field.
        assertEquals(View.GONE, details.findViewById(R.id.personal_id_proof_no1).getVisibility());
    }

    /**
     * Typing a number another subscriber holds starts a check whose reply sets the field's error.
     * Submitting while the error stands must give the "Please check the input fields" toast and
     * leave the stored mobile number at 9876500001.
     */
    @Test
    public void editRefusesATakenMobileNumber() {
        openEdit();
        type(details.getWindow().getDecorView(), R.id.personal_mobile_number1, "9876500002");
        EditText mobile = details.findViewById(R.id.personal_mobile_number1);
        waitFor("the check", () -> "Already Exists !!".equals(String.valueOf(mobile.getError())));
        type(details.getWindow().getDecorView(), R.id.personal_id_proof_no1, "ID-1001");
        click(details.getWindow().getDecorView(), R.id.submit_edit);
        confirm();
        assertEquals("Please check the input fields", ShadowToast.getTextOfLatestToast());
        assertEquals("9876500001", backend.find("subscribers", "id", 5001).get("mobile_no").getAsString());
    }

    /**
     * Opens the add-card dialog, waits for the two stock cards, then picks one and waits for its
     * box id before pressing Create. A card moved from stock must exist in smartcards under
     * subscriber 5001 and no longer in card_stock. The details screen's own card spinner must then
     * hold two cards, with the new one selected and showing status "New".
     */
    @Test
    public void aCardFromStockIsAddedToTheSubscriber() {
        click(details.getWindow().getDecorView(), R.id.fab_add_smartCard);
        View dialog = SubscriberSteps.dialog(details, "fragment_message_dialogue").getDialog().getWindow().getDecorView();
        Spinner cards = dialog.findViewById(R.id.smartCard_spinner);
        waitFor("the stock", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        // The stock's arrival selects its first card and asks for that card's box: that reply
        // must not land after the picked card's.
        waitForReplies();
        click(dialog, R.id.Tv_NewSmartCard_SelectSmartCardTv);
        pick(cards, "8000100010005");
        TextView box = dialog.findViewById(R.id.new_smartCard_box_id);
        waitFor("the box", () -> "STB0005".equals(box.getText().toString()));
        click(dialog, R.id.Btn_ReplaceSmartCard_Create);
        waitFor("the card", () -> backend.find("smartcards", "smartcard", "8000100010005") != null);
        assertEquals(5001, backend.find("smartcards", "smartcard", "8000100010005").get("subscriber_id").getAsInt());
        assertEquals(null, backend.find("card_stock", "smartcard", "8000100010005"));
        Spinner mine = details.findViewById(R.id.smartCard_list_spinner);
        // The two conditions are combined so the poll ends only once the card list has reloaded
        // and the new card's details have replaced the old card's.
        waitFor("the new card", () -> mine.getAdapter().getCount() == 2 && "New".equals(text(R.id.smartCard_details_status)));
        // Replies still pending could change the spinner's selection, so they are drained before
        // the selected item is read.
        waitForReplies();
        assertEquals("8000100010005", mine.getSelectedItem().toString());
    }

    /**
     * Pressing Create with no card picked must be refused with a toast. The smartcards table must
     * also keep its three seeded rows, proving nothing was sent.
     */
    @Test
    public void createWithoutPickingACardIsRefused() {
        click(details.getWindow().getDecorView(), R.id.fab_add_smartCard);
        View dialog = SubscriberSteps.dialog(details, "fragment_message_dialogue").getDialog().getWindow().getDecorView();
        Spinner cards = dialog.findViewById(R.id.smartCard_spinner);
        waitFor("the stock", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        waitForReplies();
        click(dialog, R.id.Btn_ReplaceSmartCard_Create);
        assertEquals("Please Select Smartcard !!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, backend.table("smartcards").size());
    }

    /**
     * Follows the cash collection button, checks the empty initial load, then asks for a range
     * that covers both seeded bills and exports it to a PDF.
     */
    @Test
    public void theCardsBillCollectionHistoryIsShownAndExported() {
        click(details.getWindow().getDecorView(), R.id.Cashcollectiondetails);
        CashCollectionActivity cash = follow(details, CashCollectionActivity.class);
        View root = cash.getWindow().getDecorView();
        // The screen first loads today's bills (none): that reply must not land after the range's.
        waitForReplies();
        assertTrue(visibleTexts(root).contains("No Data"));
        // The card's seeded bills fell due 11 and 72 days ago.
        String from = LocalDate.now().minusDays(76).toString();
        String to = LocalDate.now().plusDays(15).toString();
        type(root, R.id.et_cash_startdate, from);
        type(root, R.id.et_cash_enddate, to);
        click(root, R.id.bt_et_cash_get);
        // Expected due dates are read from bills 7001 and 7005 in the backend, so the check
        // follows the seeded dates.
        String lastDue = backend.find("bills", "id", 7001).get("due_date").getAsString();
        waitFor("the bills", () -> visibleTexts(root).contains(lastDue));
        assertTrue(visibleTexts(root).contains(backend.find("bills", "id", 7005).get("due_date").getAsString()));
        assertTrue(visibleTexts(root).stream().anyMatch(text -> text.contains("350.0") && text.startsWith("Collected")));
        // The export opens its file through FileProvider, whose static root cache would otherwise
        // still point at an earlier test's files directory.
        SubscriberSteps.freshFileProvider();
        click(root, R.id.pdf_downloads);
        // The PDF's name joins the typed start and end dates around "to", so it must match the
        // strings typed into the two date fields exactly.
        waitFor("the pdf", () -> new File(FileUtils.getAppPath(cash), "Cash Collection Report " + from + "to" + to + ".pdf").exists());
    }

    /**
     * Clearing the start date and pressing Get must give the "PLEASE SELECT DATE" toast instead of
     * a request.
     */
    @Test
    public void getWithoutADateAsksForOne() {
        click(details.getWindow().getDecorView(), R.id.Cashcollectiondetails);
        CashCollectionActivity cash = follow(details, CashCollectionActivity.class);
        View root = cash.getWindow().getDecorView();
        type(root, R.id.et_cash_startdate, "");
        click(root, R.id.bt_et_cash_get);
        assertEquals("PLEASE SELECT DATE", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps edit and waits until the form holds the subscriber's name and the preselected street,
     * and until both proof spinners have adapters. Then it drains replies so a late one cannot
     * overwrite what a test types next.
     */
    private void openEdit() {
        click(details.getWindow().getDecorView(), R.id.fab_edit_details);
        waitFor("the form", () -> "Arun".equals(text(R.id.personal_sub_name1))
                && "First Street".equals(String.valueOf(((Spinner) details.findViewById(R.id.spinner_street_name)).getSelectedItem()))
                && ((Spinner) details.findViewById(R.id.spinner_id_proof_name1)).getAdapter() != null
                && ((Spinner) details.findViewById(R.id.spinner_address_proof_name1)).getAdapter() != null);
        waitForReplies();
    }

    /**
     * Returns null when the view is not in the layout yet, so waits can poll this before the
     * screen has loaded.
     */
    private String text(int id) {
        TextView view = details.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
