/*
 * Carries one channel record from a JSON response (name, product, channel and service ids, rate,
 * tax, customer and LCO amounts, created and expiry dates). Gson binds each field to the key in
 * its @SerializedName, and a selection flag is added for local use. Every field is read and
 * written only through its plain getter and setter, with no checks or derived values, so the
 * object holds no state beyond these fields.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryAlacarteListResponse {

    @SerializedName("channel_name")
    @Expose
    private String channelname;
    /**
     * The numeric fields are boxed Integer and Double. A key that is missing from the response, or
     * sent as null, leaves the field null, and unboxing it in arithmetic then throws
     * NullPointerException.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productid;
    @SerializedName("channel_rate")
    @Expose
    private Double channelrate;
    @SerializedName("channel_id")
    @Expose
    private Integer channelid;
    @SerializedName("service_id")
    @Expose
    private Integer serviceid;
    /**
     * Dates stay as the raw strings from the response, and nothing here parses or checks their
     * format.
     */
    @SerializedName("created_date")
    @Expose
    private String createddate;
    @SerializedName("tax")
    @Expose
    private Double tax;
    @SerializedName("customer_amount")
    @Expose
    private Double customeramount;
    @SerializedName("lco_amount")
    @Expose
    private Double lcoamount;
    @SerializedName("expiry_date")
    @Expose
    private String expirydate;

    private boolean isSelected;

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public Double getChannelrate() {
        return channelrate;
    }

    public void setChannelrate(Double channelrate) {
        this.channelrate = channelrate;
    }

    public Integer getChannelid() {
        return channelid;
    }

    public void setChannelid(Integer channelid) {
        this.channelid = channelid;
    }

    public Integer getServiceid() {
        return serviceid;
    }

    public void setServiceid(Integer serviceid) {
        this.serviceid = serviceid;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getCustomeramount() {
        return customeramount;
    }

    public void setCustomeramount(Double customeramount) {
        this.customeramount = customeramount;
    }

    public Double getLcoamount() {
        return lcoamount;
    }

    public void setLcoamount(Double lcoamount) {
        this.lcoamount = lcoamount;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
