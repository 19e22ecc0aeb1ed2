/*
 * Shows the operator's sub-LCO list from the server and lets the user narrow it by typing, and
 * opens the screens and dialogs for creating a sub-LCO, viewing reports, wallet recharge and
 * refund history. onCreate binds the views, shows or hides the wallet buttons from the stored
 * "sublcowallet" flag, and starts loadSubLcoList. That method's Retrofit callback hands the body
 * to handleResponse, which stores it in mResponseList and builds the adapter. filter reads
 * mResponseList and pushes matches into that adapter, so typing has an effect only after a
 * non-empty response has arrived. Back navigation, including the toolbar home arrow, opens
 * NavigationActivity with a BALANCETITLE extra of 0.
 */
package com.melvaria.rlcopro.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.SubLcoListAdapter;
import com.melvaria.rlcopro.dialogFragments.NewSubLcoCreationDialog;
import com.melvaria.rlcopro.dialogFragments.SublcoWalletRecharge;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SubLcoListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SublcoCreationActivity extends AppCompatActivity {
    private static final int SUB_LCO_CREATION_CODE = 88;
    private static final String TAG = SublcoCreationActivity.class.getSimpleName();
    @BindView(R.id.header_lco_creation)
    TextView mheaderlcocreation;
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
  @BindView(R.id.refund)
  Button mRefund;
    @BindView(R.id.subofflinerech)
    Button offlinerecharge;
    /**
     * Created only in handleResponse for a non-empty list, so it stays null until such a list
     * arrives.
     */
    private SubLcoListAdapter mAdapter;
    /**
     * Holds the most recent connection-failure dialog; each failure replaces it with a new one.
     */
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    /**
     * Full, unfiltered list from the last non-null response, and the list the adapter is built
     * over; null until then, which filter checks before looping.
     */
    private List<SubLcoListResponse> mResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sublco_creation);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.m_settings_lco_creation));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        // Defaults to false when the key was never stored, so the offline recharge and refund
        // buttons stay hidden unless the flag was saved as true.
        Boolean wallet = prefs.getBoolean("sublcowallet", false);

        if (wallet){
        offlinerecharge.setVisibility(View.VISIBLE);
          mRefund.setVisibility(View.VISIBLE);
        }
        else {
            offlinerecharge.setVisibility(View.GONE);
          mRefund.setVisibility(View.GONE);

         }

        // The request is asynchronous, so the list and the empty-state label appear only when the
        // callback runs.
        loadSubLcoList();

        mNewSublcoCreationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, and filter("") keeps every entry
                // because any string contains the empty string, so the full list is back when the
                // dialog closes.
                mSearch.setText("");
                ShowDialog();

            }
        });

      mRefund.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          // OfflineRechargeHistoryDialog is started as an activity through an Intent, not shown as
          // a fragment.
          Intent refundintent = new Intent(getApplicationContext(), OfflineRechargeHistoryDialog.class);

          startActivity(refundintent);

        }
      });

        offlinerecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SublcoWalletRecharge fragment = SublcoWalletRecharge.newInstance("","");
                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
                // Uses the same fragment tag as the creation dialog opened by ShowDialog.
                fragment.show(getSupportFragmentManager(),"New SubLco");


            }
        });
        mSubLcoReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSearch.setText("");
                Intent reportintent = new Intent(getApplicationContext(), SubLcoDetailsActivity.class);
                startActivity(reportintent);

            }
        });

        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit re-runs the filter on the whole current text against the full list,
                // not on the previous result.
                filter(editable.toString());
            }
        });

    }

    /**
     * Keeps the entries whose name, mobile number, retailer id or address contains the text,
     * ignoring case, and checks those fields in that order. An entry is added at its first
     * matching field only, so it never appears twice. Example: typing "98" keeps an entry with
     * mobile number "9876543210" even if its name has no "98".
     */
    private void filter(String text) {
        // nothing to filter until the list has been loaded
        if (mResponseList == null) {
            return;
        }

        //new array list that will hold the filtered data
        List<SubLcoListResponse> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (SubLcoListResponse s : mResponseList) {
            //if the existing elements contains the search input
            if (s.getSublconame().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            } else if (s.getSublcomobileno().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            } else if (s.getRetailerId().toString().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            } else if (s.getSublcoaddress().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }

            //calling a method of the adapter class and passing the filtered list
            mAdapter.filterList(filterdNames);
        }
    }

    /**
     * Reads the login values from default SharedPreferences, where missing keys become 0 for the
     * operator id and empty strings for the rest, and enqueues the sub-LCO list request; the
     * Retrofit callbacks run on the main thread, so they can touch views.
     */
    public void loadSubLcoList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        int operatorID = prefs.getInt("operatorId", 0);
        String androidID = prefs.getString("androidId", "");
        String deviceID = prefs.getString("deviceId", "");
        String userPassword = prefs.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getApplicationContext()));

        Call<List<SubLcoListResponse>> call =
                client.getAllSubLcoList(androidID, deviceID, userPassword, operatorID);
        call.enqueue(new Callback<List<SubLcoListResponse>>() {
            @Override
            public void onResponse(Call<List<SubLcoListResponse>> call, Response<List<SubLcoListResponse>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                // A null body, as for an error status, is only logged, and the screen keeps
                // whatever it showed before.
                if (response.body() != null) {
                    handleResponse(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SubLcoListResponse>> call, Throwable t) {
                // Shows a red alert on network or parsing failure; the list is not changed.
                mInfo = Responseinfodialog.alertshow(SublcoCreationActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });
    }

    private void handleResponse(List<SubLcoListResponse> list) {
        if (list != null) {
            mResponseList = list;
            // An empty list disables search and shows the empty label; no adapter is created in
            // this branch.
            if (list.isEmpty()) {
                mSearch.setEnabled(false);
                mRecyclerView.setVisibility(View.GONE);
                mempty.setVisibility(View.VISIBLE);
            } else {
                mSearch.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                mempty.setVisibility(View.GONE);
                // Each call builds a new layout manager and adapter over the new list, so a reload
                // replaces the earlier list.
                LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                mRecyclerView.setLayoutManager(llm);
                mAdapter = new SubLcoListAdapter(mResponseList, getApplicationContext(), this);
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Opens the new sub-LCO form as an untitled dialog fragment in the device's light alert theme.
     */
    private void ShowDialog() {
        NewSubLcoCreationDialog fragment = NewSubLcoCreationDialog.newInstance("","");
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        fragment.show(getSupportFragmentManager(),"New SubLco");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language chosen in LocaleHelper, so resources load in
        // that locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        String lang = LocaleHelper.getLanguage(newBase);
        Log.d(TAG, "attachBaseContext: ");
        System.out.println(" LANGUAGE LOGIN ACTIVITY ==> " + lang);
        Log.i("Context----", String.valueOf(newBase));
    }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The home arrow goes through onBackPressed, so it also opens NavigationActivity.
    if (id == android.R.id.home) {
      this.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs first, and then NavigationActivity is started with
    // BALANCETITLE set to 0.
    super.onBackPressed();
    Intent i = new Intent(this, NavigationActivity.class);
    i.putExtra("BALANCETITLE", 0);
    startActivity(i);
  }
}
