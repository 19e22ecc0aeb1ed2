/*
 * Maps one record from JSON with customer name, package name, smartcard, expiry date, day count,
 * refund amount and a date. The day count and refund are boxed, so a missing key yields null
 * rather than 0.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorCancelSubscription {
    @Expose
    @SerializedName("customer_name")
    private String mCustomerName;

    @Expose
    @SerializedName("package_name")
    private String mPackageName;

    @Expose
    @SerializedName("smartcard")
    private String mSmartCard;

    @Expose
    @SerializedName("expiry_date")
    private String mExpiryDate;

    /**
     * This field is an Integer, so a non-integral value under "no_of_days" makes Gson's parse
     * fail.
     */
    @Expose
    @SerializedName("no_of_days")
    private Integer mDays;

    /**
     * The key is spelled "refund_amout", and Gson binds only that exact spelling. A reply keyed
     * "refund_amount" would leave this field null.
     */
    @Expose
    @SerializedName("refund_amout")
    private Double mRefundAmount;

    /**
     * Despite the field and accessor names, this holds the value of the "transaction_date" key.
     */
    @Expose
    @SerializedName("transaction_date")
    private String mTransactionType;

    public String getmCustomerName() {
        return mCustomerName;
    }

    public void setmCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public String getmPackageName() {
        return mPackageName;
    }

    public void setmPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getmSmartCard() {
        return mSmartCard;
    }

    public void setmSmartCard(String mSmartCard) {
        this.mSmartCard = mSmartCard;
    }

    public String getmExpiryDate() {
        return mExpiryDate;
    }

    public void setmExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public Integer getmDays() {
        return mDays;
    }

    public void setmDays(Integer mDays) {
        this.mDays = mDays;
    }

    public Double getmRefundAmount() {
        return mRefundAmount;
    }

    public void setmRefundAmount(Double mRefundAmount) {
        this.mRefundAmount = mRefundAmount;
    }

    public String getmTransactionType() {
        return mTransactionType;
    }

    public void setmTransactionType(String mTransactionType) {
        this.mTransactionType = mTransactionType;
    }
}
