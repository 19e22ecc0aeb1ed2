package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package offered when creating a subscriber, shown with a checkbox.
 */
public class ProductDetailsResponse {

    @Expose
    @SerializedName("product_id")
    private Integer productId;

    @Expose
    @SerializedName("package_name")
    private String packageName;

    /**
     * Checkbox state of the list; not read from the reply.
     */
    private boolean isSelected;

    public Integer getProductId() {
        return productId;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
