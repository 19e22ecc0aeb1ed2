/*
 * Holds one subscriber's history as Gson reads it from JSON. It has a smartcard and customer name,
 * totals for addon, base, alacarte and overall, and summed customer, tax and MRP figures. It also
 * has a list of product rows, one per transaction. Gson fills the private fields directly by their
 * @SerializedName keys, and the getters and setters only pass those values through. Most numbers
 * are boxed Double and read back as null when their key is absent, while total and the primitive
 * amounts in product read back as 0.0.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriberWiseHistoryResponse {

    @Expose
    @SerializedName("smartcard")
    private String smartcard;
    @Expose
    @SerializedName("addon")
    private Double addontotal;
    @Expose
    @SerializedName("base")
    private Double basetotal;
    @Expose
    @SerializedName("alacarte")
    private Double alacartetotal;
    /**
     * Unlike the other totals this is a primitive double. A missing or null "total" key leaves 0.0
     * instead of null, so an absent total reads the same as a real zero.
     */
    @Expose
    @SerializedName("total")
    private double totalamount;

    @Expose
    @SerializedName("customer_name")
    private String customername;

    @Expose
    @SerializedName("sum_customer")
    private Double sumcustomer;
    @Expose
    @SerializedName("sum_tax")
    private Double sumtax;
    @Expose
    @SerializedName("sum_mrp")
    private Double summrp;


    @SerializedName("product")
    private ArrayList<product> products;

    /**
     * Returns the stored list reference, so changes made through it show up in this object. It is
     * null when the field was not filled.
     */
    public ArrayList<product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<product> products) {
        this.products = products;
    }

    /**
     * Null when "sum_mrp" was absent, so unboxing the result into a double throws
     * NullPointerException. The same holds for every Double getter in this class.
     */
    public Double getSummrp() {
        return summrp;
    }

    public void setSummrp(Double summrp) {
        this.summrp = summrp;
    }

    public Double getSumtax() {
        return sumtax;
    }

    public void setSumtax(Double sumtax) {
        this.sumtax = sumtax;
    }

    public Double getSumcustomer() {
        return sumcustomer;
    }

    public void setSumcustomer(Double sumcustomer) {
        this.sumcustomer = sumcustomer;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }


    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public Double getBasetotal() {
        return basetotal;
    }

    public void setBasetotal(Double basetotal) {
        this.basetotal = basetotal;
    }

    public Double getAddontotal() {
        return addontotal;
    }

    public void setAddontotal(Double addontotal) {
        this.addontotal = addontotal;
    }

    public Double getAlacartetotal() {
        return alacartetotal;
    }

    public void setAlacartetotal(Double alacartetotal) {
        this.alacartetotal = alacartetotal;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    /**
     * One row from the "product" array. It is a non-static inner class, so building one in code
     * needs an outer instance, as in history.new product(), and each row keeps a reference to that
     * outer object.
     */
    public class product {

        /**
         * The base, addon, alacarte and customer amounts are primitive doubles and default to 0.0
         * when absent. Amount, tax, mrp, commission and both balances are Double and stay null
         * instead.
         */
        @Expose
        @SerializedName("base_amount")
        private double baseamount;

        @Expose
        @SerializedName("addon_amount")
        private double addonamount;

        @Expose
        @SerializedName("alacarte_amount")
        private double alacarteamount;

        @Expose
        @SerializedName("amount")
        private Double amount;


        @Expose
        @SerializedName("tax")
        private Double tax;

        @Expose
        @SerializedName("mrp")
        private Double mrp;

        @Expose
        @SerializedName("lco_commission")
        private Double lcocommision;

        @Expose
        @SerializedName("smartcard")
        private String smartcard;

        /**
         * Days arrives as a String, so any numeric use must parse it and must handle null or
         * non-numeric text.
         */
        @Expose
        @SerializedName("days")
        private String days;

        @Expose
        @SerializedName("old_balance")
        private Double oldbalance;

        /**
         * Gson matches the key exactly as "current_balnce". The JSON must use that exact spelling
         * for this field to be filled.
         */
        @Expose
        @SerializedName("current_balnce")
        private Double currentbalance;

        /**
         * The date is kept as the raw string from JSON; nothing here parses it or checks its
         * format.
         */
        @Expose
        @SerializedName("transaction_date")
        private String transactiondate;

        @Expose
        @SerializedName("customer_amount")
        private double customeramount;

        @Expose
        @SerializedName("package_type")
        private String packagetype;

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("mobile_no")
        private String mobileno;

        @Expose
        @SerializedName("cas_name")
        private String casname;

        @Expose
        @SerializedName("packagename")
        private String packagename;

        @Expose
        @SerializedName("boxid")
        private String boxid;

        public String getSmartcard() {
            return smartcard;
        }

        public void setSmartcard(String smartcard) {
            this.smartcard = smartcard;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Double getOldbalance() {
            return oldbalance;
        }

        public void setOldbalance(Double oldbalance) {
            this.oldbalance = oldbalance;
        }

        public Double getCurrentbalance() {
            return currentbalance;
        }

        public void setCurrentbalance(Double currentbalance) {
            this.currentbalance = currentbalance;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        public double getAddonamount() {
            return addonamount;
        }

        public void setAddonamount(double addonamount) {
            this.addonamount = addonamount;
        }

        public double getAlacarteamount() {
            return alacarteamount;
        }

        public void setAlacarteamount(double alacarteamount) {
            this.alacarteamount = alacarteamount;
        }

        public double getBaseamount() {
            return baseamount;
        }

        public void setBaseamount(double baseamount) {
            this.baseamount = baseamount;
        }

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        public double getCustomeramount() {
            return customeramount;
        }

        public void setCustomeramount(double customeramount) {
            this.customeramount = customeramount;
        }

        public Double getTax() {
            return tax;
        }

        public void setTax(Double tax) {
            this.tax = tax;
        }

        public Double getMrp() {
            return mrp;
        }

        public void setMrp(Double mrp) {
            this.mrp = mrp;
        }

        public Double getLcocommision() {
            return lcocommision;
        }

        public void setLcocommision(Double lcocommision) {
            this.lcocommision = lcocommision;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getCasname() {
            return casname;
        }

        public void setCasname(String casname) {
            this.casname = casname;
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

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }
    }


}
