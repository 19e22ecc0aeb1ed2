/*
 * Carries a confirmation summary parsed by Gson. It holds old and new expiry dates as strings, a
 * day count, a channel name and price, an amount, balances before and after, and a status flag.
 * Fields are declared among their accessors, which only read and write them. The money values are
 * boxed Doubles that stay null when their key is absent, while days (int) and lco_amount_status
 * (boolean) fall back to 0 and false.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Getlocalconfirmationdata {
    @Expose
    @SerializedName("old_expiry_date")
    private String mOldexpirydate;

    public String getmChannelname() {
        return mChannelname;
    }

    public void setmChannelname(String mChannelname) {
        this.mChannelname = mChannelname;
    }

    public Double getmChannelPrice() {
        return mChannelPrice;
    }

    public void setmChannelPrice(Double mChannelPrice) {
        this.mChannelPrice = mChannelPrice;
    }

    @Expose
    @SerializedName("days")
    private int mdays;

    public int getMdays() {
        return mdays;
    }

    public void setMdays(int mdays) {
        this.mdays = mdays;
    }

    @Expose
    @SerializedName("channel_name")
    private String mChannelname;



    @Expose
    @SerializedName("channel_price")
    private Double mChannelPrice;

    public boolean ismStatus() {
        return mStatus;
    }

    public void setmStatus(boolean mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Filled from lco_amount_status and read through ismStatus(); an absent key leaves it false.
     */
    @Expose
    @SerializedName("lco_amount_status")
    private boolean mStatus;

    public String getmOldexpirydate() {
        return mOldexpirydate;
    }

    public void setmOldexpirydate(String mOldexpirydate) {
        this.mOldexpirydate = mOldexpirydate;
    }

    @Expose
    @SerializedName("new_expiry_date")
    private String mnewExpirydate;

    public String getMnewExpirydate() {
        return mnewExpirydate;
    }

    public void setMnewExpirydate(String mnewExpirydate) {
        this.mnewExpirydate = mnewExpirydate;
    }

    /**
     * The key "Amount" is capitalised, and Gson matches it case-sensitively, so a payload key
     * "amount" would leave this null.
     */
    @Expose
    @SerializedName("Amount")
    private Double mAmount;

    public Double getmAmount() {
        return mAmount;
    }

    public void setmAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    @Expose
    @SerializedName("lco_balance")
    private Double mlcobalance;

    public Double getMlcobalance() {
        return mlcobalance;
    }

    public void setMlcobalance(Double mlcobalance) {
        this.mlcobalance = mlcobalance;
    }


    /**
     * Taken as the payload sends it; nothing here derives it from mlcobalance and mAmount or
     * checks it against them.
     */
    @Expose
    @SerializedName("new_balance")
    private Double mnewBalance;

    public Double getMnewBalance() {
        return mnewBalance;
    }

    public void setMnewBalance(Double mnewBalance) {
        this.mnewBalance = mnewBalance;
    }
}
