/*
 * Shows the areas assigned to one retailer in a list, lets the user filter them by text, and
 * removes the selected ones. The retailer id travels in the argument bundle from newInstance and
 * is read back in onCreate. onCreateView binds the views and starts the list request, and its
 * callback stores the result in mAllocatedList and builds the adapter. The remove button first
 * copies the selected area ids into the smartcarddetails singleton, reads them back as one string,
 * asks for confirmation, then posts the removal. A "success" reply reloads the list and notifies
 * the listener, and both requests take their credentials and operator id from the default shared
 * preferences.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.SubLcoAddedAreaAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.smartcarddetails;
import com.melvaria.rlcopro.model.SublcoAssignedAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubLco_Allocated_Area_list extends Fragment {
    /**
     * Bundle key under which newInstance stores the retailer id and onCreate reads it back.
     */
    private static final String SUBLCORETAILERID = "sublcoretaileid";
    /**
     * Retailer id sent with both the list request and the removal request; it stays null when the
     * fragment is created without arguments.
     */
    private Integer Retailerdid;


    private static final String TAG = SubLco_Allocated_Area_list.class.getSimpleName();
    @BindView(R.id.Pb_SubLcoProgressbar)
    ProgressBar mProgressIndicator;
    @BindView(R.id.rv_allocated)
    RecyclerView mAllocatedRecyclerView;
    @BindView(R.id.sublco_removearea)
    Button mremoveArea;
    @BindView(R.id.Btn_Cancel_sublco)
    Button mCancel;
    @BindView(R.id.et_allocated)
    EditText mSearch;
    @BindView(R.id.Tv_EmptyList)
    TextView mEmpty;
    /**
     * Host dialog given through setDialog; the Cancel button dismisses it, so setDialog has to be
     * called before Cancel can be pressed.
     */
    private Dialog dialog;
    /**
     * Created only when a non-empty list arrives and null before that, which is why filter returns
     * early while it is unset.
     */
    private SubLcoAddedAreaAdapter mAdapter1;
    /**
     * Implemented by the host to learn that the allocated areas changed after a successful
     * removal.
     */
    public interface ChannelAddedCallback{
        void refreshAllocated();
    }

    private AlertDialog mInfo;
    /**
     * Last list received from the server; filter searches it and setAreaIds reads each entry's
     * selected flag from it.
     */
    private List<SublcoAssignedAreaResponse> mAllocatedList;
    public ChannelAddedCallback listener;

    /**
     * Puts the retailer id into the argument bundle, so onCreate can read it even after the
     * fragment is re-created; the Integer is unboxed by putInt.
     */
    public static SubLco_Allocated_Area_list newInstance(Integer Retailerdid) {
       SubLco_Allocated_Area_list Allocated_list = new SubLco_Allocated_Area_list();
        Bundle args = new Bundle();
        args.putInt(SUBLCORETAILERID, Retailerdid);
        Allocated_list.setArguments(args);
        return Allocated_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Retailerdid = getArguments().getInt(SUBLCORETAILERID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View Allocatedview=inflater.inflate(R.layout.fragment_sub_lco__allocated__area_list, container, false);
        // Binding has to come before loadAllocatedList, which immediately uses mProgressIndicator.
        ButterKnife.bind(this,Allocatedview);
        loadAllocatedList();
        return Allocatedview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // setAreaIds runs first, so the singleton holds the ids selected at the moment of this
        // click before its string form is read.
        mremoveArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAreaIds();
                String areaid = com.melvaria.rlcopro.helper.smartcarddetails.getInstance().getsublcoareaidToString();
                // A null string only shows a toast; otherwise a confirmation dialog appears, and
                // only its Yes button sends the removal request.
                if (areaid != null){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setMessage("Do you want to Remove This Area ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sendRemoveAreaRequest(areaid);
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                    alertDialog.create().show();

                }else {
                    Toast.makeText(getContext(), "PLEASE SELECT AREA", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Each edit re-runs filter with the whole current text of the search box.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });

    }

    /**
     * Keeps the entries whose area name or pincode text contains the query, with both sides
     * lowercased, so "ab" matches an area named "Abc Nagar". An empty query matches every entry
     * because contains("") is true. Nothing happens before the list and the adapter exist.
     */
    private void filter(String text) {
        if (mAllocatedList == null || mAdapter1 == null) {
            return;
        }
        ArrayList<SublcoAssignedAreaResponse> filteredlist = new ArrayList<>();
        for (SublcoAssignedAreaResponse sublcoAssignedAreaResponse : mAllocatedList)
        {
            if (sublcoAssignedAreaResponse.getAreaname().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(sublcoAssignedAreaResponse);
            }
            else if (sublcoAssignedAreaResponse.getPincode().toString().toLowerCase().contains(text.toLowerCase()))
            {
                filteredlist.add(sublcoAssignedAreaResponse);
            }
            mAdapter1.filterList(filteredlist);
        }
    }

    /**
     * Reads the stored credentials, which default to 0 and "" when absent, builds the service for
     * the configured base URL and enqueues the call asynchronously. The progress bar stays visible
     * until one of the callbacks runs. It is also called again after a successful removal to
     * refresh the screen.
     */
    public void loadAllocatedList() {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getContext());
        int OperatorId = sh.getInt("operatorId",0);
        String AndroidId = sh.getString("androidId", "");
        String deviceId = sh.getString("deviceId", "");
        String passWord = sh.getString("passWord","");
        ApiClient sublcoditrict = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SublcoAssignedAreaResponse>> sublcoassignedarea = sublcoditrict.getsublcoarea(AndroidId, deviceId, passWord, OperatorId, Retailerdid);
        mProgressIndicator.setVisibility(View.VISIBLE);
        sublcoassignedarea.enqueue(new Callback<List<SublcoAssignedAreaResponse>>() {
            @Override
            public void onResponse(Call<List<SublcoAssignedAreaResponse>> call, Response<List<SublcoAssignedAreaResponse>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body, which Retrofit returns for a non-2xx reply, is only logged, and the
                // list already on screen stays unchanged.
                if (response.body()!= null) {
                    handleResponseAllocated(response.body());
                }else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SublcoAssignedAreaResponse>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                // Network errors and errors while converting the reply both end here and show a
                // red dialog.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }
    /**
     * An empty list disables search, hides the list and shows the empty-list text. A non-empty
     * list gets a new layout manager and a new adapter each time, so a reload after a removal
     * replaces the old adapter.
     */
    private void handleResponseAllocated(List<SublcoAssignedAreaResponse> sublcoAssignedArea) {
        if (sublcoAssignedArea!=null){
            mAllocatedList = sublcoAssignedArea;
            if (mAllocatedList.isEmpty()){
                mSearch.setEnabled(false);
                mAllocatedRecyclerView.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);

            }else {
                mSearch.setEnabled(true);
                mAllocatedRecyclerView.setVisibility(View.VISIBLE);
                mEmpty.setVisibility(View.GONE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mAllocatedRecyclerView.setLayoutManager(layoutManager);
                mAdapter1 = new SubLcoAddedAreaAdapter(mAllocatedList,getContext(),"sublcoactivity");
                mAllocatedRecyclerView.setAdapter(mAdapter1);
            }
        }
    }


    public void setListener(ChannelAddedCallback listener) {
        this.listener = listener;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Collects the ids of entries whose selected flag is set, as strings, and stores them in the
     * singleton; for example, selected ids 4 and 9 give ["4", "9"]. mAllocatedList must already
     * hold a loaded list.
     */
    private void setAreaIds(){
        StringBuilder allocatedareaid = new StringBuilder();
        List<String> allocatedString = new ArrayList<>();
        for (SublcoAssignedAreaResponse sublcoAssignedAreaResponse : mAllocatedList){
            if (sublcoAssignedAreaResponse.isSelected()){
                String areaid = String.valueOf(sublcoAssignedAreaResponse.getAreaid());
                allocatedString.add(areaid);
                if (allocatedareaid.length()>0){
                    allocatedareaid.append(", ");
                }
            }
        }
        smartcarddetails.getInstance().setSubLcoAreaId(allocatedString);
    }

    /**
     * Sends the same stored credentials as the list request, plus the retailer id and the area id
     * string, and passes the plain-text reply to handleUpdationResponse1.
     */
    private void sendRemoveAreaRequest(String areaid) {
        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidid = sh.getString("androidId", "");
        String deviceid = sh.getString("deviceId", "");
        String passWord = sh.getString("passWord","");
        int operatorId =sh.getInt("operatorId",0);
        ApiClient newSublcoDetails = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<String> updationResponse = newSublcoDetails.getsublcoremovearea(androidid,deviceid,passWord,operatorId,Retailerdid,areaid);
        mProgressIndicator.setVisibility(View.VISIBLE);
        updationResponse.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "Response Code : " + response.code());
                if (response.body()!= null){
                    handleUpdationResponse1(response.body());
                }else {
                    Log.i(TAG, "Response: is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }
    /**
     * The reply is trimmed and lowercased before the comparison, so " Success\n" also counts as
     * success. Success reloads the list and calls listener, which must have been set through
     * setListener first. Any other text is shown unchanged in a red dialog.
     */
    private void handleUpdationResponse1 (String updationResponse){
        if (updationResponse.trim().toLowerCase().equals("success")){
            mInfo = Responseinfodialog.alertshow(getContext(), "success",Color.DKGRAY);
            mInfo.show();
            loadAllocatedList();
            listener.refreshAllocated();
        }else {
            mInfo = Responseinfodialog.alertshow(getContext(), updationResponse, Color.RED);
            mInfo.show();
        }
    }

}
