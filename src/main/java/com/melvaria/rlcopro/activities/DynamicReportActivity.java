package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operator's message (chat) page, opened from the "message" item of the subscriber list menu,
 * which shows only when the login allowed chat (pref "is_chat"). The server names the page's
 * address (/RSMS/lcogetchatapi.do) and this screen shows it in its WebView.
 */
public class DynamicReportActivity extends AppCompatActivity {

    private static final String TAG = DynamicReportActivity.class.getSimpleName();

    /**
     * DynamicReportActivity_ViewBinding assigns this field directly, so it stays non-private.
     */
    @BindView(R.id.webmessage)
    WebView webView;

    private AlertDialog mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_report);
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("MESSAGE");
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links inside the page open in this WebView, not in a browser.
        webView.setWebViewClient(new WebViewClient());

        loadChatUrl();
    }

    private void loadChatUrl() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        int operatorId = prefs.getInt("operatorId", 0);

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<String> call = apiClient.getchaturl(androidId, deviceId, operatorId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The reply can arrive after the user has left; a dialog needs a live window.
                if (isFinishing()) {
                    return;
                }
                String url = response.body();
                if (url != null && !url.trim().isEmpty()) {
                    webView.loadUrl(url.trim());
                } else {
                    mInfo = Responseinfodialog.alertshow(DynamicReportActivity.this, "NO MESSAGE PAGE AVAILABLE", Color.RED);
                    mInfo.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                if (isFinishing()) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(DynamicReportActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the pages opened inside the WebView, then returns to the
        // subscriber list that opened this screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mInfo != null && mInfo.isShowing()) {
            mInfo.dismiss();
        }
        super.onDestroy();
    }
}
