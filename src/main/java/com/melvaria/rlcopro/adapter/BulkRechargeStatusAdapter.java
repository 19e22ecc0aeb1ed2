/*
 * Shows bulk recharge status records in a RecyclerView, one inflated row per record, and opens a
 * delete dialog for a record when its delete icon is tapped. onBindViewHolder copies the text
 * fields and colors the status by its code. It also splits the creation and expiry timestamps into
 * a day/month view and a year view. The adapter holds the caller's list by reference, so
 * filterList and filterListComplete swap in a new list and redraw every row. Each holder keeps the
 * status view's layout color so that recycled rows can be reset to it.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.BulkRechargeStatusActivity;
import com.melvaria.rlcopro.dialogFragments.Bulkdelete;
import com.melvaria.rlcopro.model.BulkRechargeStatus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BulkRechargeStatusAdapter extends RecyclerView.Adapter<BulkRechargeStatusAdapter.ArchiveViewHolder>{
    /**
     * Read by position on every bind and by getItemCount; the filter methods replace the reference
     * rather than copying into it.
     */
    private List<BulkRechargeStatus> mResponseList;
    /**
     * Must be a BulkRechargeStatusActivity for the delete dialog to open, because opendialog casts
     * it.
     */
    private Context mContext;

    public BulkRechargeStatusAdapter(Context context, List<BulkRechargeStatus> rechargeResponses) {
        this.mContext=context;
        this.mResponseList=rechargeResponses;
    }

    @NonNull
    @Override
    public ArchiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.bulkrecharge_statusadapter, parent, false);
        return new  ArchiveViewHolder(itemView);
    }

    @Override

    public void onBindViewHolder(@NonNull ArchiveViewHolder holder, int position) {
        // Final so the click listener below reads the record bound at this position.
        final BulkRechargeStatus getall = mResponseList.get(position);
         holder.mCustomername.setText(getall.getCustomername());
         holder.mSmartcard.setText(getall.getSmartcrad());
        // Status code "2" turns the status red and any other non-null code turns it green. A null
        // code restores the color the layout gave the status view.
        if(getall.getStatuscode() != null){
            if(getall.getStatuscode().equals("2")){
                holder.mStatus.setTextColor(Color.RED);
            }
            else {
                holder.mStatus.setTextColor(Color.GREEN);
            }
        }
        else {
            holder.mStatus.setTextColor(holder.mStatusDefaultColors);
        }
        holder.mStatus.setText(getall.getStatus());
        holder.mCasname.setText(getall.getCasname());
        holder.mpackagname.setText(getall.getPackagename());
        // Each bind replaces the listener, so a recycled holder deletes the record it currently
        // shows.
        holder.mdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smartCard = getall.getSmartcrad();
                String expirydate = getall.getExpirydate();
                Integer mid =getall.getMid();
                opendialog(smartCard,expirydate,mid);
            }
        });
        String cmdate=getall.getCreateddate();
        String expdate=getall.getExpirydate();
        // Expiry: a null value and a value that does not parse as yyyy-MM-dd HH:mm:ss both end in
        // NIL in both views; a parse failure leaves date1 null.
        if(expdate != null){
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = null;
            try {
                date1 = df1.parse(expdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1 != null) {
                SimpleDateFormat sdf1 =new SimpleDateFormat("MM");
                // The pattern keeps a trailing space, so a day of 5 and a month of 3 make the date
                // view read "05 /03", while the year view gets the four-digit year.
                SimpleDateFormat sdf2 =new SimpleDateFormat("dd ");
                SimpleDateFormat sdf3 =new SimpleDateFormat("yyyy");
                String month = sdf1.format(date1);
                String day = sdf2.format(date1);
                String year = sdf3.format(date1);
                holder.mexpirydate.setText(day+"/"+month);
                holder.mexpiryyear.setText(year);
            }
            else {
                holder.mexpirydate.setText("NIL");
                holder.mexpiryyear.setText("NIL");
            }
        }
        else {
            holder.mexpirydate.setText("NIL");
            holder.mexpiryyear.setText("NIL");
        }
        // The creation date follows the same parse-and-split rules as the expiry date above,
        // filling the transaction date and year views instead.
        if(cmdate != null){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = df.parse(cmdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                SimpleDateFormat sdf1 =new SimpleDateFormat("MM");
                SimpleDateFormat sdf2 =new SimpleDateFormat("dd ");
                SimpleDateFormat sdf3 =new SimpleDateFormat("yyyy");
                String month = sdf1.format(date);
                String day = sdf2.format(date);
                String year = sdf3.format(date);
                holder.mtransdate.setText(day+"/"+month);
                holder.mtransyear.setText(year);
            }
            else {
                holder.mtransdate.setText("NIL");
                holder.mtransyear.setText("NIL");
            }
        }
        else {
            holder.mtransdate.setText("NIL");
            holder.mtransyear.setText("NIL");
        }
    }
    /**
     * Builds the Bulkdelete dialog for the tapped card, expiry and mid, styled frameless with the
     * alert dialog theme. It is shown through the activity's fragment manager under a fixed tag.
     */
    private void opendialog(String smartCard, String expirydate, Integer mid) {
        Bulkdelete bulkdelete = Bulkdelete.newInstance(smartCard,expirydate,mid);
        bulkdelete.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        bulkdelete.show(((BulkRechargeStatusActivity)mContext).getSupportFragmentManager(),"fragmentdel_package_update");
    }
    @Override
    public int getItemCount() {
        return mResponseList.size();
    }
    /**
     * Swaps in the given list and redraws all rows; afterwards, positions refer to the new list.
     */
    public void filterList(ArrayList<BulkRechargeStatus> filteredlist) {
        mResponseList = filteredlist;
        notifyDataSetChanged();
    }
    /**
     * Has the same effect as filterList.
     */
    public void filterListComplete(ArrayList<BulkRechargeStatus> filteredlist) {

        mResponseList = filteredlist;

        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, filled by ButterKnife through the generated binder class from the
     * BindView ids.
     */
    public class ArchiveViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.bulkRechargechild_customername)
        TextView mCustomername;
        @BindView(R.id.bulkRechargechild_packagetype)
        TextView mSmartcard;
        @BindView(R.id.bulkRechargechild_customeramount)
        TextView mStatus;
        @BindView(R.id.bulktrans_date)
        TextView mtransdate;
        @BindView(R.id.bulktrans_year)
        TextView mtransyear;
        @BindView(R.id.bulkexpiry_date)
        TextView mexpirydate;
        @BindView(R.id.bulkexpiry_year)
        TextView mexpiryyear;
        @BindView(R.id.bulkRechargechild_cas)
        TextView mCasname;
        @BindView(R.id.bulkRechargechild_packagename)
        TextView mpackagname;
        @BindView(R.id.delimg)
        ImageView mdelete;
        /**
         * The status view's colors as inflated, captured before any bind changes them.
         */
        ColorStateList mStatusDefaultColors;
        public ArchiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after bind, because mStatus is null until then. onBindViewHolder reapplies
            // these colors for a null status code, so a red or green color from a previous record
            // does not carry over to a recycled row.
            mStatusDefaultColors = mStatus.getTextColors();
        }
    }

}
