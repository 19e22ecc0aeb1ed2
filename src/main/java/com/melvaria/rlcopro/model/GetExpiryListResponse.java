/*
 * Holds one expiry list entry (expiry date, box, customer, smartcard and package) as strings that
 * Gson binds to the keys in each @SerializedName. A selection flag that no listed key sets is kept
 * for local use. The accessors only store and return values.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetExpiryListResponse {

    /**
     * The date stays a raw string, and nothing here parses or orders it.
     */
    @SerializedName("expirydate")
    @Expose
    private String expirydate;
    @SerializedName("boxid")
    @Expose
    private String boxid;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;

    @SerializedName("packagename")
    @Expose
    private String packagename;

    /**
     * This flag has no annotation, starts false and changes only through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

}
