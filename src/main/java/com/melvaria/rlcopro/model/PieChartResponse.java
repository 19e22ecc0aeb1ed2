/*
 * Holds new, active and deactivated counts from a Gson-decoded reply and returns them as Float
 * values. Each getter unboxes its Integer and widens it to float.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PieChartResponse {
    @Expose
    @SerializedName("new_count")
    private Integer newCount;
    @Expose
    @SerializedName("active_count")
    private Integer activeCount;
    @Expose
    @SerializedName("deactive_count")
    private Integer deactiveCount;

    /**
     * The count must be set: a null newCount throws NullPointerException on unboxing. For example,
     * 42 becomes 42.0f, while counts above 16777216 can round, so 16777217 becomes 16777216.0f.
     */
    public Float getNewCount() {
        return  (float) (newCount);
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

    public Float getActiveCount() {
        return (float) (activeCount);
    }

    public void setActiveCount(Integer activeCount) {
        this.activeCount = activeCount;
    }

    public Float getDeactiveCount() {
        return (float) (deactiveCount);
    }

    public void setDeactiveCount(Integer deactiveCount) {
        this.deactiveCount = deactiveCount;
    }
}
