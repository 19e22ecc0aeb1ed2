package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address-proof type for the address-proof spinner: the name is shown, the id is sent back.
 */
public class AddressIdResponse {

    @Expose
    @SerializedName("address_proof_id")
    private Integer proofId;

    @Expose
    @SerializedName("address_proof_name")
    private String proofName;

    public Integer getProofId() {
        return proofId;
    }

    public String getProofName() {
        return proofName;
    }
}
