/*
 * Holds one area's settings read from JSON through Gson, and lets Android pass the object between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order. CREATOR is what the framework calls to rebuild instances.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaSettingsResponse implements Parcelable{

    @SerializedName("area_id")
    @Expose
    private Integer areaId;
    @SerializedName("area_name")
    @Expose
    private String areaName;
    @SerializedName("pincode")
    @Expose
    private Integer pinCode;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * This flag is not written to the parcel, so an instance rebuilt through CREATOR always starts
     * with it set to false.
     */
    private boolean isSelected;
    @SerializedName("is_delete")
    @Expose
    private Boolean isDelete;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;

    public Integer getPinCode() {
        return pinCode;
    }

    public void setPinCode(Integer pinCode) {
        this.pinCode = pinCode;
    }

    public Boolean getDelete() {
        return isDelete;
    }

    public void setDelete(Boolean delete) {
        isDelete = delete;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written to the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields so that null survives the round trip. The write
        // order is areaId, areaName, pinCode, isDelete, operatorName, and it must match the reads
        // in the Parcel constructor.
        dest.writeValue(this.areaId);
        dest.writeString(this.areaName);
        dest.writeValue(this.pinCode);
        dest.writeValue(this.isDelete);
        dest.writeString(this.operatorName);
    }

    public AreaSettingsResponse() {
    }

    protected AreaSettingsResponse(Parcel in) {
        // Reads the fields in exactly the write order; swapping any two reads would misread the
        // bytes and corrupt every field after them.
        this.areaId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.areaName = in.readString();
        this.pinCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDelete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.operatorName = in.readString();
    }

    /**
     * Required by Android's Parcelable contract. newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<AreaSettingsResponse> CREATOR = new Parcelable.Creator<AreaSettingsResponse>() {
        @Override
        public AreaSettingsResponse createFromParcel(Parcel source) {
            return new AreaSettingsResponse(source);
        }

        @Override
        public AreaSettingsResponse[] newArray(int size) {
            return new AreaSettingsResponse[size];
        }
    };
}
