/*
 * Maps a channel entry with its name, its rate and a value from the "Type" key. Gson matches that
 * key case-sensitively, so a reply using "type" would leave PackageType null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Newsubchannelresponse {

    @Expose
    @SerializedName("channel_name")
    private String channelname;

    /**
     * This rate is read from "rate", not from "channel_rate" as in the other channel row classes.
     */
    @Expose
    @SerializedName("rate")
    private Double rate;

    @Expose
    @SerializedName("Type")
    private String PackageType;

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public String getPackageType() {
        return PackageType;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }
}
