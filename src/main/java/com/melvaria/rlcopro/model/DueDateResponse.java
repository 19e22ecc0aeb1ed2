/*
 * Gson model of a due-date option: id, numeric due date, display name and a default flag.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DueDateResponse {

    @Expose
    @SerializedName("due_id")
    private Integer dueId;
    /**
     * "due_date" is read as a boxed Integer, so the JSON value must be numeric; a value such as a
     * formatted date string would make parsing fail.
     */
    @Expose
    @SerializedName("due_date")
    private Integer dueDate;

    @Expose
    @SerializedName("due_name")
    private String dueName;

    public void setIdDefault(Boolean idDefault) {
        this.idDefault = idDefault;
    }

    /**
     * Boxed Boolean that is null when "isdefault" is missing, so callers unboxing getIdDefault
     * must handle null.
     */
    @Expose
    @SerializedName("isdefault")
    private Boolean idDefault;


    public Integer getDueId() {
        return dueId;
    }

    public void setDueId(Integer dueId) {
        this.dueId = dueId;
    }

    public String getDueName() {
        return dueName;
    }

    public void setDueName(String dueName) {
        this.dueName = dueName;
    }

    public Integer getDueDate() {
        return dueDate;
    }

    public void setDueDate(Integer dueDate) {
        this.dueDate = dueDate;
    }

    public Boolean getIdDefault() {
        return idDefault;
    }

}
