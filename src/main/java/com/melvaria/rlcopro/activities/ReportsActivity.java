/*
 * Fetches a list of report buttons from the server and builds them into a vertical layout at
 * runtime. onCreate binds the views, sets up the action bar and creates the progress dialog, then
 * calls loadReportButtons, which sends the credentials stored in default SharedPreferences. The
 * callback hides the dialog and passes a non-empty list to handleResponse. handleResponse adds one
 * header button titled from the first entry, then one colored button for each visible entry.
 * Tapping a button opens GenaralizedReportActivity with that entry's id and name. Back and the Up
 * arrow both start NavigationActivity with BALANCETITLE set to 0.
 */
package com.melvaria.rlcopro.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.ButtonResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsActivity extends AppCompatActivity {
    private static final String TAG = ReportsActivity.class.getSimpleName();
    private ProgressDialog progressDialog;
    /**
     * Holds the latest server list; click listeners read it when tapped, not when they are
     * created.
     */
    private List<ButtonResponse> mResponseList;

    @BindView(R.id.ll_lcoreportlayout)
    LinearLayout mNewMainLayout;
    private AlertDialog mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.btn_get_report).toUpperCase());

        // The dialog must exist before loadReportButtons runs, because that method calls show() on
        // it straight away.
        progressDialog = CommonUtils.getProgressDialog(ReportsActivity.this);
        loadReportButtons();
    }

    private void loadReportButtons() {
        // Missing keys fall back to 0 and empty strings, and those defaults are sent to the server
        // unchanged.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));

        Call<List<ButtonResponse>> call = client.getbuttonresponse(mAndroidId, mDeviceId, mPassword, operatorId);
        progressDialog.show();
        call.enqueue(new Callback<List<ButtonResponse>>() {
            @Override
            public void onResponse(Call<List<ButtonResponse>> call, Response<List<ButtonResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The dialog is dismissed before the body is checked, so it closes whether or not
                // buttons follow.
                progressDialog.cancel();
                // Only a non-null, non-empty list reaches handleResponse, which relies on element
                // 0 existing for the header.
                if (response.body() != null && !response.body().isEmpty()) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<ButtonResponse>> call, Throwable t) {
                // A failure is only printed to the log; the layout stays empty and the user sees
                // no message.
                progressDialog.cancel();
                t.printStackTrace();
            }
        });
    }

    private void handleResponse(final List<ButtonResponse> body) {
        mResponseList = body;
        Button headerButton = new Button(this);
        // The header text comes from the first entry's title only; the other entries' titles are
        // not shown.
        headerButton.setText(mResponseList.get(0).getTitle());
        headerButton.setBackgroundColor(getResources().getColor(R.color.white));
        headerButton.setTextColor(getResources().getColor(R.color.colorAccent));
        headerButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        headerButton.setTextSize(22);
        headerButton.setTypeface(ResourcesCompat.getFont(this, R.font.secular_one), Typeface.BOLD);
        if (mNewMainLayout != null) {
            mNewMainLayout.addView(headerButton);
        }
        // A button is built for every entry, in list order, so on-screen order follows the
        // server's order.
        for (int i = 0; i < mResponseList.size(); i++) {
            // A final copy of the loop counter is needed so the anonymous click listener can
            // capture it.
            final int index = i;
            Button createColoredButton = new Button(this);
            createColoredButton.setText(mResponseList.get(i).getName());
            // View ids equal list positions, so a list of three entries gives buttons with ids 0,
            // 1 and 2.
            createColoredButton.setId(i);
            createColoredButton.setTextColor(getResources().getColor(R.color.white));
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            params.setMargins(10, 10, 10, 10);
            createColoredButton.setLayoutParams(params);
            // The color text must be a form Color.parseColor accepts, such as #RRGGBB or a named
            // color.
            createColoredButton.setBackgroundColor(Color.parseColor("" + mResponseList.get(i).getButtoncolor()));
            // Entries whose visible flag is false still get a button and a listener, but the
            // button is never added to the layout.
            if (mResponseList.get(i).getMvisible()) {
                if (mNewMainLayout != null) {
                    mNewMainLayout.addView(createColoredButton);
                }
            }
            createColoredButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up again at click time through the captured index.
                    if (index <= mResponseList.size()) {
                        Integer id = mResponseList.get(index).getId();

                        String reportname = mResponseList.get(index).getName();
                        Intent openReports = new Intent(ReportsActivity.this, GenaralizedReportActivity.class);
                        openReports.putExtra("buttonid", id);
                        openReports.putExtra("title", reportname);
                        startActivity(openReports);
                        Log.i("id print", String.valueOf(id));

                    } else {
                        Log.i("id print", "NO DATA");
                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; NavigationActivity is then started explicitly
        // rather than relying on the back stack.
        super.onBackPressed();
        Intent intent = new Intent(ReportsActivity.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE",0);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow opens the same NavigationActivity target as back, but does not finish this
        // activity first, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(ReportsActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE",0);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
