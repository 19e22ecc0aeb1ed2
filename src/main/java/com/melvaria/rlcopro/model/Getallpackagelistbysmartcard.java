/*
 * Holds one entry of a package list as parsed by Gson: pricing figures, status strings, and two
 * local flags that are not tied to payload keys. The amount fields mix types. product_rate and
 * refund_mso_price are primitive doubles that become 0.0 when absent, whereas tax, lco_amount and
 * customer_amount are boxed Doubles that stay null, so code that unboxes them must check for null
 * first. The id is read from the package_id key, even though the field and its accessors are named
 * productid.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Getallpackagelistbysmartcard {

    @Expose
    @SerializedName("product_name")
    private String productname;

    /**
     * The field is named productid, but Gson fills it from the package_id key.
     */
    @Expose
    @SerializedName("package_id")
    private Integer productid;

    @Expose
    @SerializedName("expiry_date")
    private String expirydate;

    @Expose
    @SerializedName("product_rate")
    private double packagerate;

    @Expose
    @SerializedName("cas_product_id")
    private Integer casproductid;

    /**
     * The key is spelled "is_recuring" and must match the payload exactly; a missing or
     * differently spelled key leaves the flag false.
     */
    @Expose
    @SerializedName("is_recuring")
    private boolean is_recurring;

    /**
     * Boxed Double. If the key was absent, assigning getTaxamount() to a double throws
     * NullPointerException; the same holds for lcoamount and customeramount below.
     */
    @Expose
    @SerializedName("tax")
    private Double taxamount;

    @Expose
    @SerializedName("lco_amount")
    private Double lcoamount;

    @Expose
    @SerializedName("customer_amount")
    private Double customeramount;

    /**
     * Three separate status strings are kept: package_status here, expiry_status in mstatus (read
     * through getMstatus), and status further down.
     */
    @Expose
    @SerializedName("package_status")
    private String packagestatus;

    @Expose
    @SerializedName("expiry_status")
    private String mstatus;

    @Expose
    @SerializedName("product_type")
    private String productType;

    @Expose
    @SerializedName("product_type_name")
    private String producttypename;

    /**
     * The key is "remainingdays" with no underscore, unlike the snake_case keys around it.
     */
    @Expose
    @SerializedName("remainingdays")
    private String mRemainingDays;

    /**
     * Primitive double read from refund_mso_price, so an absent key gives 0.0 rather than null.
     */
    @Expose
    @SerializedName("refund_mso_price")
    private double mRefundAmount;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public double getPackagerate() {
        return packagerate;
    }

    public void setPackagerate(double packagerate) {
        this.packagerate = packagerate;
    }

    public Integer getCasproductid() {
        return casproductid;
    }

    public void setCasproductid(Integer casproductid) {
        this.casproductid = casproductid;
    }

    public String getPackagestatus() {
        return packagestatus;
    }

    public void setPackagestatus(String packagestatus) {
        this.packagestatus = packagestatus;
    }

    public String getMstatus() {
        return mstatus;
    }

    public void setMstatus(String mstatus) {
        this.mstatus = mstatus;
    }

    public Double getCustomeramount() {
        return customeramount;
    }

    public void setCustomeramount(Double customeramount) {
        this.customeramount = customeramount;
    }

    public Double getLcoamount() {
        return lcoamount;
    }

    public void setLcoamount(Double lcoamount) {
        this.lcoamount = lcoamount;
    }

    public Double getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(Double taxamount) {
        this.taxamount = taxamount;
    }

    public boolean isIs_recurring() {
        return is_recurring;
    }

    public void setIs_recurring(boolean is_recurring) {
        this.is_recurring = is_recurring;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProducttypename() {
        return producttypename;
    }

    public void setProducttypename(String producttypename) {
        this.producttypename = producttypename;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Like isSelected, an unannotated local flag that stays false until setIsenabled(true) is
     * called.
     */
    private boolean isenabled;

    public boolean isIsenabled() {
        return isenabled;
    }

    public void setIsenabled(boolean isenabled) {
        this.isenabled = isenabled;
    }


    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getmRemainingDays() {
        return mRemainingDays;
    }

    public void setmRemainingDays(String mRemainingDays) {
        this.mRemainingDays = mRemainingDays;
    }

    public double getmRefundAmount() {
        return mRefundAmount;
    }

    public void setmRefundAmount(double mRefundAmount) {
        this.mRefundAmount = mRefundAmount;
    }
}
