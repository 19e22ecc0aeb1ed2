package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Street row of the street settings list.
 */
public class StreetSettingsResponse {

    @Expose
    @SerializedName("street_name")
    private String streetName;

    @Expose
    @SerializedName("area_name")
    private String areaName;

    /**
     * A primitive, so a missing "is_delete" key reads as false (an active street) instead of null.
     */
    @Expose
    @SerializedName("is_delete")
    private boolean isDelete;

    public String getStreetName() {
        return streetName;
    }

    public String getAreaName() {
        return areaName;
    }

    public boolean getIsDelete() {
        return isDelete;
    }
}
