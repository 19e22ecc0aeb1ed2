package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Recharge plan for the plan spinners: the name is shown, the id is sent with a recharge and the
 * days are its validity.
 */
public class PlanNameListResponse {

    @Expose
    @SerializedName("plan_id")
    private Integer planid;

    @Expose
    @SerializedName("plan_name")
    private String planName;

    @Expose
    @SerializedName("days")
    private Integer days;

    public Integer getPlanid() {
        return planid;
    }

    public String getPlanName() {
        return planName;
    }

    public Integer getDays() {
        return days;
    }
}
