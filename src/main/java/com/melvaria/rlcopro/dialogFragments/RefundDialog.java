/*
 * Shows a dialog for refunding an amount to one retailer. newInstance packs the retailer name, id,
 * transaction date, amount and log id into arguments, onCreate copies them into fields, and
 * onViewCreated fills the name and amount views and attaches listeners. Two text watchers keep
 * mEntersubamount and mEnterRemark in step with the inputs and hide the update button whenever the
 * field just edited is empty. Pressing the button sends those values with stored credentials
 * through Retrofit. "Success" in any letter case dismisses the dialog and reloads the host
 * OfflineRechargeHistoryDialog's list, while any other reply is only shown.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.OfflineRechargeHistoryDialog;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundDialog extends DialogFragment {

    @BindView(R.id.sub_retailerna)
    TextView sub_retailername;

    @BindView(R.id.retail_update)
    Button mPayamount;

    @BindView(R.id.rets_cancel)
    Button mrefcancel;

    private AlertDialog mInfo;

    @BindView(R.id.ref_remarks)
    EditText mRemarkfield;
    @BindView(R.id.refund_retamt)
    EditText mamount;

    /**
     * These keys are shared by newInstance and onCreate. The id is written and read with the
     * literal "R_ID", which equals RID.
     */
    private static final String RNAME = "r_name";
    private static final String RLOG_ID = "r_logid";
    private static final String RID = "R_ID";
    private static final String RTD = "r_transactiondate";
    private static final String RAMT = "r_amount";

    private String mRetailername;
    private Integer mRetailerId;
    private String mTransactiondate;
    /**
     * Holds the original amount; onViewCreated shows it in the editable amount field.
     */
    private Double mretamount;
    /**
     * This is the amount actually sent. It starts as the argument amount as text and then follows
     * every edit.
     */
    private String mEntersubamount;
    private Integer mLogid;
    private String mEnterRemark;


    public RefundDialog() {
        // Required empty public constructor
    }

    /**
     * id and logid are unboxed by putInt, so they must not be null. The amount is stored as a
     * double.
     */
    public static RefundDialog newInstance(Integer id, String name, String td, Double amount, Integer logid) {

        RefundDialog fragment = new RefundDialog();
        Bundle args = new Bundle();
        args.putString(RNAME, name);
        args.putInt("R_ID", id);
        args.putInt(RLOG_ID, logid);
        args.putString(RTD, td);
        args.putDouble(RAMT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all five fields stay null.
        if (getArguments() != null) {

            mRetailername = getArguments().getString(RNAME);
            mRetailerId = getArguments().getInt("R_ID");
            mTransactiondate = getArguments().getString(RTD);
            mretamount = getArguments().getDouble(RAMT);
            mLogid = getArguments().getInt(RLOG_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating through a ContextThemeWrapper applies R.style.mainActivity to this layout,
        // whatever theme the dialog has.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        // Inflate the layout for this fragment
        View view = localInflater.inflate(R.layout.fragment_refund_dialog, container, false);
        ButterKnife.bind(this, view);
        // Outside touches no longer close the dialog, but the back button still can, unlike the
        // non-cancelable RechargeDialog.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //set the data
        sub_retailername.setText(mRetailername);
        // A Double is turned into text like "250.0", and that exact string is sent if the user
        // leaves the field unchanged.
        mEntersubamount = String.valueOf(mretamount);
        mamount.setText(mEntersubamount);
        //set the text watcher
        mamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only this field is checked, so the button's visibility follows whichever field
                // was edited last.
                if (mamount.getText().toString().isEmpty()) {
                    mEntersubamount = mamount.getText().toString();
                    mPayamount.setVisibility(View.GONE);
                    mamount.setError("Enter Amount");
                } else {
                    mEntersubamount = mamount.getText().toString();
                    mPayamount.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //set the text watcher
        mRemarkfield.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Like the amount watcher, this one looks only at its own field when showing or
                // hiding the update button.
                if (mRemarkfield.getText().toString().isEmpty()) {
                    mEnterRemark = mRemarkfield.getText().toString();
                    mPayamount.setVisibility(View.GONE);
                    mRemarkfield.setError("Enter Remark");
                } else {
                    mEnterRemark = mRemarkfield.getText().toString();
                    mPayamount.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mrefcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();

            }
        });

        mPayamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadrefundresponse();

            }
        });

    }

    /**
     * The amount goes to the server as the raw field text, without being parsed. The credential
     * defaults are empty strings and 0.
     */
    private void loadrefundresponse() {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");
        int operatorid = prefs.getInt("operatorId", 0);

        ApiClient A_Api = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<String> refundcall = A_Api.getrefundstatus(androidId, deviceId, passWord, operatorid,
                mRetailerId, mEnterRemark, mEntersubamount, mLogid);
        refundcall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If the fragment has been detached by the time the reply arrives, the callback
                // returns without showing anything.
                if (getContext() == null) {
                    return;
                }

                if (response.body() != null) {

                    checkUpdationStatus(response.body());

                } else {

                    // An empty or non-2xx reply is only logged; the user sees no message and the
                    // dialog stays open.
                    Log.i("dg", "Response is Empty ");
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }

                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();


            }
        });


    }

    private void checkUpdationStatus(String body) {

        // The comparison ignores case but does not trim, so " Success" falls through to the else
        // branch.
        if (body.equalsIgnoreCase("Success")) {

            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.DKGRAY);
            mInfo.show();
            // The host activity is then cast to OfflineRechargeHistoryDialog and its list
            // reloaded for the dates on screen, so the dialog must be hosted there.
            getDialog().dismiss();
            OfflineRechargeHistoryDialog history = (OfflineRechargeHistoryDialog) getActivity();
            history.loadHistoryList(((EditText) history.findViewById(R.id.start_date_sub)).getText().toString(),
                    ((EditText) history.findViewById(R.id.end_date_sub)).getText().toString());
        } else {
            // Other replies use the same dark gray as success, and the dialog stays open so the
            // user can edit and resend.
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.DKGRAY);
            mInfo.show();

        }

    }


}
