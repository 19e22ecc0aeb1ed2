/*
 * One advert record read by Gson from JSON, with a name, a numeric id, an ad URL and a site URL.
 * The JSON keys come only from the @SerializedName values, not from the m-prefixed getter names.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class newadresponse {

    @Expose
    @SerializedName("ad_name")
    private String mAdname;
    /**
     * Boxed Integer, so a missing "ad_id" yields null.
     */
    @Expose
    @SerializedName("ad_id")
    private Integer mAdid;
    @Expose
    @SerializedName("ad_url")
    private String mAdurl;

    @Expose
    @SerializedName("site_url")
    private String mSiteUrl;

    public String getmAdname() {
        return mAdname;
    }

    public void setmAdname(String mAdname) {
        this.mAdname = mAdname;
    }

    public String getmAdurl() {
        return mAdurl;
    }

    public void setmAdurl(String mAdurl) {
        this.mAdurl = mAdurl;
    }

    public Integer getmAdid() {
        return mAdid;
    }

    public void setmAdid(Integer mAdid) {
        this.mAdid = mAdid;
    }

    public String getmSiteUrl() {
        return mSiteUrl;
    }

    public void setmSiteUrl(String mSiteUrl) {
        this.mSiteUrl = mSiteUrl;
    }
}
