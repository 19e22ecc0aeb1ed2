/*
 * Shows local channels in a RecyclerView and lets the user pick one through a radio button on each
 * row, reporting every check change to a LocalChannelInterface listener. Single choice across
 * recycled rows is kept by two fields: lastSelectedItem remembers the chosen channel object, and
 * lastCheckedRB holds the radio button currently showing it. onBindViewHolder restores the checked
 * state from lastSelectedItem. The check listener unchecks the previous button before recording
 * the new one.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.GetLocalChannel;

import java.util.ArrayList;
import java.util.List;

public class LocalchannelAdapter extends RecyclerView.Adapter<LocalchannelAdapter.MyViewHolder> {
    private List<GetLocalChannel> mgetlist;
    private LocalchannelAdapter.LocalChannelInterface mListener;
    private Context mContext;
    private  int lastSelectedPosition = -1;
    /**
     * Radio button of the row that currently shows the selection. It is reset when that view is
     * rebound to another item.
     */
    private RadioButton lastCheckedRB = null;
    /**
     * Compared by reference, so it survives scrolling and a filterbaseList call as long as the
     * same object is in the new list.
     */
    private GetLocalChannel lastSelectedItem = null;

    public LocalchannelAdapter(Context context, List<GetLocalChannel> mgetlist,
                               LocalchannelAdapter.LocalChannelInterface mListener) {
        this.mContext = context;
        this.mgetlist = mgetlist;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_local_channelname)
        TextView mlc_name;
        @BindView(R.id.Tv_local_tax)
        TextView mlc_tax;
        @BindView(R.id.Tv_local_channelrate)
        TextView mlc_rate;
        @BindView(R.id.Tv_local_serviceid)
        TextView mlc_serviceid;
        @BindView(R.id.Tv_local_expirydate)
        TextView mlc_expirydate;
        @BindView(R.id.offer_select)
        RadioButton mselect;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public LocalchannelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.localchanneladapter, parent, false);
        return new LocalchannelAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocalchannelAdapter.MyViewHolder myViewHolder, int i) {
        final GetLocalChannel response = mgetlist.get(i);
        myViewHolder.mlc_name.setText(response.getMlc_chname()+"("+response.getMlc_id()+")");
        myViewHolder.mlc_expirydate.setText("Expiry Date"+" : "+response.getMlc_expdate());
        myViewHolder.mlc_rate.setText("Rate"+" : "+String.valueOf(response.getMlc_rate()));
        myViewHolder.mlc_tax.setText("Tax"+" : "+String.valueOf(response.getMtax()));

        // The listener is removed before setChecked so that restoring the state of a recycled row
        // does not fire the previous row's callback.
        myViewHolder.mselect.setOnCheckedChangeListener(null);
        myViewHolder.mselect.setChecked(response == lastSelectedItem);
        if (response == lastSelectedItem) {
            lastCheckedRB = myViewHolder.mselect;
        } else if (lastCheckedRB == myViewHolder.mselect) {
            lastCheckedRB = null;
        }

        myViewHolder.mselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // findViewById on the button itself returns the button, because its own id
                // matches, so rb is compoundButton.
                RadioButton rb = compoundButton.findViewById(R.id.offer_select);

                if(lastCheckedRB!=null){
                    // Unchecking the old button fires its own listener with b false. That listener
                    // reports the old channel as unselected before this call reports the new one
                    // as selected.
                    lastCheckedRB.setChecked(false);
                }

                lastCheckedRB = rb;
                int pos = myViewHolder.getAdapterPosition();
                // A row being removed or awaiting layout has no adapter position, so its model
                // flag is left as it was.
                if (pos != RecyclerView.NO_POSITION) {
                    mgetlist.get(pos).setSelected(b);
                }
                if (b) {
                    lastSelectedItem = response;
                }

                mListener.checkSelection(b, response.getMlc_chname(), response.getMlc_rate(), response.getMlc_id(), response.getMtax(),response.getmSellingPrice(), response.getMlc_expdate(),response.getMlcexp_status());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mgetlist.size();
    }

    /**
     * Receives the channel's name, rate, id, tax, selling price, expiry date and expiry status on
     * every check change, with b telling selected from unselected.
     */
    public interface LocalChannelInterface {
        void checkSelection(boolean b, String name, double rate, int id, double mtax, double msellprice, String expirydate, String status);
    }


    /**
     * Replaces the list reference and redraws every row. The checked state follows
     * lastSelectedItem, which is not reset here.
     */
    public void filterbaseList(ArrayList<GetLocalChannel> filterlist) {
        mgetlist = filterlist;
        notifyDataSetChanged();
    }
}
