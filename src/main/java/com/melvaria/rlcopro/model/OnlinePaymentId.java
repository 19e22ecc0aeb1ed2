/*
 * Holds the values a reply supplies for starting an online payment: merchant and scheme codes, key
 * and iv strings, a merchant transaction id, a URL, and the payer's contact and address details.
 * Every field is a String mapped by Gson from its JSON key with no checks, so an absent key simply
 * leaves the field null. Several field names differ from their keys, for example mReturlUrl from
 * "locator_url", mCity from "area", Zipcode from "pincode", mEmail from "mail" and mPhone from
 * "contact". Trace a value from the reply by its key, not by the field name.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlinePaymentId {

    @Expose
    @SerializedName("merchant_code")
    private String mMerchantCode;

    @Expose
    @SerializedName("scheme_code")
    private String mSchemeCode;

    /**
     * The "key" and "iv" values are kept exactly as received. Nothing in this class transforms or
     * clears them, so they live as long as this object does.
     */
    @Expose
    @SerializedName("key")
    private String mKey;

    @Expose
    @SerializedName("iv")
    private String mIv;

    /**
     * The transaction id is taken from the reply; nothing in this class generates it.
     */
    @Expose
    @SerializedName("merchant_transaction_id")
    private String mMerchantTransactionId;

    @Expose
    @SerializedName("locator_url")
    private String mReturlUrl;

    @Expose
    @SerializedName("mail")
    private String mEmail;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("currency")
    private String mCurrency;

    /**
     * The key "country" maps to mcountry. Its lowercase c makes the accessors getMcountry and
     * setMcountry, rather than following the getm pattern of the other fields.
     */
    @Expose
    @SerializedName("country")
    private String mcountry;

    @Expose
    @SerializedName("contact")
    private String mPhone;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("area")
    private String mCity;

    /**
     * State and Zipcode are capitalised fields, so their setters can assign without this. The
     * lowercase parameter names do not shadow them.
     */
    @Expose
    @SerializedName("state")
    private String State;

    @Expose
    @SerializedName("pincode")
    private String Zipcode;

    @Expose
    @SerializedName("add1")
    private String addone;

    @Expose
    @SerializedName("add2")
    private String addtwo;

    public String getmMerchantCode() {
        return mMerchantCode;
    }

    public void setmMerchantCode(String mMerchantCode) {
        this.mMerchantCode = mMerchantCode;
    }

    public String getmSchemeCode() {
        return mSchemeCode;
    }

    public void setmSchemeCode(String mSchemeCode) {
        this.mSchemeCode = mSchemeCode;
    }

    public String getmKey() {
        return mKey;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }

    public String getmIv() {
        return mIv;
    }

    public void setmIv(String mIv) {
        this.mIv = mIv;
    }

    public String getmMerchantTransactionId() {
        return mMerchantTransactionId;
    }

    public void setmMerchantTransactionId(String mMerchantTransactionId) {
        this.mMerchantTransactionId = mMerchantTransactionId;
    }

    public String getmReturlUrl() {
        return mReturlUrl;
    }

    public void setmReturlUrl(String mReturlUrl) {
        this.mReturlUrl = mReturlUrl;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public String getMcountry() {
        return mcountry;
    }

    public void setMcountry(String mcountry) {
        this.mcountry = mcountry;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getAddone() {
        return addone;
    }

    public void setAddone(String addone) {
        this.addone = addone;
    }

    public String getAddtwo() {
        return addtwo;
    }

    public void setAddtwo(String addtwo) {
        this.addtwo = addtwo;
    }
}
