/*
 * Holds one operator entry (name, id, a count and a balance), with each field bound by Gson to the
 * key in its @SerializedName.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOperatorListResponse {

    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    /**
     * The id and count are boxed Integer, so they are null when their keys are missing and throw
     * on unboxing.
     */
    @SerializedName("operator_id")
    @Expose
    private Integer operatorIdentity;
    @SerializedName("count")
    @Expose
    private Integer count;

    /**
     * The balance is a string, not a number, so any arithmetic on it needs parsing first, for
     * example with Double.parseDouble.
     */
    @SerializedName("balance")
    @Expose
    private String operatorbalance;
    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorbalance() {
        return operatorbalance;
    }

    public void setOperatorbalance(String operatorbalance) {
        this.operatorbalance = operatorbalance;
    }

    public Integer getOperatorIdentity() {
        return operatorIdentity;
    }

    public void setOperatorIdentity(Integer operatorIdentity) {
        this.operatorIdentity = operatorIdentity;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
