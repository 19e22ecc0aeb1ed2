/*
 * Drives the local-channel payment screen, opened as tile 27, under Robolectric against the
 * backend from Session, and checks both what the screens show and what the backend stores. Each
 * test calls open() to reach the channel list and choose() to select a row, then picks a PLAN or
 * DATE charge type and sends. Answering the question that follows adds a LocalRechargeConfirmation
 * under the tag fragment_local, which holds the quote. The helpers share the backend and screen
 * fields, and open() must run before choose() because only open() sets screen.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.latestDialogTexts;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.LocalRechargeConfirmation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import standin.Backend;

/** Local channels (tile 27): LocalChannelPayment and its LocalRechargeConfirmation. */
@RunWith(RobolectricTestRunner.class)
public class LocalChannelPaymentTest {

    /**
     * Used to read seeded records before a test acts, and to reroute or hold its replies.
     */
    private Backend backend;
    /**
     * Set only by open(), so any helper reading it needs open() to have run earlier in the same
     * test.
     */
    private NavigationActivity screen;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
    }

    @Test
    public void aPlanPaysForALocalChannelAndMovesItsExpiry() throws Exception {
        loggedIn(101);
        // The subscription's current expiry is read before paying, so the expected renewal is
        // derived from the seeded value rather than fixed.
        String expiry = backend.find("local_channel_subscriptions", "service_id", 901).get("expiry_date").getAsString();
        // A one-month plan must move the expiry exactly 30 days on; LocalDate rolls the count over
        // month and year ends.
        String renewed = LocalDate.parse(expiry).plusDays(30).toString();
        open();
        Spinner types = screen.findViewById(R.id.loc_spinner_plan);
        // The charge-type spinner offers exactly these two entries, in this order.
        assertEquals(List.of("PLAN", "DATE"), visibleTexts(types));
        choose("Lakeside Local TV");
        pick(types, "PLAN");
        Spinner plans = screen.findViewById(R.id.loc_spinner_month);
        // Pending replies are handled first, then the wait lasts until the plan list's progress
        // bar is GONE, after which the month spinner can be picked from.
        waitForReplies();
        waitFor("the plans", () -> screen.findViewById(R.id.Pb_loc_channellist).getVisibility() == View.GONE);
        pick(plans, "1 MONTH");
        click(screen.findViewById(R.id.btn_loc_send));
        // Only after this question is answered yes is the confirmation fragment added under
        // fragment_local.
        answer(true);
        LocalRechargeConfirmation confirmation = (LocalRechargeConfirmation)
                screen.getSupportFragmentManager().findFragmentByTag("fragment_local");
        // The new expiry text matching marks the quote reply as shown; the other fields are read
        // only after that.
        waitFor("the quote", () -> text(confirmation.getView().findViewById(R.id.lc_newexpirydate)).equals(renewed));
        assertEquals(expiry, text(confirmation.getView().findViewById(R.id.lc_oldexpirydate)));
        assertEquals("354.0", text(confirmation.getView().findViewById(R.id.mso_amount)));
        // 24646.0 is the operator's balance after the 354.0 charge, i.e. 25000 less 354, and the
        // same figure is checked in the backend below.
        assertEquals("24646.0", text(confirmation.getView().findViewById(R.id.lc_new)));
        singleClick(confirmation.getView().findViewById(R.id.Btn_lc_recharge));
        // The success dialog is awaited before the backend is read, so both checks see the
        // finished payment.
        waitFor("the payment", () -> latestDialogTexts().contains("SUCCESS"));
        assertEquals(24646.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0);
        assertEquals(renewed, backend.find("local_channel_subscriptions", "service_id", 901).get("expiry_date").getAsString());
    }

    @Test
    public void aDateMustBePickedAndTheBalanceMustCoverThePlan() throws Exception {
        // Operator 103's balance is too low for the 12-month plan quoted below.
        loggedIn(103, "is_date", "is_plan");
        open();
        choose("Lakeside Local TV");
        pick(screen.findViewById(R.id.loc_spinner_plan), "DATE");
        click(screen.findViewById(R.id.btn_loc_send));
        // Sending DATE without a date sets this error on the end-date field, and no confirmation
        // opens.
        assertEquals("PLEASE SELECT DATE", String.valueOf(((EditText) screen.findViewById(R.id.local_choosingend_date)).getError()));

        pick(screen.findViewById(R.id.loc_spinner_plan), "PLAN");
        Spinner plans = screen.findViewById(R.id.loc_spinner_month);
        waitForReplies();
        waitFor("the plans", () -> screen.findViewById(R.id.Pb_loc_channellist).getVisibility() == View.GONE);
        pick(plans, "12 MONTHS");
        click(screen.findViewById(R.id.btn_loc_send));
        answer(true);
        LocalRechargeConfirmation confirmation = (LocalRechargeConfirmation)
                screen.getSupportFragmentManager().findFragmentByTag("fragment_local");
        // An unaffordable quote shows this text and hides the recharge button, so no payment can
        // be sent from it.
        waitFor("the quote", () -> text(confirmation.getView().findViewById(R.id.lc_Confirmation_Text)).equals("INSUFFICIENT BALANCE !!!"));
        assertEquals(View.GONE, confirmation.getView().findViewById(R.id.Btn_lc_recharge).getVisibility());
    }

    @Test
    public void anEmptyQuoteShowsNoData() throws Exception {
        loggedIn(101);
        // The quote endpoint now replies with an empty list, which the screen turns into the toast
        // awaited below instead of a quote.
        backend.route("/RSMS/recharge_local_channel_calc.do", form -> List.of());
        sendAMonthOfLakeside();
        answer(true);
        waitFor("the quote", () -> "NO DATA AVAILABLE".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aQuoteAfterCancelIsLeftAlone() throws Exception {
        loggedIn(101);
        sendAMonthOfLakeside();
        // Replies are held from here on, so the quote request made by answer(true) stays
        // unanswered until release runs.
        Runnable release = holdReplies(backend);
        answer(true);
        LocalRechargeConfirmation confirmation = (LocalRechargeConfirmation)
                screen.getSupportFragmentManager().findFragmentByTag("fragment_local");
        click(confirmation.getView().findViewById(R.id.btn_lc_cancel));
        assertFalse(confirmation.isAdded());
        // The held quote reply now arrives for a fragment that is no longer added; the test passes
        // only if handling it throws nothing.
        release.run();
        waitForReplies();
    }

    /** A month of Lakeside Local TV asked for, up to the question before the quote. */
    private void sendAMonthOfLakeside() {
        open();
        choose("Lakeside Local TV");
        pick(screen.findViewById(R.id.loc_spinner_plan), "PLAN");
        waitForReplies();
        waitFor("the plans", () -> screen.findViewById(R.id.Pb_loc_channellist).getVisibility() == View.GONE);
        pick(screen.findViewById(R.id.loc_spinner_month), "1 MONTH");
        click(screen.findViewById(R.id.btn_loc_send));
    }

    private void open() {
        screen = screen(27);
        ViewGroup channels = screen.findViewById(R.id.rv_local_dialog);
        // Lakeside Music appearing marks the list as loaded; the remaining replies are then
        // handled so none lands in the middle of a later step.
        waitFor("the local channels", () -> rowWith(channels, "Lakeside Music") != null);
        waitForReplies();
    }

    private void choose(String channel) {
        View row = rowWith(screen.findViewById(R.id.rv_local_dialog), channel);
        // rowWith gives null when no row shows the channel, so a missing channel fails the test
        // here.
        click(row.findViewById(R.id.offer_select));
        // Selecting a channel must make the bottom layout visible before a charge type is picked.
        assertTrue(screen.findViewById(R.id.ll_loc_bottomlayout).getVisibility() == View.VISIBLE);
    }
}
