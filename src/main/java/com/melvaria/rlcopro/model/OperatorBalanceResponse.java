/*
 * Carries an operator's balance figures (balance, credit limit and three recharge totals), which
 * Gson parses and which can also pass between Android components as a Parcelable. Gson fills the
 * fields through their @SerializedName keys. Parceling copies them through writeToParcel and the
 * Parcel constructor, which CREATOR calls when Android rebuilds the object. Every field is a boxed
 * Double written with writeValue, so a null field survives the round trip as null.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorBalanceResponse implements Parcelable {
    @Expose
    @SerializedName("balance")
    private Double balance;

    @Expose
    @SerializedName("credit_limit")
    private Double credit_limit;

    @Expose
    @SerializedName("today_recharge_amount")
    private Double mTodayrechamount;

    @Expose
    @SerializedName("tdy_cus_recharge")
    private Double mtdycusrecharge;

    @Expose
    @SerializedName("tdy_mso_recharge")
    private Double mtdymsorecharge;

    public Double getMtdymsorecharge() {
        return mtdymsorecharge;
    }

    public void setMtdymsorecharge(Double mtdymsorecharge) {
        this.mtdymsorecharge = mtdymsorecharge;
    }

    public Double getMtdycusrecharge() {
        return mtdycusrecharge;
    }

    public void setMtdycusrecharge(Double mtdycusrecharge) {
        this.mtdycusrecharge = mtdycusrecharge;
    }

    public Double getmTodayrechamount() {
        return mTodayrechamount;
    }

    public void setmTodayrechamount(Double mTodayrechamount) {
        this.mTodayrechamount = mTodayrechamount;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public Double getCredit_limit() {
        return credit_limit;
    }

    public void setCredit_limit(Double credit_limit) {
        this.credit_limit = credit_limit;
    }

    /**
     * Balance, credit_limit and the three recharge fields all go into the Parcel. The
     * constructor must read in the same order as this method writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeValue so the constructor's readValue can read them back
        dest.writeValue(balance);
        dest.writeValue(credit_limit);
        dest.writeValue(mTodayrechamount);
        dest.writeValue(mtdycusrecharge);
        dest.writeValue(mtdymsorecharge);
    }

    /**
     * This no-argument constructor builds an empty instance with every field null until set. Gson
     * uses it when creating objects from JSON.
     */
    public OperatorBalanceResponse() {
    }

    /**
     * Reads in write order: balance, credit_limit, then the three recharge fields. A new field has
     * to be written and read at the same position.
     */
    protected OperatorBalanceResponse(Parcel in) {
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.credit_limit = (Double) in.readValue(Double.class.getClassLoader());
        this.mTodayrechamount = (Double) in.readValue(Double.class.getClassLoader());
        this.mtdycusrecharge = (Double) in.readValue(Double.class.getClassLoader());
        this.mtdymsorecharge = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor, which is the special
     * content this value would report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when unparceling, so its name and modifiers
     * must stay as they are.
     */
    public static final Parcelable.Creator<OperatorBalanceResponse> CREATOR = new Parcelable.Creator<OperatorBalanceResponse>() {
        @Override
        public OperatorBalanceResponse createFromParcel(Parcel source) {
            return new OperatorBalanceResponse(source);
        }

        // Called when an array of these is unparceled. It returns an array of null slots for the
        // caller to fill.
        @Override
        public OperatorBalanceResponse[] newArray(int size) {
            return new OperatorBalanceResponse[size];
        }
    };
}
