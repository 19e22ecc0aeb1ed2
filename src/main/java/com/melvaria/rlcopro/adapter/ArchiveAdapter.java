/*
 * Lists à-la-carte channels with a check box per row, reading from mResponseList, which starts
 * null and is supplied through filterList. A toggle writes the new state onto the list item. When
 * mListener is set, the toggle also passes the channel's name, rate and id on, and the rate is
 * kept in Channelrate. With no list yet, getItemCount returns 0, so onBindViewHolder is never
 * asked for a row.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.NewAlacarteListResponse;

import java.util.ArrayList;
import java.util.List;

public class ArchiveAdapter extends RecyclerView.Adapter<ArchiveAdapter.ArchiveViewHolder> {
    private ArchiveAdapter.SmartCardAlaCarte mListener;

    private Context mContext;
    private List<NewAlacarteListResponse> mResponseList;
    private int c = 0;
    /**
     * Rate of the channel toggled most recently; written on each check change.
     */
    Double Channelrate;

    /**
     * Called on every toggle; the serviceid argument receives getChannelid, not the service id
     * shown in the row.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean isChecked, String channelname, Double channelrate, Integer serviceid
        );
    }

    @Override
    public ArchiveAdapter.ArchiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.archiveadapter, parent, false);
        return new ArchiveAdapter.ArchiveViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ArchiveViewHolder holder, final int position) {
        final NewAlacarteListResponse getall = mResponseList.get(position);
        holder.mchannelname.setText((getall.getChannelname()));
        holder.mchannelrate.setText("RATE  : " + (getall.getChannelrate()));

        holder.mserviceid.setText("SERVICE ID  : " + (getall.getServiceid()));

        // Detaching the old listener first keeps setChecked on a recycled holder from reporting a
        // toggle for another channel.
        holder.mAddchannel.setOnCheckedChangeListener(null);
        holder.mAddchannel.setChecked(getall.isSelected());

        holder.mAddchannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Selection lives on the list item, so it survives scrolling and view recycling.
                mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                Log.i("checkingtaxing",String.valueOf(isChecked));

                    if (mListener != null) {
                        mListener.checkSelection(isChecked,getall.getChannelname(),getall.getChannelrate(),getall.getChannelid());
                    }
                    Channelrate = getall.getChannelrate();
                Log.i("checkingtaxing", String.valueOf(Channelrate));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before any data arrives.
        return mResponseList == null ? 0 : mResponseList.size();
    }

    /**
     * Swaps in the given list and redraws all rows; ticks shown afterwards are whatever flags the
     * new list's items carry.
     */
    public void filterList(ArrayList<NewAlacarteListResponse>mResponseList){
        this.mResponseList = mResponseList;
        notifyDataSetChanged();
    }



    public class ArchiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_Archivealacarte_channelname)
        TextView mchannelname;
        @BindView(R.id.Tv_Archivealacarte_serviceid)
        TextView mserviceid;
        @BindView(R.id.Tv_Archivealacarte_channelrate)
        TextView mchannelrate;
        @BindView(R.id.Archivealacarte_checkbox)
        CheckBox mAddchannel;

        public ArchiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
