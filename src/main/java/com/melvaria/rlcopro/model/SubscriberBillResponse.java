/*
 * Holds one billing row for a subscriber as returned in JSON: the due month and year, the amounts
 * that make up the bill, and what was paid. Gson fills each field from its @SerializedName key.
 * All amounts are boxed Double and all ids boxed Integer, so any of them may be null, and no total
 * is recomputed or checked here.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriberBillResponse {

    /**
     * due_month and due_year are separate integers with no range check here, so whatever the
     * server sends, including null, is kept.
     */
    @SerializedName("due_month")
    @Expose
    private Integer dueMonth;
    @SerializedName("balance")
    @Expose
    private Double balance;
    @SerializedName("month_due_amount")
    @Expose
    private Double monthDueAmount;
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("tax")
    @Expose
    private Double tax;
    /**
     * Stored as received. This class does not derive it from month_due_amount,
     * previous_due_amount, discount and tax.
     */
    @SerializedName("total_due_amount")
    @Expose
    private Double totalDueAmount;
    @SerializedName("due_year")
    @Expose
    private Integer dueYear;
    /**
     * The paid date is a raw string that this class never parses.
     */
    @SerializedName("paid_date")
    @Expose
    private String paidDate;
    @SerializedName("sub_id")
    @Expose
    private Integer subId;

    @SerializedName("customer_name")
    @Expose private String customerName;

    /**
     * paid_amount and previous_due_amount are declared apart from the other amounts but bind in
     * the same way.
     */
    @SerializedName("paid_amount")
    @Expose private Double paidAmount;

    @SerializedName("previous_due_amount")
    @Expose private Double previousDueAmount;

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Integer getSubId() {
        return subId;
    }

    public void setSubId(Integer subId) {
        this.subId = subId;
    }

    public Double getTotalDueAmount() {
        return totalDueAmount;
    }

    public void setTotalDueAmount(Double totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getMonthDueAmount() {
        return monthDueAmount;
    }

    public void setMonthDueAmount(Double monthDueAmount) {
        this.monthDueAmount = monthDueAmount;
    }

    public Double getPreviousDueAmount() {
        return previousDueAmount;
    }

    public void setPreviousDueAmount(Double previousDueAmount) {
        this.previousDueAmount = previousDueAmount;
    }

    public Integer getDueYear() {
        return dueYear;
    }

    public void setDueYear(Integer dueYear) {
        this.dueYear = dueYear;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Integer getDueMonth() {
        return dueMonth;
    }

    public void setDueMonth(Integer dueMonth) {
        this.dueMonth = dueMonth;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
