/*
 * Shows sub-LCO records in a RecyclerView, one row per SubLcoListResponse, and turns each row's
 * three image buttons into dialogs shown through the hosting activity's support fragment manager.
 * onBindViewHolder fills the row's text views from the record and reads a shared preference to
 * decide whether to show the wallet balance. It then captures the record's retailer id and name in
 * the click listeners. filterList replaces the whole backing list and redraws every row.
 * SubViewHolder gets its view fields from ButterKnife.bind, which pairs it with the binding class
 * for this holder.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.dialogFragments.SubLcoAreaDialogFragment;
import com.melvaria.rlcopro.dialogFragments.SubLcoEditInfoDialog;
import com.melvaria.rlcopro.model.SubLcoListResponse;

import java.util.List;

public class SubLcoListAdapter extends RecyclerView.Adapter<SubLcoListAdapter.SubViewHolder> {
    private List<SubLcoListResponse> mList;
    private Context mContext;
    /**
     * Despite its name this holds an activity. Its support fragment manager hosts every dialog
     * this adapter opens.
     */
    private FragmentActivity mTargetFragment;

    private static final int CODE_SUBLCO_EDIT = 46;
    private static final int LOADSUBLCOINDIVIDUALHISTORY = 109;

    public SubLcoListAdapter(List<SubLcoListResponse> mList, Context mContext, FragmentActivity mTargetFragment) {
        this.mList = mList;
        this.mContext = mContext;
        this.mTargetFragment = mTargetFragment;
    }

    @Override
    public SubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to
        // parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.sublco_list_adapter, parent, false);
        return new SubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubViewHolder holder, int position) {
        final SubLcoListResponse response = mList.get(position);
        holder.mSubLcoName.setText(response.getSublconame());
        holder.mSublcoMobileNo.setText(response.getSublcomobileno());
        // The address is lower-cased before display. toLowerCase is called on it directly, so a
        // null address throws NullPointerException here.
        holder.mSubLcoAddress.setText(String.valueOf(response.getSublcoaddress().toLowerCase()));
        holder.mSubLcoUserName.setText(response.getUsername());
        holder.mSubLcoPassword.setText(response.getPassword());

        ///getSharedPreference for Walletbalance
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        Boolean getWalletBalance = preferences.getBoolean("sublcowallet",false);
        ///WalletBalance
        if (getWalletBalance) {
            holder.mAmount.setVisibility(View.VISIBLE);
            holder.mAmount.setText("Rs. " + response.getmWalletbalance());
        } else {
            // GONE removes the amount's space rather than only hiding it. It is set explicitly
            // because a recycled holder may still show the amount from an earlier row.
            holder.mAmount.setVisibility(View.GONE);
        }

        // These are captured as finals so each listener acts on the record at this position.
        // Rebinding a recycled holder replaces all three listeners with ones for the new record.
        final Integer RetailerId = response.getRetailerId();
        final String RetailerName = response.getSublconame();

        //Manage
        holder.mManageSublco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = mTargetFragment.getSupportFragmentManager();
                SubLcoEditInfoDialog editNameDialog = SubLcoEditInfoDialog.newInstance(RetailerId);
                editNameDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                // All three dialogs in this adapter use the same "fragment_alert" tag and the
                // no-title alert style.
                editNameDialog.show(fm, "fragment_alert");
            }
        });

        //Area

        holder.mSublcoARea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = mTargetFragment.getSupportFragmentManager();
                SubLcoAreaDialogFragment subLcoAreaDialogFragment = SubLcoAreaDialogFragment.newInstance(RetailerId);
                subLcoAreaDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                subLcoAreaDialogFragment.show(fm, "fragment_alert");
            }
        });

        //individual report
        holder.mSubLcoReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog("",RetailerId,RetailerName);
            }
        });


    }

    /**
     * Opens the recharge-history dialog in its "sublcoindividualreport" mode for one retailer,
     * with an empty smartcard and the given start date. The report button passes "" as the start
     * date.
     */
    private void showdialog(String startDate,Integer retailerId, String retailerName) {
        // Only the start date, retailer id and name come from the caller. The other arguments are
        // fixed empty strings and zero.
        String smartcard = "";

        FragmentManager fragmentManager = mTargetFragment.getSupportFragmentManager();
        LcoRechageHistoryDialog lcoRechageHistoryDialog = LcoRechageHistoryDialog.newInstance(smartcard, "sublcoindividualreport",0, "", "", "",startDate,retailerId,retailerName);

        lcoRechageHistoryDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        lcoRechageHistoryDialog.show(fragmentManager, "fragment_alert");
    }

    @Override
    public int getItemCount() {
        // Counts whichever list filterList last set, so the row count follows the current filter.
        return mList.size();
    }

    /**
     * Each field below is filled by ButterKnife.bind in the constructor and must not be read
     * before that.
     */
    public class SubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_sublco_name)
        TextView mSubLcoName;

        @BindView(R.id.rv_sublco_username)
        TextView mSubLcoUserName;

        @BindView(R.id.rv_sublco_password)
        TextView mSubLcoPassword;

        @BindView(R.id.rv_sublco_mobileno)
        TextView mSublcoMobileNo;

        @BindView(R.id.rv_address)
        TextView mSubLcoAddress;

        @BindView(R.id.btn_sublco_manage)
        ImageButton mManageSublco;

        @BindView(R.id.btn_sublco_area)
        ImageButton mSublcoARea;

        @BindView(R.id.btn_sublco_report)
        ImageButton mSubLcoReport;

        @BindView(R.id.rv_amount)
        TextView mAmount;

        public SubViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The given list becomes the adapter's list directly, with no copy made here.
     * notifyDataSetChanged rebinds every row rather than animating only the differences.
     */
    public void filterList(List<SubLcoListResponse> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
