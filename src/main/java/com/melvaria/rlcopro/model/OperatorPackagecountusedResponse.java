/*
 * Carries one package's smartcard usage, mapped by Gson from a JSON reply: active, deactivated,
 * total and not-used counts, plus the package's name, ids and CAS type. Every field is a String,
 * counts included, so the class does no arithmetic and callers must parse counts before adding or
 * comparing them.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorPackagecountusedResponse {
    /**
     * An absent key leaves a count null, and Integer.parseInt(null) throws NumberFormatException,
     * so check before parsing.
     */
    @Expose
    @SerializedName("deactive_count")
    private String deactivecount;
    @Expose
    @SerializedName("totalcount")
    private String totalcount;
    @Expose
    @SerializedName("active_count")
    private String activecount;
    @Expose
    @SerializedName("castype")
    private String castype;
    /**
     * Filled from the JSON key notused_count, while the getter and setter use the longer Java
     * name. When tracing where this value comes from, search for the key string.
     */
    @Expose
    @SerializedName("notused_count")
    private String notallocatedsmartcardcount;
    /**
     * reference_id and package_id are strings too, so an id of 7 equals only the text "7", never
     * an Integer.
     */
    @Expose
    @SerializedName("reference_id")
    private String referenceid;
    @Expose
    @SerializedName("package_id")
    private String packageid;
    @Expose
    @SerializedName("package_name")
    private String packagename;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getReferenceid() {
        return referenceid;
    }

    public void setReferenceid(String referenceid) {
        this.referenceid = referenceid;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getDeactivecount() {
        return deactivecount;
    }

    public void setDeactivecount(String deactivecount) {
        this.deactivecount = deactivecount;
    }

    public String getActivecount() {
        return activecount;
    }

    public void setActivecount(String activecount) {
        this.activecount = activecount;
    }

    public String getCastype() {
        return castype;
    }

    public void setCastype(String castype) {
        this.castype = castype;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getNotallocatedsmartcardcount() {
        return notallocatedsmartcardcount;
    }

    public void setNotallocatedsmartcardcount(String notallocatedsmartcardcount) {
        this.notallocatedsmartcardcount = notallocatedsmartcardcount;
    }
}
