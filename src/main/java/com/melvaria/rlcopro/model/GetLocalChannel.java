/*
 * Holds one channel entry with its name, service id, rate, tax, selling price, expiry status and
 * expiry date, bound by Gson to the keys in each @SerializedName. An unannotated selection flag is
 * kept for local use, and no method derives one value from another.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLocalChannel {
    @SerializedName("channel_name")
    @Expose
    private String mlc_chname;
    /**
     * The service_id key maps to a primitive int, so a missing key leaves 0, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("service_id")
    @Expose
    private int mlc_id;
    /**
     * Rate, tax and selling price are stored separately as sent, and selling_price is not computed
     * from channelrate and tax here.
     */
    @SerializedName("channelrate")
    @Expose
    private double mlc_rate;
    @SerializedName("tax")
    @Expose
    private double mtax;
    @SerializedName("selling_price")
    @Expose
    private double mSellingPrice;
    /**
     * The expiry status and expiry date stay raw strings, with no parsing or fixed set of values.
     */
    @SerializedName("expiry_status")
    @Expose
    private String mlcexp_status;
    @SerializedName("expiry_date")
    @Expose
    private String mlc_expdate;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMlcexp_status() {
        return mlcexp_status;
    }

    public void setMlcexp_status(String mlcexp_status) {
        this.mlcexp_status = mlcexp_status;
    }

    public String getMlc_chname() {
        return mlc_chname;
    }

    public void setMlc_chname(String mlc_chname) {
        this.mlc_chname = mlc_chname;
    }

    public int getMlc_id() {
        return mlc_id;
    }

    public void setMlc_id(int mlc_id) {
        this.mlc_id = mlc_id;
    }

    public double getMlc_rate() {
        return mlc_rate;
    }

    public void setMlc_rate(double mlc_rate) {
        this.mlc_rate = mlc_rate;
    }

    public double getMtax() {
        return mtax;
    }

    public void setMtax(double mtax) {
        this.mtax = mtax;
    }

    public double getmSellingPrice() {
        return mSellingPrice;
    }

    public void setmSellingPrice(double mSellingPrice) {
        this.mSellingPrice = mSellingPrice;
    }

    public String getMlc_expdate() {
        return mlc_expdate;
    }

    public void setMlc_expdate(String mlc_expdate) {
        this.mlc_expdate = mlc_expdate;
    }
}
