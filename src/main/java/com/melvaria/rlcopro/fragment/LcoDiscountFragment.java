/*
 * Shows LCO discount rows for one area, or for area id 0, in a RecyclerView. The mode comes from
 * the int "is_selection" preference read when the view is created: 0 loads discounts for area 0 at
 * once, 1 shows a searchable area spinner and loads discounts whenever an area is picked, and 2
 * and 3 open other activities. Each request reads the same stored credentials and operator id from
 * the default SharedPreferences, runs through Retrofit's asynchronous enqueue, and passes a
 * non-null body to handleAreaList or handleResponse. mSelectedAreaId carries the chosen area from
 * the spinner to the fetch and on into the adapter.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.IndividualSubscriberDiscount;
import com.melvaria.rlcopro.activities.PackagewiseDiscountfixActivity;
import com.melvaria.rlcopro.adapter.LcoDiscountAdapter;
import com.melvaria.rlcopro.adapter.SubscriberlistAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LcoDiscountFragment extends Fragment {
    private static final String ID = "id";
    private LcoDiscountAdapter mAdapter;
    /**
     * Last discount list received, also the list the current adapter was built from.
     */
    private List<LcoDiscountResponse> mResponseList;
    private List<AreaSettingsResponse> mAreaIdList;
    @BindView(R.id.areawise_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.SpinnerName)
    SearchableSpinner mAreaSpinner;
    @BindView(R.id.Tv_selectarea)
    LinearLayout mSelectArea;
    @BindView(R.id.dk)
    LinearLayout mdlayout;
    @BindView(R.id.radioall)
    RadioButton mRadioAll;
    @BindView(R.id.radioselect)
    RadioButton mRadioSelect;
    @BindView(R.id.rv_areawise)
    RecyclerView mRecyclerView;
    @BindView(R.id.areawiseEmpty)
    TextView mEmpty;
    @BindView(R.id.ll_areawise)
    LinearLayout mlayout;
    @BindView(R.id.mheadid)
    TextView mheadidtv;

    private String mSelecetdArea;
    /**
     * 0 is the id sent in all-areas mode, and the value kept until the spinner selects a real
     * area.
     */
    private Integer mSelectedAreaId = 0;
    private Boolean MiD = false;
    /**
     * Parallel to areaListSpinner: the spinner shows names from areaListSpinner, and the same
     * position in mAreaId gives that area's id.
     */
    private ArrayList<Integer> mAreaId = new ArrayList<>();
    private ArrayList<SmartCardTotalResponse> mEmptyResponse = new ArrayList<>();

    private AlertDialog mInfo;
    private static final String TAG = LcoDiscountFragment.class.getSimpleName();
    private SubscriberlistAdapter mSAdapter;
    private SmartCardListFragment mTargetFragment;
    private PermissionChecker checker;
    private FragmentActivity myContext;
    private ProgressDialog mProgressDialog;
    ArrayList<String> areaListSpinner = new ArrayList<>();
    ArrayList<String> streetList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Arguments are an empty Bundle, so the fragment depends on no launch arguments.
     */
    public static LcoDiscountFragment newInstance() {
        LcoDiscountFragment fragment = new LcoDiscountFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment targetFragment = getTargetFragment();
        // The cast happens only for a SmartCardListFragment target, so mTargetFragment stays null
        // when there is no target or the target is of any other type.
        if (targetFragment instanceof SmartCardListFragment) {
            mTargetFragment = (SmartCardListFragment) targetFragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lco_discount, container, false);
        ButterKnife.bind(this, v);
        // The dialog is created here, so loadAreaList and sendActiveDiscount can only run after
        // onCreateView.
        mProgressDialog=CommonUtils.getProgressDialog(getContext());

        return v;
    }


    /**
     * Public hook that reloads the discount list for the area id currently held, which is 0 until
     * a spinner pick changes it.
     */
    public void calling() {

        loadAllAreaWiseSubscriber(mSelectedAreaId);
    }
    /**
     * Runs after onCreateView, so the bound views and mProgressDialog already exist when the mode
     * branches below use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getContext());

        // A missing key gives 0, so without a stored value the screen opens in all-areas mode.
        int isSelection = prefs.getInt("is_selection", 0);
        Log.i("RECHARGE", String.valueOf(isSelection));
        if (isSelection == 0) {
            mRadioAll.setChecked(true);
            mRadioSelect.setChecked(false);
            mRadioSelect.setChecked(false);
            mAreaSpinner.setVisibility(View.GONE);
            mheadidtv.setVisibility(View.VISIBLE);
            mlayout.setVisibility(View.GONE);
            mdlayout.setVisibility(View.GONE);
            mSelectedAreaId =0;
            showReactivateDialog();
            loadAllAreaWiseSubscriber(mSelectedAreaId);

        }

        else if(isSelection == 1){
            mRadioSelect.setChecked(true);
            mRadioAll.setChecked(false);
            mheadidtv.setVisibility(View.GONE);
            mAreaSpinner.setVisibility(View.VISIBLE);
            mlayout.setVisibility(View.GONE);
            mdlayout.setVisibility(View.VISIBLE);
            mSelectArea.setEnabled(true);
            mRadioAll.setChecked(false);

            // Mode 1 fetches only the area list here; discount rows load later, from the spinner's
            // selection callback.
            showReactivateDialogfalse();

        }
        else if (isSelection == 2){
            Log.i("dhanarea", String.valueOf(MiD));
            // Mode 2 opens the activity without finishing this fragment, so its view stays behind
            // the new screen; mode 3 below does the same.
            Intent intent = new Intent(getContext(), IndividualSubscriberDiscount.class);
            getContext().startActivity(intent);
        }
        else if (isSelection == 3){
            Log.i("dhanarea", String.valueOf(MiD));
            Intent intent = new Intent(getContext(), PackagewiseDiscountfixActivity.class);
            getContext().startActivity(intent);
        }

        // The listener is attached in every mode, including 0, where the spinner is hidden and
        // never gets an adapter from handleAreaList.
        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is valid for both lists because handleAreaList fills them in one
                // loop; for example, picking the third name sends mAreaId.get(2) as the area
                // filter.
                mSelectedAreaId = mAreaId.get(i);
                mSelecetdArea = areaListSpinner.get(i);
                loadAllAreaWiseSubscriber(mSelectedAreaId);
                Log.i("SELECTEDAREA", String.valueOf(mSelectedAreaId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void showReactivateDialog() {
        mSelectedAreaId =0;
        loadAllAreaWiseSubscriber(mSelectedAreaId);
    }

    private void showReactivateDialogfalse(){
        loadAreaList();
    }
    /**
     * Fetches the areas for the stored operator, showing the modal progress dialog until either
     * callback cancels it.
     */
    private void loadAreaList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);

        String gmail = prefs.getString("androidId", "");
        String usname = prefs.getString("deviceId", "");
        String passw = prefs.getString("passWord", "");
        Call<List<AreaSettingsResponse>> call = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()))
                .getallareawise(gmail,usname,passw,operatorId);
        mProgressDialog.show();
        call.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {

                Log.i(TAG, "Response Code : " + response.code());
                mProgressDialog.cancel();
                // A reply with no body, which Retrofit gives for a non-2xx status, is only logged,
                // so the spinner keeps its earlier entries.
                if(response.body()!=null){
                    handleAreaList(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                mProgressDialog.cancel();
                 // The failure alert is built from getContext(), so it needs the fragment to still
                 // be attached when the call fails.
                 mInfo = Responseinfodialog.alertshow(getContext(),
                "CONNECTION FAILURE", Color.RED);
                 mInfo.show();

                t.printStackTrace();
            }
        });
    }
    /**
     * Rebuilds the spinner from the server list; with a null list it appends one "Empty" entry
     * with id 0, so choosing it loads discounts for area 0.
     */
    private void handleAreaList(List<AreaSettingsResponse> areaIdList) {
        mAreaIdList = new ArrayList<>();
        if (areaIdList != null) {
            mAreaIdList = areaIdList;
            areaListSpinner.clear();
            // keep the ids aligned with the spinner names by position
            mAreaId.clear();
            for (AreaSettingsResponse areaIdResponse : mAreaIdList) {
                areaListSpinner.add(areaIdResponse.getAreaName());
                mAreaId.add(areaIdResponse.getAreaId());
            }
            Log.i("responsein", "dnbfdb");
        } else {
            mAreaId.add(0);
            areaListSpinner.add("Empty");
            Log.i("responseout", "dnbfdb");

        }
        // A new ArrayAdapter over areaListSpinner is set on every call, replacing the spinner's
        // previous one.
        ArrayAdapter<String> mSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, areaListSpinner);
        mAreaSpinner.setTitle("Search Area");
        mAreaSpinner.setAdapter(mSpinnerAdapter);

    }


    /**
     * Requests discount rows for area id, with 0 used for all-areas mode; the last request
     * argument is always an empty string.
     */
    public void loadAllAreaWiseSubscriber(final Integer id) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String gmail = prefs.getString("androidId", "");
        String usname = prefs.getString("deviceId", "");
        String passw = prefs.getString("passWord", "");
        Call<List<LcoDiscountResponse>> call = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()))
                .getlcodiscount(gmail,usname,passw,operatorId,id,"");
        // The inline progress bar, not the modal dialog, marks this load, and both callbacks hide
        // it again.
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<LcoDiscountResponse>>() {
            @Override
            public void onResponse(Call<List<LcoDiscountResponse>> call, Response<List<LcoDiscountResponse>> response) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                if(response.body()!=null){
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<LcoDiscountResponse>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // Once the fragment is detached, getContext() is null and the failure alert is
                // skipped, so only the progress bar is reset.
                if (getContext() == null) {
                    return;
                }
               mInfo = Responseinfodialog.alertshow(getContext(),
                "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });
    }

    /**
     * An empty list shows the mEmpty text in place of the list; otherwise a new layout manager and
     * adapter replace the old ones on every load.
     */
    private void handleResponse(List<LcoDiscountResponse> responseList) {

        mResponseList = responseList;
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Each load passes through here, so the divider is added only when none exists, to
            // stop dividers stacking on repeat loads.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), mLayoutManager.getOrientation()));
            }
            // The adapter is given the area id from this moment and this fragment itself, so it
            // must be rebuilt when mSelectedAreaId changes.
            mAdapter = new LcoDiscountAdapter(mResponseList, getActivity(),mSelectedAreaId,this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.notifyDataSetChanged();
            Log.i("Context--------->", String.valueOf(getContext()));
        }
    }

    /**
     * Sends the isActive flag with the stored credentials and operator id; a non-null String reply
     * goes to checkUpdationStatus.
     */
    private void sendActiveDiscount(boolean isActive) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String gmail = prefs.getString("androidId", "");
        String usname = prefs.getString("deviceId", "");
        String passw = prefs.getString("passWord", "");
        int operatorId = prefs.getInt("operatorId", 0);
        Call<String> call = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()))
                .sendActiveDiscountColumn( gmail, usname, passw, operatorId, isActive);
        mProgressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
               mInfo = Responseinfodialog.alertshow(getContext(),
                "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });
    }

    /**
     * Exact, case-sensitive matches on "true" and "false" store that boolean under "is_selection";
     * any other text is shown to the user in a dark-gray alert.
     */
    private void checkUpdationStatus(String response) {


        Log.i(TAG, "checkUpdationStatus: " + response);
        if (response.equals("true")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_selection", true);
            editor.apply();
        } else if (response.equals("false")) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_selection", false);
            editor.apply();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response,Color.DKGRAY );
            mInfo.show();
        }
    }

}
