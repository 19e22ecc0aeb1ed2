/*
 * One complaint record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the seven fields in the same
 * order. CREATOR rebuilds instances through that constructor.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserComplaintsListResponse implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer rowId;
    @Expose
    @SerializedName("smartcard")
    private String smartCard;
    @Expose
    @SerializedName("complaint_id")
    private Integer complaintId;
    @Expose
    @SerializedName("complaint_status")
    private String complaintStatus;
    @Expose
    @SerializedName("complaint_name")
    private String complaintName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("complaint_date")
    private String complaintDate;

    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public String getSmartCard() {
        return smartCard;
    }

    public void setSmartCard(String smartCard) {
        this.smartCard = smartCard;
    }

    public Integer getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(Integer complaintId) {
        this.complaintId = complaintId;
    }

    public String getComplaintStatus() {
        return complaintStatus;
    }

    public void setComplaintStatus(String complaintStatus) {
        this.complaintStatus = complaintStatus;
    }

    public String getComplaintName() {
        return complaintName;
    }

    public void setComplaintName(String complaintName) {
        this.complaintName = complaintName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComplaintDate() {
        return complaintDate;
    }

    public void setComplaintDate(String complaintDate) {
        this.complaintDate = complaintDate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Integer fields go through writeValue rather than writeInt, so a null id survives the
     * round trip. writeString also accepts null. This write order must match the read order in the
     * Parcel constructor, so a new field has to go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.rowId);
        dest.writeString(this.smartCard);
        dest.writeValue(this.complaintId);
        dest.writeString(this.complaintStatus);
        dest.writeString(this.complaintName);
        dest.writeString(this.description);
        dest.writeString(this.complaintDate);
    }

    /**
     * Public no-argument constructor for plain construction; Gson also uses a no-argument
     * constructor when one exists.
     */
    public UserComplaintsListResponse() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a different order would
     * put values into the wrong fields. readValue returns Object, hence the Integer casts, and the
     * class loader argument lets it resolve the boxed type.
     */
    protected UserComplaintsListResponse(Parcel in) {
        this.rowId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.smartCard = in.readString();
        this.complaintId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.complaintStatus = in.readString();
        this.complaintName = in.readString();
        this.description = in.readString();
        this.complaintDate = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to unparcel the class. newArray
     * only allocates a typed array of the given size, with every slot null.
     */
    public static final Parcelable.Creator<UserComplaintsListResponse> CREATOR = new Parcelable.Creator<UserComplaintsListResponse>() {
        @Override
        public UserComplaintsListResponse createFromParcel(Parcel source) {
            return new UserComplaintsListResponse(source);
        }

        @Override
        public UserComplaintsListResponse[] newArray(int size) {
            return new UserComplaintsListResponse[size];
        }
    };
}
