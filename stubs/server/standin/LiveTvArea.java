/* The backend stand-in's routes for Live TV: the operator's ads and its local channels by
 * category, with stream addresses on this backend's loopback address, and the log of the
 * channels watched. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LiveTvArea implements Backend.Area {

    @Override
    public void register(Backend backend) {
        // LiveTvActivity, SeeAllActivity and ChannelListAdapter send the operator id as sub_id.
        backend.route("/RSMS/sub_get_ad_detail.do", form -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : backend.where("ads", "operator_id", form.get("sub_id"))) {
                JsonObject row = new JsonObject();
                row.add("ad_id", ad.get("ad_id"));
                row.add("ad_name", ad.get("ad_name"));
                row.addProperty("ad_url", Backend.BASE_URL + ad.get("ad_path").getAsString());
                row.add("site_url", ad.get("site_url"));
                ads.add(row);
            }
            return ads;
        });
        backend.route("/RSMS/getalllocal_channel_categorywise.do", form -> {
            Map<Integer, JsonObject> categories = new LinkedHashMap<>();
            for (JsonObject channel : backend.where("live_channels", "operator_id", form.get("sub_id"))) {
                JsonObject category = categories.computeIfAbsent(channel.get("category_id").getAsInt(), id -> {
                    JsonObject row = new JsonObject();
                    row.add("category_name", channel.get("category_name"));
                    row.add("channel_list", new JsonArray());
                    return row;
                });
                JsonObject row = channel(channel);
                row.add("category_id", channel.get("category_id"));
                category.getAsJsonArray("channel_list").add(row);
            }
            return new ArrayList<>(categories.values());
        });
        backend.route("/RSMS/getchannellistby_id.do", form -> {
            List<JsonObject> channels = new ArrayList<>();
            for (JsonObject channel : backend.where("live_channels", "operator_id", form.get("sub_id"))) {
                if (channel.get("category_id").getAsString().equals(form.get("category_id"))) {
                    channels.add(channel(channel));
                }
            }
            return channels;
        });
        backend.route("/RSMS/insertchannelactivelog.do", form -> {
            if (backend.find("live_channels", "channel_id", form.get("channel_id")) == null) {
                return "invalid channel";
            }
            JsonObject log = new JsonObject();
            for (String key : new String[]{"channel_id", "sub_id", "old_channel_id", "android_id", "device_id"}) {
                log.addProperty(key, form.get(key));
            }
            backend.table("channel_log").add(log);
            return "success";
        });
    }

    private static JsonObject channel(JsonObject channel) {
        JsonObject row = new JsonObject();
        row.add("channel_id", channel.get("channel_id"));
        row.add("name", channel.get("name"));
        row.addProperty("logo", Backend.BASE_URL + channel.get("logo_path").getAsString());
        row.addProperty("url", Backend.BASE_URL + channel.get("stream_path").getAsString());
        row.add("key", channel.get("key"));
        return row;
    }
}
