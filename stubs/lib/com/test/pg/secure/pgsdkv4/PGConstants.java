// Stand-in for the pgsdkv4 payment-gateway SDK's PGConstants: the request code the SDK's payment
// screen answers with, and the key of the payment response in the result.
package com.test.pg.secure.pgsdkv4;

public final class PGConstants {

    /** Request code of the payment screen's result (fits the 16 bits that FragmentActivity allows). */
    public static final int REQUEST_CODE = 10999;

    /** Result extra: the payment response, a JSON text (or the text "null" on a transport error). */
    public static final String PAYMENT_RESPONSE = "payment_response";

    private PGConstants() {
    }
}
