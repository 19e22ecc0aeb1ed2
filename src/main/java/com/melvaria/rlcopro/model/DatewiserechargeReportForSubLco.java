/*
 * Gson model of a date-wise recharge report for one retailer, nested three levels deep. The
 * retailer row holds per-retailer sums and a "customer" array; each Customer holds contact
 * details, two amount totals and a "product" array; and each Product is one package transaction
 * with its amounts and dates. All values come straight from the response, and no getter computes
 * or cross-checks a sum. The retailer sums are boxed Double, so absent keys give null, while the
 * other amounts are primitive double and fall back to 0.0.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DatewiserechargeReportForSubLco {

    /**
     * Explicit no-argument constructor, which Gson can use to create instances; it leaves every
     * field at its default until the fields are filled.
     */
    public DatewiserechargeReportForSubLco() {
    }


    @Expose
    @SerializedName("Retailer_id")
    private Integer retailerId;

    @Expose
    @SerializedName("retailer_name")
    private String retailerName;

    /**
     * Boxed Double, like the LCO amount and commission sums: unboxing to double when the key was
     * missing throws NullPointerException, so check for null first.
     */
    @Expose
    @SerializedName("sum_customer_amount")
    private Double sumCustomerAmount;

    @Expose
    @SerializedName("sum_lco_amount")
    private Double sumLcoAmount;

    @Expose
    @SerializedName("sum_lco_commission")
    private Double sumLcoCommission;

    @SerializedName("customer")
    private ArrayList<Customer> CustomerDetails;

    /**
     * Primitive double, unlike the boxed sums above: a missing "total_customer_amount" reads as
     * 0.0 and cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("total_customer_amount")
    private double totalcustomeramount;

    public Double getSumLcoCommission() {
        return sumLcoCommission;
    }

    public void setSumLcoCommission(Double sumLcoCommission) {
        this.sumLcoCommission = sumLcoCommission;
    }


    public Double getSumLcoAmount() {
        return sumLcoAmount;
    }

    public void setSumLcoAmount(Double sumLcoAmount) {
        this.sumLcoAmount = sumLcoAmount;
    }

    public Double getSumCustomerAmount() {
        return sumCustomerAmount;
    }

    public void setSumCustomerAmount(Double sumCustomerAmount) {
        this.sumCustomerAmount = sumCustomerAmount;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public Integer getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(Integer retailerId) {
        this.retailerId = retailerId;
    }

    public ArrayList<Customer> getCustomerDetails() {
        return CustomerDetails;
    }

    public void setCustomerDetails(ArrayList<Customer> customerDetails) {
        CustomerDetails = customerDetails;
    }

    public double getTotalcustomeramount() {
        return totalcustomeramount;
    }

    public void setTotalcustomeramount(double totalcustomeramount) {
        this.totalcustomeramount = totalcustomeramount;
    }

    /**
     * Non-static inner class, so building one in code needs a report instance, as report.new
     * Customer(), and a Product in turn needs a Customer, as customer.new Product().
     */
    public class Customer {
        @Expose
        @SerializedName("customer_name")
        private String customerName;

        @Expose
        @SerializedName("box_id")
        private String boxid;

        @Expose
        @SerializedName("mobile_no")
        private String mobileno;

        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("smartcard")
        private String smartcard;

        /**
         * "tcamount" and "tlamount" fill packagewisecustomeramount and packagewiselcoamount; both
         * are primitive doubles that default to 0.0.
         */
        @Expose
        @SerializedName("tcamount")
        private double packagewisecustomeramount;

        @Expose
        @SerializedName("tlamount")
        private double packagewiselcoamount;

        @SerializedName("product")
        private ArrayList<Product> ProductDetails;


        public double getPackagewiselcoamount() {
            return packagewiselcoamount;
        }

        public void setPackagewiselcoamount(double packagewiselcoamount) {
            this.packagewiselcoamount = packagewiselcoamount;
        }

        public double getPackagewisecustomeramount() {
            return packagewisecustomeramount;
        }

        public void setPackagewisecustomeramount(double packagewisecustomeramount) {
            this.packagewisecustomeramount = packagewisecustomeramount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getBoxid() {
            return boxid;
        }

        public void setBoxid(String boxid) {
            this.boxid = boxid;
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

        public ArrayList<Product> getProductDetails() {
            return ProductDetails;
        }

        public void setProductDetails(ArrayList<Product> productDetails) {
            ProductDetails = productDetails;
        }

        /**
         * One package line: package_customer_amount goes to packageamount and lco_amount to
         * lcoamount, both 0.0 if missing, while the transaction and expiry dates stay raw strings.
         */
        public class Product {
            @Expose
            @SerializedName("package_name")
            private String packagename;
            @Expose
            @SerializedName("lco_amount")
            private double lcoamount;
            @Expose
            @SerializedName("package_type")
            private String packagetype;
            @Expose
            @SerializedName("package_customer_amount")
            private double packageamount;
            @Expose
            @SerializedName("transaction_date")
            private String transactiondate;
            @Expose
            @SerializedName("expiry_date")
            private String expirydate;

            public String getPackagename() {
                return packagename;
            }

            public void setPackagename(String packagename) {
                this.packagename = packagename;
            }

            public double getLcoamount() {
                return lcoamount;
            }

            public void setLcoamount(double lcoamount) {
                this.lcoamount = lcoamount;
            }

            public String getPackagetype() {
                return packagetype;
            }

            public void setPackagetype(String packagetype) {
                this.packagetype = packagetype;
            }

            public double getPackageamount() {
                return packageamount;
            }

            public void setPackageamount(double packageamount) {
                this.packageamount = packageamount;
            }

            public String getTransactiondate() {
                return transactiondate;
            }

            public void setTransactiondate(String transactiondate) {
                this.transactiondate = transactiondate;
            }

            public String getExpirydate() {
                return expirydate;
            }

            public void setExpirydate(String expirydate) {
                this.expirydate = expirydate;
            }
        }
    }
}
