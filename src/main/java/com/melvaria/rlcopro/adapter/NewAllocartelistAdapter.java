/*
 * Lists channels in one of three modes, fixed by the constructor used: an LCO a-la-carte list when
 * the title is "Lcoalacarte", an FTA list when the FTA title is "FTAchannel", and otherwise a
 * selectable a-la-carte list. onBindViewHolder and getItemCount test the titles in the same order,
 * so the active list sets both the row count and the row content. Each constructor sets only its
 * own list. In the selectable mode, every check box writes its selected flag into the model and
 * reports the channel's price fields to the SmartCardAlaCarte listener. The three filter methods
 * each swap their own list and redraw.
 */
package com.melvaria.rlcopro.adapter;

import android.annotation.SuppressLint;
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
import com.melvaria.rlcopro.model.LcoFTAListResponse;
import com.melvaria.rlcopro.model.LcoNewAlacarteListResponse;
import com.melvaria.rlcopro.model.NewAlacarteListResponse;

import java.util.ArrayList;
import java.util.List;

public class NewAllocartelistAdapter extends RecyclerView.Adapter<NewAllocartelistAdapter.NewallViewHolder> {
    private Context mContext;
    private List<NewAlacarteListResponse> mResponseList;
    private List<LcoNewAlacarteListResponse> mLcoalacarteResponseList;
    /**
     * Both titles start as empty strings, not null, so the equals checks in binding and counting
     * work whichever constructor ran.
     */
    private String LcoAlacartetitle = "";
    private String Ftatitle = "";
    private List<LcoFTAListResponse> mLcoFtaResponseList;
    /**
     * Rate of the channel whose box changed last, set in the check listener.
     */
    Double Channelrate;
    /**
     * Only the first constructor sets this. The other two modes hide the check box, so they raise
     * no selection events.
     */
    private SmartCardAlaCarte mListener;

    public NewAllocartelistAdapter(Context mContext, List<NewAlacarteListResponse> mResponseList
            , SmartCardAlaCarte mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mResponseList = mResponseList;
    }

    /**
     * Selects the LCO a-la-carte mode only when title is exactly "Lcoalacarte".
     */
    public NewAllocartelistAdapter(Context mContext, List<LcoNewAlacarteListResponse> mLcoalacarteResponseList, String title) {
        this.mContext = mContext;
        this.LcoAlacartetitle = title;
        this.mLcoalacarteResponseList = mLcoalacarteResponseList;
    }

    /**
     * The title comes first here and second in the constructor above. That order is what lets both
     * take a String and a List without having the same signature.
     */
    public NewAllocartelistAdapter(Context mContext, String Ftatitle,List<LcoFTAListResponse> mLcoFtaResponseList) {
        this.mContext = mContext;
        this.Ftatitle  = Ftatitle;
        this.mLcoFtaResponseList = mLcoFtaResponseList;
    }

    @NonNull
    @Override
    public NewAllocartelistAdapter.NewallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_newalladapter, parent, false);
        return new NewAllocartelistAdapter.NewallViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull NewallViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Tested before the FTA title, so the LCO list wins if both titles match. getItemCount
        // uses the same order, so the count matches the list read here.
        if (LcoAlacartetitle.equals("Lcoalacarte")) {
            LcoNewAlacarteListResponse getlcolistDetails = mLcoalacarteResponseList.get(position);
            holder.mchannelname.setText(getlcolistDetails.getChannelname());
            holder.mchannelrate.setText("RATE  : " + getlcolistDetails.getChannelrate());
            holder.mserviceid.setText("PRODUCT ID  : " + getlcolistDetails.getProductid());
            // The title fields are private and set only by a constructor, so one adapter never
            // switches between hiding these views and the selectable branch.
            holder.mbcname.setVisibility(View.GONE);
            holder.mAddchannel.setVisibility(View.GONE);
        } else if (Ftatitle.equals("FTAchannel")) {
            LcoFTAListResponse getlcolistDetails1 = mLcoFtaResponseList.get(position);
            holder.mchannelname.setText(getlcolistDetails1.getChannelname());
            holder.mchannelrate.setText("RATE  : " + getlcolistDetails1.getChannelrate());
            holder.mserviceid.setText("PRODUCT ID  : " + getlcolistDetails1.getProductid());
            holder.mbcname.setVisibility(View.GONE);
            holder.mAddchannel.setVisibility(View.GONE);

        } else {
            NewAlacarteListResponse getall = mResponseList.get(position);
            // Example: channel "A" with rate 20.0 shows "A (RATE  : 20.0)", and in this mode the
            // rate view shows the product id instead.
            holder.mchannelname.setText(getall.getChannelname() + " (RATE  : " + getall.getChannelrate() + ")");
            holder.mbcname.setText(getall.getGetbroadcastername());
            holder.mchannelrate.setText("PRODUCT ID  : " + getall.getProductid());
            // Clearing the listener before setChecked stops the restored state from firing the
            // listener left from an earlier bind. That listener would write into the item it was
            // bound to and tell mListener about a change the user did not make.
            holder.mAddchannel.setOnCheckedChangeListener(null);
            holder.mAddchannel.setChecked(mResponseList.get(position).isSelected());

            holder.mAddchannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getAdapterPosition gives the holder's position at the moment the box
                    // changes, not the position captured when it was bound.
                    mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                    Log.i("checkingtaxing",String.valueOf(isChecked));
                    // Sent for both ticking and unticking with the same fields, so the listener
                    // can tell an addition from a removal only by isChecked.
                    mListener.checkSelection(isChecked, getall.getChannelname(), getall.getLcoamount(), getall.getmPid(), getall.getTaxamount(), getall.getChannelrate(), getall.getCustomeramount(), getall.getProductid());
                    Channelrate = getall.getChannelrate();
                    Log.i("checkingtaxing",String.valueOf(Channelrate));

                }
            });
        }

    }


    /**
     * Returns the size of the list the active mode reads. The mode test mirrors onBindViewHolder,
     * so every position handed to it stays in range.
     */
    public int getItemCount() {
        if (LcoAlacartetitle.equals("Lcoalacarte")) {
            return mLcoalacarteResponseList.size();
        } else if (Ftatitle.equals("FTAchannel")) {
            return mLcoFtaResponseList.size();
        } else {
            return mResponseList.size();
        }
    }

    public class NewallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Tv_alacarte_channelname)
        TextView mchannelname;
        @BindView(R.id.Tv_alacarte_channelrate)
        TextView mchannelrate;
        @BindView(R.id.Tv_alacarte_serviceid)
        TextView mserviceid;
        @BindView(R.id.Tv_alacarte_broadcast)
        TextView mbcname;
        @BindView(R.id.alacarte_checkbox)
        CheckBox mAddchannel;

        public NewallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each filter method swaps only its own list, so it has an effect only in the matching mode.
     */
    public void filterList(ArrayList<NewAlacarteListResponse> filterdnames) {
        mResponseList = filterdnames;
        notifyDataSetChanged();
    }

    public void filterbaseList(ArrayList<LcoNewAlacarteListResponse> filterdnames) {
        mLcoalacarteResponseList = filterdnames;
        notifyDataSetChanged();
    }

    public void filterFTAList(ArrayList<LcoFTAListResponse> filterdnames) {
        mLcoFtaResponseList = filterdnames;
        notifyDataSetChanged();
    }

    /**
     * Gets one call per check box change in the selectable mode, with the channel's name, its LCO,
     * tax, rate and customer amounts, its pid and its product id.
     */
    public interface SmartCardAlaCarte {

        void checkSelection(boolean isChecked, String name, Double lcoamount, Integer pid, Double taxamount, Double channelrate, Double customeramount, Integer productid);
    }
}
