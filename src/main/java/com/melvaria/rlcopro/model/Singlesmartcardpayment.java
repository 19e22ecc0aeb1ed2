/*
 * Holds a payment summary parsed by Gson: paid, unpaid and extra totals plus a content list whose
 * rows each carry due, paid, extra and balance amounts with their packages and dates. Every amount
 * and date is kept as a String, so no arithmetic or date handling happens here and the totals are
 * not derived from the rows; callers parse them themselves. The accessors only read and replace
 * fields.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Singlesmartcardpayment {

    /**
     * Kept as text; Gson's String adapter also accepts a JSON number here and stores its digits,
     * e.g. 150.5 becomes "150.5".
     */
    @SerializedName("total_paid_amount")
    @Expose
    private String mtotalpaidamount;
    @SerializedName("total_unpaid_amount")
    @Expose
    private String mtotalunpaid;
    @SerializedName("total_extra_amount")
    @Expose
    private String mtotalextraamount;
    @SerializedName("content")
    private ArrayList<content> mContent;

    public String getMtotalextraamount() {
        return mtotalextraamount;
    }

    public void setMtotalextraamount(String mtotalextraamount) {
        this.mtotalextraamount = mtotalextraamount;
    }

    public String getMtotalunpaid() {
        return mtotalunpaid;
    }

    public void setMtotalunpaid(String mtotalunpaid) {
        this.mtotalunpaid = mtotalunpaid;
    }

    public String getMtotalpaidamount() {
        return mtotalpaidamount;
    }

    public void setMtotalpaidamount(String mtotalpaidamount) {
        this.mtotalpaidamount = mtotalpaidamount;
    }

    /**
     * Returns the parsed list itself, not a copy, so edits through it change this object; null if
     * content was absent.
     */
    public ArrayList<content> getmContent() {
        return mContent;
    }

    public void setmContent(ArrayList<content> mContent) {
        this.mContent = mContent;
    }

    /**
     * One row of the content array; each row's figures are independent strings, with no link
     * computed between old_balance, paid_amount and new_balance.
     */
    public class content{

    @SerializedName("due_amount")
    @Expose
    private String mDueamount;
    @SerializedName("packages")
    @Expose
    private String mPackages;
    @SerializedName("expiry_date")
    @Expose
    private String mExpiryDate;
    @SerializedName("due_date")
    @Expose
    private String mDuedate;
    /**
     * collection_date and due_date are separate keys, so a row can carry one without the other.
     */
    @SerializedName("collection_date")
    @Expose
    private String mCollectedDate;
    @SerializedName("new_balance")
    @Expose
    private String mNewbalance;
    @SerializedName("paid_amount")
    @Expose
    private String mpaidamount;
    @SerializedName("old_balance")
    @Expose
    private String moldbalance;
    @SerializedName("extra_amount")
    @Expose
    private String mExtraamount;

    public String getmCollectedDate() {
        return mCollectedDate;
    }

    public void setmCollectedDate(String mCollectedDate) {
        this.mCollectedDate = mCollectedDate;
    }

    public String getmDuedate() {
        return mDuedate;
    }

    public void setmDuedate(String mDuedate) {
        this.mDuedate = mDuedate;
    }

    public String getMoldbalance() {
        return moldbalance;
    }

    public void setMoldbalance(String moldbalance) {
        this.moldbalance = moldbalance;
    }

    public String getMpaidamount() {
        return mpaidamount;
    }

    public void setMpaidamount(String mpaidamount) {
        this.mpaidamount = mpaidamount;
    }

    public String getmNewbalance() {
        return mNewbalance;
    }

    public void setmNewbalance(String mNewbalance) {
        this.mNewbalance = mNewbalance;
    }

    public String getmDueamount() {
        return mDueamount;
    }

    public void setmDueamount(String mDueamount) {
        this.mDueamount = mDueamount;
    }

    public String getmExpiryDate() {
        return mExpiryDate;
    }

    public void setmExpiryDate(String mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    public String getmPackages() {
        return mPackages;
    }

    public void setmPackages(String mPackages) {
        this.mPackages = mPackages;
    }

    public String getmExtraamount() {
        return mExtraamount;
    }

    public void setmExtraamount(String mExtraamount) {
        this.mExtraamount = mExtraamount;
    }
}
}
