/*
 * Lists commission history rows in a RecyclerView, one per SubscriberRechargeHistory entry,
 * showing its transaction date, amount and package name. The list reference given to the
 * constructor is what every bind and count reads. A caller that changes that list must then call
 * the RecyclerView notify methods so the rows match it.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.LcoCommissionActivity;
import com.melvaria.rlcopro.model.SubscriberRechargeHistory;

import java.util.List;

public class LcoRechargeCommision extends RecyclerView.Adapter<LcoRechargeCommision.MyViewHolder> {

    private static final int CODE_CHANNEL_LIST = 99;
    private Context context;
    private List<SubscriberRechargeHistory> mOnlinePaymentResponse;
    private String mTitle;

    /**
     * Takes the commission activity as the Context used to inflate rows.
     */
    public LcoRechargeCommision(List<SubscriberRechargeHistory> mOnlinePaymentResponse, LcoCommissionActivity context) {
        this.mOnlinePaymentResponse = mOnlinePaymentResponse;
        this.context = context;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_paydate)
        TextView mPayDate;
        @BindView(R.id.Tv_payamount)
        TextView mPayamount;
        @BindView(R.id.Tv_remarks)
        TextView mremarks;




        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public LcoRechargeCommision.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.onlinerechargeadapter, parent, false);

        return new LcoRechargeCommision.MyViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(LcoRechargeCommision.MyViewHolder holder, final int position) {


            // The transaction date is shown as received, with no parsing or reformatting. The
            // remarks view shows the package name.
            String transdate      = mOnlinePaymentResponse.get(position).getTransactiondate();
            String mremark        = mOnlinePaymentResponse.get(position).getPackagename();
            Double amount         = mOnlinePaymentResponse.get(position).getAmount();
            holder.mPayDate.setText(transdate);
            // The boxed amount is concatenated as is, so 120.0 shows as the rupee sign, two spaces
            // and 120.0, and a null amount shows the text null.
            holder.mPayamount.setText("\u20B9"+"  "+amount);
            holder.mremarks.setText(mremark);


        }



    @Override
    public int getItemCount() {
        return mOnlinePaymentResponse.size();
    }
}
