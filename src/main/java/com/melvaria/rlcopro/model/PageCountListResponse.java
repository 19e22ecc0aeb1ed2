/*
 * Maps one page entry from JSON via Gson: a page name, its count as an Integer and total_sub_count
 * kept as a String.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageCountListResponse {

    @Expose
    @SerializedName("total_sub_count")
    private String totalsubCount;

    @Expose
    @SerializedName("page_name")
    private String pagename;

    @Expose
    @SerializedName("page_count")
    private Integer PageCount;

    public Integer getPageCount() {
        return PageCount;
    }

    /**
     * The field name starts with a capital letter, so the lowercase parameter does not shadow it
     * and the assignment needs no this.
     */
    public void setPageCount(Integer pageCount) {
        PageCount = pageCount;
    }

    public String getPagename() {
        return pagename;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public String getTotalsubCount() {
        return totalsubCount;
    }

    public void setTotalsubCount(String totalsubCount) {
        this.totalsubCount = totalsubCount;
    }
}
