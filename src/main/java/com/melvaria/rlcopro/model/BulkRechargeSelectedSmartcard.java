/*
 * One smartcard paired with the package id chosen for it, mapped by Gson to "smartcard" and
 * "package_id"; packageid is a boxed Integer, so an unset package stays null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkRechargeSelectedSmartcard {
    @Expose
    @SerializedName("smartcard")
    private String smartcard;

    @Expose
    @SerializedName("package_id")
    private Integer packageid;

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public Integer getPackageid() {
        return packageid;
    }

    public void setPackageid(Integer packageid) {
        this.packageid = packageid;
    }
}
