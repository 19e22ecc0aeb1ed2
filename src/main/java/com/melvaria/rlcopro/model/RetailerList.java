/*
 * Gson model pairing a numeric id with a name for one list entry.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailerList {
    /**
     * Primitive int, so a missing id key leaves it 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int mretailerid;
    @SerializedName("name")
    @Expose
    private String mretailername;

    public String getMretailername() {
        return mretailername;
    }

    public void setMretailername(String mretailername) {
        this.mretailername = mretailername;
    }

    public int getMretailerid() {
        return mretailerid;
    }

    public void setMretailerid(int mretailerid) {
        this.mretailerid = mretailerid;
    }
}
