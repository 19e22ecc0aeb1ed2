/*
 * Confirms the deletion of one bulk entry. It shows the smart card number and expiry date from its
 * arguments, and the confirm button sends a delete request with the stored credentials, the smart
 * card and the id. The server's text reply chooses the alert: "deleted success", ignoring case and
 * surrounding spaces, shows a success message, and any other reply is shown as-is in red. In both
 * cases the dialog closes and the host activity, which must be a BulkRechargeStatusActivity, is
 * told to refresh.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.BulkRechargeStatusActivity;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bulkdelete extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String SMART = "smart";
    private static final String EXP_DATE = "expirydate";
    private static String TAG = Bulkdelete.class.getSimpleName();
    private static final String ID = "id";
    @BindView(R.id.btn_update_pindel)
    Button mUpdate;
    @BindView(R.id.btn_pin_canceldel)
    Button mCancel;
    @BindView(R.id.et_old_pindel)
    TextView mSmartcard;
    @BindView(R.id.et_new_pindel)
    TextView mExpiryDate;
    @BindView(R.id.pin_change_progress_bar)
    ProgressBar mProgressBar;
    private String smartcard;
    private String expirydate;
    private Integer id;
    private AlertDialog mInfo;

    private ProgressDialog progressDialog;

    /**
     * The values travel in the arguments bundle so the system can recreate the fragment with them;
     * id must not be null, because putInt unboxes it.
     */
    public static Bulkdelete newInstance(String smartcardNumber, String expiryDate, Integer id) {
        Bulkdelete fragment = new Bulkdelete();
        Bundle args = new Bundle();
        args.putString(SMART, smartcardNumber);
        args.putString(EXP_DATE, expiryDate);
        args.putInt(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fields stay null, the text views show nothing, and the request is
        // sent with a null smart card and id.
        if (getArguments() != null) {
            smartcard = getArguments().getString(SMART);
            expirydate = getArguments().getString(EXP_DATE);
            id = getArguments().getInt(ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulkdelete, container, false);
        ButterKnife.bind(this, view);
        // One progress dialog is created per view and reused for each request.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSmartcard.setText(smartcard);
        mExpiryDate.setText(expirydate);
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBulkDelete();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });


    }

    /**
     * Credentials default to empty strings and the operator id to 0 when they are not stored. The
     * progress dialog is shown before enqueue and cancelled first thing in both callbacks.
     */
    private void sendBulkDelete() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);


        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = client.delbulk(androidId, deviceid, password, operatorId, smartcard, id);
        progressDialog.show();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                // A detached fragment has no context, so returning here avoids building alerts or
                // touching the dialog after the fragment is gone.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                // With a null body the dialog stays open and only a log line is written.
                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Example: " Deleted Success " is trimmed and lower-cased to the success text, while "Record
     * not found" is shown word for word in red.
     */
    private void checkUpdationStatus(String response) {
        Log.i(TAG, "checkUpdationStatus: " + response);

        if (response.trim().toLowerCase().equals("deleted success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            // The dialog is dismissed before refresh is called on the host; the cast throws if the
            // host is any other activity type.
            getDialog().dismiss();
            BulkRechargeStatusActivity bulk = (BulkRechargeStatusActivity) getActivity();
            bulk.refresh();

        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();
            getDialog().dismiss();
            BulkRechargeStatusActivity bulk = (BulkRechargeStatusActivity) getActivity();
            bulk.refresh();
        }
    }

}
