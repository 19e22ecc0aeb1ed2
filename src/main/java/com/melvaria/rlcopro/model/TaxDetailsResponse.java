/*
 * One tax entry read from JSON by Gson, with a name, percentage, id and applicability string, plus
 * a selection flag kept beside them.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxDetailsResponse {

    @Expose
    @SerializedName("tax_name")
    private String taxName;
    /**
     * Boxed, so a missing "percentage" gives null rather than 0.
     */
    @Expose
    @SerializedName("percentage")
    private Double percentage;
    @Expose
    @SerializedName("tax_id")
    private Integer taxId;
    @Expose
    @SerializedName("tax_applicable")
    private String taxApplicable;

    private boolean isSelected;


    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Integer getTaxId() {
        return taxId;
    }

    public void setTaxId(Integer taxId) {
        this.taxId = taxId;
    }

    public String getTaxApplicable() {
        return taxApplicable;
    }

    public void setTaxApplicable(String taxApplicable) {
        this.taxApplicable = taxApplicable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
