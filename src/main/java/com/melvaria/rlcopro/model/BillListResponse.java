/*
 * Binds one bill list entry from JSON through Gson: bill and due names and ids, the customer name,
 * a sub_id value, two Boolean flags, a billing type code and an opening balance. Every field is
 * boxed, so any of them may be null when the server omits the key. The getters return the values
 * without conversion.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillListResponse {

    @SerializedName("bill_name")
    @Expose
    private String billName;
    @SerializedName("bill_id")
    @Expose
    private Integer billId;
    @SerializedName("due_name")
    @Expose
    private String dueName;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("due_id")
    @Expose
    private Integer dueId;

    public Integer getSubId() {
        return subId;
    }

    public void setSubId(Integer subId) {
        this.subId = subId;
    }

    /**
     * Read under "sub_id". It is declared after its accessors, which has no effect on Gson's
     * key-based binding.
     */
    @SerializedName("sub_id")
    @Expose
    private Integer subId;
    /**
     * Both flags are Boolean rather than boolean, so each can be true, false, or null for an
     * absent key. Test them with Boolean.TRUE.equals(...) to avoid unboxing a null.
     */
    @SerializedName("connection_type")
    @Expose
    private Boolean connectionType;
    @SerializedName("customer_type")
    @Expose
    private Boolean customerType;
    /**
     * An Integer code passed through as sent; this class gives its values no meaning.
     */
    @SerializedName("billing_type")
    @Expose
    private Integer billingType;

    @SerializedName("opening_balance")
    @Expose
    private Double openingBalance;

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public Integer getBillingType() {
        return billingType;
    }

    public void setBillingType(Integer billingType) {
        this.billingType = billingType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getDueId() {
        return dueId;
    }

    public void setDueId(Integer dueId) {
        this.dueId = dueId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Integer getBillId() {
        return billId;
    }

    public void setBillId(Integer billId) {
        this.billId = billId;
    }

    public String getDueName() {
        return dueName;
    }

    public void setDueName(String dueName) {
        this.dueName = dueName;
    }

    public Boolean getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(Boolean connectionType) {
        this.connectionType = connectionType;
    }

    public Boolean getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Boolean customerType) {
        this.customerType = customerType;
    }
}
