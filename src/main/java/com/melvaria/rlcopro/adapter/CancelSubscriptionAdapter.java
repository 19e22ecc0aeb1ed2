/*
 * Lists the packages on a smart card in a RecyclerView, showing each package's name, type, refund
 * amount, remaining days and expiry date. Rows are read from a list held by reference, which
 * filterList swaps out before redrawing every row. Binding only reads the model; no tap handling
 * is attached to the rows.
 */
package com.melvaria.rlcopro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CancelSubscriptionAdapter extends RecyclerView.Adapter<CancelSubscriptionAdapter.MyViewHolder> {
    private ReportFragment fragment;
    private List<Getallpackagelistbysmartcard> mproductList;
    private Context mContext;
    private Integer Newposition = 0;
    private String TItle = "";
    private boolean mSelectAll = false;
    private Integer booleanvalue = 1;
    private ArrayList<Integer> mProductIdList = new ArrayList<>();

    public CancelSubscriptionAdapter(Context context, List<Getallpackagelistbysmartcard> productListList) {
        this.mContext = context;
        this.mproductList = productListList;
        this.mSelectAll = mSelectAll;
    }

    @Override
    public CancelSubscriptionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.canceladapter, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final CancelSubscriptionAdapter.MyViewHolder holder, int position) {
        final Getallpackagelistbysmartcard Getalldata = mproductList.get(position);
        holder.mPackagename.setText(Getalldata.getProductname());
        holder.mPackagType.setText(Getalldata.getProducttypename());
        // The amount is shown behind a space and the rupee sign, and the remaining days behind an
        // alarm-clock symbol and a space.
        holder.mCustomerAmount.setText(" \u20B9"+String.valueOf(Getalldata.getmRefundAmount()));
         holder.mDays.setText("\u23F0 "+String.valueOf(Getalldata.getmRemainingDays()));
        String expirydate = Getalldata.getExpirydate();

        // A null expiry date blanks both date views, which keeps a recycled row from showing the
        // previous record's date.
        if(expirydate != null){
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Starts as the current time, so an expiry string that does not parse as yyyy-MM-dd
            // shows today's date instead of failing.
            Date date = new Date();
            try {
                date = dateFormat.parse(expirydate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 =new SimpleDateFormat("MMM");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 =new SimpleDateFormat("dd ");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 =new SimpleDateFormat("yyyy");
            String month = sdf1.format(date);
            String day = sdf2.format(date);
            String year = sdf3.format(date);
            // The first view gets the abbreviated month name in the default locale. The second
            // gets the day, a space, a slash and the year, such as "05 /" followed by the
            // four-digit year.
            holder.mtransdate.setText(month);
            holder.mtransyear.setText(day+"/"+year);
        } else {
            holder.mtransdate.setText("");
            holder.mtransyear.setText("");
        }
    }

    /**
     * Returns the first whitespace-separated word after trimming: "  alpha beta " gives "alpha",
     * an empty or blank string gives an empty string, and null throws.
     */
    private String splitString(String cusName) {
        return cusName.trim().split("\\s+")[0];

    }


    @Override
    public int getItemCount() {
        return mproductList.size();
    }

    /**
     * Swaps in the given list and redraws all rows.
     */
    public void filterList(ArrayList<Getallpackagelistbysmartcard> filteredlist) {
        mproductList = filteredlist;
        notifyDataSetChanged();
    }


    /**
     * Row views are filled by ButterKnife from the BindView ids through the generated binder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_cancel_packagename)
        TextView mPackagename;
        @BindView(R.id.Tv_cancel_packagetype)
        TextView  mPackagType;
        @BindView(R.id.Tv_cancel_amount)
        TextView mCustomerAmount;
        @BindView(R.id.Tv_cancel_trans_date)
        TextView mtransdate;
        @BindView(R.id.Tv_cancel_trans_year)
        TextView mtransyear;
        @BindView(R.id.Tv_cancel_days)
        TextView mDays;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callback for reporting a package selection with a filter flag, package id, check mode,
     * account number, card number and flag.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean filterFlag, Integer pid, String checkmode, String accountno, String cardno,String cflag);
    }
}
