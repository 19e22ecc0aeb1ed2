package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Street of one area for the street spinners: the name is shown, the id is sent back.
 */
public class StreetByAreaResponse {

    @Expose
    @SerializedName("street_id")
    private Integer streetId;

    @Expose
    @SerializedName("street_name")
    private String streetName;

    public Integer getStreetId() {
        return streetId;
    }

    public String getStreetName() {
        return streetName;
    }
}
