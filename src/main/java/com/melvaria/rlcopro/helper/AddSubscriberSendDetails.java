/*
 * Keeps the data of one new-subscriber form and the rows checked on two list screens in a single
 * lazily created object that lives as long as the process. The four id setters take a boxed
 * Integer and store a primitive int, so a missing choice reads back as 0. Every String and list
 * setter stores its argument as given, null included. No method here clears a field, so a value
 * stays until its setter runs again. The billing getters return fixed constants, and
 * getbulkrecharge turns the card list into one comma-separated string when it is called.
 */
package com.melvaria.rlcopro.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder for the whole process, shared between screens: the new-subscriber form fills it and
 * the summary and confirmation screens read it back; the bulk-recharge and package-removal lists
 * publish their checked rows in it. Lists are kept by reference, so later changes to them are
 * seen too. Nothing is persisted.
 */
public class AddSubscriberSendDetails {

    /**
     * Created on the first getInstance call and never replaced, so every caller gets the same
     * object, still holding the values of any earlier subscriber.
     */
    private static AddSubscriberSendDetails mInstance;

    /**
     * Primitive ints, so 0 stands for "nothing picked" and a getter never returns null.
     */
    private int areaId;
    private int streetId;
    private int idProofId;
    private int addressProofId;
    /**
     * Stored exactly as passed: no trimming or validation, and a getter returns null until its
     * setter has run.
     */
    private String formId;
    private String customerName;
    private String customerLastName;
    private String fatherName;
    private String dateOfBirth;
    private String address;
    private String installAddress;
    private String mobileNumber;
    private String landLine;
    private String email;
    private String formSubmissionDate;
    /**
     * Display names kept next to the ids above; no setter ties a name to its id, so a caller that
     * changes one must also set the other.
     */
    private String areaName;
    private String streetName;
    private String addressProofName;
    private String idProofName;
    private String newAddressProofValue;
    private String newIdProofValue;

    // The billing part of a subscriber (employee, bill and due dates, billing, connection and
    // customer types, opening balance) is set by no screen of this app, so it keeps these values.
    private final String employeeName = "";
    private final String billName = "";
    private final String dueName = "";
    private final String billingTypeName = "";
    private final String connectionTypeName = "";
    private final String customerTypeName = "";
    private final double openingBalance = 0;
    private final int billDate = 0;
    private final int dueDate = 0;
    private final int billingType = 0;
    private final boolean connectionType = false;
    private final boolean customerType = false;

    /**
     * There is no getter for this list; it is read only through getbulkrecharge, which joins
     * whatever it holds at the moment of that call.
     */
    private List<String> bulksmartcard;
    /**
     * Both lists are handed back as the same object that was set, so a caller that changes a
     * returned list changes what every later reader sees; each is null until it is set.
     */
    private ArrayList<Integer> smartcardid;
    private ArrayList<Integer> cancelSubscriptionList;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AddSubscriberSendDetails() {
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each create their own
     * instance; every later call also takes the lock.
     */
    public static synchronized AddSubscriberSendDetails getInstance() {
        if (mInstance == null) {
            mInstance = new AddSubscriberSendDetails();
        }
        return mInstance;
    }

    public int getAreaId() {
        return areaId;
    }

    /** A null id (nothing picked) is kept as 0. */
    public void setAreaId(Integer areaId) {
        // Assigning a null Integer straight to an int field would throw NullPointerException on
        // unboxing; setAreaId(null) stores 0 instead, while setAreaId(12) stores 12.
        this.areaId = areaId != null ? areaId : 0;
    }

    public int getStreetId() {
        return streetId;
    }

    public void setStreetId(Integer streetId) {
        this.streetId = streetId != null ? streetId : 0;
    }

    public int getIdProofId() {
        return idProofId;
    }

    public void setIdProofId(Integer idProofId) {
        this.idProofId = idProofId != null ? idProofId : 0;
    }

    public int getAddressProofId() {
        return addressProofId;
    }

    public void setAddressProofId(Integer addressProofId) {
        this.addressProofId = addressProofId != null ? addressProofId : 0;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLandLine() {
        return landLine;
    }

    public void setLandLine(String landLine) {
        this.landLine = landLine;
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

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getAddressProofName() {
        return addressProofName;
    }

    public void setAddressProofName(String addressProofName) {
        this.addressProofName = addressProofName;
    }

    public String getIdProofName() {
        return idProofName;
    }

    public void setIdProofName(String idProofName) {
        this.idProofName = idProofName;
    }

    public String getNewAddressProofValue() {
        return newAddressProofValue;
    }

    public void setNewAddressProofValue(String newAddressProofValue) {
        this.newAddressProofValue = newAddressProofValue;
    }

    public String getNewIdProofValue() {
        return newIdProofValue;
    }

    public void setNewIdProofValue(String newIdProofValue) {
        this.newIdProofValue = newIdProofValue;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getBillName() {
        return billName;
    }

    public String getDueName() {
        return dueName;
    }

    public String getBillingTypeName() {
        return billingTypeName;
    }

    public String getConnectionTypeName() {
        return connectionTypeName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public double getOpeningBalance() {
        return openingBalance;
    }

    public int getBillDate() {
        return billDate;
    }

    public int getDueDate() {
        return dueDate;
    }

    public int getBillingType() {
        return billingType;
    }

    public boolean isConnectionType() {
        return connectionType;
    }

    public boolean isCustomerType() {
        return customerType;
    }

    /** The smartcards checked on the bulk-recharge screen (the screen's own live list). */
    public void setBulksmartcard(List<String> bulksmartcard) {
        this.bulksmartcard = bulksmartcard;
    }

    /**
     * The checked smartcards joined with commas, e.g. "1001,1002", as the bulk request sends
     * them: null before any card was checked, "" once all were unchecked.
     */
    public String getbulkrecharge() {
        // Keeps "never set" (null) apart from "set but now empty" (""), which is what
        // TextUtils.join gives for an empty list.
        if (bulksmartcard == null) {
            return null;
        }
        // Separators go only between elements: a list of one card "1001" gives "1001" with no
        // trailing comma.
        return TextUtils.join(",", bulksmartcard);
    }

    public ArrayList<Integer> getSmartcardid() {
        return smartcardid;
    }

    public void setSmartcardid(ArrayList<Integer> smartcardid) {
        this.smartcardid = smartcardid;
    }

    public ArrayList<Integer> getCancelSubscriptionList() {
        return cancelSubscriptionList;
    }

    public void setCancelSubscriptionList(ArrayList<Integer> cancelSubscriptionList) {
        this.cancelSubscriptionList = cancelSubscriptionList;
    }
}
