/*
 * Holds one person's record decoded from JSON by Gson. It covers names, contact numbers, email,
 * install and billing addresses, area and street ids and names, identity and address proof
 * details, form dates, photo, login username and password, and a lock flag. Each field is filled
 * from the key in its @SerializedName. The accessors only read or replace that field, with no
 * checks or conversion. Dates and phone numbers stay as strings in whatever form the reply holds.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalListResponse {


    /**
     * area_id and street_id are boxed, so a reply without them leaves null. The capitalised field
     * names let setAreaId and setStreetId assign without this.
     */
    @Expose
    @SerializedName("area_id")
    private Integer AreaId;

    @Expose
    @SerializedName("street_id")
    private Integer StreetId;

    /**
     * cas_form_id is kept as a String, unlike the numeric id further down.
     */
    @Expose
    @SerializedName("cas_form_id")
    private String casFormId;

    @Expose
    @SerializedName("operator_name")
    private String operatorName;

    @Expose
    @SerializedName("address_proof_number")
    private String addressProofNumber;

    @Expose
    @SerializedName("street_name")
    private String streetName;

    @Expose
    @SerializedName("install_address")
    private String installAddress;

    @Expose
    @SerializedName("customer_name")
    private String customerName;

    /**
     * date_of_birth and form_submission_date are raw strings; nothing here parses or validates
     * them, so date handling belongs to callers.
     */
    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @Expose
    @SerializedName("customer_name_last")
    private String customerNameLast;

    @Expose
    @SerializedName("father_name")
    private String fatherName;

    @Expose
    @SerializedName("employee_name")
    private String employeeName;

    /**
     * Integer id that is null when the key is missing; compare it with equals() rather than ==.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("form_submission_date")
    private String formSubmissionDate;

    @Expose
    @SerializedName("area_name")
    private String areaName;

    @Expose
    @SerializedName("id_proof_name")
    private String idProofName;

    /**
     * landline_number and mobile_no are strings, so leading zeros and a plus sign sent in the
     * reply are kept, where a numeric type would drop them.
     */
    @Expose
    @SerializedName("landline_number")
    private String landlineNumber;

    @Expose
    @SerializedName("id_proof_number")
    private String idProofNumber;

    @Expose
    @SerializedName("address_proof_name")
    private String addressProofName;

    @Expose
    @SerializedName("mobile_no")
    private String mobileNo;

    @Expose
    @SerializedName("billing_address")
    private String billingAddress;

    /**
     * The JSON key photo maps to the field image, so getImage() and setImage() are the accessors
     * for photo; the value is whatever string the reply carries.
     */
    @Expose
    @SerializedName("photo")
    private String image;

    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Primitive boolean, so a missing is_lock reads as false, and an absent flag cannot be told
     * apart from an explicit false. Its getter is isIslock, following the bean rule for boolean
     * getters.
     */
    @Expose
    @SerializedName("is_lock")
    private boolean islock;

    public Integer getAreaId() {
        return AreaId;
    }

    public void setAreaId(Integer areaId) {
        AreaId = areaId;
    }

    public Integer getStreetId() {
        return StreetId;
    }

    public void setStreetId(Integer streetId) {
        StreetId = streetId;
    }

    public String getCasFormId() {
        return casFormId;
    }

    public void setCasFormId(String casFormId) {
        this.casFormId = casFormId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getAddressProofNumber() {
        return addressProofNumber;
    }

    public void setAddressProofNumber(String addressProofNumber) {
        this.addressProofNumber = addressProofNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getCustomerNameLast() {
        return customerNameLast;
    }

    public void setCustomerNameLast(String customerNameLast) {
        this.customerNameLast = customerNameLast;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getIdProofName() {
        return idProofName;
    }

    public void setIdProofName(String idProofName) {
        this.idProofName = idProofName;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public String getIdProofNumber() {
        return idProofNumber;
    }

    public void setIdProofNumber(String idProofNumber) {
        this.idProofNumber = idProofNumber;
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

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isIslock() {
        return islock;
    }

    public void setIslock(boolean islock) {
        this.islock = islock;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
