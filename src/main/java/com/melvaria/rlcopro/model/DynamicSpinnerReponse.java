package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a server-defined report filter spinner: the name is shown, the id is sent back as
 * the selected filter.
 */
public class DynamicSpinnerReponse {

    @Expose
    @SerializedName("id")
    private Integer mId;

    @Expose
    @SerializedName("name")
    private String mName;

    public Integer getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }
}
