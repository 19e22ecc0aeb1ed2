/*
 * Carries a card balance, an expiry date, remaining days and a list of products, each held in the
 * inner productdetails class. Gson fills the fields from the keys in each @SerializedName,
 * including fields declared after their accessors. Nothing here computes or checks the values.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetResumeDate {
    @SerializedName("card_balance")
    @Expose
    private double mCardBalance;
    /**
     * The key is Expiry_date with a capital E, unlike the lowercase keys elsewhere. Gson matches
     * keys case-sensitively, so a response sending expiry_date leaves this field null.
     */
    @SerializedName("Expiry_date")
    @Expose
    private String mExpiryDate;
    @SerializedName("product_details")
    @Expose
    private ArrayList<productdetails> mProductdetails;
    /**
     * This is a boxed Integer that is null when remaining_days is missing.
     */
    @SerializedName("remaining_days")
    @Expose
    private Integer mRemaingDays;

    public Integer getmRemaingDays() {
        return mRemaingDays;
    }

    public void setmRemaingDays(Integer mRemaingDays) {
        this.mRemaingDays = mRemaingDays;
    }

    public double getmCardBalance() {
        return mCardBalance;
    }

    public void setmCardBalance(double mCardBalance) {
        this.mCardBalance = mCardBalance;
    }

    public String getmExpiryDate() {
        return mExpiryDate;
    }

    public void setmExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public ArrayList<productdetails> getmProductdetails() {
        return mProductdetails;
    }

    public void setmProductdetails(ArrayList<productdetails> mProductdetails) {
        this.mProductdetails = mProductdetails;
    }

    /**
     * This is a non-static inner class, so building a product in code needs an enclosing
     * GetResumeDate, as outer.new productdetails().
     */
    public class productdetails {
        @SerializedName("product_name")
        @Expose
        private String mProductName;

        public String getmProductName() {
            return mProductName;
        }

        public void setmProductName(String mProductName) {
            this.mProductName = mProductName;
        }

        public Integer getmProductId() {
            return mProductId;
        }

        public void setmProductId(Integer mProductId) {
            this.mProductId = mProductId;
        }

        public String getmProductType() {
            return mProductType;
        }

        public void setmProductType(String mProductType) {
            this.mProductType = mProductType;
        }

        /**
         * The cas_product_id key fills this field, so getmProductId returns that key's value.
         */
        @SerializedName("cas_product_id")
        @Expose
        private Integer mProductId;

        @SerializedName("product_type")
        @Expose
        private String mProductType;
    }
}
