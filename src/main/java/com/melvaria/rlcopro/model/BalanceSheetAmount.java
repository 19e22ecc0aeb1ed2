/*
 * Binds a balance-sheet summary of amounts from JSON through Gson, each value under its own key,
 * with one getter and setter per amount. Every field is a primitive double, so a key missing from
 * the response leaves its amount at 0.0 instead of null. As a result, a real zero cannot be told
 * apart from an absent value.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceSheetAmount {

    /**
     * Several keys differ in wording from the field names, such as "baseamount" for BaseAmount and
     * "monthenbal" for MonthlyEndBalance. Only the quoted key has to match the server's JSON.
     */
    @SerializedName("recharge_amount")
    @Expose
    private double RechargeAmount;
    @SerializedName("refund_amount")
    @Expose
    private double RefundAmount;

    @SerializedName("today_balance")
    @Expose
    private double Todaybalance;
    @SerializedName("baseamount")
    @Expose
    private double BaseAmount;

    public double getTodayLcoAmount() {
        return TodayLcoAmount;
    }

    public void setTodayLcoAmount(double todayLcoAmount) {
        TodayLcoAmount = todayLcoAmount;
    }

    @SerializedName("today_lco_amount")
    @Expose
    private double TodayLcoAmount;

    public double getTodayLcoCommission() {
        return TodayLcoCommission;
    }

    public void setTodayLcoCommission(double todayLcoCommission) {
        TodayLcoCommission = todayLcoCommission;
    }

    @SerializedName("today_lco_commission")
    @Expose
    private double TodayLcoCommission;

    public double getTodayRechargeAmount() {
        return TodayRechargeAmount;
    }

    public void setTodayRechargeAmount(double todayRechargeAmount) {
        TodayRechargeAmount = todayRechargeAmount;
    }

    public double getTodayRefundAmount() {
        return TodayRefundAmount;
    }

    public void setTodayRefundAmount(double todayRefundAmount) {
        TodayRefundAmount = todayRefundAmount;
    }

    /**
     * The blank lines between these annotations and the field do not matter; both annotations
     * still apply to TodayRechargeAmount.
     */
    @SerializedName("today_recharge_amount")
    @Expose


    private double TodayRechargeAmount;

    /**
     * The key is "today_refund", not "today_refund_amount". Changing the string to match the field
     * name would stop this value from being read, and it would stay 0.0.
     */
    @SerializedName("today_refund")
    @Expose
    private double TodayRefundAmount;

    @SerializedName("addonamount")
    @Expose
    private double AddonAmount;
    @SerializedName("alacarteamount")
    @Expose
    private double AlacarteAmount;
    @SerializedName("previousbalance")
    @Expose
    private double PreviousBalance;
    @SerializedName("newlyadded")
    @Expose
    private double NewlyAdded;
    @SerializedName("monthenbal")
    @Expose
    private double MonthlyEndBalance;
    /**
     * The key "detuction_amount" is matched letter for letter; altering it here alone leaves
     * DeductionAmount at 0.0.
     */
    @SerializedName("detuction_amount")
    @Expose
    private double DeductionAmount;

    /**
     * Getters return the stored value unchanged. No amount in this class is computed from the
     * others, so totals such as the month-end balance arrive exactly as sent.
     */
    public double getRechargeAmount() {
        return RechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        RechargeAmount = rechargeAmount;
    }

    public double getRefundAmount() {
        return RefundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        RefundAmount = refundAmount;
    }

    public double getTodaybalance() {
        return Todaybalance;
    }

    public void setTodaybalance(double todaybalance) {
        Todaybalance = todaybalance;
    }

    public double getBaseAmount() {
        return BaseAmount;
    }

    public void setBaseAmount(double baseAmount) {
        BaseAmount = baseAmount;
    }

    public double getAddonAmount() {
        return AddonAmount;
    }

    public void setAddonAmount(double addonAmount) {
        AddonAmount = addonAmount;
    }

    public double getAlacarteAmount() {
        return AlacarteAmount;
    }

    public void setAlacarteAmount(double alacarteAmount) {
        AlacarteAmount = alacarteAmount;
    }

    public double getPreviousBalance() {
        return PreviousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        PreviousBalance = previousBalance;
    }

    public double getNewlyAdded() {
        return NewlyAdded;
    }

    public void setNewlyAdded(double newlyAdded) {
        NewlyAdded = newlyAdded;
    }

    public double getMonthlyEndBalance() {
        return MonthlyEndBalance;
    }

    public void setMonthlyEndBalance(double monthlyEndBalance) {
        MonthlyEndBalance = monthlyEndBalance;
    }

    public double getDeductionAmount() {
        return DeductionAmount;
    }

    public void setDeductionAmount(double deductionAmount) {
        DeductionAmount = deductionAmount;
    }
}
