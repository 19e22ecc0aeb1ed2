/*
 * Holds one decoded operator history reply, filled by Gson from JSON. Totals sit on the outer
 * object. Each element of the content list is a Content with customer, box and smartcard details.
 * Each Content carries its own list of product rows with amounts, dates and a refund flag. Gson
 * matches private fields by the @SerializedName keys, so Java names need not match the JSON, and
 * nothing here computes or checks values. Callers read the totals, then walk content and each
 * entry's products. Both nested types are non-static inner classes, so building one in Java code
 * needs an enclosing instance, as in response.new Content().
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OperatorHistoryResponse {


    /**
     * cus_amt and lco_amt are primitive double, so a reply without the key leaves 0.0 and those
     * getters never return null. mso_amt and the totals below are boxed and stay null when absent.
     */
    @Expose
    @SerializedName("cus_amt")
    private double mtotalcusamt;
    @Expose
    @SerializedName("lco_amt")
    private double mtotallcoamount;
    @Expose
    @SerializedName("mso_amt")
    private Double mtotalmsoamt;
    /**
     * Boxed Integer; unboxing it in int arithmetic throws NullPointerException when the reply
     * omits count.
     */
    @Expose
    @SerializedName("count")
    private Integer mcount;
    @Expose
    @SerializedName("sum_customer")
    private Double sumcustomer;
    @Expose
    @SerializedName("sum_lco")
    private Double sumlco;
    /**
     * The key string total_comision is matched character for character. Renaming the Java field
     * keeps the mapping, but changing the key string stops this field from being filled.
     */
    @Expose
    @SerializedName("total_comision")
    private Double totalcommission;

    public double getMtotallcoamount() {
        return mtotallcoamount;
    }

    public void setMtotallcoamount(double mtotallcoamount) {
        this.mtotallcoamount = mtotallcoamount;
    }

    public double getMtotalcusamt() {
        return mtotalcusamt;
    }

    public void setMtotalcusamt(double mtotalcusamt) {
        this.mtotalcusamt = mtotalcusamt;
    }

    public Double getMtotalmsoamt() {
        return mtotalmsoamt;
    }

    public void setMtotalmsoamt(Double mtotalmsoamt) {
        this.mtotalmsoamt = mtotalmsoamt;
    }

    public Integer getMcount() {
        return mcount;
    }

    public void setMcount(Integer mcount) {
        this.mcount = mcount;
    }

    public Double getSumcustomer() {
        return sumcustomer;
    }

    public void setSumcustomer(Double sumcustomer) {
        this.sumcustomer = sumcustomer;
    }

    public Double getSumlco() {
        return sumlco;
    }

    public void setSumlco(Double sumlco) {
        this.sumlco = sumlco;
    }

    public Double getTotalcommission() {
        return totalcommission;
    }

    public void setTotalcommission(Double totalcommission) {
        this.totalcommission = totalcommission;
    }

    @SerializedName("content")
    private ArrayList<Content> mcontent;

    public ArrayList<Content> getMcontent() {
        return mcontent;
    }

    public void setMcontent(ArrayList<Content> mcontent) {
        this.mcontent = mcontent;
    }

    /**
     * One element of the content array: customer name, mobile number, address, box and smartcard
     * identifiers, plus that customer's product rows. As an inner class, each instance has a
     * hidden field for its enclosing response.
     */
    public  class Content{
        @Expose
        @SerializedName("customer_name")
        private String customername;
        @Expose
        @SerializedName("mobile_no")
        private String mobileno;
        @Expose
        @SerializedName("address")
        private String address;
        /**
         * boxid and smartcard are kept as String, so callers compare them as text and must parse
         * before any arithmetic.
         */
        @Expose
        @SerializedName("boxid")
        private String boxid;
        @Expose
        @SerializedName("smartcard")
        private String smartcard;
        @SerializedName("product")
        private ArrayList<product> products;

        public ArrayList<product> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<product> products) {
            this.products = products;
        }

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBoxid() {
            return boxid;
        }

        public void setBoxid(String boxid) {
            this.boxid = boxid;
        }

        public String getSmartcard() {
            return smartcard;
        }

        public void setSmartcard(String smartcard) {
            this.smartcard = smartcard;
        }

        /**
         * One product row for a customer: amounts, package name and type, dates as raw strings,
         * and a refund flag. It is also a non-static inner class nested in Content, so creating
         * one in code needs a Content instance, as in content.new product().
         */
        public class product{

            /**
             * amount is a boxed Double, while the addon, alacarte, base, customer and lco amounts
             * are primitive double. Those five read 0.0 when missing; this one reads null.
             */
            @Expose
            @SerializedName("amount")
            private Double amount;
            @Expose
            @SerializedName("addon_amount")
            private double addonamount;
            @Expose
            @SerializedName("alacarte_amount")
            private double alacarteamount;
            @Expose
            @SerializedName("base_amount")
            private double baseamount;
            @Expose
            @SerializedName("package_type")
            private String packagetype;
            @Expose
            @SerializedName("customer_amount")
            private double customeramount;
            @Expose
            @SerializedName("lco_amount")
            private double lcoamount;
            /**
             * The field maps only from the key current_balnce exactly as written here; a reply
             * using any other spelling leaves it null.
             */
            @Expose
            @SerializedName("current_balnce")
            private Double currentbalance;
            /**
             * Boxed Boolean that is null when is_refund is absent, so test it with
             * Boolean.TRUE.equals(getMrefund()) rather than unboxing it in an if.
             */
            @Expose
            @SerializedName("is_refund")
            private Boolean mrefund;

            /**
             * The expiry and transaction dates stay as raw strings; nothing here parses them or
             * checks their format.
             */
            @Expose
            @SerializedName("expiry_date")
            private String expirydate;
            @Expose
            @SerializedName("tax")
            private Double tax;

            @Expose
            @SerializedName("mrp")
            private Double mrp;
            /**
             * lco_commission is boxed like tax and mrp, so each of them can be null on its own,
             * regardless of the primitive amounts above.
             */
            @Expose
            @SerializedName("lco_commission")
            private Double lcocommision;

            @Expose
            @SerializedName("transaction_date")
            private String transactiondate;

            @Expose
            @SerializedName("packagename")
            private String packagename;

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

            public double getLcoamount() {
                return lcoamount;
            }

            public void setLcoamount(double lcoamount) {
                this.lcoamount = lcoamount;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Double getTax() {
                return tax;
            }

            public void setTax(Double tax) {
                this.tax = tax;
            }

            public String getExpirydate() {
                return expirydate;
            }

            public void setExpirydate(String expirydate) {
                this.expirydate = expirydate;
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

            public String getPackagename() {
                return packagename;
            }

            public void setPackagename(String packagename) {
                this.packagename = packagename;
            }

            public Boolean getMrefund() {
                return mrefund;
            }

            public void setMrefund(Boolean mrefund) {
                this.mrefund = mrefund;
            }
        }
    }
}
