/*
 * Shows a list of channels, each row with a name and a logo, and keeps one row highlighted as
 * selected. On a tap it hands the chosen channel to the host through PassUrl and reports the
 * switch to the server. The SeeAllActivity constructor replaces newtitle with the given title. The
 * PlayerActivity and MainActivity constructors keep the default newtitle and supply a starting row
 * to highlight. The default shared preferences carry state across taps: "newchannelid" holds the
 * last channel id, which each log call sends as the old id, and "oldchannel" holds the last
 * channel name. After a change, notifyDataSetChanged rebinds every row so the colors are set
 * again.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.MainActivity;
import com.melvaria.rlcopro.activities.PlayerActivity;
import com.melvaria.rlcopro.activities.SeeAllActivity;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.insidechannelresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class newchanneladapter extends RecyclerView.Adapter<newchanneladapter.MyViewHolder> {
    /**
     * Row that keeps the highlight once storeposition is 1; -1 means no row is chosen. The first
     * bind that matches positionnew sets it, and so does every tap.
     */
    private int selectedposition = -1;
    private Context context;
    private String newchannel;
    private List<insidechannelresponse> mResponse;
    private PassUrl mListener;
    /**
     * positionnew is the row to highlight first in player and main mode, and it stays null in
     * see-all mode. passposi is read only when name is non-null.
     */
    private Integer passposi, positionnew;
    /**
     * Stays 0 until a bind matches positionnew. It then becomes 1, and later binds colour rows by
     * selectedposition instead.
     */
    private Integer storeposition = 0;
    private String name;
    private String oldchannel;
    /**
     * Compared with "seeall" in bind and on tap. Only the SeeAllActivity constructor overwrites
     * this default, using the title it receives.
     */
    private String newtitle = "newkarthi";

    /**
     * See-all mode leaves positionnew and newchannel null.
     */
    public newchanneladapter(SeeAllActivity context, String title, List<insidechannelresponse> mResponse, PassUrl mListener) {
        this.context = context;
        this.mResponse = mResponse;
        this.mListener = mListener;
        this.newtitle = title;
    }

    /**
     * Player mode keeps the default newtitle, so bind compares each row with positionnew. The
     * title is kept in newchannel, which only a log line reads.
     */
    public newchanneladapter(PlayerActivity context, String title, int positionnew, List<insidechannelresponse> mResponse, PassUrl mListener) {
        this.context = context;
        this.mResponse = mResponse;
        this.mListener = mListener;
        this.newchannel = title;
        this.positionnew = positionnew;
    }

    /**
     * Main mode sets up the same fields as player mode.
     */
    public newchanneladapter(MainActivity context, String title, int positionnew, List<insidechannelresponse> mResponse, PassUrl mListener) {
        this.context = context;
        this.mResponse = mResponse;
        this.mListener = mListener;
        this.newchannel = title;
        this.positionnew = positionnew;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.channellistinside, parent, false);
        return new newchanneladapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Log.i("POSITIONNEW", String.valueOf(positionnew));
        // Highlight the initially given channel until one has been marked, then follow the selection
        if (storeposition == 0) {

            // Outside see-all mode, positionnew is unboxed and compared with each row. Example:
            // with positionnew 3, rows 0 to 2 get the plain color, and row 3 gets the highlight
            // and flips storeposition to 1.
            if (!newtitle.equals("seeall")) {
                if (positionnew == position) {
                    holder.mpackageid.setTextColor(Color.parseColor("#FF8000"));
                    // After the first matching row is bound, later binds use selectedposition
                    // instead. selectedposition is set to this row, so it keeps the highlight
                    // until a tap.
                    selectedposition = position;
                    storeposition = 1;
                } else {
                    holder.mpackageid.setTextColor(Color.parseColor("#000000"));
                }


            }

        } else {
            // Example: after a tap on row 5, selectedposition is 5, so row 5 is highlighted and
            // every other bound row gets the plain color.
            if (selectedposition == position) {
                holder.mpackageid.setTextColor(Color.parseColor("#FF8000"));
            } else {
                holder.mpackageid.setTextColor(Color.parseColor("#000000"));
            }

        }
        String name = mResponse.get(position).getName();
        holder.mpackageid.setText(name);
        // String.valueOf turns a null logo into the text "null", so Glide receives a string rather
        // than a null model.
        String positionurl = String.valueOf(mResponse.get(position).getLogo());

        // One drawable stands in both while the image loads and when the load fails.
        RequestOptions options = new RequestOptions()

                .centerCrop()
                .fitCenter()
                .centerInside()
                .placeholder(R.drawable.ic_account_box_black_24dp)

                .error(R.drawable.ic_account_box_black_24dp);

        // Glide.with(context) ties the request to the context's lifecycle. Loading into a recycled
        // view replaces any earlier request for that view.
        Glide.with(context).load(positionurl).apply(options).into(holder.mCircularView);


        // When name is set, the bind treats passposi as the selected row. It logs a switch from
        // the stored channel id to that row's id, stores the new id, and rebinds all rows.
        if (this.name != null) {
            selectedposition = passposi;


            String channelurl = mResponse.get(passposi).getUrl();
            String channelname = mResponse.get(passposi).getName();
            String logourl = mResponse.get(passposi).getLogo();

            String channelkey = mResponse.get(passposi).getKey();
            String mplaychannelid = mResponse.get(passposi).getChannel_id();


            SharedPreferences storeoldchannel = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns "0" when no channel has been stored yet.
            String oldchannel = storeoldchannel.getString("newchannelid", "0");

            sendChannelLog(mplaychannelid, oldchannel);


            SharedPreferences.Editor editoldchannel = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editoldchannel.putString("newchannelid", mplaychannelid);
            editoldchannel.apply();
            notifyDataSetChanged();


        }


    }

    /**
     * Reports a channel switch together with the device ids and operator id from preferences.
     * Missing strings fall back to "" and a missing operator id to 0. enqueue returns at once, and
     * the reply arrives later in the callback.
     */
    private void sendChannelLog(String newchannelid, String oldchannelid) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String user = sharedPreferences.getString("user", "");
        String pass = sharedPreferences.getString("passWord", "");
        Integer operatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient service =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));
        // Arguments go in this order: android id, device id, new channel id, operator id, old
        // channel id.
        Call<String> call = service.sendchannellog(androidId, deviceId, newchannelid, operatorId, oldchannelid);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {


                // A reply without a body is ignored, and a network failure only prints its stack
                // trace.
                if (response.body() != null) {

                    checkUpdationStatus(response.body());

                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                t.printStackTrace();
            }
        });


    }


    /**
     * Trims and lower-cases the reply before comparing it with "success", so " Success " matches.
     */
    private void checkUpdationStatus(String s) {
        s.trim().toLowerCase().equals("success");
    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor. The adapter keeps that list object itself,
        // so later changes by the caller show after a notify.
        return mResponse.size();
    }

    /**
     * Host callback. Its arguments are the stream url, row position, channel name, logo url, key
     * and channel id, in that order.
     */
    public interface PassUrl {
        void checkSelection(String url, int position, String title, String ImageUrl, String key, String channelid);

    }

    /**
     * Non-static inner class, so the click listener can reach the adapter's list, listener and
     * selection fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_packageid)
        TextView mpackageid;
        @BindView(R.id.ll_dashboard)
        LinearLayout mLayout;
        @BindView(R.id.cardview)
        CardView mCardview;
        @BindView(R.id.imgsub)
        ImageView mCircularView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler reads the previous channel id from this.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the row is being removed or the data has
                    // changed before layout; the tap is dropped then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Set before the branches, so even a repeat tap on the current channel moves
                    // the highlight at the next bind.
                    selectedposition = getAdapterPosition();


                    String channelurl = mResponse.get(getAdapterPosition()).getUrl();
                    String channelname = mResponse.get(getAdapterPosition()).getName();
                    oldchannel = channelname;
                    String logourl = mResponse.get(getAdapterPosition()).getLogo();

                    String channelkey = mResponse.get(getAdapterPosition()).getKey();
                    String mplaychannelid = mResponse.get(getAdapterPosition()).getChannel_id();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    // Name of the last chosen channel, or "" before any tap.
                    String lastchannel = prefs.getString("oldchannel", "");
                    Log.i("CHANNELNAME1", newtitle);


                    // In see-all mode every tap is passed on, including a repeat of the current
                    // channel.
                    if (newtitle.equals("seeall")) {
                        mListener.checkSelection(channelurl, getAdapterPosition(), channelname, logourl, channelkey, mplaychannelid);
                        // This is read before the editor below overwrites it, so oldchannelid holds the
                        // previous channel id, or "0" if none was stored.
                        String oldchannelid = preferences.getString("newchannelid", "0");
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("newchannelid", mplaychannelid);
                        editor.putString("oldchannel", oldchannel);
                        editor.apply();
                        sendChannelLog(mplaychannelid, oldchannelid);
                        notifyDataSetChanged();


                    } else {
                        // A repeat tap on the last chosen channel only rewrites the preferences:
                        // there is no listener call, no log and no rebind. Example: with
                        // lastchannel "News", a tap on "News" starts nothing new.
                        if (lastchannel.equals(channelname)) {

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("newchannelid", mplaychannelid);
                            editor.putString("oldchannel", oldchannel);
                            editor.apply();
                            Log.i("CHANNELNAME2", newchannel);


                        } else {
                            mListener.checkSelection(channelurl, getAdapterPosition(), channelname, logourl, channelkey, mplaychannelid);
                            // The old id is taken before the editor below overwrites
                            // "newchannelid".
                            String oldchannelid = preferences.getString("newchannelid", "0");
                            sendChannelLog(mplaychannelid, oldchannelid);

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                            editor.putString("newchannelid", mplaychannelid);
                            editor.putString("oldchannel", oldchannel);
                            editor.apply();
                            // Rebinds every row so the highlight moves to selectedposition.
                            notifyDataSetChanged();

                        }
                    }


                }
            });

        }


    }
}
