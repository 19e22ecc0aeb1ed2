/*
 * Shows a list of discount entries fetched from the server for the operator whose credentials sit
 * in default shared preferences, narrowed by an area id and a smart card passed in the launching
 * intent. onCreate binds the views with ButterKnife and starts the request. The Retrofit callback
 * hands a non-null body to handleResponse, which switches between the RecyclerView and the
 * empty-state text and installs a fresh LcoDiscountAdapter. mSelectedAreaId and mSmartcard are
 * shared by the request and the adapter, and calling() reruns the same request with them.
 */
package com.melvaria.rlcopro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.adapter.LcoDiscountAdapter;
import com.melvaria.rlcopro.adapter.SubscriberlistAdapter;
import com.melvaria.rlcopro.fragment.LcoDiscountFragment;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountActivity extends AppCompatActivity {
    private static final String ID = "id";
    /**
     * The tag is taken from LcoDiscountFragment's simple name, so log lines from this activity
     * appear under that fragment's tag.
     */
    private static final String TAG = LcoDiscountFragment.class.getSimpleName();
    @BindView(R.id.areawise_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_areawise)
    RecyclerView mRecyclerView;
    @BindView(R.id.areawiseEmpty)
    TextView mEmpty;

    private LcoDiscountAdapter mAdapter;
    private SubscriberlistAdapter mSAdapter;
    private ArrayList<Integer> mAreaId = new ArrayList<>();
    private AlertDialog mInfo;
    private ArrayList<SmartCardTotalResponse> mEmptyResponse = new ArrayList<>();
    private List<AreaSettingsResponse> mAreaIdList;
    private List<LcoDiscountResponse> mResponseList;
    private ProgressDialog mProgressDialog;
    private String mSelecetdArea;
    private Integer mSelectedAreaId;
    ArrayList<String>areaListSpinner=new ArrayList<>();
    ArrayList<String>streetList=new ArrayList<>();
    private PermissionChecker checker;

    private String mSmartcard;
    private  ProgressDialog progressDialog;
    private FragmentActivity myContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discount);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and fails when a required view is not there.
        ButterKnife.bind(this);
        Log.i("RECHARGE", String.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("is_selection", 0)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subdiscount));
        // The "SMARTY" extra is only logged; the "dhana_smt" extra kept in mSmartcard is sent with
        // every list request and handed to the adapter, and it is null when the intent lacks it.
        String smartyCard = getIntent().getStringExtra("SMARTY");
        mSmartcard = getIntent().getStringExtra("dhana_smt");
        if (smartyCard != null) {
            Log.i("dhanasmartycard", smartyCard);
        }
        mProgressDialog = CommonUtils.getProgressDialog(getApplicationContext());
        // Area id 0 is the starting selection used for the first request and for the adapter.
        mSelectedAreaId = 0;
        showReactivateDialog();
        loadAllAreaWiseSubscriber(mSelectedAreaId);
    }

    /**
     * Resets the selected area to 0 and requests the list again for it.
     */
    private void showReactivateDialog() {
        mSelectedAreaId = 0;
        loadAllAreaWiseSubscriber(mSelectedAreaId);
    }



    /**
     * Builds a Retrofit client for the base URL from Constants and enqueues an asynchronous
     * request. The request carries the android id, device id, password and operator id read from
     * default shared preferences, which fall back to empty strings and 0 when a key is missing.
     * The progress bar is shown before enqueuing and hidden again in both callbacks.
     */
    public void loadAllAreaWiseSubscriber(Integer areaId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId","");
        String passWord = preferences.getString("passWord","");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<LcoDiscountResponse>> call = apiClient.getlcodiscount(androidId,deviceId,passWord,operatorId,areaId,mSmartcard);
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<LcoDiscountResponse>>() {
            @Override
            public void onResponse(Call<List<LcoDiscountResponse>> call, Response<List<LcoDiscountResponse>> response) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit returns a null body for non-2xx responses as well, so a server error is
                // only logged and whatever list was already displayed stays on screen.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<LcoDiscountResponse>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // The dialog is built from the activity context.
                mInfo = Responseinfodialog.alertshow(DiscountActivity.this,"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Keeps the returned list in mResponseList. An empty list hides the RecyclerView and shows the
     * empty-state text; otherwise the reverse, followed by a new layout manager and adapter.
     */
    private void handleResponse(List<LcoDiscountResponse> response) {
        mResponseList = response;
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(layoutManager);
            // Without this check each reload, for example through calling(), would stack one more
            // divider decoration onto the list.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), layoutManager.getOrientation()));
            }
            // A new adapter is built on every load from the list, this activity, the current area
            // id, the smart card and the "SUBDISCOUNT" string.
            mAdapter = new LcoDiscountAdapter(mResponseList, this, mSelectedAreaId,mSmartcard,"SUBDISCOUNT");
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.notifyDataSetChanged();
            Log.i("Context--------->",String.valueOf(getApplicationContext()));
        }
    }

    /**
     * Sends an on/off flag for the operator, using the same preference credentials as the list
     * request. A non-null string reply is passed to checkUpdationStatus; a connection failure
     * shows an error dialog.
     */
    private void sendActiveDiscount(boolean active) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId","");
        String passWord = preferences.getString("passWord","");
        int operatorId = preferences.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<String> call = apiClient.sendActiveDiscountColumn(androidId,deviceId,passWord,operatorId, active);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    checkUpdationStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mInfo = Responseinfodialog.alertshow(getApplicationContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only the exact strings "true" and "false" update the is_selection preference. Any other
     * reply is shown as text in a dark gray dialog. The comparison is case-sensitive, so a reply
     * of "TRUE" takes the dialog branch.
     */
    private void checkUpdationStatus(String response) {
        Log.i(TAG, "checkUpdationStatus: " + response);
        if (response.equals("true")) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putBoolean("is_selection", true);
            // apply() commits to memory at once and writes to disk in the background, so the
            // caller is not blocked.
            editor.apply();
        } else if (response.equals("false")) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putBoolean("is_selection", false);
            editor.apply();
        } else {
            mInfo = Responseinfodialog.alertshow(getApplicationContext(),response, Color.DKGRAY);
            mInfo.show();
        }
    }

    private void showReactivateDialogfalse() {
    }

    /**
     * Repeats the list request with the current area id and smart card; because handleResponse
     * installs a new adapter, the screen then shows the fresh data.
     */
    public void calling(){
        loadAllAreaWiseSubscriber(mSelectedAreaId);
    }



    /**
     * Passes the context returned by LocaleHelper.onAttach to super, so the activity's resources
     * come from that context. It has to happen here because attachBaseContext runs before onCreate
     * inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
        String current_language = LocaleHelper.getLanguage(base);
        Log.d(TAG, "attachBaseContext: ");
        System.out.println(" LANGUAGE LOGIN ACTIVITY ==> " + current_language);
        Log.i("Context----",String.valueOf(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // android.R.id.home is the toolbar's Up button enabled in onCreate; it is handled exactly
        // like the system back action.
        if( id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
