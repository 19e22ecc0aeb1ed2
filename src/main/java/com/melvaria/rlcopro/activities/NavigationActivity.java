/*
 * Hosts one screen of the operator app, chosen by the integer extra BALANCETITLE that is read at
 * creation. Most values put a fragment into the frame container and set the toolbar title. Some
 * values start another activity instead, and any value not listed shows the operator balance sheet
 * home screen with the logo and no up arrow. The string field TITLE records which kind of screen
 * is showing and is saved across recreation. onBackPressed and the toolbar up button both read
 * TITLE to decide whether to ask for logout, open the bulk recharge status screen, or go back to
 * the home screen. Login details arrive as a parcelable extra and are handed to the fragments that
 * take them.
 */
package com.melvaria.rlcopro.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.AboutFragment;
import com.melvaria.rlcopro.fragment.AreaWiseSubscriberFragment;
import com.melvaria.rlcopro.fragment.BulkRechargeFragment;
import com.melvaria.rlcopro.fragment.ChooseOperatorListFragment;
import com.melvaria.rlcopro.fragment.DashBoardFragment;
import com.melvaria.rlcopro.fragment.ExpirySmartcardFragment;
import com.melvaria.rlcopro.fragment.ForceTuningFragment;
import com.melvaria.rlcopro.fragment.LcoDiscountFragment;
import com.melvaria.rlcopro.fragment.LocalChannelPayment;
import com.melvaria.rlcopro.fragment.MsoFragment;
import com.melvaria.rlcopro.fragment.OperaterBalanceSheetFragment;
import com.melvaria.rlcopro.fragment.OperatorAccountsFragment;
import com.melvaria.rlcopro.fragment.ProfileInformationFragment;
import com.melvaria.rlcopro.fragment.RecurringFragment;
import com.melvaria.rlcopro.fragment.RegisterFragment;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.fragment.SubscriberListFragment;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.SessionManager;
import com.melvaria.rlcopro.model.LoginJsonResponse;

/*** In this class we will create Fragments, add the respected fragment
 * container to the layout we created.
 ***/
public class NavigationActivity extends AppCompatActivity {
    private static final String TAG = NavigationActivity.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreate, which must run before setSupportActionBar uses this
     * toolbar.
     */
    @BindView(R.id.toolBar)
    Toolbar mToolBar;
    /**
     * Made visible only when the home balance sheet is shown, both on first creation and from
     * onBackPressed.
     */
    @BindView(R.id.navigationlogo)
    ImageView mnavigationLogo;

    /**
     * The single container that every fragment transaction in this class replaces, so only one
     * screen fragment is shown at a time.
     */
    @BindView(R.id.frame_container_nd)
    FrameLayout mFrameContainer;

    private Menu menu;
    private ImageView mHeaderBgImage;
    private ImageView mImageProfile;
    private TextView mHeaderText;
    /**
     * Screen selector taken from the BALANCETITLE extra. getInt returns 0 when the key is absent,
     * and 0 matches no branch, so it falls through to the home screen.
     */
    private int value;
    private String userName;
    public Double balance;
    private AlertDialog mInfo;
    private ActionBar mActionBar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Stays null unless the loginResponse extra is present; it is passed as is to
     * ProfileInformationFragment and ExpirySmartcardFragment.
     */
    private LoginJsonResponse loginResponseIntent;
    private String mUsername;
    public int code = 10;
    private Boolean isoper = false;
    private Integer mOperatorId;
    /**
     * Screen kind: OPERATOR for the home balance sheet, BULK for bulk recharge, and OPER for every
     * other branch. onBackPressed treats any value other than OPERATOR and BULK, including this
     * starting text, as a non-home screen.
     */
    private String TITLE = "null";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_activity_main);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolBar);
        mActionBar = getSupportActionBar();

        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
        // default status bar colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(NavigationActivity.this, R.color.lco));
        }
        Bundle extras = getIntent().getExtras();
        value = extras.getInt("BALANCETITLE");

        // Balance, operator id and the MSO flag are copied only when the login extra was sent;
        // otherwise they keep their field defaults.
        if (getIntent().hasExtra("loginResponse")) {
            loginResponseIntent = getIntent().getParcelableExtra("loginResponse");
            isoper = loginResponseIntent.getMso();
            balance = loginResponseIntent.getBalance();
            mOperatorId = loginResponseIntent.getOperatorId();
            Log.i("mso", String.valueOf(isoper));
        }
        // The operator name comes from default shared preferences and is empty if it was never
        // stored. mUsername later seeds SubscriberListFragment, and userName is the welcome string
        // with that name appended.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String username = prefs.getString("operatorname", "");
        prefs.getString("androidId", "");
        prefs.getString("deviceId", "");
         userName =  getResources().getString(R.string.nd_welcome)+ username;
        mUsername = username;

        // Shows the up arrow and a blank title by default; the home branch further down turns the
        // arrow off again.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(" ");
        }

        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment, this block is skipped, and TITLE is taken from the saved state.
        if (savedInstanceState != null) {
            TITLE = savedInstanceState.getString("TITLE", TITLE);
        }
        if (savedInstanceState == null) {
            // Example: value 5 sets TITLE to OPER, titles the bar with toolbar_subscriber and
            // places SubscriberListFragment built from the operator name. A later back press then
            // swaps in the balance sheet.
            if (value == 10) {
                TITLE = "OPER";
                mActionBar.setTitle(R.string.toolbar_balancesheet);
                Fragment operator = OperatorAccountsFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, operator).commit();
            } else if (value == 32) {
                TITLE = "OPER";
                mActionBar.setTitle(R.string.toolbar_balancesheet);
                Fragment operator = ChooseOperatorListFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, operator).commit();
            } else if (value == 1) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_profile_info));
                Fragment profileInfo = ProfileInformationFragment.newInstance(loginResponseIntent);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, profileInfo).commit();
            } else if (value == 2) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_dash_board));
                Fragment dashboardFragment = DashBoardFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, dashboardFragment).commit();
            } else if (value == 3) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_expiry_card));
                Fragment expiredCardFragment = ExpirySmartcardFragment.newInstance(loginResponseIntent);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, expiredCardFragment).commit();
            } else if (value == 4) {
                // Branches that start an activity put no fragment in the container but still set
                // TITLE to OPER, so pressing back after returning here loads the balance sheet.
                TITLE = "OPER";
                Intent subscriber = new Intent(NavigationActivity.this, NewSubscriberCreation.class);
                startActivity(subscriber);
            } else if (value == 5) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_subscriber));
                Fragment subscriberList = SubscriberListFragment.newInstance(mUsername);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, subscriberList).commit();
            } else if (value == 6) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_operation));
                Fragment forceTuning = ForceTuningFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, forceTuning).commit();
            } else if (value == 7) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_reports));
                Fragment reportFragment = ReportFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, reportFragment).commit();
            } else if (value == 8) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_recurring));
                Fragment recurringFragment = RecurringFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, recurringFragment).commit();
            } else if (value == 9) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_areawise));
                Fragment areaWiseSubscriber = AreaWiseSubscriberFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, areaWiseSubscriber).commit();
            } else if (value == 11) {
                // here we launch the master setting activity
                TITLE = "OPER";
                Intent masterSettings = new Intent(NavigationActivity.this, MasterSettings.class);
                startActivity(masterSettings);
            } else if (value == 12) {
                TITLE = "OPER";
                Intent partialRecharge = new Intent(NavigationActivity.this, PackageListActivity.class);
                startActivity(partialRecharge);
            } else if (value == 13) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_recharge));
                Fragment mso = MsoFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, mso).commit();
            } else if (value == 14) {
                TITLE = "OPER";
                Intent subLCO = new Intent(NavigationActivity.this, SublcoCreationActivity.class);
                startActivity(subLCO);
            } else if (value == 15) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_about));
                Fragment about = AboutFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, about).commit();
            } else if (value == 16) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_lco_recharge));
                // The gateway name is compared ignoring case against two fixed names. Any other
                // value, including the empty default, starts nothing, yet the toolbar title has
                // already been set.
                String mgatewayName = prefs.getString("gatewayname", "");
                if (mgatewayName.equalsIgnoreCase("AGREEPAYMENT")) {
                    Intent lcoRecharge = new Intent(NavigationActivity.this, AggreActivity.class);
                    startActivity(lcoRecharge);
                }else if (mgatewayName.equalsIgnoreCase("RAZORPAY")){
                    Intent lcoRecharge = new Intent(NavigationActivity.this, RazorPayActivity.class);
                    startActivity(lcoRecharge);
                }

            } else if (value == 17) {
                TITLE = "OPER";
                Intent bulkRechargeStatus = new Intent(NavigationActivity.this, BulkRechargeStatusActivity.class);
                startActivity(bulkRechargeStatus);
            } else if (value == 18) {
                // Only this branch uses BULK, which makes back open the bulk recharge status
                // activity instead of going home.
                TITLE = "BULK";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_bulkrecharge));
                Fragment bulkRecharge = BulkRechargeFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, bulkRecharge).commit();
            } else if (value == 19) {
                TITLE = "OPER";
                Intent commission = new Intent(NavigationActivity.this, LcoCommissionActivity.class);
                startActivity(commission);
            } else if (value == 20) {
                TITLE = "OPER";
                Intent bulkRechargeRep = new Intent(NavigationActivity.this, ReportsActivity.class);
                startActivity(bulkRechargeRep);
            } else if (value == 24) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.toolbar_register));
                Fragment register = RegisterFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, register).commit();
            } else if (value == 25) {
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.Sub_discount));
                Fragment discountRegister = LcoDiscountFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, discountRegister).commit();
            }else if (value == 26){
                TITLE = "OPER";
                Intent PartialCollect = new Intent(NavigationActivity.this,PartialCollection.class);
                startActivity(PartialCollect);
            }else if (value == 27){
                TITLE = "OPER";
                mActionBar.setTitle(getResources().getString(R.string.loc_channel));
                Fragment localChannelPayment = LocalChannelPayment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, localChannelPayment).commit();

            }else if (value == 28){
                TITLE = "OPER";
                Intent liveTv = new Intent(NavigationActivity.this, LiveTvActivity.class);
                startActivity(liveTv);
            }
            else {
                // Home screen for every unlisted value: empty title, no up arrow and the logo
                // shown. TITLE becomes OPERATOR, so the next back asks for logout.
                TITLE = "OPERATOR";
                mActionBar.setTitle("");
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                mnavigationLogo.setVisibility(View.VISIBLE);

                Fragment operatorBalanceSheet = OperaterBalanceSheetFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, operatorBalanceSheet).commit();
            }
        }
    }

    /**
     * On recreation the fragment manager restores the shown fragment but onCreate skips the
     * selection block. Saving TITLE here keeps back behaviour matched to that restored screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TITLE", TITLE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleHelper before the activity uses it, so resources
        // such as the toolbar strings resolve in the stored language. The language read below only
        // feeds the log line.
        super.attachBaseContext(LocaleHelper.onAttach(base));
        System.out.println(" %%% attachBaseContext %%%");
        String lang = LocaleHelper.getLanguage(base);
        System.out.println("LANGUAGE NAVIGATION ACTIVITY ==> " + lang);
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("%%% On Resume %%%");
    }

    /**
     * Ok ends the session through SessionManager and then finishes this activity; Cancel only
     * dismisses the dialog.
     */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
        builder.setMessage("Do you want to log out ?")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SessionManager.logoutUser(getApplicationContext());
                        finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu dashmenu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main_menu, dashmenu);
        // Keeps a reference to the inflated menu. Returning true makes the menu show.
        this.menu = dashmenu;
        Log.i("mso1", String.valueOf(isoper));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid = item.getItemId();

        switch (itemid) {
            case android.R.id.home: {
                // The toolbar up arrow goes through the same TITLE rules as the hardware back key.
                onBackPressed();
                return true;
            }

            case R.id.menu_log_out: {
                //Logout from session
                SessionManager.logoutUser(getApplicationContext());
                // Returns true to mark the item handled. This path logs out at once, without the
                // confirmation dialog shown on back, and does not call finish here.
                return true;
            }

            default: {
                // Any other item goes to the default AppCompat handling.
                return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * super.onBackPressed is never called, so back never pops a fragment or closes the activity
     * directly; every outcome depends on TITLE.
     */
    @Override
    public void onBackPressed() {

        if (TITLE.equals("OPERATOR")) {
            Log.i("TitleValue", TITLE);
            confirmExit();
        } else if (TITLE.equals("BULK")) {
            // TITLE stays BULK, so each further back press on this screen starts the status
            // activity again.
            Intent bulkRechargeStatus = new Intent(NavigationActivity.this, BulkRechargeStatusActivity.class);
            startActivity(bulkRechargeStatus);
        } else {
            // Example: after value 7 showed reports with TITLE OPER, one back press swaps in the
            // balance sheet and sets OPERATOR, and a second back press opens the logout dialog.
            TITLE = "OPERATOR";
            mActionBar.setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mnavigationLogo.setVisibility(View.VISIBLE);

            Fragment operatorBalanceSheet = OperaterBalanceSheetFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container_nd, operatorBalanceSheet).commit();
        }

    }
}
