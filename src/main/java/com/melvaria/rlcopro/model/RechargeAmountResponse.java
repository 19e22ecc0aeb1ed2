/*
 * Carries a recharge reply decoded by Gson: the recharge amount, new expiry date, old remaining
 * days, new viewable days, and old and new per-day values. The accessors come first and the
 * annotated fields follow; declaration order has no effect on the Gson mapping. Nothing is
 * computed here.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeAmountResponse {
    public String getmExpiryDate() {
        return mExpiryDate;
    }

    public void setmExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public Double getmNewdayperView() {
        return mNewdayperView;
    }

    public void setmNewdayperView(Double mNewdayperView) {
        this.mNewdayperView = mNewdayperView;
    }

    public Double getmOlddayperview() {
        return mOlddayperview;
    }

    public void setmOlddayperview(Double mOlddayperview) {
        this.mOlddayperview = mOlddayperview;
    }

    public Double getmRechargeAmount() {
        return mRechargeAmount;
    }

    public void setmRechargeAmount(Double mRechargeAmount) {
        this.mRechargeAmount = mRechargeAmount;
    }

    public Integer getmNewViewableDays() {
        return mNewViewableDays;
    }

    public void setmNewViewableDays(Integer mNewViewableDays) {
        this.mNewViewableDays = mNewViewableDays;
    }

    public Integer getmOldRemaingDays() {
        return mOldRemaingDays;
    }

    public void setmOldRemaingDays(Integer mOldRemaingDays) {
        this.mOldRemaingDays = mOldRemaingDays;
    }

    /**
     * new_expiry_date arrives as a raw string and is not parsed here.
     */
    @Expose
    @SerializedName("new_expiry_date")
    private String mExpiryDate;
    @Expose
    @SerializedName("new_day_per_view")
    private Double mNewdayperView;
    @Expose
    @SerializedName("old_day_per_view")
    private Double mOlddayperview;
    /**
     * All numbers here are boxed, so any missing key reads null. Unboxing getmRechargeAmount()
     * into a double then throws NullPointerException.
     */
    @Expose
    @SerializedName("recharge_amount")
    private Double mRechargeAmount;
    @Expose
    @SerializedName("new_viewable_days")
    private Integer mNewViewableDays;
    /**
     * The key old_remaining_days maps to a field spelled mOldRemaingDays, and the accessors keep
     * that spelling.
     */
    @Expose
    @SerializedName("old_remaining_days")
    private Integer mOldRemaingDays;

}
