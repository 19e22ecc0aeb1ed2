/*
 * Holds one row of a smart card transaction history, decoded by Gson with each field bound to the
 * JSON key named in its @SerializedName and read back through getters. The amounts come in two
 * kinds. Boxed Double fields stay null when their key is missing or null, while the primitive
 * double fields fall back to 0.0, so callers must null-check the first group before unboxing.
 * Nothing here computes an amount or checks one against another, and each value is stored exactly
 * as received.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartcardHistoryResponse {

    @SerializedName("smartcard")
    @Expose
    private String smartcard;
    /**
     * Boxed, so amount may be null, and getAmount passes that null straight to the caller.
     */
    @SerializedName("amount") @Expose
    private Double amount;
    @SerializedName("customer_name")
    @Expose
    private String customername;
    @SerializedName("old_balance") @Expose
    private Double oldbalance;
    /**
     * The JSON key is spelled current_balnce and has to stay that way to match the payload.
     * Changing it to the field's spelling would leave currentbalance null.
     */
    @SerializedName("current_balnce") @Expose
    private Double currentbalance;
/**
 * mrp, tax and total are stored as sent, and this class does not check that total equals mrp plus
 * tax.
 */
@SerializedName("mrp")
@Expose
private Double mrp;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("total")
    @Expose
    private Double total;

    @SerializedName("cas_name")
    @Expose
    private String casname;
    @SerializedName("mobile_no")
    @Expose
    private String mobileno;
    /**
     * The date stays the raw string from the JSON, with no parsing or format check here.
     */
    @SerializedName("transaction_date") @Expose
    private String transactiondate;

    /**
     * These four amounts are primitive doubles, so an absent or null key gives 0.0 rather than
     * null. A caller therefore cannot tell a missing amount from a zero one.
     */
    @SerializedName("base_amount")
    @Expose
    private double baseamount;
    @SerializedName("alacarte_amount")
    @Expose
    private double alacarteamount;
    @SerializedName("addon_amount")
    @Expose
    private double addonamount;
    @SerializedName("customer_amount")
    @Expose
    private double customeramount;

    /**
     * This key is boxid with no underscore, unlike box_id in SmartCardTotalResponse, since each
     * class matches its own payload.
     */
    @SerializedName("boxid")
    @Expose
    private String boxid;

    @SerializedName("packagename")
    @Expose
    private String packagename;

    @SerializedName("package_type")
    @Expose private String packagetype;

    /**
     * days is a String, so a numeric JSON value is kept as text, and the caller must parse it
     * before doing any arithmetic.
     */
    @SerializedName("days")
    @Expose
    private String days;

    @SerializedName("status")
    @Expose
    private String status;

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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getOldbalance() {
        return oldbalance;
    }

    public void setOldbalance(Double oldbalance) {
        this.oldbalance = oldbalance;
    }

    public Double getCurrentbalance() {
        return currentbalance;
    }

    public void setCurrentbalance(Double currentbalance) {
        this.currentbalance = currentbalance;
    }

    public String getTransactiondate() {
        return transactiondate;
    }

    public void setTransactiondate(String transactiondate) {
        this.transactiondate = transactiondate;
    }

    public double getCustomeramount() {
        return customeramount;
    }

    public void setCustomeramount(double customeramount) {
        this.customeramount = customeramount;
    }

    public double getAddonamount() {
        return addonamount;
    }

    public void setAddonamount(double addonamount) {
        this.addonamount = addonamount;
    }

    public double getAlacarteamount() {
        return alacarteamount;
    }

    public void setAlacarteamount(double alacarteamount) {
        this.alacarteamount = alacarteamount;
    }

    public double getBaseamount() {
        return baseamount;
    }

    public void setBaseamount(double baseamount) {
        this.baseamount = baseamount;
    }

    public String getPackagetype() {
        return packagetype;
    }

    public void setPackagetype(String packagetype) {
        this.packagetype = packagetype;
    }

    public String getCasname() {
        return casname;
    }

    public void setCasname(String casname) {
        this.casname = casname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
