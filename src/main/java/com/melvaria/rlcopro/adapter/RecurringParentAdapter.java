/*
 * Lists subscriber cards with name, smartcard, box id, CAS name, mobile, upper-cased address and a
 * rounded package total, plus a card-level recurring switch. Each row nests a
 * RecurringChildAdapter for that card's products. A switch change opens a confirm dialog; OK calls
 * sendRecurring, which reads credentials from shared preferences and enqueues a Retrofit call. On
 * a "success" reply, handleLcoResponse passes the row position to the fragment instead of changing
 * the card flag here. All nested lists share one RecycledViewPool, and filterList swaps the data
 * and redraws every row.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.RecurringFragment;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.RecurringListResponse;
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

@SuppressWarnings("ALL")
public class RecurringParentAdapter extends RecyclerView.Adapter<RecurringParentAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * This reference is replaced by filterList, so positions always index the list currently
     * shown.
     */
    private List<RecurringListResponse> mResponseList;
    /**
     * These three fields are recreated on every bind and hold only the last bound row's objects.
     */
    private RecurringChildAdapter mChildAdapter;
    private ArrayList<RecurringListResponse.product> mproductlist;
    private int mStoredPosition;
    private RecyclerView.LayoutManager LayoutManager;
    public RecurringChildAdapter.Recurring mListener;
    /**
     * Receives the row position after a successful card update. handleLcoResponse relies on it
     * being set by the constructor.
     */
    private RecurringFragment fragment = null;
    private String Title;
    private String mdifference;


    private boolean is_recurring;
    /**
     * Position of the row whose OK was pressed last. sendRecurring snapshots it and restores it
     * before handling the reply.
     */
    private int mChangedPosition=0;
    private Integer defautposition=0;
    private static final String TAG = RecurringParentAdapter.class.getSimpleName();
    private AlertDialog mInfo;
    /**
     * The card flag of the row bound last, passed on to the child adapter created in that same
     * bind.
     */
    private Boolean is_recur;
    /**
     * One pool for every nested product list, so product rows scrolled out of one card can be
     * reused in another.
     */
    private RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();


    public RecurringParentAdapter(Context mContext, List<RecurringListResponse> mResponseList,RecurringFragment fragment, String Title, String mdifference) {

        this.mContext = mContext;
        this.mResponseList = mResponseList;
        this.fragment = fragment;
        this.Title = Title;
        this.mdifference = mdifference;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_recurring_parent_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressWarnings("ALL")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final RecurringListResponse mParentresponse = mResponseList.get(position);

        holder.mSubscriberName.setText(mParentresponse.getCustomerName());

        holder.mSmartCard.setText(mParentresponse.getSmartcard());

        holder.mBoxid.setText(mParentresponse.getBoxid());

        holder.mCastype.setText(mParentresponse.getCasname());

        holder.mMobileno.setText(mParentresponse.getMobileno());

        // Expects a non-null address because toUpperCase is called on it directly.
        holder.mAddress.setText(mParentresponse.getAddress().toUpperCase());

        // The pattern keeps at most two decimals, and US symbols keep '.' as the separator so
        // Double.valueOf can parse the output. For example, 349.999 rounds to "350" and then shows
        // as "₹ 350.0".
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        Double inAmt = mParentresponse.getPackagetotal();
        String outAmt = df.format(inAmt);
        Double mPackage_amount = Double.valueOf(outAmt);

        holder.mPackageAmount.setText("   " + "₹ " + mPackage_amount);

        // Removes the recycled holder's old listener so the setChecked below does not open a
        // dialog.
        holder.mAllSwitch.setOnCheckedChangeListener(null);

        is_recur = mParentresponse.isCard_recuring();

        holder.mAllSwitch.setChecked(is_recur);

        holder.mAllSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

                // The dialog is picked from the card's stored flag, not from isChecked.
                final String recurringState = String.valueOf(mParentresponse.isCard_recuring());

                Log.i("checked", recurringState);

                final String mSmartcard = mParentresponse.getSmartcard();

                if (recurringState.equals("true")) {

                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setMessage("Do you want to switch off Recurring ?");
                    dialog.setCancelable(true);

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            is_recurring = false;

                            // Uses the position given at bind time, which sendRecurring then
                            // snapshots for the reply.
                            mChangedPosition = position;

                            // The value sent is always the opposite of the stored flag, whatever
                            // the tap did.
                            sendRecurring(mSmartcard, is_recurring);

                        }
                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });

                    // Keeps the switch on the stored flag. The model is not changed here even
                    // after success; the fragment is told instead.
                    holder.mAllSwitch.setChecked(true);

                    dialog.show();

                } else {

                    final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                    dialog.setMessage("Do you want to switch on Recurring ?");
                    dialog.setCancelable(true);

                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            is_recurring = true;

                            mChangedPosition = position;

                            Log.i("select onswitch Checked", String.valueOf(isChecked));

                            sendRecurring(mSmartcard, is_recurring);

                        }

                    });
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });

                    // Returns the switch to off until a success reply reaches the fragment.
                    holder.mAllSwitch.setChecked(false);

                    dialog.show();

                }
            }
        });

        // The card's own product list, given by reference to its child adapter.
        mproductlist = mParentresponse.getProducts();

        final String smartcard = mParentresponse.getSmartcard();

        // A RecyclerView cannot share one LayoutManager with another, so each bind creates a new
        // one.
        LayoutManager = new LinearLayoutManager(holder.mParentRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);

        holder.mParentRecyclerView.setLayoutManager(LayoutManager);

        // A new child adapter is built on every bind from this card's products, smartcard and
        // flag.
        mChildAdapter = new RecurringChildAdapter(mContext, mproductlist,is_recur, is_recurring, smartcard,new RecurringChildAdapter.Recurring() {
            @Override
            public void checkSelection(int mainAdapterPosition) {

            }


        });

        holder.mParentRecyclerView.setAdapter(mChildAdapter);

        // Attaching the shared pool lets product row holders move between the nested lists.
        holder.mParentRecyclerView.setRecycledViewPool(recycledViewPool);

    }

    /**
     * Sends the card-level flag for one smartcard. There is no operator id or package here, unlike
     * the product request.
     */
    private void sendRecurring(final String smartcard, final boolean isRecurring) {

        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        int operatorid = mSharedPreferences.getInt("operatorId", 0);
        String androidId = mSharedPreferences.getString("androidId", "");
        String deviceId = mSharedPreferences.getString("deviceId", "");
        String key = mSharedPreferences.getString("passWord", "");

        final ApiClient mApiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance()
                .getBASE_URL(mContext));
        Call<String> mCall = mApiService.sendRecurring(androidId, deviceId, key, smartcard,  isRecurring);
        // The snapshot is written back in onResponse, so handleLcoResponse reports the row this
        // request was for even if another OK ran meanwhile.
        final int changedPosition = mChangedPosition;
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, as Retrofit gives for non-2xx replies, is ignored without telling
                // the user.
                if (response.body() != null) {
                    String result = response.body();
                    mChangedPosition = changedPosition;
                    handleLcoResponse(result);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(mContext, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    private void handleLcoResponse(String result) {

        // Matching lowercases but does not trim, so "Success" matches but "success\n" does not,
        // unlike the product adapter's check.
        if (result.toLowerCase().equals("success")) {

            // The fragment gets the row position and decides how to refresh. This adapter keeps no
            // changed flag of its own.
            fragment.getMainAdapterPosition(mChangedPosition);

            Toast.makeText(mContext, "SUCCESS", Toast.LENGTH_SHORT).show();

        } else {
            // Any other reply text is shown as the message.
            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.RecurringPar_Switch)
        SwitchCompat mAllSwitch;
        @BindView(R.id.RecurringPar_Name)
        TextView mSubscriberName;
        @BindView(R.id.RecurringPar_Smartcard)
        TextView mSmartCard;
        @BindView(R.id.RecurringPar_PackageAmount)
        TextView mPackageAmount;
        @BindView(R.id.RecurringPar_Address)
        TextView mAddress;
        @BindView(R.id.RecurringPar_Boxid)
        TextView mBoxid;
        @BindView(R.id.RecurringPar_MobileNo)
        TextView mMobileno;
        @BindView(R.id.RecurringPar_CasType)
        TextView mCastype;
        @BindView(R.id.RecurringPar_RecyclerView)
        RecyclerView mParentRecyclerView;
        @BindView(R.id.Main_Linear_layout)
        LinearLayout mMainLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            // Fills the ten @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    // Replaces the shown list with a filtered one
    public void filterList(ArrayList<RecurringListResponse> filterlist) {
        // The passed list is used by reference, so later changes to it by the caller show on the
        // next redraw.
        mResponseList = filterlist;
        // A full refresh rebinds every visible row, which also builds a new product adapter for
        // each of them.
        notifyDataSetChanged();
    }

}
