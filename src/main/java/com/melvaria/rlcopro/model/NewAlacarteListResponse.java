/*
 * Describes one channel entry as parsed by Gson: category, channel type, channel, service, product
 * and broadcaster identifiers, the channel rate, and the tax, lco and customer amounts. Besides
 * the JSON-mapped fields it keeps a selected flag that callers flip with setSelected, so one list
 * of these objects can also track which entries are picked. Numbers are boxed Integer and Double,
 * so a key missing from the reply leaves the field null, and unboxing it in arithmetic throws
 * NullPointerException.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewAlacarteListResponse {

    @Expose
    @SerializedName("category_id")
    private Integer mCategoryId;

    @Expose
    @SerializedName("category_name")
    private String mCategoryname;

    @Expose
    @SerializedName("channel_type_name")
    private String mChannelTypeName;

    @Expose
    @SerializedName("tax")
    private Double taxamount;

    @Expose
    @SerializedName("lco_amount")
    private Double lcoamount;

    @Expose
    @SerializedName("customer_amount")
    private Double customeramount;

    @Expose
    @SerializedName("ts_ide")
    private Integer tside;

    @Expose
    @SerializedName("service_id")
    private Integer serviceid;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("channel_rate")
    private Double channelrate;

    /**
     * "product_id" and the "pid" key below are kept in separate fields. Nothing here ties one to
     * the other, so code must read the one its reply fills.
     */
    @Expose
    @SerializedName("product_id")
    private Integer productid;

    @Expose
    @SerializedName("pid")
    private Integer mPid;

    @Expose
    @SerializedName("channel_name")
    private String channelname;

    /**
     * Because the field name starts with "get", the accessors read getGetbroadcastername and
     * setGetbroadcastername. Gson still binds the field by the "broadcaster_name" key, not by the
     * field name.
     */
    @Expose
    @SerializedName("broadcaster_name")
    private String getbroadcastername;

    @Expose
    @SerializedName("broadcaster_id")
    private Integer getbroadcasterid;

    private boolean isSelected;

        public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public Double getChannelrate() {
        return channelrate;
    }

    public void setChannelrate(Double channelrate) {
        this.channelrate = channelrate;
    }

    public Integer getChannelid() {
        return channelid;
    }

    public void setChannelid(Integer channelid) {
        this.channelid = channelid;
    }

    public Integer getServiceid() {
        return serviceid;
    }

    public void setServiceid(Integer serviceid) {
        this.serviceid = serviceid;
    }

    public Integer getTside() {
        return tside;
    }

    public void setTside(Integer tside) {
        this.tside = tside;
    }

    public Double getCustomeramount() {
        return customeramount;
    }

    public void setCustomeramount(Double customeramount) {
        this.customeramount = customeramount;
    }

    public Double getLcoamount() {
        return lcoamount;
    }

    public void setLcoamount(Double lcoamount) {
        this.lcoamount = lcoamount;
    }

    public Double getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(Double taxamount) {
        this.taxamount = taxamount;
    }

    public String getmChannelTypeName() {
        return mChannelTypeName;
    }

    public void setmChannelTypeName(String mChannelTypeName) {
        this.mChannelTypeName = mChannelTypeName;
    }

    public Integer getmCategoryId() {
        return mCategoryId;
    }

    public void setmCategoryId(Integer mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public String getmCategoryname() {
        return mCategoryname;
    }

    public void setmCategoryname(String mCategoryname) {
        this.mCategoryname = mCategoryname;
    }

    public String getGetbroadcastername() {
        return getbroadcastername;
    }

    public void setGetbroadcastername(String getbroadcastername) {
        this.getbroadcastername = getbroadcastername;
    }

    public Integer getGetbroadcasterid() {
        return getbroadcasterid;
    }

    public void setGetbroadcasterid(Integer getbroadcasterid) {
        this.getbroadcasterid = getbroadcasterid;
    }

    /**
     * The accessor pair follows the JavaBeans boolean pattern, so the property reads as "selected"
     * while the field is isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getmPid() {
        return mPid;
    }

    public void setmPid(Integer mPid) {
        this.mPid = mPid;
    }
}
