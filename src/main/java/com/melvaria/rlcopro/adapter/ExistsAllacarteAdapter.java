/*
 * Lists a subscriber's current à la carte channels, filling each row with name, rate, expiry date
 * and product id, plus a selection checkbox and an extend button. Selection state lives on the
 * ExistsAlacarteListResponse items rather than in the views, so recycled rows show the right tick.
 * The extend button opens an ExtendchannelDialog for that channel, targeted at the ExistAlacarte
 * fragment that built the adapter, so results return there under request code 12. filterList swaps
 * the backing list and rebinds everything.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.ExtendchannelDialog;
import com.melvaria.rlcopro.fragment.ExistAlacarte;
import com.melvaria.rlcopro.model.ExistsAlacarteListResponse;

import java.util.ArrayList;
import java.util.List;

public class ExistsAllacarteAdapter extends RecyclerView.Adapter<ExistsAllacarteAdapter.ExistsallViewHolder> {
    private static final int CODE_ADDCHANNEL_DIALOG = 12;
    private List<ExistsAlacarteListResponse> mResponseList;
    private Context mContext;
    /**
     * Passed unchanged as the first argument to every ExtendchannelDialog opened from this list.
     */
    private String smatcard;
    private int lastSelectedPosition=-1;
    private ExistAlacarte existAlacarte;
    private static final String TAG = ExistsAllacarteAdapter.class.getSimpleName();


    public ExistsAllacarteAdapter(Context mContext, List<ExistsAlacarteListResponse> mResponseList, String smatcard, ExistAlacarte existAlacarte) {
        this.mContext = mContext;
        this.mResponseList = mResponseList;
        this.smatcard = smatcard;
        this.existAlacarte=existAlacarte;
    }

    @Override
    public ExistsallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_existsallcarte_adapter, parent, false);
        return new ExistsallViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExistsallViewHolder holder, int position) {
        ExistsAlacarteListResponse currentItemlist = mResponseList.get(position);
        holder.mchannelname.setText(currentItemlist.getChannelname());
        holder.mchannelrate.setText("RATE  :" + currentItemlist.getChannelrate());
        holder.mexpirydate.setText("DATE  : " + currentItemlist.getExpirydate());
        holder.mProductId.setText("PRODUCT ID :" + currentItemlist.getProductid());
        String channelid = String.valueOf(currentItemlist.getChannelid());
        Double channelamount = currentItemlist.getChannelrate();
        // The old listener is removed before setChecked so that restoring a recycled row's state
        // does not fire the listener left by its previous binding. Otherwise that state would be
        // written into another item.
        holder.mdelchannelCB.setOnCheckedChangeListener(null);
        holder.mdelchannelCB.setChecked(currentItemlist.isSelected());
        holder.mdelchannelCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Position is read when the change happens, not at bind time, so the right item is
                // updated even after rows shift. NO_POSITION, such as while the row is being
                // removed, is ignored.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    mResponseList.get(clickedPosition).setSelected(isChecked);
                }


            }
        });


        holder.mextendchannel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // Channel id, rate and smartcard were captured at bind time, so the dialog gets
                // the values of the item this holder showed when last bound.
                ExtendchannelDialog addchannelDialog = ExtendchannelDialog.newInstance(smatcard, channelid, channelamount);
                addchannelDialog.setStyle(ExtendchannelDialog.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                // Registering ExistAlacarte as target with request code 12 lets the dialog report
                // back to that fragment. The fragment must be attached, since its FragmentManager
                // is used to show the dialog.
                addchannelDialog.setTargetFragment(existAlacarte, CODE_ADDCHANNEL_DIALOG);
                addchannelDialog.show(existAlacarte.getFragmentManager(), "dialog");





            }
        });



    }



    @Override
    public int getItemCount() {
        return mResponseList.size();
    }


    public void filterList(ArrayList<ExistsAlacarteListResponse> filterlist) {
        mResponseList = filterlist;
        notifyDataSetChanged();
    }


    public class ExistsallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_Existsalacarte_Channelname)
        TextView mchannelname;

        @BindView(R.id.Tv_Existsalacarte_Channelrate)
        TextView mchannelrate;

        @BindView(R.id.Tv_Existsalacarte_Expirydate)
        TextView mexpirydate;

        @BindView(R.id.Tv_Existsalacarte_productid)
        TextView mProductId;

        @BindView(R.id.Existsalacarte_checkbox)
        CheckBox mdelchannelCB;

        @BindView(R.id.Btn_Existsalacarte_extend)
        ImageButton mextendchannel;

        public ExistsallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mdelchannelCB.setOnClickListener( new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // This click fires after the toggle has already updated the item through the
                    // change listener. It then rebinds all rows, so every checkbox reflects its
                    // item's isSelected.
                    lastSelectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }
}
