/*
 * Shows one row per retailer report, with the retailer's name and id, the collection amount, a
 * customer count and a nested vertical list of that retailer's customers. Binding a row builds a
 * fresh child adapter from the retailer's customers, narrowed to the optional customer filter when
 * one is set. filterSubLco swaps the outer list and filterCustomer sets the filter. Both redraw
 * every row, and from then on the filter applies to each retailer's nested list.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.DatewiserechargeReportForSubLco;

import java.util.ArrayList;
import java.util.List;

public class RetailerDetailsMainAdapter extends RecyclerView.Adapter<RetailerDetailsMainAdapter.MyViewHolder> {

    private RecyclerView.LayoutManager LayoutManager;
    private Context mContext;
    private List<DatewiserechargeReportForSubLco> mSubLcoList;
    private List<DatewiserechargeReportForSubLco.Customer> mSubLcoCustomerList;
    /**
     * One pool is shared by all nested lists. It is set on each row's RecyclerView in
     * onBindViewHolder, so child row views can be reused across retailers.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private LcoParentRechargeAdapter mChildAdapter;
    /**
     * Null means no customer filter. Once it is set, every row uses it at its next bind.
     */
    private List<DatewiserechargeReportForSubLco.Customer> mCustomerFilter;
    private String TItle;

    public RetailerDetailsMainAdapter(Context mContext, List<DatewiserechargeReportForSubLco> mSubLcoList, String title) {
        this.mContext = mContext;
        this.mSubLcoList = mSubLcoList;
        TItle=title;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.retailer_details_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DatewiserechargeReportForSubLco lco = mSubLcoList.get(position);
        // Example: name "A" and id 12 give the text "A(12)".
        holder.mRetailerName.setText(lco.getRetailerName()+"("+ String.valueOf(lco.getRetailerId()+")"));
        holder.mRetailerAmount.setText(mContext.getResources().getString(R.string.collection_amount)+" : "+(lco.getSumCustomerAmount()));
        // This field and mChildAdapter are overwritten on each bind, so afterwards they hold only
        // the data of the row bound last.
        mSubLcoCustomerList = lco.getCustomerDetails();
        if (mCustomerFilter != null) {
            // The copy lets retainAll work on a new list rather than on the list
            // getCustomerDetails returned. retainAll keeps the entries that equal some filter
            // entry, so matching depends on Customer's equals.
            List<DatewiserechargeReportForSubLco.Customer> shown = new ArrayList<>(mSubLcoCustomerList);
            shown.retainAll(mCustomerFilter);
            mSubLcoCustomerList = shown;
        }
        // The count is taken after filtering. For example, 5 customers of which 2 are in the
        // filter show "CUS(2)".
        holder.mCustomerCount.setText("CUS("+mSubLcoCustomerList.size()+")");
        LayoutManager = new LinearLayoutManager(holder.mRecyclerView.getContext(), LinearLayoutManager.VERTICAL,false);
        holder.mRecyclerView.setLayoutManager(LayoutManager);
        // The child adapter receives the whole outer report list as well as this row's customers.
        mChildAdapter = new LcoParentRechargeAdapter(mContext,mSubLcoList,mSubLcoCustomerList,"SubLcoRechargeList");
        holder.mRecyclerView.setAdapter(mChildAdapter);
        mChildAdapter.notifyItemInserted(0);
        holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
    }

    private String splitString(String string1) {
        String[] result = string1.trim().split("\\s+");
        return result[0];
    }

    @Override
    public int getItemCount() {
        return mSubLcoList.size();
    }

    //Search Filter
    public  void filterSubLco(ArrayList<DatewiserechargeReportForSubLco> filteredlist){
        // The adapter keeps the passed list object itself. getItemCount and binding read from it
        // after the redraw.
        mSubLcoList = filteredlist;
        notifyDataSetChanged();
    }

    public  void filterCustomer(ArrayList<DatewiserechargeReportForSubLco.Customer> customerfilteredlist){
        mCustomerFilter = customerfilteredlist;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.Retailer_Name)
        TextView mRetailerName;
        @BindView(R.id.Retailer_Amount)
        TextView mRetailerAmount;
        @BindView(R.id.CustomerCount)
        TextView mCustomerCount;
        @BindView(R.id.SubLcoRecharge_RecyclerView)
        RecyclerView mRecyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
