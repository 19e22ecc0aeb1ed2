/*
 * Gson fills the three fields from each element's "transaction_date", "packagename" and "amount"
 * keys, and the getters only read them; a missing key leaves its field null, so getAmount() can
 * return null and unboxing it would throw.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge of the LCO's recharge history (LcoRechargeHistory.do, the same body as
 * OperatorOnlineHistory).
 */
public class SubscriberRechargeHistory {

    @Expose
    @SerializedName("transaction_date")
    private String transactiondate;

    @Expose
    @SerializedName("packagename")
    private String packagename;

    @Expose
    @SerializedName("amount")
    private Double amount;

    public String getTransactiondate() {
        return transactiondate;
    }

    public String getPackagename() {
        return packagename;
    }

    public Double getAmount() {
        return amount;
    }
}
