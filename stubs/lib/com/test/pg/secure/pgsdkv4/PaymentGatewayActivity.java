// Stand-in for the pgsdkv4 payment-gateway SDK's payment screen. Billing: it takes no payment and
// shows nothing; it finishes at once with RESULT_OK and a PGConstants.PAYMENT_RESPONSE that says
// the payment did not succeed:
//   {"order_id":<order_id sent>,"amount":<amount sent>,"currency":<currency sent>,
//    "response_code":1000,"response_message":"Transaction failed"}
// Only a test may ask for another answer, through setResultForTest; the app never calls it.
// Needs a manifest entry: <activity android:name="com.test.pg.secure.pgsdkv4.PaymentGatewayActivity"
//   android:exported="false" android:theme="@android:style/Theme.NoDisplay"/>
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentGatewayActivity extends Activity {

    /** response_code of the unpaid answer (non-zero: not paid). */
    public static final int UNPAID_RESPONSE_CODE = 1000;
    public static final String UNPAID_RESPONSE_MESSAGE = "Transaction failed";

    private static volatile boolean testResultSet;
    private static volatile int testResultCode;
    private static volatile String testPaymentResponse;

    /**
     * For tests only (the app never calls it): from now on the screen finishes with resultCode and,
     * if paymentResponse is not null, that text as PGConstants.PAYMENT_RESPONSE. Undo with
     * clearResultForTest().
     */
    public static void setResultForTest(int resultCode, String paymentResponse) {
        testResultCode = resultCode;
        testPaymentResponse = paymentResponse;
        testResultSet = true;
    }

    /** For tests only: back to the unpaid answer. */
    public static void clearResultForTest() {
        testResultSet = false;
        testPaymentResponse = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (testResultSet) {
            if (testPaymentResponse != null) {
                result.putExtra(PGConstants.PAYMENT_RESPONSE, testPaymentResponse);
            }
            setResult(testResultCode, result);
        } else {
            result.putExtra(PGConstants.PAYMENT_RESPONSE, unpaidResponse(getIntent()));
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /** The gateway's answer for a payment that did not go through, echoing the order sent. */
    static String unpaidResponse(Intent request) {
        try {
            JSONObject response = new JSONObject();
            response.put("order_id", text(request.getStringExtra("order_id")));
            response.put("amount", amount(request.getStringExtra("amount")));
            response.put("currency", text(request.getStringExtra("currency")));
            response.put("response_code", UNPAID_RESPONSE_CODE);
            response.put("response_message", UNPAID_RESPONSE_MESSAGE);
            return response.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static double amount(String value) {
        try {
            return value == null ? 0.0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
