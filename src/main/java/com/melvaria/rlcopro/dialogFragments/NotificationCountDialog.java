/*
 * Shows a dialog listing sub-LCO recharge notifications fetched from the server. onCreateView
 * inflates the layout, binds the views, creates the progress dialog and then starts the request in
 * loadnotification. That method reads stored credentials from the default SharedPreferences and
 * queues an asynchronous Retrofit call, keeping the progress dialog up until a callback arrives. A
 * non-null response goes to handleNotificationResponses, which fills the header and the
 * RecyclerView from the first element of the returned list. onViewCreated wires the cancel button
 * to dismiss the dialog.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.NotificationForSubLcoAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.SubLcoRechargeCountForNotification;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link NotificationCountDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationCountDialog extends DialogFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG =NotificationCountDialog.class.getSimpleName();
    /**
     * Created in onCreateView before loadnotification runs. It is shown when the request starts
     * and cancelled in both callbacks.
     */
    private ProgressDialog mProgressdialog;
    /**
     * Holds the last non-empty list passed to handleNotificationResponses.
     */
    private List<SubLcoRechargeCountForNotification> mNotificationListCount;
    private NotificationForSubLcoAdapter mAdapter;
    /**
     * Items of the first response element, given to the adapter.
     */
    private ArrayList<SubLcoRechargeCountForNotification.list> mSublcoNotificationdetails;
    /**
     * The bound fields are package-visible because the binding class assigns them directly. They
     * are set by ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.btn_Notification_Cancel)
    Button mCancel;
    @BindView(R.id.rv_RechargeNotification) RecyclerView mRechargeNotificationRecyclerView;
    @BindView(R.id.Pb_Notification) ProgressBar mProgressbar;
    @BindView(R.id.Tv_notification_header) TextView mHeader;
    @BindView(R.id.Tv_EmptyTextView) TextView mEmptyTextView;


    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public NotificationCountDialog() {

    }

    /**
     *
     * @return A new instance of fragment NotificationCountDialog.
     */
    public static NotificationCountDialog newInstance() {
        NotificationCountDialog fragment = new NotificationCountDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_notification_count_dialog, container, false);
        // A transparent window background lets the inflated layout draw its own shape instead of
        // sitting on the default dialog panel.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this,view);
        // Must come before loadnotification, which calls show on this dialog straight away.
        mProgressdialog = CommonUtils.getProgressDialog(getContext());
        loadnotification();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //for cancel
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
    }

    //loadNotificationDetails
    public void loadnotification()
    {
        // Missing keys fall back to 0 for operatorId and to "" for the three strings, and the
        // request is still sent with those values.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = defaultSharedPreferences.getInt("operatorId", 0);
        String androidId = defaultSharedPreferences.getString("androidId", "");
        String deviceId = defaultSharedPreferences.getString("deviceId", "");
        String passWord= defaultSharedPreferences.getString("passWord","");
        // Builds the API service for the base URL from Constants. It passes the stored values plus
        // two empty strings as the last arguments.
        Call<List<SubLcoRechargeCountForNotification>> call= ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()))
                .getnotificationcount(androidId, deviceId, passWord, operatorId, "", "");
        // Shown before enqueue so it covers the whole request, since enqueue returns at once and
        // the result arrives later through the callback.
        mProgressdialog.show();
        call.enqueue(new Callback<List<SubLcoRechargeCountForNotification>>() {
            @Override
            public void onResponse(Call<List<SubLcoRechargeCountForNotification>> call, Response<List<SubLcoRechargeCountForNotification>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The progress dialog is cancelled whatever the status. Retrofit gives a null body
                // for non-2xx responses, so those only reach the log line below.
                mProgressdialog.cancel();
                if (response.body() != null) {
                    handleNotificationResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SubLcoRechargeCountForNotification>> call, Throwable t) {
                // Called on network or conversion errors. The view keeps its inflated state and
                // the user gets only the toast.
                mProgressdialog.cancel();
                Toast.makeText(getContext(), "CONNECTION FAILURE", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    private void handleNotificationResponses(List<SubLcoRechargeCountForNotification> mNotificationListCount) {

        // A null or empty list returns here, so the views stay as inflated and the stored list
        // keeps its previous value.
        if (mNotificationListCount == null || mNotificationListCount.size() == 0)
            return;
        this.mNotificationListCount = mNotificationListCount;
        if (mNotificationListCount.isEmpty()) {
            mRechargeNotificationRecyclerView.setVisibility(View.GONE);
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mRechargeNotificationRecyclerView.setVisibility(View.VISIBLE);
            mEmptyTextView.setVisibility(View.GONE);

            // Only the first element's total is shown. For example, a total of 5 gives the header
            // "Notification(5)".
            mHeader.setText("Notification("+mNotificationListCount.get(0).getTotalCount()+")");
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(getContext());
            mRechargeNotificationRecyclerView.setLayoutManager(layoutManager);
            // Only the first element's list is displayed, and any further response elements are
            // ignored.
            mSublcoNotificationdetails = mNotificationListCount.get(0).getAllList();
            // The fragment itself is passed to the adapter as the third argument.
            mAdapter = new NotificationForSubLcoAdapter(getContext(), mSublcoNotificationdetails, this);

            mRechargeNotificationRecyclerView.setAdapter(mAdapter);
            // Lets RecyclerView skip re-measuring itself when item contents change.
            mRechargeNotificationRecyclerView.setHasFixedSize(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
