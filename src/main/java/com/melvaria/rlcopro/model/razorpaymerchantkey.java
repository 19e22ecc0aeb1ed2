/*
 * Carries the data returned for setting up a payment order, as Gson reads it from JSON. It has an
 * order status and message, a logo, order and merchant identifiers, currency and scheme code, key
 * and IV strings, a locator URL and customer contact and address details. Gson matches fields by
 * their @SerializedName keys wherever they sit in the class, so fields declared after the first
 * getters parse the same as those before. Every field is a String or Boolean, so any absent key
 * leaves null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class razorpaymerchantkey {

    /**
     * Filled from the "order_response" key and kept as the raw string.
     */
    @Expose
    @SerializedName("order_response")
    private String mwarningResponse;
    @Expose
    @SerializedName("admin_logo")
    private String mLogo;

    /**
     * Boxed Boolean, so a missing or null "order_status" gives null. Testing it directly in an if
     * unboxes it and throws NullPointerException, while Boolean.TRUE.equals(...) treats null as
     * false.
     */
    @Expose
    @SerializedName("order_status")
    private Boolean mOrderStatus;

    public Boolean getmOrderStatus() {
        return mOrderStatus;
    }

    public void setmOrderStatus(Boolean mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public String getMwarningResponse() {
        return mwarningResponse;
    }

    public void setMwarningResponse(String mwarningResponse) {
        this.mwarningResponse = mwarningResponse;
    }




    public String getmLogo() {
        return mLogo;
    }

    public void setmLogo(String mLogo) {
        this.mLogo = mLogo;
    }

    @Expose
    @SerializedName("orderid")
    private String mId;
    @Expose
    @SerializedName("merchant_code")
    private String mMerchantcode;
    @Expose
    @SerializedName("currency")
    private String mCurrency;
    @Expose
    @SerializedName("scheme_code")
    private String mSchemecode;
    /**
     * The key and IV are held as plain strings exactly as received; this class neither decodes nor
     * checks them.
     */
    @Expose
    @SerializedName("key")
    private String mKey;
    @Expose
    @SerializedName("iv")
    private String mIv;
    /**
     * The merchant transaction id is a separate field from the "orderid" value in mId, and both
     * are kept as strings.
     */
    @Expose
    @SerializedName("merchant_transaction_id")
    private String mMerchant_transaction_id;
    @Expose
    @SerializedName("locator_url")
    private String mLocateurl;
    @Expose
    @SerializedName("area")
    private String mArea;
    /**
     * The pincode is a String, so leading zeros and non-digit input are kept unchanged.
     */
    @Expose
    @SerializedName("pincode")
    private String mPincode;
    @Expose
    @SerializedName("state")
    private String mState;
    /**
     * The name, mail and contact fields are stored exactly as received, with no format checks.
     */
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("mail")
    private String mMail;
    @Expose
    @SerializedName("contact")
    private String mContact;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmMerchantcode() {
        return mMerchantcode;
    }

    public void setmMerchantcode(String mMerchantcode) {
        this.mMerchantcode = mMerchantcode;
    }

    public String getmSchemecode() {
        return mSchemecode;
    }

    public void setmSchemecode(String mSchemecode) {
        this.mSchemecode = mSchemecode;
    }

    public String getmKey() {
        return mKey;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getmIv() {
        return mIv;
    }

    public void setmIv(String mIv) {
        this.mIv = mIv;
    }

    public String getmMerchant_transaction_id() {
        return mMerchant_transaction_id;
    }

    public void setmMerchant_transaction_id(String mMerchant_transaction_id) {
        this.mMerchant_transaction_id = mMerchant_transaction_id;
    }

    public String getmLocateurl() {
        return mLocateurl;
    }

    public void setmLocateurl(String mLocateurl) {
        this.mLocateurl = mLocateurl;
    }

    public String getmArea() {
        return mArea;
    }

    public void setmArea(String mArea) {
        this.mArea = mArea;
    }

    public String getmPincode() {
        return mPincode;
    }

    public void setmPincode(String mPincode) {
        this.mPincode = mPincode;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmMail() {
        return mMail;
    }

    public void setmMail(String mMail) {
        this.mMail = mMail;
    }

    public String getmContact() {
        return mContact;
    }

    public void setmContact(String mContact) {
        this.mContact = mContact;
    }
}
