/*
 * Tests the Razorpay wallet top-up for operator 102, opened from screen 16, with each test
 * starting once the balance shows 8000.0 and replies are drained. A payment goes through the
 * amount field, the terms box, the pay button and a confirmation. The backend then creates an
 * order and the screen starts Razorpay's checkout. The checkout cannot finish here, so the test
 * calls onPaymentError directly and checks what the screen reports to the backend and what it
 * starts next.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.latestDialogTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.WalletScreens.answer;
import static com.melvaria.rlcopro.jobs.WalletScreens.click;
import static com.melvaria.rlcopro.jobs.WalletScreens.text;
import static com.melvaria.rlcopro.jobs.WalletScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.RazorPayActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Online Recharge with Razorpay: the wallet top-up through Razorpay's checkout (RazorPayActivity). */
@RunWith(RobolectricTestRunner.class)
public class RazorPayActivityTest {

    private Backend backend;
    private RazorPayActivity razorPay;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(102);
        razorPay = open(RazorPayActivity.class, shadowOf(screen(16)).getNextStartedActivity());
        // Waiting on the exact balance text keeps tests from typing before the screen's first load
        // lands.
        waitFor("the balance", () -> text(razorPay.findViewById(R.id.Tv_Operbalance)).equals("   ₹ 8000.0"));
        waitForReplies();
    }

    @Test
    public void aCancelledCheckoutIsLoggedAsFailedAndShown() throws Exception {
        type(razorPay.findViewById(R.id.et_online_amount), "500");
        click(razorPay.findViewById(R.id.CB_terms));
        click(razorPay.findViewById(R.id.btn_allonline_list));
        answer(true);
        waitFor("the order", () -> backend.find("online_payments", "order_id", "order_RZP1004") != null);
        JsonObject order = backend.find("online_payments", "order_id", "order_RZP1004");
        assertEquals(500.0, order.get("amount").getAsDouble(), 0);
        waitFor("the checkout", () -> shadowOf(razorPay).peekNextStartedActivity() != null);
        // Razorpay's checkout takes the confirmed amount in paise.
        String options = shadowOf(razorPay).getNextStartedActivity().getStringExtra("OPTIONS");
        // 500 rupees become 50000 paise, given as a string in the options JSON.
        assertEquals("50000", new JSONObject(options).getString("amount"));

        // Razorpay's servers are not here: the checkout's answer comes through its callback.
        razorPay.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData());
        waitFor("the logged result", () -> latestDialogTexts().contains("TRANSACTION FAILED"));
        // The failure is reported with the order id as rsms_order_id. The order row turns failed,
        // with Razorpay's message as its remarks, and the balance stays 8000.0.
        assertEquals("order_RZP1004", backend.last("/RSMS/order_received_after_payment.do").fields.get("rsms_order_id"));
        assertEquals("failed", order.get("status").getAsString());
        assertEquals("Payment cancelled by user", order.get("remarks").getAsString());
        assertEquals(8000.0, backend.find("operators", "operator_id", 102).get("balance").getAsDouble(), 0);
        // After the failure the screen starts another activity with 16 as BALANCETITLE.
        assertEquals(16, shadowOf(razorPay).getNextStartedActivity().getIntExtra("BALANCETITLE", 0));
    }

    @Test
    public void theTermsAndTheAmountAreCheckedByTheScreenAndTheOrder() {
        // The pay button stays disabled until the terms box is ticked.
        assertFalse(razorPay.findViewById(R.id.btn_allonline_list).isEnabled());
        click(razorPay.findViewById(R.id.CB_terms));
        assertTrue(razorPay.findViewById(R.id.btn_allonline_list).isEnabled());
        click(razorPay.findViewById(R.id.btn_allonline_list));
        // An empty amount is refused by a toast before any confirmation is shown.
        assertEquals("PLEASE ENTER AMOUNT", ShadowToast.getTextOfLatestToast());
        type(razorPay.findViewById(R.id.et_online_amount), "50");
        click(razorPay.findViewById(R.id.btn_allonline_list));
        answer(true);
        // 50 passes the screen's own check, but after confirmation it is refused with a minimum of
        // 100.0, and no order is created.
        waitFor("the refusal", () -> "PLEASE ENTER AMOUNT ABOVE 100.0".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.find("online_payments", "order_id", "order_RZP1004"));
    }
}
