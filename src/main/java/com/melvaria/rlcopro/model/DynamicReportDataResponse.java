/*
 * Gson model with two arrays: "Textview" is read into textview objects that each carry one "name",
 * and "List" is read into list objects; both are inner classes.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DynamicReportDataResponse {

    @Expose
    @SerializedName("Textview")
    private ArrayList<textview> mTextView;

    @Expose
    @SerializedName("List")
    private ArrayList<list> mList;


    public ArrayList<textview> getmTextView() {
        return mTextView;
    }

    public void setmTextView(ArrayList<textview> mTextView) {
        this.mTextView = mTextView;
    }

    public ArrayList<list> getmList() {
        return mList;
    }

    public void setmList(ArrayList<list> mList) {
        this.mList = mList;
    }

    public class textview {
        @Expose
        @SerializedName("name")
        private String mName;

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }
    }

    /**
     * list declares no fields, so each element of "List" parses to an empty object, and only the
     * number of entries is kept.
     */
    public class list {
    }


}
