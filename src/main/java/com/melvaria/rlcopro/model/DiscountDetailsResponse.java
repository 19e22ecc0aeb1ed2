package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Discount offered when creating a subscriber, shown with a checkbox.
 */
public class DiscountDetailsResponse {

    @Expose
    @SerializedName("discount_id")
    private Integer discountId;

    @Expose
    @SerializedName("discount_name")
    private String discountName;

    /**
     * Checkbox state of the list; not read from the reply.
     */
    private boolean isSelected;

    public Integer getDiscountId() {
        return discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
