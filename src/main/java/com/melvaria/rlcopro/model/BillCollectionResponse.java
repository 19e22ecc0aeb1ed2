/*
 * Binds one customer's bill collection entry from JSON through Gson: name, mobile number,
 * smartcard, totals and a collected flag, plus a nested list of product rows read from the
 * "product" key. Each product row holds its own package details and amounts, also behind plain
 * accessors. A selection flag sits beside the JSON fields, and only setSelected changes it.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillCollectionResponse {


    @SerializedName("customer_name")
    @Expose
    private String customername;

    public ArrayList<product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<product> products) {
        this.products = products;
    }

    /**
     * Holds the array under the key "product". It is null, not empty, when the key is missing, so
     * check for null before iterating.
     */
    @SerializedName("product")
    private ArrayList<product> products;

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

    @SerializedName("smartcard")
    @Expose

    private String smartcard;

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    @SerializedName("mobile_no")
    @Expose

    private String mobileno;

    /**
     * A primitive boolean, so a missing key leaves it false. Its accessor is named getCollected
     * rather than isCollected.
     */
    @SerializedName("iscollected")
    @Expose
    private boolean isCollected;

    public Double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(Double totalamount) {
        this.totalamount = totalamount;
    }

    public Double getCardtotalamount() {
        return cardtotalamount;
    }

    public void setCardtotalamount(Double cardtotalamount) {
        this.cardtotalamount = cardtotalamount;
    }

    /**
     * totalamount and cardtotalamount come from separate keys, "total_amount" and "card_tot_amt".
     * Nothing here derives one from the other or from the product rows.
     */
    @SerializedName("total_amount")
    @Expose

    private Double totalamount;

    @SerializedName("card_tot_amt")
    @Expose

    private Double cardtotalamount;

    public boolean getCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    /**
     * A non-static inner class, so Java code that builds one directly needs an enclosing instance,
     * as in response.new product().
     */
    public class product{

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }
        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("packagename")
        @Expose
        private String packagename;

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        @SerializedName("package_type")
        @Expose
        private String packagetype;

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        @SerializedName("expiry_date")
        @Expose
        private String expirydate;

        public Double getLcoCommision() {
            return lcoCommision;
        }

        public void setLcoCommision(Double lcoCommision) {
            this.lcoCommision = lcoCommision;
        }

        public Double getMrp() {
            return mrp;
        }

        public void setMrp(Double mrp) {
            this.mrp = mrp;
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

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public String getTransactiondate() {
            return transactiondate;
        }

        public void setTransactiondate(String transactiondate) {
            this.transactiondate = transactiondate;
        }

        /**
         * The key is "lco_comision" with one m, unlike "lco_commission" in AddonPackageResponse.
         * The string must match this endpoint's JSON exactly.
         */
        @SerializedName("lco_comision")
        @Expose
        private Double lcoCommision;
        @SerializedName("mrp")
        @Expose
        private Double mrp;
        @SerializedName("customer_amount")
        @Expose
        private Double customeramount;
        @SerializedName("lco_amount")
        @Expose
        private Double lcoamount;
        /**
         * An Integer, so it can be null; unboxing a missing days value into an int throws
         * NullPointerException.
         */
        @SerializedName("days")
        @Expose
        private Integer days;
        /**
         * Kept as the server's string; no date parsing happens in this class.
         */
        @SerializedName("transaction_date")
        @Expose
        private String transactiondate;


        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

    }
}
