/*
 * Builds a confirmation screen for one smartcard and package, then sends the operator's choice to
 * the server. onCreateView starts a quote request, and checkChangeBase later copies the first
 * returned record into fields (customeramount, excessbalance, moldbalance,
 * mManagePackageResponseList) and into the views, and sets which buttons are visible. Without
 * discount, mdirectRecharge sends one of three String-returning requests picked by mReference, and
 * the reply decides whether this dialog and the parent dialog close. With discount, each keystroke
 * in menteringamount derives status, and mRecharge hands the quote fields, status and amount to
 * one of three follow-up dialogs. The quote must arrive before either button is shown or usable,
 * since both paths read the fields it fills.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.RemarkedReasonList;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirms a package activation, base change or first-time activation for one smartcard. It
 * first fetches a quote through sendFirstTimeActivation and shows the amounts. Then it either sends a direct request
 * chosen by mReference, or, when the "isdiscount" preference is set, takes an entered amount and
 * opens a payment dialog with a status derived from that amount.
 */
public class FirstTimeActivationConfirmationDialog extends DialogFragment {
    @BindView ( R.id.Tv_manageRecharge_smartcard )
    TextView mSmartcard;
    @BindView ( R.id.Tv_manageRecharge_subacribername )
    TextView mSubscriberName;
    @BindView ( R.id.Btn_recharge_no )
    Button mCancel;
    @BindView ( R.id.Tv_msoamount )
    TextView mMsoAmount;
    @BindView ( R.id.Tv_balance )
    TextView mBalance;
    @BindView ( R.id.Tv_NewBalance )
    TextView mNewBalance;
    @BindView ( R.id.Btn_updaterecharge )
    Button mRecharge;
    @BindView ( R.id.tv_Customeramountvalue )
    TextView mCustomeramount;
    /**
     * Inline spinner shown only while the quote is loading; the final requests use the modal
     * progressDialog instead.
     */
    @BindView ( R.id.Pb_Resumeft_Progressbar )
    ProgressBar mftprogress;
    @BindView ( R.id.Tv_newexpirydate )
    TextView mNewexpiryDate;
    @BindView ( R.id.Tv_newremainingdays )
    TextView mRemainingDays;
    List<RemarkedReasonList> mremarkresponse;
    @BindView ( R.id.ftm_Btn_direct_updates )
    Button mdirectRecharge;
    @BindView(R.id.Tv_Confirmation_Text )
    TextView mConfirmationtext;
    /**
     * Amount typed by the operator; its row (editlayout) is shown only when the "isdiscount"
     * preference is true.
     */
    @BindView(R.id.entering_amount_ftme)
    EditText menteringamount;
    @BindView(R.id.ftm_enteredittextlay)
    LinearLayout editlayout;
    @BindView(R.id.customer_balance)
    TextView mcusoldamount;
    @BindView(R.id.current_due)
    TextView mcurrentdue;
    /**
     * The old-balance and total-due rows and their separators are shown only in discount mode for
     * the ACTIVATE and CHANGEBASE references, and stay hidden otherwise.
     */
    @BindView(R.id.mCustomerbalance)
    LinearLayout mcusbalance;
    @BindView(R.id.totaldue)
    LinearLayout mtotallayout;
    @BindView(R.id.mcusbalanceview)
    View mcusbalanceviews;
    @BindView(R.id.mcurview)
    View mcurviews;
    /**
     * Bundle keys shared by newInstance and onCreate, so the arguments can be read back after the
     * fragment is recreated.
     */
    private static final String SMARTCARD = "smartcard";

    private static final String SUBSCRIBERNAME = "subacribername";
    private static final String PACKAGEID = "packageid";
    private static final String PLANVALUE = "planvalue";
    private static final String PLANTYPE = "plantype";
    private static final String TAG = FirstTimeActivationConfirmationDialog.class.getSimpleName ( );
    private static final String REFERENCE ="reference";
    /**
     * Request code passed with setTargetFragment to each follow-up dialog.
     */
    private static final int ACTIVATE = 247;
    /**
     * Stays null until a non-empty quote arrives; the text watcher checks for null before reading
     * element 0.
     */
    private List<GetChangeBaseInfo> mManagePackageResponseList;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    private String smartcard;
    private String customername;
    private Integer packageid;
    private String planvalue;
    private Integer plantype;
    /**
     * Filled from the quote in checkChangeBase and forwarded unchanged to the follow-up dialogs;
     * customeramount is also the reference value that entered amounts are compared against.
     */
    private Double customeramount;
    private Double excessbalance;
    private Double moldbalance;
    /**
     * Starts as "0" and tracks the typed text; it is the amount string passed to the follow-up
     * dialogs.
     */
    private String mEnteramt ="0";
    /**
     * One of "Excesspaid", "paid", "unpaid" or "partialpaid" once an amount has been compared; it
     * stays null until then.
     */
    private String status;
    private List<String> remarkslist=new ArrayList<>();
    DialogFragmentCallBackListener mListener;
    /**
     * Parent dialog that is dismissed and refreshed after a successful request; it is set only
     * when the target fragment is a FirstTimeActivationDialog.
     */
    private FirstTimeActivationDialog mTargetFragment;
    /**
     * Selects the request or follow-up dialog: "ACTIVATE", "CHANGEBASE", or any other value for
     * first-time activation.
     */
    private String mReference;
    /**
     * Read from the "isdiscount" preference in onCreateView; it switches between the direct button
     * and the amount-entry path.
     */
    private boolean Discount;
    /**
     * Stores every argument in the fragment's Bundle. packageid and plantype go in as ints, so
     * onCreate reads them back with getInt.
     */
    public static FirstTimeActivationConfirmationDialog newInstance(String smartcard, String subacribername,
                                                                    int packageid,Integer plantype, String planvalue,String mReference) {
        FirstTimeActivationConfirmationDialog  fragment = new FirstTimeActivationConfirmationDialog ( );
        Bundle args = new Bundle ( );
        args.putString ( SMARTCARD, smartcard );
        args.putString ( SUBSCRIBERNAME, subacribername);
        args.putString ( PLANVALUE, planvalue);
        args.putInt ( PACKAGEID, packageid );
        args.putInt ( PLANTYPE, plantype );
        args.putString ( REFERENCE, mReference );
        fragment.setArguments ( args );
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens only when the types match, so any other target leaves mTargetFragment
        // null.
        Fragment fragment = getTargetFragment ( );
        if ( fragment instanceof FirstTimeActivationDialog) {
            mTargetFragment = (FirstTimeActivationDialog) fragment;
        }
        // getInt returns 0 for a missing int key, and getString returns null for a missing string
        // key.
        if (getArguments ( ) != null) {
            smartcard = getArguments ( ).getString ( SMARTCARD );
            customername= getArguments ( ).getString ( SUBSCRIBERNAME );
            packageid = getArguments ( ).getInt ( PACKAGEID );
            planvalue = getArguments ( ).getString ( PLANVALUE );
            plantype = getArguments ( ).getInt ( PLANTYPE );
            mReference = getArguments ( ).getString ( REFERENCE );
            Log.i ( "mReference",mReference );
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the mainActivity style regardless of the host's theme.
        Context contextThemeWrapper = new ContextThemeWrapper ( getActivity ( ), R.style.mainActivity );
        View view = inflater.cloneInContext ( contextThemeWrapper )
                .inflate ( R.layout.fragment_first_time_activation_confirmation_dialog, container, false );
        // Both settings keep the dialog open on back press and on outside touches, so it closes
        // only through the Cancel button or a request outcome.
        setCancelable ( false );
        ButterKnife.bind ( this, view );
        progressDialog = CommonUtils.getProgressDialog ( getContext ( ) );
        getDialog ( ).setCanceledOnTouchOutside ( false );
        mSmartcard.setText ( getResources ( ).getText ( R.string.sub_det_smart_card_suspend_dg_tv_smart_card ) + ":" + smartcard );
        mSubscriberName.setText ( getResources ( ).getText ( R.string.sub_det_smart_card_suspend_dg_tv_name ) + ":" + customername );
        // Runs before onViewCreated adds the text watcher, so the initial "0" does not trigger
        // status derivation.
        menteringamount.setText ( mEnteramt);
        mRecharge.setVisibility ( View.GONE );
        // The quote is enqueued before Discount is read below. checkChangeBase reads Discount only
        // when the response arrives, so this order relies on the callback running after this
        // method returns.
        sendNewPackageRechargerequest ( );
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences ( getContext ( ));
        // Defaults to false, which selects the direct-request path.
        Discount = sharedPreferences.getBoolean ( "isdiscount", false );
        if (Discount) {
            editlayout.setVisibility ( View.VISIBLE );
            mdirectRecharge.setVisibility ( View.GONE );
        }
        else {
            editlayout.setVisibility ( View.GONE );
            mRecharge.setVisibility ( View.GONE );
        }
        return view;
    }
    /**
     * Direct activation request for mReference "ACTIVATE", sent with the stored device credentials
     * and the package arguments. It passes fixed zeros for the last three arguments, and its
     * String reply is judged by activate.
     */
    private void sendActivateRequest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences ( getContext ( ) );
        String android_id = sharedPreferences.getString ( "androidId", "" );
        String deviceId = sharedPreferences.getString ( "deviceId", "" );
        String passWord = sharedPreferences.getString ( "passWord", "" );
        // Missing credentials fall back to empty strings, and the operator id falls back to 0.
        int operatorId = sharedPreferences.getInt ( "operatorId", 0 );
        ApiClient apiClient =
                ServiceGenerator.createService ( ApiClient.class, Constants.getInstance ().getBASE_URL ( getContext ( ) ) );
        Call<String> call = apiClient.sendActivationRequest
                ( android_id,
                        deviceId,
                        passWord,
                        operatorId,
                        smartcard,
                        packageid,
                        plantype,
                        planvalue,
                        0,
                        0.0,
                        0.0
                );
        // The modal progress dialog covers the screen until either callback cancels it.
        progressDialog.show();
        call.enqueue ( new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel ();
                Log.i(TAG,  "ResponseCode : " + response.code ( ) );
                Log.i(TAG,  "---------------------------------------" );
                Log.i(TAG,  "onResponse: " +response.body ( ) );
                // Falls back to the HTTP status message when the body is null, so a failed HTTP
                // call still yields text to show in red.
                String reply = response.body ( ) != null ? response.body ( ) : response.message ( );
                Log.i(TAG,  "onResponse: " + reply );
                activate(reply);

                Log.i(TAG,  "----------------------------------------" );
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel ();
                // On a connection failure, this dialog and the parent dialog are both closed and
                // the parent is refreshed, as on success, but only after a red alert.
                mInfo = Responseinfodialog.alertshow ( getContext (), "CONNECTION FAILURE", Color.RED );
                mInfo.show ();
                getDialog ().dismiss ();
                mTargetFragment.getDialog ().dismiss ();
                mTargetFragment.refresh ();
                t.printStackTrace ( );
            }
        } );
    }
    /**
     * Treats the reply as success only if, once trimmed and lower-cased, it equals "success". For
     * example, " Success\n" counts, while "success: done" does not. On success both dialogs close
     * and the parent refreshes. On any other reply the server text is shown in red and only this
     * dialog closes.
     */
    private void activate(String reply) {
        if (reply.trim ( ).toLowerCase ( ).equals ( "success".trim ( ).toLowerCase ( ) ) ) {
            mInfo = Responseinfodialog.alertshow ( getContext ( ), "SUCCESS", Color.DKGRAY );
            mInfo.show ();
            getDialog ( ).dismiss ( );
            mTargetFragment.getDialog ( ).dismiss ( );
            mTargetFragment.refresh ( );
        }else {
            mInfo = Responseinfodialog.alertshow ( getContext ( ), reply , Color.RED );
            mInfo.show ();
            getDialog ( ).dismiss ( );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel only closes this dialog and leaves the parent open.
        mCancel.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View v) {
                getDialog ( ).dismiss ( );
            }
        } ); menteringamount.addTextChangedListener ( new TextWatcher ( ) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows mRecharge when the quote allowed it. The status below is
                // derived on every keystroke so it is ready before the button is pressed.
                if (!menteringamount.getText ( ).toString ( ).isEmpty ( ) && mManagePackageResponseList != null
                        && mManagePackageResponseList.get ( 0 ).ismStatus ( )) {
                    // Stored here only on the branch that also shows mRecharge; the try block
                    // below overwrites it for every input anyway.
                    mEnteramt = menteringamount.getText ( ).toString ( );
                    mRecharge.setVisibility ( View.VISIBLE );
                }else {
                    mRecharge.setVisibility ( View.GONE );
                }
                // Example with customeramount 100: "150" gives Excesspaid, "100" gives paid, "0"
                // gives unpaid, and "40" gives partialpaid. Equality is tested before zero, so
                // when customeramount is 0 an entry of "0" counts as paid. Empty text sets an
                // error and leaves status unchanged.
                try {
                    mEnteramt = menteringamount.getText ( ).toString ( );
                    if ( mEnteramt.isEmpty ( ) ) {
                        menteringamount.setError ( "Enter the amount" );
                    }
                    else if ( Double.valueOf ( mEnteramt ) > customeramount ) {
                        status = "Excesspaid";
                    }
                    else if ( customeramount.equals ( Double.valueOf (mEnteramt) ) ) {
                        status = "paid";
                    }
                    else if ( Double.valueOf(mEnteramt) == 0 ) {
                        status = "unpaid";
                    }
                    else if ( Double.valueOf( mEnteramt )<customeramount ) {
                        status = "partialpaid";
                    }
                } catch (Exception e) {
                    // Text that Double.valueOf cannot parse, such as "-" or ".", ends up here. So
                    // does any comparison made before the quote has set customeramount. Either way
                    // the button is hidden again.
                    Toast.makeText( getContext(),"Enter Valid Amount",Toast.LENGTH_SHORT ).show();
                    mRecharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );
        // Direct path without discount: it sends a request with no entered amount and then follows
        // the reply callbacks.
        mdirectRecharge.setOnClickListener ( new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The buttons are not shown again on this screen after a click, since every reply
                // either closes the dialog or leaves them hidden.
                mdirectRecharge.setVisibility ( View.GONE );
                mRecharge.setVisibility(View.GONE);

                // Both buttons are hidden before sending so only one request goes out. The match
                // is exact and case-sensitive, and any value other than ACTIVATE or CHANGEBASE
                // goes to the first-time activation request.
                if (mReference.equals ( "ACTIVATE" )) {
                    sendActivateRequest();
                }else if (mReference.equals ( "CHANGEBASE")){
                    sendBaseChangeRequest();
                }else {
                    sendFirstTimeActivationRequest();
                }

            }

        } );


        // Discount path: it recomputes status from the final text and opens the follow-up dialog
        // that matches mReference.
        mRecharge.setOnClickListener ( new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Drops one trailing dot, so "12." is passed on as "12"; only one dot is removed.
                mEnteramt=mEnteramt.endsWith(".")?mEnteramt.substring(0,mEnteramt.length()-1):mEnteramt;
                // Same ordering as in the text watcher, so the status here agrees with the status
                // derived on the last keystroke.
                if ( Double.valueOf ( mEnteramt ) > customeramount  ) {
                    status = "Excesspaid";
                }
                else if ( customeramount.equals ( Double.valueOf (mEnteramt) ) ) {
                    status = "paid";
                }
                else if ( Double.valueOf(mEnteramt) == 0 ) {
                    status = "unpaid";
                }
                else if ( Double.valueOf( mEnteramt )<customeramount ) {
                    status = "partialpaid";
                }
                // ACTIVATE leads to partialactivateDialog, CHANGEBASE to
                // PartialexpchangebaseDialog, and any other reference to
                // partialfirsttimeactivation. In every case only the four known status values open
                // a dialog.
                if (mReference.equals ( "ACTIVATE" )){
                    if (mEnteramt.isEmpty ( )) {
                        menteringamount.setError( "Enter the amount" );
                    }
                    else if(status.equalsIgnoreCase ( "Excesspaid" ) ) {
                        status = "Excesspaid" ;
                        loadactivatepaiddialog(status);
                    } else if(status.equalsIgnoreCase ( "paid" ) ) {
                        status = "paid" ;
                        loadactivatepaiddialog(status);
                    }else if(status.equalsIgnoreCase ( "unpaid" ) ) {
                        status = "unpaid" ;
                        loadactivatepaiddialog(status);
                    }else if(status.equalsIgnoreCase ( "partialpaid" ) ){
                        status = "partialpaid" ;
                        loadactivatepaiddialog(status);
                    }
                }
                else if ( mReference.equals ( "CHANGEBASE" ) ){
                    // An empty amount sets an error on the field and opens no dialog.
                    if (mEnteramt.isEmpty ( )) {
                        menteringamount.setError( "Enter the amount" );
                    }
                    else if(status.equalsIgnoreCase ( "Excesspaid" ) ) {
                        status = "Excesspaid" ;
                        Loadexpchangebaseexpiry(status);
                    } else if(status.equalsIgnoreCase ( "paid" ) ) {
                        status = "paid" ;
                        Loadexpchangebaseexpiry(status);
                    }else if(status.equalsIgnoreCase ( "unpaid" ) ) {
                        status = "unpaid" ;
                        Loadexpchangebaseexpiry(status);
                    }else if(status.equalsIgnoreCase ( "partialpaid" ) ){
                        status = "partialpaid" ;
                        Loadexpchangebaseexpiry(status);
                    }
                }
                else {
                    // Any reference other than ACTIVATE or CHANGEBASE takes this branch, matching
                    // the direct path's fallback to first-time activation.
                    if (mEnteramt.isEmpty ( )) {
                        menteringamount.setError( "Enter the amount" );
                    }
                    else if(status.equalsIgnoreCase ( "Excesspaid" ) ) {
                        status = "Excesspaid" ;
                        loadfirsttimeactivation(status);
                    } else if(status.equalsIgnoreCase ( "paid" ) ) {
                        status = "paid" ;
                        loadfirsttimeactivation(status);
                    }else if(status.equalsIgnoreCase ( "unpaid" ) ) {
                        status = "unpaid" ;
                        loadfirsttimeactivation(status);
                    }else if(status.equalsIgnoreCase ( "partialpaid" ) ){
                        status = "partialpaid" ;
                        loadfirsttimeactivation(status);
                    }
                }
            }
        } );
    }
    /**
     * Fetches the quote for the smartcard and package through sendFirstTimeActivation. The
     * response list is handed to checkChangeBase, which fills the fields and views that both
     * confirm paths rely on.
     */
    private void sendNewPackageRechargerequest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences ( getContext ( ) );
        String android_id = sharedPreferences.getString ( "androidId", "" );
        String deviceId = sharedPreferences.getString ( "deviceId", "" );
        String passWord = sharedPreferences.getString ( "passWord", "" );
        int operatorId = sharedPreferences.getInt("operatorId", 0 );
        ApiClient apiClient =
                ServiceGenerator.createService ( ApiClient.class,Constants.getInstance ().getBASE_URL ( getContext ( ) ) );
        Call<List<GetChangeBaseInfo>> call = apiClient.sendFirstTimeActivation
                ( android_id,
                        deviceId,
                        passWord,
                        operatorId,
                        smartcard,
                        packageid,
                        plantype,
                        planvalue
                );
        // Shows the inline spinner; checkChangeBase hides it for both empty and non-empty results.
        mftprogress.setVisibility ( View.VISIBLE );
        call.enqueue ( new Callback<List<GetChangeBaseInfo>>() {
            @Override
            public void onResponse(Call<List<GetChangeBaseInfo>> call, Response<List<GetChangeBaseInfo>> response) {
                progressDialog.cancel ();
                Log.i(TAG,  "ResponseCode : " + response.code ( ) );
                Log.i(TAG,  "---------------------------------------" );
                Log.i(TAG,  "onResponse: " + String.valueOf(response.body ( )) );
                mftprogress.setVisibility ( View.VISIBLE );
                // The last three arguments are not read by checkChangeBase.
                checkChangeBase(response.body (),0,"","");
                Log.i(TAG,  "----------------------------------------" );
            }
            @Override
            public void onFailure(Call<List<GetChangeBaseInfo>> call, Throwable t) {
                // A failed quote closes only this dialog; the parent stays open and is not
                // refreshed.
                progressDialog.cancel ();
                mInfo = Responseinfodialog.alertshow ( getContext (), "CONNECTION FAILURE", Color.RED );
                mInfo.show ();
                getDialog ().dismiss ();
                t.printStackTrace ( );
            }
        } );
    }
    /**
     * Opens the first-time activation payment dialog with the quote fields, the chosen status and
     * the entered amount. This dialog stays open underneath as its target.
     */
    private void loadfirsttimeactivation(String status) {
        partialfirsttimeactivation mtarget =partialfirsttimeactivation .newInstance( customeramount, smartcard, packageid,excessbalance,moldbalance,
                customername,plantype,planvalue ,status, mEnteramt );
        mtarget.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // Registers this fragment as the target with request code ACTIVATE, so the child can find
        // this fragment through getTargetFragment.
        mtarget.setTargetFragment(this, ACTIVATE);
        // All three follow-up dialogs are shown under the same tag, "fragment_change_base".
        mtarget.show(getFragmentManager( ), "fragment_change_base");
    }
    /**
     * Same hand-off as loadfirsttimeactivation, but it opens the base-change dialog for mReference
     * "CHANGEBASE".
     */
    private void Loadexpchangebaseexpiry(String status) {
        PartialexpchangebaseDialog mtarget = PartialexpchangebaseDialog.newInstance( customeramount, smartcard, packageid,excessbalance,moldbalance,
                customername,plantype,planvalue,status, mEnteramt);
        mtarget.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        mtarget.setTargetFragment(this, ACTIVATE);
        mtarget.show(getFragmentManager( ), "fragment_change_base");
    }
    /**
     * Same hand-off again, but it opens the activation dialog for mReference "ACTIVATE".
     */
    private void loadactivatepaiddialog(String status) {
        partialactivateDialog mtarget =partialactivateDialog .newInstance( customeramount, smartcard, packageid,excessbalance,moldbalance,
                customername,plantype,planvalue ,status, mEnteramt );
        mtarget.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        mtarget.setTargetFragment(this, ACTIVATE);
        mtarget.show(getFragmentManager( ), "fragment_change_base");
    }

    /**
     * Applies the quote response to the screen. Only the first record is read: it sets the expiry,
     * remaining days, amounts and balances, then decides which rows and buttons are visible from
     * mReference, Discount and the record's status flag.
     */
    private void checkChangeBase(List<GetChangeBaseInfo> packageResponse,int amount,
                                 String addr ,String countrrycode ) {
        // A null body, which can come from a non-2xx response, and an empty list both take the "NO
        // DATA AVAILABLE" branch, and no button is made visible.
        if (packageResponse != null && !packageResponse.isEmpty ( )) {
            // Storing the list here is what lets the text watcher show mRecharge later, because it
            // checks this field and element 0's status.
            mManagePackageResponseList = packageResponse;
            mManagePackageResponseList.get ( 0 ).getmOldExpiryDate();
            mManagePackageResponseList.get ( 0 ).getmOldDayPerView();
            String newexpriydate = mManagePackageResponseList.get ( 0 ).getmNewExpiryDate();
            mNewexpiryDate.setText ( newexpriydate );
            mManagePackageResponseList.get ( 0 ).getmNewDayPerView();
            Integer remainingdays = mManagePackageResponseList.get(0).getmNewViewableDays();
            mRemainingDays.setText ( String.valueOf(remainingdays) );
            // The record's status flag; when it is false the screen reports insufficient balance
            // and hides both action buttons.
            boolean status = mManagePackageResponseList.get ( 0 ).ismStatus();
            Double msoamount = mManagePackageResponseList.get ( 0 ).getmMsoAmount();
            // Old balance forwarded to the follow-up dialogs and added to the customer amount for
            // the total due.
            moldbalance = mManagePackageResponseList.get(0).getMbilloldbalance();
            mMsoAmount.setText ( String.valueOf(msoamount) );
            // Reference amount that entered amounts are compared against to derive status.
            customeramount =  mManagePackageResponseList.get ( 0 ).getmCustomerAmount();
            mCustomeramount.setText ( String.valueOf(customeramount) );
            excessbalance =mManagePackageResponseList.get(0).getExtrabalance();
            Log.i ( "extrabalance",String.valueOf( excessbalance ));
            // The old balance and total due are shown only in discount mode for ACTIVATE here, and
            // for CHANGEBASE in the next branch.
            if (mReference.equals ( "ACTIVATE" ) && Discount) {
                Log.i ( "ACTIVATE", "ACTIVATE" );
                mcusbalance.setVisibility ( View.VISIBLE );
                mtotallayout.setVisibility ( View.VISIBLE );
                mcusbalanceviews.setVisibility ( View.VISIBLE );
                mcurviews.setVisibility ( View.VISIBLE );
                Double oldbalance  = mManagePackageResponseList.get(0).getMbilloldbalance();
                mcusoldamount.setText( String.valueOf( oldbalance));
                // For example, customeramount 250 plus old balance 30.5 gives 280.5, which the
                // ".##" pattern prints as "280.5". A value below one, such as 0.5, prints as ".5"
                // with no leading zero.
                Double currentdue= customeramount + moldbalance;
                DecimalFormat df = new DecimalFormat(".##");
                mcurrentdue.setText( df.format(currentdue));
            } else if (mReference.equalsIgnoreCase ( "CHANGEBASE" ) && Discount){
                // Here CHANGEBASE is matched ignoring case, while the click handlers use an exact
                // match.
                Log.i ( "CHANGEBASE", "CHANGEBASE" );
                mcusbalance.setVisibility( View.VISIBLE );
                mtotallayout.setVisibility( View.VISIBLE );
                mcusbalanceviews.setVisibility ( View.VISIBLE );
                mcurviews.setVisibility ( View.VISIBLE );
                Double oldbalance  = mManagePackageResponseList.get(0).getMbilloldbalance();
                mcusoldamount.setText( String.valueOf( oldbalance));
                Double currentdue = customeramount + moldbalance;
                DecimalFormat df = new DecimalFormat(".##");
                mcurrentdue.setText( df.format(currentdue));
            }
            else {
                // First-time activation, or any case without discount, hides the balance rows but
                // still fills in the old-balance text.
                Log.i ( "ft", "ft" );
                mcusbalance.setVisibility( View.GONE );
                mtotallayout.setVisibility( View.GONE );
                mcusbalanceviews.setVisibility ( View.GONE );
                mcurviews.setVisibility ( View.GONE );
                Double oldbalance  = mManagePackageResponseList.get(0).getMbilloldbalance();
                mcusoldamount.setText( String.valueOf( oldbalance));
            }
            // Shows the balance and the balance left after the MSO amount. For example, 500 minus
            // 120.456 gives 379.544, which ".##" prints as "379.54".
            Double Balance = mManagePackageResponseList.get ( 0 ).getmLcobalance();
            mBalance.setText ( String.valueOf(Balance) );
            Double newbalance = Balance - msoamount;
            DecimalFormat df = new DecimalFormat(".##");
            mNewBalance.setText ( String.valueOf(df.format(newbalance)) );
            mRecharge.setVisibility ( View.VISIBLE );
            // Exactly one action button is shown at this point: mRecharge in discount mode, or
            // mdirectRecharge otherwise.
            if ( Discount ) {
                mdirectRecharge.setVisibility ( View.GONE );
                mRecharge.setVisibility(View.VISIBLE);
            }else {
                mdirectRecharge.setVisibility (View.VISIBLE );
                mRecharge.setVisibility(View.GONE);
            }
            // With discount and a true status the Cancel button and mRecharge are shown. With a
            // true status but no discount, the choice above stands.
            if (status && Discount  ) {
                mCancel.setVisibility ( View.VISIBLE );
                if (Discount) {
                    mRecharge.setVisibility ( View.VISIBLE );
                }else {
                    mdirectRecharge.setVisibility ( View.VISIBLE );
                }
            }
            else if (!status) {
                // A false status hides both buttons whatever the discount mode, so only Cancel is
                // left.
                mRecharge.setVisibility ( View.GONE );
                mdirectRecharge.setVisibility ( View.GONE );
                mConfirmationtext.setText( " INSUFFICIENT BALANCE !!! " );
            }
            // The progress bar is hidden when a non-empty body was received, and also for a null
            // or empty body, which shows a toast.
            mftprogress.setVisibility ( View.GONE );
        }
        else {
            // The spinner is also hidden when there is no data, and the buttons keep the state
            // onCreateView gave them.
            mftprogress.setVisibility ( View.GONE );
            Toast.makeText ( getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT ).show ();
        }
    }

    /**
     * First-time activation request through sendFirstimeConfirmation, again with fixed zeros for the last three
     * arguments.
     */
    private void sendFirstTimeActivationRequest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences ( getContext ( ) );
        String android_id = sharedPreferences.getString ( "androidId", "" );
        String deviceId = sharedPreferences.getString ( "deviceId", "" );
        String passWord = sharedPreferences.getString ( "passWord", "" );
        int operatorId = sharedPreferences.getInt ( "operatorId", 0 );
        ApiClient apiClient =
                ServiceGenerator.createService ( ApiClient.class, Constants.getInstance ().getBASE_URL ( getContext ( ) ) );
        Call<String> call = apiClient.sendFirstimeConfirmation
                ( android_id,
                        deviceId,
                        passWord,
                        operatorId,
                        smartcard,
                        packageid,
                        plantype,
                        planvalue,
                        0,
                        0.0,
                        0.0
                );
        // Blocks the screen with the modal progress dialog until a callback cancels it.
        progressDialog.show();
        call.enqueue ( new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel ();
                Log.i(TAG,  "ResponseCode : " + response.code ( ) );
                Log.i(TAG,  "---------------------------------------" );
                Log.i(TAG,  "onResponse: " +response.body ( ) );
                // Uses the body when present, otherwise the HTTP status message, as in the other
                // direct requests.
                String reply = response.body ( ) != null ? response.body ( ) : response.message ( );
                Log.i(TAG,  "onResponse: " + reply );
                // The reply is judged by basePackageResponse, which behaves like activate.
                basePackageResponse(reply);

                Log.i(TAG,  "----------------------------------------" );
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A connection failure closes both dialogs and refreshes the parent after a red
                // alert.
                progressDialog.cancel ();
                mInfo = Responseinfodialog.alertshow ( getContext (), "CONNECTION FAILURE", Color.RED );
                mInfo.show ();
                getDialog ().dismiss ();
                mTargetFragment.getDialog ().dismiss ();
                mTargetFragment.refresh ();
                t.printStackTrace ( );
            }
        } );
    }
    /**
     * A trimmed, case-insensitive "success" closes both dialogs and refreshes the parent. Any
     * other reply is shown in red and only this dialog closes.
     */
    private void basePackageResponse(String response ) {
        if (response.trim ().toLowerCase ().equals ( "success".trim ().toLowerCase () )) {
            mInfo = Responseinfodialog.alertshow ( getContext (), "SUCCESS", Color.DKGRAY );
            mInfo.show ();
            getDialog ().dismiss ();
            mTargetFragment.getDialog ().dismiss ();
            mTargetFragment.refresh ();
        }  else {
            mInfo = Responseinfodialog.alertshow ( getContext (), response, Color.RED );
            mInfo.show ();
            getDialog ().dismiss ();
        }
    }
    /**
     * Direct base-change request for mReference "CHANGEBASE", with the same credentials, package
     * arguments and fixed zeros as the other direct requests. Its reply goes to basechange.
     */
    private void sendBaseChangeRequest() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences ( getContext ( ) );
        String android_id = sharedPreferences.getString ( "androidId", "" );
        String deviceId = sharedPreferences.getString ( "deviceId", "" );
        String passWord = sharedPreferences.getString ( "passWord", "" );
        int operatorId = sharedPreferences.getInt ( "operatorId", 0 );
        ApiClient apiClient =
                ServiceGenerator.createService ( ApiClient.class, Constants.getInstance ().getBASE_URL ( getContext ( ) ) );
        Call<String> call = apiClient.sendBaseChangepackage
                ( android_id,
                        deviceId,
                        passWord,
                        operatorId,
                        smartcard,
                        packageid,
                        plantype,
                        planvalue,
                        0,
                        0.0,
                        0.0
                );
        progressDialog.show();
        call.enqueue ( new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel ();

                Log.i(TAG,  "ResponseCode : " + response.code ( ) );
                Log.i(TAG,  "---------------------------------------" );
                Log.i(TAG,  "onResponse: " +response.body ( ) );
                String reply = response.body ( ) != null ? response.body ( ) : response.message ( );
                Log.i(TAG,  "onResponse: " + reply );
                // Unlike the other two reply handlers, basechange leaves this dialog open when the
                // reply is not a success.
                basechange(reply);

                Log.i(TAG,  "----------------------------------------" );
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel ();
                mInfo = Responseinfodialog.alertshow ( getContext (), "CONNECTION FAILURE", Color.RED );
                mInfo.show ();
                getDialog ().dismiss ();
                mTargetFragment.getDialog ().dismiss ();
                mTargetFragment.refresh ();
                t.printStackTrace ( );
            }
        } );
    }
    /**
     * Success closes both dialogs and refreshes the parent. Any other reply only shows the server
     * text in red, so this dialog and its now hidden buttons stay on screen.
     */
    private void basechange(String reply) {
        if (reply.trim ( ).toLowerCase ( ).equals ( "success".trim ( ).toLowerCase ( ) ) ) {
            mInfo = Responseinfodialog.alertshow ( getContext ( ), "SUCCESS", Color.DKGRAY );
            mInfo.show ();
            getDialog ( ).dismiss ( );
            mTargetFragment.getDialog ( ).dismiss ( );
            mTargetFragment.refresh ( );
        }else {
            mInfo = Responseinfodialog.alertshow ( getContext ( ), reply , Color.RED );
            mInfo.show ();

        }
    }

    /**
     * Dismisses only the parent's dialog; this dialog and any refresh are left untouched.
     */
    public void closingdialog() {
        mTargetFragment.getDialog ().dismiss ();
    }

    /**
     * Closes this dialog and refreshes the parent, but does not dismiss the parent's dialog.
     */
    public void refreshpage() {
        getDialog ().dismiss ();
        mTargetFragment.refresh ();
    }
}
