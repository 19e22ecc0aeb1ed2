/*
 * Maps an operator accounts report made of two arrays, "lst1" and "lst2", each parsed by Gson into
 * its own list of rows. listone rows carry a log date, description, debit, credit, balance,
 * remarks, smartcard and customer name. listtwo rows carry two descriptions with debit and credit
 * amounts. All amounts and dates stay Strings as sent, so totals or sorting need parsing by the
 * caller. The two lists are independent, and nothing here links a row of one to a row of the
 * other.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OperatorAccountsReport {
    @Expose
    @SerializedName("lst1")
    private ArrayList<listone> mListOne;

    @Expose
    @SerializedName("lst2")
    private ArrayList<listtwo> mListTwo;

    /**
     * Returns the list held by this object, so edits by the caller change the report. The result
     * is null if "lst1" was absent.
     */
    public ArrayList<listone> getmListOne() {
        return mListOne;
    }

    public void setmListOne(ArrayList<listone> mListOne) {
        this.mListOne = mListOne;
    }

    public ArrayList<listtwo> getmListTwo() {
        return mListTwo;
    }

    public void setmListTwo(ArrayList<listtwo> mListTwo) {
        this.mListTwo = mListTwo;
    }

    /**
     * This is a non-static inner class, so creating one outside Gson needs an
     * OperatorAccountsReport instance.
     */
    public class listone{

        @Expose
        @SerializedName("Log date")
        private String mlogdate;

        @Expose
        @SerializedName("Description")
        private String Description;

        @Expose
        @SerializedName("Debit")
        private String Debit;

        @Expose
        @SerializedName("Credit")
        private String Credit;

        @Expose
        @SerializedName("Balance")
        private String Balance;

        @Expose
        @SerializedName("Remarks")
        private String Remarks;

        @Expose
        @SerializedName("Smartcard")
        private String Smartcard;

        @Expose
        @SerializedName("Customer Name")
        private String Customername;

        public String getDebit() {
            return Debit;
        }

        public void setDebit(String debit) {
            Debit = debit;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getCredit() {
            return Credit;
        }

        public void setCredit(String credit) {
            Credit = credit;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getCustomername() {
            return Customername;
        }

        public void setCustomername(String customername) {
            Customername = customername;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public String getSmartcard() {
            return Smartcard;
        }

        public void setSmartcard(String smartcard) {
            Smartcard = smartcard;
        }

        public String getMlogdate() {
            return mlogdate;
        }

        public void setMlogdate(String mlogdate) {
            this.mlogdate = mlogdate;
        }

    }

    public class listtwo{
        /**
         * Two distinct keys, "Description1" and "Description", fill mDescriptionOne and
         * mDescription. Mixing up their accessors swaps the two texts.
         */
        @Expose
        @SerializedName("Description1")
        private String mDescriptionOne;

        @Expose
        @SerializedName("Description")
        private String mDescription;

        @Expose
        @SerializedName("Debit Amount")
        private String mDebitAmount;

        @Expose
        @SerializedName("Credit Amount")
        private String mCreditAmount;

        public String getmDescription() {
            return mDescription;
        }

        public void setmDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public String getmDebitAmount() {
            return mDebitAmount;
        }

        public void setmDebitAmount(String mDebitAmount) {
            this.mDebitAmount = mDebitAmount;
        }

        public String getmCreditAmount() {
            return mCreditAmount;
        }

        public void setmCreditAmount(String mCreditAmount) {
            this.mCreditAmount = mCreditAmount;
        }

        public String getmDescriptionOne() {
            return mDescriptionOne;
        }

        public void setmDescriptionOne(String mDescriptionOne) {
            this.mDescriptionOne = mDescriptionOne;
        }

    }
}
