/*
 * Shows the packages on one smartcard that can be cancelled and, after a server check, opens a
 * confirmation dialog for the cancellation. newInstance stores the smartcard number and subscriber
 * name as arguments, and onCreate reads them back. onCreateView binds the views, creates the
 * progress dialog and starts loading the package list; the response fills a RecyclerView adapter
 * and decides whether the Update button is shown. The search box re-filters that list on every
 * edit, and Update asks the server whether a CANCEL is allowed before showCancel opens
 * CancelSubscriptionConfirmationDialog with this dialog as its target.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.CancelSubscriptionAdapter;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.NetworkTask;
import com.melvaria.rlcopro.network.Post;
import com.melvaria.rlcopro.network.ServiceGenerator;
import com.melvaria.rlcopro.network.ServiceThread;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelSubscriptionDialog extends DialogFragment {

    private static final String       SMARTCARD         = "smartcard";
    private static final String       SUBSCRIBERNAME    = "subscribername";

    private static String TAG = CancelSubscriptionDialog.class.getSimpleName();
    private Dialog CompleteInfoDialog;
    /**
     * Request code passed with setTargetFragment in showCancel, so the confirmation dialog's
     * target carries 978.
     */
    private static final int CODE_CANCEL            = 978;

    @BindView(R.id.Tv_cancel_update)
    Button mUpdate;
    @BindView(R.id.Tv_cancel_Cancel)
    Button mCancel;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;
    @BindView(R.id.rv_cancel_recyclerview)
    RecyclerView mRecyclerView;

    Button mCancelBtn;

    double totalServiceAmount = 0.0;
    private Double newbal = 0.0;
    private SmartCardDetails mTargetFragment;
    private TableLayout mTablelayout;
    private TableRow mTableRow;
    private boolean mSelectAll;
    List<String> mAddedProductId = new ArrayList<>();
    List<String> mAddedamount = new ArrayList<>();
    private AlertDialog mInfo;
    @BindView(R.id.Et_cancel_search)
    EditText mSublcoSearch;

    @BindView(R.id.pb_History)
    ProgressBar mProgressBar;
    @BindView(R.id.Tv_cancel_subscribername)
    TextView mnameTv;
    @BindView(R.id.Tv_cancel_smartcard)
    TextView msmartcardTv;
    private CancelSubscriptionAdapter mAdapter;
    private Dialog dialog;
    private String mSmartcardNumber;
    private String mSubscriberName;
    /**
     * Full list from the last server response; filter reads it but never changes it and hands the
     * adapter a new list instead.
     */
    private List<Getallpackagelistbysmartcard> mActivepackageList;

    private ProgressDialog progressDialog;
    Integer mcount;
    /**
     * Upper limit on remaining days, read from the "is_cancel_count" preference in
     * loadSubscriberPackageInfo before the request is sent, so it is set by the time
     * handleResponse compares against it.
     */
    int canceldaycount;
    private NetworkTask networkTask;
    private ServiceThread serviceThread;
    private Integer mPlanid =0;
    private List<String> mProductTypeList= new ArrayList<>();
    private List<Post> mPostResponseList;
    private List<Post>  mAddedProductList= new ArrayList<>();
    TextView responseTv, packagenameTv, totalTv, successTv;


    /**
     * Passing the values through the arguments Bundle instead of fields lets the platform restore
     * them if the fragment is recreated.
     */
    public static CancelSubscriptionDialog newInstance(String smartcard, String subscribername) {
        CancelSubscriptionDialog fragment = new CancelSubscriptionDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcard);
        args.putString(SUBSCRIBERNAME, subscribername);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTargetFragment stays null unless the caller set a SmartCardDetails as target;
        // RefershSmartcardDetails depends on it being set.
        Fragment mTarget = getTargetFragment();
        if (mTarget instanceof SmartCardDetails) {
            mTargetFragment = ( SmartCardDetails)mTarget;
        }
        if (getArguments() != null) {
            mSubscriberName = getArguments().getString(SUBSCRIBERNAME);
            mSmartcardNumber = getArguments().getString(SMARTCARD);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        final View view = localInflater.inflate(R.layout.fragment_cancel_subscription_dialog,container, false);
        // A transparent window background leaves only the inflated layout's own background visible
        // around the dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this,view);

        // The progress dialog has to exist before loadSubscriberPackageInfo runs, because that
        // method shows it right away.
        progressDialog = CommonUtils.getProgressDialog(getContext());

        // Loading starts here, after bind, because the response handler writes to the bound views.
        loadSubscriberPackageInfo();
        mnameTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_name) + "  :  " + mSubscriberName);
        msmartcardTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + "  : " + mSmartcardNumber);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadconfirmation();
            }
        });
        mSublcoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the list is re-filtered on each typed or deleted
                // character.
                filter(s);
            }
        });


    }

    private void loadconfirmation() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Missing preference keys fall back to 0 or an empty string, and the request is still sent
        // with those values.
        final int operatorid = sharedPreferences.getInt("operatorId", 0);
        final String androidId = sharedPreferences.getString("androidId", "");
        final String deviceid = sharedPreferences.getString("deviceId", "");
        final String password = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The "CANCEL" argument marks this check as being for a cancellation; the reply is a plain
        // string handled by checksuccess.
        Call<String> call = client.checktrue(mSmartcardNumber, androidId, deviceid, password, operatorid,"CANCEL");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A response with a null body, including an error response, leaves the screen
                // unchanged and shows no message.
                if (response.body() !=null) {
                    checksuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Cancelling the progress dialog here covers any earlier show; loadconfirmation
                // itself never shows it.
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });


    }

    private void checksuccess(String body) {

        // The comparison ignores surrounding whitespace and case, so " Success\n" also opens the
        // confirmation. Any other text is shown as the error, and this dialog closes.
        if (body.trim().toLowerCase().equals("success")) {
            showCancel();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), body, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }

    private void filter(Editable s) {
        // Search text typed before the package list has loaded is ignored.
        if (mActivepackageList == null || mAdapter == null) {
            return;
        }

        ArrayList<Getallpackagelistbysmartcard> filteredlist = new ArrayList<Getallpackagelistbysmartcard>();
        for (Getallpackagelistbysmartcard item : mActivepackageList) {
            // Matches are case-insensitive substrings of the product name or, failing that, the
            // product type name. The else-if adds an item at most once even when both fields
            // match; for example, "hd" matching both fields still yields one entry.
            if (item.getProductname().toLowerCase().contains(s.toString().toLowerCase())) {
                filteredlist.add(item);
            }else if (item.getProducttypename().toLowerCase().contains(s.toString().toLowerCase())) {
                filteredlist.add(item);
            }
        }
        // The adapter receives a new list, so clearing the search box filters again against the
        // unchanged full list.
        mAdapter.filterList(filteredlist);
    }

    public void loadSubscriberPackageInfo() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final int operatorid = sharedPreferences.getInt("operatorId", 0);
         canceldaycount = sharedPreferences.getInt("is_cancel_count",0);
        Log.i("canceldaycount",String.valueOf(canceldaycount));
        final String androidId = sharedPreferences.getString("androidId", "");
        final String deviceid = sharedPreferences.getString("deviceId", "");
        final String password = sharedPreferences.getString("passWord", "");


        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<Getallpackagelistbysmartcard>> call = client.getRemovePackageList(androidId, deviceid, password,operatorid, mSmartcardNumber);
        // Shown before enqueue; both callbacks cancel it, whatever the outcome.
        progressDialog.show();
        call.enqueue(new Callback<List<Getallpackagelistbysmartcard>>() {
            @Override
            public void onResponse(Call<List<Getallpackagelistbysmartcard>> call, Response<List<Getallpackagelistbysmartcard>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<Getallpackagelistbysmartcard>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handleResponse(List<Getallpackagelistbysmartcard> body) {
        mActivepackageList = new ArrayList<>();
        mActivepackageList = body;
        // An empty list hides the RecyclerView and disables the search box, so filter never runs
        // against an empty result.
        if (mActivepackageList.isEmpty()) {

            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mSublcoSearch.setEnabled(false);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSublcoSearch.setEnabled(true);
            mnameTv.setVisibility(View.VISIBLE);

            // Only the first package's remaining days are checked. With is_cancel_count 3, a first
            // package with 5 days shows the alert and hides Update, while 3 or fewer shows Update.
            // With the preference missing, the limit is 0, so any positive count hides Update.
            mcount = Integer.valueOf(mActivepackageList.get(0).getmRemainingDays());
            Log.i("mcount",String.valueOf(mcount));

            // Cancellation is only offered when the remaining days are within the allowed count
            if (mcount > canceldaycount) {
                mInfo = Responseinfodialog.alertshow(getContext(), "Contact your Mso", Color.RED);
                mInfo.show();
                mUpdate.setVisibility(View.GONE);
            }else {
                mUpdate.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            // A new adapter is built on each response, so a reload replaces the previous filtered
            // view entirely.
            mAdapter = new CancelSubscriptionAdapter(getContext(),mActivepackageList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            // Both lists are emptied only when a non-empty package list arrives; an empty response
            // leaves them as they were.
            mAddedamount.clear();
            mAddedProductId.clear();
        }
    }

    private void showCancel() {
        // Reuses the same smartcard number and subscriber name that this dialog received in its
        // arguments.
        CancelSubscriptionConfirmationDialog  dialog = CancelSubscriptionConfirmationDialog.newInstance(mSmartcardNumber, mSubscriberName);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // Setting this dialog as target with CODE_CANCEL lets the confirmation dialog reach this
        // instance through getTargetFragment().
        dialog.setTargetFragment(this, CODE_CANCEL);
        dialog.show(getFragmentManager(), "fragment_suspend_update");
    }

    public void RefershSmartcardDetails() {
        // Delegates to the SmartCardDetails target found in onCreate; it needs that target to have
        // been set.
        mTargetFragment.loadSmartCardDetail();
    }

}
