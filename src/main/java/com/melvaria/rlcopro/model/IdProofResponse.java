package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ID-proof type for the ID-proof spinner: the name is shown, the id is sent back.
 */
public class IdProofResponse {

    @Expose
    @SerializedName("id_proof_id")
    private Integer proofId;

    @Expose
    @SerializedName("id_proof_name")
    private String proofName;

    public Integer getProofId() {
        return proofId;
    }

    public String getProofName() {
        return proofName;
    }
}
