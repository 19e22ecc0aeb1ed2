/*
 * Shows the products of one subscriber's bill as RecyclerView rows and lets the operator tick a
 * row to collect its payment. onBindViewHolder fills each row's text and, for unpaid lists,
 * attaches a checkbox listener. Ticking marks the matching customer selected and opens
 * showCollectConfirmDialog, whose Yes runs sendBillRequest over Retrofit and passes the reply body
 * to checkBillStatus. mproductLists is the shared state that getItemCount reads: unticking,
 * choosing No, or a success reply replaces it with an empty list and notifies, which clears all
 * rows, and success also asks the fragment to refresh.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.CollectionFragment;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.BillCollectionResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildBilldetailsAdapter extends RecyclerView.Adapter<ChildBilldetailsAdapter.MyViewHolder> {
    private Context mContext;
    private List<BillCollectionResponse> mResponseList;
    /**
     * Rows shown; replaced by the matching customer's products on a tick and by a new empty list
     * on untick, No, or success.
     */
    private ArrayList<BillCollectionResponse.product> mproductLists;
    private Selectedlist mlistener;
    private boolean mSelectAll;
    private boolean mchoosingdata;
    /**
     * When true the rows count as paid, so each checkbox is hidden, disabled and given no
     * listener.
     */
    private boolean paid_or_unpaid;
    /**
     * Holds the last result dialog shown by onFailure or checkBillStatus.
     */
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    private LinearLayoutManager LayoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    private Integer Newposition = 0;
    private ArrayList<String> mAdded = new ArrayList<>();
    /**
     * Compared against each customer's smart card in the tick handler to pick which customer is
     * marked selected.
     */
    private String smartcard;
    /**
     * Asked to refresh after a successful collection.
     */
    private CollectionFragment mFragment;
    private static final String TAG = ChildBilldetailsAdapter.class.getSimpleName();

    /**
     * Only the context, product list, response list, paid flag, smart card and fragment are
     * stored. The select-all flag and listener arguments are not kept.
     */
    public ChildBilldetailsAdapter(Context mContext, boolean mSelectAll, ArrayList<BillCollectionResponse.product> product_list, List<BillCollectionResponse> mResponsesList, boolean paid_or_unpaid, String smart_card, CollectionFragment mFragment, Selectedlist mlistener) {
        this.mContext = mContext;
        this.mproductLists = product_list;
        this.mResponseList = mResponsesList;
        this.paid_or_unpaid = paid_or_unpaid;
        this.smartcard = smart_card;
        this.mFragment = mFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row layout's params are resolved.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.childbillcollectadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // position indexes mproductLists, so it must be the list whose size getItemCount last
        // reported.
        final BillCollectionResponse.product billProduct = mproductLists.get(position);
        holder.mPackageName.setText(" PACKAGE NAME  : " + billProduct.getPackagename());
        holder.mCustomerAmount.setText(" CUSTOMER AMOUNT  :" + billProduct.getCustomeramount());
        holder.mexpiryDate.setText(" EXPIRY DATE  : " + billProduct.getExpirydate());
        holder.mRechargedate.setText(" RECHARGE DATE  : " + billProduct.getTransactiondate());
        Log.i("paid_unpaid", String.valueOf(paid_or_unpaid));
        Log.i("mchoosingdata", String.valueOf(mchoosingdata));

        if (paid_or_unpaid) {
            // The listener is removed before setChecked(false); otherwise unticking a recycled row
            // would fire the old handler, which empties the list.
            holder.mcheck.setOnCheckedChangeListener(null);
            holder.mcheck.setEnabled(false);
            holder.mcheck.setVisibility(View.INVISIBLE);
            holder.mcheck.setChecked(false);

        } else {
            holder.mcheck.setOnCheckedChangeListener(null);
            holder.mcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Read at click time rather than using the bound position, which may be stale;
                    // it is only logged here.
                    Integer childposition = holder.getAdapterPosition();
                    Log.i(TAG, "CHILD POSITION" + childposition);

                    // The customer whose smart card these products belong to is marked selected,
                    // and its products become the list that getItemCount counts.
                    for (BillCollectionResponse customer : mResponseList) {
                        // If several customers share the smart card, each is updated and the last
                        // one's products end up in mproductLists.
                        if (customer.getSmartcard().equals(smartcard)) {
                            customer.setSelected(isChecked);
                            mproductLists = customer.getProducts();
                        }
                    }

                    // The product's id, not its row position, is what is sent to the server as the
                    // package id.
                    int positionvalue = billProduct.getId();
                    Log.i("dhanaproductposition", String.valueOf(mproductLists));
                    Log.i("positionvalue", String.valueOf(positionvalue));

                    // Ticking opens the confirmation. Unticking empties mproductLists, so
                    // getItemCount reports 0 from then on and the rows are taken off.
                    if (isChecked) {
                        // isChecked is always true on this branch, so the request that follows
                        // always sends paid as true.
                        showCollectConfirmDialog(positionvalue, isChecked, holder);
                    } else {
                        // The box is already unchecked here, so this does not change state and
                        // does not re-enter the handler.
                        holder.mcheck.setChecked(false);
                        mproductLists = new ArrayList<>();
                        notifyDataSetChanged();
                    }

                    Log.i("addedtlist", String.valueOf(mAdded.size()));
                }
            });
        }
    }

    /**
     * No request is made until the operator confirms: Yes sends the bill for packageid, and No
     * unticks the row and empties the list.
     */
    private void showCollectConfirmDialog(final Integer packageid, final boolean paid, final MyViewHolder holder) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Do you want to collect the amount ? ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        sendBillRequest(packageid, paid);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Unticking fires the row's listener with false, which already empties
                        // mproductLists and notifies, so the next two lines repeat that work.
                        holder.mcheck.setChecked(false);
                        mproductLists = new ArrayList<>();
                        notifyDataSetChanged();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

        TextView textView;
        // The message view exists only after show(), so the lookup must follow it; setTextSize
        // with no unit takes 20 as sp.
        textView = alert.findViewById(android.R.id.message);
        textView.setTextSize(20);
    }

    private void sendBillRequest(Integer packageid, boolean paidornot) {
        // Credentials come from default shared preferences; missing keys are sent as empty strings
        // and operator id 0.
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        String mandroidId = mPreferences.getString("androidId", "");
        String mdeviceId = mPreferences.getString("deviceId", "");
        String mpassWord = mPreferences.getString("passWord", "");
        int moperator_id = mPreferences.getInt("operatorId", 0);

        // A new Retrofit service is built for each request, using the base URL from Constants.
        ApiClient mService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(mContext));
        Call<String> mCall = mService.sendBill(mandroidId, mdeviceId, mpassWord, moperator_id, String.valueOf(packageid), paidornot);
        // On Android, Retrofit delivers these callbacks on the main thread, so the dialogs and
        // notifyDataSetChanged they trigger run on the UI thread.
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for non-2xx replies, so those are only logged and
                // show no dialog, leaving the row ticked.
                if (response.body() != null) {
                    checkBillStatus(response.body());
                } else Log.i(TAG, "Response is Empty ");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion errors arrive here and show a red connection-failure
                // dialog; the row stays ticked.
                mInfo = Responseinfodialog.alertshow(mContext, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void checkBillStatus(String status) {
        // The reply is trimmed and lower-cased first, so " Success\n" counts as success; any other
        // text is shown as-is in a red dialog.
        if (status.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(mContext, "SUCCESS", Color.DKGRAY);
            mInfo.show();
            // Emptying the list removes the rows before the fragment reloads its data.
            mproductLists = new ArrayList<>();
            notifyDataSetChanged();
            mFragment.refresh();
        } else {
            mInfo = Responseinfodialog.alertshow(mContext, status, Color.RED);
            mInfo.show();
        }
    }

    @Override
    public int getItemCount() {
        // Counts whatever list the handlers last assigned, so a swap shows only after the notify
        // that follows it.
        return mproductLists.size();
    }

    public interface Selectedlist {
        void choosedvalue(boolean mchooseditem, List<BillCollectionResponse> mAddedlist);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.BillPar_Boxid)
        TextView mPackageName;
        @BindView(R.id.recharge_date)
        TextView mRechargedate;
        @BindView(R.id.child_check)
        CheckBox mcheck;
        @BindView(R.id.BillPar_CasType)
        TextView mCustomerAmount;
        @BindView(R.id.BillPar_ExpiryDate)
        TextView mexpiryDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
