/*
 * Maps one row of a daily transaction report from JSON: customer, smartcard, transaction type,
 * package, days, transaction and expiry dates, balances before and after, amount and remarks.
 * Every field is a String, including days and the money values, so they arrive exactly as sent.
 * Any arithmetic or comparison needs parsing by the caller.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorDailyReports {
    /**
     * The key is "cutomer_name" as written. Gson matches it exactly, so the field is null if the
     * reply spells it any other way.
     */
    @Expose
    @SerializedName("cutomer_name")
    private String mCustomername;

    @Expose
    @SerializedName("smartcard")
    private String mSmartCard;

    /**
     * Holds the "transaction_type" value, whatever the field name suggests.
     */
    @Expose
    @SerializedName("transaction_type")
    private String mTransactiongroupname;

    @Expose
    @SerializedName("packagename")
    private String packagename;

    @Expose
    @SerializedName("days")
    private String mDays;

    @Expose
    @SerializedName("transaction_date")
    private String mTransactionDate;

    @Expose
    @SerializedName("expirydate")
    private String mExpiryDate;

    /**
     * The before and after balances are separate strings. No relation between them and the amount
     * is computed or checked here.
     */
    @Expose
    @SerializedName("beforebalance")
    private String mBeforeBalance;

    /**
     * Filled from the plain "amount" key. The Lco in the field name is not part of the key.
     */
    @Expose
    @SerializedName("amount")
    private String mLcoamount;

    @Expose
    @SerializedName("afterbalance")
    private String afterbalance;

    @Expose
    @SerializedName("remarks1")
    private String mRemarks;

    public String getmCustomername() {
        return mCustomername;
    }

    public void setmCustomername(String mCustomername) {
        this.mCustomername = mCustomername;
    }

    public String getmSmartCard() {
        return mSmartCard;
    }

    public void setmSmartCard(String mSmartCard) {
        this.mSmartCard = mSmartCard;
    }

    public String getmTransactiongroupname() {
        return mTransactiongroupname;
    }

    public void setmTransactiongroupname(String mTransactiongroupname) {
        this.mTransactiongroupname = mTransactiongroupname;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getmDays() {
        return mDays;
    }

    public void setmDays(String mDays) {
        this.mDays = mDays;
    }

    public String getmTransactionDate() {
        return mTransactionDate;
    }

    public void setmTransactionDate(String mTransactionDate) {
        this.mTransactionDate = mTransactionDate;
    }

    public String getmExpiryDate() {
        return mExpiryDate;
    }

    public void setmExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public String getmBeforeBalance() {
        return mBeforeBalance;
    }

    public void setmBeforeBalance(String mBeforeBalance) {
        this.mBeforeBalance = mBeforeBalance;
    }

    public String getmLcoamount() {
        return mLcoamount;
    }

    public void setmLcoamount(String mLcoamount) {
        this.mLcoamount = mLcoamount;
    }

    public String getAfterbalance() {
        return afterbalance;
    }

    public void setAfterbalance(String afterbalance) {
        this.afterbalance = afterbalance;
    }

    public String getmRemarks() {
        return mRemarks;
    }

    public void setmRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }
}
