/*
 * Holds one entry of a retailer list, filled by Gson through the @SerializedName keys and exposed
 * through getters and setters. Several field names differ from their keys: contactnumber1 lands in
 * sublcomobileno, contactnumber2 in sublcoaltermobileno and Retailer_name in sublconame. A search
 * by JSON key therefore has to go through the annotations.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubLcoListResponse {

    /**
     * Retailer_id and Retailer_name start with a capital R and are matched case-sensitively,
     * unlike the lowercase retailer_id used in the other classes of this package.
     */
    @SerializedName("Retailer_id")
    @Expose
    private Integer RetailerId;

    @SerializedName("Retailer_name")
    @Expose
    private String sublconame;


    @SerializedName("contactnumber1") @Expose private String sublcomobileno;
    @SerializedName("contactnumber2")
    @Expose private String sublcoaltermobileno;

    @SerializedName("address")
    @Expose private String sublcoaddress;

    /**
     * The username and password arrive as plain strings in the JSON and are held exactly as
     * received.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Boxed Double, so a missing wallet_balance makes getmWalletbalance return null rather than
     * 0.0.
     */
    @SerializedName("wallet_balance")
    @Expose private Double mWalletbalance;

    public String getSublconame() {
        return sublconame;
    }

    public void setSublconame(String sublconame) {
        this.sublconame = sublconame;
    }

    public String getSublcomobileno() {
        return sublcomobileno;
    }

    public void setSublcomobileno(String sublcomobileno) {
        this.sublcomobileno = sublcomobileno;
    }

    public String getSublcoaltermobileno() {
        return sublcoaltermobileno;
    }

    public void setSublcoaltermobileno(String sublcoaltermobileno) {
        this.sublcoaltermobileno = sublcoaltermobileno;
    }

    public String getSublcoaddress() {
        return sublcoaddress;
    }

    public Double getmWalletbalance() {
        return mWalletbalance;
    }

    public void setmWalletbalance(Double mWalletbalance) {
        this.mWalletbalance = mWalletbalance;
    }

    public void setSublcoaddress(String sublcoaddress) {
        this.sublcoaddress = sublcoaddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getRetailerId() {
        return RetailerId;
    }

    public void setRetailerId(Integer retailerId) {
        RetailerId = retailerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
