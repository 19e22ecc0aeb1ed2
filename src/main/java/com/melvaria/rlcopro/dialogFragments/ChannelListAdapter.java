/*
 * Shows channels as cards, each with a name and a logo that Glide loads, and turns a tap on a card
 * into playback. A tap reports the channel to the server in the background and saves its channel
 * id in default shared preferences under "newchannelid". It then finishes the hosting live TV
 * screen and starts the player screen, passing the channel's URL, key, logo, name, category id and
 * position plus the adapter's category as extras. The row at selectedposition gets a different
 * text color from all the others.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.LiveTvActivity;
import com.melvaria.rlcopro.activities.PlayerActivity;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.channeljsonresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.MyViewHolder>{
    private Context context;
    private List<channeljsonresponse.channelist> mResponse;
    /**
     * Index of the highlighted row; -1 matches no position, so with this value every row gets the
     * normal text color.
     */
    private int selectedposition=-1;
    /**
     * Category label that is passed unchanged to the player screen as the CATEGORY extra.
     */
    private String category;

    private PassUrl mListener;


    /**
     * Callback shape for handing a chosen channel's category, position, stream URL, key and logo
     * URL to a listener.
     */
    public interface PassUrl {
        void checkSelection(String mCategory, int position, String Url, String mUrlKey, String imageUrl);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_packageid)
        TextView mpackageid;

        @BindView(R.id.imgsub)
        ImageView mCircularView;

        @BindView(R.id.cardview)
        CardView mCardview;

        @BindView(R.id.ll_dashboard)
        LinearLayout mLayout;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row through the generated binding
            // class.
            ButterKnife.bind(this, view);
        }

    }


    public ChannelListAdapter(Context context, List<channeljsonresponse.channelist> mResponse, String category) {
        this.context = context;
        this.mResponse = mResponse;

        this.category = category;


    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_channeldesign, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Color is set on both branches because holders are recycled; otherwise a reused row would
        // keep the color of the channel it showed before.
        if(selectedposition==position) {
            holder.mpackageid.setTextColor(Color.parseColor("#b70457"));
        } else {
            holder.mpackageid.setTextColor(Color.parseColor("#494949"));
        }
        channeljsonresponse.channelist channel = mResponse.get(position);

        Log.i("channellist",channel.getName());

        String name = channel.name;
        holder.mpackageid.setText(name);
        // A null logo becomes the string "null" here rather than a null reference.
        final String imageurl = String.valueOf(mResponse.get(position).getLogo());
        // The same account-box drawable is the placeholder while loading and the image shown when
        // loading fails.
        RequestOptions requestOptions = new RequestOptions().
                centerInside().fitCenter().placeholder(R.drawable.ic_account_box_black_24dp).error(R.drawable.ic_account_box_black_24dp);
        Glide.with(context).load(imageurl).apply(requestOptions).into(holder.mCircularView);
        holder.mCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Fields are read from the list at click time, using the position captured when
                // the row was bound.
                final String titlenames = mResponse.get(position).getName();
                final String Urls = mResponse.get(position).getUrl();
                final String UrlKey = mResponse.get(position).getKey();
                final String imageUrl = mResponse.get(position).getLogo();
                final String channelId = mResponse.get(position).getChannel_id();
                final Integer categoryid=mResponse.get(position).getCategoryid();

               // The log request is asynchronous and nothing below waits for it, so the screen
               // switch goes ahead even if the request fails.
               sendChannelLog(channelId, "0");
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the next screen reading "newchannelid" sees the new id.
                editor.putString("newchannelid", channelId);
                editor.apply();
                ((LiveTvActivity) context).finish();
                // Builds a fade-in/fade-out animation bundle that startActivity uses for the
                // transition.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
                Bundle bundle = options.toBundle();
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("URL",Urls);
                // Position is sent under two keys, POSITIONVALUE and POSITION, both with the same
                // value.
                intent.putExtra("POSITIONVALUE",position);
                intent.putExtra("URLKEY", UrlKey);
                intent.putExtra("IMAGEURL",imageUrl);
                intent.putExtra("CHANNELNAME",titlenames);
                intent.putExtra("CATEGORYID",categoryid);
                intent.putExtra("POSITION",position);
                intent.putExtra("CATEGORY",category);
                context.startActivity(intent,bundle);
            }
        });

    }



    /**
     * Reads the device and operator identifiers from default shared preferences, using empty
     * strings and 0 when a key is absent, and enqueues a channel-log request. Retrofit runs the
     * request off the main thread and calls back on success or failure. The second argument is
     * sent as-is as the last request parameter.
     */
    private void sendChannelLog(String channelId, String s) {

        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(context);
        String androidId = sp1.getString("androidId", "");
        String deviceId = sp1.getString("deviceId", "");
        String userName = sp1.getString("user", "");
        String passWord = sp1.getString("passWord", "");
        Integer custId = sp1.getInt("operatorId", 0);

        ApiClient mMyApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));
        Call<String> mLog = mMyApi.sendchannellog(androidId, deviceId, channelId, custId, s);
        mLog.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A null body is skipped, so a reply without a readable body leads to no further
                // work.
                if (response.body() != null) {
                    String resposeApi = response.body();

                    checkUpdationStatus(resposeApi);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void checkUpdationStatus(String resposeApi) {
        boolean status = false;

        // Trimming and lower-casing mean a reply such as " SUCCESS\n" counts as success.
        String mStatusCheck = resposeApi.trim().toLowerCase();

        if (mStatusCheck.equals("success")) {

            status = true;
        } else status = false;

    }


    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly, so the count follows whatever that
        // list holds.
        return mResponse.size();
    }
}
