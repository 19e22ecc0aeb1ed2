package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recharge total of one sub-LCO for one day. The grand total is read from the "total" list of the
 * first row only.
 */
public class SublcoDateWiseReportResponse {

    @Expose
    @SerializedName("retailer_name")
    private String retailername;

    /**
     * Parsed as "yyyy-MM-dd HH:mm:ss" by the report list.
     */
    @Expose
    @SerializedName("transaction_date")
    private String transactiondate;

    @Expose
    @SerializedName("total_amount")
    private Double totalamount;

    @Expose
    @SerializedName("total")
    private List<Total> total;

    public String getRetailername() {
        return retailername;
    }

    public String getTransactiondate() {
        return transactiondate;
    }

    public Double getTotalamount() {
        return totalamount;
    }

    public List<Total> getTotal() {
        return total;
    }

    /**
     * Grand total of the whole report.
     */
    public static class Total {

        @Expose
        @SerializedName("total_customer_amount")
        private Double totalcustomeramount;

        public Double getTotalcustomeramount() {
            return totalcustomeramount;
        }
    }
}
