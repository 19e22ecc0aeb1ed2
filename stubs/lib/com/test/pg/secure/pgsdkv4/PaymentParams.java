// Stand-in for the pgsdkv4 payment-gateway SDK's PaymentParams: holds the payment request's
// fields as they are set, under the gateway's form-field names (api_key, amount, order_id, ...).
package com.test.pg.secure.pgsdkv4;

import java.util.LinkedHashMap;
import java.util.Map;

public class PaymentParams {

    private final Map<String, String> fields = new LinkedHashMap<>();

    /** The fields set so far, by form-field name. */
    Map<String, String> fields() {
        return fields;
    }

    public void setAPiKey(String v) { fields.put("api_key", v); }
    public void setAmount(String v) { fields.put("amount", v); }
    public void setHash(String v) { fields.put("hash", v); }
    public void setOrderId(String v) { fields.put("order_id", v); }
    public void setReturnUrl(String v) { fields.put("return_url", v); }
    public void setEmail(String v) { fields.put("email", v); }
    public void setName(String v) { fields.put("name", v); }
    public void setPhone(String v) { fields.put("phone", v); }
    public void setCurrency(String v) { fields.put("currency", v); }
    public void setCity(String v) { fields.put("city", v); }
    public void setState(String v) { fields.put("state", v); }
    public void setAddressLine1(String v) { fields.put("address_line_1", v); }
    public void setAddressLine2(String v) { fields.put("address_line_2", v); }
    public void setZipCode(String v) { fields.put("zip_code", v); }
    public void setCountry(String v) { fields.put("country", v); }
    public void setMode(String v) { fields.put("mode", v); }
    public void setDescription(String v) { fields.put("description", v); }
    public void setUdf1(String v) { fields.put("udf1", v); }
    public void setUdf2(String v) { fields.put("udf2", v); }
    public void setUdf3(String v) { fields.put("udf3", v); }
    public void setUdf4(String v) { fields.put("udf4", v); }
    public void setUdf5(String v) { fields.put("udf5", v); }
}
