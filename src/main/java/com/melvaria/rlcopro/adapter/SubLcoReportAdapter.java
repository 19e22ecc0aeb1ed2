/*
 * Shows one OperatorHistoryResponse.Content per row and nests a vertical list of that row's
 * products inside it. onBindViewHolder fills the row's text fields and adds up the products'
 * customer and LCO amounts for the two totals. It then attaches a fresh LcoRechargeChildAdapter to
 * the row's inner RecyclerView. All inner lists share one RecycledViewPool, so product item views
 * can be reused across rows. The fields mproductList, mChildAdapter and LayoutManager are
 * overwritten on each bind, so they hold only the last bound row's objects, and filterList swaps
 * the row list and redraws every row.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists one OperatorHistoryResponse.Content (one customer) per row, and shows each row's products
 * in its own nested RecyclerView.
 */
public class SubLcoReportAdapter extends RecyclerView.Adapter<SubLcoReportAdapter.MyViewHolder> {

    /**
     * Rows shown; the list object passed in is kept, not copied, and filterList replaces it.
     */
    private List<OperatorHistoryResponse.Content> mResponseList;
    private Context mContext;
    /**
     * Starts as the constructor's list, then each bind replaces it with the bound row's products.
     */
    public ArrayList<OperatorHistoryResponse.Content.product> mproductList;
    private LcoRechargeChildAdapter mChildAdapter;
    private AlertDialog mInfo;
    private RecyclerView.LayoutManager LayoutManager;
    /**
     * One pool for every nested RecyclerView, created once per adapter.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private String TItle = "";
    private ReportFragment fragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.LcoRecharge_Smartcard)
        TextView msmartcard;
        @BindView(R.id.LcoRecharge_Name)
        TextView mLcoRechargeName;
        @BindView(R.id.LcoRecharge_Address)
        TextView mLcoRechargeAddress;
        @BindView(R.id.Lcorecharge_MobileNo)
        TextView mLcoMobileNumber;
        @BindView(R.id.LcoRecharge_Boxid)
        TextView mBoxid;
        @BindView(R.id.Total_amount)
        TextView mTotalAmount;
        @BindView(R.id.Lco_amount)
        TextView mLcoAmount;
        @BindView(R.id.Lco_commission)
        TextView mLcoCommission;

        @BindView(R.id.Recharge_RecyclerView)
        RecyclerView mRecyclerView;


        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields above through the generated binding; the holder's views
            // are unusable before this.
            ButterKnife.bind(this, view);

        }
    }

    public SubLcoReportAdapter(List<OperatorHistoryResponse.Content> responseList, ArrayList<OperatorHistoryResponse.Content.product> productList, Context mContext) {
        this.mResponseList = responseList;
        this.mContext = mContext;
        this.mproductList = productList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.lco_recharge_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OperatorHistoryResponse.Content response = mResponseList.get(position);
        // Selected state is what lets a TextView with marquee ellipsizing scroll, in case the
        // layout sets it for long addresses.
        holder.mLcoRechargeAddress.setSelected(true);
        holder.msmartcard.setText(response.getSmartcard().toUpperCase());
        // Pattern ".##" with US symbols rounds to at most two decimals and always uses '.', so
        // Double.valueOf below can parse the text back. For example, products of 12.5 and 3.256
        // sum to 15.756, format as "15.76" and display as "₹ 15.76".
        DecimalFormat format = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
        // Content has no sum_customer/sum_lco, so the row's totals are added up from its products.
        double sumcustomer = 0, sumlco = 0;
        for (OperatorHistoryResponse.Content.product product : response.getProducts()) {
            sumcustomer += product.getCustomeramount();
            sumlco += product.getLcoamount();
        }
        // Parsing back to Double makes a whole sum show one decimal, e.g. 200 formats as "200" and
        // displays as "₹ 200.0".
        Double lcoRecharge = Double.valueOf(format.format(sumcustomer));
        holder.mTotalAmount.setText("\u20B9 " + lcoRecharge);
        Double lco = Double.valueOf(format.format(sumlco));
        holder.mLcoAmount.setText("\u20B9 " + lco);
        holder.mLcoRechargeAddress.setText(response.getAddress());
        holder.mBoxid.setText(response.getBoxid());
        holder.mLcoMobileNumber.setText(response.getMobileno());
        holder.mLcoRechargeName.setText(response.getCustomername());
        mproductList = response.getProducts();

        // A LayoutManager can be attached to only one RecyclerView at a time, so each bind creates
        // its own; the field keeps just the latest.
        LayoutManager = new LinearLayoutManager(holder.mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(LayoutManager);
        // A new child adapter per bind, holding the bound row's product list.
        mChildAdapter = new LcoRechargeChildAdapter(mContext, mproductList);
        holder.mRecyclerView.setAdapter(mChildAdapter);
        mChildAdapter.notifyItemInserted(0);
        holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
        Log.i("PRODUCT LIST", String.valueOf(mproductList));



    }

    /**
     * Returns the first whitespace-separated word after trimming, e.g. "  Gold  Pack " gives
     * "Gold"; an empty or blank value gives "".
     */
    private String splitString(String value) {
        String vas[] = value.trim().split("\\s+");
        return vas[0];
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    /**
     * Keeps the given list itself and rebinds all rows; the caller builds the filtered list.
     */
    public void filterList(ArrayList<OperatorHistoryResponse.Content> filteredList) {
        mResponseList = filteredList;
        notifyDataSetChanged();
    }


}
