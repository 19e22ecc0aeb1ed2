/*
 * Gson model of one bulk-recharge result row: box, smartcard, customer, package, expiry and the
 * "cas_response" text, all strings except the boxed Integer id. The fields are plain getter and
 * setter pairs with no logic, so any reading of the status happens in the caller.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkRechargeStatus {
    @Expose
    @SerializedName("id")
    private Integer mid;

    @Expose
    @SerializedName("box_id")
    private String mboxid;

    @Expose
    @SerializedName("customer_name")
    private String customername;

    /**
     * created_date and expiry_date stay raw strings; parse them before comparing or sorting.
     */
    @Expose
    @SerializedName("created_date")
    private String createddate;

    /**
     * The "cas_response" value lands in status, while the JSON "status" value lands in statuscode
     * below. So getStatus and getStatuscode each return a different key than their names read, and
     * swapping them changes which text callers show.
     */
    @Expose
    @SerializedName("cas_response")
    private String status;

    /**
     * Bound to "smartcard"; the field and its accessors getSmartcrad and setSmartcrad use this
     * exact spelling.
     */
    @Expose
    @SerializedName("smartcard")
    private String smartcrad;

    @Expose
    @SerializedName("status")
    private String statuscode;

    @Expose
    @SerializedName("package_name")
    private String packagename;

    @Expose
    @SerializedName("expiry_date")
    private String expirydate;

    @Expose
    @SerializedName("casname")
    private String casname;

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getMboxid() {
        return mboxid;
    }

    public void setMboxid(String mboxid) {
        this.mboxid = mboxid;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getCasname() {
        return casname;
    }

    public void setCasname(String casname) {
        this.casname = casname;
    }

    public Integer getMid() {
        return mid;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public String getSmartcrad() {
        return smartcrad;
    }

    public void setSmartcrad(String smartcrad) {
        this.smartcrad = smartcrad;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }


}
