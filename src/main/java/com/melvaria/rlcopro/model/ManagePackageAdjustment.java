/*
 * Holds a package-adjustment reply as Gson maps it from JSON: two numeric totals under "lco_total"
 * and "customer_total", plus a list of per-package rows under "details". Each row is a
 * productdetails instance carrying name, expiry, day count, ids, types and two per-row amounts.
 * The totals are doubles but the per-row amounts are Strings, so any arithmetic on rows needs
 * parsing first.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManagePackageAdjustment {

    @SerializedName("details")
    private ArrayList<ManagePackageAdjustment.productdetails> details;

    @Expose
    @SerializedName("lco_total")
    private double lcototal;

    @Expose
    @SerializedName("customer_total")
    private double customertotal;

    public double getCustomertotal() {
        return customertotal;
    }

    public void setCustomertotal(double customertotal) {
        this.customertotal = customertotal;
    }

    public double getLcototal() {
        return lcototal;
    }

    public void setLcototal(double lcototal) {
        this.lcototal = lcototal;
    }

    /**
     * Returns the stored list itself as a raw ArrayList, so callers must cast each element to
     * ManagePackageAdjustment.productdetails. Changes they make to the list show up in this
     * object.
     */
    public ArrayList getDetails(){
        return details;
    }

    public void setDetails(ArrayList details){
        this.details = details;
    }

    /**
     * This is a non-static inner class, so code other than Gson needs an enclosing
     * ManagePackageAdjustment instance to create one, as in outer.new productdetails().
     */
    public class productdetails{
        @Expose
        @SerializedName("package_name")
        private String packagename;

        @Expose
        @SerializedName("expiry_date")
        private String expirydate;

        @Expose
        @SerializedName("days")
        private Integer days;

        @Expose
        @SerializedName("package_id")
        private Integer packageid;

        @Expose
        @SerializedName("pack_type")
        private String productType;

        @Expose
        @SerializedName("package_type")
        private String packagetype;

        /**
         * Gson matches keys case-sensitively, so the capital C in "Customer_Amount" must match the
         * reply exactly, while "lco_amount" below is all lower case. Both amounts stay Strings as
         * sent.
         */
        @Expose
        @SerializedName("Customer_Amount")
        private String customeramount;

        @Expose
        @SerializedName("lco_amount")
        private String lcoamount;

        public String getLcoamount() {
            return lcoamount;
        }

        public void setLcoamount(String lcoamount) {
            this.lcoamount = lcoamount;
        }

        public String getCustomeramount() {
            return customeramount;
        }

        public void setCustomeramount(String customeramount) {
            this.customeramount = customeramount;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public Integer getPackageid() {
            return packageid;
        }

        public void setPackageid(Integer packageid) {
            this.packageid = packageid;
        }

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }
    }

}
