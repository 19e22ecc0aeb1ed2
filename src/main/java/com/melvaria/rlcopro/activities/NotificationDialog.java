/*
 * Shows a server-supplied notice after login. A LoginJsonResponse given to newInstance travels
 * through the fragment arguments into onCreate. onCreateView then binds the views, configures the
 * WebView and starts an asynchronous fetch of the notice. A non-null reply body is rendered as
 * HTML in the WebView, a null body swaps in the default text view, and a network failure only
 * shows a toast. Tapping OK starts NavigationActivity with the stored login response, through the
 * LoginActivity captured in onAttach. A stored "Notification_force" flag hides that button.
 */
package com.melvaria.rlcopro.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.LoginJsonResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationDialog extends DialogFragment {
    @BindView(R.id.tv_default_resp)
    TextView mDefaultTv;
    @BindView(R.id.webfirst)
    WebView webView;
    @BindView(R.id.okay)
    Button mOkay;
    /**
     * Stays null unless the context given to onAttach is a LoginActivity, and startNavigation
     * calls through it, so the OK path depends on that host.
     */
    private LoginActivity activity;
    private ProgressDialog mProgressDialog;
    /**
     * Held only to be forwarded unchanged as the "loginResponse" extra of the navigation intent.
     */
    private Parcelable loginResponse;


    public NotificationDialog() {
        // Required empty public constructor
    }

    public static NotificationDialog newInstance(LoginJsonResponse loginResponse) {
        Bundle args = new Bundle();
        // Arguments are kept when the system re-creates the fragment through its empty
        // constructor, so the response is passed this way. The key must match the one read in
        // onCreate.
        args.putParcelable("loginResponse", loginResponse);
        NotificationDialog fragment = new NotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            loginResponse = getArguments().getParcelable("loginResponse");

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginActivity) {
            activity = (LoginActivity) getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_notification, container, false);
        ButterKnife.bind(this, view);

        mProgressDialog = CommonUtils.getProgressDialog(getContext());
        // Back presses and outside touches no longer dismiss the dialog, so the OK button is the
        // only exit this class offers.
        setCancelable(false);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Boolean forceLogin = preferences.getBoolean("Notification_force", false);

        // In forced mode the button is gone, and with setCancelable(false) the dialog then cannot
        // be left from here. The flag reads as false when it was never stored.
        if (forceLogin) {
            mOkay.setVisibility(View.GONE);
        } else {
            mOkay.setVisibility(View.VISIBLE);
        }

        // The WebView settings are applied before the fetch starts, so they are in place when a
        // body is loaded.
        webviewConfig();

        loadNotificationInfo();

        return view;
    }

    private void webviewConfig() {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNavigation();
            }
        });
    }

    private void startNavigation() {
        Intent intent = new Intent(activity, NavigationActivity.class);
        intent.putExtra("loginResponse", loginResponse);
        activity.startActivity(intent);
    }

    public void loadNotificationInfo() {
        String baseurl = Constants.getInstance().getBASE_URL(getContext());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Missing preferences fall back to empty strings and operator id 0, and the request is
        // still sent with those values.
        String my_androidid = preferences.getString("androidId","");
        String my_deviceid = preferences.getString("deviceId","");
        String my_regCode = preferences.getString("passWord","");
        int oprId = preferences.getInt("operatorId",0);

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class,baseurl);

        Call<String> notificationResponse = apiClient.getNotification(my_androidid,my_deviceid,my_regCode,
                oprId,"6.8");

        // The dialog is shown before enqueue. Both callbacks cancel it first, ahead of the
        // detached check, so it is closed even when the fragment is gone.
        mProgressDialog.show();

        notificationResponse.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressDialog.cancel();
                // The reply can arrive after the fragment is detached. Returning here keeps the
                // callback from touching views with a null context.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    setNotificationBody(response.body());
                } else {
                    // Retrofit leaves the body null for a non-success status, so such replies fall
                    // back to the default text.
                    setDefaultResponse();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                // Only a toast is shown. The WebView and default text keep the visibility they
                // were inflated with.
                t.printStackTrace();
            }
        });
    }

    private void setDefaultResponse() {
        webView.setVisibility(View.GONE);
        mDefaultTv.setVisibility(View.VISIBLE);
    }

    private void setNotificationBody(String body) {
        webView.setVisibility(View.VISIBLE);
        mDefaultTv.setVisibility(View.GONE);
        // The body is rendered as HTML as it is, so '#' and '%' in it stay text.
        webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


}
