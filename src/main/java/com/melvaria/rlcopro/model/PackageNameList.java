/*
 * Describes one package entry decoded by Gson: id, order id, package and product names, rate, LCO
 * and customer amounts, commission and tax. All numeric fields are boxed, so any key missing from
 * the reply reads back as null, and callers must check before unboxing. The class only stores
 * values and does not derive one amount from another.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageNameList {


    @Expose
    @SerializedName("package_rate")
    private Double packageRate;
    /**
     * order_id and id are separate Integer keys. Compare boxed Integers with equals(), because ==
     * compares references and two Integer values of 1000 may not be ==.
     */
    @Expose
    @SerializedName("order_id")
    private Integer orderid;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    /**
     * product_name is kept apart from package_name. The accessors follow the m-prefixed field
     * name, giving getmProductName and setmProductName.
     */
    @Expose
    @SerializedName("product_name")
    private String mProductName;
    @Expose
    @SerializedName("lco_amount")
    private Double lcoamount;
    @Expose
    @SerializedName("customer_amount")
    private Double customeramount;
    /**
     * The Java name is lcoCommision, but the value is read from the key lco_commission.
     */
    @Expose
    @SerializedName("lco_commission")
    private Double lcoCommision;

    @Expose
    @SerializedName("tax")
    private Double tax;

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

    public String getmProductName() {
        return mProductName;
    }

    public void setmProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
}
