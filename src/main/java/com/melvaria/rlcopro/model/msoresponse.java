/*
 * One record read by Gson from JSON, with a numeric id, an msoname, a string msoid, a URL and a
 * licence key. Every field is a boxed Integer or a String, so any key missing from the JSON leaves
 * that field null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class msoresponse {

    /**
     * The numeric "id" key and the string "msoid" key are separate fields, and both are filled
     * independently.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("msoname")
    private String msoname;
    @Expose
    @SerializedName("msoid")
    private String msoid;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("licence_key")
    private String licencekey;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMsoname() {
        return msoname;
    }

    public void setMsoname(String msoname) {
        this.msoname = msoname;
    }

    public String getMsoid() {
        return msoid;
    }

    public void setMsoid(String msoid) {
        this.msoid = msoid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLicencekey() {
        return licencekey;
    }

    public void setLicencekey(String licencekey) {
        this.licencekey = licencekey;
    }
}
