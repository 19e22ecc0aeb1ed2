/*
 * Groups plan-wise data from JSON: a plan label and a list of entries under "content". Each entry
 * holds a discount, a customer amount, a commission, a current customer amount and its own plan
 * label. Gson builds the outer object first, then each nested entry from the "content" array.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class planwisedisdata {

    @Expose
    @SerializedName("plan")
    private String mplan;
    @Expose
    @SerializedName("content")
    private ArrayList<Getinsideplandata> mProductdetails;

    public String getMplan() {
        return mplan;
    }

    public void setMplan(String mplan) {
        this.mplan = mplan;
    }

    public ArrayList<Getinsideplandata> getmProductdetails() {
        return mProductdetails;
    }

    public void setmProductdetails(ArrayList<Getinsideplandata> mProductdetails) {
        this.mProductdetails = mProductdetails;
    }

    /**
     * A non-static inner class, so code that creates one needs an outer instance, as in data.new
     * Getinsideplandata(), and each entry keeps a reference back to it.
     */
    public class Getinsideplandata {
        /**
         * Gson reads the key exactly as "dicount_amount". The field is a primitive double, so an
         * absent key gives 0.0.
         */
        @Expose
        @SerializedName("dicount_amount")
        private double mplandis;
        /**
         * The customer amounts arrive as strings while discount and commission are doubles. Any
         * arithmetic across them has to parse these strings first and handle null or non-numeric
         * text.
         */
        @Expose
        @SerializedName("customer_amount")
        private String mactualamount;
        @Expose
        @SerializedName("lco_commission")
        private double mLcocommision;
        @Expose
        @SerializedName("current_cus_amt")
        private String mcurrentcusamt;
        /**
         * The entry's own plan label, kept separate from the outer mplan.
         */
        @Expose
        @SerializedName("plan")
        private String mmonthwiseplan;

        public String getMmonthwiseplan() {
            return mmonthwiseplan;
        }

        public void setMmonthwiseplan(String mmonthwiseplan) {
            this.mmonthwiseplan = mmonthwiseplan;
        }

        public double getMplandis() {
            return mplandis;
        }

        public String getMactualamount() {
            return mactualamount;
        }

        public void setMactualamount(String mactualamount) {
            this.mactualamount = mactualamount;
        }

        public void setMplandis(double mplandis) {
            this.mplandis = mplandis;
        }

        public double getmLcocommision() {
            return mLcocommision;
        }

        public void setmLcocommision(double mLcocommision) {
            this.mLcocommision = mLcocommision;
        }

        public String getMcurrentcusamt() {
            return mcurrentcusamt;
        }

        public void setMcurrentcusamt(String mcurrentcusamt) {
            this.mcurrentcusamt = mcurrentcusamt;
        }
    }
}
