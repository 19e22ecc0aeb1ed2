/*
 * Maps one category of a channel-list reply. Gson fills the category name and a list of nested
 * channelist objects from the JSON keys, and callers read them through the getters. Each channel
 * carries its id, category id, logo, stream url and key.
 */
package com.melvaria.rlcopro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One live-TV channel category with its channels (getalllocal_channel_categorywise.do).
 */
public class channeljsonresponse {

    @Expose
    @SerializedName("category_name")
    private String categoryname;

    /**
     * Gson leaves this null when the reply has no "channel_list" key, so a caller that loops over
     * it must check for null first.
     */
    @Expose
    @SerializedName("channel_list")
    private List<channelist> channellist;

    public String getCategoryname() {
        return categoryname;
    }

    public List<channelist> getChannellist() {
        return channellist;
    }

    /**
     * One channel of the category.
     */
    public static class channelist {

        /**
         * Public because the channel list adapter reads the field directly.
         */
        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("channel_id")
        private String channel_id;

        /**
         * This is a boxed Integer, so a missing or null "category_id" leaves null rather than 0,
         * and unboxing it directly would throw.
         */
        @Expose
        @SerializedName("category_id")
        private Integer categoryid;

        @Expose
        @SerializedName("logo")
        private String logo;

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("key")
        private String key;

        public String getName() {
            return name;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public Integer getCategoryid() {
            return categoryid;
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
}
