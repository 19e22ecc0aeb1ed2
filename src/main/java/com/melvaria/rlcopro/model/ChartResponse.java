/*
 * Gson model of one chart data point: a subscription count for one package in one month.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartResponse {
    /**
     * Kept as the raw string from "month_year"; nothing here parses or checks its format.
     */
    @Expose
    @SerializedName("month_year")
    private String mMonth;
    @Expose
    @SerializedName("package_name")
    private String mPackagename;
    @Expose
    @SerializedName("package_id")
    private Integer mPackageid;
    /**
     * Boxed Integer, so a missing "subscription_count" gives null, and unboxing it for a chart
     * value would throw NullPointerException.
     */
    @Expose
    @SerializedName("subscription_count")
    private Integer mSubcount;

    public Integer getmSubcount() {
        return mSubcount;
    }

    public void setmSubcount(Integer mSubcount) {
        this.mSubcount = mSubcount;
    }

    public Integer getmPackageid() {
        return mPackageid;
    }

    public void setmPackageid(Integer mPackageid) {
        this.mPackageid = mPackageid;
    }

    public String getmPackagename() {
        return mPackagename;
    }

    public void setmPackagename(String mPackagename) {
        this.mPackagename = mPackagename;
    }

    public String getmMonth() {
        return mMonth;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }
}
