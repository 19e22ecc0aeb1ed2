/*
 * Holds one entry of a discount list decoded from JSON by Gson, with each field tied to a JSON key
 * through @SerializedName. @Expose only matters when the Gson instance is built to exclude fields
 * without it. Every field is a boxed type, so a key absent from the JSON leaves its field null.
 * The getters and setters only read and write the fields, with no computation or validation.
 */
package com.melvaria.rlco.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoDiscountResponse {
    /**
     * Filled from the "MRP" key; the Java name differs, so renaming this field does not change the
     * JSON mapping.
     */
    @Expose
    @SerializedName("MRP")
    private Double mrp;

    @Expose
    @SerializedName("package_rate")
    private Double mPackagerate;

    @Expose
    @SerializedName("mso_amount")
    private Double mMsoamount;

    /**
     * The JSON key contains a space and must match the server's key exactly, character for
     * character.
     */
    @Expose
    @SerializedName("discount value")
    private Double discountValue;

    @Expose
    @SerializedName("package_id")
    private Integer packageid;

    @Expose
    @SerializedName("package_name")
    private String packagename;

    @Expose
    @SerializedName("lco_commission")
    private Double commission;

    @Expose
    @SerializedName("new_commission_value")
    private Double new_commission;

    @Expose
    @SerializedName("cus_amt_with_tax")
    private Double mwithTax;

    @Expose
    @SerializedName("cus_amt_without_tax")
    private Double mwithoutTax;
    @Expose
    @SerializedName("cus_sel_price")
    private Double mPrice;

    /**
     * Filled from the "ispercentage" key, but its accessors are named getPercentage and
     * setPercentage rather than after the field.
     */
    @Expose
    @SerializedName("ispercentage")
    private Boolean isPercentage;

    public Double getMwithTax() {
        return mwithTax;
    }

    public void setMwithTax(Double mwithTax) {
        this.mwithTax = mwithTax;
    }

    public Double getMwithoutTax() {
        return mwithoutTax;
    }

    public void setMwithoutTax(Double mwithoutTax) {
        this.mwithoutTax = mwithoutTax;
    }

    public Double getmPrice() {
        return mPrice;
    }

    public void setmPrice(Double mPrice) {
        this.mPrice = mPrice;
    }

    public Double getmPackagerate() {
        return mPackagerate;
    }

    public void setmPackagerate(Double mPackagerate) {
        this.mPackagerate = mPackagerate;
    }

    public Double getmMsoamount() {
        return mMsoamount;
    }

    public void setmMsoamount(Double mMsoamount) {
        this.mMsoamount = mMsoamount;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }



    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    public Double getNew_commission() {
        return new_commission;
    }

    public void setNew_commission(Double new_commission) {
        this.new_commission = new_commission;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    /**
     * Returns the Boolean object itself, so when the key was missing this is null and a direct
     * boolean test such as if (getPercentage()) throws NullPointerException on unboxing.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }
}
