/*
 * Loads the discount entries for one smart card and shows them in a list. onCreate reads the
 * SMARTY extra into msmtcard and calls loadbasicsubscriber. That method sends the stored
 * credentials, the operator id, a fixed 0 and the card number to getlcodiscount, and shows a
 * progress bar until either callback runs. A non-null body goes to handleResponse, which switches
 * between the empty-state text and the RecyclerView and installs a LcoDiscountAdapter built from
 * the list, this activity and the card. calling() repeats the fetch, and back and Up both open
 * IndividualSubscriberDiscount.
 */
package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.LcoDiscountAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubdiscountAmountActivity extends AppCompatActivity {
    private static final String TAG = SubdiscountAmountActivity.class.getSimpleName();
    /**
     * Replaced by each successful response and handed to the adapter as its data.
     */
    private List<LcoDiscountResponse> mResponseList;
    private LcoDiscountAdapter mAdapter;
    @BindView(R.id.rv_areawises)
    RecyclerView mRecyclerView;
    @BindView(R.id.areawiseEmptys)
    TextView mEmpty;
    private static final String SMARTCARD = "smartycard";
    private String msmtcard;
    @BindView(R.id.mdk)
    ProgressBar mProgressBar;
    /**
     * Holds the dialog returned after a connection failure.
     */
    private AlertDialog mInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subdiscount_amount);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subdiscount));

        // The launching Intent must carry extras; msmtcard must be set before the fetch, since it
        // is a request argument.
        msmtcard = getIntent().getExtras().getString("SMARTY");
        loadbasicsubscriber();
    }


    public void loadbasicsubscriber() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        // The base URL is resolved through the application context, so it does not depend on this
        // activity.
        ApiClient client = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<LcoDiscountResponse>> call = client.getlcodiscount(mAndroidId, mDeviceId, mPassword,
                operatorId, 0, msmtcard);
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<LcoDiscountResponse>>() {
            @Override
            public void onResponse(Call<List<LcoDiscountResponse>> call, Response<List<LcoDiscountResponse>> response) {
                // The progress bar is hidden in both callbacks, so it never stays visible once a
                // request finishes.
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body is only logged; the list and the empty text keep their previous
                // visibility.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<LcoDiscountResponse>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // On failure a red CONNECTION FAILURE dialog is shown through Responseinfodialog.
                mInfo = Responseinfodialog.alertshow(SubdiscountAmountActivity.this.getApplicationContext(), "CONNECTION FAILURE", Color.RED);
            }
        });
    }

    private void handleResponse(List<LcoDiscountResponse> mData) {
        mResponseList = mData;
        // An empty list shows only the empty-state text; a non-empty one shows only the list.
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // A new adapter is built on every response rather than updating the old one, so a
            // refetch fully replaces the displayed data.
            mAdapter = new LcoDiscountAdapter(mResponseList, 0, this, msmtcard);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.notifyDataSetChanged();
            Log.i("Context--------->", String.valueOf(getApplicationContext()));
        }
    }

    /**
     * Public entry point that reruns the same fetch, so code holding this activity can reload the
     * list.
     */
    public void calling() {
        loadbasicsubscriber();
    }

    @Override
    public void onResume() {
        // Only delegates, so the list is not refetched when the screen returns to the foreground.
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up opens IndividualSubscriberDiscount without finishing this screen, unlike the back
            // path.
            startActivity(new Intent(SubdiscountAmountActivity.this, IndividualSubscriberDiscount.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context passes through LocaleHelper before attachment, so resources resolve
        // with the locale it sets.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("Context----", String.valueOf(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen, then explicitly starts IndividualSubscriberDiscount.
        super.onBackPressed();
        startActivity(new Intent(this, IndividualSubscriberDiscount.class));
    }
}
