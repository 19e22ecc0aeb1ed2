/*
 * Holds one element of the login reply as Gson fills it from the JSON keys named on each field,
 * then travels inside Parcels between screens. Boxed fields stay null when their key is missing,
 * while the int and boolean primitives fall back to 0 and false. writeToParcel and the Parcel
 * constructor form a pair: each field is written and read at the same position, so the rebuilt
 * copy matches the one Gson produced, nulls included. Getters only read, and no method changes a
 * field after construction.
 */
package com.melvaria.rlcopro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login (lcologin.do; only the first element of the list is used). Parcelable because
 * it is passed on to the notification dialog, the navigation screen and its fragments.
 */
public class LoginJsonResponse implements Parcelable {
    /**
     * 0 (or a missing key) is a refused login; any other value a successful one.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Message the login screen shows on success and on failure.
     */
    @Expose
    @SerializedName("message")
    private String mgetloginresstatus;

    @Expose
    @SerializedName("operator_id")
    private Integer operatorId;

    @Expose
    @SerializedName("operator_name")
    private String operatorName;

    /**
     * A Double keeps fractional amounts; a missing "balance" key leaves null, and unboxing that to
     * double would throw a NullPointerException.
     */
    @Expose
    @SerializedName("balance")
    private Double balance;

    @Expose
    @SerializedName("gatewayname")
    private String gatewayname;

    /**
     * A primitive: the login screen reads it without a null check, so a missing key gives 0.
     */
    @Expose
    @SerializedName("cancel_count")
    private int isCanceldays;

    /**
     * Discount selection points.
     */
    @Expose
    @SerializedName("is_selection")
    private Integer mDiscountSelection;

    /**
     * Flags below are boxed: the login screen null-checks each and treats null as false.
     */
    @Expose
    @SerializedName("is_mso")
    private Boolean mso;

    /**
     * Stored as recharge although the key is "is_onlinepay"; field names here do not always echo
     * their keys, so trace a flag by its key.
     */
    @Expose
    @SerializedName("is_onlinepay")
    private Boolean recharge;

    @Expose
    @SerializedName("is_plan")
    private Boolean mPlan;

    @Expose
    @SerializedName("is_datetodate")
    private Boolean mDatetodate;

    @Expose
    @SerializedName("is_amount")
    private Boolean mPlanAmount;

    @Expose
    @SerializedName("is_date")
    private Boolean mplanDate;

    @Expose
    @SerializedName("is_onlineregister")
    private Boolean mOnlineRegistration;

    @Expose
    @SerializedName("is_dashboard")
    private Boolean dashboard;

    /**
     * The keys do not share one style: "islivetv" has no underscore, and "isLocal", "isDiscount"
     * and "isSublcoWallet" are camel case; each must match the reply exactly.
     */
    @Expose
    @SerializedName("islivetv")
    private Boolean livetv;

    @Expose
    @SerializedName("is_collection")
    private Boolean collection;

    @Expose
    @SerializedName("is_chequetopay")
    private Boolean ischeque;

    @Expose
    @SerializedName("is_planwisediscount")
    private Boolean mplanwisediscount;

    @Expose
    @SerializedName("isLocal")
    private Boolean local;

    @Expose
    @SerializedName("is_remote")
    private Boolean is_remote;

    @Expose
    @SerializedName("is_chat")
    private Boolean is_chat;

    @Expose
    @SerializedName("is_dateadjust")
    private Boolean is_dateadjust;

    @Expose
    @SerializedName("is_cancel")
    private Boolean mCancel;

    @Expose
    @SerializedName("is_bulk")
    private Boolean bulk;

    @Expose
    @SerializedName("is_recurring")
    private Boolean recurring;

    @Expose
    @SerializedName("isDiscount")
    private Boolean discountstatus;

    @Expose
    @SerializedName("isSublcoWallet")
    private Boolean msublcorecharge;

    /**
     * A primitive: the login screen reads it without a null check, so a missing key gives false.
     */
    @Expose
    @SerializedName("notification_force")
    private boolean mnotificationforce;

    /**
     * Gson uses this no-argument constructor to create an instance before filling its fields; the
     * Parcel constructor below is called by CREATOR.
     */
    public LoginJsonResponse() {
    }

    /**
     * Returns null when the reply lacked "status", so null-check it or compare with equals before
     * unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public String getMgetloginresstatus() {
        return mgetloginresstatus;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Double getBalance() {
        return balance;
    }

    public String getGatewayname() {
        return gatewayname;
    }

    public int getIsCanceldays() {
        return isCanceldays;
    }

    public Integer getmDiscountSelection() {
        return mDiscountSelection;
    }

    /**
     * Each Boolean getter below may return null; using one directly in a condition unboxes it and
     * throws, so test with Boolean.TRUE.equals or a null check.
     */
    public Boolean getMso() {
        return mso;
    }

    public Boolean getRecharge() {
        return recharge;
    }

    public Boolean getmPlan() {
        return mPlan;
    }

    public Boolean getmDatetodate() {
        return mDatetodate;
    }

    public Boolean getmPlanAmount() {
        return mPlanAmount;
    }

    public Boolean getMplanDate() {
        return mplanDate;
    }

    public Boolean getmOnlineRegistration() {
        return mOnlineRegistration;
    }

    public Boolean getDashboard() {
        return dashboard;
    }

    public Boolean getLivetv() {
        return livetv;
    }

    public Boolean getCollection() {
        return collection;
    }

    public Boolean getIscheque() {
        return ischeque;
    }

    public Boolean getMplanwisediscount() {
        return mplanwisediscount;
    }

    public Boolean getLocal() {
        return local;
    }

    public Boolean getIs_remote() {
        return is_remote;
    }

    public Boolean getIs_chat() {
        return is_chat;
    }

    public Boolean getIs_dateadjust() {
        return is_dateadjust;
    }

    public Boolean getmCancel() {
        return mCancel;
    }

    public Boolean getBulk() {
        return bulk;
    }

    public Boolean getRecurring() {
        return recurring;
    }

    public Boolean getDiscountstatus() {
        return discountstatus;
    }

    public Boolean getMsublcorecharge() {
        return msublcorecharge;
    }

    public boolean isMnotificationforce() {
        return mnotificationforce;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the one case that calls for
     * CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position; a
     * mismatch shifts every later read and yields wrong values or a ClassCastException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor exactly. writeValue
        // keeps null Integer, Double and Boolean fields null instead of unboxing them.
        dest.writeValue(this.status);
        // writeString also carries null, so the string fields need no null guard.
        dest.writeString(this.mgetloginresstatus);
        dest.writeValue(this.operatorId);
        dest.writeString(this.operatorName);
        dest.writeValue(this.balance);
        dest.writeString(this.gatewayname);
        // The primitive int is written raw, without the type tag that writeValue adds, so it must
        // be read back with readInt.
        dest.writeInt(this.isCanceldays);
        dest.writeValue(this.mDiscountSelection);
        dest.writeValue(this.mso);
        dest.writeValue(this.recharge);
        dest.writeValue(this.mPlan);
        dest.writeValue(this.mDatetodate);
        dest.writeValue(this.mPlanAmount);
        dest.writeValue(this.mplanDate);
        dest.writeValue(this.mOnlineRegistration);
        dest.writeValue(this.dashboard);
        dest.writeValue(this.livetv);
        dest.writeValue(this.collection);
        dest.writeValue(this.ischeque);
        dest.writeValue(this.mplanwisediscount);
        dest.writeValue(this.local);
        dest.writeValue(this.is_remote);
        dest.writeValue(this.is_chat);
        dest.writeValue(this.is_dateadjust);
        dest.writeValue(this.mCancel);
        dest.writeValue(this.bulk);
        dest.writeValue(this.recurring);
        dest.writeValue(this.discountstatus);
        dest.writeValue(this.msublcorecharge);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.mnotificationforce ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the fields in the order writeToParcel wrote them; each readValue result is cast to
     * the boxed type written at that spot.
     */
    protected LoginJsonResponse(Parcel in) {
        // The class loader argument matters only for Parcelable or Serializable values; boxed
        // Integer, Double and Boolean are decoded from the type tag writeValue stored, so a null
        // written comes back null.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mgetloginresstatus = in.readString();
        this.operatorId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operatorName = in.readString();
        this.balance = (Double) in.readValue(Double.class.getClassLoader());
        this.gatewayname = in.readString();
        // Reads the raw int from writeInt; reading it with readValue would misread the stream.
        this.isCanceldays = in.readInt();
        this.mDiscountSelection = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mso = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mPlan = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mDatetodate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mPlanAmount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mplanDate = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mOnlineRegistration = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dashboard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.livetv = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.collection = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ischeque = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mplanwisediscount = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.local = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_remote = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_chat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.is_dateadjust = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mCancel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bulk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.recurring = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.discountstatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.msublcorecharge = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1 or 0 written for mnotificationforce.
        this.mnotificationforce = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<LoginJsonResponse> CREATOR = new Parcelable.Creator<LoginJsonResponse>() {
        // The framework calls this when an Intent extra or Bundle holding this object is unpacked;
        // it delegates to the protected Parcel constructor.
        @Override
        public LoginJsonResponse createFromParcel(Parcel source) {
            return new LoginJsonResponse(source);
        }

        // Returns a typed array of the requested size for Parcels that carry arrays of these
        // objects; every slot starts null.
        @Override
        public LoginJsonResponse[] newArray(int size) {
            return new LoginJsonResponse[size];
        }
    };
}
