/*
 * Feeds a RecyclerView with add-on package rows in one of two modes, picked by title. With
 * "Lcoaddon" it reads mLcoaddonresponseList and hides the check box, and the info button opens a
 * Totalchannellist dialog on PackageListActivity. With any other title it reads mResponseList and
 * keeps each row's selection flag on its list item. Every toggle goes to mListener, and the info
 * button opens the dialog on ManagePackage. onBindViewHolder and getItemCount must agree on the
 * mode, so both test title the same way.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.activities.PackageListActivity;
import com.melvaria.rlcopro.dialogFragments.Totalchannellist;
import com.melvaria.rlcopro.model.AddonPackageResponse;
import com.melvaria.rlcopro.model.LcoAddonPackageResponse;

import java.util.ArrayList;
import java.util.List;

public class AddonAdapter extends RecyclerView.Adapter<AddonAdapter.NewallViewHolder> {
    private SmartCardAlaCarte mListener;
    private Context mContext;
    private List<AddonPackageResponse> mResponseList;
    private List<LcoAddonPackageResponse> mLcoaddonresponseList;
    /**
     * Mode switch read by onBindViewHolder and getItemCount; the first constructor keeps this
     * default, which selects the check box mode.
     */
    private String title = "addonpackage";
    private String mpacklist="mpacklist";

    /**
     * Receives each check box toggle together with the package's amounts and order id.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean isChecked, String packagename, Double channelrate, Integer serviceid, Double taxing, Double customeramount, Double closeamount, Integer orderID
        );
    }

    /**
     * Check box mode: only mResponseList and mListener are set, and the LCO list stays null.
     */
    public AddonAdapter(Context mContext, List<AddonPackageResponse> mResponseList, SmartCardAlaCarte mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.mResponseList = mResponseList;
    }
    /**
     * Sets the LCO list and keeps mpacklist for the info dialog; mListener is not set by this
     * constructor.
     */
    public AddonAdapter(Context mContext, List<LcoAddonPackageResponse> mLcoaddonresponseList, String title, String mpacklist) {
        this.mContext = mContext;
        this.title=title;
        this.mLcoaddonresponseList = mLcoaddonresponseList;
        this.mpacklist = mpacklist;
        Log.i("mpacklist", mpacklist);
    }

    @NonNull
    @Override
    public NewallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.addonadapter, parent, false);
        return new NewallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewallViewHolder holder, final int position) {
        if (title.equals("Lcoaddon")){
            LcoAddonPackageResponse response = mLcoaddonresponseList.get(position);
            holder.mchannelname.setText(response.getAddon_package_name());
            holder.mchannelrate.setText("RATE  : " + response.getAddon_package_rate());
            holder.mserviceid.setText("PRODUCT ID  : " + (response.getOrderid()));
            holder.mAddchannel.setVisibility(View.GONE);
            Integer orderidlco = response.getOrderid();
            String Bouqetname = response.getAddon_package_name();
            // The order id and name are copied to locals before the listener is built, so the
            // click opens the dialog for the row bound here.
            holder.mChannelInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showinfoLcodialog(orderidlco, Bouqetname, mpacklist);
                }
            });
        }else {
            final AddonPackageResponse getall = mResponseList.get(position);
            holder.mchannelname.setText(getall.getAddon_package_name() + " (RATE  : " + getall.getCustomeramount() + ")");
            holder.mchannelrate.setText("PRODUCT ID   : " + getall.getOrderid());
            holder.mserviceid.setText(getall.getGetbroadcastername());
            // Drops the listener a recycled holder still carries, so setChecked below does not
            // report the previous row's package as toggled.
            holder.mAddchannel.setOnCheckedChangeListener(null);
            holder.mAddchannel.setChecked(getall.isSelected());
            holder.mAddchannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the new state on the item at the holder's current adapter position,
                    // so a later rebind shows the same tick.
                    mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                    // Arguments go by position: the listener's channelrate gets getLcoamount,
                    // serviceid gets getId, customeramount gets the package rate and closeamount
                    // gets the customer amount.
                    mListener.checkSelection(isChecked, getall.getAddon_package_name(), getall.getLcoamount(), getall.getId(), getall.getTax(), getall.getAddon_package_rate(), getall.getCustomeramount(), getall.getOrderid());
                }
            });
            holder.mChannelInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer orderid = getall.getOrderid();
                    String addon_package_name = getall.getAddon_package_name();
                    showinfodialog(orderid, addon_package_name);

                }
            });
        }

    }

    /**
     * Casts mContext to ManagePackage, so this path needs the adapter to have been built with that
     * activity; title and mpacklist are handed to the dialog as they stand.
     */
    private void showinfodialog(int orderid, String packagename) {
        Totalchannellist channellist = Totalchannellist.newInstance("", orderid, title, packagename, mpacklist);
        channellist.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        channellist.show(((ManagePackage) mContext).getSupportFragmentManager(), "Title");
    }
    /**
     * Shows the channel list of an LCO add-on; mContext must be a PackageListActivity or the cast
     * throws ClassCastException.
     */
    private void showinfoLcodialog(int orderid, String packagename, String packlist) {
        title = "Lcoaddon";
        Totalchannellist channellist = Totalchannellist.newInstance("", orderid, "Lcoaddon", packagename, packlist);
        channellist.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        channellist.show(((PackageListActivity) mContext).getSupportFragmentManager(), "Title");
    }


    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, so requested positions stay within its
        // range.
        if (title.equals("Lcoaddon")){
            return mLcoaddonresponseList.size();
        }
        else {
            return mResponseList.size();
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row; selection flags then
     * come from the items of this list.
     */
    public void filterList(ArrayList<AddonPackageResponse> mResponseList) {
        this.mResponseList = mResponseList;
        notifyDataSetChanged();
    }

    /**
     * Same as filterList, but for the LCO list shown in read-only mode.
     */
    public void filterbaseList(ArrayList<LcoAddonPackageResponse> mLcoaddonresponseList) {
        this.mLcoaddonresponseList = mLcoaddonresponseList;
        notifyDataSetChanged();
    }


    public class NewallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_addon_channelname)
        TextView mchannelname;
        @BindView(R.id.Tv_addon_serviceid)
        TextView mserviceid;
        @BindView(R.id.Tv_addon_channelrate)
        TextView mchannelrate;
        @BindView(R.id.Checkbox_addon)
        CheckBox mAddchannel;
        @BindView(R.id.Btn_addon_info)
        ImageButton mChannelInfoBtn;

        public NewallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
