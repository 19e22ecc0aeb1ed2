/*
 * Runs the login screen of the app, which first ties the device to an MSO and then signs in an
 * operator against that MSO's server. On start it stores the Android ID and telephony device id in
 * default SharedPreferences once READ_PHONE_STATE is granted, asks the fixed registration host
 * whether the device is registered, and loads the MSO list into a searchable spinner. A status
 * answer of "0" leaves the device unregistered and shows the picker; any other answer is parsed as
 * JSON, and its server address becomes the base URL that checkLogin uses. Picking an MSO sends a
 * registration request, and success re-runs the status check. A successful login saves the
 * credentials and feature flags to preferences and opens NotificationDialog. The shared state is
 * mResult, the raw status answer, and mMsoList, whose entries sit one position below the spinner
 * rows.
 */
package com.melvaria.rlcopro.activities;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.RegistrationDialog;
import com.melvaria.rlcopro.helper.ConnectivityReceiver;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.MyApplication;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.LoginJsonResponse;
import com.melvaria.rlcopro.model.msoresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the permission-result callback for READ_PHONE_STATE and the connectivity listener
 * that onResume hands to MyApplication, so a network change re-runs the registration check.
 */
public class LoginActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, ConnectivityReceiver.ConnectivityReceiverListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    @BindView(R.id.user_name_et)
    EditText mUserName;
    @BindView(R.id.pass_word_et)
    EditText mPassWord;
    @BindView(R.id.tv_android_id)
    TextView mAndroidId;
    @BindView(R.id.msospinner)
    SearchableSpinner mSpinner;
    @BindView(R.id.btn_login)
    Button mLogin;
    @BindView(R.id.spinnerlay)
    LinearLayout mSpinnerlayout;
    @BindView(R.id.changmso)
    TextView mchangemso;
    @BindView(R.id.Cb_remember)
    CheckBox mRememberPassword;
    /**
     * Copied from the spinner's _isDirty flag on each selection; a registration request is sent
     * only while it is true, and it drops to false whenever the selection lookup throws.
     */
    boolean isDirty;
    /**
     * Trimmed text from the last login click; it is passed on to checkLogin and later saved under
     * "user" and "passWord".
     */
    String userName;
    String passWord;
    @BindView(R.id.main_layout)
    View mMainLayout;
    @BindView(R.id.pb_loading_login)
    ProgressBar mProgressIndicator;
    @BindView(R.id.login_header)
    TextView mMsoname;
    /**
     * Request code that onRequestPermissionsResult matches before it acts on the grant result.
     */
    public static final int READ_PHONE_REQUEST_CODE = 1112;
    /**
     * Stays null when the permission is missing, the telephony service is absent or getDeviceId
     * throws; a null value makes saveAndroidId store the Android ID in both slots.
     */
    private String deviceid = null;
    /**
     * Id of the MSO picked in the spinner; it starts empty and is sent with the registration
     * request.
     */
    private String mMsoId = "";
    /**
     * List from the server, filled by setSmartCardNames; entry k is shown at spinner position k+1
     * because row 0 is a header.
     */
    private List<msoresponse> mMsoList;
    @BindView(R.id.pb_low_login)
    ProgressBar mLowProgressBar;
    /**
     * Sent with both the registration status check and the login request.
     */
    private String version = "6.8";
    /**
     * mResult holds the raw body of the last status check: null until the first answer, "0" for an
     * unregistered device, and JSON for a registered one. Selection and login both gate on it.
     * mselectedmso is only logged.
     */
    private String mResult,mselectedmso = "";
    /**
     * Licence key of the picked MSO, read together with mMsoId and sent with it.
     */
    private String mLicenseKey;
    /**
     * Created in onCreate, registered in onResume and unregistered in onStop.
     */
    private ConnectivityReceiver mReceiver;
    /**
     * Most recent info dialog; each failure path replaces it with a new one.
     */
    private AlertDialog mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        Log.d(TAG, "onCreate: ");
        // Must follow setContentView so the @BindView fields resolve; every view used below
        // depends on this binding.
        ButterKnife.bind(this);
        String packageName = getApplicationContext().getPackageName();
        System.out.println(" PACKAGE NAME ====>  " + packageName);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.loginhead));
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This call's mode is the one in effect when the screen opens, so the keyboard starts
        // hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before the status check so that saveAndroidId can store "androidId" first. If the
        // permission is not yet granted, the request is asynchronous, the stored ID is still
        // empty, and checkConnectionStatus ends in the "Check internet and Permissions" toast.
        checkRunTimePermissions();
        checkConnectionStatus();
        // Independent request; the spinner is filled whenever its answer arrives, which may be
        // before or after the status check.
        loadmsonameslist();   // Retrieving mso names
        // Only built here; onResume registers it, and onResume always runs after onCreate.
        mReceiver = new ConnectivityReceiver();
        mUserName.setBackground(getResources().getDrawable(R.drawable.rect_edit_text));
        mUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_call_to_action), null, null, null);// drawable at start
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queries ConnectivityManager directly at click time, not the receiver's cached
                // state.
                if (checkConnectivity()) {
                    userName = mUserName.getText().toString().trim();
                    passWord = mPassWord.getText().toString().trim();
                    // Both fields must be non-empty after trimming, so input of only spaces counts
                    // as empty.
                    if (!(userName.equals("")) && !(passWord.equals(""))) {
                        checkLogin(userName, passWord);
                    } else {
                        showToast("Empty Credentials");
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Check Your Internet !!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Reads the keys that saveToPreferences writes after a successful login; only the username
        // is prefilled here, and the password waits for the remember box.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String Editusername = preferences.getString("user", "");
        final String Editpassword = preferences.getString("passWord", "");
        // On a fresh install both values are empty, so the "Empty Credentials" toast also appears
        // at startup.
        if (!Editusername.isEmpty() && !Editpassword.isEmpty()) {
            mUserName.setText(Editusername);
        } else {
            showToast("Empty Credentials");
        }
        // The change-MSO link reopens the picker that checkRegistrationStatus hides for a
        // registered device.
        mchangemso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSpinnerlayout.setVisibility(View.VISIBLE);     // show mso selection
                mSpinner.setVisibility(View.VISIBLE);
            }
        });
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id ) {
                try {
                    // Row 0 is the "SELECT MSO" header, so the list index is position-1; for
                    // example, position 3 reads mMsoList.get(2). Position 0 gives get(-1), and a
                    // list not yet loaded gives a NullPointerException; both land in the catch,
                    // which clears isDirty.
                    mMsoId = mMsoList.get(position-1).getMsoid();                                //spinner onitem clicklistener setting msoid and license key
                    mLicenseKey = mMsoList.get(position-1).getLicencekey();
                    // _isDirty is read from the spinner as is; the selection only counts when this
                    // flag is true.
                    isDirty = mSpinner._isDirty;
                    Log.i("mselectedmso", String.valueOf(mselectedmso));
                } catch (Exception e) {
                    isDirty = false;
                    Log.i("noo", String.valueOf(isDirty));

                }

                // Needs an answered status check. An unregistered device ("0") passes regstatus
                // true; an already registered one changing MSO passes false.
                if(isDirty== true && mResult != null) {
                    if (mResult.equals("0")) {
                        sendNewRegistration(mMsoId, mLicenseKey, true);
                    } else {
                        sendNewRegistration(mMsoId, mLicenseKey, false);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Uses the values captured in onCreate, so credentials saved later in this same activity
        // instance are not seen here; unchecking keeps the username and clears only the password.
        mRememberPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
                if (value) {
                    mUserName.setText(Editusername);       //Remember Username and password Feature
                    mPassWord.setText(Editpassword);
                } else {
                    mUserName.setText(Editusername);
                    mPassWord.setText("");
                }
            }
        });
    }

    /**
     * Posts the stored IDs with the picked MSO id, licence key and the registered-or-not flag to
     * the fixed host, then hands the body text to checkRegistrationResponse.
     */
    private void sendNewRegistration(String msoid, String licencekey, boolean regstatus) {

        // Reads the IDs that saveAndroidId stored; if they were never saved, empty strings are
        // sent.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final String androidId = sharedPreferences.getString("androidId", "");
        final String deviceId = sharedPreferences.getString("deviceId", "");

        Call<ResponseBody> call =
                ServiceGenerator.createService(ApiClient.class,  "http://rlco.example:8080").registerDevice(androidId, deviceId,msoid,licencekey,regstatus);
        // The foreground indicator is shared with login; background checks use mLowProgressBar
        // instead.
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mProgressIndicator.setVisibility(View.GONE);
                Log.i(TAG, "Call Url : " + call.request().url());
                Log.i(TAG, "onResponse: ");
                // Retrofit gives a null body for non-2xx answers, so in that case the indicator
                // hides and nothing else happens.
                if (response.body() != null) {
                    try {
                        // string() consumes the body, so it is read exactly once here.
                        String result = response.body().string();
                        checkRegistrationResponse(result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(LoginActivity.this,"Connection Failure", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * A body of exactly "0" means failure. Any other text counts as success and triggers a fresh
     * status check, which then loads the MSO name and base URL through checkRegistrationStatus.
     */
    private void checkRegistrationResponse(String response) {
        if(response.equals("0")){
            mInfo = Responseinfodialog.alertshow(LoginActivity.this,"Registration Failed", Color.RED);
            mInfo.show();
        } else{
            Toast.makeText(this, " Registration Success ", Toast.LENGTH_SHORT).show();
            checkConnectionStatus();
        }
    }

    /**
     * Fetches the MSO list from the same fixed host as the registration calls, not from the stored
     * per-MSO base URL.
     */
    private void loadmsonameslist() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String baseurl = Constants.getInstance().getBASE_URL(getApplicationContext());
        String baseiup = new String ("http://rlco.example:8080");
        Call<List<msoresponse>> caller = ServiceGenerator.createService(ApiClient.class, baseiup).getMsoDetails();
        mLowProgressBar.setVisibility(View.VISIBLE);
        caller.enqueue(new Callback<List<msoresponse>>() {
            @Override
            public void onResponse(Call<List<msoresponse>> call, Response<List<msoresponse>> response) {
                Log.i(TAG, "ResponseCode: "+response.code());
                mLowProgressBar.setVisibility(View.GONE);
                // On a null body mMsoList stays unset and the spinner gets no adapter, so later
                // selections fall into the listener's catch.
                if (response.body() != null) {
                        setSmartCardNames(response.body());
                    } else {
                        Log.i(TAG, "Response is Empty ");
                    }
            }
            @Override
            public void onFailure(Call<List<msoresponse>> call, Throwable t) {
                mLowProgressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }
    /**
     * Builds the spinner labels with the header at index 0 and names after it; for example, two
     * MSOs A and B give ["SELECT MSO", "A", "B"], so label k+1 matches mMsoList.get(k).
     */
    private void setSmartCardNames(List<msoresponse> mso_namelist) {
        // Stored as the field so the selection listener can map positions back to MSO id and
        // licence key.
        mMsoList = mso_namelist;
        List<String> snames = new ArrayList<String>();
        snames.add(0, "SELECT MSO");

        for (int i = 0; i < mMsoList.size(); i++) {
            snames.add(mMsoList.get(i).getMsoname());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                (LoginActivity.this, R.layout.spinnertext
                        , snames);
        mSpinner.setAdapter(arrayAdapter);
    }

    /**
     * When the permission is already granted, the IDs are saved at once; otherwise saveAndroidId
     * runs later from onRequestPermissionsResult, after the user answers.
     */
    private void checkRunTimePermissions() {
        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            saveAndroidId();
        } else {
            requestPermission();
        }
    }

    /**
     * Reads the receiver's static connection state; it is called from onCreate and again after a
     * successful registration.
     */
    public void checkConnectionStatus() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        checkDeviceRegistration(isConnected);
    }

    /**
     * When a rationale is due, the indefinite snackbar waits for OK before asking; otherwise it
     * asks straight away and shows only a short notice.
     */
    private void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,
                Manifest.permission.READ_PHONE_STATE)) {
            Snackbar.make(mMainLayout, "Device Id Access is Required !!",
                    Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(LoginActivity.this, new String[]
                            {Manifest.permission.READ_PHONE_STATE}, READ_PHONE_REQUEST_CODE);
                }
            }).show();
        } else {
            Snackbar.make(mMainLayout, "Device Id Access is Required !!", Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]
                    {Manifest.permission.READ_PHONE_STATE}, READ_PHONE_REQUEST_CODE);
        }
    }

    /**
     * Sends a request only when connected and an Android ID is stored; the body text goes to
     * checkRegistrationStatus, which sets mResult.
     */
    private void checkDeviceRegistration(boolean isConnected) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final String androidId = sharedPreferences.getString("androidId", "");
        final String deviceId = sharedPreferences.getString("deviceId", "");
        if (isConnected && !androidId.equals("")) {
            Call<ResponseBody> call =
                    ServiceGenerator.createService(ApiClient.class, "http://rlco.example:8080").checkDeviceRegistrationStatus(androidId, deviceId, version);
            mLowProgressBar.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mLowProgressBar.setVisibility(View.GONE);
                    Log.i(TAG, "ResponseCode : " + response.code());
                    if (response.body() != null) {
                        try {
                            String result = response.body().string();
                            Log.i(TAG, "Response Body: " + result);
                            checkRegistrationStatus(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i(TAG, " Response is Null");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mLowProgressBar.setVisibility(View.GONE);
                    mInfo = Responseinfodialog.alertshow(LoginActivity.this,"CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                    Toast.makeText(LoginActivity.this, "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        } else {
            // Also reached when onNetworkChanged reports a lost connection, and on first launch
            // before the permission is granted.
            Toast.makeText(this, "Check internet and Permissions  !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * mResult is set first so the selection listener and checkLogin see the new state. "0" hides
     * the change link and shows the picker; any other answer hides the picker and is parsed as a
     * JSON array.
     */
    private void checkRegistrationStatus(String result) {
        mResult=result;
        if (result.equals("0")) {
            mchangemso.setVisibility(View.GONE);
            mSpinnerlayout.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.VISIBLE);
        } else {
            mchangemso.setVisibility(View.VISIBLE);
            mSpinnerlayout.setVisibility(View.GONE);
            mSpinner.setVisibility(View.GONE);
            JSONArray jsonArray;
            try {
                // build base url for selected mso
                jsonArray = new JSONArray(result);
                // Only element 0 is read. An empty array, a missing key, or text that is neither
                // "0" nor JSON raises JSONException, and the header and base URL stay unchanged.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String msoname= jsonObject.getString("mso_name");
                mMsoname.setText(msoname);
                String serverip= jsonObject.getString("server_ip");
                System.out.println(" SERVER IP ^^^^^^ "+serverip);
                // removes the last 6 characters of the server address
                serverip= serverip.substring(0,serverip.length()-6);
                // The saved value is what checkLogin later reads through getBASE_URL.
                Constants.getInstance().setBASE_URL(serverip.trim() , getApplicationContext());

            } catch (JSONException e) {
                e.printStackTrace();

            }



        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_PHONE_REQUEST_CODE) {
            // Requires exactly one result and that it is a grant.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveAndroidId();
            } else {
                // The IDs stay unsaved, so later status checks stop at the "Check internet and
                // Permissions" toast.
                Snackbar.make(mMainLayout, "Device Id Permission is Denied!!", Snackbar.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Shows RegistrationDialog with no title in the device default light alert theme, under the
     * tag "Registration Dialog".
     */
    private void showRegistrationDialog() {
        DialogFragment dialog = RegistrationDialog.newInstance();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        dialog.show(getSupportFragmentManager(), "Registration Dialog");
    }

    /**
     * Stores the Android ID and device id under "androidId" and "deviceId", and shows them as
     * "androidId : deviceId" in the text view; the request calls read these keys back.
     */
    private void saveAndroidId() {
        String android_id = Settings.Secure.getString(LoginActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i(TAG, "Android Id: " + android_id);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Checked again here because getDeviceId needs READ_PHONE_STATE; the early return
            // leaves the method, so nothing is saved in that case.
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            deviceid = telephonyManager != null ? telephonyManager.getDeviceId() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a device id, the Android ID is saved in both keys so the requests never send an
        // empty deviceId.
        if (deviceid == null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); // get sharedpreferences manager
            SharedPreferences.Editor editor = preferences.edit(); // edit user details
            editor.putString("androidId", android_id);
            editor.putString("deviceId", android_id);
            editor.apply();
            mAndroidId.setText(android_id + " : " + android_id);
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); // get sharedpreferences manager
            SharedPreferences.Editor editor = preferences.edit(); // edit user details
            editor.putString("androidId", android_id);
            editor.putString("deviceId", deviceid);
            editor.apply();
            mAndroidId.setText(android_id + " : " + deviceid);
        }
    }

    /**
     * A null active network, as with no connection at all, yields false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); //check active network information
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Logs in only when a base URL is stored and the status check has answered with something
     * other than "0"; otherwise it asks the user to select an MSO. The URL is the one
     * checkRegistrationStatus saved, so login goes to the MSO's own server, not the fixed host.
     */
    public  void checkLogin(final String userName, final String passWord) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());  //to get androidid and deviceid
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        System.out.println(androidId);
        System.out.println(deviceId);
        String baseurl = Constants.getInstance().getBASE_URL(LoginActivity.this);
        if (!baseurl.isEmpty() && mResult != null && !mResult.equalsIgnoreCase("0") ) {
            Call<List<LoginJsonResponse>> call;
            call = ServiceGenerator.createService(ApiClient.class, baseurl).getLoginResponse(androidId, deviceId, userName, passWord,version);
            mProgressIndicator.setVisibility(View.VISIBLE);
            call.enqueue(new Callback<List<LoginJsonResponse>>() {
                @Override
                public void onResponse(Call<List<LoginJsonResponse>> call, Response<List<LoginJsonResponse>> response) {
                    mProgressIndicator.setVisibility(View.GONE);
                    // With a null body only a log line is written; the user sees just the
                    // indicator disappear.
                    if (response.body() != null) {
                        int x = response.code();
                        Log.i(TAG, "Response code id " + x);
                        checkStatus(userName,passWord,response.body());
                    } else {
                        Log.i(TAG, "Response is null ");
                    }
                }

                @Override
                public void onFailure(Call<List<LoginJsonResponse>> call, Throwable t) {
                    mProgressIndicator.setVisibility(View.GONE);
                    mInfo = Responseinfodialog.alertshow(LoginActivity.this,"Connection Failure", Color.RED);
                    mInfo.show();
                    t.printStackTrace();
                    t.getMessage();
                }
            });
        } else{
            mInfo = Responseinfodialog.alertshow(LoginActivity.this,"SELECT YOUR MSO!!!",Color.RED);
            mInfo.show();
        }
    }



    /**
     * Reads the first response element. Each nullable getter falls back to 0, "" or false, while
     * isCanceldays and notification_force are read directly. A status of 0 only shows the server
     * message; any other status also saves everything and opens the notification dialog.
     */
    private void checkStatus(final String user, final String Pass, List<LoginJsonResponse> body) {

        String gatewayname;
        int isCanceldays;
        boolean mMplanwisediscount;
        boolean islivetv;
        boolean isSubWallet;
        int is_selection, opid;
        boolean is_onlineregister;
        boolean is_chat;
        int status;
        LoginJsonResponse loginresponse;
        String operatorname;
        boolean ismso;
        boolean onlinepay;
        boolean is_plan;
        boolean is_amount;
        boolean is_date;
        boolean is_dashboard;
        boolean isDiscount;
        boolean is_datetodate;
        boolean is_dateadust;
        boolean is_remote;
        boolean is_chequetopay;
        boolean is_local;
        boolean is_cashcollection;
        boolean is_bulk;
        boolean is_cancel;
        boolean is_recurring;
        boolean notification_force;
        // An empty list makes get(0) throw IndexOutOfBoundsException inside the Retrofit callback.
        loginresponse = body.get(0);
        if (loginresponse.getStatus() != null) {   //status value
            status = loginresponse.getStatus();
        } else {
            status = 0;
        }
        if (loginresponse.getOperatorName() != null) {   //Operatorname
            operatorname = loginresponse.getOperatorName();
        } else {
            operatorname = "";
        }
        if (loginresponse.getOperatorId() != null) {    //Operatorid
            opid = loginresponse.getOperatorId();
        } else {
            opid = 0;
        }
        if (loginresponse.getGatewayname() != null) {    //Gatewayname
            gatewayname = loginresponse.getGatewayname();
        } else {
            gatewayname = "";
        }
        // Read without the null check used for its neighbours.
        isCanceldays = loginresponse.getIsCanceldays();  //cancelcount
        if (loginresponse.getmDiscountSelection() != null) {    //discount selection points
            is_selection = loginresponse.getmDiscountSelection();
        } else {
            is_selection = 0;
        }
        if (loginresponse.getmPlan() != null) {    //is_plan
            is_plan = loginresponse.getmPlan();
        } else {
            is_plan = false;
        }
        if (loginresponse.getmDatetodate() != null) {  //is_datetodate
            is_datetodate = loginresponse.getmDatetodate();
        } else {
            is_datetodate = false;
        }
        if (loginresponse.getmPlanAmount() != null) {  //is amount
            is_amount = loginresponse.getmPlanAmount();
        } else {
            is_amount = false;
        }
        if (loginresponse.getMplanDate() != null) {   //is date
            is_date = loginresponse.getMplanDate();
        } else {
            is_date = false;
        }
        if (loginresponse.getmOnlineRegistration() != null) {  //online register
            is_onlineregister = loginresponse.getmOnlineRegistration();
        } else { ;
            is_onlineregister = false;
        }
        if (loginresponse.getDashboard() != null) {          //dashboard
            is_dashboard = loginresponse.getDashboard();
        } else {
            is_dashboard = false;
        }
        if (loginresponse.getLivetv() != null) {   //islivetv
            islivetv = loginresponse.getLivetv();
        } else {
            islivetv = false;
        }
        if (loginresponse.getCollection() != null) {  //is_collection
            is_cashcollection = loginresponse.getCollection();
        } else {
            is_cashcollection = false;
        }
        if (loginresponse.getIscheque() != null) {  //is_chequetopay
            is_chequetopay = loginresponse.getIscheque();
        } else {
            is_chequetopay = false;
        }
        if (loginresponse.getMplanwisediscount() != null) {  //ismplanwise discount
            mMplanwisediscount = loginresponse.getMplanwisediscount();
        } else {
            mMplanwisediscount = false;
        }
        if (loginresponse.getLocal() != null) { //isLocal
            is_local = loginresponse.getLocal();
        } else {
            is_local = false;
        }
        if (loginresponse.getIs_remote() != null) {  //is_remote
            is_remote = loginresponse.getIs_remote();
        } else {
            is_remote = false;
        }
        if (loginresponse.getIs_chat() != null) {    //is_chat
            is_chat = loginresponse.getIs_chat();
        } else {
            is_chat = false;
        }
        if (loginresponse.getIs_dateadjust() != null) {  //is_dateadjust
            is_dateadust = loginresponse.getIs_dateadjust();
        } else {
            is_dateadust = false;
        }
        if (loginresponse.getmCancel() != null) {   //is_cancel
            is_cancel = loginresponse.getmCancel();
        } else {
            is_cancel = false;
        }
        if (loginresponse.getBulk() != null) {  //is_bulk
            is_bulk = loginresponse.getBulk();
        } else {
            is_bulk = false;
        }
        if (loginresponse.getRecurring() != null) {  //is_recurring
            is_recurring = loginresponse.getRecurring();
        } else {
            is_recurring = false;
        }
        if (loginresponse.getMso() != null) {     //is_mso
            ismso = loginresponse.getMso();
        } else {
            ismso = false;
        }
        if (loginresponse.getRecharge() != null) {    //is_onlinepay
            onlinepay = loginresponse.getRecharge();
        } else {
            onlinepay = false;
        }
        if (loginresponse.getDiscountstatus() != null) {    //isDiscount
            isDiscount = loginresponse.getDiscountstatus();
        } else {
            isDiscount = false;
        }
        if (loginresponse.getMsublcorecharge() != null) {    //isSublcoWallet
            isSubWallet= loginresponse.getMsublcorecharge();
        } else {
            isSubWallet = false;
        }
        notification_force = loginresponse.isMnotificationforce();

        // The server's message is shown in both branches; only a non-zero status saves the data
        // and goes on.
        if (status == 0) {
            showToast(loginresponse.getMgetloginresstatus());

        } else {
            showToast(loginresponse.getMgetloginresstatus());
            // Preferences are written before the dialog opens, so anything it opens can read them.
            saveToPreferences(user,Pass,opid,operatorname,ismso,onlinepay,is_bulk,is_recurring,is_cancel,is_chat,is_date,is_remote,
                    is_plan,is_dateadust,is_amount,is_onlineregister,is_selection,is_cashcollection,is_local,isCanceldays,is_dashboard,
                    islivetv,is_datetodate,gatewayname,is_chequetopay,isSubWallet,isDiscount,mMplanwisediscount,notification_force);

            // Receives the whole first response object, not just the flags saved above.
            NotificationDialog notificationDialog = NotificationDialog.newInstance(loginresponse); //Opening Notification Dialog
            notificationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            notificationDialog.show(getSupportFragmentManager(), "notification");
        }
    }

    /**
     * Writes the credentials and every flag in one editor. Several keys differ from their
     * parameter names: is_cashcollection goes under "is_collection", isCanceldays under
     * "is_cancel_count", is_onlineregister under "is_onlineregiustre" and ismplanwisediscount
     * under "is_planwisediscount", so readers must use these exact keys.
     */
    private void saveToPreferences(String user, String passWord,final int op_id, final String operatorname, boolean ismso, boolean onlinepay, boolean is_bulk, boolean is_recurring, boolean is_cancel, boolean is_chat, boolean is_date, boolean is_remote, boolean is_plan, boolean is_dateadust, boolean is_amount, boolean is_onlineregister, int is_selection, boolean is_cashcollection, boolean is_isLocal,int isCanceldays, boolean is_dashboard,boolean islivetv, boolean is_datetodate, String gatewayname,boolean is_chequetopay,boolean isSubWallet,boolean isDiscount, boolean ismplanwisediscount,boolean notification_force) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        // "user" and "passWord" are the keys onCreate reads to prefill the form and the remember
        // box.
        editor.putString("user", user);
        editor.putString("gatewayname",gatewayname);
        editor.putString("passWord", passWord);
        editor.putInt("operatorId", op_id);
        editor.putString("operatorname", operatorname);
        editor.putBoolean("ismso", ismso);
        editor.putBoolean("onlinepay", onlinepay);
        editor.putBoolean("is_planwisediscount", ismplanwisediscount);
        editor.putBoolean("isbulk", is_bulk);
        editor.putBoolean("isrecurring", is_recurring);
        editor.putBoolean("iscancel", is_cancel);
        editor.putBoolean("is_chat", is_chat);
        editor.putBoolean("is_date", is_date);
        editor.putBoolean("is_remote", is_remote);
        editor.putBoolean("isdiscount",isDiscount);
        editor.putBoolean("is_plan", is_plan);
        editor.putBoolean("is_dateadjust", is_dateadust);
        editor.putBoolean("is_datetodate", is_datetodate);
        editor.putBoolean("is_amount", is_amount);
        editor.putBoolean("is_onlineregiustre",is_onlineregister);
        editor.putInt("is_selection", is_selection);
        editor.putBoolean("is_local", is_isLocal);
        editor.putBoolean("is_collection", is_cashcollection);
        editor.putInt("is_cancel_count",isCanceldays);
        editor.putBoolean("is_dashboard", is_dashboard);
        editor.putBoolean("is_livetv", islivetv);
        editor.putBoolean("is_cheque", is_chequetopay); //cheque
        editor.putBoolean("sublcowallet", isSubWallet);
        editor.putBoolean("Notification_force",notification_force);
        // apply() writes in the background, so the values are visible to preference readers in
        // this process at once.
        editor.apply();
    }

    private void showToast(String message) {
        // Uses the application context, so the toast holds no reference to this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Closes only this screen, with no confirmation step.
        finish();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        Log.i("isConnected", String.valueOf(isConnected));
        checkDeviceRegistration(isConnected);
    }
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for the CONNECTIVITY_CHANGE action while resumed; the matching unregister is in
        // onStop.
        this.registerReceiver(mReceiver, filter);
        // Makes this activity the target that MyApplication notifies of network changes.
        MyApplication.getInstance().setConnectionListener(this); }
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume so the receiver does not outlive the visible
        // screen.
        this.unregisterReceiver(mReceiver);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper so that resources resolve in the saved language
        // before any view is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        String Str = LocaleHelper.getLanguage(newBase);
        Log.d(TAG, "attachBaseContext: ");
        System.out.println(" LANGUAGE LOGIN ACTIVITY ==> " +Str);
        Log.i("Context----",String.valueOf(newBase));
    }
}
