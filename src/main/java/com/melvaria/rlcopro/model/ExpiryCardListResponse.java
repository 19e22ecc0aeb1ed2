/*
 * Holds one subscriber card record from a JSON response: customer, smartcard, box, package,
 * expiry, renewal, status, contact, ids and add-on counts. Gson maps each field through the key in
 * its @SerializedName, and an unannotated selection flag is kept for local use. The accessors only
 * store and return values, with no conversion between them.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryCardListResponse {
    @SerializedName("customer_name")
    @Expose
    private String customerName;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;
    @SerializedName("boxid")
    @Expose
    private String boxid;
    @SerializedName("packagename")
    @Expose
    private String packagename;
    @SerializedName("expirydate")
    @Expose
    private String expirydate;
    /**
     * The is_renewel key maps to a boxed Boolean, so it has three states: true, false, or null
     * when the key is missing or null. A check such as if (getMrenewel()) throws
     * NullPointerException in the null case.
     */
    @SerializedName("is_renewel")
    @Expose
    private Boolean mrenewel;
    /**
     * The status arrives as free text, and nothing here restricts it to a fixed set of values.
     */
    @SerializedName("expiry_status")
    @Expose
    private String mStatus;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile_no")
    @Expose
    private String mobileno;
    /**
     * Gson binds this field by the package_id key, not by its capitalised field name. Code reaches
     * it only through getPackageid and setPackageid.
     */
    @SerializedName("package_id")
    @Expose
    private Integer Packageid;
    @SerializedName("sub_id")
    @Expose
    private Integer subId;
    @SerializedName("cas_id")
    @Expose
    private Integer casId;
    /**
     * The expiry and expirydate keys are stored independently, and neither is derived from the
     * other.
     */
    @SerializedName("expiry")
    @Expose
    private String expiry;

    /**
     * Both counts are kept as strings, so any numeric use needs parsing. For example,
     * Integer.parseInt("3") gives 3, while a null or non-numeric value throws.
     */
    @SerializedName("addon_count")
    @Expose
    private String mAddonCount;

    @SerializedName("alacarte_count")
    @Expose
    private String mALacarteCount;


    /**
     * No response key listed here binds this field. It starts false and changes only through
     * setSelected.
     */
    private boolean isSelected;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public String getBoxid() {
        return boxid;
    }

    public void setBoxid(String boxid) {
        this.boxid = boxid;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public Boolean getMrenewel() {
        return mrenewel;
    }

    public void setMrenewel(Boolean mrenewel) {
        this.mrenewel = mrenewel;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public Integer getPackageid() {
        return Packageid;
    }

    public void setPackageid(Integer packageid) {
        Packageid = packageid;
    }

    public Integer getSubId() {
        return subId;
    }

    public Integer getCasId() {
        return casId;
    }

    public void setSubId(Integer subId) {
        this.subId = subId;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getmAddonCount() {
        return mAddonCount;
    }

    public void setmAddonCount(String mAddonCount) {
        this.mAddonCount = mAddonCount;
    }

    public String getmALacarteCount() {
        return mALacarteCount;
    }

    public void setmALacarteCount(String mALacarteCount) {
        this.mALacarteCount = mALacarteCount;
    }
}
