/*
 * Lists recharge notification summaries, one row per retailer entry of
 * SubLcoRechargeCountForNotification.list, with its count, name and rupee total. Tapping a row's
 * info button opens a LcoRechageHistoryDialog of type "sublcoindividualreport" for that retailer.
 * The dialog has the NotificationCountDialog passed in as its target fragment, under request code
 * 189. The context must be a NavigationActivity, because the dialog is shown through its fragment
 * manager.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.dialogFragments.NotificationCountDialog;
import com.melvaria.rlcopro.model.SubLcoRechargeCountForNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationForSubLcoAdapter extends RecyclerView.Adapter<NotificationForSubLcoAdapter.notificationViewHolder> {
    private Context mContext;
    private ArrayList<SubLcoRechargeCountForNotification.list> mDetailsList;
    private List<SubLcoRechargeCountForNotification> mList;
    private String Title;
    private NotificationCountDialog mTargetFragment;
    /**
     * Request code sent with the target fragment, so NotificationCountDialog can tell results from
     * the history dialog apart.
     */
    private static final int LOADNOTIFICATION = 189;

    public NotificationForSubLcoAdapter(Context context, ArrayList<SubLcoRechargeCountForNotification.list> detailsList, NotificationCountDialog targetFragment) {

        mContext = context;
        mDetailsList = detailsList;
        mTargetFragment = targetFragment;
    }

    @Override
    public notificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder

        View v = LayoutInflater.from(mContext).inflate( R.layout.notification_adapter, parent, false);
        return new notificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final notificationViewHolder holder, int position) {
        SubLcoRechargeCountForNotification.list Detaillist = mDetailsList.get(position);
        // Read into locals at bind time so the click listener captures this row's retailer. The
        // listener is replaced on every bind, so a recycled holder opens the dialog for the
        // retailer it shows now.
        Integer retilareid= Detaillist.getRetailerid();
        String retailername= Detaillist.getRetailerName();
        // Example: a count of 4 gives "You have 4  recharge notification from", and the retailer
        // name view follows it.
        holder.mMessageTv.setText("You have " + Detaillist.getCount()+ "  recharge notification from");
        holder.mRetailerName.setText(Detaillist.getRetailerName());
        holder.mRetailerAmount.setText("₹ " + Detaillist.getRetailertotal());

        holder.mInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty first argument becomes showdialog's from_date.
                showdialog("",retilareid,retailername);
            }
        });

    }

    /**
     * Builds the history dialog with zero lco, empty from and to dates and an empty selection
     * string. Only the type, from_date, retailer id and retailer name carry data from the row.
     */
    private void showdialog(String from_date, Integer retailerid, String retailername) {

        Integer lco = 0;
        String fromDate = "";
        String toDate = "";
        String selectedArrayList= "";
        String mType = "sublcoindividualreport";
        LcoRechageHistoryDialog dialog = LcoRechageHistoryDialog.newInstance(selectedArrayList,mType, lco, fromDate, toDate, "",from_date,retailerid,retailername);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.setTargetFragment(mTargetFragment, LOADNOTIFICATION);
        // Casts the context to NavigationActivity, so a context of any other type throws
        // ClassCastException here at click time.
        dialog.show(((NavigationActivity)mContext).getSupportFragmentManager(), "NotificationList List");


    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the details list passed to the constructor.
        return mDetailsList.size();
    }

    public class notificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Tv_notification_retailer_message)
        TextView mMessageTv;

        @BindView(R.id.Tv_notification_retailer_name)
        TextView mRetailerName;

        @BindView(R.id.Notification_btn)
        ImageButton mInfo;

        @BindView(R.id.Tv_notification_retailer_amount)
        TextView mRetailerAmount;

        public notificationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
