/*
 * Drives NavigationActivity and the login screen under Robolectric against a Backend that is reset
 * before each test. Each test first writes login preferences through loggedIn, then opens a screen
 * by its BALANCETITLE and checks what it shows or starts. Routing is checked in two halves: each
 * tile must start NavigationActivity with its number, and each number must show a given fragment
 * or start a given activity. Other tests cover flag-gated tiles, log-out by back or menu, and the
 * login notice, including a notice whose screen is gone before its reply fails.
 */
package com.melvaria.rlcopro.activities;

import static com.melvaria.rlcopro.Screens.dropCalls;
import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.navigation;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.fragment.AboutFragment;
import com.melvaria.rlcopro.fragment.AreaWiseSubscriberFragment;
import com.melvaria.rlcopro.fragment.DashBoardFragment;
import com.melvaria.rlcopro.fragment.ExpirySmartcardFragment;
import com.melvaria.rlcopro.fragment.ForceTuningFragment;
import com.melvaria.rlcopro.fragment.LcoDiscountFragment;
import com.melvaria.rlcopro.fragment.LocalChannelPayment;
import com.melvaria.rlcopro.fragment.MsoFragment;
import com.melvaria.rlcopro.fragment.OperaterBalanceSheetFragment;
import com.melvaria.rlcopro.fragment.OperatorAccountsFragment;
import com.melvaria.rlcopro.fragment.ProfileInformationFragment;
import com.melvaria.rlcopro.fragment.RecurringFragment;
import com.melvaria.rlcopro.fragment.RegisterFragment;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.fragment.SubscriberListFragment;
import com.melvaria.rlcopro.model.LoginJsonResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Backend;
import standin.LicenceServer;

/** The home screen and NavigationActivity's routing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * These are the boolean preference keys loggedIn sets to true; passing all of them makes every
     * flag-gated tile visible, so each one can be clicked.
     */
    private static final String[] ALL_FLAGS = {"ismso", "onlinepay", "isbulk", "isrecurring",
            "is_onlineregiustre", "is_local", "is_collection", "is_livetv", "isdiscount", "is_dashboard"};

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Session.backend first waits for calls a previous test left running and drops their
        // queued callbacks, then resets the records, so every test starts from the seed data.
        backend = Session.backend();
    }

    @Test
    public void homeShowsTheOperatorAndItsBalances() throws Exception {
        loggedIn(101);
        NavigationActivity home = screen(0);
        TextView balance = home.findViewById(R.id.Tv_Balancesheet_Operator_Balance);
        // The balance is filled by an asynchronous reply, so waitFor runs the main looper until it
        // appears; the other two amounts are asserted without waiting, so they must already be
        // shown by then.
        waitFor("the balance", () -> balance.getText().toString().contains("25000.00"));
        assertTrue(((TextView) home.findViewById(R.id.Tv_homeheader)).getText().toString().endsWith("Lakeside Cable Network"));
        assertTrue(((TextView) home.findViewById(R.id.mcurrentbalance)).getText().toString().contains("30000.00"));
        assertTrue(((TextView) home.findViewById(R.id.Tv_rechamount)).getText().toString().contains("1200.00"));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        loggedIn(101, ALL_FLAGS);
        Map<Integer, Integer> tiles = new LinkedHashMap<>();
        // Each pair is a tile's view id and the BALANCETITLE its click must put in the started
        // intent; 10, 18, 21 to 23 and 29 to 31 have no tile here.
        int[][] pairs = {{R.id.ll_profile, 1}, {R.id.ll_dashboard, 2}, {R.id.ll_expiry, 3},
                {R.id.ll_NewSubscriber, 4}, {R.id.ll_subscriber, 5}, {R.id.ll_LcoOperation, 6},
                {R.id.ll_Lcoreport, 7}, {R.id.ll_recurring, 8}, {R.id.ll_Areawisesubscriber, 9},
                {R.id.ll_Mastersetting, 11}, {R.id.ll_Packagelist, 12}, {R.id.ll_Recharge, 13},
                {R.id.ll_Sublco, 14}, {R.id.ll_about, 15}, {R.id.online_recharge, 16},
                {R.id.bulk_recharge, 17}, {R.id.dreport, 19}, {R.id.dynamic_report, 20},
                {R.id.online_register, 24}, {R.id.lcodiscount, 25}, {R.id.ll_collection, 26},
                {R.id.ll_localrecharge, 27}, {R.id.ll_live, 28}, {R.id.Tv_accounts, 32}};
        NavigationActivity home = screen(0);
        for (int[] pair : pairs) {
            // getNextStartedActivity removes the intent it returns, so each click's intent is
            // checked on its own and does not leak into the next pass.
            home.findViewById(pair[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("tile " + pair[1], pair[1], next.getIntExtra("BALANCETITLE", -1));
        }

        // This map gives the expected target for each number; 10 is routed even though no tile
        // above sends it, and 32 is left out here and checked in the last test.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(1, ProfileInformationFragment.class);
        screens.put(2, DashBoardFragment.class);
        screens.put(3, ExpirySmartcardFragment.class);
        screens.put(4, NewSubscriberCreation.class);
        screens.put(5, SubscriberListFragment.class);
        screens.put(6, ForceTuningFragment.class);
        screens.put(7, ReportFragment.class);
        screens.put(8, RecurringFragment.class);
        screens.put(9, AreaWiseSubscriberFragment.class);
        screens.put(10, OperatorAccountsFragment.class);
        screens.put(11, MasterSettings.class);
        screens.put(12, PackageListActivity.class);
        screens.put(13, MsoFragment.class);
        screens.put(14, SublcoCreationActivity.class);
        screens.put(15, AboutFragment.class);
        screens.put(16, AggreActivity.class);
        screens.put(17, BulkRechargeStatusActivity.class);
        screens.put(19, LcoCommissionActivity.class);
        screens.put(20, ReportsActivity.class);
        screens.put(24, RegisterFragment.class);
        screens.put(25, LcoDiscountFragment.class);
        screens.put(26, PartialCollection.class);
        screens.put(27, LocalChannelPayment.class);
        screens.put(28, LiveTvActivity.class);
        for (Map.Entry<Integer, Class<?>> entry : screens.entrySet()) {
            // Only create and start run, so a route must place its fragment or start its activity
            // by then.
            NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class,
                    navigation(entry.getKey())).create().start().get();
            Fragment shown = navigation.getSupportFragmentManager().findFragmentById(R.id.frame_container_nd);
            Intent started = shadowOf(navigation).getNextStartedActivity();
            // A shown fragment wins over a started intent, and "nothing" makes a missing route
            // fail with a readable name. For example, 15 yields AboutFragment from the container,
            // while 16 shows no fragment and yields AggreActivity from the intent.
            String opened = shown != null ? shown.getClass().getName()
                    : started != null ? started.getComponent().getClassName() : "nothing";
            assertEquals("BALANCETITLE " + entry.getKey(), entry.getValue().getName(), opened);
        }
    }

    @Test
    public void tilesFollowTheLoginFlags() throws Exception {
        loggedIn(101);
        NavigationActivity plain = screen(0);
        for (int card : new int[]{R.id.RechargeCardview, R.id.Cv_recharge, R.id.bulkrecharge,
                R.id.recurringcardview, R.id.online_register, R.id.mlocalcview, R.id.mbillcard,
                R.id.mlivetv, R.id.lcodiscount, R.id.ll_dashboard}) {
            assertEquals(View.GONE, plain.findViewById(card).getVisibility());
        }
        assertEquals(View.VISIBLE, plain.findViewById(R.id.ll_subscriber).getVisibility());

        // loggedIn never clears earlier keys; it only adds these two flags. A fresh home screen
        // then shows the bulk and live-TV cards, and Cv_recharge stays GONE because neither flag
        // shows it.
        loggedIn(101, "isbulk", "is_livetv");
        NavigationActivity flagged = screen(0);
        assertEquals(View.VISIBLE, flagged.findViewById(R.id.bulkrecharge).getVisibility());
        assertEquals(View.VISIBLE, flagged.findViewById(R.id.mlivetv).getVisibility());
        assertEquals(View.GONE, flagged.findViewById(R.id.Cv_recharge).getVisibility());
    }

    @Test
    public void backReturnsHomeAndBackOnHomeLogsOut() throws Exception {
        loggedIn(101);
        // The first back press swaps screen 15 for the balance-sheet fragment; idle lets that
        // fragment transaction run.
        NavigationActivity navigation = screen(15);
        navigation.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(navigation.getSupportFragmentManager().findFragmentById(R.id.frame_container_nd)
                instanceof OperaterBalanceSheetFragment);

        // A second back press on home asks for confirmation instead of leaving, and the positive
        // button logs out and finishes the activity.
        navigation.onBackPressed();
        assertTrue(latestDialogTexts().contains("Do you want to log out ?"));
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertLoggedOut();
        assertTrue(navigation.isFinishing());
    }

    @Test
    public void menuLogOutEndsTheSession() throws Exception {
        loggedIn(101);
        NavigationActivity navigation = screen(0);
        navigation.onOptionsItemSelected(new RoboMenuItem(R.id.menu_log_out));
        assertLoggedOut();
    }

    /**
     * androidId is read with a default of "", so a cleared value fails against Session.ANDROID_ID;
     * log-out must keep the device id but drop the operator and password.
     */
    private static void assertLoggedOut() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertFalse(prefs.contains("operatorId"));
        assertFalse(prefs.contains("passWord"));
        assertEquals(Session.ANDROID_ID, prefs.getString("androidId", ""));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginNoticeLoadsFromTheBackendAndLeadsHome() throws Exception {
        LicenceServer.start();
        loggedIn(101);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        NotificationDialog notice = showNotice(login);
        WebView web = notice.getView().findViewById(R.id.webfirst);
        // The notice's WebView is filled from a backend reply, so the test polls the shadow's last
        // loadDataWithBaseURL call and then checks the HTML it passed.
        waitFor("the notice", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Scheduled maintenance"));

        notice.getView().findViewById(R.id.okay).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // Operator 101 here comes from the JSON built in showNotice, so it proves the okay button
        // forwards that same reply as the loginResponse extra.
        assertEquals(101, ((LoginJsonResponse) next.getParcelableExtra("loginResponse")).getOperatorId().intValue());
    }

    @Test
    public void aFailedNoticeAfterTheLoginScreenIsGoneIsLeftAlone() throws Exception {
        LicenceServer.start();
        loggedIn(101);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // The order matters. Setup's own requests finish first, and holdReplies then occupies the
        // backend's one thread, so the notice's request waits. Next the screen is destroyed and
        // dropCalls cancels that request, and release lets the failure land after the dialog's
        // screen is gone. The test passes if nothing throws.
        waitForReplies();
        Runnable release = holdReplies(backend);
        showNotice(login.get());
        login.pause().stop().destroy();
        dropCalls();
        release.run();
        waitForReplies();
    }

    /** Shows the notice of Lakeside Cable Network's login over the login screen, as a login does. */
    private static NotificationDialog showNotice(LoginActivity login) {
        LoginJsonResponse response = new Gson().fromJson(
                "{\"status\":1,\"operator_id\":101,\"operator_name\":\"Lakeside Cable Network\",\"balance\":25000.0}",
                LoginJsonResponse.class);
        NotificationDialog notice = NotificationDialog.newInstance(response);
        // setStyle must come before show to affect the dialog; idle then runs the show transaction
        // so getView is non-null on return.
        notice.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        notice.show(login.getSupportFragmentManager(), "notification");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return notice;
    }

    @Test
    public void profileAboutAndOperatorListShowTheirContent() throws Exception {
        loggedIn(101, "ismso");
        LoginJsonResponse response = new Gson().fromJson(
                "{\"status\":1,\"operator_id\":101,\"operator_name\":\"Lakeside Cable Network\",\"balance\":25000.0,\"is_mso\":true}",
                LoginJsonResponse.class);
        // The profile screen gets the login reply as an extra, and its shown texts must include
        // the operator name that reply carries.
        NavigationActivity profile = open(NavigationActivity.class, navigation(1).putExtra("loginResponse", response));
        assertTrue(visibleTexts(profile.findViewById(R.id.frame_container_nd)).contains("Lakeside Cable Network"));

        NavigationActivity about = screen(15);
        // The about screen is compared against the string resource itself, so rewording that text
        // does not break the test.
        assertTrue(visibleTexts(about.findViewById(R.id.frame_container_nd))
                .contains(about.getString(R.string.about_text)));

        NavigationActivity operators = screen(32);
        // Screen 32 loads operators asynchronously; the test waits for one seeded name, then reads
        // a second from the same list without waiting.
        waitFor("the operators", () -> visibleTexts(operators.findViewById(R.id.frame_container_nd))
                .stream().anyMatch(text -> text.contains("Hilltop Cables")));
        List<String> texts = visibleTexts(operators.findViewById(R.id.frame_container_nd));
        assertTrue(texts.stream().anyMatch(text -> text.contains("Riverside Vision")));
    }
}
