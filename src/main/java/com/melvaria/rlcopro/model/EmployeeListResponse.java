/*
 * Employee record that Gson fills from the response and that Android can pass between components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order: isactive, userid, role, opertorName, employeeId, employeeName. A new field has to go at
 * the same position in both.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeListResponse implements Parcelable {

    @Expose
    @SerializedName("employee_id")
    private Integer employeeId;

    @Expose
    @SerializedName("isactive")
    private String isactive;

    @Expose
    @SerializedName("userid")
    private String userid;

    @Expose
    @SerializedName("role")
    private String role;

    /**
     * Bound to the "opertor_name" key exactly as spelled; changing the key here would stop it
     * matching the response.
     */
    @Expose
    @SerializedName("opertor_name")
    private String opertorName;

    @Expose
    @SerializedName("employee_name")
    private String employeeName;

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOpertorName() {
        return opertorName;
    }

    public void setOpertorName(String opertorName) {
        this.opertorName = opertorName;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isactive);
        dest.writeString(this.userid);
        dest.writeString(this.role);
        dest.writeString(this.opertorName);
        // writeValue rather than writeInt because employeeId is a boxed Integer that may be null;
        // writeValue records a type tag, so null survives the round trip.
        dest.writeValue(this.employeeId);
        dest.writeString(this.employeeName);
    }

    public EmployeeListResponse() {
    }

    protected EmployeeListResponse(Parcel in) {
        this.isactive = in.readString();
        this.userid = in.readString();
        this.role = in.readString();
        this.opertorName = in.readString();
        // readValue mirrors the writeValue above, and the class loader argument lets it rebuild
        // the Integer; the cast relies on the writer still using writeValue with an Integer.
        this.employeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.employeeName = in.readString();
    }

    /**
     * CREATOR is the static field that Android's Parcelable machinery looks up to rebuild
     * instances; newArray only allocates a typed array of the given size.
     */
    public static final Parcelable.Creator<EmployeeListResponse> CREATOR = new Parcelable.Creator<EmployeeListResponse>() {
        @Override
        public EmployeeListResponse createFromParcel(Parcel source) {
            return new EmployeeListResponse(source);
        }

        @Override
        public EmployeeListResponse[] newArray(int size) {
            return new EmployeeListResponse[size];
        }
    };
}
