/*
 * Holds one add-on package entry parsed by Gson: its id, an order id, a name and a rate. Each
 * field is a boxed type or String, so an absent key reads back as null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoAddonPackageResponse {

    @Expose
    @SerializedName("Addon_id")
    private Integer addonid;

    @Expose
    @SerializedName("order_id")
    private Integer orderid;

    public Integer getAddonid() {
        return addonid;
    }

    public void setAddonid(Integer addonid) {
        this.addonid = addonid;
    }

    public Integer getOrderid() {
        return orderid;
    }

    public void setOrderid(Integer orderid) {
        this.orderid = orderid;
    }

    public String getAddon_package_name() {
        return addon_package_name;
    }

    public void setAddon_package_name(String addon_package_name) {
        this.addon_package_name = addon_package_name;
    }

    public Double getAddon_package_rate() {
        return addon_package_rate;
    }

    public void setAddon_package_rate(Double addon_package_rate) {
        this.addon_package_rate = addon_package_rate;
    }

    /**
     * The keys here mix case ("Addon_id", "Addonpackage_name", "addon_rate"), and Gson matches
     * them exactly, so each must be copied as written.
     */
    @Expose
    @SerializedName("Addonpackage_name")
    private String addon_package_name;

    @Expose
    @SerializedName("addon_rate")
    private Double addon_package_rate;
}
