/*
 * Gson model of a button description: id, name, title, colour string and a visibility flag.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonResponse {
    /**
     * Gson matches keys case-sensitively, so "Id", "Name" and "Title" must arrive capitalised
     * while "color" and "visible" are lower case. A key in the other case leaves its field at the
     * default.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("color")
    private String buttoncolor;

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Primitive boolean, so a missing "visible" reads as false.
     */
    @Expose
    @SerializedName("visible")
    private boolean mvisible;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getButtoncolor() {
        return buttoncolor;
    }

    public void setButtoncolor(String buttoncolor) {
        this.buttoncolor = buttoncolor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getMvisible() {
        return mvisible;
    }

    public void setMvisible(boolean mvisible) {
        this.mvisible = mvisible;
    }
}
