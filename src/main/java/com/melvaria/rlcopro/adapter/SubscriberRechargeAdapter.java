/*
 * Lists subscriber-wise recharge history, one row per SubscriberWiseHistoryResponse. Each row
 * shows the smartcard, a rounded customer total and a nested vertical list of that subscriber's
 * products drawn by SubscriberReportAdapter. Binding a row builds a fresh layout manager and child
 * adapter for the nested RecyclerView from the response's product list. All nested lists share one
 * view pool.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.model.SubscriberWiseHistoryResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubscriberRechargeAdapter extends RecyclerView.Adapter<SubscriberRechargeAdapter.MyViewHolder> {
    private List<SubscriberWiseHistoryResponse> mResponseList;
    private Context mContext;
    private String TItle = "";
    private ArrayList<SubscriberWiseHistoryResponse.product> mproductList;
    private SubscriberReportAdapter mChildAdapter;
    private RecyclerView.LayoutManager LayoutManager;
    /**
     * One pool is shared by every nested product list, so product rows scrolled away in one
     * subscriber row can be reused in another instead of being inflated again.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private static final int REQUEST_PHONE_CALL = 10;
    private AlertDialog mInfo;
    private LcoRechageHistoryDialog fragment;

    public SubscriberRechargeAdapter(@NonNull List<SubscriberWiseHistoryResponse> subrecharge, Context context, LcoRechageHistoryDialog fragment) {
        this.mResponseList = subrecharge;
        this.mContext = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.subscriber_recharge_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final SubscriberWiseHistoryResponse response = mResponseList.get(position);
        mproductList = response.getProducts();
        holder.msmartcard.setText(mContext.getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + " : " + response.getSmartcard());
        // Locale.US fixes the decimal separator to a dot, which Double.valueOf below needs in
        // order to parse the text. The pattern keeps at most two fraction digits, so 99.999
        // formats as "100" and is shown as "₹ 100.0".
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        Double CustomerAmount = Double.valueOf(df.format(response.getSumcustomer()));
        holder.mTotalAmount.setText("\u20B9 " + CustomerAmount);

        // A new layout manager and child adapter are made on every bind, because a recycled
        // holder's nested list must show the products of its new row. The adapter fields only keep
        // the latest ones.
        LayoutManager = new LinearLayoutManager(holder.mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(LayoutManager);
        mChildAdapter = new SubscriberReportAdapter(mContext, mproductList);
        holder.mRecyclerView.setAdapter(mChildAdapter);
        mChildAdapter.notifyItemInserted(0);
        holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
        Log.i("CUSTOMER AMOUNT", String.valueOf(mproductList));
    }

    private String splitString(String stringnumber) {
        String[] splitted = stringnumber.trim().split("\\s+");
        return splitted[0];
    }

    @Override
    public int getItemCount() {
        // Rows come from the list passed to the constructor, which is never replaced here.
        return mResponseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.RechargeSub_RecyclerView)
        RecyclerView mRecyclerView;

        @BindView(R.id.Tv_Lcorechage_ReportSmartcard)
        TextView msmartcard;

        @BindView(R.id.Total_amount)
        TextView mTotalAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
