/*
 * Lists date-wise report rows, showing a reformatted transaction date and a total prefixed with
 * the rupee sign, plus the retailer name when the adapter holds retailer id 0. Tapping a row's
 * date opens a history dialog for that date and the adapter's retailer id, shown through the
 * hosting activity's fragment manager. filterList swaps the shown list and redraws.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubLcoDetailsActivity;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.model.SublcoDateWiseReportResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubLcoDateWiseAdapter extends RecyclerView.Adapter<SubLcoDateWiseAdapter.MyViewHolder> {
    private List<SublcoDateWiseReportResponse> mResponseList;
    private Context mContext;
    private Integer mRetailerId;
    private static final int LOADSUBLCOHISTORY = 198;

    public SubLcoDateWiseAdapter(List<SublcoDateWiseReportResponse> mResponseList, Context mContext,
                                 SubLcoDetailsActivity activity, Integer retailerId) {
        this.mResponseList = mResponseList;
        this.mContext = mContext;
        // The stored retailer id decides whether names are shown and is passed to every dialog
        // opened from this adapter.
        this.mRetailerId = retailerId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.sublco_datewise_adapter,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final SublcoDateWiseReportResponse dateWiseReport = mResponseList.get(i);
        // The Integer is unboxed for this comparison, so a null id throws here. An id of 0 shows
        // the name on each row; any other id hides it with GONE, so it takes no space.
        if (mRetailerId==0) {
            holder.mRetailername.setVisibility(View.VISIBLE);
            holder.mRetailername.setText(dateWiseReport.getRetailername());
        }else {
            holder.mRetailername.setVisibility(View.GONE);
        }
        String subDate = dateWiseReport.getTransactiondate();
        // The transaction date must match this pattern. A parse failure leaves dates null, and
        // the raw value is then shown as is.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dates = null;
        try {
            dates = format.parse(subDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These patterns use the default locale. For example, in English a date on day 5 of March
        // becomes "05 -Mar-" followed by the year, with the day pattern's trailing space placed
        // before the dash.
        SimpleDateFormat spf = new SimpleDateFormat("MMM");
        SimpleDateFormat spv= new SimpleDateFormat("dd ");
        SimpleDateFormat spg =new SimpleDateFormat("yyyy");

        if (dates != null) {
            String newDateString = spf.format(dates);
            String newDateString1 = spv.format(dates);
            String newDateString2 = spg.format(dates);
            holder.mRetailerStartdate.setText(newDateString1+"-"+newDateString+"-"+newDateString2);
        } else {
            holder.mRetailerStartdate.setText(subDate);
        }
        // The total is shown after the rupee sign and a space, with String.valueOf giving its
        // text.
        holder.mretailerTotalamount.setText("\u20B9"+" "+String.valueOf(dateWiseReport.getTotalamount()));

        holder.mRetailerStartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the raw transaction date again at tap time and keeps only the text before
                // the first whitespace. For a value of the parse pattern above, that is the
                // "yyyy-MM-dd" part, so the dialog gets the day without the time.
                String fromDate = splitString(dateWiseReport.getTransactiondate());
                showdialog(fromDate,mRetailerId);
            }
        });
     }

    private void showdialog(String fromDate, Integer retailerId) {
        // The dialog is built for the "sublcoreport" kind with this date and retailer id; the
        // other arguments are fixed.
        LcoRechageHistoryDialog mLcoRechageHistoryDialog = LcoRechageHistoryDialog.newInstance("","sublcoreport",0,"","","",fromDate,retailerId,"");
        mLcoRechageHistoryDialog.setStyle(DialogFragment.STYLE_NO_TITLE,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        // The cast requires mContext to be a SubLcoDetailsActivity. Any other context throws
        // ClassCastException when the date is tapped.
        mLcoRechageHistoryDialog.show(((SubLcoDetailsActivity) mContext).getSupportFragmentManager(),"Subscriberhistory List");
    }

    /**
     * Trims the input, splits it on runs of whitespace and returns the first piece. A blank input
     * returns an empty string, and a null input throws.
     */
    private String splitString(String string1) {
        String[] result = string1.trim().split("\\s+");
        return result[0];
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }



    //Search Filter
    public  void filterList(ArrayList<SublcoDateWiseReportResponse> filteredlist){
        // Keeps the passed list object itself. Later binds and getItemCount read from it.
        mResponseList = filteredlist;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.retailer_name)
        TextView mRetailername;
        @BindView(R.id.retailer_startdate)
        TextView mRetailerStartdate;
        @BindView(R.id.retailer_enddate)
        TextView mRetailerEnddate;
        @BindView(R.id.retailer_totalamount)
        TextView mretailerTotalamount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
