/*
 * Wraps one entry whose JSON name key Gson stores in hinttype, read and replaced only through its
 * getter and setter.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemarkedReasonList {
    @SerializedName("name")
    @Expose
    private String hinttype;


    public String getHinttype() {
        return hinttype;
    }

    public void setHinttype(String hinttype) {
        this.hinttype = hinttype;
    }
}
