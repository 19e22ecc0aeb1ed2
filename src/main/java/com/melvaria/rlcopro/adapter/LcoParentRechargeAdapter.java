/*
 * Shows recharge report rows in a RecyclerView, one card per customer, and each card holds a
 * nested vertical list of that customer's products drawn by LcoRechargeChildAdapter. The
 * constructor picks one of three modes. The first constructor leaves the mode string empty and
 * lists OperatorHistoryResponse.Content items. The other two store the caller's string, and when
 * it is "SubLcoRechargeList" or "SubLcoRechargeListRetailer" they list
 * DatewiserechargeReportForSubLco.Customer items instead. getItemCount and onBindViewHolder test
 * that same string, so both read the same list. Only operator rows get a refresh button, which
 * asks for confirmation, calls the reactivation endpoint through Retrofit and reports the server's
 * answer in a dialog.
 */
package com.melvaria.rlcopro.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.DatewiserechargeReportForSubLco;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LcoParentRechargeAdapter extends RecyclerView.Adapter<LcoParentRechargeAdapter.MyViewHolder> {
    private List<OperatorHistoryResponse> mResponseList;
    private List<DatewiserechargeReportForSubLco> mSubLcoList;
    private List<DatewiserechargeReportForSubLco.Customer> mSubLcoCustomerList;
    /**
     * Public, and replaced by filterList. In operator mode it supplies both the rows and the item
     * count.
     */
    public ArrayList<OperatorHistoryResponse.Content> mproductList;
    /**
     * Reassigned on every operator-mode bind, so it holds the product list of the most recently
     * bound row only.
     */
    private ArrayList<OperatorHistoryResponse.Content.product> mgetproductlist;
    private ArrayList<DatewiserechargeReportForSubLco.Customer.Product> mSubLcoCustomerProductList;
    private Context mContext;
    private LcoRechargeChildAdapter mChildAdapter;
    private RecyclerView.LayoutManager LayoutManager;
    /**
     * One pool is shared by every row's nested RecyclerView, so child item views that leave one
     * card can be reused in another instead of each card keeping its own.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Mode key compared in onBindViewHolder and getItemCount. The empty default selects operator
     * mode.
     */
    private String TItle = "";
    /**
     * Created in onCreateViewHolder, so it exists before any refresh click, because such a click
     * needs a bound row.
     */
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    private ReportFragment fragment;

    public LcoParentRechargeAdapter(List<OperatorHistoryResponse> mResponseList, ArrayList<OperatorHistoryResponse.Content> mproductList, Context mContext, ReportFragment fragment) {
        this.mResponseList = mResponseList;
        this.mContext = mContext;
        this.fragment = fragment;
        this.mproductList = mproductList;
    }

    /**
     * Customer mode. The mode string comes from the caller, and only the two literal keys change
     * behaviour.
     */
    public LcoParentRechargeAdapter(Context mContext, List<DatewiserechargeReportForSubLco.Customer> mSubLcoCustomerList, String SubLcoRechargeList) {
        this.mSubLcoCustomerList = mSubLcoCustomerList;
        this.mContext = mContext;
        TItle = SubLcoRechargeList;
    }

    /**
     * Retailer mode. mSubLcoList is stored, but rows and count still come from
     * mSubLcoCustomerList.
     */
    public LcoParentRechargeAdapter(Context mContext, List<DatewiserechargeReportForSubLco> mSubLcoList, List<DatewiserechargeReportForSubLco.Customer> mSubLcoCustomerList, String SubLcoRechargeListRetailer) {
        this.mSubLcoList = mSubLcoList;
        this.mSubLcoCustomerList = mSubLcoCustomerList;
        this.mContext = mContext;
        TItle = SubLcoRechargeListRetailer;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflator = LayoutInflater.from(mContext);
        View view = layoutInflator.inflate(R.layout.lco_recharge_adapter, parent, false);
        // Replaced each time a holder is created, and the latest dialog is the one
        // smartCardReactivation shows.
        progressDialog = CommonUtils.getProgressDialog(mContext);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Locale.US fixes '.' as the decimal separator, so Double.valueOf can parse the formatted
        // text back. The pattern keeps at most two decimals and drops a zero fraction. For
        // example, 12.3456 becomes "12.35", and 100.0 becomes "100", which String.valueOf then
        // shows as "100.0".
        DecimalFormat twoDForm = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        if (TItle.equals("SubLcoRechargeList")) {
            DatewiserechargeReportForSubLco.Customer subLcoCustomer = mSubLcoCustomerList.get(position);
            holder.mSublcoRechargeBoxid.setVisibility(View.VISIBLE);
            holder.mSublcoRechargeBoxid.setText(subLcoCustomer.getBoxid());
            holder.mLcoRechargeAddress.setSelected(true);
            holder.msmartcard.setText(subLcoCustomer.getSmartcard().toUpperCase());
            Double totalamount = subLcoCustomer.getPackagewisecustomeramount();
            holder.mTotalAmount.setText(String.valueOf(Double.valueOf(twoDForm.format(totalamount))));
            holder.mLcoAmountLayout.setVisibility(View.GONE);
            holder.mCustomerAmountLayout.setVisibility(View.GONE);
            holder.mLcoRechargeAddress.setText(subLcoCustomer.getAddress());
            // The mobile number goes into the view named for box id. The rounded amount, with a
            // currency sign, goes into the view named for mobile number, in yellow here and in red
            // in retailer mode.
            holder.mBoxid.setText(subLcoCustomer.getMobileno());
            holder.mLcoMobileNumber.setText("\u20B9" + " " + Double.valueOf(twoDForm.format(totalamount)));
            holder.mLcoMobileNumber.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.mLcoRechargeName.setText(subLcoCustomer.getCustomerName());
            holder.mLcocommissionLayout.setVisibility(View.GONE);

            // Each bind builds a fresh layout manager and child adapter for the card's nested
            // list. mChildAdapter ends up holding only the last bound row's child adapter.
            mSubLcoCustomerProductList = mSubLcoCustomerList.get(position).getProductDetails();
            LayoutManager = new LinearLayoutManager(
                    holder.mRecyclerView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
            );
            holder.mRecyclerView.setLayoutManager(LayoutManager);
            mChildAdapter = new LcoRechargeChildAdapter(mContext, mSubLcoCustomerProductList, "sublcoproduct");
            holder.mRecyclerView.setAdapter(mChildAdapter);
            mChildAdapter.notifyItemInserted(0);
            // Attaching the shared pool lets product item views move between cards.
            holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
        } else if (TItle.equals("SubLcoRechargeListRetailer")) {
            DatewiserechargeReportForSubLco.Customer subLcoCustomer = mSubLcoCustomerList.get(position);
            holder.mSublcoRechargeBoxid.setVisibility(View.VISIBLE);
            holder.mSublcoRechargeBoxid.setText(subLcoCustomer.getBoxid());
            holder.mLcoRechargeAddress.setSelected(true);
            holder.msmartcard.setText(subLcoCustomer.getSmartcard().toUpperCase());
            Double totalamount = subLcoCustomer.getPackagewisecustomeramount();
            // Unlike the other customer mode, the total here is shown unrounded, so 12.3456 stays
            // "12.3456", while the amount in the mobile-number view is still rounded.
            holder.mTotalAmount.setText(String.valueOf(totalamount));
            holder.mLcoAmountLayout.setVisibility(View.GONE);
            holder.mCustomerAmountLayout.setVisibility(View.GONE);
            holder.mLcoRechargeAddress.setText(subLcoCustomer.getAddress());
            holder.mBoxid.setText(subLcoCustomer.getMobileno());
            holder.mLcoMobileNumber.setText("\u20B9" + " " + Double.valueOf(twoDForm.format(totalamount)));
            holder.mLcoMobileNumber.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.mLcoRechargeName.setText(subLcoCustomer.getCustomerName());
            holder.mLcocommissionLayout.setVisibility(View.GONE);
            mSubLcoCustomerProductList = subLcoCustomer.getProductDetails();
            LayoutManager = new LinearLayoutManager(
                    holder.mRecyclerView.getContext(),
                    LinearLayoutManager.VERTICAL, false
            );
            holder.mRecyclerView.setLayoutManager(LayoutManager);
            mChildAdapter = new LcoRechargeChildAdapter(mContext, mSubLcoCustomerProductList, "sublcoproduct");
            holder.mRecyclerView.setAdapter(mChildAdapter);
            mChildAdapter.notifyItemInserted(0);
            holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
        } else {
            // Operator mode indexes mproductList, so it must be the same list getItemCount
            // measures, including after filterList.
            OperatorHistoryResponse.Content content = mproductList.get(position);
            holder.mrefresh.setVisibility(View.VISIBLE);
            holder.mLcoRechargeAddress.setSelected(true);
            // Captured for the click listener so that the refresh acts on this row's smartcard.
            // Rebinding the holder installs a new listener with the new row's value.
            String smartcard = content.getSmartcard();
            holder.msmartcard.setText(content.getSmartcard());
            holder.mCustomerAmountLayout.setVisibility(View.GONE);
            holder.mLcocommissionLayout.setVisibility(View.GONE);
            holder.mLcoRechargeAddress.setText(content.getAddress());
            holder.mBoxid.setText(content.getBoxid());
            holder.mLcoMobileNumber.setText(content.getMobileno());
            holder.mLcoRechargeName.setText(content.getCustomername());
            holder.mLcoAmountLayout.setVisibility(View.GONE);

            mgetproductlist     = mproductList.get(position).getProducts();
            LayoutManager = new LinearLayoutManager(
                    holder.mRecyclerView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false
            );
            holder.mRecyclerView.setLayoutManager(LayoutManager);
            // Operator products use the two-argument child constructor, unlike the "sublcoproduct"
            // key used in the customer modes.
            mChildAdapter = new LcoRechargeChildAdapter(mContext,mgetproductlist);
            holder.mRecyclerView.setAdapter(mChildAdapter);
            mChildAdapter.notifyItemInserted(0);
            holder.mRecyclerView.setRecycledViewPool(recycledViewPool);
            // Only this mode shows and wires the refresh button.
            holder.mrefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReactivateDialog(smartcard);
                }
            });
        }
    }

    private String splitString(String rechargemobilno) {
        // Trims the input, splits it on runs of whitespace and keeps the first token. For example,
        // " 98765 43210 " gives "98765", and blank input gives the empty string.
        String[] mobileNumber = rechargemobilno.trim().split("\\s+");
        return mobileNumber[0];
    }


    public void filterList(ArrayList<OperatorHistoryResponse.Content> filterlist) {
        // Replaces the list reference and redraws every row. This only affects operator mode,
        // since the customer modes read mSubLcoCustomerList.
        mproductList = filterlist;
        Log.i("mproductlist", String.valueOf(mproductList.size()));
        notifyDataSetChanged();
    }

    public void filterCustomer(ArrayList<DatewiserechargeReportForSubLco.Customer> filterlist) {
        // Customer-mode counterpart of filterList, also redrawing every row.
        mSubLcoCustomerList = filterlist;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Must test the same keys as onBindViewHolder, so that every position it reports exists in
        // the list the bind reads.
        if (TItle.equals("SubLcoRechargeList")) {
            return mSubLcoCustomerList.size();
        } else if (TItle.equals("SubLcoRechargeListRetailer")) {
            return mSubLcoCustomerList.size();
        } else {
            Log.i("mproductlistssssss", String.valueOf(mproductList.size()));
            return mproductList.size();
        }
    }


    /**
     * Inner class whose fields are package-visible so that the generated binding can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.LcoCommissionLayout)
        LinearLayout mLcocommissionLayout;
        @BindView(R.id.LcoAmountLayout)
        LinearLayout mLcoAmountLayout;
        @BindView(R.id.LcoRecharge_Smartcard)
        TextView msmartcard;
        @BindView(R.id.LcoRecharge_Name)
        TextView mLcoRechargeName;
        @BindView(R.id.LcoRecharge_Address)
        TextView mLcoRechargeAddress;
        @BindView(R.id.SubLcoRecharge_Boxid)
        TextView mSublcoRechargeBoxid;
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
        @BindView(R.id.CustomerAmountLayout)
        LinearLayout mCustomerAmountLayout;
        @BindView(R.id.refreshnew)
        ImageView mrefresh;
        @BindView(R.id.Recharge_RecyclerView)
        RecyclerView mRecyclerView;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through
            // LcoParentRechargeAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks for confirmation. Only Yes starts the network call, and both buttons close the dialog.
     */
    private void showReactivateDialog(String smartcard) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Do you want to Refresh the Smartcard ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        smartCardReactivation(smartcard);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        // The message view is looked up after show(), because the dialog's views exist from then
        // on. The larger text size applies to this dialog only.
        TextView txtView = alert.findViewById(android.R.id.message);
        txtView.setTextSize(20f);
    }

    private void smartCardReactivation(String smartCardNo) {
        // Credentials and the operator id come from default shared preferences. Missing keys fall
        // back to empty strings and 0 and are sent as they are.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");
        int OperatorId = sharedPreferences.getInt("operatorId", 0);


        // A new Retrofit service is built for each call, using the base URL that Constants
        // resolves for this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(mContext));
        Call<String> callResponse = apiClient.reActivateSmartCard(androidId, deviceId, password, OperatorId, smartCardNo);

        // Shown before enqueue and cancelled in both callbacks, so it closes whether the call
        // succeeds, returns an error status or fails.
        progressDialog.show();
        callResponse.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                // A response with no body, as Retrofit gives for an error status, closes the
                // progress dialog without showing any message.
                if (response.body() != null)
                    checkReactivationStatus(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // Network or conversion failures show a fixed red message. The throwable is only
                // printed as a stack trace.
                mInfo = Responseinfodialog.alertshow(mContext, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Matching ignores case and surrounding whitespace. For example, " Success\n" counts as
     * success, and any other text is shown verbatim in red.
     */
    private void checkReactivationStatus(String response) {
        if (response.trim().toLowerCase().equals("success")) {

            // Any matching text is replaced by a fixed SUCCESS message in dark gray.
            mInfo = Responseinfodialog.alertshow(mContext, "SUCCESS", Color.DKGRAY);
            mInfo.show();

        } else {

            mInfo = Responseinfodialog.alertshow(mContext, response, Color.RED);
            mInfo.show();
        }
    }
}
