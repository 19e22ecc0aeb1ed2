/*
 * Binds one base package entry from JSON through Gson, pairing its name and order id with three
 * amounts, each with one getter and setter.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Basepackagedata {


    @SerializedName("package_name")
    @Expose
    private String mpackagename;

    public String getMpackagename() {
        return mpackagename;
    }

    public void setMpackagename(String mpackagename) {
        this.mpackagename = mpackagename;
    }

    @SerializedName("order_id")
    @Expose
    private Integer mOrderId;

    public Integer getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(Integer mOrderId) {
        this.mOrderId = mOrderId;
    }

    /**
     * The customer amount stays a String while the other two amounts are Double, so any sum across
     * them must parse this value first. For example, Double.parseDouble("350.00") gives 350.0.
     */
    @SerializedName("customer_amount")
    @Expose
    private String mCustomeramount;

    public String getmCustomeramount() {
        return mCustomeramount;
    }

    public void setmCustomeramount(String mCustomeramount) {
        this.mCustomeramount = mCustomeramount;
    }

    public Double getmLcocommision() {
        return mLcocommision;
    }

    public void setmLcocommision(Double mLcocommision) {
        this.mLcocommision = mLcocommision;
    }

    public Double getmMsoamount() {
        return mMsoamount;
    }

    public void setmMsoamount(Double mMsoamount) {
        this.mMsoamount = mMsoamount;
    }

    @SerializedName("lco_commission")
    @Expose
    private Double mLcocommision;
    /**
     * Both Double amounts are null when their keys are absent.
     */
    @SerializedName("mso_amount")
    @Expose
    private Double mMsoamount;


}
