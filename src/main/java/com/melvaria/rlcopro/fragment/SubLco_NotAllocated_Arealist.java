/*
 * Shows a searchable, selectable list of areas fetched from the server for one sub-LCO retailer,
 * and sends the selected area ids back so they are allocated to that retailer. The retailer id
 * comes in through the newInstance arguments. onCreateView binds the views and starts
 * loadAreaDetails, whose response fills mListResponse and the AreaSettingsAdapter. Typing in the
 * search box narrows the adapter through filter. The Add button gathers the selected ids through
 * setAreaIds into the shared smartcarddetails singleton, reads them back as a string, asks for
 * confirmation and calls sendAllocatedAreas. A success reply reloads the list and notifies the
 * listener; the listener and the enclosing Dialog are set from outside through setListener and
 * setDialog.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.AreaSettingsAdapter;
import com.melvaria.rlcopro.adapter.SubLcoAddedAreaAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.smartcarddetails;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.SublcoAssignedAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubLco_NotAllocated_Arealist extends Fragment
{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG =SubLco_NotAllocated_Arealist.class.getSimpleName() ;
    /**
     * Bundle key used by both newInstance and onCreate for the retailer id.
     */
    private static final String SUBLCORETAILERID1="sublcoretaileids";
    /**
     * Told to refresh after a successful allocation; it is set only through setListener.
     */
    private ChannelAddedCallback1 Listener;
    /**
     * Enclosing dialog that the Cancel button dismisses; it is supplied through setDialog.
     */
    public Dialog dialog;
    /**
     * Retailer id read from the arguments, and sent with both requests; it stays null if the
     * fragment was created without arguments.
     */
    private Integer Retailerdid;
    private String mParam1;
    private String mParam2;

    @BindView(R.id.Pb_SubLcoProgressbar)
    ProgressBar mProgressIndicator;
    @BindView(R.id.rv_SubLco_NotallocatedArea)
    RecyclerView mNotAllocatedRecyclerview;
    @BindView(R.id.et_Notallocated_Arealist)
    EditText mSearch;
    @BindView(R.id.Btn_Sublco_Addarea)
    Button mAddarea;
    @BindView(R.id.Btn_Cancel_sublco)
    Button mCancel;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmptyTv;
    /**
     * Full unfiltered server list. filter and setAreaIds both read it, and its items carry the
     * selection state.
     */
    private List<AreaSettingsResponse> mListResponse;
    private AlertDialog mInfo;
    private SubLcoAddedAreaAdapter mAdapter1;
    private AreaSettingsAdapter mAdapter;
    private List<SublcoAssignedAreaResponse>mAllocatedList;

    public SubLco_NotAllocated_Arealist() {
    }

    /**
     * putInt unboxes the Integer, so a null retailer id throws here.
     */
    public static SubLco_NotAllocated_Arealist newInstance(Integer RetailerId) {
        SubLco_NotAllocated_Arealist fragment = new SubLco_NotAllocated_Arealist();
        Bundle args = new Bundle();
        args.putInt(SUBLCORETAILERID1, RetailerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Retailerdid = getArguments().getInt(SUBLCORETAILERID1);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.fragment_sub_lco__not_allocated__arealist, container, false);
        // Views must be bound before loadAreaDetails runs, because the request shows
        // mProgressIndicator at once.
        ButterKnife.bind(this, view);
        loadAreaDetails();
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });


        mAddarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Order matters here: setAreaIds first stores the current selection in the
                // singleton, and only then is its string form read back below.
                setAreaIds();

                final String areaid=smartcarddetails.getInstance().getareaidToString();

                // A null id string skips the confirmation and shows a toast instead.
                if (areaid!= null)
                {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setMessage("Do you want to Add This Area ?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Runs only when the user confirms with Yes. It sends the areaid
                            // captured before the dialog opened, so selection changes made while
                            // the dialog is up are not sent.
                            sendAllocatedAreas(areaid);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                     AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                }
                else
                    Toast.makeText(getContext(), "PLEASE SELECT AREA", Toast.LENGTH_LONG).show();
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
            }
            @Override
            public void afterTextChanged(Editable editable)
            {
                // Filters after each edit, using the whole current text of the field.
                filter(editable.toString());
            }
        });


    }

    /**
     * Matches case-insensitively on a substring of the area name, then falls back to the string
     * form of the pin code. For example, typing 56 keeps an area whose pin is 560001 even if its
     * name has no 56. An empty query matches every item, because contains of an empty string is
     * always true. It returns quietly until the first response has built both the list and the
     * adapter.
     */
    private void filter(String text) {
        if (mListResponse == null || mAdapter == null) {
            return;
        }
        //create a new list to filter
        ArrayList<AreaSettingsResponse> filteredList = new ArrayList<>();
        //loop through the area list
        for (AreaSettingsResponse item: mListResponse)
        {
            //if the area name or pin code contains the searched text, add it to the filtered list
            if (item.getAreaName().toLowerCase().contains(text.toLowerCase()))
            {
                filteredList.add(item);

            }
            else if (item.getPinCode().toString().toLowerCase().contains(text.toLowerCase()))
            {
                filteredList.add(item);

            }
            mAdapter.filterList(filteredList);
        }

    }
    /**
     * Credentials and operator id come from default SharedPreferences, falling back to 0 and empty
     * strings when they are absent, and the request also carries the retailer id. The progress bar
     * stays visible until either callback hides it. A null body is only logged, which leaves the
     * previous list on screen.
     */
    public void loadAreaDetails(){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<AreaSettingsResponse>> call = client.getsublcoArealist(androidId, deviceId,  passWord, operatorId, Retailerdid);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {

                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());
                }else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t)
            {
                mProgressIndicator.setVisibility(View.GONE);
                // A connection failure shows a red dialog, and nothing is retried.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces mListResponse with the server list. An empty list disables search and swaps the
     * recycler for the empty-state text. Otherwise a fresh layout manager and adapter are built on
     * every call, so any earlier filtering and selections are dropped.
     */
    private void handleResponse(List<AreaSettingsResponse> body) {

        if (body != null) {
            mListResponse = body;
            if (mListResponse.isEmpty()){
                mSearch.setEnabled(false);
                mNotAllocatedRecyclerview.setVisibility(View.GONE);
                mEmptyTv.setVisibility(View.VISIBLE);
            } else{
                mSearch.setEnabled(true);
                mNotAllocatedRecyclerview.setVisibility(View.VISIBLE);
            mEmptyTv.setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mNotAllocatedRecyclerview.setLayoutManager(layoutManager);
             mAdapter= new AreaSettingsAdapter(mListResponse, getContext(),"sublcoactivity");
            mNotAllocatedRecyclerview.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Walks the full list, not the filtered view. It collects getAreaId as strings, in list order,
     * for each item whose isSelected is true, and stores that list in the smartcarddetails
     * singleton; with nothing selected, an empty list is stored.
     */
    private void setAreaIds() {
        StringBuilder sb = new StringBuilder();
        List<String> areaid_list = new ArrayList<>();
        for (AreaSettingsResponse r : mListResponse)
        {
            if (r.isSelected()) {
                areaid_list.add(String.valueOf(r.getAreaId()));
                if (sb.length() > 0) {
                    sb.append(", ");
                }
            }
        }
        smartcarddetails.getInstance().setAreaid(areaid_list);
    }
    /**
     * Sends the retailer id and the area id string to the allocation endpoint, using the same
     * stored credentials as loadAreaDetails. The reply is a plain string handled by
     * handleUpdationResponse1, and a null body is only logged.
     */
    private void sendAllocatedAreas(String areaid) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = client.getcommonsublcoarea(androidId, deviceId, passWord, operatorId,Retailerdid,areaid);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "Response Code : " + response.code());
                if (response.body() != null) {
                    handleUpdationResponse1(response.body());
                }
                else{
                    Log.i(TAG, "Response: is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }
    /**
     * Success is detected by exact text: the reply is trimmed and lower-cased before the
     * comparison, so " Area Allocated Success " matches, while any other wording is shown to the
     * user in red as an error. On success the list is fetched again so the allocated areas drop
     * out of it, and then the listener is told to refresh.
     */
    private void handleUpdationResponse1(String body) {

        if (body.trim().toLowerCase().equals("area allocated success")) {
            mInfo = Responseinfodialog.alertshow(getContext(),"success", Color.DKGRAY);
            mInfo.show();
            loadAreaDetails();
            Listener.refreshNotAllocated(); //Call the interface

        }else{
            mInfo = Responseinfodialog.alertshow(getContext(),body, Color.RED);
            mInfo.show();
        }

    }
    public void setListener(ChannelAddedCallback1 listener) {
        this.Listener = listener;
    }
    public void setDialog(Dialog dialog) {
        this.dialog=dialog;
    }
    /**
     * Implemented by the host so it can refresh its own view after areas are allocated here.
     */
    public interface ChannelAddedCallback1 {
        void refreshNotAllocated();
    }

}
