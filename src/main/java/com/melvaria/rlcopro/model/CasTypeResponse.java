/*
 * Gson fills casId and casName from each element's "cas_id" and "cas_name" keys; neither is a
 * primitive, so a missing key leaves that field null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * CAS (conditional-access system) entry for the CAS spinners.
 */
public class CasTypeResponse {

    @Expose
    @SerializedName("cas_id")
    private Integer casId;

    @Expose
    @SerializedName("cas_name")
    private String casName;

    public Integer getCasId() {
        return casId;
    }

    public String getCasName() {
        return casName;
    }
}
