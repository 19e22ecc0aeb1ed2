/*
 * Shows channel rows from one of three lists, chosen by the two title strings given to the
 * constructor. Add-on channels are shown when mAddonTitle is "addonChannel", base channels when
 * mBaseTitle is "baseChannel" or "lcoBase", and otherwise the subscriber channel list mList.
 * onBindViewHolder and getItemCount make the same choice, so the row count and each row come from
 * the same list. Base and subscriber rows colour the channel name by its type and append the type
 * to the rate.
 */
package com.melvaria.rlcopro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.Newaddonchannellist;
import com.melvaria.rlcopro.model.Newbasechannellist;
import com.melvaria.rlcopro.model.Newsubchannelresponse;

import java.util.ArrayList;
import java.util.List;

public class TotalchannallistAdapter extends RecyclerView.Adapter<TotalchannallistAdapter.TotalViewHolder> {

    private List<Newsubchannelresponse> mList;
    private Context mContext;
    private List<Newaddonchannellist> mAddonResponseList;
    private String mAddonTitle;
    private String mBaseTitle, mPackType;
    private List<Newbasechannellist> mBaseResponseList;

    /**
     * mAddonTitle must be non-null, and so must mBaseTitle unless mAddonTitle is "addonChannel",
     * because equals is called on them for every count and bind. Only the list that the titles
     * select has to be non-null.
     */
    public TotalchannallistAdapter(Context mContext, List<Newsubchannelresponse> mList,
                                   List<Newaddonchannellist> mAddonResponseList, String mAddonTitle,
                                   List<Newbasechannellist> mBaseResponseList, String mBaseTitle) {
        this.mList = mList;
        this.mContext = mContext;
        this.mAddonResponseList = mAddonResponseList;
        this.mAddonTitle = mAddonTitle;
        this.mBaseResponseList = mBaseResponseList;
        this.mBaseTitle = mBaseTitle;
    }

    @NonNull
    @Override
    public TotalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_totalchannel, parent, false);
        return new TotalViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForColors")
    @Override
    public void onBindViewHolder(@NonNull TotalViewHolder holder, int position) {

        // The add-on check runs first, so "addonChannel" wins even when mBaseTitle also names a
        // base mode.
        if (mAddonTitle.equals("addonChannel")) {
            Newaddonchannellist mAddonChannelList = mAddonResponseList.get(position);
            holder.mchannelname.setText(mAddonChannelList.getChannelname());
            // Add-on rows never set a text colour, so they keep the colour from the row layout and
            // show the bare rate.
            holder.mchannelamount.setText(String.valueOf(mAddonChannelList.getRate()));

        } else if (mBaseTitle.equals("baseChannel")) {
            Newbasechannellist mBaseChannelList = mBaseResponseList.get(position);
            // FTA channels are drawn in blue and every other type in brown; getChannelType must
            // not return null here.
            if (mBaseChannelList.getChannelType().equals("FTA")) {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.brown));
            }
            holder.mchannelname.setText(mBaseChannelList.getChannelname());
            // For example, a rate of 12.5 with type FTA shows as "12.5  :  FTA".
            holder.mchannelamount.setText(mBaseChannelList.getRate() + "  :  " + mBaseChannelList.getChannelType());

        } else if (mBaseTitle.equals("lcoBase")) {
            Newbasechannellist mBaseChannelList = mBaseResponseList.get(position);
            if (mBaseChannelList.getChannelType().equals(("FTA"))) {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.brown));
            }
            holder.mchannelname.setText(mBaseChannelList.getChannelname());
            holder.mchannelamount.setText(mBaseChannelList.getRate() + "  :  " + mBaseChannelList.getChannelType());

        } else {
            Newsubchannelresponse mChannelList = mList.get(position);
            // BASE is blue, ADDON is pink and any other package type is brown; the package type is
            // also appended after the rate.
            if (mChannelList.getPackageType().equals("BASE")) {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else if (mChannelList.getPackageType().equals("ADDON")) {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.pink));
            } else {
                holder.mchannelname.setTextColor(mContext.getResources().getColor(R.color.brown));
            }
            holder.mchannelname.setText(mChannelList.getChannelname());
            holder.mchannelamount.setText(mChannelList.getRate() + "  :  " + mChannelList.getPackageType());
        }
    }

    @Override
    public int getItemCount() {
        // The base checks are ordered differently from onBindViewHolder, but both return the base
        // list size, so counts still match the list being bound.
        if (mAddonTitle.equals("addonChannel")) {
            return mAddonResponseList.size();
        } else if (mBaseTitle.equals("lcoBase")) {
            return mBaseResponseList.size();
        } else if (mBaseTitle.equals("baseChannel")) {
            return mBaseResponseList.size();
        }
        return mList.size();
    }

    /**
     * Each filter method replaces only its own list reference and rebinds every row; swapping a
     * list that the current mode does not read changes nothing on screen.
     */
    public void filterList(List<Newsubchannelresponse> filterRes) {
        mList = filterRes;
        notifyDataSetChanged();
    }

    public void filteraddonList(ArrayList<Newaddonchannellist> filterAddonRes) {
        mAddonResponseList = filterAddonRes;
        notifyDataSetChanged();
    }

    public void filterbaseList(ArrayList<Newbasechannellist> filterbaseRes) {
        mBaseResponseList = filterbaseRes;
        notifyDataSetChanged();
    }

    public class TotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_ChannelList_channelname)
        TextView mchannelname;
        @BindView(R.id.rv_ChannelList_channelrate)
        TextView mchannelamount;
        @BindView(R.id.Rl_totalChannelList)
        RelativeLayout mRelativeLayout;

        public TotalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
