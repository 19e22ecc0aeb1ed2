/*
 * Binds counts and due totals from JSON through Gson, storing every value as a String. The count
 * getters return the strings as they are. Each total getter parses its string into a Float on
 * every call, so the total setters take text while the total getters return numbers.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BarChartResponse {

    @SerializedName("base_count")
    @Expose
    private String basecount;
    @SerializedName("addon_count")
    @Expose
    private String addoncount;

    public String getBasecount() {
        return basecount;
    }

    public void setBasecount(String basecount) {
        this.basecount = basecount;
    }

    public String getAddoncount() {
        return addoncount;
    }

    public void setAddoncount(String addoncount) {
        this.addoncount = addoncount;
    }

    public String getAlacarte_count() {
        return alacarte_count;
    }

    public void setAlacarte_count(String alacarte_count) {
        this.alacarte_count = alacarte_count;
    }

    public String getFtacount() {
        return ftacount;
    }

    public void setFtacount(String ftacount) {
        this.ftacount = ftacount;
    }

    @SerializedName("alacarte_count")
    @Expose
    private String alacarte_count;

    public Float getTotalDueAmount() {
        // Float.parseFloat throws NullPointerException when the key was missing and
        // NumberFormatException for text like "abc". For example, "1250.50" yields 1250.5.
        return Float.parseFloat(totalDueAmount);
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    @SerializedName("total_due_amount")
    @Expose
    private String totalDueAmount;

    public Float getTotalMonthDue() {
        // Float keeps about seven significant digits, so "12345678.90" comes back as 1.2345679E7
        // and the fractional part is lost for large totals.
        return Float.parseFloat(totalMonthDue);
    }

    public void setTotalMonthDue(String totalMonthDue) {
        this.totalMonthDue = totalMonthDue;
    }

    public Float getTotalPreviousDue() {
        return Float.parseFloat(totalPreviousDue);
    }

    public void setTotalPreviousDue(String totalPreviousDue) {
        this.totalPreviousDue = totalPreviousDue;
    }

    @SerializedName("total_month_due")
    @Expose
    private String totalMonthDue;

    public Float getTotalPaidAmount() {
        return Float.parseFloat(totalPaidAmount);
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    /**
     * Declared before totalPaidAmount, but Gson binds fields by key, so their order has no effect
     * on parsing.
     */
    @SerializedName("total_balance_amount")
    @Expose

    private String totalBalanceAmount;

    @SerializedName("total_paid_amount")
    @Expose

    private String totalPaidAmount;


    public Float getTotalBalanceAmount() {
        return Float.parseFloat(totalBalanceAmount);
    }

    public void setTotalBalanceAmount(String totalBalanceAmount) {
        this.totalBalanceAmount = totalBalanceAmount;
    }



    @SerializedName("total_previous_due")
    @Expose
    private String totalPreviousDue;
    /**
     * Read under "fta_count"; it stays null if the key is absent, since getFtacount returns it
     * without parsing.
     */
    @SerializedName("fta_count")
    @Expose
    private String ftacount;

}
