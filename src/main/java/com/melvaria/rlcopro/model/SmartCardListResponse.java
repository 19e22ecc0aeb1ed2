/*
 * Gathers, in one Gson-mapped object, a subscriber's contact and identity details, the smartcard
 * and box ids, package names and counts, balances, expiry values, CAS data, area, street and
 * operator ids, and a set of flags. Gson fills each field from the key in its @SerializedName and
 * the accessors only read or replace it; nothing is derived, checked or copied. Primitive fields
 * (boolean and double) default to false or 0.0 when their key is missing, while the boxed Boolean,
 * Integer and Double fields stay null, so callers that unbox those must allow for null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmartCardListResponse {

    /**
     * Phone numbers are kept as strings, so Gson keeps whatever text the server sends, such as
     * leading zeros.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;
    @SerializedName("subscriber_name")
    @Expose
    private String subscriberName;
    @SerializedName("subscriber_last_name")
    @Expose
    private String subscriberLastName;
    @SerializedName("smartcard")
    @Expose
    private String smartcard;
    @SerializedName("operator_name")
    @Expose
    private String operatorName;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    /**
     * pvr is a nullable Boolean while pvr_status is a separate string; the two are not kept in
     * step by this class.
     */
    @SerializedName("pvr")
    @Expose
    private Boolean pvr;
    @SerializedName("pvr_status")
    @Expose
    private String pvrStatus;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Boxed Integer: null when status is missing, so a comparison such as getStatus() == 1
     * auto-unboxes and throws a NullPointerException in that case.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    //smartcard

    @SerializedName("form_submission_date")
    @Expose
    private String formSubmissionDate;
    @SerializedName("area_name")
    @Expose
    private String areaName;
    /**
     * The key is box_id here, whereas RecurringListResponse reads boxid; each class must use the
     * exact key of its own response.
     */
    @SerializedName("box_id")
    @Expose
    private String boxId;
    @SerializedName("id_proof_name")
    @Expose
    private String idProofName;
    @SerializedName("id_proof_number")
    @Expose
    private String idProofNumber;
    @SerializedName("pin_number")
    @Expose
    private String pinNumber;
    @SerializedName("address_proof_name")
    @Expose
    private String addressProofName;
    @SerializedName("address_proof_number")
    @Expose
    private String addressProofNumber;
    /**
     * package_name and addonpackage_name each hold one string; this class does not split them into
     * separate packages.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("addonpackage_name")
    @Expose
    private String addonpackageName;
    @SerializedName("installation_address")
    @Expose
    private String installationAddress;

    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("street_name")
    @Expose
    private String streetName;
    @SerializedName("landline_no")
    @Expose
    private String landlineNo;

    /**
     * Primitive boolean mapped from alert_dlg, so an absent key reads as false from
     * isMalertdialog.
     */
    @SerializedName("alert_dlg")
    @Expose
    private boolean malertdialog;
    /**
     * expiry and expiry_date are two separate keys stored in ExpiryDateDisplay and expiryDate;
     * Gson throws when two fields of one class declare the same serialized name, so any new field
     * needs a key not already used here.
     */
    @SerializedName("expiry")
    @Expose
    private String ExpiryDateDisplay;
    /**
     * chip_id is read as a string; whether it may be changed is carried separately by the
     * edit_chip_iD flag.
     */
    @SerializedName("chip_id")
    @Expose
    private String mChipId;
    /**
     * Boxed Boolean, so skip_btn can be true, false or null when missing;
     * Boolean.TRUE.equals(getMskipbtn()) tests it without unboxing.
     */
    @SerializedName("skip_btn")
    @Expose
    private Boolean mskipbtn;
    /**
     * Filled from chipupdate_force, not from any key containing skip; the Java name has no effect
     * on which key Gson reads.
     */
    @SerializedName("chipupdate_force")
    @Expose
    private Boolean mchipupdateskip;

    //operator
    @SerializedName("op_balance")
    @Expose
    private double mBalance;
    /**
     * Primitive, so an absent logout key gives false.
     */
    @SerializedName("logout")
    @Expose
    private boolean mlogoutstatus;
    /**
     * skip_left_days is stored as a string, so any arithmetic on it needs parsing first, and
     * parsing fails on null or non-numeric text.
     */
    @SerializedName("skip_left_days")
    @Expose
    private String mskipleftdays;
    /**
     * The key edit_chip_iD is case-sensitive in Gson, so edit_chip_id would not match it and the
     * flag would stay false.
     */
    @SerializedName("edit_chip_iD")
    @Expose
    private boolean EditChipId;
    /**
     * Boxed Double, unlike the primitive op_balance and card_balance fields, so a missing
     * package_rate is null instead of 0.0.
     */
    @SerializedName("package_rate")
    @Expose
    private Double packageRate;
    /**
     * base_count, addon_count and alacarte_count are strings; e.g. "3" must be parsed before
     * adding them up, and Integer.parseInt throws on null or empty text.
     */
    @SerializedName("base_count")
    @Expose
    private String basecount;
    @SerializedName("addon_count")
    @Expose
    private String addoncount;
    @SerializedName("alacarte_count")
    @Expose
    private String alacartecount;
    /**
     * Boxed Integer, so an absent remaining_days is null, not 0.
     */
    @SerializedName("remaining_days")
    @Expose
    private Integer mRemainingdays;
    @SerializedName("smartcard_status")
    @Expose
    private String smartcardstatus;
    /**
     * cas_id is numeric and cas_name is text; both come from the same response and are not
     * cross-checked here.
     */
    @SerializedName("cas_id")
    @Expose
    private Integer casid;
    @SerializedName("cas_name")
    @Expose
    private String casname;
    /**
     * expiry_status is a third expiry-related string, independent of expiry and expiry_date.
     */
    @SerializedName("expiry_status")
    @Expose
    private String expirystatus;

    //recurring
    @SerializedName("card_recuring")
    @Expose
    private boolean cardrecurring;

    //add pvr menu

    @SerializedName("pin_reset")
    @Expose
    private Boolean breset;
    /**
     * The btn_ flags and pin_reset are boxed Booleans, so each can be true, false or null
     * depending on whether its key was sent.
     */
    @SerializedName("btn_send_msg")
    @Expose
    private Boolean bsendmsg;
    @SerializedName("btn_pvr_change")
    @Expose
    private Boolean bpvrchange;
    @SerializedName("btn_pin_change")
    @Expose
    private Boolean bpinchange;
    @SerializedName("btn_force_tune")
    @Expose
    private Boolean bforcetune;
    /**
     * force_msg is a Boolean kept apart from btn_send_msg; both can be set at once.
     */
    @SerializedName("force_msg")
    @Expose
    private Boolean forceMsg;

    /**
     * Boxed Integer, so a missing package_id is null; it is separate from the package_name and
     * product_name strings.
     */
    @SerializedName("package_id")
    @Expose
    private Integer mPackageId;
    /**
     * Primitive double from card_balance, so a missing key reads as 0.0 and cannot be told apart
     * from a real zero balance.
     */
    @SerializedName("card_balance")
    @Expose
    private double mCardBalance;
    @SerializedName("product_name")
    @Expose
    private String mProductName;
    /**
     * area_id, operator_id and street_id are boxed ids that sit beside area_name, operator_name
     * and street_name; nothing here keeps an id and its name consistent.
     */
    @SerializedName("area_id")
    @Expose
    private Integer areaId;
    @SerializedName("operator_id")
    @Expose
    private Integer operatorId;
    @SerializedName("street_id")
    @Expose
    private Integer streetId;

    /**
     * Boxed, so an absent order_id is null.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    @SerializedName("bill_extra_balance")
    @Expose
    private Double mExtraBalance;

    /**
     * Boxed Integer, null when sub_accounts_id is missing.
     */
    @SerializedName("sub_accounts_id")
    @Expose
    private Integer subAccountsId;

    @SerializedName("bill_old_balance")
    @Expose
    private Double mParOldBalance;
    public Boolean getMchipupdateskip() {
        return mchipupdateskip;
    }

    public void setMchipupdateskip(Boolean mchipupdateskip) {
        this.mchipupdateskip = mchipupdateskip;
    }

    public Boolean getMskipbtn() {
        return mskipbtn;
    }

    public void setMskipbtn(Boolean mskipbtn) {
        this.mskipbtn = mskipbtn;
    }

    /**
     * Reads pin_reset; may return null, so unboxing the result in an if statement throws when the
     * key was absent.
     */
    public Boolean getBreset() {
        return breset;
    }

    public void setBreset(Boolean breset) {
        this.breset = breset;
    }

    public Boolean getBsendmsg() {
        return bsendmsg;
    }

    public void setBsendmsg(Boolean bsendmsg) {
        this.bsendmsg = bsendmsg;
    }

    public Boolean getBpvrchange() {
        return bpvrchange;
    }

    public void setBpvrchange(Boolean bpvrchange) {
        this.bpvrchange = bpvrchange;
    }

    public Boolean getBpinchange() {
        return bpinchange;
    }

    public void setBpinchange(Boolean bpinchange) {
        this.bpinchange = bpinchange;
    }

    public Boolean getBforcetune() {
        return bforcetune;
    }

    public void setBforcetune(Boolean bforcetune) {
        this.bforcetune = bforcetune;
    }

    public String getExpirystatus() {
        return expirystatus;
    }

    public void setExpirystatus(String expirystatus) {
        this.expirystatus = expirystatus;
    }


    public String getmChipId() {
        return mChipId;
    }

    public void setmChipId(String mChipId) {
        this.mChipId = mChipId;
    }

    /**
     * Reads op_balance, a primitive double, so a missing key gives 0.0; it is a different value
     * from getmCardBalance, which reads card_balance.
     */
    public double getmBalance() {
        return mBalance;
    }

    public void setmBalance(double mBalance) {
        this.mBalance = mBalance;
    }


    public String getMskipleftdays() {
        return mskipleftdays;
    }

    public void setMskipleftdays(String mskipleftdays) {
        this.mskipleftdays = mskipleftdays;
    }

    public String getBasecount() {
        return basecount;
    }

    public void setBasecount(String basecount) {
        this.basecount = basecount;
    }

    public String getAddoncount() {
        return addoncount;
    }

    public void setAddoncount(String addoncount) {
        this.addoncount = addoncount;
    }

    public String getAlacartecount() {
        return alacartecount;
    }

    public void setAlacartecount(String alacartecount) {
        this.alacartecount = alacartecount;
    }

    public Integer getmRemainingdays() {
        return mRemainingdays;
    }

    public void setmRemainingdays(Integer mRemainingdays) {
        this.mRemainingdays = mRemainingdays;
    }

    public String getSmartcardstatus() {
        return smartcardstatus;
    }

    public void setSmartcardstatus(String smartcardstatus) {
        this.smartcardstatus = smartcardstatus;
    }

    public String getCasname() {
        return casname;
    }

    public void setCasname(String casname) {
        this.casname = casname;
    }

    public Integer getCasid() {
        return casid;
    }

    public void setCasid(Integer casid) {
        this.casid = casid;
    }

    /**
     * Returns the expiry key's text, not expiry_date, which getExpiryDate returns.
     */
    public String getExpiryDateDisplay() {
        return ExpiryDateDisplay;
    }

    public void setExpiryDateDisplay(String expiryDateDisplay) {
        ExpiryDateDisplay = expiryDateDisplay;
    }


    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Integer operatorId) {
        this.operatorId = operatorId;
    }


    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public Integer getSubAccountsId() {
        return subAccountsId;
    }

    public void setSubAccountsId(Integer subAccountsId) {
        this.subAccountsId = subAccountsId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getLandlineNo() {
        return landlineNo;
    }

    public void setLandlineNo(String landlineNo) {
        this.landlineNo = landlineNo;
    }


    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }


    public Integer getStreetId() {
        return streetId;
    }

    public void setStreetId(Integer streetId) {
        this.streetId = streetId;
    }

    public Boolean getForceMsg() {
        return forceMsg;
    }

    public void setForceMsg(Boolean forceMsg) {
        this.forceMsg = forceMsg;
    }

    public String getFormSubmissionDate() {
        return formSubmissionDate;
    }

    public void setFormSubmissionDate(String formSubmissionDate) {
        this.formSubmissionDate = formSubmissionDate;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getIdProofName() {
        return idProofName;
    }

    public void setIdProofName(String idProofName) {
        this.idProofName = idProofName;
    }

    public String getIdProofNumber() {
        return idProofNumber;
    }

    public void setIdProofNumber(String idProofNumber) {
        this.idProofNumber = idProofNumber;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public void setPinNumber(String pinNumber) {
        this.pinNumber = pinNumber;
    }

    public String getAddonpackageName() {
        return addonpackageName;
    }

    public void setAddonpackageName(String addonpackageName) {
        this.addonpackageName = addonpackageName;
    }


    public String getInstallationAddress() {
        return installationAddress;
    }

    public void setInstallationAddress(String installationAddress) {
        this.installationAddress = installationAddress;
    }

    public String getAddressProofName() {
        return addressProofName;
    }

    public void setAddressProofName(String addressProofName) {
        this.addressProofName = addressProofName;
    }


    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Boolean getPvr() {
        return pvr;
    }

    public void setPvr(Boolean pvr) {
        this.pvr = pvr;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAddressProofNumber() {
        return addressProofNumber;
    }

    public void setAddressProofNumber(String addressProofNumber) {
        this.addressProofNumber = addressProofNumber;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public String getPvrStatus() {
        return pvrStatus;
    }

    public void setPvrStatus(String pvrStatus) {
        this.pvrStatus = pvrStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getSubscriberLastName() {
        return subscriberLastName;
    }

    public void setSubscriberLastName(String subscriberLastName) {
        this.subscriberLastName = subscriberLastName;
    }


    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getSmartcard() {
        return smartcard;
    }

    public void setSmartcard(String smartcard) {
        this.smartcard = smartcard;
    }

    public Double getPackageRate() {
        return packageRate;
    }

    public void setPackageRate(Double packageRate) {
        this.packageRate = packageRate;
    }

    /**
     * Reads card_recuring, spelled with one r in the key; a missing key gives false because the
     * field is a primitive boolean.
     */
    public boolean isCardrecurring() {
        return cardrecurring;
    }

    public void setCardrecurring(boolean cardrecurring) {
        this.cardrecurring = cardrecurring;
    }

    public boolean isMlogoutstatus() {
        return mlogoutstatus;
    }

    public void setMlogoutstatus(boolean mlogoutstatus) {
        this.mlogoutstatus = mlogoutstatus;
    }

    /**
     * Reads edit_chip_iD; false both when the server sends false and when the key is missing.
     */
    public boolean isEditChipId() {
        return EditChipId;
    }

    public void setEditChipId(boolean editChipId) {
        EditChipId = editChipId;
    }

    public boolean isMalertdialog() {
        return malertdialog;
    }

    public void setMalertdialog(boolean malertdialog) {
        this.malertdialog = malertdialog;
    }

    public Integer getmPackageId() {
        return mPackageId;
    }

    public void setmPackageId(Integer mPackageId) {
        this.mPackageId = mPackageId;
    }

    public String getmProductName() {
        return mProductName;
    }

    public void setmProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public double getmCardBalance() {
        return mCardBalance;
    }

    public void setmCardBalance(double mCardBalance) {
        this.mCardBalance = mCardBalance;
    }
}
