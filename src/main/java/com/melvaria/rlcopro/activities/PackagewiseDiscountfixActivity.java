/*
 * Shows the operator's base packages in a RecyclerView. onCreate binds the views and starts one
 * request; the progress bar is visible while it runs. A reply with a body goes to handleResponse,
 * which either attaches an adapter or shows the no-list text, and a failure shows a red alert
 * unless the activity is finishing. Both the toolbar up arrow and the back button start
 * NavigationActivity with BALANCETITLE set to 0.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.adapter.BasePackageAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.Basepackagedata;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackagewiseDiscountfixActivity extends AppCompatActivity {
    @BindView(R.id.rv_basepacklist)
    RecyclerView mRecyclerView;
    private BasePackageAdapter mAdapter;
    private List<Basepackagedata> mBasepacklistResponse;
    private AlertDialog mInfo;
    @BindView(R.id.mpkg_wise)
    ProgressBar mProgressBar;
    @BindView(R.id.nolist_package)
    TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packagewise_discountfix);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_subdiscount));

        loadbasepackagelist();

    }

    /**
     * Reads the operator id and the two device identifiers from default SharedPreferences, falling
     * back to 0 and empty strings, and sends them to getbasepackdata. A new client is built for
     * each call.
     */
    private void loadbasepackagelist() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        int mOperatorId;
        String mAndroid_Id,mDeviceId,mPassWord;
        mOperatorId= sharedPref.getInt("operatorId",0);
        mAndroid_Id= sharedPref.getString("androidId","");
        mDeviceId= sharedPref.getString("deviceId","");
        mPassWord= sharedPref.getString("passWord","");

        ApiClient client= ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(PackagewiseDiscountfixActivity.this));
        Call<List<Basepackagedata>> call=client.getbasepackdata(mAndroid_Id,mDeviceId,mOperatorId);
        // Shown before the call is queued; both callbacks hide it first, whatever the result.
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<Basepackagedata>>() {
            @Override
            public void onResponse(Call<List<Basepackagedata>> call, Response<List<Basepackagedata>> response) {
                mProgressBar.setVisibility(View.GONE);
                // A null body only hides the progress bar, so the screen keeps whatever the layout
                // shows by default.
                if (response.body()!=null)
                {
                    handleResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Basepackagedata>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // The failure can arrive after the user has left; a dialog needs a live window.
                if (isFinishing()) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(PackagewiseDiscountfixActivity.this, "CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });

    }

    /**
     * A null or empty list shows the no-list text. Otherwise the text is hidden and a new adapter
     * is attached. The RecyclerView's own visibility is never changed here.
     */
    private void handleResponse(List<Basepackagedata> body) {

        mBasepacklistResponse=body;

        if (mBasepacklistResponse!=null)
        {
            if (mBasepacklistResponse.isEmpty())
            {
                mEmpty.setVisibility(View.VISIBLE);
            }
            else
            {
                mEmpty.setVisibility(View.GONE);
                LinearLayoutManager layoutManager=new LinearLayoutManager(this);
                mRecyclerView.setLayoutManager(layoutManager);
                mAdapter=new BasePackageAdapter(this,mBasepacklistResponse);
                mRecyclerView.setAdapter(mAdapter);
            }
        }
        else
        {
            mEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // Up does not call the superclass back handling; it only starts NavigationActivity
            // with BALANCETITLE 0 and reports the item as handled.
            Intent intent = new Intent(PackagewiseDiscountfixActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 0);
            startActivity(intent);

            return true;

        } return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("Context----", String.valueOf(newBase));

    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first, then NavigationActivity is started with the
        // same extra that the up arrow uses.
        super.onBackPressed();
        Intent intent = new Intent(PackagewiseDiscountfixActivity.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }
}
