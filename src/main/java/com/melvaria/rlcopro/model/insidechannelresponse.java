/*
 * Holds one channel of a category's channel list. Gson fills it from the keys named in
 * @SerializedName, it has getters only, and a key absent from the JSON leaves its field null.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live-TV channel of a category (getchannellistby_id.do): logo, stream url and key.
 */
public class insidechannelresponse {

    @Expose
    @SerializedName("channel_id")
    private String channel_id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo")
    private String logo;

    /**
     * The stream address and its key arrive as separate fields, and nothing here joins them.
     */
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("key")
    private String key;

    public String getChannel_id() {
        return channel_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
