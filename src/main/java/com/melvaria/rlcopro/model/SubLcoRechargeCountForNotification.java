/*
 * Holds a total count together with a per-retailer breakdown, both decoded by Gson from one JSON
 * object. The outer class owns the list. Each element is an instance of the inner class list and
 * carries a retailer id, name, count and total amount.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubLcoRechargeCountForNotification {

    @SerializedName("total_count")
    @Expose
    private Integer TotalCount;

    @SerializedName("list")
    private ArrayList<list> AllList;

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }

    public ArrayList<list> getAllList() {
        return AllList;
    }

    public void setAllList(ArrayList<list> allList) {
        AllList = allList;
    }



    /**
     * Non-static inner class whose name is lowercase list; it is the element type of AllList.
     */
    public class list{

        @SerializedName("retailer_id")
        @Expose private Integer Retailerid;

        @SerializedName("retailer_name")
        @Expose private String RetailerName;
        @SerializedName("count")
        @Expose
        private Integer Count;
        /**
         * Boxed Double, so it is null when retailer_total is absent.
         */
        @SerializedName("retailer_total")
        @Expose private Double retailertotal ;

        public Integer getRetailerid() {
            return Retailerid;
        }

        public void setRetailerid(Integer retailerid) {
            Retailerid = retailerid;
        }

        public String getRetailerName() {
            return RetailerName;
        }

        public void setRetailerName(String retailerName) {
            RetailerName = retailerName;
        }

        public Integer getCount() {
            return Count;
        }

        public void setCount(Integer count) {
            Count = count;
        }

        public Double getRetailertotal() {
            return retailertotal;
        }

        public void setRetailertotal(Double retailertotal) {
            this.retailertotal = retailertotal;
        }
    }

}
