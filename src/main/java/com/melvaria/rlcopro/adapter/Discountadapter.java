/*
 * Lists à la carte channels for a smart card, each row showing rate, product id and expiry date
 * beside a checkbox. The tick state lives in each response item. Toggling writes it back and
 * passes the channel's name, amounts, ids and tax to the SmartCardAlaCarte listener given to the
 * constructor, which hears every tick and untick. filterList replaces the list and redraws all
 * rows.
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
import com.melvaria.rlcopro.model.ExpiryAlacarteListResponse;

import java.util.ArrayList;
import java.util.List;

public class Discountadapter extends RecyclerView.Adapter<Discountadapter.DiscountViewHolder> {
    private Context mContext;
    private List<ExpiryAlacarteListResponse> mResponseList;
    /**
     * Receives every checkbox change, and is stored without a null check.
     */
    private SmartCardAlaCarte mListener;
    /**
     * Holds the channel rate of the most recently toggled row.
     */
    Double Channelrate;


    /**
     * discovered_channelStr is accepted but not stored.
     */
    public Discountadapter(Context mcontext, List<ExpiryAlacarteListResponse> mresponselist,String discovered_channelStr, SmartCardAlaCarte mlistener){
        mContext = mcontext;
        mResponseList  = mresponselist;
        mListener = mlistener;
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View Itemview = LayoutInflater.from(mContext).inflate(R.layout.discountdetailsadapter,parent,false);
        return new DiscountViewHolder(Itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, final int position) {

       final ExpiryAlacarteListResponse response = mResponseList.get(position);
        holder.mchannelname.setText(response.getChannelname());
        // The customer amount is shown under the RATE label; e.g. 150.0 becomes "RATE  :150.0".
        holder.mchannelrate.setText("RATE"+"  :"+response.getCustomeramount()+"");
        holder.mProductid.setText("PRODUCT ID  :"+response.getProductid()+"");

        // The listener is cleared before the saved state is restored, so binding a recycled row
        // neither flips the previous item's selection nor calls mListener.
        holder.mdelchannelCB.setOnCheckedChangeListener(null);
        holder.mdelchannelCB.setChecked(response.isSelected());
        holder.mdelchannelCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item is found by its position at click time, while the values below come
                // from response captured at bind; both match as long as the list has not changed
                // since the row was bound.
                mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                Log.i("checkingtaxing", String.valueOf(isChecked));
               // Called for ticks and unticks alike; the listener tells them apart by its
               // isSelected argument.
               mListener.checkSelection(isChecked, response.getChannelname(), response.getLcoamount(),
                        response.getChannelid(), response.getTax(), response.getChannelrate(),response.getCustomeramount(), response.getProductid());

                Channelrate = response.getChannelrate();
           Log.i("checkingtaxing", String.valueOf(Channelrate));

            }
        });

       // The expiry date is shown exactly as the response gives it.
       holder.mexpirydate.setText(response.getExpirydate());



    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public void filterList(ArrayList<ExpiryAlacarteListResponse> responseList){
        // Selection flags travel with the items, so rows kept by a filter keep their ticks.
        mResponseList = responseList;
        notifyDataSetChanged();
    }

    /**
     * Receives the channel's values in this order: selection, name, lcoAmount, channel id, tax,
     * channel rate, customer amount, product id.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean isSelected, String channelName, Double lcoAmount, Integer channelId,
                            Double tax, Double channelrate, Double customeramount, Integer productId);
    }

    /**
     * Inner class whose five package-private fields ButterKnife.bind fills from the row view.
     */
    public class DiscountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_Expiryalacarte_channelname)
        TextView mchannelname;
        @BindView(R.id.Tv_Expiryalacarte_channelrate)
        TextView mchannelrate;
        @BindView(R.id.expiryalacarte_delchannel)
        CheckBox mdelchannelCB;
        @BindView(R.id.Tv_Expiryalacarte_Expirydate)
        TextView mexpirydate;
        @BindView(R.id.Tv_Archivealacarte_productid)
        TextView mProductid;
        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
