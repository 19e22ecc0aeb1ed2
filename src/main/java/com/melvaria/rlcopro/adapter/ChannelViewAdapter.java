/*
 * Shows one row per channel category, each with a title, a "see all" link and a horizontal channel
 * list backed by ChannelListAdapter. All nested lists share one RecycledViewPool. setCacheMenuRes
 * swaps in a new category list and redraws every row. loadAdResponse1 fetches ads asynchronously;
 * on a non-null body, handleResponse1 loads them into mPager and starts a timer that advances
 * pages. mPager and mTab must be set before that response arrives.
 */
package com.melvaria.rlcopro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.LiveTvActivity;
import com.melvaria.rlcopro.activities.SeeAllActivity;
import com.melvaria.rlcopro.dialogFragments.ChannelListAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.channeljsonresponse;
import com.melvaria.rlcopro.model.newadresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelViewAdapter extends RecyclerView.Adapter<ChannelViewAdapter.MyViewHolder> {


    private Context context;
    private List<channeljsonresponse> mResponse;
    /**
     * Holds the channel list of the most recently bound category only, since every bind overwrites
     * it.
     */
    private List<channeljsonresponse.channelist> mchannellist;
    private LinearLayoutManager linearLayoutManager;
    /**
     * A single pool is given to every nested RecyclerView, so channel item views scrolled out of
     * one category can be reused in another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private ChannelListAdapter mChildAdapter;
    private List<newadresponse> mAdresponse;
    private ViewPager mPager;
    private TabLayout mTab;
    private ChannelListAdapter.PassUrl mListener;

    public ChannelViewAdapter(LiveTvActivity liveTvActivity, List<channeljsonresponse> response) {

        this.context = liveTvActivity;
        this.mResponse = response;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.channellistxml, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final String categoryname = mResponse.get(position).getCategoryname();
        holder.mpackageid.setText(categoryname);

        // getChannellist must not return null, because isEmpty is called on it next.
        mchannellist = mResponse.get(position).getChannellist();
        // The category id comes from the first channel. A category with an empty channel list
        // has no category id.
        final Integer categoryid = mchannellist.isEmpty() ? null : mchannellist.get(0).getCategoryid();

        holder.mSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bndlanimation =
                        ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in,
                                android.R.anim.fade_out).toBundle();

                Intent intent = new Intent(context, SeeAllActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // CHANNELID is null when the category has no channels, so the extra is stored as a
                // null value.
                intent.putExtra("CHANNELID", categoryid);
                intent.putExtra("CHANNELNAME", categoryname);
                context.startActivity(intent, bndlanimation);

            }
        });

        // A new layout manager and child adapter are built on every bind, so a recycled row always
        // shows the current category's channels. The adapter fields keep only the last ones built.
        linearLayoutManager = new LinearLayoutManager(holder.mrecyclerview.getContext(), LinearLayoutManager.HORIZONTAL, false);
        holder.mrecyclerview.setLayoutManager(linearLayoutManager);
        mChildAdapter = new ChannelListAdapter(context, mchannellist,categoryname);
        holder.mrecyclerview.setAdapter(mChildAdapter);
        mChildAdapter.notifyItemInserted(0);

        holder.mrecyclerview.setRecycledViewPool(recycledViewPool);
    }

    @Override
    public int getItemCount() {
        return mResponse.size();
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.manage_packageid)
        TextView mpackageid;
        @BindView(R.id.nestedrecyclerview)
        RecyclerView mrecyclerview;
        @BindView(R.id.seeall)
        TextView mSeeAll;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    /**
     * operatorId, deviceId and androidId come from default shared preferences, with 0 and
     * empty-string defaults. enqueue runs the request off the caller's thread, and Retrofit on
     * Android delivers the callbacks on the main thread. A null body, such as from an error
     * status, is ignored.
     */
    public void loadAdResponse1()
    {
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
        final Integer operatorId=preferences.getInt("operatorId",0);
        String deviceId=preferences.getString("deviceId","");
        String androidId=preferences.getString("androidId","");

        ApiClient apiClient= ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(context));
        apiClient.getAdresponse(operatorId,deviceId,androidId).enqueue(new Callback<List<newadresponse>>() {
            @Override
            public void onResponse(Call<List<newadresponse>> call, Response<List<newadresponse>> response) {

                if (response.body()!=null){
                    handleResponse1(response.body());
                }
            }
            @Override
            public void onFailure(Call<List<newadresponse>> call, Throwable t) {
                // Log error here since request failed
                t.printStackTrace();
            }
        });
    }

    private void handleResponse1(List<newadresponse> body) {

        mAdresponse=body;

        ViewPagerAdapter adapter = new ViewPagerAdapter(context,mAdresponse,"bye");
        mPager.setAdapter(adapter);

        // The first page move comes after 3000 ms and the next ones every 6000 ms, on the timer's
        // own thread. Each call to handleResponse1 starts another Timer.
        Timer swipeTimer = new Timer();
        //setting the slidetimer
        swipeTimer.scheduleAtFixedRate(new SliderTimer(), 3000, 6000);
        mTab.setupWithViewPager(mPager, true);

        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTab));
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mPager));

    }

    /**
     * context must be an Activity, as the LiveTvActivity passed to the constructor is, so the page
     * change can run on the UI thread. For example, with 4 ads the pages go 0, 1, 2, 3 and then
     * back to 0, since 3 is not less than 3.
     */
    public class SliderTimer extends TimerTask {

        @Override
        public void run() {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPager.getCurrentItem() < mAdresponse.size() - 1) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    } else {
                        mPager.setCurrentItem(0);
                    }

                }
            });
        }
    }

    /**
     * Reads the device identifiers and subid from default shared preferences, with empty or 0
     * defaults, and sends androidId, deviceId, suburl, subId and event asynchronously. A non-null
     * response body is passed to checkUpdationStatus.
     */
    private void sendChannelLog(final String suburl, final String event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String androidId = preferences.getString("androidId", "");
        final String deviceId = preferences.getString("deviceId", "");
        final String user = preferences.getString("user", "");
        final String passWord = preferences.getString("passWord", "");
        Integer subId=preferences.getInt("subid", 0);

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(context));

        apiClient.sendchannellog(androidId, deviceId, suburl, subId, event)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {

                            checkUpdationStatus(response.body());

                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Log error here since request failed
                        t.printStackTrace();
                    }
                });

    }

    private void checkUpdationStatus(String body) {

        // Trimming and lower-casing make a body such as " Success " compare equal to "success".
        body.trim().toLowerCase().equals("success");
    }


    /**
     * The new list is kept by reference. notifyDataSetChanged rebinds every row, which rebuilds
     * each row's nested channel adapter.
     */
    public void setCacheMenuRes (List<channeljsonresponse> mResponse) {
        this.mResponse =mResponse;
        notifyDataSetChanged();
    }
}
