/*
 * Robolectric tests of the dashboard that screen(2) shows, as operator 101 with "is_dashboard".
 * Most tests first add or alter rows in the backend's tables, then open the screen and poll its
 * count TextViews until the loads have filled them. Tapping a count's tile through open shows a
 * SubscriberListDialog, found in DashBoardFragment's parent fragment manager under "Subscriber
 * List". Other tests cover the month-wise bar chart, replies that arrive after the screen or list
 * is left, and a failed load against an unreachable base URL. progressShowing checks every shown
 * dialog, so a progress dialog hidden behind another still counts.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.leaveAtOnce;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.SubscriberListDialog;
import com.melvaria.rlcopro.fragment.DashBoardFragment;
import com.melvaria.rlcopro.fragment.Monthwise_baractivebasepackcount;
import com.melvaria.rlcopro.helper.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import standin.Backend;

/** The dashboard (tile 2): status-wise counts opening their lists, and the month-wise chart. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        // Logs operator 101 in with the dashboard permission the tile needs.
        loggedIn(101, "is_dashboard");
    }

    private static TextView text(NavigationActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void countsShowTheCardsByStatusAndATileOpensItsList() {
        // A copy, so the original card stays as it is; the copy gets a new number and expires
        // today.
        JsonObject card = backend.find("smartcards", "smartcard", "8000100010001").deepCopy();
        card.addProperty("smartcard", "8000100010009");
        card.addProperty("expiry_date", LocalDate.now().toString());
        backend.table("smartcards").add(card);

        NavigationActivity dashboard = screen(2);
        // The connection count becomes "4" once the added card is counted; the new card is also
        // the one card expiring today.
        waitFor("the counts", () -> text(dashboard, R.id.Tv_connectioncount).getText().toString().equals("4"));
        assertEquals("1", text(dashboard, R.id.Tv_todayexpiry).getText().toString());
        assertEquals("1", text(dashboard, R.id.Tv_new).getText().toString());

        // The list is expected to show only today's expiring cards, so 8000100010002 must not
        // appear.
        SubscriberListDialog list = open(dashboard, R.id.Tv_todayexpiry_lay);
        waitFor("today's expiring cards", () -> visibleTexts(list.getView()).contains("8000100010009"));
        assertFalse(visibleTexts(list.getView()).contains("8000100010002"));
    }

    @Test
    public void aSuspendedCardCountsAndListsAsSuspendedAndNotAsActive() {
        // The card as the suspend command leaves it (CardCommandsTest suspends one through its dialog).
        backend.find("smartcards", "smartcard", "8000100010001").addProperty("suspended", true);

        NavigationActivity dashboard = screen(2);
        // With that card suspended, the suspended count is 1 and both active counts fall to 0.
        waitFor("the counts", () -> text(dashboard, R.id.Tv_totalsuspended).getText().toString().equals("1"));
        assertEquals("0", text(dashboard, R.id.Tv_activesubscription).getText().toString());
        assertEquals("0", text(dashboard, R.id.Tv_activebox).getText().toString());

        SubscriberListDialog list = open(dashboard, R.id.Tv_totalsuspended_lay);
        waitFor("the suspended cards", () -> visibleTexts(list.getView()).contains("8000100010001"));
    }

    @Test
    public void aListReplyAfterBackIsLeftAlone() {
        NavigationActivity dashboard = screen(2);
        // Waits for the first counts, then for every other reply, so that holdReplies catches only
        // the list's own load.
        waitFor("the counts", () -> !text(dashboard, R.id.Tv_connectioncount).getText().toString().isEmpty());
        waitForReplies();
        Runnable release = holdReplies(backend);
        SubscriberListDialog list = open(dashboard, R.id.Tv_connectioncount_lay);
        leave(list);
        release.run();
        // Passes if delivering the held reply after the list was left throws nothing.
        waitForReplies();
    }

    /** Taps a count's tile and gives the list it opens. */
    private static SubscriberListDialog open(NavigationActivity dashboard, int tile) {
        // Idling runs the click's fragment transaction so the list can be found.
        dashboard.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashBoardFragment fragment = (DashBoardFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container_nd);
        // The list is added through the fragment's parent manager, so it is looked up there rather
        // than in the child manager.
        SubscriberListDialog list = (SubscriberListDialog) fragment.getParentFragmentManager()
                .findFragmentByTag("Subscriber List");
        assertNotNull(list);
        return list;
    }

    @Test
    public void chartBarsHoldThisMonthsSubscriptionsPerPackage() {
        // Same format as the transactions' dates, with the current time so both copies fall in
        // this month.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // Adds two copies of transaction 2 with ids 90 and 91; the chart's "Family Pack" bar is
        // then expected to read 2.
        for (int id = 90; id < 92; id++) {
            JsonObject recharge = backend.find("transactions", "id", 2).deepCopy();
            recharge.addProperty("id", id);
            recharge.addProperty("date", now);
            backend.table("transactions").add(recharge);
        }

        NavigationActivity dashboard = screen(2);
        DashBoardFragment fragment = (DashBoardFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.frame_container_nd);
        Monthwise_baractivebasepackcount chart = (Monthwise_baractivebasepackcount) fragment
                .getChildFragmentManager().findFragmentByTag(Monthwise_baractivebasepackcount.TAG);
        BarChart bars = chart.getView().findViewById(R.id.bar_chart_month);
        waitFor("the bars", () -> bars.getData() != null);
        BarDataSet set = (BarDataSet) bars.getData().getDataSetByIndex(0);
        boolean found = false;
        List<BarEntry> values = set.getValues();
        for (BarEntry entry : values) {
            // Bars are placed at x positions, so the package name comes from the x axis's
            // formatter.
            String label = bars.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), bars.getXAxis());
            if (label.equals("Family Pack")) {
                assertEquals(2f, entry.getY(), 0f);
                found = true;
            }
        }
        // Fails if no bar is labelled "Family Pack" at all.
        assertTrue(found);
        // The counts load beside the chart, with their own progress dialog.
        waitForReplies();
        assertFalse(progressShowing());
    }

    @Test
    public void aChartReplyAfterTheScreenIsLeftIsLeftAlone() {
        // The whole case is done by leaveAtOnce with tile 2 and the backend.
        leaveAtOnce(backend, 2);
    }

    @Test
    public void aFailedLoadLeavesNoProgressDialogUp() {
        // Port 1 on the loopback address refuses connections, so every load fails; the count stays
        // empty and no progress dialog may stay up.
        Constants.getInstance().setBASE_URL("http://127.0.0.1:1", RuntimeEnvironment.getApplication());
        NavigationActivity dashboard = screen(2);
        waitForReplies();
        assertFalse(progressShowing());
        assertEquals("", text(dashboard, R.id.Tv_connectioncount).getText().toString());
    }

    private static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
