// Stand-in for the pgsdkv4 payment-gateway SDK's PaymentGatewayPaymentInitializer: starts the
// stand-in payment screen (PaymentGatewayActivity) for a result with PGConstants.REQUEST_CODE,
// the request's fields as string extras under their form-field names. Billing: that screen takes
// no payment and answers that the payment did not succeed (see PaymentGatewayActivity).
package com.test.pg.secure.pgsdkv4;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class PaymentGatewayPaymentInitializer {

    private final PaymentParams params;
    private final Activity activity;

    public PaymentGatewayPaymentInitializer(PaymentParams params, Activity activity) {
        this.params = params;
        this.activity = activity;
    }

    public void initiatePaymentProcess() {
        Intent intent = new Intent(activity, PaymentGatewayActivity.class);
        for (Map.Entry<String, String> field : params.fields().entrySet()) {
            intent.putExtra(field.getKey(), field.getValue());
        }
        activity.startActivityForResult(intent, PGConstants.REQUEST_CODE);
    }
}
