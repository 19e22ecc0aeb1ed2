/*
 * Gson wrapper for a single "plantype" integer, boxed so it is null when the response omits the
 * key.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Checkres {


    @Expose
    @SerializedName("plantype")
    private Integer plantype;

    public Integer getPlantype() {
        return plantype;
    }

    public void setPlantype(Integer plantype) {
        this.plantype = plantype;
    }
}
