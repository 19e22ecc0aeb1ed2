/*
 * Binds one add-on package record from JSON via Gson, each annotated field taking the value under
 * its @SerializedName key, plus a selection flag that no key fills. Callers read and change values
 * only through the getters and setters, and the class holds no logic beyond them.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonPackageResponse {


    @SerializedName("id")
    @Expose
    private Integer id;

    public String getAddon_package_name() {
        return addon_package_name;
    }

    public void setAddon_package_name(String addon_package_name) {
        this.addon_package_name = addon_package_name;
    }

    @SerializedName("addon_package_name")
    @Expose
    private String addon_package_name;
    @SerializedName("broadcaster_name")
    @Expose
    private String getbroadcastername;
    @SerializedName("broadcaster_id")
    @Expose
    private Integer getbroadcasterid;
    @SerializedName("order_id")
    @Expose
    private Integer orderid;
    @SerializedName("tax")
    @Expose
    private Double tax;
    /**
     * Reads the key "lco_commission"; the Java spelling lcoCommision differs from it, and that
     * spelling is what its accessors use.
     */
    @SerializedName("lco_commission")
    @Expose
    private Double lcoCommision;
    @SerializedName("customer_amount")
    @Expose
    private Double customeramount;

    @SerializedName("addon_package_rate")
    @Expose
    private Double addon_package_rate;

    public Double getAddon_package_rate() {
        return addon_package_rate;
    }

    public void setAddon_package_rate(Double addon_package_rate) {
        this.addon_package_rate = addon_package_rate;
    }

    @SerializedName("lco_amount")
    @Expose
    private Double lcoamount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderid() {
        return orderid;
    }

    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getLcoCommision() {
        return lcoCommision;
    }

    public void setLcoCommision(Double lcoCommision) {
        this.lcoCommision = lcoCommision;
    }

    public Double getCustomeramount() {
        return customeramount;
    }

    public void setCustomeramount(Double customeramount) {
        this.customeramount = customeramount;
    }

    public Double getLcoamount() {
        return lcoamount;
    }

    public void setLcoamount(Double lcoamount) {
        this.lcoamount = lcoamount;
    }

    public String getGetbroadcastername() {
        return getbroadcastername;
    }

    public void setGetbroadcastername(String getbroadcastername) {
        this.getbroadcastername = getbroadcastername;
    }

    public Integer getGetbroadcasterid() {
        return getbroadcasterid;
    }

    public void setGetbroadcasterid(Integer getbroadcasterid) {
        this.getbroadcasterid = getbroadcasterid;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
