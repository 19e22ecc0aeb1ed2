package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Area allocated to a sub-LCO, shown with a checkbox; the selected ids are sent for removal.
 */
public class SublcoAssignedAreaResponse {

    @Expose
    @SerializedName("area_id")
    private Integer areaid;

    @Expose
    @SerializedName("area_name")
    private String areaname;

    /**
     * Boxed; the area list calls toString() on it, so the reply must carry "pincode".
     */
    @Expose
    @SerializedName("pincode")
    private Integer pincode;

    /**
     * Checkbox state of the list; not read from the reply.
     */
    private boolean isSelected;

    public Integer getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public Integer getPincode() {
        return pincode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
