/*
 * Holds one package entry parsed by Gson: an id, an order id, a rate and a name. Each is a boxed
 * type or String, so any missing key gives null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoPackageNameList {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("order_id")
    private Integer orderid;

    /**
     * Boxed Double from package_rate; it is null when the key is absent, so check it before
     * unboxing.
     */
    @Expose
    @SerializedName("package_rate")
    private Double packageRate;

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

    public Double getPackageRate() {
        return packageRate;
    }

    public void setPackageRate(Double packageRate) {
        this.packageRate = packageRate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Expose
    @SerializedName("package_name")
    private String packageName;
}
