/*
 * Holds one channel entry parsed by Gson from snake_case keys: product, channel and service ids,
 * the ts_ide value, a channel name and a channel rate. Every field is a boxed type or String, so
 * any absent key reads back as null rather than 0.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoFTAListResponse {
    @Expose
    @SerializedName("product_id")
    private Integer productid;

    /**
     * Boxed Double; check getChannelrate() for null before doing arithmetic with it.
     */
    @Expose
    @SerializedName("channel_rate")
    private Double channelrate;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("service_id")
    private Integer serviceid;

    public Integer getTside() {
        return tside;
    }

    public void setTside(Integer tside) {
        this.tside = tside;
    }

    /**
     * Filled from the "ts_ide" key and reached through getTside and setTside above.
     */
    @Expose
    @SerializedName("ts_ide")
    private Integer tside;

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    @Expose
    @SerializedName("channel_name")
    private String channelname;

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
}
