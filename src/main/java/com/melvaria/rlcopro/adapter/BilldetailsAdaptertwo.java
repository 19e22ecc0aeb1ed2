/*
 * Shows one row per bill-collection customer with name, smartcard, mobile number and card total,
 * plus a nested list of that customer's products drawn by ChildBilldetailsAdapter. When bills are
 * not yet paid, each row's checkbox toggles the customer's selected flag, adds the customer to or
 * removes it from mselectedlist, and hands that list to the SmartCardAlaCarte listener.
 * sendBillRequest posts a bill for one card through Retrofit, using login values from the default
 * SharedPreferences. checkBillStatus turns the text reply into a dialog and asks the
 * CollectionFragment to refresh on success. filterList swaps in a new customer list.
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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.CollectionFragment;
import com.melvaria.rlcopro.helper.CommonUtils;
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

public class BilldetailsAdaptertwo extends RecyclerView.Adapter<BilldetailsAdaptertwo.MyViewHolder>{

    private static final String TAG = BilldetailsAdaptertwo.class.getSimpleName();
    private List<BillCollectionResponse> mResponseList;
    private Context mContext;
    private ProgressDialog progressDialog;
    private LinearLayoutManager LayoutManager;
    private ArrayList<BillCollectionResponse.product> mproductList;
    /**
     * Customers checked while this adapter lives, in the order they were checked; the listener
     * always gets this same list object, so it also sees later additions and removals.
     */
    List<BillCollectionResponse> mselectedlist = new ArrayList<>();
    /**
     * mselectchecked holds the last checkbox state from any row and is handed to every child
     * adapter built after it.
     */
    private boolean paid,mselectchecked;
    private String s;
    private AlertDialog mInfo;
    private String smartcard;
    private ChildBilldetailsAdapter.Selectedlist mchooser;
    private SmartCardAlaCarte mListener;
    private boolean mSelectAll = false;
    private Integer Newposition = 0;
    private ArrayList<String> mAdded = new ArrayList<>();
    private ChildBilldetailsAdapter mChildAdapter;
    /**
     * One pool is shared by every nested product list, so child row views that scroll out of one
     * customer can be reused in another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    private CollectionFragment mFragment;

    /**
     * Called after each checkbox change with the new state, the paid flag and the current selected
     * list.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean status, boolean paid, List<BillCollectionResponse> list);
    }

    /**
     * paid fixes, for the adapter's whole life, whether checkboxes are read-only; products is only
     * a starting value, since each bind replaces mproductList with the bound customer's products.
     */
    public BilldetailsAdaptertwo(Context mContext, List<BillCollectionResponse> mResponseList, ArrayList<BillCollectionResponse.product> products,boolean paid,CollectionFragment fragment, SmartCardAlaCarte smartCardAlaCarte) {
        this.mResponseList = mResponseList;
        this.mContext = mContext;
        this.mproductList = products;
        this.paid = paid;
        this.mFragment= fragment;
        this.mListener = smartCardAlaCarte;
    }

    @Override
    public BilldetailsAdaptertwo.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.billcollectadapter, parent, false);
        // A new progress dialog is made per created holder, so the request in
        // sendBillRequest shows and cancels whichever was created last.
        progressDialog = CommonUtils.getProgressDialog(mContext);
        return new BilldetailsAdaptertwo.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BilldetailsAdaptertwo.MyViewHolder holder, final int position) {

        final BillCollectionResponse customer = mResponseList.get(position);
        // mproductList must hold this customer's products before the child adapter is built below,
        // or the nested list would show another row's products.
        mproductList = mResponseList.get(position).getProducts();
        holder.mSubscriberName.setText(customer.getCustomername());
        String smartcard = customer.getSmartcard();
        holder.mSmartCard.setText(customer.getSmartcard());
        holder.mMobile.setText(customer.getMobileno());
        holder.mCustomerTotal.setText("CUSTOMER TOTAL    :    "+customer.getCardtotalamount());
        // A fresh LinearLayoutManager is made on each bind because one layout manager can be
        // attached to only one RecyclerView at a time.
        LayoutManager = new LinearLayoutManager(holder.mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(LayoutManager);

        // Paid bills show the stored selection but cannot be toggled, so no selection is reported
        // for them.
        if (paid){
            holder.mCheckbox.setOnCheckedChangeListener(null);
            holder.mCheckbox.setChecked(customer.isSelected());
            holder.mCheckbox.setEnabled(false);
        }else {
            // The old listener is removed before the checked state is restored; otherwise
            // setChecked on a recycled holder would fire the previous customer's listener and
            // change that customer's selection.
            holder.mCheckbox.setOnCheckedChangeListener(null);
            holder.mCheckbox.setChecked(customer.isSelected());

            holder.mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BilldetailsAdaptertwo.this.smartcard = customer.getSmartcard();
                    Log.i("ischeckedvalue",String.valueOf(isChecked));
                    if(isChecked) {
                        mselectchecked = isChecked;
                        Log.i("mselectchecked",String.valueOf(mselectchecked));

                        // The row is looked up by its current adapter position at click time, not
                        // by the position captured at bind.
                        mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                        // The same object is appended each time a box is checked, and the listener
                        // then receives the whole list, not just this customer.
                        mselectedlist.add(mResponseList.get(holder.getAdapterPosition()));
                        mproductList = new ArrayList<>();
                        mproductList = mResponseList.get(position).getProducts();
                        // The box is already checked here, and CompoundButton notifies only on a
                        // real change, so this call does not re-enter the listener.
                        holder.mCheckbox.setChecked(true);
                        mListener.checkSelection(isChecked,paid,mselectedlist);

                }else {
                        mselectchecked = isChecked;
                        Log.i("conditionfalsingselect",String.valueOf(mselectchecked));
                        Log.i("conditionfalse",String.valueOf(isChecked));
                        mproductList = new ArrayList<>();
                        holder.mCheckbox.setChecked(false);
                        Log.i("sssssssss",String.valueOf(isChecked));
                        mResponseList.get(holder.getAdapterPosition()).setSelected(isChecked);
                        // remove drops the first entry that BillCollectionResponse.equals matches
                        // to this customer; if none matches, the list is unchanged.
                        mselectedlist.remove(mResponseList.get(holder.getAdapterPosition()));
                        Log.i("fffffffffff",String.valueOf(isChecked));

                        mListener.checkSelection(isChecked, paid,mselectedlist);
                        Log.i("eeeeeee",String.valueOf(isChecked));

                }
                    Log.i("addedlist",String.valueOf(mAdded.size()));
                }
            });

        }

        // The child receives mselectchecked as it stands at bind time, which is the last toggle
        // from any row rather than this customer's own flag, together with this customer's
        // smartcard. Its choosedvalue callback is empty, so selections made inside the child are
        // not passed back here.
        mChildAdapter = new ChildBilldetailsAdapter(mContext,mselectchecked, mproductList, mResponseList, paid, smartcard,mFragment, new ChildBilldetailsAdapter.Selectedlist() {
            @Override
            public void choosedvalue(boolean status, List<BillCollectionResponse> productlist) {
            }
        });
        holder.mRecyclerView.setAdapter(mChildAdapter);
        mChildAdapter.notifyItemInserted(0);
        holder.mRecyclerView.setRecycledViewPool(recycledViewPool);

    }

    /**
     * Asks a fixed yes/no question about collecting the amount. Choosing No dismisses the dialog,
     * unchecks the given holder's checkbox (which runs that row's uncheck path when its listener
     * is attached) and resets mproductList.
     */
    private void showCollectConfirmDialog(String header, String message, final boolean isForceDeleteable, MyViewHolder mholder) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Do you want to collect the amount ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        dialog.dismiss();
                        mholder.mCheckbox.setChecked(false);
                        mproductList = new ArrayList<>();

                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The message view is looked up only after show, once the dialog has built its views;
        // setTextSize with a single argument is measured in sp.
        TextView messageView = dialog.findViewById(android.R.id.message);
        messageView.setTextSize(20);
    }

    private void sendBillRequest(String message, String cardNumber, boolean isForceDeleteable) {
        SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Missing preference keys fall back to an empty string or 0, and the request is still sent
        // with those values.
        String mAndroidId = mPreference.getString("androidId", "");
        String mDeviceId = mPreference.getString("deviceId", "");
        String mPassword = mPreference.getString("passWord", "");
        int mOperatorId = mPreference.getInt("operatorId", 0);

        Call<String> service = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(mContext)).sendBill(mAndroidId, mDeviceId, mPassword, mOperatorId, cardNumber, isForceDeleteable);
        // enqueue returns at once, and the dialog stays up until one of the two callbacks cancels
        // it.
        progressDialog.show();
        service.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit leaves body null for non-2xx replies, so such replies are only logged
                // and the user sees no dialog.
                if (response.body() != null) {
                    checkBillStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // Reached when the call could not complete or its reply could not be read.
                mInfo = Responseinfodialog.alertshow(mContext,"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    private void checkBillStatus(String mResponseString) {
        // The reply is trimmed and lowercased first, so a reply of ' SUCCESS ' with surrounding
        // spaces still counts as success; any other text is shown to the user as is, in blue.
        if (mResponseString.trim().toLowerCase().equals("success")){
            mInfo = Responseinfodialog.alertshow(mContext, "SUCCESS", Color.DKGRAY);
            mInfo.show();
            mproductList = new ArrayList<>();
            mFragment.refresh();
        }else{
            mInfo = Responseinfodialog.alertshow(mContext,mResponseString,Color.BLUE);
            mInfo.show();
        }
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    /**
     * The given list replaces the old one by reference, not by copy. mselectedlist is not cleared,
     * so customers checked before filtering stay selected.
     */
    public void filterList(ArrayList<BillCollectionResponse> filteredList) {
        mResponseList = filteredList;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view; the fields are
     * package-private so the binding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.BillPar_Address)
        TextView mSmartCard;
        @BindView(R.id.BillPar_Name)
        TextView mSubscriberName;
        @BindView(R.id.BillPar_Smartcard)
        TextView mMobile;
        @BindView(R.id.customeramounttotal)
        TextView mCustomerTotal;
        @BindView(R.id.ll_check)
        CheckBox mCheckbox;
        @BindView(R.id.RechargeBill_RecyclerView)
        RecyclerView mRecyclerView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
