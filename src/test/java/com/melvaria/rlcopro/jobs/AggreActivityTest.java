/*
 * Tests the wallet's online recharge screen against the backend and the payment gateway's test
 * result. Each test starts from the navigation screen's tile 16, opens the screen from the intent
 * that tile started, and waits for the balance, the terms dialog and any pending replies. pay()
 * fills and submits the form, catches the gateway request by its request code, runs the gateway
 * activity on that intent, and hands its result code and intent back to the screen. The gateway
 * result set by a test is cleared after each test. The tests then read the logged payment row and
 * the operator's balance from the backend.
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
import static com.melvaria.rlcopro.jobs.WalletScreens.singleClick;
import static com.melvaria.rlcopro.jobs.WalletScreens.text;
import static com.melvaria.rlcopro.jobs.WalletScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.AggreActivity;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Online Recharge with AgreePay: the wallet top-up through the payment gateway (AggreActivity). */
@RunWith(RobolectricTestRunner.class)
public class AggreActivityTest {

    /**
     * Backend whose online_payments and operators tables the tests read after each payment.
     */
    private Backend backend;
    private AggreActivity aggre;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        NavigationActivity navigation = screen(16);
        // The tile only starts an intent; open builds the recharge screen from that started
        // intent.
        aggre = open(AggreActivity.class, shadowOf(navigation).getNextStartedActivity());
        // The text has three leading spaces and the rupee sign; 25000.0 is operator 101's balance,
        // which the tests later expect to stay the same or rise.
        waitFor("the balance", () -> text(aggre.findViewById(R.id.Tv_Operbalance)).equals("   ₹ 25000.0"));
        // Clicks the terms link, checks the dialog's text and dismisses the dialog on every try,
        // so a retry does not leave an earlier dialog open.
        waitFor("the terms", () -> {
            click(aggre.findViewById(R.id.Tv_terms));
            boolean shown = latestDialogTexts().contains(
                    "Online recharges are credited to the LCO wallet once the gateway confirms the payment.");
            ShadowDialog.getLatestDialog().dismiss();
            return shown;
        });
        waitForReplies();
    }

    @After
    public void unpaid() {
        // Clears the gateway result, so a test that sets none (as the unpaid one) does not inherit
        // another test's result.
        PaymentGatewayActivity.clearResultForTest();
    }

    @Test
    public void anUnpaidTopUpIsLoggedAsFailedAndLeavesTheBalance() {
        // No result is set here, so the gateway answers without a payment: one toast, a failed
        // dialog, the order logged as failed for 500, and the balance left at 25000.
        pay("500");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Transaction failed", ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialogTexts().contains("TRANSACTION FAILED"));
        assertEquals("failed", backend.find("online_payments", "order_id", "AGP1004").get("status").getAsString());
        assertEquals(500.0, backend.find("online_payments", "order_id", "AGP1004").get("amount").getAsDouble(), 0);
        assertEquals(25000.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0);
    }

    @Test
    public void aTopUpTheGatewayReportsPaidMovesTheBalance() {
        // The reply echoes the order id and the amount with response_code 0, so the balance should
        // move from 25000 to 25000 + 500 = 25500.
        PaymentGatewayActivity.setResultForTest(Activity.RESULT_OK, "{\"order_id\":\"AGP1004\",\"amount\":500.0,"
                + "\"response_code\":0,\"response_message\":\"Transaction successful\"}");
        pay("500");
        assertEquals("TRANSACTION SUCCESSFULLY COMPLETED", ShadowToast.getTextOfLatestToast());
        assertEquals("success", backend.find("online_payments", "order_id", "AGP1004").get("status").getAsString());
        assertEquals(25500.0, backend.find("operators", "operator_id", 101).get("balance").getAsDouble(), 0);
    }

    @Test
    public void aCancelledPaymentIsLoggedAndOpensThePaymentScreenOnce() {
        // A cancel has no result intent, only the result code.
        PaymentGatewayActivity.setResultForTest(Activity.RESULT_CANCELED, null);
        pay("500");
        assertEquals("response:CANCELLED BY USER",
                backend.find("online_payments", "order_id", "AGP1004").get("remarks").getAsString());
        // Drains every activity the screen started and counts those aimed at the navigation screen
        // with BALANCETITLE 16, the payment tile; exactly one means a cancel reopens that screen
        // once and not twice.
        int payments = 0;
        for (Intent started = shadowOf(aggre).getNextStartedActivity(); started != null;
             started = shadowOf(aggre).getNextStartedActivity()) {
            if (started.getComponent().getClassName().equals(NavigationActivity.class.getName())) {
                assertEquals(16, started.getIntExtra("BALANCETITLE", 0));
                payments++;
            }
        }
        assertEquals(1, payments);
    }

    @Test
    public void theTermsAndTheAmountAreCheckedBeforeAnOrder() {
        // The order button stays disabled until the terms box is ticked.
        assertFalse(aggre.findViewById(R.id.btn_allonline_list).isEnabled());
        click(aggre.findViewById(R.id.CB_terms));
        assertTrue(aggre.findViewById(R.id.btn_allonline_list).isEnabled());
        singleClick(aggre.findViewById(R.id.btn_allonline_list));
        assertEquals("PLEASE ENTER AMOUNT", ShadowToast.getTextOfLatestToast());
        type(aggre.findViewById(R.id.et_online_amount), "50");
        singleClick(aggre.findViewById(R.id.btn_allonline_list));
        // 50 is under the minimum, so the refusal names the limit 100.0.
        assertEquals("PLEASE ENTER AMOUNT ABOVE 100.0", ShadowToast.getTextOfLatestToast());
        // Neither refused try may reach the recharge request endpoint.
        assertNull(backend.last("/RSMS/lco_online_recharge_request.do"));
    }

    /** Types the amount, accepts the terms, confirms, and lets the gateway's screen answer. */
    private void pay(String amount) {
        type(aggre.findViewById(R.id.et_online_amount), amount);
        click(aggre.findViewById(R.id.CB_terms));
        singleClick(aggre.findViewById(R.id.btn_allonline_list));
        // Accepts the confirmation dialog the button opens, which leads to the gateway request.
        answer(true);
        ShadowActivity shadow = shadowOf(aggre);
        // One-slot array, because the lambda below cannot assign a local variable; it keeps the
        // last request it read.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        waitFor("the gateway", () -> {
            request[0] = shadow.getNextStartedActivityForResult();
            // Skips any activity started for a result with another request code and stops at the
            // gateway's.
            return request[0] != null && request[0].requestCode == PGConstants.REQUEST_CODE;
        });
        // setup() runs the gateway's lifecycle, during which it sets the result that the test
        // stored.
        Activity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, request[0].intent).setup().get();
        Intent result = shadowOf(gateway).getResultIntent();
        // Delivers the gateway's result code and intent to the screen, as the system would on
        // return.
        shadow.receiveResult(request[0].intent, shadowOf(gateway).getResultCode(), result);
        // Waits for either outcome, so the callers' assertions read the logged state and not an
        // earlier one.
        waitFor("the logged result", () -> "TRANSACTION SUCCESSFULLY COMPLETED".equals(ShadowToast.getTextOfLatestToast())
                || latestDialogTexts().contains("TRANSACTION FAILED"));
    }
}
