/*
 * Holds one package record that Gson parses from the snake_case keys named on each field, plus a
 * local selection flag. Expiry date, slab date, remaining days and valid days arrive as strings
 * and are stored unparsed. refund_amount is a primitive double, so a missing key reads back as
 * 0.0, while the two Integer ids stay null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Getactivepackageinfobysmartcard {
	@Expose
	@SerializedName("product_name")
	private String productname;

	@Expose
	@SerializedName("expiry_date")
	private String expirydate;

	@Expose
	@SerializedName("package_id")
	private Integer packageid;

	/**
	 * Boxed Integer, like packageid, so it is null when absent; unboxing it into an int then
	 * throws NullPointerException.
	 */
	@Expose
	@SerializedName("cas_product_id")
	private Integer casproductid;


	@Expose
	@SerializedName("remaining_days")
	private String remainingdays;

	@Expose
	@SerializedName("product_type_name")
	private String producttypename;

	/**
	 * Primitive double, so a JSON null or an absent key leaves 0.0 and cannot be told apart from a
	 * real zero refund.
	 */
	@Expose
	@SerializedName("refund_amount")
	private double refundamount;

	@Expose
	@SerializedName("product_type")
	private String mproductType;

	public String getmSlabDate() {
		return mSlabDate;
	}

	public void setmSlabDate(String mSlabDate) {
		this.mSlabDate = mSlabDate;
	}

	@Expose
	@SerializedName("slab_date")
	private String mSlabDate;



	public String getMproductType() {
		return mproductType;
	}

	public void setMproductType(String mproductType) {
		this.mproductType = mproductType;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getExpirydate() {
		return expirydate;
	}

	public void setExpirydate(String expirydate) {
		this.expirydate = expirydate;
	}

	public Integer getPackageid() {
		return packageid;
	}

	public void setPackageid(Integer packageid) {
		this.packageid = packageid;
	}

	public Integer getCasproductid() {
		return casproductid;
	}

	public void setCasproductid(Integer casproductid) {
		this.casproductid = casproductid;
	}

	public String getProducttypename() {
		return producttypename;
	}

	public void setProducttypename(String producttypename) {
		this.producttypename = producttypename;
	}

	public String getRemainingdays() {
		return remainingdays;
	}

	public void setRemainingdays(String remainingdays) {
		this.remainingdays = remainingdays;
	}

	public double getRefundamount() {
		return refundamount;
	}

	public void setRefundamount(double refundamount) {
		this.refundamount = refundamount;
	}

	@Expose
	@SerializedName("valid_days")
	private String ValidDays;

	public String getValidDays() {
		return ValidDays;
	}

	public void setValidDays(String validDays) {
		ValidDays = validDays;
	}

	private boolean isSelected;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
