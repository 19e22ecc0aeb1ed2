/*
 * Keeps three string lists in one shared instance reached through getInstance, and joins two of
 * them into comma-separated text; callers set the lists before reading them.
 */
package com.melvaria.rlcopro.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class smartcarddetails {

    public List<String> areaid;
    public List<String> SubLcoAreaId;
    public List<String> producttype;

    public List<String> getAreaid() {
        return areaid;
    }

    public void setAreaid(List<String> areaid) {
        this.areaid = areaid;
    }

    public List<String> getSubLcoAreaId() {
        return SubLcoAreaId;
    }

    public void setSubLcoAreaId(List<String> subLcoAreaId) {
        SubLcoAreaId = subLcoAreaId;
    }

    public List<String> getProducttype() {
        return producttype;
    }

    public void setProducttype(List<String> producttype) {
        this.producttype = producttype;
    }

    private static smartcarddetails myObj;

    /**
     * Creates the instance on the first call and returns the same object afterward, so all callers
     * share the lists.
     */
    public static smartcarddetails getInstance(){
        if(myObj == null){
            myObj = new smartcarddetails();
        }
        return myObj;
    }

    /**
     * Joins with commas, so ["4", "7"] gives "4,7"; an empty list gives null, not an empty string.
     */
    public String getareaidToString() {
        if (getAreaid().size() != 0) {
            List<String> listOfStrings =
                    new ArrayList<String>(getAreaid().size());
            for (String s : getAreaid()) {
                // String.valueOf turns a null element into the text "null".
                listOfStrings.add(String.valueOf(s));
            }
            return TextUtils.join(",", listOfStrings);
        } else
            return null;

    }

    /**
     * Same as getareaidToString but over SubLcoAreaId; the list must be set first, since a null
     * list is not checked.
     */
    public String getsublcoareaidToString() {
        if (getSubLcoAreaId().size() != 0) {
            List<String> listOfStrings =
                    new ArrayList<String>(getSubLcoAreaId().size());
            for (String s : getSubLcoAreaId()) {
                listOfStrings.add(String.valueOf(s));
            }
            return TextUtils.join(",", listOfStrings);
        } else
            return null;

    }

}
