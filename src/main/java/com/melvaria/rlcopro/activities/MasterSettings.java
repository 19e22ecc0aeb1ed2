/*
 * Shows the operator's master settings screen: rows that open area, street and password dialogs, a
 * language picker, and a discount switch with a radio group that picks the discount mode. Discount
 * state is kept in default SharedPreferences under isdiscount, is_selection and
 * is_planwisediscount. onCreate loads it into the widgets, and every later switch or radio change
 * is sent to the server by loadcheckdiscount. checksUpdationStatus then writes preferences and
 * discountseletion back, but only when the reply is success. The language is read in onResume,
 * picked in a dialog, applied through LocaleHelper, and the app then restarts at
 * NavigationActivity.
 */
package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.dialogFragments.AreaSettingsFragment;
import com.melvaria.rlcopro.dialogFragments.NewPassWordDialog;
import com.melvaria.rlcopro.dialogFragments.StreetSettingsFragment;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterSettings extends AppCompatActivity {
    private static final String TAG = MasterSettings.class.getSimpleName();
    /**
     * Display labels for the language dialog; index i pairs with the locale key at the same index
     * in itemKey, so both arrays must keep the same order and length.
     */
    final CharSequence[] items = {"English", "Tamil"};
    /**
     * Locale keys handed to LocaleHelper; index 0 is English and 1 is Tamil, matching the
     * checkeditem values set in onResume.
     */
    final CharSequence[] itemKey = {"en", "ta"};
    @BindView(R.id.listaction)
    TextView mlistAction;
    @BindView(R.id.other)
    TextView mOthers;
    @BindView(R.id.language)
    TextView mLanguage;
    @BindView(R.id.set_operator_area)
    TextView mOperatorArea;
    @BindView(R.id.set_operator_street)
    TextView mOperatorStreet;
    @BindView(R.id.set_operator_change_password)
    TextView mOperatorPassword;
    @BindView(R.id.set_operator_change_language)
    TextView mChangelanguage;
    @BindView(R.id.Language_layout)
    LinearLayout mChangelang;
    @BindView(R.id.selectlan)
    TextView mselectlan;
    @BindView(R.id.Discountswitch)
    SwitchCompat mswitch;
    @BindView(R.id.r_allarea)
    RadioButton mall;
    @BindView(R.id.r_selectedareawise)
    RadioButton mselectedarea;
    @BindView(R.id.r_subscriber)
    RadioButton msubscriber;
    @BindView(R.id.r_subdiscount_access)
    RadioGroup msgroup;
    @BindView(R.id.r_packagediscount_access)
    RadioButton mpackagediscount;
    /**
     * Locale key that the Yes button applies; onResume seeds it with the current language and each
     * tap in the dialog overwrites it, so pressing Yes without tapping a row reapplies the current
     * language.
     */
    private String selectedLanguage;
    private String langKey;
    /**
     * Preselected row of the language dialog; -1 means none, but onResume sets 0 or 1 before the
     * screen takes input.
     */
    private Integer checkeditem = -1;
    private boolean discount;
    /**
     * Discount mode as last confirmed by the server: 0 all areas, 1 selected areas, 2 subscriber,
     * 3 package; the switch listener resends this value whenever it is turned on or off.
     */
    private Integer discountseletion;
    private AlertDialog mInfo;
    /**
     * Whether the package-wise radio is shown; it is read only once, in onCreate.
     */
    private boolean mplanwise;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_settings);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_master_settings));
        setUpView();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no stored values, the screen starts with discount off and mode 0 (all areas).
        discount = preferences.getBoolean("isdiscount", false);
        discountseletion = preferences.getInt("is_selection", 0);
        mplanwise = preferences.getBoolean("is_planwisediscount",false);
        Log.i("RECHARGE",String.valueOf(discount));

        // The package option is hidden unless plan-wise discount is set in preferences; the enable
        // and check calls below still run on it while it is hidden.
        if (mplanwise)
            mpackagediscount.setVisibility(View.VISIBLE);
        else
            mpackagediscount.setVisibility(View.GONE);
        // Widget state is restored before the listeners below are attached, so these calls send no
        // request to the server.
        mswitch.setChecked(discount);
        // The radios can be used only while discount is on.
        mall.setEnabled(discount);
        mselectedarea.setEnabled(discount);
        msubscriber.setEnabled(discount);
        mpackagediscount.setEnabled(discount);

        // A stored selection outside 0 to 3 leaves no radio checked; for example, is_selection 2
        // checks the subscriber radio.
        if (discountseletion == 0) {
            mall.setChecked(true);
        } else if (discountseletion == 1) {
            mselectedarea.setChecked(true);
        } else if (discountseletion == 2) {
            msubscriber.setChecked(true);
        }
        else if (discountseletion == 3) {
            mpackagediscount.setChecked(true);
        }

        mChangelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseApplicationLanguages();
            }
        });
        // Each toggle asks the server to set the new on/off state with the current mode. The
        // radios are enabled or disabled at once, before any reply, while preferences change only
        // if the server answers success.
        mswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // discountseletion holds the mode that the last "success" stored.
                    loadcheckdiscount(true,discountseletion);
                    mall.setEnabled(true);
                    mselectedarea.setEnabled(true);
                    msubscriber.setEnabled(true);
                    mpackagediscount.setEnabled(true);
                } else {
                    loadcheckdiscount(false,discountseletion);
                    mall.setEnabled(false);
                    mselectedarea.setEnabled(false);
                    msubscriber.setEnabled(false);
                    mpackagediscount.setEnabled(false);
                }
            }
        });
        // Each radio maps to a mode number from 0 to 3 that is sent to the server. The on/off flag
        // sent is re-read from preferences, so it is the last state the server confirmed, not the
        // switch widget; for example, tapping Selected areas while isdiscount is true sends (true,
        // 1).
        msgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.r_allarea:
                        discount = preferences.getBoolean("isdiscount", false);
                        loadcheckdiscount(discount,0);

                        Log.i("billtype_all",String.valueOf(i));
                        break;
                    case R.id.r_selectedareawise:
                        discount = preferences.getBoolean("isdiscount", false);
                        loadcheckdiscount(discount,1);

                        break;
                    case R.id.r_subscriber:
                        discount = preferences.getBoolean("isdiscount", false);
                        loadcheckdiscount(discount,2);
                        break;
                    case R.id.r_packagediscount_access:
                        discount = preferences.getBoolean("isdiscount", false);
                        loadcheckdiscount(discount,3);
                        break;

                }
            }
        });


    }

    /**
     * Sends the operator's stored password and id, with the requested mode and on/off flag, to the
     * discount validation endpoint asynchronously; missing credentials go out as an empty string
     * and 0. Nothing local changes here, because the reply is handled by checksUpdationStatus.
     */
    private void loadcheckdiscount(boolean status,Integer button) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String passWord = preferences.getString("passWord", "");
        int operatorId = preferences.getInt("operatorId", 0);
        // A new service is built on every call, against the base URL that Constants returns for
        // this context.
        ApiClient callService = ServiceGenerator.createService(
                ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        final boolean finalStatus = status;
        final Integer finalButton = button;
        callService.checkdiscountvalidation(passWord,operatorId,button,status).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // A response without a body, such as a non-2xx reply in Retrofit, is only logged,
                // so preferences and discountseletion keep their old values.
                if (response.body() != null) {
                    checksUpdationStatus(response.body(), finalStatus,finalButton);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure a red connection-failure dialog is shown; the widgets keep
                // what the user just set, while preferences stay unchanged.
                mInfo = Responseinfodialog.alertshow(MasterSettings.this,
                        "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach before the superclass stores it, so
        // resources this activity loads come from the context that call returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("Context----", String.valueOf(newBase));
    }

    /**
     * Each settings row opens its editor as an untitled, alert-styled dialog fragment; the three
     * handlers differ only in the fragment and its tag.
     */
    @OnClick(R.id.set_operator_area)
    public void onAreaClicked() {
        AreaSettingsFragment areaSettingsFragment = AreaSettingsFragment.newInstance();
        areaSettingsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        showDialogFragments(areaSettingsFragment, "Area Dialogue");

    }

    @OnClick(R.id.set_operator_street)
    public void onStreetClicked() {
        StreetSettingsFragment streetSettingsFragment = StreetSettingsFragment.newInstance();
        streetSettingsFragment.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        showDialogFragments(streetSettingsFragment, "Street Dialogue");

    }

    @OnClick(R.id.set_operator_change_password)
    public void onPasswordClicked() {
        NewPassWordDialog newPassWordDialog = NewPassWordDialog.newInstance();
        newPassWordDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        showDialogFragments(newPassWordDialog, "Password Dialog");
    }

    private void showDialogFragments(DialogFragment dialogFragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag names the fragment inside the manager, so it can later be found by that tag.
        dialogFragment.show(fragmentManager, tag);

    }

    private void setUpView() {
        // Below API 21 the language row and its header are hidden, so the language dialog cannot
        // be opened there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            mChangelang.setVisibility(View.GONE);
            mLanguage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language is read again each time the screen comes to the front; any key other than
        // ta is treated as English, at index 0.
        langKey = LocaleHelper.getLanguage(this);
        if (langKey.equals("ta")) {
            mselectlan.setText("TAMIL");
            selectedLanguage = langKey;
            checkeditem = 1;

        } else {
            mselectlan.setText("ENGLISH");
            selectedLanguage = langKey;
            checkeditem = 0;

        }
    }

    private void chooseApplicationLanguages() {
        Log.i(" $$CHECKED ITEm___", String.valueOf(checkeditem));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Language");
        // Tapping a row only records its key; nothing is applied until Yes is pressed.
        builder.setSingleChoiceItems(items, checkeditem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedLanguage = itemKey[which].toString();
            }
        });
        // Yes applies the recorded key, while No just closes the dialog.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateViews(selectedLanguage);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();


    }

    /**
     * Stores the locale through LocaleHelper and relabels this screen from the resources of the
     * context it returns, because this activity's own resources still hold the old language. It
     * then launches NavigationActivity with BALANCETITLE 0 and the clear-top and clear-task flags,
     * and finishes itself.
     */
    private void updateViews(String languageCode) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), languageCode);

        if (languageCode.equals("ta"))
            mselectlan.setText("TAMIL");
        else mselectlan.setText("ENGLISH");

        Resources resources = context.getResources();
        mlistAction.setText(resources.getString(R.string.m_settings_cat_list_actions));
        mOthers.setText(resources.getString(R.string.m_settings_cat_others));
        mLanguage.setText(resources.getString(R.string.m_settings_language_title));
        mOperatorArea.setText(resources.getString(R.string.m_settings_area));
        mOperatorStreet.setText(resources.getString(R.string.m_settings_street));
        mChangelanguage.setText(resources.getString(R.string.m_settings_chage_language));
        mOperatorPassword.setText(resources.getString(R.string.m_settings_change_pass));
        String language = LocaleHelper.getLanguage(this);
        System.out.println(" LANGUAGE MASTER SETTINGS ==> " + language);
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home launches NavigationActivity with BALANCETITLE 0 but does not finish this
            // activity; all other items go to the superclass.
            case android.R.id.home:
                Intent intent = new Intent(MasterSettings.this, NavigationActivity.class);
                intent.putExtra("BALANCETITLE", 0);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass closes this screen first, and NavigationActivity is then started as well,
        // with the same extra that the Home button uses.
        super.onBackPressed();
        Intent intent = new Intent(MasterSettings.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }
    /**
     * Applies a server reply. It accepts only a reply that reads success after trimming, in any
     * case: " Success " counts, while "failed" or "successful" do not. On acceptance, isdiscount
     * is set to status and is_selection to the mode, both written with apply(), which saves in the
     * background.
     */
    private void checksUpdationStatus(String string,boolean status,Integer button) {
        Log.i(TAG, "checkUpdationStatus: " + string);

        if (string.trim().toLowerCase().equalsIgnoreCase("success")) {
            // Updating the field lets later switch toggles resend this confirmed mode.
            discountseletion = button;
            if (status){

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isdiscount",true);
                editor.putInt("is_selection",button);
                editor.apply();
            }
            else if (!status){
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isdiscount",false);
                editor.putInt("is_selection",button);
                editor.apply();
            }

        }
    }
}
