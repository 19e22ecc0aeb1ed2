/*
 * Gson model holding a single smartcard string read from the smartcard key, with only a getter and
 * setter.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartCardBySubId {
    @Expose
    @SerializedName("smartcard")
    private String smartCard;

    public String getSmartCard() {
        return smartCard;
    }

    public void setSmartCard(String smartCard) {
        this.smartCard = smartCard;
    }
}
