/*
 * Gson model of a bill-collection response: four top-level totals held as strings, plus a "list"
 * array whose elements become MDList rows, one per smartcard entry with its balances, dates and
 * package text. Every amount and date stays the server's raw string, so any arithmetic, sorting or
 * formatting has to parse it first and handle null or unparseable values. The getters and setters
 * only read and write fields, and nothing here computes the totals or checks them against the
 * rows.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Billcollectionvalue {

    @Expose
    @SerializedName("total_recharge")
    private String mtotalrechargeamount;

    @Expose
    @SerializedName("total_excess")
    private String mtotalexcessamount;

    @Expose
    @SerializedName("total_paid")
    private String mtotalpaidamount;

    @Expose
    @SerializedName("total_unpaid")
    private String mtotalunpaidAmount;

    @SerializedName("list")
    private ArrayList<MDList> mlist ;

    public String getMtotalexcessamount() {
        return mtotalexcessamount;
    }

    public void setMtotalexcessamount(String mtotalexcessamount) {
        this.mtotalexcessamount = mtotalexcessamount;
    }

    public String getMtotalrechargeamount() {
        return mtotalrechargeamount;
    }

    public void setMtotalrechargeamount(String mtotalrechargeamount) {
        this.mtotalrechargeamount = mtotalrechargeamount;
    }

    public String getMtotalpaidamount() {
        return mtotalpaidamount;
    }

    public void setMtotalpaidamount(String mtotalpaidamount) {
        this.mtotalpaidamount = mtotalpaidamount;
    }

    public String getMtotalunpaidAmount() {
        return mtotalunpaidAmount;
    }

    public void setMtotalunpaidAmount(String mtotalunpaidAmount) {
        this.mtotalunpaidAmount = mtotalunpaidAmount;
    }

    public ArrayList<MDList> getMlist() {
        return mlist;
    }

    public void setMlist(ArrayList<MDList> mlist) {
        this.mlist = mlist;
    }

    /**
     * MDList is a non-static inner class, so code that builds rows by hand must go through an
     * enclosing instance, as value.new MDList(). Each row keeps its own old, paid, new and due
     * amounts as strings, separate from the parent's totals.
     */
    public class MDList {
        /**
         * Primitive int, so a row whose JSON lacks "id" reads back as 0 rather than null.
         */
        @Expose
        @SerializedName("id")
        private int id;

        /**
         * Bound to the "smartcard" key; getMsmartcare and setMsmartcare are the accessors for the
         * card number.
         */
        @Expose
        @SerializedName("smartcard")
        private String msmartcare;

        @Expose
        @SerializedName("customer_name")
        private String mcustomername;

        @Expose
        @SerializedName("extra_amount")
        private String mExtraAmount;

        @Expose
        @SerializedName("expiry_date")
        private String mexpirydate;

        @Expose
        @SerializedName("expiry_status")
        private String mexpirystatus;

        @Expose
        @SerializedName("packages")
        private String mpackages;

        @Expose
        @SerializedName("due_date")
        private String mduedate;

        @Expose
        @SerializedName("old_balance")
        private String moldbalance;

        @Expose
        @SerializedName("paid_amount")
        private String mpaidamount;

        @Expose
        @SerializedName("new_balance")
        private String mnewbalance;

        /**
         * The accessors for collection_date and extra_amount keep a lower-case m prefix
         * (getmCollectionDate, getmExtraAmount), unlike the other getters here, so callers must
         * use those exact spellings.
         */
        @Expose
        @SerializedName("collection_date")
        private String mCollectionDate;

        @Expose
        @SerializedName("due_amount")
        private String mdueamount;


        public String getMduedate() {
            return mduedate;
        }

        public void setMduedate(String mduedate) {
            this.mduedate = mduedate;
        }



        public String getMoldbalance() {
            return moldbalance;
        }

        public void setMoldbalance(String moldbalance) {
            this.moldbalance = moldbalance;
        }

        public String getMpaidamount() {
            return mpaidamount;
        }

        public void setMpaidamount(String mpaidamount) {
            this.mpaidamount = mpaidamount;
        }

        public String getMnewbalance() {
            return mnewbalance;
        }
        public String getmCollectionDate() {
            return mCollectionDate;
        }

        public void setmCollectionDate(String mCollectionDate) {
            this.mCollectionDate = mCollectionDate;
        }


        public void setMnewbalance(String mnewbalance) {
            this.mnewbalance = mnewbalance;
        }

        public String getMdueamount() {
            return mdueamount;
        }

        public void setMdueamount(String mdueamount) {
            this.mdueamount = mdueamount;
        }

        public String getMpackages() {
            return mpackages;
        }

        public void setMpackages(String mpackages) {
            this.mpackages = mpackages;
        }

        public String getMexpirystatus() {
            return mexpirystatus;
        }

        public void setMexpirystatus(String mexpirystatus) {
            this.mexpirystatus = mexpirystatus;
        }

        public String getMsmartcare() {
            return msmartcare;
        }

        public void setMsmartcare(String msmartcare) {
            this.msmartcare = msmartcare;
        }

        public String getMcustomername() {
            return mcustomername;
        }

        public void setMcustomername(String mcustomername) {
            this.mcustomername = mcustomername;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getmExtraAmount() {
            return mExtraAmount;
        }

        public void setmExtraAmount(String mExtraAmount) {
            this.mExtraAmount = mExtraAmount;
        }

        public String getMexpirydate() {
            return mexpirydate;
        }

        public void setMexpirydate(String mexpirydate) {
            this.mexpirydate = mexpirydate;
        }
    }
}
