/*
 * Binds one add-on entry of a smartcard from JSON through Gson, with a plain getter and setter for
 * each field.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonSmartcardResponse {


    @SerializedName("package_id")
    @Expose
    private Integer packageid;
    /**
     * Kept as the raw string the server sends. No parsing to a date happens here, so any format
     * check falls to the caller.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expirydate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("addon_package_name")
    @Expose
    private String addonpackagename;

    /**
     * The Integer identifiers here stay null when their keys are absent, so callers must check
     * them before unboxing.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderid;

    public String getAddonpackagename() {
        return addonpackagename;
    }

    public void setAddonpackagename(String addonpackagename) {
        this.addonpackagename = addonpackagename;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public Integer getOrderid() {
        return orderid;
    }

    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
