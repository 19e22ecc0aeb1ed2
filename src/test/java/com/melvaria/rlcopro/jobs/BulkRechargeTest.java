/*
 * Exercises the bulk recharge screen, reached as screen(18), for operator 101: a test types an
 * expiry range, loads the expiring cards, switches one on, picks a package and plan, confirms and
 * checks what the Backend records. start() waits until both the package and plan spinners have
 * adapters and then for any remaining replies, so every test begins with filled spinners. Success
 * is seen as a started intent carrying BALANCETITLE 17, the screen BulkRechargeStatusTest opens.
 * Failures are forced by rerouting an endpoint to throw, and the test then checks that no row was
 * added and no progress dialog stays up.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.WalletScreens.answer;
import static com.melvaria.rlcopro.jobs.WalletScreens.click;
import static com.melvaria.rlcopro.jobs.WalletScreens.rowWith;
import static com.melvaria.rlcopro.jobs.WalletScreens.singleClick;
import static com.melvaria.rlcopro.jobs.WalletScreens.text;
import static com.melvaria.rlcopro.jobs.WalletScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonObject;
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

import standin.Backend;

/** Bulk recharge: BulkRechargeFragment's expiring cards, plan, add-ons, and the request. */
@RunWith(RobolectricTestRunner.class)
public class BulkRechargeTest {

    /**
     * Shared Backend whose tables are asserted on and whose endpoints some tests reroute.
     */
    private Backend backend;
    /**
     * The NavigationActivity that hosts the bulk recharge screen.
     */
    private NavigationActivity screen;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        screen = screen(18);
        Spinner plans = screen.findViewById(R.id.bulkplan_spinner);
        // The plan and package lists come from separate replies, so both adapters must be set
        // before any test picks from them.
        waitFor("the plans and packages", () -> plans.getAdapter() != null
                && ((Spinner) screen.findViewById(R.id.bulk_spinner)).getAdapter() != null);
        waitForReplies();
    }

    @Test
    public void selectedExpiringCardsAreSentAsPendingRequests() {
        // Meena's card expired 15 days ago; Arun's expires in 25 days.
        type(screen.findViewById(R.id.bulk_startdate), LocalDate.now().minusDays(21).toString());
        // The range runs from 21 days back to 15 days ahead: a card that expired 15 days ago is
        // inside it, and one expiring in 25 days is outside, so only one row is expected.
        type(screen.findViewById(R.id.bulk_enddate), LocalDate.now().plusDays(15).toString());
        click(screen.findViewById(R.id.bulk_getexpiry));
        ViewGroup rows = screen.findViewById(R.id.bulk_recyclerview);
        waitFor("the expiring card", () -> rowWith(rows, "8000100010002") != null);
        // The count button reports the one expiring card found.
        assertEquals("1", text(screen.findViewById(R.id.Btn_count)));
        assertTrue(visibleTexts(rowWith(rows, "8000100010002")).contains("Meena Raj"));

        // The row's switch marks the card for the bulk request.
        click(rowWith(rows, "8000100010002").findViewById(R.id.BulkPar_Switch));
        pick(screen.findViewById(R.id.bulk_spinner), "Family Pack");
        pick(screen.findViewById(R.id.bulkplan_spinner), "3 MONTHS");
        // Ticking the add-on box asks a question first; answer(true) says Yes to it.
        click(screen.findViewById(R.id.Cb_active));
        answer(true);
        // Tapping the ticked box asks again; Yes keeps it ticked, and the add-ons with it.
        click(screen.findViewById(R.id.Cb_active));
        answer(true);
        // The box is still ticked after the second Yes.
        assertTrue(((CheckBox) screen.findViewById(R.id.Cb_active)).isChecked());
        singleClick(screen.findViewById(R.id.Btn_startservice));
        answer(true);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        waitFor("the request", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // After the request the app moves on to the status screen, which BulkRechargeStatusTest
        // opens as 17.
        assertEquals(17, next.getIntExtra("BALANCETITLE", 0));
        // smartcard_list carries only the one switched-on card.
        assertEquals("8000100010002", backend.last("/RSMS/insert_bulk_operation.do").fields.get("smartcard_list"));
        // The new request is looked up as bulk_requests row id 3.
        JsonObject request = backend.find("bulk_requests", "id", 3);
        assertEquals("8000100010002", request.get("smartcard").getAsString());
        // Status "0" is how a pending request is stored.
        assertEquals("0", request.get("status").getAsString());
        // 2 is the id of Family Pack, and the plan id 2 stands for 3 MONTHS.
        assertEquals(2, request.get("package_id").getAsInt());
        assertEquals(2, request.get("plan_id").getAsInt());
        // addstatus is true because the add-on box stayed ticked.
        assertTrue(request.get("addstatus").getAsBoolean());
    }

    @Test
    public void theBasePackagePickedAfterAFilterIsTheOneSent() {
        // Uses the card's own expiry date as both ends of the range, so the list holds that card.
        String expiry = backend.find("smartcards", "smartcard", "8000100010001").get("expiry_date").getAsString();
        type(screen.findViewById(R.id.bulk_startdate), expiry);
        type(screen.findViewById(R.id.bulk_enddate), expiry);
        click(screen.findViewById(R.id.bulk_getexpiry));
        waitForReplies();
        // Picking Value Pack in the filter spinner reloads the list for that package.
        pick(screen.findViewById(R.id.packagespinner), "Value Pack");
        waitForReplies();
        ViewGroup rows = screen.findViewById(R.id.bulk_recyclerview);
        click(rowWith(rows, "8000100010001").findViewById(R.id.BulkPar_Switch));
        pick(screen.findViewById(R.id.bulk_spinner), "Family Pack");
        pick(screen.findViewById(R.id.bulkplan_spinner), "1 MONTH");
        singleClick(screen.findViewById(R.id.Btn_startservice));
        answer(true);
        waitFor("the request", () -> backend.last("/RSMS/insert_bulk_operation.do") != null);
        // The package_id sent is "2", the Family Pack picked as base, not the filter's Value Pack.
        assertEquals("2", backend.last("/RSMS/insert_bulk_operation.do").fields.get("package_id"));
    }

    @Test
    public void errorRepliesNeitherCrashNorLeaveTheProgressUp() {
        type(screen.findViewById(R.id.bulk_startdate), LocalDate.now().minusDays(21).toString());
        type(screen.findViewById(R.id.bulk_enddate), LocalDate.now().plusDays(15).toString());
        click(screen.findViewById(R.id.bulk_getexpiry));
        ViewGroup rows = screen.findViewById(R.id.bulk_recyclerview);
        waitFor("the expiring card", () -> rowWith(rows, "8000100010002") != null);
        click(rowWith(rows, "8000100010002").findViewById(R.id.BulkPar_Switch));
        pick(screen.findViewById(R.id.bulk_spinner), "Family Pack");
        pick(screen.findViewById(R.id.bulkplan_spinner), "1 MONTH");
        // Row count taken before the failing request, so any insert would show up as a change.
        int requests = backend.table("bulk_requests").size();
        // The insert endpoint now throws, so the request fails on the Backend side.
        backend.route("/RSMS/insert_bulk_operation.do", form -> {
            throw new IllegalStateException("service down");
        });
        singleClick(screen.findViewById(R.id.Btn_startservice));
        answer(true);
        // Waits until the failing call has been recorded, then for its reply to be handled.
        waitFor("the request", () -> backend.last("/RSMS/insert_bulk_operation.do") != null);
        waitForReplies();
        // No next activity was started, so the screen stays put after the error.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals(requests, backend.table("bulk_requests").size());

        // The expiry-list endpoint throws too, for the second half of this test.
        backend.route("/RSMS/lco_get_expiry_list_by_package.do", form -> {
            throw new IllegalStateException("service down");
        });
        click(screen.findViewById(R.id.bulk_getexpiry));
        waitForReplies();
        // The progress dialog shown for the failed expiry load must be gone once its reply lands.
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void anEmptyDateIsRefused() {
        type(screen.findViewById(R.id.bulk_startdate), "");
        click(screen.findViewById(R.id.bulk_getexpiry));
        // With the start date emptied, Get Expiry shows a toast and sends no request.
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }
}
