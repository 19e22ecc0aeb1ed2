/*
 * Holds a card balance and a count of remaining days, each bound by Gson to the key in its
 * @SerializedName.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSuspendData {
    /**
     * The balance is a primitive double that reads 0.0 when absent. The remaining days field is a
     * boxed Integer that reads null when absent.
     */
    @SerializedName("card_balance")
    @Expose
    private double mCardBalance;
    @SerializedName("remaining_days")
    @Expose
    private Integer mRemainingDays;

    public Integer getmRemainingDays() {
        return mRemainingDays;
    }

    public void setmRemainingDays(Integer mRemainingDays) {
        this.mRemainingDays = mRemainingDays;
    }

    public double getmCardBalance() {
        return mCardBalance;
    }

    public void setmCardBalance(double mCardBalance) {
        this.mCardBalance = mCardBalance;
    }
}
