/*
 * Draws product or smartcard history rows, each showing package name, a formatted transaction
 * date, customer amount and status. The TItle string chooses the mode. The three-argument
 * constructor with "smartcardlist" makes the adapter read SmartcardHistoryResponse items and give
 * each row a card background. The two-argument constructor leaves TItle empty, so the adapter
 * reads SubscriberWiseHistoryResponse.product items, as SubscriberRechargeAdapter does for its
 * nested lists. Both branches format the date the same way.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;
import com.melvaria.rlcopro.model.SmartcardHistoryResponse;
import com.melvaria.rlcopro.model.SubscriberWiseHistoryResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubscriberReportAdapter extends RecyclerView.Adapter<SubscriberReportAdapter.MyViewHolder> {
    private List<SubscriberWiseHistoryResponse.product> mResponseList;
    private List<SmartcardHistoryResponse> msmartcardlist;

    private Context mContext;
    private String TItle = "";
    private List<OperatorHistoryResponse> mOperatorResponselist;

    private static final int CODE_PACKAGE_INFO_DIALOG = 61;
    private ReportFragment reportfragment;

    /**
     * Product mode: TItle stays empty, so binding and counting use this list.
     */
    public SubscriberReportAdapter(Context mContext, ArrayList<SubscriberWiseHistoryResponse.product> mproductList) {
        this.mContext = mContext;
        this.mResponseList = mproductList;
    }

    /**
     * TItle picks the branch in onBindViewHolder and getItemCount. With "smartcardlist" the given
     * list is read and the product list stays null.
     */
    public SubscriberReportAdapter(Context mContext, List<SmartcardHistoryResponse> mResponseList, String TItle) {
        this.mContext = mContext;
        this.msmartcardlist = mResponseList;
        this.TItle = TItle;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.subscriberreport_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.getAdapterPosition();
        if (TItle.equals("smartcardlist")) {
            // Only this branch sets the background. Rows in product mode keep the layout's own
            // background.
            holder.mMainLayout.setBackgroundResource(R.drawable.card);
            final SmartcardHistoryResponse response = msmartcardlist.get(position);
            holder.mCustomerAmount.setText("\u20B9 " + String.valueOf(response.getCustomeramount()));
            String time = response.getTransactiondate();
            Date dt = null;
            // The transaction date is expected as yyyy-MM-dd HH:mm:ss. If parsing fails, the stack
            // trace is printed and dt stays null for the formatting below.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                dt = sdf1.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The date is rebuilt as abbreviated month, two-digit day and four-digit year, joined
            // by dashes. The space in "dd " puts a space before the second dash, giving text
            // shaped like Mmm-dd -yyyy. The month name follows the default locale.
            SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
            SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy");
            String mon = sdf2.format(dt);
            String dd = sdf3.format(dt);
            String yyyy = sdf4.format(dt);
            holder.mExpirydate.setText(mon + "-" + dd + "-" + yyyy);
            holder.mPackagename.setText(response.getPackagename());
            holder.mStatus.setText(response.getStatus());
            Log.i("printeing1", "111111111111111");
        } else {
            // Product mode repeats the smartcard steps on a product item but leaves the background
            // unchanged.
            final SubscriberWiseHistoryResponse.product response = mResponseList.get(position);
            holder.mCustomerAmount.setText("\u20B9 " + String.valueOf(response.getCustomeramount()));
            String time = response.getTransactiondate();
            Date dt = null;
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                dt = sdf1.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
            SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy");
            String mon = sdf2.format(dt);
            String dd = sdf3.format(dt);
            String yyyy = sdf4.format(dt);
            holder.mExpirydate.setText(mon + "-" + dd + "-" + yyyy);
            holder.mPackagename.setText(response.getPackagename());
            holder.mStatus.setText(response.getStatus());
            Log.i("printeing1", "22222222222222222");
        }


    }


    @Override
    public int getItemCount() {
        // This must count the same list that onBindViewHolder reads for the current mode. In
        // product mode that is the constructor's product list.
        if (TItle.equals("smartcardlist")) {
            return msmartcardlist.size();
        } else if (TItle.equals("operatorlist")) {
            return mOperatorResponselist.size();
        } else {
            return mResponseList.size();
        }

    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, through this holder's binding
     * class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subreport_packagename)
        TextView mPackagename;
        @BindView(R.id.subreport_expirydate)
        TextView mExpirydate;
        @BindView(R.id.subreport_customeramount)
        TextView mCustomerAmount;
        @BindView(R.id.mainLayout)
        LinearLayout mMainLayout;
        @BindView(R.id.status)
        TextView mStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Sets the operator list and redraws all rows. getItemCount reads this list only when TItle is
     * "operatorlist".
     */
    public void filterList(ArrayList<OperatorHistoryResponse> operatorHistoryList) {
        this.mOperatorResponselist = operatorHistoryList;
        notifyDataSetChanged();

    }


}
