/*
 * Holds one entry of a retailer's offline recharge history as Gson decodes it, with plain getters
 * and setters.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sublcoofflinehistory {



    @SerializedName("retailer_name")
    @Expose private String mretailername;

    /**
     * This field and amount are primitives, so they default to 0 when their key is missing, while
     * the boxed mDeduction and mLogId stay null.
     */
    @SerializedName("retailer_id")
    @Expose private int mretailerid;

    @SerializedName("recharge_date")
    @Expose private String mrechargedate;

    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * Boolean wrapper, so getmDeduction can return null. Unboxing it in a condition without a null
     * check throws NullPointerException.
     */
    @SerializedName("is_deduction")
    @Expose
    private Boolean mDeduction;

    @SerializedName("log_id")
    @Expose
    private Integer mLogId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getMretailername() {
        return mretailername;
    }

    public void setMretailername(String mretailername) {
        this.mretailername = mretailername;
    }

    public int getMretailerid() {return mretailerid; }

    public void setMretailerid(int mretailerid) {this.mretailerid = mretailerid;}

    public String getMrechargedate() {
        return mrechargedate;
    }

    public void setMrechargedate(String mrechargedate) {
        this.mrechargedate = mrechargedate;
    }

    public Boolean getmDeduction() {
        return mDeduction;
    }

    public void setmDeduction(Boolean mDeduction) {
        this.mDeduction = mDeduction;
    }

    public Integer getmLogId() {
        return mLogId;
    }

    public void setmLogId(Integer mLogId) {
        this.mLogId = mLogId;
    }
}
