/*
 * Carries one channel row as Gson maps it: name, numeric channel id, product id and rate. The
 * product id is a String while the channel id is an Integer, so comparing it with Integer product
 * ids such as NewAlacarteListResponse.getProductid needs a conversion.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Newaddonchannellist {

    @Expose
    @SerializedName("channel_name")
    private String channelname;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("product_id")
    private String productid;

    /**
     * Filled from "channel_rate". The field is null when that key is absent.
     */
    @Expose
    @SerializedName("channel_rate")
    private Double rate;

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
}
