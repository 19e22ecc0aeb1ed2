/*
 * Holds one row of a subscriber report, made up only of String fields that Gson fills from the
 * JSON keys in their @SerializedName annotations. Some field names differ from their keys:
 * cas_name goes into castype and package_name into packagetype. As a result, getCastype and
 * getPackagetype return the values of cas_name and package_name.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberReportResponse {


    /**
     * status and current_status are separate keys held in separate fields, and nothing here
     * relates one to the other.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;

    @SerializedName("customer_name")
    @Expose
    private String customername ;

    @SerializedName("cas_name")
    @Expose
    private String castype ;

    @SerializedName("package_name")
    @Expose
    private String packagetype ;

    /**
     * The expiry date is kept as the raw string, so the caller must parse it before comparing or
     * sorting by date.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expirydate;
    @SerializedName("mobile_no")
    @Expose
    private String mobileno;

    /**
     * This key is boxid with no underscore, the same as in SmartcardHistoryResponse.
     */
    @SerializedName("boxid")
    @Expose private String boxid ;
    @SerializedName("current_status")
    @Expose private String currentstatus ;
    @SerializedName("address")
    @Expose private String address ;

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getCurrentstatus() {
        return currentstatus;
    }

    public void setCurrentstatus(String currentstatus) {
        this.currentstatus = currentstatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCastype() {
        return castype;
    }

    public void setCastype(String castype) {
        this.castype = castype;
    }

    public String getPackagetype() {
        return packagetype;
    }

    public void setPackagetype(String packagetype) {
        this.packagetype = packagetype;
    }
}
