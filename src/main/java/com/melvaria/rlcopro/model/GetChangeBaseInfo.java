/*
 * Carries the figures returned for a base-package change: LCO and opening balances, refund, MSO
 * and customer amounts with a customer total, old and new expiry data, old and extra bill
 * balances, an MSO paid value and a warning flag. Per-product lines are held in the inner
 * productlist class. Gson fills each annotated field from the key in its @SerializedName wherever
 * the field sits in the class, so fields declared after their accessors bind the same way. No
 * method computes anything; each accessor reads or writes one field.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChangeBaseInfo {
    /**
     * Primitive doubles such as lco_balance, refund_to_lco and op_balance read 0.0 when the key is
     * absent. Boxed ones such as bill_old_balance and total_customer_amount read null, so callers
     * must check them before unboxing.
     */
    @SerializedName("lco_balance")
    @Expose
    private double mLcobalance;
    @SerializedName("new_expiry_date")
    @Expose
    private String mNewExpiryDate;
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
    /**
     * This flag is read back through ismStatus and stays false when lco_amount_status is missing.
     */
    @SerializedName("lco_amount_status")
    @Expose
    private boolean mStatus;
    @SerializedName("mso_amount")
    @Expose
    private double mMsoAmount;
    @SerializedName("customer_amount")
    @Expose
    private double mCustomerAmount;

    /**
     * The bill_old_balance and bill_extra_balance keys are two separate figures, and nothing here
     * adds them to any other amount.
     */
    @SerializedName("bill_old_balance")
    @Expose
    private Double mbilloldbalance;

    @SerializedName("bill_extra_balance")
    @Expose
    private Double extrabalance;

    public Double getExtrabalance() {
        return extrabalance;
    }

    public void setExtrabalance(Double extrabalance) {
        this.extrabalance = extrabalance;
    }

    public Double getMbilloldbalance() {
        return mbilloldbalance;
    }

    public void setMbilloldbalance(Double mbilloldbalance) {
        this.mbilloldbalance = mbilloldbalance;
    }

    public Boolean getMwarningresponse() {
        return mwarningresponse;
    }

    public void setMwarningresponse(Boolean mwarningresponse) {
        this.mwarningresponse = mwarningresponse;
    }

    /**
     * The warning key maps to a boxed Boolean that is null when absent, so if
     * (getMwarningresponse()) throws NullPointerException in that case.
     * Boolean.TRUE.equals(getMwarningresponse()) treats null as false.
     */
    @SerializedName("warning")
    @Expose
    private Boolean mwarningresponse;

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

    @SerializedName("old_expiry_date")
    @Expose
    private String mOldExpiryDate;
    @SerializedName("old_day_per_view")
    @Expose
    private Double mOldDayPerView;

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

    /**
     * The op_balance key is separate from lco_balance, and each is stored as sent.
     */
    @SerializedName("op_balance")
    @Expose
    private double mBalance;

    public Double getmTotoalCSTAmount() {
        return mTotoalCSTAmount;
    }

    public void setmTotoalCSTAmount(Double mTotoalCSTAmount) {
        this.mTotoalCSTAmount = mTotoalCSTAmount;
    }

    /**
     * This field maps to total_customer_amount and is not computed from the productlist customer
     * amounts.
     */
    @SerializedName("total_customer_amount")
    @Expose
    private Double mTotoalCSTAmount;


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

    public double getmLcobalance() {
        return mLcobalance;
    }

    public void setmLcobalance(double mLcobalance) {
        this.mLcobalance = mLcobalance;
    }

    public double getmRefundAmount() {
        return mRefundAmount;
    }

    public void setmRefundAmount(double mRefundAmount) {
        this.mRefundAmount = mRefundAmount;
    }

    public double getmBalance() {
        return mBalance;
    }

    public void setmBalance(double mBalance) {
        this.mBalance = mBalance;
    }

    /**
     * The getter returns this list itself rather than a copy, so edits through it change this
     * object. The list is null when product_details is absent.
     */
    @SerializedName("product_details")
    private ArrayList<productlist> mproductlist;

    public ArrayList<productlist> getMproductlist() {
        return mproductlist;
    }

    public void setMproductlist(ArrayList<productlist> mproductlist) {
        this.mproductlist = mproductlist;
    }

    public Integer getmNewViewDays() {
        return mNewViewDays;
    }

    public void setmNewViewDays(Integer mNewViewDays) {
        this.mNewViewDays = mNewViewDays;
    }

    /**
     * Each line here carries an mso_amount as well as a customer amount, unlike the product line
     * in GetCancelData. As a non-static inner class, code must create it as outer.new
     * productlist().
     */
    public class productlist {
        @SerializedName("product_name")
        @Expose
        private String mproductName;
        @SerializedName("customer_amount")
        @Expose
        private double mCustomerAmount;
        @SerializedName("mso_amount")
        @Expose
        private double mMsoAmount;

        public double getmMsoAmount() {
            return mMsoAmount;
        }

        public void setmMsoAmount(double mMsoAmount) {
            this.mMsoAmount = mMsoAmount;
        }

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

    public String getmMsoTotal() {
        return mMsoTotal;
    }

    public void setmMsoTotal(String mMsoTotal) {
        this.mMsoTotal = mMsoTotal;
    }

    /**
     * The mso_paid key is kept as a string, unlike the numeric amount fields, so any sum built
     * from it needs parsing first.
     */
    @SerializedName("mso_paid")
    @Expose
    private String mMsoTotal;

}
