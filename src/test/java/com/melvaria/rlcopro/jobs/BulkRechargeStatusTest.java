/*
 * Drives the bulk-recharge status activity under Robolectric for operator 101: start() opens it
 * from screen 17 and checks that the empty notice shows for today's range before any test acts.
 * Each test sets a date range or picks a date, presses a list button, then polls the recycler with
 * waitFor until a row holding a given smartcard number appears. A deletion goes through the
 * Bulkdelete fragment and is checked both on screen and in the Backend's bulk_requests table.
 * Replies arrive asynchronously, so every assertion that depends on one follows waitFor or
 * waitForReplies, and holdReplies lets a test release a reply after the UI has moved on.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.WalletScreens.click;
import static com.melvaria.rlcopro.jobs.WalletScreens.rowWith;
import static com.melvaria.rlcopro.jobs.WalletScreens.text;
import static com.melvaria.rlcopro.jobs.WalletScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.BulkRechargeStatusActivity;
import com.melvaria.rlcopro.dialogFragments.Bulkdelete;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.Backend;

/** Bulk-recharge status (tile 17): pending and completed requests, deleting one, a new bulk. */
@RunWith(RobolectricTestRunner.class)
public class BulkRechargeStatusTest {

    /**
     * Shared Backend from Session; tests read its tables, reseed rows or reroute endpoints to
     * throw.
     */
    private Backend backend;
    /**
     * Opened in start() and used by every test except the failed-list one, which opens its own.
     */
    private BulkRechargeStatusActivity status;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        // screen(17) returns the launching screen, and the intent it started is handed to open, so
        // the status activity gets the same extras as on a device.
        status = open(BulkRechargeStatusActivity.class, shadowOf(screen(17)).getNextStartedActivity());
        // The empty notice shows before any reply: wait for today's (empty) list itself.
        waitForReplies();
        // Today's range holds none of the seeded requests, so the empty notice stays visible after
        // the first reply.
        assertEquals(View.VISIBLE, status.findViewById(R.id.bulk_empty).getVisibility());
    }

    @Test
    public void pendingAndCompletedRequestsAPendingOneDeletedAndANewBulk() {
        // The seeded requests were made 6 and 11 days ago.
        type(status.findViewById(R.id.bulkstartdate), LocalDate.now().minusDays(15).toString());
        // Start 15 days back and end today, so a request made 6 or 11 days ago falls inside the
        // range.
        type(status.findViewById(R.id.bulkenddate), LocalDate.now().toString());
        click(status.findViewById(R.id.bulkdialog_Rechargehistory_Btn));
        ViewGroup rows = status.findViewById(R.id.rv_bulkRecharge);
        waitFor("the pending request", () -> rowWith(rows, "8000100010002") != null);
        // The label joins the pending string resource, a colon and the count, so exactly one
        // pending request is expected.
        assertEquals(status.getString(R.string.pending) + ":1", text(status.findViewById(R.id.bulkpending)));

        click(rowWith(rows, "8000100010002").findViewById(R.id.delimg));
        // The delete icon shows Bulkdelete under this tag; the cast fails if another fragment type
        // holds the tag.
        Bulkdelete delete = (Bulkdelete) status.getSupportFragmentManager().findFragmentByTag("fragmentdel_package_update");
        // The delete dialog is prefilled with the row's smartcard number.
        assertEquals("8000100010002", text(delete.getView().findViewById(R.id.et_old_pindel)));
        click(delete.getView().findViewById(R.id.btn_update_pindel));
        // Once the pending row is gone the list is empty again, so the empty notice marks that the
        // deletion's reply has landed.
        waitFor("the deletion", () -> status.findViewById(R.id.bulk_empty).getVisibility() == View.VISIBLE);
        // Searches every shown dialog rather than only the latest one for a showing dialog that
        // says SUCCESS.
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && com.melvaria.rlcopro.Screens.visibleTexts(d.getWindow().getDecorView()).contains("SUCCESS")));
        // The deleted pending request was row id 1 in the Backend.
        assertNull(backend.find("bulk_requests", "id", 1));

        click(status.findViewById(R.id.bulkcomplete));
        waitFor("the completed request", () -> rowWith(rows, "8000100010001") != null);
        // The completed row must carry both the card number and the SUCCESS status.
        assertEquals(true, rowWith(rows, "8000100010001") != null && rowWith(rows, "SUCCESS") != null);

        click(status.findViewById(R.id.bulk_cancel));
        // Cancel starts a new activity with BALANCETITLE 18, the same number BulkRechargeTest
        // passes to screen() for the bulk-recharge screen.
        assertEquals(18, shadowOf(status).getNextStartedActivity().getIntExtra("BALANCETITLE", 0));
    }

    @Test
    public void aDeletionsReplyAfterTheDialogIsLeftIsLeftAlone() {
        type(status.findViewById(R.id.bulkstartdate), LocalDate.now().minusDays(15).toString());
        type(status.findViewById(R.id.bulkenddate), LocalDate.now().toString());
        click(status.findViewById(R.id.bulkdialog_Rechargehistory_Btn));
        ViewGroup rows = status.findViewById(R.id.rv_bulkRecharge);
        waitFor("the pending request", () -> rowWith(rows, "8000100010002") != null);
        // Lets the list replies settle first, so only the deletion's reply is held below.
        waitForReplies();
        click(rowWith(rows, "8000100010002").findViewById(R.id.delimg));
        Bulkdelete delete = (Bulkdelete) status.getSupportFragmentManager().findFragmentByTag("fragmentdel_package_update");
        // Replies are held from here until the returned Runnable runs.
        Runnable release = holdReplies(backend);
        click(delete.getView().findViewById(R.id.btn_update_pindel));
        // The dialog is left while its deletion reply is still held.
        leave(delete);
        release.run();
        // Passes only if the late reply lands on the departed dialog without an exception.
        waitForReplies();
        // The request is still removed on the Backend even though its reply found no dialog.
        assertNull(backend.find("bulk_requests", "id", 1));
    }

    @Test
    public void aStartPickedOnTheFirstOfTheMonthFindsTheRequestsMadeThatDay() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // Moves every operator 101 request to 09:30 on the first of the month, so only a from_date
        // that covers that day finds them.
        for (JsonObject request : backend.where("bulk_requests", "operator_id", 101)) {
            request.addProperty("created_date", first + " 09:30:00");
        }
        click(status.findViewById(R.id.bulkstartdate));
        // Tapping the start field opens a DatePickerDialog, taken as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence getMonthValue() - 1; the day is set to 1.
        picker.updateDate(first.getYear(), first.getMonthValue() - 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        // The picker's day goes out unpadded ("2026-12-1"), through the Pending and Completed buttons.
        click(status.findViewById(R.id.bulkpending));
        ViewGroup rows = status.findViewById(R.id.rv_bulkRecharge);
        waitFor("the pending request", () -> rowWith(rows, "8000100010002") != null);
        // The expected from_date has a zero-padded month but a bare day: month 3 gives "-03-1"
        // after the year.
        assertEquals(String.format("%d-%02d-1", first.getYear(), first.getMonthValue()),
                backend.last("/RSMS/lcoget_bulk_pending_list.do").fields.get("from_date"));
        click(status.findViewById(R.id.bulkcomplete));
        waitFor("the completed request", () -> rowWith(rows, "8000100010001") != null);
    }

    @Test
    public void searchAfterAFailedListLeavesTheScreenUp() {
        // Every pending-list request now throws, so the first load of a new activity fails.
        backend.route("/RSMS/lcoget_bulk_pending_list.do", form -> {
            throw new IllegalStateException("down");
        });
        // A second activity is needed because the one from start() finished its first load before
        // the reroute.
        BulkRechargeStatusActivity failed = open(BulkRechargeStatusActivity.class, shadowOf(screen(17)).getNextStartedActivity());
        waitForReplies();
        type(failed.findViewById(R.id.et_bulkrechargesearch), "8000");
        // Typing a search after the failed load must leave the activity running.
        assertEquals(false, failed.isFinishing());
    }

    @Test
    public void anEmptyDateIsRefused() {
        type(status.findViewById(R.id.bulkstartdate), "");
        click(status.findViewById(R.id.bulkdialog_Rechargehistory_Btn));
        // With the start date emptied, the history button shows a toast and sends no list request.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
