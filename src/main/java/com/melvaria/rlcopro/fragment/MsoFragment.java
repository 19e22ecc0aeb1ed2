/*
 * Loads the operator list for the stored login, shows it in a RecyclerView with a total count, and
 * filters it as the user types in the search box. onCreateView themes the inflater, binds the
 * views and starts the request; the callback hands a non-null body to handleResponse, which builds
 * the adapter. The text watcher added in onViewCreated filters mResponseList and passes the
 * matches to the adapter, which is null until the list arrives.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.MsoOperatorAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.GetOperatorListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsoFragment extends Fragment {

    private static final String TAG = MsoFragment.class.getSimpleName();
    public MsoOperatorAdapter mAdapter;
    private ProgressDialog progressDialog;

    @BindView(R.id.rv_msofragment)
    RecyclerView mRecyclerview;

    @BindView(R.id.et_Search)
    EditText mSearch;

    @BindView(R.id.Tv_EmptyList)
    TextView mEmptyList;

    @BindView(R.id.Tv_TotalOperater)
    TextView mOperatorCount;

    @BindView(R.id.Pb_Msofragment)
    ProgressBar mProgressBar;

    /**
     * Starts empty so that filtering before the response loads iterates nothing; handleResponse
     * replaces it with the server list.
     */
    private List<GetOperatorListResponse> mResponseList =new ArrayList<>();

    private AlertDialog mInfo;

    public MsoFragment() {
        // Required empty public constructor
    }

    public static MsoFragment newInstance() {
        MsoFragment fragment = new MsoFragment();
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
        // Inflate the layout for this fragment
         inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
         View view = inflater.inflate(R.layout.fragment_mso, container, false);
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        loadAllOperator();
        return view;
    }


    public void loadAllOperator() {
        SharedPreferences use = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = use.getInt("operatorId", 0);
        String androidid= use.getString("androidId","");
        String deviceid= use.getString("deviceId","");
        String password = use.getString("passWord","");

        Call<List<GetOperatorListResponse>> call =  ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()))
                .getOperatorList(androidid,deviceid,password,operatorId);
        progressDialog.show();
        call.enqueue(new Callback<List<GetOperatorListResponse>>() {
            @Override
            public void onResponse(Call<List<GetOperatorListResponse>> call, Response<List<GetOperatorListResponse>> response) {
                // The dialog is cancelled before the context check so it closes even when the
                // fragment has already been detached.
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG,"ResponseCode: " +response.code());
                // Retrofit gives a null body for unsuccessful HTTP codes, so those only reach the
                // log. An empty list still goes to handleResponse.
                if(response.body() != null){
                    handleResponse(response.body());
                }else
                    Log.i(TAG,"Response is null");
            }

            @Override
            public void onFailure(Call<List<GetOperatorListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                // The alert is only built and shown while the fragment still has a context, since
                // it is created from that context.
                mInfo=Responseinfodialog.alertshow(getContext(),"Connection Failure", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * An empty list shows the empty-state text, hides the list and disables search. Otherwise the
     * count label reads the string resource, then two spaces, then the size; for example, 25
     * operators end the label with "  25".
     */
    private void handleResponse(List<GetOperatorListResponse> response) {
        if(response != null){
            mResponseList=response;
            if(mResponseList.isEmpty()){
                mEmptyList.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
                mSearch.setEnabled(false);
            }else {
                String total = getResources().getString(R.string.sub_list_frag_dg_all_list_total_count);
                String TotalCount=total +"  " + mResponseList.size();
                mOperatorCount.setText(TotalCount);

                LinearLayoutManager mLayoutManager= new LinearLayoutManager(getContext());
                mRecyclerview.setLayoutManager(mLayoutManager);
                // The adapter receives the fragment itself and is then given the full list through
                // filterList, the same entry point the search uses. The cast requires the list to
                // be an ArrayList.
                mAdapter = new MsoOperatorAdapter(getContext(), mResponseList, this);
                mRecyclerview.setAdapter(mAdapter);
                mAdapter.filterList((ArrayList<GetOperatorListResponse>) mResponseList);
            }
        }
        else{
            mSearch.setEnabled(false);
            mEmptyList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });


    }


    /**
     * Keeps an item if the query, ignoring case, appears in its identity, name or count. The
     * else-if chain adds each item at most once, even when several fields match. For example, the
     * query "ab" keeps an operator named "Cable", and an empty query keeps every item, since every
     * string contains "".
     */
    private void filter(String text) {
        ArrayList<GetOperatorListResponse> filteredList = new ArrayList<>();
        for (GetOperatorListResponse item : mResponseList) {
            if (item.getOperatorIdentity().toString().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getOperatorName().toLowerCase().contains(text.toLowerCase()))
                filteredList.add(item);
            else if (item.getCount().toString().toLowerCase().contains(text.toLowerCase()))
                filteredList.add(item);
        }
        // The adapter only exists once the operator list has loaded
        if (mAdapter != null) {
            mAdapter.filterList(filteredList);
        }
    }

}
