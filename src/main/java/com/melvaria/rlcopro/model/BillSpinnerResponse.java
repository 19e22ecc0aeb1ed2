/*
 * Binds one bill choice from JSON through Gson, holding its id, its name, a bill date number and a
 * default flag.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillSpinnerResponse {

    @SerializedName("bill_id")
    @Expose
    private Integer billId;
    @SerializedName("bill_name")
    @Expose
    private String billName;
    /**
     * billDate is an Integer, not a date string, and is returned as sent.
     */
    @SerializedName("bill_date")
    @Expose
    private Integer billDate;
    /**
     * The key "isdefault" maps to a field and accessors spelled idDefault. The Boolean is null if
     * the key is absent.
     */
    @SerializedName("isdefault")
    @Expose
    private Boolean idDefault;

    public Integer getBillId() {
        return billId;
    }

    public void setBillId(Integer billId) {
        this.billId = billId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Integer getBillDate() {
        return billDate;
    }

    public void setBillDate(Integer billDate) {
        this.billDate = billDate;
    }

    public Boolean getIdDefault() {
        return idDefault;
    }

    public void setIdDefault(Boolean idDefault) {
        this.idDefault = idDefault;
    }
}
