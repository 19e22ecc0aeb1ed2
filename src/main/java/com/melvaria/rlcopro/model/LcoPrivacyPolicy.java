/*
 * Holds policy texts and two settings parsed by Gson: cancel, privacy and refund policy strings,
 * terms and conditions, a numeric minimum_online value and a key string. Each is reached through a
 * plain getter and setter with no checks.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoPrivacyPolicy {
    @Expose
    @SerializedName("cancelpolicy")
    private String cancelpolicy;

    @Expose
    @SerializedName("privacy_policy")
    private String privacypolicy;

    /**
     * Gson fills this from the minimum_online key, and getMaxamount returns that same value. It is
     * boxed, so it is null if the key is absent.
     */
    @Expose
    @SerializedName("minimum_online")
    private Double maxamount;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("refund_policy")
    private String refundPolicy;

    @Expose
    @SerializedName("terms&condition")
    private String termsAndcondition;

    public String getTermsAndcondition() {
        return termsAndcondition;
    }

    public void setTermsAndcondition(String termsAndcondition) {
        this.termsAndcondition = termsAndcondition;
    }

    public String getRefundPolicy() {
        return refundPolicy;
    }

    public void setRefundPolicy(String refundPolicy) {
        this.refundPolicy = refundPolicy;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCancelpolicy() {
        return cancelpolicy;
    }

    public void setCancelpolicy(String cancelpolicy) {
        this.cancelpolicy = cancelpolicy;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public Double getMaxamount() {
        return maxamount;
    }

    public void setMaxamount(Double maxamount) {
        this.maxamount = maxamount;
    }
}
