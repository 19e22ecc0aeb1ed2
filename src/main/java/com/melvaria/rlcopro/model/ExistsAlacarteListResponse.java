/*
 * Gson model of a channel entry with its ids, rate and dates, plus a local selection flag; nothing
 * here links that flag to the other values.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExistsAlacarteListResponse {
    private boolean isSelected;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("channel_name")
    private String channelname;

    @Expose
    @SerializedName("product_id")
    private Integer productid;

    @Expose
    @SerializedName("service_id")
    private Integer serviceid;

    /**
     * expiry_date and created_date stay raw strings; parse them before comparing.
     */
    @Expose
    @SerializedName("expiry_date")
    private String expirydate;

    @Expose
    @SerializedName("created_date")
    private String createddate;

    /**
     * Boxed Double, so a missing "channel_rate" gives null, and adding rates together needs a null
     * check before unboxing.
     */
    @Expose
    @SerializedName("channel_rate")
    private Double channelrate;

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
