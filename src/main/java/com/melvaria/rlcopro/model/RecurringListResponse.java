/*
 * Holds one row of a list response as parsed by Gson: a smartcard with its customer name, box id,
 * mobile number, address, CAS name and sub id, a card-level recurring flag, a package total and a
 * nested list of product rows. Gson matches each field to the JSON key in its @SerializedName, so
 * a Java field can be renamed freely while the key string must stay exactly as the server sends
 * it. The accessors only read and replace fields; nothing is computed, validated or copied here.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecurringListResponse {

    //smartcard list
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;
    @SerializedName("boxid")
    @Expose
    private String boxid;
    @SerializedName("mobile_no")
    @Expose
    private String mobileno;
    @SerializedName("address")
    @Expose
    private String address;

    private boolean isSelected;

    @SerializedName("cas_name")
    @Expose
    private String casname;
    @SerializedName("sub_id")
    @Expose
    private Integer subid;
    /**
     * Primitive boolean: when the card_recuring key is missing Gson leaves it false, so a missing
     * flag and an explicit false look the same to callers.
     */
    @SerializedName("card_recuring")
    @Expose
    private boolean card_recuring;

    //product list
    @SerializedName("product")
    private ArrayList<product> products;
    /**
     * Boxed Double mapped from total: null when the key is absent, so unboxing it, e.g. double t =
     * getPackagetotal(), throws a NullPointerException in that case.
     */
    @SerializedName("total")
    @Expose
    private Double Packagetotal;

    public Double getPackagetotal() {
        return Packagetotal;
    }

    public void setPackagetotal(Double packagetotal) {
        Packagetotal = packagetotal;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCasname() {
        return casname;
    }

    public void setCasname(String casname) {
        this.casname = casname;
    }

    public Integer getSubid() {
        return subid;
    }

    public void setSubid(Integer subid) {
        this.subid = subid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isCard_recuring() {
        return card_recuring;
    }

    public void setCard_recuring(boolean card_recuring) {
        this.card_recuring = card_recuring;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object;
     * it is null when no product array was parsed.
     */
    public ArrayList<product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<product> products) {
        this.products = products;
    }

    /**
     * One element of the product array; its is_recuring flag is per product and is kept apart from
     * the card-level card_recuring on the outer object.
     */
    public class product{

        @SerializedName("package_id")
        @Expose
        private String packageid;
        @SerializedName("product_name")
        @Expose
        private String packagename;
        /**
         * Boxed, so an absent customer_amount stays null while a present 0 becomes 0.0.
         */
        @SerializedName("customer_amount")
        @Expose
        private Double customer_amount;
        @SerializedName("is_recuring")
        @Expose
        private boolean product_recurring;
        /**
         * expiry_date and the expiry key below are two separate strings; neither is parsed as a
         * date here, so any format the server sends is passed through unchanged.
         */
        @SerializedName("expiry_date")
        @Expose
        private String expirydate;
        @SerializedName("expiry")
        @Expose
        private String expiry;
        @SerializedName("product_type")
        @Expose
        private String productType;
        @SerializedName("product_type_name")
        @Expose
        private String productTypeName;

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getPackageid() {
            return packageid;
        }

        public void setPackageid(String packageid) {
            this.packageid = packageid;
        }

        public boolean isProduct_recurring() {
            return product_recurring;
        }

        public void setProduct_recurring(boolean product_recurring) {
            this.product_recurring = product_recurring;
        }

        public Double getCustomer_amount() {
            return customer_amount;
        }

        public void setCustomer_amount(Double customer_amount) {
            this.customer_amount = customer_amount;
        }

        public String getExpirydate() {
            return expirydate;
        }

        public void setExpirydate(String expirydate) {
            this.expirydate = expirydate;
        }

        public String getExpiry() {
            return expiry;
        }

        public void setExpiry(String expiry) {
            this.expiry = expiry;
        }
    }
}
