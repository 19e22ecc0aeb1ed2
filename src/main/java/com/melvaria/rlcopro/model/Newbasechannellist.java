/*
 * Holds the same channel row shape as Newaddonchannellist (name, Integer channel id, String
 * product id and rate), plus one extra field taken from "channel_type". The two classes share no
 * supertype, so code handling both must treat them separately.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Newbasechannellist {

    @Expose
    @SerializedName("channel_name")
    private String channelname;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("product_id")
    private String productid;

    @Expose
    @SerializedName("channel_rate")
    private Double rate;

    /**
     * The capitalised field name only affects the accessors, getChannelType and setChannelType.
     * Gson binds the field by the "channel_type" key.
     */
    @Expose
    @SerializedName("channel_type")
    private String ChannelType;

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public Integer getChannelid() {
        return channelid;
    }

    public void setChannelid(Integer channelid) {
        this.channelid = channelid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }
}
