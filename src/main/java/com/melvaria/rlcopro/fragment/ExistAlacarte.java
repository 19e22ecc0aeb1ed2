/*
 * Shows the à-la-carte channels a smartcard already has, with a search box, an empty-state message
 * and a cancel button, inside a dialog the host supplies. newInstance packs the subscriber id and
 * smartcard into arguments, onCreate reads them back, and onCreateView binds the views before
 * starting the list request. The request reads login values from default shared preferences and
 * hands a non-null list to handleResponse, which builds the adapter. The text watcher filters that
 * list. A separate balance request shows the rounded balance, reloads the list and notifies the
 * listener.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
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
import com.melvaria.rlcopro.adapter.ExistsAllacarteAdapter;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.ExistsAlacarteListResponse;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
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

public class ExistAlacarte extends Fragment {
    private static final String TAG = ExistAlacarte.class.getSimpleName();
    /**
     * Full unfiltered list from the last response; filter always builds from it, so clearing the
     * search text shows every channel again.
     */
    private List<ExistsAlacarteListResponse> mAlacarteList;
    private ExistsAllacarteAdapter mAdapter1;
    private static final String SUBSCRIBER_ID = "subid";
    private static final String SMARTCARD = "smartcard";
    private String smartcard;
    private Integer subid;
    private Dialog dialog;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    private Double newbal;
    @BindView(R.id.rv_existsallacarte)
    RecyclerView Existsrecyclerview;
    @BindView(R.id.et_search_allacarteexists)
    EditText mExistsearch;
    @BindView(R.id.subempty)
    TextView mtaempty;
    @BindView(R.id.Btn_ExistsAlacarte_Cancel)
    Button mcancel;
    @BindView(R.id.Pb_ExistsAlacarte)
    ProgressBar mprogressbar;
    /**
     * Host callback told to refresh after a balance load; setListener must supply it before
     * handleResponses runs.
     */
    public ChannelAddedCallbackExists listener;

    /**
     * Arguments are stored in the fragment's Bundle so onCreate can read the subscriber id and
     * smartcard back when the system recreates the fragment.
     */
    public static ExistAlacarte newInstance(Integer subid, String smartcard) {
        ExistAlacarte fragment = new ExistAlacarte();
        Bundle args = new Bundle();
        args.putInt(SUBSCRIBER_ID, subid);
        args.putString(SMARTCARD, smartcard);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subid = getArguments().getInt(SUBSCRIBER_ID);
            smartcard = getArguments().getString(SMARTCARD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exist_allocate, container, false);
        // Binding has to come first, because loadExistsAllacarte uses mprogressbar straight away.
        ButterKnife.bind(this, view);
        loadExistsAllacarte();
        setUpView();
        progressDialog= CommonUtils.getProgressDialog(getContext());
        return view;
    }

    private void setUpView() {
        // Below Lollipop the list gets a fixed height of 450 pixels instead of the size set in the
        // layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = Existsrecyclerview.getLayoutParams();
            layoutParams.height = 450;

            Existsrecyclerview.setLayoutParams(layoutParams);
        }
    }

    /**
     * Requests the channel list for smartcard, using operator id, device ids and password from
     * default shared preferences; missing values are sent as 0 or empty strings.
     */
    public void loadExistsAllacarte() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = (sharedPref.getInt("operatorId", 0));
        String androidid = (sharedPref.getString("androidId", ""));
        String deviceId = (sharedPref.getString("deviceId", ""));
        String password = (sharedPref.getString("passWord", ""));
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<ExistsAlacarteListResponse>> call = apiClient.getExistsAlacarteList(androidid, deviceId, password,operatorid, smartcard);
        // Shown before the request starts and hidden in both callbacks, so it never stays visible
        // after a reply or failure.
        mprogressbar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<ExistsAlacarteListResponse>>() {
            @Override
            public void onResponse(Call<List<ExistsAlacarteListResponse>> call, Response<List<ExistsAlacarteListResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                System.out.println("loadExistsAllacarte Called");
                mprogressbar.setVisibility(View.GONE);
                // A null body, such as from an error status, only logs, and the list and views
                // keep their previous state.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<ExistsAlacarteListResponse>> call, Throwable t) {
                mprogressbar.setVisibility(View.GONE);
                // The alert is shown only while the fragment is attached, since it needs a
                // context.
                if (getActivity() != null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });

    }

    /**
     * An empty list hides the recycler, shows the empty message and disables search. Otherwise a
     * new adapter is built over the full list and attached. Cancel is made visible in both cases.
     */
    private void handleResponse(List<ExistsAlacarteListResponse> alacarteList) {
        mAlacarteList = alacarteList;
        if (mAlacarteList.isEmpty()) {
            Existsrecyclerview.setVisibility(View.GONE);
            mtaempty.setVisibility(View.VISIBLE);
            mExistsearch.setEnabled(false);
            mcancel.setVisibility(View.VISIBLE);
        } else {
            Existsrecyclerview.setVisibility(View.VISIBLE);
            mtaempty.setVisibility(View.GONE);
            mExistsearch.setEnabled(true);
            mcancel.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            Existsrecyclerview.setLayoutManager(linearLayoutManager);
            // The adapter receives this fragment as well as the list and smartcard.
            mAdapter1 = new ExistsAllacarteAdapter(getContext(), mAlacarteList, smartcard,this);
            Existsrecyclerview.setAdapter(mAdapter1);
            Existsrecyclerview.setHasFixedSize(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog passed to setDialog, so the host must call setDialog before
                // the user can press cancel.
                dialog.dismiss();
            }
        });
        mExistsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit, so the list is filtered again on every keystroke.
                filter(editable.toString());
            }
        });
    }

    /**
     * Does nothing until a response has built both the list and the adapter.
     */
    private void filter(String text) {
        if (mAlacarteList == null || mAdapter1 == null) {
            return;
        }
        ArrayList<ExistsAlacarteListResponse> filteredList = new ArrayList<>();

        // Matching ignores case and checks the channel name first, then the rate as text. For
        // example, "5" matches a rate of 15.0 because "15.0" contains "5". Empty text matches
        // every item.
        for (ExistsAlacarteListResponse item : mAlacarteList) {
            if (item.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            } else if (item.getChannelrate().toString().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        mAdapter1.filterList(filteredList);
    }





    /**
     * Requests the operator balance with the same stored credentials; a null body only logs, and a
     * failure only prints the stack trace.
     */
    public void loadbalancelist(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = (sharedPref.getInt("operatorId", 0));
        String androidid = (sharedPref.getString("androidId", ""));
        String deviceId = (sharedPref.getString("deviceId",""));
        String password = (sharedPref.getString("passWord",""));
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> call = apiClient.getOperatorBalance(androidid,deviceId,password,operatorid);
        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: "+response.code());
                if (response.body()!=null){
                    handleResponses(response.body());
                }else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    private void handleResponses(List<OperatorBalanceResponse> operatorBalanceResponses) {
        // Only the first entry's balance is used, and an empty or null list does nothing.
        if (operatorBalanceResponses!= null && operatorBalanceResponses.size()!= 0){
            Double Balance = operatorBalanceResponses.get(0).getBalance();
            // The pattern keeps at most two decimals, so 1234.567 becomes "1234.57". The US
            // symbols make the separator a dot, which Double.valueOf can parse.
            final DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            newbal = Double.valueOf(df.format(Balance));
            Log.i(TAG, "handleResponses: NewBal ==>  "+newbal);
            Log.i(TAG, "handleResponses: Context ==>  "+ getActivity());
            Toast.makeText(getActivity(), "Success,Your Balance Amount is "+ newbal.toString(),Toast.LENGTH_SHORT).show();
            // After the balance is shown, the channel list is fetched again and the host is told
            // to refresh its own list.
            loadExistsAllacarte();
            listener.refreshListExist();
        }


    }

    public interface ChannelAddedCallbackExists{
        void refreshListExist();
    }
    public void setListener(ChannelAddedCallbackExists listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "OnResumeCalled: ");
    }
}
