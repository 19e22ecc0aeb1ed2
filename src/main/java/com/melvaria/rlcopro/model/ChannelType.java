/*
 * Gson model of a channel type as an "id"/"name" pair; the private fields are reached through the
 * m-prefixed accessors such as getmChanneltypeName, and both stay null when their keys are absent.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelType {

    @Expose
    @SerializedName("id")
    private Integer mChanneltypeId;

    @Expose
    @SerializedName("name")
    private String mChanneltypeName;

    public String getmChanneltypeName() {
        return mChanneltypeName;
    }

    public void setmChanneltypeName(String mChanneltypeName) {
        this.mChanneltypeName = mChanneltypeName;
    }

    public Integer getmChanneltypeId() {
        return mChanneltypeId;
    }

    public void setmChanneltypeId(Integer mChanneltypeId) {
        this.mChanneltypeId = mChanneltypeId;
    }
}
