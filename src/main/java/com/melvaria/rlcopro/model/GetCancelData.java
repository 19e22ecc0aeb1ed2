/*
 * Carries the figures a cancellation response returns: LCO balance, refund, MSO and customer
 * amounts, old and new expiry dates, day counts and per-day values. Per-product lines are held in
 * the inner productlist class. Gson fills the fields from the keys in each @SerializedName, and
 * the class performs no calculation. Any relation between old and new values, or between the
 * totals and the product lines, is whatever the response sends.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCancelData {
    /**
     * Primitive double and boolean fields fall back to 0.0 and false when their key is absent or
     * null, which cannot be told apart from a real zero or false. The boxed Integer and Double
     * fields become null instead.
     */
    @SerializedName("lco_balance")
    @Expose
    private double mLcoBalance;
    @SerializedName("new_expiry_date")
    @Expose
    private String mNewExpiryDate;
    /**
     * The new_viewable_days and new_view_days keys are stored in two separate fields, and nothing
     * here links them.
     */
    @SerializedName("new_viewable_days")
    @Expose
    private Integer mNewViewableDays;
    @SerializedName("new_view_days")
    @Expose
    private Integer mNewViewDays;
    @SerializedName("refund_to_lco")
    @Expose
    private double mRefundAmount;
    @SerializedName("new_day_per_view")
    @Expose
    private Double mNewDayPerView;
    @SerializedName("lco_amount_status")
    @Expose
    private boolean mStatus;
    @SerializedName("mso_amount")
    @Expose
    private double mMsoAmount;
    @SerializedName("customer_amount")
    @Expose
    private double mCustomerAmount;
    @SerializedName("old_expiry_date")
    @Expose
    private String mOldExpiryDate;
    @SerializedName("old_day_per_view")
    @Expose
    private Double mOldDayPerView;

    public String getmOldExpiryDate() {
        return mOldExpiryDate;
    }

    public void setmOldExpiryDate(String mOldExpiryDate) {
        this.mOldExpiryDate = mOldExpiryDate;
    }

    public Double getmOldDayPerView() {
        return mOldDayPerView;
    }

    public void setmOldDayPerView(Double mOldDayPerView) {
        this.mOldDayPerView = mOldDayPerView;
    }

    public String getmNewExpiryDate() {
        return mNewExpiryDate;
    }

    public void setmNewExpiryDate(String mNewExpiryDate) {
        this.mNewExpiryDate = mNewExpiryDate;
    }

    public Double getmNewDayPerView() {
        return mNewDayPerView;
    }

    public void setmNewDayPerView(Double mNewDayPerView) {
        this.mNewDayPerView = mNewDayPerView;
    }

    public Integer getmNewViewableDays() {
        return mNewViewableDays;
    }

    public void setmNewViewableDays(Integer mNewViewableDays) {
        this.mNewViewableDays = mNewViewableDays;
    }

    public boolean ismStatus() {
        return mStatus;
    }

    public void setmStatus(boolean mStatus) {
        this.mStatus = mStatus;
    }

    public double getmMsoAmount() {
        return mMsoAmount;
    }

    public void setmMsoAmount(double mMsoAmount) {
        this.mMsoAmount = mMsoAmount;
    }

    public double getmCustomerAmount() {
        return mCustomerAmount;
    }

    public void setmCustomerAmount(double mCustomerAmount) {
        this.mCustomerAmount = mCustomerAmount;
    }

    public double getmLcoBalance() {
        return mLcoBalance;
    }

    public void setmLcoBalance(double mLcoBalance) {
        this.mLcoBalance = mLcoBalance;
    }

    public double getmRefundAmount() {
        return mRefundAmount;
    }

    public void setmRefundAmount(double mRefundAmount) {
        this.mRefundAmount = mRefundAmount;
    }

    /**
     * The getter returns this stored list itself, not a copy, so changes made through it alter
     * this object. The list is null when product_details is absent.
     */
    @SerializedName("product_details")
    private ArrayList<productlist> mproductlist;

    public ArrayList<productlist> getMproductlist() {
        return mproductlist;
    }

    public void setMproductlist(ArrayList<productlist> mproductlist) {
        this.mproductlist = mproductlist;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing GetCancelData.
     * Code outside must create it as outer.new productlist().
     */
    public class productlist {
        @SerializedName("product_name")
        @Expose
        private String mproductName;
        @SerializedName("customer_amount")
        @Expose
        private double mCustomerAmount;
        /**
         * The day count arrives as a string, not a number, and needs parsing before any
         * arithmetic.
         */
        @SerializedName("days")
        @Expose
        private String mDays;

        public String getMproductName() {
            return mproductName;
        }

        public void setMproductName(String mproductName) {
            this.mproductName = mproductName;
        }

        public double getmCustomerAmount() {
            return mCustomerAmount;
        }

        public void setmCustomerAmount(double mCustomerAmount) {
            this.mCustomerAmount = mCustomerAmount;
        }

        public String getmDays() {
            return mDays;
        }

        public void setmDays(String mDays) {
            this.mDays = mDays;
        }
    }

    public Integer getmNewViewDays() {
        return mNewViewDays;
    }

    public void setmNewViewDays(Integer mNewViewDays) {
        this.mNewViewDays = mNewViewDays;
    }
}
