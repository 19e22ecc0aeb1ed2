/*
 * Exercises the subscriber home screen that screen(5) opens: its package count table, the search
 * and all-subscriber lists in the "Subscriber List" dialog, their PDF and Excel exports, the chat
 * message page, and the notifications for today's sub-operator recharges. From a searched row it
 * also sets the portal login and opens the recharge history dialog. The searched and history
 * helpers chain these steps: search, take the single row, press its report button, confirm, and
 * receive the history dialog. Some tests change the backend first (removing rows, setting fields,
 * routing a path to throw, holding replies) and then check what the screen does, or that a late
 * reply after leaving does no harm.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.leaveAtOnce;
import static com.melvaria.rlcopro.Screens.leave;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.click;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.follow;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.DynamicReportActivity;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.dialogFragments.NotificationCountDialog;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import standin.Backend;

/**
 * The home tile Subscriber (SubscriberListFragment), its lists in
 * SubscriberListDialog and their exports, the message screen and the sub-LCO notifications; and
 * from a row of the lists, the subscriber's portal login and recharge history.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriberListTest {

    private Backend backend;

    /**
     * Each test gets the backend before logging in, so it can change seeded rows or routes before
     * any screen sends its first request.
     */
    @Before
    public void start() throws Exception {
        backend = Session.backend();
    }

    /**
     * Waits until the count table has more than one row, then finds the Family Pack row. That row
     * shows 0 at child index 0 and 1 at child index 2. Tapping the child-2 button opens the list
     * holding only the one matching subscriber and card, without the first seeded subscriber.
     */
    @Test
    public void packageCountsOpenTheirSubscribers() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        TableLayout table = screen.findViewById(R.id.table_layout_subdetails);
        waitFor("the counts", () -> table.getChildCount() > 1);
        TableRow family = row(table, "Family Pack");
        assertEquals("0", ((android.widget.Button) family.getChildAt(0)).getText().toString());
        assertEquals("1", ((android.widget.Button) family.getChildAt(2)).getText().toString());

        family.getChildAt(2).performClick();
        View dialog = list(screen);
        waitFor("the expired", () -> visibleTexts(dialog).contains("Meena Raj"));
        List<String> texts = visibleTexts(dialog);
        assertTrue(texts.contains("8000100010002"));
        assertFalse(texts.contains("Arun Kumar"));
    }

    /**
     * The test passes if Screens.leaveAtOnce, given the backend and screen 5, finishes without an
     * exception.
     */
    @Test
    public void countRepliesAfterTheScreenIsLeftAreLeftAlone() throws Exception {
        loggedIn(101);
        leaveAtOnce(backend, 5);
    }

    /**
     * A search by card number must send that number as search_name and list only the matching
     * subscriber. After cancel, the all-subscribers list must show "Total  3", with two spaces.
     * Its rows are collected with SubscriberSteps.rows, which scrolls the list, because only rows
     * that fit the window are laid out.
     */
    @Test
    public void searchFindsBySomeTextAndAllListsEveryone() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View root = screen.findViewById(R.id.frame_container_nd);
        type(root, R.id.et_subscriber_list_search, "8000100010003");
        click(root, R.id.btn_specific_list);
        View found = list(screen);
        waitFor("the search", () -> visibleTexts(found).contains("Joseph Das"));
        assertFalse(visibleTexts(found).contains("Arun Kumar"));
        // backend.last returns the most recent request to the path, with its form fields.
        assertEquals("8000100010003", backend.last("/RSMS/lcogetallsubscriberlistbysearchid.do").fields.get("search_name"));
        click(found, R.id.btn_subscriber_cancel);

        click(root, R.id.btn_all_list);
        View all = list(screen);
        waitFor("everyone", () -> visibleTexts(all).contains("Total  3"));
        assertTrue(SubscriberSteps.rows(all, R.id.rv_subscriber_list_dialog).containsAll(List.of("Arun Kumar", "Meena Raj", "Joseph Das")));
    }

    /**
     * An empty search is refused with a toast and opens no dialog. A search that matches nobody
     * opens the dialog with its empty-list view shown.
     */
    @Test
    public void searchErrors() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View root = screen.findViewById(R.id.frame_container_nd);
        click(root, R.id.btn_specific_list);
        assertEquals("Check the field !!", ShadowToast.getTextOfLatestToast());

        type(root, R.id.et_subscriber_list_search, "Nobody");
        click(root, R.id.btn_specific_list);
        View dialog = list(screen);
        waitFor("the empty list", () -> dialog.findViewById(R.id.Tv_EmptyList).getVisibility() == View.VISIBLE);
    }

    /**
     * Both export buttons must leave files named SubscriberList ending in .pdf and .xls in the app
     * path, and an ACTION_VIEW intent must have been started to open an export.
     */
    @Test
    public void theListExportsToPdfAndExcel() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        click(screen.findViewById(R.id.frame_container_nd), R.id.btn_all_list);
        View dialog = list(screen);
        waitFor("the list", () -> visibleTexts(dialog).contains("Arun Kumar"));
        SubscriberSteps.freshFileProvider();
        File dir = new File(FileUtils.getAppPath(screen));
        click(dialog, R.id.btn_pdf);
        click(dialog, R.id.btn_subexcel);
        String[] files = dir.list((d, name) -> name.startsWith("SubscriberList"));
        assertTrue(java.util.Arrays.stream(files).anyMatch(name -> name.endsWith(".pdf")));
        assertTrue(java.util.Arrays.stream(files).anyMatch(name -> name.endsWith(".xls")));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
    }

    /**
     * With the "is_chat" flag, the message menu item starts the report activity, whose WebView
     * must load the message page URL for operator 101.
     */
    @Test
    public void theMessageItemOpensTheOperatorsMessagePage() throws Exception {
        loggedIn(101, "is_chat");
        NavigationActivity screen = screen(5);
        shadowOf(screen).clickMenuItem(R.id.menu_message1);
        DynamicReportActivity messages = follow(screen, DynamicReportActivity.class);
        WebView web = messages.findViewById(R.id.webmessage);
        waitFor("the page", () -> "http://chat.example/lco/101".equals(shadowOf(web).getLastLoadedUrl()));
    }

    /**
     * Operator 102 has no message page, so the activity is opened straight from an intent and must
     * show a dialog saying so.
     */
    @Test
    public void anOperatorWithoutAMessagePageIsTold() throws Exception {
        loggedIn(102, "is_chat");
        DynamicReportActivity messages = Session.open(DynamicReportActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DynamicReportActivity.class));
        waitFor("the notice", () -> latestDialogTexts().contains("NO MESSAGE PAGE AVAILABLE"));
    }

    /**
     * Opening the screen must request the consolidated sub-operator report. The bookmark menu item
     * must then show a NotificationCountDialog under the same "Subscriber List" tag the lists use.
     * It lists one operator with Notification(2) and leaves out another. Tapping the notification
     * button opens a history dialog whose report request carries retailer_id 102.
     */
    @Test
    public void todaysSubLcoRechargesLeadToTheirReport() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        waitForReplies();
        assertNotNull(backend.last("/RSMS/lcogetconsolidate_report_sublco_5_3_1.do"));
        shadowOf(screen).clickMenuItem(R.id.menu_current_bookmark);
        DialogFragment counts = SubscriberSteps.dialog(screen, "Subscriber List");
        assertTrue(counts instanceof NotificationCountDialog);
        View countView = counts.getDialog().getWindow().getDecorView();
        waitFor("the rows", () -> visibleTexts(countView).contains("Riverside Vision"));
        assertTrue(visibleTexts(countView).contains("Notification(2)"));
        assertFalse(visibleTexts(countView).contains("Hilltop Cables"));

        countView.findViewById(R.id.Notification_btn).performClick();
        DialogFragment report = SubscriberSteps.dialog(screen, "NotificationList List");
        assertTrue(report instanceof LcoRechageHistoryDialog);
        View reportView = report.getDialog().getWindow().getDecorView();
        waitFor("the report", () -> visibleTexts(reportView).contains("Lata Menon"));
        assertTrue(visibleTexts(reportView).stream().anyMatch(text -> text.endsWith("370.0")));
        assertEquals("102", backend.last("/RSMS/sublcogetrecharge_report_by_date.do").fields.get("retailer_id"));
    }

    @Test
    public void withNoRechargesTodayThereIsNoNotification() throws Exception {
        loggedIn(101);
        // Removing every row with days_ago 0 before the screen opens leaves no recharges for
        // today. The bookmark then only toasts that there is no notification.
        backend.table("sublco_recharges").removeIf(row -> row.get("days_ago").getAsInt() == 0);
        NavigationActivity screen = screen(5);
        waitForReplies();
        assertNotNull(backend.last("/RSMS/lcogetconsolidate_report_sublco_5_3_1.do"));
        shadowOf(screen).clickMenuItem(R.id.menu_current_bookmark);
        assertEquals("NO NOTIFICATION AVIALABLE", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the login editor on the row, types a password, taps passtv and accepts. The row must
     * then show the new password and hide its edit area, and the stored subscriber must have the
     * password with portal_lock true.
     */
    @Test
    public void aRowSetsTheSubscribersPortalLogin() throws Exception {
        loggedIn(101);
        View row = searched(screen(5), "8000100010003", "Joseph Das");
        click(row, R.id.status);
        type(row, R.id.usertv, "joseph42");
        click(row, R.id.passtv);
        click(row, R.id.Okbtn);
        waitFor("the new password", () -> visibleTexts(row).contains("PASSWORD :joseph42"));
        assertEquals(View.GONE, row.findViewById(R.id.Edit_login).getVisibility());
        JsonObject joseph = backend.find("subscribers", "id", 5003);
        assertEquals("joseph42", joseph.get("portal_password").getAsString());
        assertTrue(joseph.get("portal_lock").getAsBoolean());
    }

    /**
     * With portal_lock already true and passtv left untouched, saving a new password must leave
     * the lock true.
     */
    @Test
    public void aNewPasswordKeepsTheLoginsSwitch() throws Exception {
        loggedIn(101);
        backend.find("subscribers", "id", 5003).addProperty("portal_lock", true);
        View row = searched(screen(5), "8000100010003", "Joseph Das");
        click(row, R.id.status);
        type(row, R.id.usertv, "joseph42");
        click(row, R.id.Okbtn);
        waitFor("the new password", () -> visibleTexts(row).contains("PASSWORD :joseph42"));
        assertTrue(backend.find("subscribers", "id", 5003).get("portal_lock").getAsBoolean());
    }

    /**
     * An empty password is refused with a toast, and the portal request must never be sent.
     */
    @Test
    public void thePortalLoginNeedsAPassword() throws Exception {
        loggedIn(101);
        View row = searched(screen(5), "8000100010003", "Joseph Das");
        click(row, R.id.status);
        type(row, R.id.usertv, "");
        click(row, R.id.Okbtn);
        assertEquals("PLEASE ENTER PASSWORD", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/lco_edit_sub_portal_active.do"));
    }

    /**
     * Sums amount and customer_amount over all recharges of the subscriber's cards. The total view
     * must end with two spaces and Java's text for the double: recharges of 200.0 and 150.0 would
     * give "  350.0". The first opening sends an empty from_date, and the report button must then
     * write a PDF starting with "Subscriber Bill Details".
     */
    @Test
    public void aRowShowsTheSubscribersRechargeHistory() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View history = history(screen, searched(screen, "8000100010001", "Arun Kumar"));
        double total = 0, customer = 0;
        for (JsonObject recharge : recharges(5001)) {
            total += recharge.get("amount").getAsDouble();
            customer += recharge.get("customer_amount").getAsDouble();
        }
        String totalText = "  " + total;
        waitFor("the recharges", () -> ((TextView) history.findViewById(R.id.totalamount)).getText().toString().endsWith(totalText));
        String packages = recharges(5001).get(0).get("packagename").getAsString();
        waitFor("the card's products", () -> visibleTexts(history).contains(packages));
        assertTrue(visibleTexts(history).contains("\u20B9 " + customer));
        assertEquals("", backend.last("/RSMS/lcogetsubscriberwiserechargereport.do").fields.get("from_date"));

        click(history, R.id.historylistReport);
        String[] files = new File(FileUtils.getAppPath(screen)).list((d, name) -> name.startsWith("Subscriber Bill Details"));
        assertTrue(java.util.Arrays.stream(files).anyMatch(name -> name.endsWith(".pdf")));
    }

    @Test
    public void aRangeWithoutRechargesHasNoHistory() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View history = history(screen, searched(screen, "8000100010001", "Arun Kumar"));
        waitForReplies();
        // The first ten characters of transaction_date are parsed as an ISO date to find the
        // earliest recharge. The range typed next ends 10 days before that recharge, so it can
        // hold none.
        LocalDate first = recharges(5001).stream()
                .map(recharge -> LocalDate.parse(recharge.get("transaction_date").getAsString().substring(0, 10)))
                .min(LocalDate::compareTo).get();
        type(history, R.id.startdatesubscriber, first.minusDays(20).toString());
        type(history, R.id.endadatesubscriber, first.minusDays(10).toString());
        click(history, R.id.get);
        waitForReplies();
        // With no recharges in range, the empty-list view shows, the report button only toasts,
        // and a cleared start date is refused before any request.
        assertEquals(View.VISIBLE, history.findViewById(R.id.Tv_EmptyList).getVisibility());
        click(history, R.id.historylistReport);
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
        type(history, R.id.startdatesubscriber, "");
        click(history, R.id.get);
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedHistoryHasNoReport() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View row = searched(screen, "8000100010001", "Arun Kumar");
        // The route is installed after the search has finished, so only the history request fails.
        // A failed request must leave the report button with nothing to export.
        backend.route("/RSMS/lcogetsubscriberwiserechargereport.do", form -> {
            throw new IllegalStateException("down");
        });
        View history = history(screen, row);
        waitForReplies();
        click(history, R.id.historylistReport);
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Replies are held while the history dialog opens and is left, then released. Draining them
     * must finish without an exception.
     */
    @Test
    public void aHistoryReplyAfterTheDialogIsLeftIsLeftAlone() throws Exception {
        loggedIn(101);
        NavigationActivity screen = screen(5);
        View row = searched(screen, "8000100010001", "Arun Kumar");
        Runnable release = holdReplies(backend);
        history(screen, row);
        leave(SubscriberSteps.dialog(screen, "Title"));
        release.run();
        waitForReplies();
    }

    /** The one row that a search finds, once its replies have landed. */
    private static View searched(NavigationActivity screen, String text, String name) {
        View root = screen.findViewById(R.id.frame_container_nd);
        type(root, R.id.et_subscriber_list_search, text);
        click(root, R.id.btn_specific_list);
        View found = list(screen);
        waitFor("the search", () -> visibleTexts(found).contains(name));
        waitForReplies();
        // The search matched one subscriber, so the first laid-out child of the list is that
        // subscriber's row.
        return ((RecyclerView) found.findViewById(R.id.rv_subscriber_list_dialog)).getChildAt(0);
    }

    /** The row's recharge history, opened as its report button asks. */
    private static View history(NavigationActivity screen, View row) {
        // The report button first asks for confirmation; its text is checked before confirm() taps
        // the positive button. The history dialog is then looked up under the tag "Title".
        click(row, R.id.ReportpdfBtn);
        assertTrue(latestDialogTexts().contains("Do you want to Get Subscriber Recharge History ?"));
        SubscriberSteps.confirm();
        DialogFragment dialog = SubscriberSteps.dialog(screen, "Title");
        assertTrue(dialog instanceof LcoRechageHistoryDialog);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The recharges of the subscriber's cards, as the stand-in keeps them. */
    private List<JsonObject> recharges(int subscriberId) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        // Joins the smartcards rows for the subscriber with card_recharges by card number, so a
        // subscriber with several cards gets all their recharges, in table order.
        for (JsonObject card : backend.where("smartcards", "subscriber_id", subscriberId)) {
            rows.addAll(backend.where("card_recharges", "smartcard", card.get("smartcard").getAsString()));
        }
        return rows;
    }

    private static View list(NavigationActivity screen) {
        // SubscriberSteps.dialog idles the main looper before the lookup, so a dialog just shown
        // by a click is already committed under its tag.
        return SubscriberSteps.dialog(screen, "Subscriber List").getDialog().getWindow().getDecorView();
    }

    private static TableRow row(TableLayout table, String packageName) {
        // Returns the first table row whose visible texts contain the package name, and fails the
        // test with an AssertionError if no row does.
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            if (visibleTexts(row).contains(packageName)) {
                return (TableRow) row;
            }
        }
        throw new AssertionError("no row for " + packageName);
    }
}
