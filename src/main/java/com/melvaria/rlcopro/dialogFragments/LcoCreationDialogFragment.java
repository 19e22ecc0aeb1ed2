/*
 * Lists the operator's sub-LCOs, lets the user search them, and opens the creation dialog, the
 * wallet recharge dialog or the sub-LCO details screen. onCreateView binds views, creates the
 * progress dialog, shows the recharge button only when the "sublcowallet" preference is true, and
 * starts loadSubLcoList. The Retrofit callback hands a received list to handleResponse, which
 * stores it in mResponseList and either shows the empty message or installs a SubLcoListAdapter.
 * Each search edit runs filter over mResponseList and pushes the matches into that adapter. Both
 * dialogs are shown with this fragment as target and request code SUB_LCO_CREATION_CODE.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubLcoDetailsActivity;
import com.melvaria.rlcopro.adapter.SubLcoListAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SubLcoListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LcoCreationDialogFragment extends Fragment{
    private static final String TAG = "LcoCreationDialogFragment";
    private static final int SUB_LCO_CREATION_CODE = 88;

    @BindView(R.id.rv_sub_lco)
    RecyclerView mRecyclerView;
    @BindView(R.id.pb_sub_lco_creation)
    ProgressBar mProgressIndicator;
    @BindView(R.id.et_search_sub_lco)
    EditText mSearch;
    @BindView(R.id.fab_add_sublco)
    FloatingActionButton mNewSublcoCreationBtn;
    @BindView(R.id.fab_add_sublcoreport)
    FloatingActionButton mSubLcoReportBtn;
    @BindView(R.id.sub_empty)
    TextView mempty;
    @BindView(R.id.header_lco_creation)
    TextView mheaderusercomplaint;
    @BindView(R.id.subofflinerech)
    Button offlinerecharge;




    private ProgressDialog progressDialog;

    /**
     * Null until a response with a body arrives; filter returns early while it is null.
     */
    private List<SubLcoListResponse> mResponseList;

    /**
     * Created only for a non-empty list, so it stays null when the loaded list is empty.
     */
    private SubLcoListAdapter mAdapter;
    private AlertDialog mInfo;

    public LcoCreationDialogFragment() {
        // Required empty public constructor
    }

    public static LcoCreationDialogFragment newInstance() {
        LcoCreationDialogFragment fragment = new LcoCreationDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lco_creation_dialog, container, false);
        ButterKnife.bind(this, view);
        // Must exist before loadSubLcoList runs, because that method shows it straight away.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        SharedPreferences mSharedpref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing preference counts as false, which hides the button.
        Boolean subLcoWallet = mSharedpref.getBoolean("sublcowallet", false);
        if (subLcoWallet) {
            offlinerecharge.setVisibility(View.VISIBLE);
        } else {
            offlinerecharge.setVisibility(View.GONE);
        }
        // Retrofit delivers the result later on the main thread, so handleResponse runs after this
        // method returns.
        loadSubLcoList();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNewSublcoCreationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires afterTextChanged, so filter("") runs; since every string
                // contains "", the adapter gets the whole loaded list back before the dialog
                // opens.
                mSearch.setText("");
                ShowDialog();
            }
        });
        offlinerecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with two empty arguments, set up the same way as the creation dialog in
                // ShowDialog.
                SublcoWalletRecharge offlinerecharge = SublcoWalletRecharge.newInstance("", "");
                offlinerecharge.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                offlinerecharge.setTargetFragment(LcoCreationDialogFragment.this, SUB_LCO_CREATION_CODE);
                offlinerecharge.show(getFragmentManager(), "New SubLco");
            }
        });
        // Only attaches the report button's click listener.
        mSubLcoReportAdapter();

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the programmatic clears in the click handlers.
                filter(s.toString());

            }
        });
    }

    private void mSubLcoReportAdapter() {
        mSubLcoReportBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mSearch.setText("");

                Intent i = new Intent(getContext(), SubLcoDetailsActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Keeps each item whose name, mobile number, retailer id or address contains the text,
     * ignoring case. The else-if chain adds a matching item once even if several fields match;
     * e.g. "98" keeps an item whose mobile number starts with 98 even if its name does not match.
     * The adapter is handed the partial list after every item, so its last call carries the full
     * result. An empty mResponseList skips the loop, which matters because mAdapter is null in
     * that case. A null field reached by the chain throws.
     */
    private void filter(String text) {
        // the list is not loaded yet, e.g. after a failed request
        if (mResponseList == null) {
            return;
        }
        ArrayList<SubLcoListResponse> filteredlist = new ArrayList<>();
        for (SubLcoListResponse item : mResponseList) {
            if (item.getSublconame().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            } else if (item.getSublcomobileno().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            } else if (item.getRetailerId().toString().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            } else if (item.getSublcoaddress().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
            //calling a method of the adapter class and passing the filtered list
            mAdapter.filterList(filteredlist);
        }
    }

    public void loadSubLcoList() {

        // Credentials and operator id come from default preferences; missing ones fall back to 0
        // or "" and are sent as they are.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = pref.getInt("operatorId", 0);
        String androidId = pref.getString("androidId", "");
        String deviceId = pref.getString("deviceId", "");
        String passWord = pref.getString("passWord", "");
        // A service is built for each load, against the base URL Constants gives for this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SubLcoListResponse>> call = apiClient.getAllSubLcoList(androidId, deviceId, passWord, operatorId);
        // Shown before the call is queued; both callbacks cancel it.
        progressDialog.show();
        call.enqueue(new Callback<List<SubLcoListResponse>>() {
            @Override
            public void onResponse(Call<List<SubLcoListResponse>> call, Response<List<SubLcoListResponse>> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                // Retrofit leaves the body null for non-success codes, so those are only logged
                // and the current list and adapter stay as they were.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<SubLcoListResponse>> call, Throwable t) {
                progressDialog.cancel();
                // The dialog is kept in mInfo; network errors and errors while reading the
                // response both land here.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * The null check repeats the caller's. An empty list disables search and shows the empty
     * message instead of the RecyclerView.
     */
    private void handleResponse(List<SubLcoListResponse> SubLcoListResponse) {
        if (SubLcoListResponse != null) {
            this.mResponseList = SubLcoListResponse;
            if (mResponseList.isEmpty()) {
                mSearch.setEnabled(false);
                mRecyclerView.setVisibility(View.GONE);
                mempty.setVisibility(View.VISIBLE);
            } else {
                mSearch.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                mempty.setVisibility(View.GONE);
                // Each non-empty result replaces the layout manager and adapter, so a reload
                // starts from an unfiltered list.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mAdapter = new SubLcoListAdapter(mResponseList, getContext(), getActivity());
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }


    /**
     * The new sub-LCO dialog gets empty arguments and this fragment as target, like the wallet
     * recharge dialog.
     */
    private void ShowDialog() {
        NewSubLcoCreationDialog fragment = NewSubLcoCreationDialog.newInstance("", "");
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        fragment.setTargetFragment(LcoCreationDialogFragment.this, SUB_LCO_CREATION_CODE);
        fragment.show(getFragmentManager(), "New SubLco");
    }
}
