/*
 * Gson model pairing a broadcaster's numeric "id" with its "broadcaster_name"; both are reference
 * types, so either is null when its key is missing.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcasterName {

    @Expose
    @SerializedName("id")
    private Integer bcid;

    @Expose
    @SerializedName("broadcaster_name")
    private String mBroadcasterName;

    public String getmBroadcasterName() {
        return mBroadcasterName;
    }

    public void setmBroadcasterName(String mBroadcasterName) {
        this.mBroadcasterName = mBroadcasterName;
    }

    public Integer getBcid() {
        return bcid;
    }

    public void setBcid(Integer bcid) {
        this.bcid = bcid;
    }
}
