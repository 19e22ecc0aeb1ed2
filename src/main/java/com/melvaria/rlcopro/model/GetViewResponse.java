/*
 * Maps a JSON object into seven typed lists, one per kind of entry. Most entry types carry a name,
 * an id and an active flag. Gson fills the list fields by reflection through the @SerializedName
 * keys, and the getters and setters hand the same list objects in and out with no copying or
 * checks. The element types are non-static inner classes of this one, so each element instance is
 * tied to an enclosing GetViewResponse. A key missing from the JSON leaves its list null rather
 * than empty, so callers must null-check before iterating.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetViewResponse {

	@SerializedName("Edittext")
	private ArrayList<editText> mEditText;

	@SerializedName("Button")
	private ArrayList<button> mButton;

	@SerializedName("Textview")
	private ArrayList<textview> mTextView;


	/**
	 * Gson matches keys case-sensitively, so a payload that sends "table" instead of "Table"
	 * leaves this list null.
	 */
	@SerializedName("Table")
	private ArrayList<tablelayout> mtableLayout;

	@SerializedName("Spin")
	private ArrayList<spinner> mSpinner;

	@Expose
	@SerializedName("PDF")
	private ArrayList<pdf> mPdf;

	@Expose
	@SerializedName("EXCEL")
	private ArrayList<excel> mExcel;

	public ArrayList<editText> getmEditText() {
		return mEditText;
	}

	public void setmEditText(ArrayList<editText> mEditText) {
		this.mEditText = mEditText;
	}

	public ArrayList<button> getmButton() {
		return mButton;
	}

	public void setmButton(ArrayList<button> mButton) {
		this.mButton = mButton;
	}

	public ArrayList<textview> getmTextView() {
		return mTextView;
	}

	public void setmTextView(ArrayList<textview> mTextView) {
		this.mTextView = mTextView;
	}

	public ArrayList<tablelayout> getMtableLayout() {
		return mtableLayout;
	}

	public void setMtableLayout(ArrayList<tablelayout> mtableLayout) {
		this.mtableLayout = mtableLayout;
	}

	public ArrayList<pdf> getmPdf() {
		return mPdf;
	}

	public void setmPdf(ArrayList<pdf> mPdf) {
		this.mPdf = mPdf;
	}


	public ArrayList<excel> getmExcel() {
		return mExcel;
	}

	public void setmExcel(ArrayList<excel> mExcel) {
		this.mExcel = mExcel;
	}

	/**
	 * The type is written with its fully qualified name, but it is the same nested spinner type
	 * the field uses.
	 */
	public ArrayList<com.melvaria.rlcopro.model.GetViewResponse.spinner> getmSpinner() {
		return mSpinner;
	}

	public void setmSpinner(ArrayList<com.melvaria.rlcopro.model.GetViewResponse.spinner> mSpinner) {
		this.mSpinner = mSpinner;
	}

	/**
	 * The id is a boxed Integer, so a missing "Id" reads back as null, while the primitive
	 * mIsActive falls back to false when "isactive" is absent.
	 */
	public class tablelayout {


		@Expose
		@SerializedName("Name")
		private String tablename;

		public String getTablename() {
			return tablename;
		}

		public void setTablename(String tablename) {
			this.tablename = tablename;
		}


		@Expose
		@SerializedName("Id")
		private Integer tableid;

		public Integer getTableid() {
			return tableid;
		}

		public void setTableid(Integer tableid) {
			this.tableid = tableid;
		}

		@Expose
		@SerializedName("isactive")
		private boolean mIsActive;

		public boolean ismIsActive() {
			return mIsActive;
		}

		public void setmIsActive(boolean mIsActive) {
			this.mIsActive = mIsActive;
		}
	}



	/**
	 * Unlike the other entry types it has no id, adds a back_color string, and reads its name from
	 * lowercase "name" rather than "Name". Because keys match exactly, a payload that sends "Name"
	 * leaves textname null.
	 */
	public class textview {



		@Expose
		@SerializedName("name")
		private String textname;

		public String getTextname() {
			return textname;
		}

		public void setTextname(String textname) {
			this.textname = textname;
		}




		@Expose
		@SerializedName("isactive")
		private boolean mIsActive;

		public boolean ismIsActive() {
			return mIsActive;
		}

		public void setmIsActive(boolean mIsActive) {
			this.mIsActive = mIsActive;
		}

		@Expose
		@SerializedName("back_color")
		private String backcolor;

		public String getBackcolor() {
			return backcolor;
		}

		public void setBackcolor(String backcolor) {
			this.backcolor = backcolor;
		}
	}


	/**
	 * Same name, id and active-flag shape as tablelayout, read from "Name", "Id" and "isactive".
	 */
	public class button {



		@Expose
		@SerializedName("Name")
		private String buttonname;

		public String getButtonname() {
			return buttonname;
		}

		public void setButtonname(String buttonname) {
			this.buttonname = buttonname;
		}


		@Expose
		@SerializedName("Id")
		private Integer buttonid;

		public Integer getButtonid() {
			return buttonid;
		}

		public void setButtonid(Integer buttonid) {
			this.buttonid = buttonid;
		}

		@Expose
		@SerializedName("isactive")
		private boolean mIsActive;

		public boolean ismIsActive() {
			return mIsActive;
		}

		public void setmIsActive(boolean mIsActive) {
			this.mIsActive = mIsActive;
		}
	}


	/**
	 * Same shape and keys as button; the id is boxed and the flag defaults to false.
	 */
	public class editText {


		@Expose
		@SerializedName("Name")
		private String editname;

		public String getEditname() {
			return editname;
		}

		public void setEditname(String editname) {
			this.editname = editname;
		}



		@Expose
		@SerializedName("Id")
		private Integer editid;

		public Integer getEditid() {
			return editid;
		}

		public void setEditid(Integer editid) {
			this.editid = editid;
		}


		@Expose
		@SerializedName("isactive")
		private boolean mIsActive;

		public boolean ismIsActive() {
			return mIsActive;
		}

		public void setmIsActive(boolean mIsActive) {
			this.mIsActive = mIsActive;
		}
	}

	/**
	 * Same shape and keys as button; the list holding these comes from the "Spin" key.
	 */
	public class spinner {


		@Expose
		@SerializedName("Name")
		private String spinname;

		public String getSpinname() {
			return spinname;
		}

		public void setSpinname(String spinname) {
			this.spinname = spinname;
		}



		@Expose
		@SerializedName("Id")
		private Integer spinid;

		public Integer getSpinid() {
			return spinid;
		}

		public void setSpinid(Integer spinid) {
			this.spinid = spinid;
		}


		@Expose
		@SerializedName("isactive")
		private boolean mIsActive;

		public boolean ismIsActive() {
			return mIsActive;
		}

		public void setmIsActive(boolean mIsActive) {
			this.mIsActive = mIsActive;
		}
	}


	/**
	 * Same keys as button, but the flag accessors are named isMisActive and setMisActive rather
	 * than ismIsActive.
	 */
	public class pdf {

		@Expose
		@SerializedName("Name")
		private String pdfname;

		public String getPdfname() {
			return pdfname;
		}

		public void setPdfname(String pdfname) {
			this.pdfname = pdfname;
		}


		@Expose
		@SerializedName("Id")
		private Integer pdfid;

		public Integer getPdfid() {
			return pdfid;
		}

		public void setPdfid(Integer pdfid) {
			this.pdfid = pdfid;
		}

		@Expose
		@SerializedName("isactive")
		private boolean misActive;

		public boolean isMisActive() {
			return misActive;
		}

		public void setMisActive(boolean misActive) {
			this.misActive = misActive;
		}
	}



	/**
	 * Reads its own keys, "Exc_Name", "Exc_Id" and an underscored "is_active", where every other
	 * entry type uses "isactive". A payload that sends the unprefixed keys leaves these at null,
	 * null and false.
	 */
	public class excel {

		@Expose
		@SerializedName("Exc_Name")
		private String excelname;

		public String getExcelname() {
			return excelname;
		}

		public void setExcelname(String excelname) {
			this.excelname = excelname;
		}


		@Expose
		@SerializedName("Exc_Id")
		private Integer excelID;

		public Integer getExcelID() {
			return excelID;
		}

		public void setExcelID(Integer excelID) {
			this.excelID = excelID;
		}

		@Expose
		@SerializedName("is_active")
		private boolean misActive;

		public boolean isMisActive() {
			return misActive;
		}

		public void setMisActive(boolean misActive) {
			this.misActive = misActive;
		}
	}

}
