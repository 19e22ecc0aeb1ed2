/*
 * Holds one smart card subscriber record that Gson decodes from JSON, with each field bound to the
 * key in its @SerializedName and reached through plain getters and setters. It also implements
 * Android's Parcelable, so a record can be handed between components. writeToParcel and the
 * protected Parcel constructor work as a pair, and CREATOR links them for the platform. Seven
 * fields travel through a parcel: customer name, mobile number, status, the two integer ids,
 * operator name and address. Every other field of a record rebuilt from a parcel keeps its
 * default, which is null for objects and false for the booleans.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartCardTotalResponse implements Parcelable {

    /**
     * Boxed Integer, so it stays null when sub_id is missing or null. It goes into the parcel
     * through writeValue, so a null also comes back as null.
     */
    @SerializedName("sub_id")
    @Expose
    private Integer subId;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;
    /**
     * expiry_date and expiry are separate JSON keys that feed two independent fields, and nothing
     * in this class derives one from the other.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expirydate;
    @Expose
    @SerializedName("expiry")
    private String expirydatedisplay;
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("operator_id")
    @Expose
    private Integer operatorId;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("username")
    @Expose
    private String subusername;
    @SerializedName("password")
    @Expose
    private String subpassword;
    @SerializedName("package_name")
    @Expose
    private String packagename;
    @SerializedName("cas_name")
    @Expose
    private String casname;
    @SerializedName("photo")
    @Expose
    private String image;

    @SerializedName("box_id")
    @Expose
    private String boxid;

    /**
     * Primitive boolean: a missing or null card_recuring key leaves it false, because Gson does
     * not assign null to a primitive field. The key is matched exactly as spelled.
     */
    @SerializedName("card_recuring")
    @Expose
    private boolean cardrecurring;

    /**
     * Also primitive, so it defaults to false when is_lock is absent. It is read through
     * getSublock, not an is-prefixed getter.
     */
    @SerializedName("is_lock")
    @Expose
    private boolean sublock;

    public String getSubusername() {
        return subusername;
    }

    public void setSubusername(String subusername) {
        this.subusername = subusername;
    }


    public String getSubpassword() {
        return subpassword;
    }

    public void setSubpassword(String subpassword) {
        this.subpassword = subpassword;
    }

    public boolean getSublock() {
        return sublock;
    }

    public void setSublock(boolean sublock) {
        this.sublock = sublock;
    }


    /**
     * Declared between the methods, but Gson maps it by its annotation just like the fields above,
     * so where it sits in the class has no effect.
     */
    @SerializedName("area")
    @Expose
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isCardrecurring() {
        return cardrecurring;
    }

    public void setCardrecurring(boolean cardrecurring) {
        this.cardrecurring = cardrecurring;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getExpirydatedisplay() {
        return expirydatedisplay;
    }

    public void setExpirydatedisplay(String expirydatedisplay) {
        this.expirydatedisplay = expirydatedisplay;
    }


    public String getCasname() {
        return casname;
    }

    public void setCasname(String casname) {
        this.casname = casname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }


    public Integer getSubId() {
        return subId;
    }

    public void setSubId(Integer subId) {
        this.subId = subId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    @Override
    public int describeContents() {
        // Zero tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order: three strings, then two values, then two strings. A new
        // field must be written here and read at the same point in the Parcel constructor, or
        // every later read is shifted and returns the wrong data.
        dest.writeString(this.customerName);
        dest.writeString(this.mobileNo);
        dest.writeString(this.status);

        // writeValue tags each entry with its type, so a null Integer is written as a null marker
        // and read back as null instead of failing.
        dest.writeValue(this.subId);
        dest.writeValue(this.operatorId);
        dest.writeString(this.operatorName);
        dest.writeString(this.address);

    }

    /**
     * No-arg constructor for records built by hand or by Gson. It sets nothing, so every field
     * starts out null or false.
     */
    public SmartCardTotalResponse() {
    }

    // Must read in the same order as writeToParcel writes.
    protected SmartCardTotalResponse(Parcel in) {
        // Each read mirrors one write. Fields that were never written keep their defaults.
        this.customerName = in.readString();
        this.mobileNo = in.readString();
        this.status = in.readString();

        // readValue returns Object, so this cast relies on the slot having been written by
        // writeValue with an Integer or a null.
        this.subId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operatorId = (Integer) in.readValue(Integer.class.getClassLoader());

        this.operatorName = in.readString();
        this.address = in.readString();
    }

    /**
     * Platform entry point for unparceling. createFromParcel delegates to the protected
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<SmartCardTotalResponse> CREATOR = new Parcelable.Creator<SmartCardTotalResponse>() {
        @Override
        public SmartCardTotalResponse createFromParcel(Parcel source) {
            return new SmartCardTotalResponse(source);
        }

        @Override
        public SmartCardTotalResponse[] newArray(int size) {
            return new SmartCardTotalResponse[size];
        }
    };
}
