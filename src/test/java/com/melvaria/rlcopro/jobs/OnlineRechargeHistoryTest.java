/*
 * Screen 16 starts a different payment activity for each operator: 101 gets the AgreePay screen
 * and 102 the Razorpay one. Each test opens the online payment history from there through show().
 * show() types a fourteen-day range and waits for the given order's row. The test then taps that
 * row's retry control and confirms. For AgreePay it checks the status request sent to the backend,
 * and for Razorpay the intent that starts a new checkout for the same order.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.WalletScreens.answer;
import static com.melvaria.rlcopro.jobs.WalletScreens.click;
import static com.melvaria.rlcopro.jobs.WalletScreens.rowWith;
import static com.melvaria.rlcopro.jobs.WalletScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.OnlineRechargeOperatorhistory;
import com.melvaria.rlcopro.activities.RazorPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import standin.Backend;

/** The online recharge history of the payment screens: a range, retry (AgreePay), refresh (Razorpay). */
@RunWith(RobolectricTestRunner.class)
public class OnlineRechargeHistoryTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
    }

    @Test
    public void anAgreePayPaymentIsListedAndItsStatusAskedAgain() throws Exception {
        loggedIn(101);
        Activity payment = open(com.melvaria.rlcopro.activities.AggreActivity.class,
                shadowOf(screen(16)).getNextStartedActivity());
        click(payment.findViewById(R.id.m_newpdfdownload));
        OnlineRechargeOperatorhistory history = show(payment, "AGP1002");
        View failed = rowWith(history.findViewById(R.id.rv_online_Reportrecyclerview), "AGP1002");
        String date = backend.find("online_payments", "order_id", "AGP1002").get("transaction_date").getAsString();
        assertTrue(visibleTexts(failed).containsAll(java.util.List.of(date, "₹  2000.0", "Transaction failed")));
        // AGP1001's row hides its resend button, while the failed AGP1002 shows one.
        assertEquals(View.GONE, rowWith(history.findViewById(R.id.rv_online_Reportrecyclerview), "AGP1001")
                .findViewById(R.id.resend_msg).getVisibility());
        click(failed.findViewById(R.id.resend_msg));
        answer(true);
        waitFor("the gateway's status", () -> latestDialogTexts().contains("Transaction failed")
                && backend.last("/RSMS/lco_online_payment_get_status.do") != null);
        // The status request carries the order id as transaction_id.
        assertEquals("AGP1002", backend.last("/RSMS/lco_online_payment_get_status.do").fields.get("transaction_id"));
    }

    @Test
    public void aRazorpayOrderIsRefreshedIntoANewCheckout() throws Exception {
        loggedIn(102);
        Activity payment = open(RazorPayActivity.class, shadowOf(screen(16)).getNextStartedActivity());
        click(payment.findViewById(R.id.newpdfdownload));
        OnlineRechargeOperatorhistory history = show(payment, "RZP2001");
        View pending = rowWith(history.findViewById(R.id.rv_online_Reportrecyclerview), "RZP2001");
        // Razorpay rows use the resends_msg button, an id distinct from the AgreePay rows'
        // resend_msg.
        click(pending.findViewById(R.id.resends_msg));
        answer(true);
        // The retry starts an activity instead of showing a dialog, so the wait is on the
        // history's next started intent.
        waitFor("the order's checkout", () -> shadowOf(history).peekNextStartedActivity() != null);
        Intent retry = shadowOf(history).getNextStartedActivity();
        assertEquals(RazorPayActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals("order_RZP2001", retry.getStringExtra("orderId"));
        assertEquals("rzp_test_standin", retry.getStringExtra("Iv"));
        assertTrue(retry.getBooleanExtra("rstatus", false));
    }

    /** Opens the history from the payment screen and shows the last 14 days, with the order's row. */
    private static OnlineRechargeOperatorhistory show(Activity payment, String order) {
        // The payment screen's click only queued an intent; opening it here creates the history,
        // and waitForReplies lets its first load land before the range is typed.
        OnlineRechargeOperatorhistory history = open(OnlineRechargeOperatorhistory.class,
                shadowOf(payment).getNextStartedActivity());
        waitForReplies();
        type(history.findViewById(R.id.et_online_startdate), LocalDate.now().minusDays(14).toString());
        type(history.findViewById(R.id.et_online_enddate), LocalDate.now().toString());
        // The typed range takes effect only through this button; the wait then needs the list
        // visible with the order's row present.
        click(history.findViewById(R.id.Btn_online_Rechargehistory_Btn));
        ViewGroup rows = history.findViewById(R.id.rv_online_Reportrecyclerview);
        waitFor("the payments", () -> rows.getVisibility() == View.VISIBLE && rowWith(rows, order) != null);
        return history;
    }
}
