package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One online payment of the LCO (LcoRechargeHistory.do). SubscriberRechargeHistory reads the same
 * body, so the keys they share are the same.
 */
public class OperatorOnlineHistory {

    /**
     * 1 shows the retry/refresh button of the row. The adapter unboxes it, so the reply must carry
     * "razorpay_refresh".
     */
    @Expose
    @SerializedName("razorpay_refresh")
    private Integer razorpay_refresh;

    @Expose
    @SerializedName("transaction_date")
    private String transactiondate;

    @Expose
    @SerializedName("remarks")
    private String remarks;

    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("transaction_id")
    private String transactionid;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    public Integer getRazorpay_refresh() {
        return razorpay_refresh;
    }

    public String getTransactiondate() {
        return transactiondate;
    }

    public String getRemarks() {
        return remarks;
    }

    public Double getAmount() {
        return amount;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getOrderId() {
        return orderId;
    }
}
