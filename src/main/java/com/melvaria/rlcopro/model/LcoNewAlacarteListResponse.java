/*
 * Holds one channel entry parsed by Gson. It uses the same id, name, rate and ts_ide keys as
 * LcoFTAListResponse and adds customer_amount and lco_amount. The two are separate classes, not a
 * subclass pair, so code that handles both must treat them separately. All fields are boxed types
 * or String and stay null when their key is absent.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LcoNewAlacarteListResponse {
    @Expose
    @SerializedName("product_id")
    private Integer productid;

    @Expose
    @SerializedName("channel_rate")
    private Double channelrate;

    @Expose
    @SerializedName("channel_id")
    private Integer channelid;

    @Expose
    @SerializedName("service_id")
    private Integer serviceid;

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    @Expose
    @SerializedName("channel_name")
    private String channelname;


    @Expose
    @SerializedName("ts_ide")
    private Integer tside;

    /**
     * customeramount and lcoamount are independent payload values; nothing here checks how they
     * relate to channelrate or to each other.
     */
    @Expose
    @SerializedName("customer_amount")
    private Double customeramount;

    @Expose
    @SerializedName("lco_amount")
    private Double lcoamount;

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

    public Integer getProductid() {
        return productid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }
}
