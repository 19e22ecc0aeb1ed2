/*
 * Shows the details of one smartcard chosen from a subscriber's card list and offers the card
 * actions allowed by its status. onCreateView binds views and reads the subscriber from the host
 * activity; onViewCreated wires the buttons and starts loadSmartCardsList, whose result fills the
 * spinner; picking a card sets SmartCardId and calls loadSmartCardDetail. handleResponse copies
 * the first detail record into fields such as packageName, expirydate, expirystatus and mcasid,
 * which the later dialogs and intents read, so those actions depend on a detail load having
 * finished first. checkStatus then shows or hides buttons by the card's status code. The actions
 * either open dialog fragments targeted at this fragment or post Retrofit calls with credentials
 * from the default SharedPreferences, and several of them reload the details afterwards, as
 * onDialogFinished does.
 */
package com.melvaria.rlcopro.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.DiscountActivity;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.CashCollectionActivity;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.dialogFragments.ActiveChannelListDialog;
import com.melvaria.rlcopro.dialogFragments.AddonPackageDialog;
import com.melvaria.rlcopro.dialogFragments.AlacarteDialog;
import com.melvaria.rlcopro.dialogFragments.CancelSubscriptionDialog;
import com.melvaria.rlcopro.dialogFragments.ChipidDialog;
import com.melvaria.rlcopro.dialogFragments.FirstTimeActivationDialog;
import com.melvaria.rlcopro.dialogFragments.LcoRechageHistoryDialog;
import com.melvaria.rlcopro.dialogFragments.MessageDialogue;
import com.melvaria.rlcopro.dialogFragments.NewSmartCardDialogSubscriberList;
import com.melvaria.rlcopro.dialogFragments.PackageUpdateDialogue;
import com.melvaria.rlcopro.dialogFragments.PinChangeDialogue;
import com.melvaria.rlcopro.dialogFragments.PvrDialogue;
import com.melvaria.rlcopro.dialogFragments.ResumeAlertDialog;
import com.melvaria.rlcopro.dialogFragments.SmartCardReplacementDialog;
import com.melvaria.rlcopro.dialogFragments.SmartcardRechargeDialog;
import com.melvaria.rlcopro.dialogFragments.SuspendConfirmationDialog;
import com.melvaria.rlcopro.dialogFragments.Totalchannellist;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.helper.SessionManager;
import com.melvaria.rlcopro.model.SmartCardBySubId;
import com.melvaria.rlcopro.model.SmartCardListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DialogFragmentCallBackListener so that a dialog can call onDialogFinished, which
 * reloads the selected card's details after the dialog's work is done.
 */
public class SmartCardDetails extends Fragment implements DialogFragmentCallBackListener {

    /*
    MultiView Initialisation
     */

    @BindView(R.id.listshowing_txtview)
    TextView mlistshowing_txtview;

    /**
     * Holds the smartcard numbers of the subscriber as plain strings; its item-selected listener,
     * set in onViewCreated, is what sets SmartCardId and triggers each detail load.
     */
    @BindView(R.id.smartCard_list_spinner)
    SearchableSpinner mSmartCardSpinner;

    @BindView(R.id.smartCard_subscriberName)
    TextView mSubscriberName;

    @BindView(R.id.smartCard_details_no)
    TextView mSmartCartNumber;

    /**
     * Shows the chip id from the detail response (handleResponse writes getmChipId into it), not a
     * balance, whatever its layout id says.
     */
    @BindView(R.id.smartcard_balance)
    TextView mChipId;

    @BindView(R.id.operator_balance)
    TextView mOperatorBalance;

    @BindView(R.id.mchipidEditoption)
    ImageView mChipIdEditOption;


    @BindView(R.id.smartCard_details_box_id)
    TextView mBoxId;

    /**
     * Bare box id without the CAS name suffix, kept separately from the displayed text because
     * ChipidDialog needs the raw value.
     */
    private String mBoxno;

    @BindView(R.id.smartCard_details_pvr_status)
    TextView mPvrStatus;

    @BindView(R.id.smartCard_details_status)
    TextView mStatus;

    @BindView(R.id.smartCard_details_package_name)
    TextView mPackageName;

    @BindView(R.id.smartCard_details_expiry_date)
    TextView mExpiryDate;

    @BindView(R.id.smartCard_details_pin_number)
    TextView mPinNumber;

    /**
     * Both come from the detail response and are read by checkStatus: expirystatus is compared
     * with "Expired" and smartcardstatus with "true". They are only assigned when the server sends
     * a non-null value, so a null keeps the value of the previous card; showPackageDialog(0) also
     * overwrites expirystatus with "PackageAdd".
     */
    private String smartcardstatus,expirystatus;

    @BindView(R.id.smartCard_progress_bar)
    ProgressBar mProgressIndicator;

    @BindView(R.id.Nosmartcardview)
    TextView mNosmartcardView;

    @BindView(R.id.smartcarddetailstitle)
    TextView msmartcardtitle;

    @BindView(R.id.smartCard_list_title)
    TextView msmartcardlisttitle;

    @BindView(R.id.smartcardlist)
    LinearLayout mSmartcardlist;

    @BindView(R.id.smartCard_details_rootLayout)
    LinearLayout mRootLayout;

    @BindView(R.id.details)
    LinearLayout mdetails;


    /**
     * Host activity, cast in onCreateView; ShowFailure calls its onBackPressed to leave the screen
     * after a failed load.
     */
    SubscriberDetails mActivity;

    /**
     * Number of the card currently shown. It stays null until the spinner selects an item or
     * onViewCreated copies the card chosen in the activity, and onResume uses that null to decide
     * whether the list still needs loading. It is sent to most card API calls and dialogs.
     */
    public String SmartCardId;

    /**
     * Last PVR flag received; handed to PvrDialogue. Keeps its previous value when the response
     * carries no PVR flag.
     */
    private boolean pvrStatus;

    /**
     * mRemainingdays is compared with the stored cancel-count limit in showAlertdialog; mcasid is
     * passed to most package dialogs; operatorId comes from the host activity and is used only for
     * the add-smartcard dialog.
     */
    private Integer subscriberId,mRemainingdays,mcasid,operatorId;

    private Integer countdays;

    private String subscribername,smartcardnumber,dateexpiry,cashsubname;

    /**
     * Pin as sent by the server, before any display substitution; this is the value
     * PinChangeDialogue receives.
     */
    private String oldPinNumber;

    private static final String TAG = SmartCardDetails.class.getSimpleName();

    /**
     * Created once in onCreateView and shared by the network calls: shown before enqueue and
     * cancelled in both callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the most recent result alert; each success or failure message replaces the reference.
     */
    private AlertDialog mInfo;

    /**
     * Index from ArrayAdapter.getPosition, which is -1 when the wanted card number is not in the
     * list.
     */
    private int spinnerPosition;

    private Integer mPackageId;

    private String mSmartcard_number;

    private String mobilenumber;

    private String mskipdays;

    private String mProductName;

    private String selectedsmartycard;

    private String mTitle,packageName;

    private String mOldchipId;

    private String msmtcancelperm;

    /**
     * Request codes handed to setTargetFragment. Some are shared: CODE_PVR_DIALOG is used by both
     * the chip id and PVR dialogs, and CODE_REMOVEADDON_DIALOG by replacement, suspend and channel
     * list dialogs.
     */
    private static final int CODE_CANCEL = 22;

    private static final int CODE_PVR_DIALOG = 23;

    private static final int CODE_ACTIVATE_DIALOG = 24;

    private static final int ADD_SMARTCARD_DIALOG = 12313;

    private static final int CODE_SUSPEND = 567;

    private static final int CODE_MESSAGE_DIALOG = 100;

    private static final int PIN_DIALOG_CODE = 2545;

    private static final int LOADSUBHISTORY = 20;

    /**
     * Mode title handed to FirstTimeActivationDialog. checkStatus sets it to FIRSTTIME for new
     * cards, CHANGEBASE for expired active cards and ACTIVATE for deactivated cards, together with
     * the matching button label.
     */
    private String mFirstTimeActivationTitle = "FIRSTTIME";

    private static final int SUB_LCO_CREATION_CODE = 42;

    private static final int CODE_RECHARGESMARTCARD = 73;

    private static final int CODE_BASECHANGE = 87;

    private static final int CODE_REMOVEADDON_DIALOG = 171;

    private static final String mysmartcard = "MYSMARTCARD";

    /**
     * Flags from the detail response, null until a response carries a non-null skip flag.
     * is_skipoption is passed to ChipidDialog; all three are also written to preferences.
     */
    private Boolean is_skipoption,is_editoption,is_alertdialogoption;

    private static final String CANCELPERMISSION = "cancelpermission";

    /**
     * Also used as switch cases in showPackageDialog: CODE_PACKAGE_UPDATE opens the first-time
     * activation dialog and CODE_PACKAGE_UPDATE1 the addon variant of PackageUpdateDialogue.
     */
    private static final int CODE_PACKAGE_UPDATE = 1;

    private static final int CODE_PACKAGE_UPDATE1 = 2;

    /**
     * Public so it can be set from outside; it is passed to ManagePackage and to the addon case of
     * showPackageDialog.
     */
    public String addonpackage;

    /**
     * expirydate is the raw expiry string used by dialogs and splitString; boxid is the box id
     * with the CAS name in brackets, passed to the recharge history dialog.
     */
    private String expirydate,boxid;

    public Double balance;

    @BindView(R.id.btn_Subscriber_Replacement)
    FloatingActionButton mReplacement;

    @BindView(R.id.fab_add_smartCard)
    FloatingActionButton mAddSmartCardFab;

    @BindView(R.id.btn_Cancel_Subscription)
    FloatingActionButton mRemoveSubscription;

    @BindView(R.id.btn_subscriber_history)
    FloatingActionButton mRechargeHistory;

    @BindView(R.id.btn_package_info)
    FloatingActionButton minfo;

    @BindView(R.id.btn_activate)
    Button mActivate;

    @BindView(R.id.btn_deactivate)
    Button mDeActivate;

    @BindView(R.id.btn_force_tuning)
    Button mForceTuning;

    @BindView(R.id.btn_discount)
    Button mIndividualDiscount;

    @BindView(R.id.btn_force_msg_delete)
    Button mForceMsgDelete;

    @BindView(R.id.btn_reactivate)
    Button mReactivate;

    @BindView(R.id.btn_new_package_update)
    Button mNewPackageUpdate;

    @BindView(R.id.btn_package_reupdate)
    Button mdummyReactivation;

    @BindView(R.id.btn_message)
    Button mMessage;

    @BindView(R.id.btn_pin_change)
    Button mPinChange;

    @BindView(R.id.btn_changebase)
    Button mChangeBase;

    @BindView(R.id.btn_pvr)
    Button mPvrBtn;

    @BindView(R.id.btnpackageresume)
    Button mPackageresume;

    @BindView(R.id.Cashcollectiondetails)
    Button mcashcollection;

    @BindView(R.id.recharge)
    Button mSmartcardRecharge;

    @BindView(R.id.btnaddonremove)
    Button maddonremove;

    @BindView(R.id.btnpackageremove)
    Button mSuspend;

    @BindView(R.id.packagecountll)
    LinearLayout mPackageCount;

    @BindView(R.id.smartCard_details_alacarte)
    TextView mAlacarteCount;

    @BindView(R.id.smartCard_details_addon)
    TextView maddonCount;

    /**
     * iscancel gates the cancel-subscription button; both flags are read from preferences in
     * onCreateView.
     */
    private boolean iscancel,is_date,max_timelimit;

    private Boolean is_discount;

    @BindView(R.id.smartCard_details_base)
    ImageButton mbaseCount;

    @BindView(R.id.horizontalScroll)
    HorizontalScrollView mScrollView;

    /**
     * Integer preference read under the key is_selection; the discount button is shown only when
     * is_discount is set and this equals 2.
     */
    private int rechargeoption;

    /**
     * Adds an empty argument bundle; the fragment takes its subscriber data from the host activity
     * in onCreateView rather than from arguments.
     */
    public static SmartCardDetails newInstance() {
        SmartCardDetails fragment;
        fragment = new SmartCardDetails();
        Bundle extra = new Bundle();
        fragment.setArguments(extra);
        return fragment;
    }

    /**
     * Public no-argument constructor, required so the framework can recreate the fragment.
     */
    public SmartCardDetails() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // Inflated without attaching; the fragment manager adds the view to the container.
        View rootView= inflater.inflate(R.layout.fragment_smartcard_details, container, false);

        // Must run before any bound view is touched, including the visibility calls below.
        ButterKnife.bind(this,rootView);

        progressDialog = CommonUtils.getProgressDialog(getContext());

        // Both calls may start a system permission prompt against the host activity; their boolean
        // results are not kept.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();

        // Requires the host to be SubscriberDetails; another activity would throw
        // ClassCastException here. The subscriber id, operator id, name and preselected card are
        // read once and kept for the fragment's lifetime.
        mActivity = ((SubscriberDetails)getActivity());
        subscriberId = mActivity.getSubscriberId();
        operatorId = mActivity.getOperatorId();
        subscribername= mActivity.getSubscribername();
        selectedsmartycard = mActivity.getSelectedsmartycard();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Missing keys give false or 0, which hides the cancel and discount buttons.
        iscancel=sharedPreferences.getBoolean("iscancel",false);

        is_date=sharedPreferences.getBoolean("is_date",false);

        is_discount = sharedPreferences.getBoolean("isdiscount",false);

        rechargeoption = sharedPreferences.getInt("is_selection",0);

                Log.i("rechargeoption",String.valueOf(rechargeoption));

      // The same discount rule is repeated inside checkStatus because each status branch resets
      // the button's visibility.
      if (is_discount && rechargeoption == 2){
          mIndividualDiscount.setVisibility(View.VISIBLE);
      } else {
          mIndividualDiscount.setVisibility(View.GONE);
      }

        if (iscancel){
            mRemoveSubscription.setVisibility(View.VISIBLE);
        } else {
            mRemoveSubscription.setVisibility(View.GONE);
        }

        return rootView;
    }

    /*
    Load SmartCard List
     */
    public void loadSmartCardsList(){

        // Credentials and operator id come from the default SharedPreferences; missing keys become
        // empty strings or 0 and are sent as such.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperationId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");

            ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Lists the cards of this subscriber only; SmartCardId is not part of the request.
        Call<List<SmartCardBySubId>> smartcardlist = apiCall.getSmartCardBySubId(mAndroidId,mDeviceId,mPassword,mOperationId,subscriberId);

        progressDialog.show();

        // Retrofit runs the request off the main thread and delivers callbacks on it, so views can
        // be updated directly in the callbacks.
        smartcardlist.enqueue(new Callback<List<SmartCardBySubId>>() {
            @Override
            public void onResponse(Call<List<SmartCardBySubId>> call, Response<List<SmartCardBySubId>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                progressDialog.cancel();
                // A null body, which Retrofit also gives for an HTTP error status, only logs,
                // leaving the spinner as it was.
                if (response.body() != null) {
                    List<SmartCardBySubId> items;
                    items = response.body();

                    setSmartCardNames(items);
                }else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SmartCardBySubId>> call, Throwable t) {
                progressDialog.cancel();
                // The fragment may already be detached when the call fails; without an activity
                // ShowFailure would have no context to build its dialog.
                if (getActivity() != null) {
                    ShowFailure();
                }
                t.printStackTrace();
            }
        });

    }

    /*
    Setup the smartcard spinner
     */

    private void setSmartCardNames(List<SmartCardBySubId> smartCardList){
        // A null list leaves the spinner untouched. Card numbers are added in response order, and
        // the preselection prefers SmartCardId, then the card passed by the activity; for example
        // with cards A and B and SmartCardId "B", getPosition gives 1 and item 1 is selected,
        // which in turn drives the detail load through the item-selected listener.
        if (smartCardList != null){
            List<String> smartCardsStringList = new ArrayList<>();
            for (SmartCardBySubId items : smartCardList){
                smartCardsStringList.add(items.getSmartCard());
                System.out.println(items.getSmartCard());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(),R.layout.spinnertext, smartCardsStringList);
            mSmartCardSpinner.setAdapter(dataAdapter);

            if (SmartCardId != null){
                spinnerPosition = dataAdapter.getPosition(SmartCardId);
                mSmartCardSpinner.setSelection(spinnerPosition);
            }else{
               if (selectedsmartycard != null){
                   spinnerPosition = dataAdapter.getPosition(selectedsmartycard);
                   mSmartCardSpinner.setSelection(spinnerPosition);
               }

            }
        }
    }

    /*
    Query the Smartcard from Server
     */
    public void loadSmartCardDetail(){

        // Same credential lookup as the list call, plus the stored user name; the request carries
        // both SmartCardId and subscriberId.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperationId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mUserId = sharedPreferences.getString("user", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");

        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardListResponse>> smartcardlist = apiCall.getSmartcardDetailsSixPointZero(mAndroidId,mDeviceId,mPassword,mUserId,mOperationId,SmartCardId,subscriberId);

        progressDialog.show();

        smartcardlist.enqueue(new Callback<List<SmartCardListResponse>>() {
            @Override
            public void onResponse(Call<List<SmartCardListResponse>> call, Response<List<SmartCardListResponse>> response) {
                Log.i(TAG,"ResponseCode: "+response.code());
                progressDialog.cancel();
                // Only a non-null body reaches handleResponse; an empty list passes through and is
                // ignored there.
                if (response.body() != null) {
                    List<SmartCardListResponse> items;
                    items = response.body();
                    handleResponse(items);
                }else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<SmartCardListResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getActivity() != null) {
                    ShowFailure();
                }
                t.printStackTrace();
            }
        });

    }

        /*
        Show Failure Dialogue
         */
        private void ShowFailure() {

            // Built as non-cancelable so the only way out is the OK button, which also leaves the
            // screen through the host activity.
            AlertDialog info = new AlertDialog.Builder(getContext(), R.style.MyAlertTheme).create();
            info.setCancelable(false);
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor("#FF009688"));
            textView.setTextSize(20);
            textView.setPadding(10, 10, 10, 70);
            textView.setText(Html.fromHtml("<b>STATUS</b>"));
            textView.setGravity(Gravity.CENTER);
            info.setCustomTitle(textView);

            //TextView Message
            TextView messageView = new TextView(getContext());
            messageView.setTextColor(Color.RED);
            messageView.setTextSize(20);
            messageView.setBackgroundResource(R.drawable.card);
            messageView.setPadding(10,70,10,70);
            messageView.setText("CONNECTION FAILURE");
            messageView.setGravity(Gravity.CENTER);
            info.setView(messageView);

            //Button
            info.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Going back means a failed list or detail load closes this screen rather than
                    // leaving stale values shown.
                    mActivity.onBackPressed();
                }
            });
            info.show();
        }

        /**
         * Only the first record of the list is used. A null or empty list changes nothing, so the
         * views keep the previous card's values. Fields are filled before checkStatus runs because
         * checkStatus reads expirystatus and smartcardstatus from them.
         */
        private void handleResponse(List<SmartCardListResponse> items) {

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();

            if (items != null && items.size() != 0) {

                // The favourite icon is only ever set here, never removed.
                if (items.get(0).isCardrecurring()){
                    mSubscriberName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_favourites,0,0,0);
                }


                if (items.get(0).isMlogoutstatus()){
                    // The server can end the session through this flag; the remaining fields are
                    // still applied afterwards.
                    SessionManager.logoutUser(getContext());
                }

                mRemainingdays  = items.get(0).getmRemainingdays();

                cashsubname = items.get(0).getSubscriberName();

                mSubscriberName.setText(items.get(0).getSubscriberName());

                // The three flags are stored only when the skip flag is present, and are written
                // together with apply, which saves asynchronously.
                if (items.get(0).getMskipbtn() != null) {

                    is_skipoption = items.get(0).getMskipbtn();
                    is_editoption = items.get(0).isEditChipId();
                    is_alertdialogoption = items.get(0).isMalertdialog();

                    editor.putBoolean("skiptimelimit",is_skipoption);
                    editor.putBoolean("Editoption",is_editoption);
                    editor.putBoolean("alertdialog",is_alertdialogoption);
                    editor.apply();

                }

                mobilenumber = items.get(0).getMobileNo();

                maddonCount.setText(items.get(0).getAddoncount());

                mAlacarteCount.setText(items.get(0).getAlacartecount());

                // Box id and CAS name are joined as id(cas); for box 1234 and CAS ABC the text is
                // 1234(ABC). The same string is kept in boxid for the history dialog.
                mBoxId.setText(items.get(0).getBoxId()+"("+items.get(0).getCasname()+")");

                boxid = items.get(0).getBoxId()+"("+items.get(0).getCasname()+")";

                // Chip id, skip days, card number and box number are kept for ChipidDialog, which
                // reads them whenever it is opened.
                mOldchipId = items.get(0).getmChipId();

                mskipdays = items.get(0).getMskipleftdays();

                mSmartcard_number = items.get(0).getSmartcard();

                mBoxno = items.get(0).getBoxId();

                mSmartCartNumber.setText(items.get(0).getSmartcard());

                smartcardnumber = items.get(0).getSmartcard();

                mPackageId = items.get(0).getmPackageId();

                dateexpiry = items.get(0).getExpiryDateDisplay();

                mProductName = items.get(0).getmProductName();

                mChipId.setText(String.valueOf(items.get(0).getmChipId()));

                mOperatorBalance.setText(String.valueOf(items.get(0).getmBalance()));

                // packageName is cleared when the server sends none. It is read by the addon
                // button, showPackageDialog(0), the change-base alert and the suspend dialogs.
                if (items.get(0).getPackageName() == null) {
                    packageName = null;
                    mPackageName.setText("No Package");
                } else {
                    packageName = items.get(0).getPackageName();
                    mPackageName.setText(packageName);
                }

                // The edit icon is what lets the user open ChipidDialog in edit mode later.
                if (items.get(0).isEditChipId()) {
                    Log.i("isEditChipId","isEditChipId_present");
                    mChipIdEditOption.setVisibility(View.VISIBLE);
                } else {
                    Log.i("isEditChipId","dhanaa");
                    mChipIdEditOption.setVisibility(View.GONE);
                }

                if (items.get(0).isMalertdialog()) {
                    // Opens ChipidDialog immediately with an empty mode string, unlike the edit
                    // icon which passes "myEdit"; with the flag set this happens on every detail
                    // load of the card.
                    ShowEditOption("");
                    Log.i("isEditChipId", "isEditChipId_present");
                }

                if (items.get(0).getExpirystatus() != null) {

                    expirystatus = items.get(0).getExpirystatus();

                }

                if (items.get(0).getSmartcardstatus() != null) {

                    smartcardstatus = items.get(0).getSmartcardstatus();

                }

                // Runs after expirystatus and smartcardstatus are refreshed, since it reads those
                // fields rather than the record.
                checkStatus(items.get(0));


                // The listener is reinstalled on every load and captures this response's list, so
                // the reset-or-change choice follows the latest card. With the reset flag the user
                // confirms and the pin is reset directly; otherwise the pin change dialog opens.
                mPinChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (items.get(0).getBreset()){
                            AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
                            alertdialog.setMessage("Do you want to Reset the Pin Number ?")
                                    .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            loaddirectpinchange();
                                        }
                                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            AlertDialog alert =alertdialog.create();

                            alert.show();

                            alert.setCanceledOnTouchOutside(false);

                        }else {
                            showPinDialogue();
                        }
                    }
                });


                // pvrStatus is only updated when a PVR flag is present; the text shown comes from
                // a separate status string.
                if (items.get(0).getPvr() != null) {
                    mPvrStatus.setText(items.get(0).getPvrStatus());
                    pvrStatus = items.get(0).getPvr();
                } else {
                    mPvrStatus.setText("Nil");
                }

                if (items.get(0).getExpiryDate() != null) {
                    mExpiryDate.setText(items.get(0).getExpiryDate());
                } else {
                    mExpiryDate.setText("Nil");
                }


                // expirydate keeps the previous card's value when this response has no expiry
                // date.
                if (items.get(0).getExpiryDate() != null) {
                    expirydate = items.get(0).getExpiryDate();
                }

                // A server pin of 0000 is displayed as 4321, while oldPinNumber keeps 0000. A null
                // pin leaves both the view and the field unchanged.
                if (items.get(0).getPinNumber() != null) {
                    oldPinNumber = items.get(0).getPinNumber();
                    if (oldPinNumber.equals("0000")){
                        mPinNumber.setText("4321");
                    }else {
                        mPinNumber.setText(oldPinNumber);
                    }

                }

                if (items.get(0).getCasid() != null){
                    mcasid= items.get(0).getCasid();
                }
            }

        }

        /**
         * Returns the first whitespace-separated token after trimming, so " alpha  beta " gives
         * "alpha". The input must be non-null.
         */
        private String splitString(String maxdatesmap) {
            String[] parts = maxdatesmap.trim().split("\\s+");
            return parts[0];
        }

        /*
       Check the Status of Smartcard
        */
        private void checkStatus(SmartCardListResponse smartCardListResponse) {
            // A null status, or a code other than 0, 1 or 2, leaves every button as the previous
            // card set it. Each branch sets the full set of action buttons so switching cards does
            // not carry over visibility.
            if (smartCardListResponse.getStatus() != null) {
                switch (smartCardListResponse.getStatus()) {
                    // Status 0 is a new card: the update button becomes first-time activation, and
                    // apart from it only replacement and, when enabled, discount stay visible.
                    case 0:
                        mStatus.setText("New");
                        mStatus.setTextColor(getResources().getColor(R.color.red));
                        mActivate.setVisibility(View.GONE);
                        mFirstTimeActivationTitle = "FIRSTTIME";
                        mNewPackageUpdate.setText(getResources().getString(R.string.btn_firsttimeactivation));
                        mDeActivate.setVisibility(View.GONE);
                        mReactivate.setVisibility(View.GONE);
                        mMessage.setVisibility(View.GONE);
                        mForceMsgDelete.setVisibility(View.GONE);
                        mPinChange.setVisibility(View.GONE);
                        mPvrBtn.setVisibility(View.GONE);
                        mForceTuning.setVisibility(View.GONE);
                        minfo.setVisibility(View.GONE);
                        maddonremove.setVisibility(View.GONE);
                        mSuspend.setVisibility(View.GONE);
                        mPackageresume.setVisibility(View.GONE);
                        mChangeBase.setVisibility(View.GONE);
                        mSmartcardRecharge.setVisibility(View.GONE);
                        mcashcollection.setVisibility(View.GONE);

                        if (is_discount && rechargeoption == 2){
                            mIndividualDiscount.setVisibility(View.VISIBLE);
                        } else {
                            mIndividualDiscount.setVisibility(View.GONE);
                        }

                        mdummyReactivation.setVisibility(View.GONE);
                        mNewPackageUpdate.setVisibility(View.VISIBLE);
                        mRemoveSubscription.setVisibility(View.GONE);
                        mReplacement.setVisibility(View.VISIBLE);
                        mRechargeHistory.setVisibility(View.GONE);
                        minfo.setVisibility(View.GONE);
                        break;

                    // Status 1 first shows the active set, then the expiry and suspension checks
                    // below override parts of it in that order, so a suspended card ends with the
                    // suspended layout even if it is also expired.
                    case 1:
                        mStatus.setText("ACTIVE");
                        mExpiryDate.setTextColor(getResources().getColor(R.color.row_header_text));
                        mStatus.setTextColor(Color.GREEN);
                        mActivate.setVisibility(View.GONE);
                        mReactivate.setVisibility(View.VISIBLE);
                        mdummyReactivation.setVisibility(View.GONE);
                        mSuspend.setVisibility(View.VISIBLE);
                        mPackageresume.setVisibility(View.GONE);
                        mChangeBase.setVisibility(View.VISIBLE);
                        mSmartcardRecharge.setVisibility(View.VISIBLE);

                        if (iscancel){
                            mRemoveSubscription.setVisibility(View.VISIBLE);
                        } else {
                            mRemoveSubscription.setVisibility(View.GONE);
                        }

                        if (is_discount && rechargeoption == 2){
                            mIndividualDiscount.setVisibility(View.VISIBLE);
                        } else {
                            mIndividualDiscount.setVisibility(View.GONE);
                        }

                        mReplacement.setVisibility(View.VISIBLE);
                        mRechargeHistory.setVisibility(View.VISIBLE);
                        minfo.setVisibility(View.VISIBLE);
                        mcashcollection.setVisibility(View.VISIBLE);

    /*
    Force Message Setup
     */
                        if (smartCardListResponse.getForceMsg()){
                            mForceMsgDelete.setVisibility(View.VISIBLE);
                            mMessage.setVisibility(View.GONE);
                        }else{
                            mForceMsgDelete.setVisibility(View.GONE);
                            if (smartCardListResponse.getBsendmsg() && !smartCardListResponse.getForceMsg()){
                                mMessage.setVisibility(View.VISIBLE);
                            }else{
                                mMessage.setVisibility(View.GONE);
                            }
                        }

                        if (smartCardListResponse.getBpinchange()){
                            mPinChange.setVisibility(View.VISIBLE);
                        }else{
                            mPinChange.setVisibility(View.GONE);
                        }
                        mPvrBtn.setVisibility(View.VISIBLE);


                        if (smartCardListResponse.getBforcetune()){
                            mForceTuning.setVisibility(View.VISIBLE);
                        }else{
                            mForceTuning.setVisibility(View.GONE);
                        }
                        minfo.setVisibility(View.VISIBLE);
                        maddonremove.setVisibility(View.VISIBLE);
                        mDeActivate.setVisibility(View.GONE);
                        mNewPackageUpdate.setVisibility(View.GONE);

                        // The suspension check is nested in this block, so a card whose expiry
                        // status is null keeps the active layout even when flagged suspended.
                        if (expirystatus != null) {

                            // An expired card gets the update button relabelled as change base and
                            // the first-time activation dialog opened in CHANGEBASE mode, while
                            // the suspend, resume, change-base and recharge buttons are hidden.
                            if (expirystatus.equals("Expired")) {

                                mExpiryDate.setTextColor(getResources().getColor(R.color.red));
                                mActivate.setVisibility(View.GONE);
                                mDeActivate.setVisibility(View.GONE);
                                mReactivate.setVisibility(View.VISIBLE);
                                mcashcollection.setVisibility(View.VISIBLE);

                                mdummyReactivation.setVisibility(View.GONE);

                                if (is_discount && rechargeoption == 2){
                                    mIndividualDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    mIndividualDiscount.setVisibility(View.GONE);
                                }

                                mNewPackageUpdate.setText(getResources().getString(R.string.change_base));
                                mFirstTimeActivationTitle = "CHANGEBASE";

                                if (smartCardListResponse.getBforcetune()) {
                                    mForceTuning.setVisibility(View.VISIBLE);
                                } else {
                                    mForceTuning.setVisibility(View.GONE);
                                }

                                if (smartCardListResponse.getForceMsg()){
                                    mForceMsgDelete.setVisibility(View.VISIBLE);
                                    mMessage.setVisibility(View.GONE);
                                }else{
                                    mForceMsgDelete.setVisibility(View.GONE);
                                    // In the expired layout the message button depends only on the
                                    // forced message flag; the send permission is not checked
                                    // here.
                                    mMessage.setVisibility(View.VISIBLE);
                                }

                                mPinChange.setVisibility(View.VISIBLE);

                                if (smartCardListResponse.getBpvrchange()) {
                                    mPvrBtn.setVisibility(View.VISIBLE);
                                } else {
                                    mPvrBtn.setVisibility(View.GONE);
                                }

                                minfo.setVisibility(View.GONE);
                                maddonremove.setVisibility(View.VISIBLE);
                                mSuspend.setVisibility(View.GONE);
                                mPackageresume.setVisibility(View.GONE);
                                mNewPackageUpdate.setVisibility(View.VISIBLE);
                                mRemoveSubscription.setVisibility(View.GONE);
                                mReplacement.setVisibility(View.VISIBLE);
                                mRechargeHistory.setVisibility(View.VISIBLE);
                                minfo.setVisibility(View.VISIBLE);
                                mChangeBase.setVisibility(View.GONE);
                                mSmartcardRecharge.setVisibility(View.GONE);
                            }

                            if (smartcardstatus != null) {

                                // The suspension flag arrives as the string "true", not a boolean;
                                // only then the resume button is shown and most actions are
                                // hidden.
                                if (smartcardstatus.equals("true")) {

                                    mStatus.setText("SUSPENDED");
                                    mcashcollection.setVisibility(View.VISIBLE);
                                    mStatus.setTextColor(getResources().getColor(R.color.red));
                                    mActivate.setVisibility(View.GONE);
                                    mDeActivate.setVisibility(View.GONE);
                                    mReactivate.setVisibility(View.VISIBLE);
                                    mMessage.setVisibility(View.GONE);
                                    mForceMsgDelete.setVisibility(View.GONE);
                                    mPinChange.setVisibility(View.GONE);
                                    mPvrBtn.setVisibility(View.GONE);
                                    mForceTuning.setVisibility(View.GONE);
                                    minfo.setVisibility(View.GONE);
                                    maddonremove.setVisibility(View.GONE);
                                    mSuspend.setVisibility(View.GONE);
                                    mPackageresume.setVisibility(View.VISIBLE);
                                    mdummyReactivation.setVisibility(View.GONE);
                                    mNewPackageUpdate.setVisibility(View.GONE);
                                    mChangeBase.setVisibility(View.GONE);
                                    mSmartcardRecharge.setVisibility(View.GONE);
                                    if (iscancel){
                                        mRemoveSubscription.setVisibility(View.VISIBLE);
                                    } else {
                                        mRemoveSubscription.setVisibility(View.GONE);
                                    }
                                    mReplacement.setVisibility(View.VISIBLE);
                                    mRechargeHistory.setVisibility(View.VISIBLE);
                                    minfo.setVisibility(View.VISIBLE);

                                }

                            }

                        }
                        break;

                    // Status 2 is a deactivated card: the update button is relabelled activate and
                    // opens the activation dialog in ACTIVATE mode.
                    case 2:
                        mStatus.setText("DEACTIVE");
                        mStatus.setTextColor(Color.RED);
                        mActivate.setVisibility(View.GONE);
                        mcashcollection.setVisibility(View.VISIBLE);
                        mDeActivate.setVisibility(View.GONE);
                        mReactivate.setVisibility(View.VISIBLE);
                        mForceTuning.setVisibility(View.GONE);
                        mMessage.setVisibility(View.GONE);
                        mForceMsgDelete.setVisibility(View.GONE);
                        mPinChange.setVisibility(View.GONE);
                        mPvrBtn.setVisibility(View.GONE);
                        minfo.setVisibility(View.GONE);
                        maddonremove.setVisibility(View.GONE);
                        mSuspend.setVisibility(View.GONE);
                        mPackageresume.setVisibility(View.GONE);
                        mdummyReactivation.setVisibility(View.GONE);
                        mNewPackageUpdate.setText(getResources().getString(R.string.btn_activate));
                        mFirstTimeActivationTitle = "ACTIVATE";
                        mNewPackageUpdate.setVisibility(View.VISIBLE);
                        mRemoveSubscription.setVisibility(View.GONE);
                        mReplacement.setVisibility(View.VISIBLE);
                        mRechargeHistory.setVisibility(View.VISIBLE);
                        minfo.setVisibility(View.VISIBLE);
                        mChangeBase.setVisibility(View.GONE);
                        mSmartcardRecharge.setVisibility(View.GONE);
                        break;


                }
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {

            /*
          Message
           */

        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMessageDialog();

            }
        });

        /*
       Dummy Reactivation
        */
       mdummyReactivation.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showdummyreactivate();
           }
       });

        /*
       Cash Collection
        */
        mcashcollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpaymentcollection();
            }
        });

        // Opens the discount screen for the selected card, passing SmartCardId under the key
        // dhana_smt.
        mIndividualDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DiscountActivity.class);
                intent.putExtra("dhana_smt",SmartCardId);
                getContext().startActivity(intent);
            }
        });

    /*
    DeActivate
     */
        mDeActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeactivateDialog();
            }
        });

        mSmartcardRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showrechargeDialog();
            }
        });

    /*
    Recharge History
     */
        mRechargeHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowRechargeHistoryDialog();
            }
        });

    /*
    New Package Update
     */
        mNewPackageUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the CODE_PACKAGE_UPDATE case, whose dialog mode was chosen by the last
                // checkStatus.
                showPackageDialog(CODE_PACKAGE_UPDATE);
            }
        });

        mForceTuning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTuneAlert();
            }
        });

        /*
      Show the Smartcard selection spinner
       */

        mlistshowing_txtview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text view acts as a toggle that reveals the spinner; it is hidden again once
                // an item is selected.
                mSmartCardSpinner.setVisibility(View.VISIBLE);
            }
        });

        /*
        Active Channel List
         */
        mbaseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActiveChannelListDialog("ChannelList");
            }
        });
        /*

        Summary

         */

        minfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showinfodialog();
            }
        });

        /*

        PVR

         */
        mPvrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPvrDialogue();
            }
        });

    /*
    Activate
     */
        mActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case 0 of showPackageDialog opens the package update dialog only when a package
                // name is known.
                showPackageDialog(0);
            }
        });

    /*
    ReActivate
     */
        mReactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReactivateDialog();
            }
        });

    /*
   Force Message Delete
    */
        mForceMsgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForceMessageDialog();
            }
        });

        /*
        Package Resume
         */
        mPackageresume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showresume2("PackageResume");
            }
        });


            /*
          Cancel Subscription
            */
        mRemoveSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelSubscriptionDialog("RemoveSubscription");
            }
        });

    /*
    SmartCardReplacement
     */
        mReplacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSmartcardReplacement();

            }
        });

        /*
        Addon Remove
         */
        maddonremove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ManagePackage needs the current package; without one an alert is shown instead.
                // expirystatus may be "PackageAdd" here if showPackageDialog(0) ran after the last
                // load.
                if (packageName != null) {

                    Intent intent = new Intent(getContext(),ManagePackage.class);
                    intent.putExtra("packagename",packageName);
                    intent.putExtra("addonpackagename",addonpackage);
                    intent.putExtra("mcasid",mcasid);
                    intent.putExtra("smartcard",SmartCardId);
                    intent.putExtra("subscriberid",subscriberId);
                    intent.putExtra("subscribername",subscribername);
                    intent.putExtra("expirystatus",expirystatus);
                    System.out.println("EXPIRYSTATUS"+expirydate);
                    intent.putExtra("expirydate",expirydate);
                    intent.putExtra("displayexpiry",dateexpiry);
                    startActivity(intent);
                } else {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CHECK PACKAGE NAME", Color.RED);
                    mInfo.show();
                }
            }
        });

        /*
       Suspension
        */
        mSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsuspend();
            }
        });

        /*
         Listview Selection

         */
        mSmartCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                mlistshowing_txtview.setVisibility(View.GONE);
                // The selected text becomes the current card for all later calls, replacing any
                // card passed by the activity.
                SmartCardId = mSmartCardSpinner.getSelectedItem().toString();
                // A card number of "0" is treated as no card: the detail panels and most floating
                // buttons are hidden. The detail request still goes out; since it completes later,
                // the Nil texts set next are shown until any returned record overwrites them.
                if (SmartCardId.equals("0")) {

                    mNosmartcardView.setVisibility(View.VISIBLE);
                    mSmartcardlist.setVisibility(View.INVISIBLE);
                    mPackageCount.setVisibility(View.INVISIBLE);
                    mdetails.setVisibility(View.INVISIBLE);
                    mRootLayout.setVisibility(View.GONE);
                    minfo.setVisibility(View.GONE);
                    mRechargeHistory.setVisibility(View.GONE);
                    mRemoveSubscription.setVisibility(View.GONE);
                    mReplacement.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.GONE);

                    loadSmartCardDetail();
                    setEmptyValues();
                    setEmptysmartcardValues();


                } else {
                    // The root layout is shown before the asynchronous load so the progress dialog
                    // appears over a visible screen; panels are made visible at once and filled
                    // when the response arrives.
                    mRootLayout.setVisibility(View.VISIBLE);
                    Log.i("thala2","loadmethod1");
                    loadSmartCardDetail();
                    Log.i("thala2","loadmethod_1");
                    mNosmartcardView.setVisibility(View.GONE);
                    mSmartcardlist.setVisibility(View.VISIBLE);
                    mPackageCount.setVisibility(View.VISIBLE);
                    mdetails.setVisibility(View.VISIBLE);
                    mScrollView.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    /*
    Change Base Package

     */

        mChangeBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a card whose expiry status is exactly "Not Expired" gets the change alert;
                // the constant comes first so a null status simply does nothing.
                if ("Not Expired".equals(expirystatus)) {
                    showAlertdialog();
                }

            }
        });


        if (selectedsmartycard==null){
            Log.i("myselectedsmartcard","hai");
            mlistshowing_txtview.setVisibility(View.GONE);
            mSmartCardSpinner.setVisibility(View.VISIBLE);
            loadSmartCardsList();
        }else if (selectedsmartycard != null) {
            // Setting SmartCardId before the list loads lets setSmartCardNames preselect the
            // activity's card; without a preselection the spinner's own first selection decides.
            SmartCardId = selectedsmartycard;
            mlistshowing_txtview.setVisibility(View.GONE);
            mSmartCardSpinner.setVisibility(View.VISIBLE);
            loadSmartCardsList();
        } else {
            mlistshowing_txtview.setVisibility(View.GONE);
            mSmartCardSpinner.setVisibility(View.VISIBLE);
            loadSmartCardsList();
        }

        mChipIdEditOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "myEdit" mode string distinguishes this user-opened edit from the automatic
                // dialog opened during handleResponse.
                ShowEditOption("myEdit");

            }
        });

    }

        /*
        Smartcard chip Id Edit Option
         */

    private void ShowEditOption(String myEdit) {

        // Passes the card number, box number, old chip id, skip days and skip flag stored by the
        // last detail load, so it shows stale or null values if no load has finished.
        ChipidDialog chipidDialog = ChipidDialog.newInstance(mSmartcard_number,mBoxno,mOldchipId,mskipdays,myEdit,is_skipoption);
        chipidDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        chipidDialog.setTargetFragment(SmartCardDetails.this, CODE_PVR_DIALOG);
        chipidDialog.show(getFragmentManager(), "fragment_package_update");
    }

    /*
     Dummy Reactivation
     */

    private void showdummyreactivate() {

        // Sends the reactivation for SmartCardId with stored credentials; the progress dialog
        // covers the request.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.Dummyreactivation(mAndroidId,mDeviceId,mPassword,mOperatorId,SmartCardId);
        progressDialog.show();

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                if (response.body() != null) {
                    String item;
                    item = response.body();
                    // A null body only cancels the progress dialog and shows nothing.
                    checkdummyreactivation(item);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void checkdummyreactivation(String item) {

        // Trimmed and compared without case, so " Success " counts; success reloads the details to
        // refresh status and buttons, any other text is shown as an error.
        if (item.trim().toLowerCase().equalsIgnoreCase("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            Log.i("thala","loadmethod2");
            loadSmartCardDetail();
            Log.i("thala","loadmethod_2");
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.RED);
            mInfo.show();
        }

    }

    private void showpaymentcollection() {
        // Uses the card number and name from the last detail response rather than SmartCardId.
        Intent intent = new Intent(getContext(),CashCollectionActivity.class);
        intent.putExtra("smartcard_Cash",mSmartcard_number);
        intent.putExtra("subscriber_Cash",cashsubname);
        startActivity(intent);
    }


    private void showAlertdialog(){

        // Confirmation shown when changing a package that has not expired, offering yes, refresh
        // or no.
        AlertDialog.Builder alertDialog  = new AlertDialog.Builder(getContext());

        TextView myMsg = new TextView(getContext());
        myMsg.setTextColor(Color.parseColor("#000000"));
        myMsg.setTextSize(20);
        myMsg.setPadding(10, 10, 10, 70);
        myMsg.setText(Html.fromHtml("<b>PACKAGE ADD ALERT</b>"));
        myMsg.setGravity(Gravity.CENTER);

        alertDialog.setCustomTitle(myMsg);

        // Only the first token of the expiry string is shown; expirydate must already be set by a
        // detail load.
        String maxdatesplits = splitString(expirydate);

        // The three parts are HTML font spans, rendered by Html.fromHtml into one styled text.
        String Packagenamevalue = getColoredSpanned(packageName + " not expired ","#000000");

        String validitytill = getColoredSpanned("Expiry Date is "+ maxdatesplits,"#ED0101");

        String note = getColoredSpanned("Do you want to change the package  ?","#000000");

        TextView messageView = new TextView(getContext());
        messageView.setTextColor(Color.RED);
        messageView.setTextSize(20);
        messageView.setText(Html.fromHtml(Packagenamevalue+"\n"+validitytill+"\n" +note));
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.setView(messageView);


        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                // The allowed limit comes from the is_cancel_count preference, 0 when missing.
                // With 10 remaining days and a limit of 7 the user is told to contact the Mso;
                // with 5 remaining days the server check runs.
                countdays = sharedPreferences.getInt("is_cancel_count",0);

                if (mRemainingdays>countdays){

                    mInfo = Responseinfodialog.alertshow(getContext(), "Contact your Mso", Color.RED);
                    mInfo.show();


                }else {
                    loadconfirmationresponse();
                }


                dialog.dismiss();
            }
        });

        alertDialog.setNeutralButton("REFRESH", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refresh goes through the confirmation that reactivates using the card number
                // from the response.
                ShowReactivateDialog();
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert= alertDialog.create();

        alert.show();
        alert.setCanceledOnTouchOutside(false);

    }

    /*
    Below method is used for send api call to check the validity
     */

    private void loadconfirmationresponse(){

        // Asks the server whether a CHANGE operation is allowed for the card; this call shows no
        // progress dialog.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");


        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.checktrue(smartcardnumber,mAndroidId,mDeviceId,mPassword,mOperatorId,"CHANGE");

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body shows nothing; the outcome is handled in checksuccess.
                if (response.body() != null) {
                    String items;
                    items = response.body();
                    checksuccess(items);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    private void checksuccess(String item) {

        // Only an exact "success" after trimming and lowercasing opens the change-base dialog; any
        // other text is shown as the error.
        if (item.trim().toLowerCase().equals("success")) {
            ShowBasePackage("ChangeBasePackage");
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.RED);
            mInfo.show();
        }
    }


    /**
     * Wraps text in a font tag, for example ("Hi", "#000000") gives <font color=#000000>Hi</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Differs from showReactivateDialog: it reactivates using smartcardnumber from the detail
     * response and shows no expiry date.
     */
    private void ShowReactivateDialog() {

        // creating alertdialog

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        alertdialog.setMessage("Do you want to Refresh the Smartcard ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        smartCardReactivation(smartcardnumber);
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert =alertdialog.create();

        alert.show();

        alert.setCanceledOnTouchOutside(false);

    }


    /**
     * The dialog receives the package, CAS id, expiry data, package id, product name and remaining
     * days from the last detail load; CODE_BASECHANGE identifies it to this fragment.
     */
    public void ShowBasePackage(String myValue) {
        PackageUpdateDialogue packageUpdateDialogue = PackageUpdateDialogue.newInstance(myValue, packageName, mcasid, SmartCardId, expirystatus, expirydate, subscribername,mPackageId,mProductName,mRemainingdays);
        packageUpdateDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        packageUpdateDialogue.setTargetFragment(SmartCardDetails.this, CODE_BASECHANGE);
        packageUpdateDialogue.show(getFragmentManager(), "fragment_new_package");
    }


    /**
     * No target fragment is set, so unlike the other dialogs here this one gets no link back to
     * this fragment.
     */
    public void ShowAddonPackage() {
        AddonPackageDialog addonPackageDialog = AddonPackageDialog.newInstance(mcasid,SmartCardId,subscribername);
        addonPackageDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        addonPackageDialog.show(getFragmentManager(), "fragment_addon_package");
    }

    public void ShowAlacartePackage() {
        AlacarteDialog alacarteDialog = AlacarteDialog.newInstance(SmartCardId,subscriberId,subscribername,mcasid);
        alacarteDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        alacarteDialog.show(getFragmentManager(), "fragment_package_update");
    }

    private void showrechargeDialog() {

        // The recharge dialog receives the card and subscriber name; it is linked back through
        // CODE_RECHARGESMARTCARD.
        SmartcardRechargeDialog packageDialog = SmartcardRechargeDialog.newInstance(SmartCardId,subscribername);
        packageDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        packageDialog.setTargetFragment(SmartCardDetails.this, CODE_RECHARGESMARTCARD);
        packageDialog.show(getFragmentManager(), "rechargesmartcarddialog");
    }


    private void showSmartcardReplacement() {
        SmartCardReplacementDialog smartCardReplacementDialog = SmartCardReplacementDialog.newInstance(SmartCardId, mcasid, subscriberId, subscribername);
        smartCardReplacementDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        smartCardReplacementDialog.setTargetFragment(SmartCardDetails.this, CODE_REMOVEADDON_DIALOG);
        smartCardReplacementDialog.show(getFragmentManager(), "fragment_package_update");
    }

    private void showResuspend() {
        // Same dialog as showsuspend with suspend type 0 instead of 1.
        mTitle = "SUSPEND ALERT";
        Integer suspendtype = 0;
        SuspendConfirmationDialog suspendConfirmationDialog = SuspendConfirmationDialog.newInstance(SmartCardId, subscribername, suspendtype,"SUSPEND ALERT",expirydate,packageName);
        suspendConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        suspendConfirmationDialog.setTargetFragment(SmartCardDetails.this, CODE_REMOVEADDON_DIALOG);
        suspendConfirmationDialog.show(getFragmentManager(), "fragment_package_update");
    }

    private void ShowRechargeHistoryDialog() {
        if (SmartCardId != null) {
            // The local subscriberId of 0 shadows the field, so the dialog receives 0 in both id
            // slots, not this subscriber's id.
            Integer subscriberId=0;
            LcoRechageHistoryDialog lcoRechageHistoryDialog = LcoRechageHistoryDialog.newInstance(SmartCardId, "", subscriberId, subscribername, boxid, mobilenumber, "", subscriberId,"");
            lcoRechageHistoryDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            lcoRechageHistoryDialog.setTargetFragment(SmartCardDetails.this, LOADSUBHISTORY);
            lcoRechageHistoryDialog.show(getFragmentManager(), "Subscriberhistory List");
        } else {
            // Guard for the case where no card has been chosen yet.
            Toast.makeText(getContext(), "No Smartcard Id", Toast.LENGTH_SHORT).show();
        }

    }

    private void showsuspend() {
        // Suspend type 1; the dialog also gets the expiry date and package name from the last
        // load.
        Integer suspendtype = 1;
        mTitle = "SUSPEND ALERT";
        SuspendConfirmationDialog suspendConfirmationDialog = SuspendConfirmationDialog.newInstance(SmartCardId, subscribername, suspendtype,"SUSPEND ALERT",expirydate,packageName);
        suspendConfirmationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        suspendConfirmationDialog.setTargetFragment(SmartCardDetails.this, CODE_REMOVEADDON_DIALOG);
        suspendConfirmationDialog.show(getFragmentManager(), "Replacement Alert");
    }

    /*
    Cancel Subscription Dialog Box
     */
    private void showCancelSubscriptionDialog(String functionName) {
        // The functionName argument is not passed on; the dialog only receives card and
        // subscriber.
        CancelSubscriptionDialog packageCancelDialogue = CancelSubscriptionDialog.newInstance(SmartCardId,subscribername);
        packageCancelDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        packageCancelDialogue.setTargetFragment(SmartCardDetails.this, CODE_CANCEL);
        packageCancelDialogue.show(getFragmentManager(), "fragment_package_cancel");
    }

    private void showActiveChannelListDialog(String functionName) {
        ActiveChannelListDialog activeChannelListDialog = ActiveChannelListDialog.newInstance(SmartCardId,subscribername);
        activeChannelListDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        activeChannelListDialog.setTargetFragment(SmartCardDetails.this, CODE_REMOVEADDON_DIALOG);
        activeChannelListDialog.show(getFragmentManager(), "fragment_package_update");
    }

    private void showresume2(String functionName) {
        ResumeAlertDialog resumeAlertDialog = ResumeAlertDialog.newInstance(SmartCardId,subscribername);
        resumeAlertDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        resumeAlertDialog.setTargetFragment(SmartCardDetails.this, CODE_SUSPEND);
        resumeAlertDialog.show(getFragmentManager(), "fragment_suspend_update");
    }

    private void showinfodialog() {
        // Shows the card's channel list; the remaining arguments are fixed values.
        Totalchannellist totalchannellist = Totalchannellist.newInstance(SmartCardId, 0,"","CHANNEL LIST","");
        totalchannellist.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        totalchannellist.setTargetFragment(SmartCardDetails.this, CODE_ACTIVATE_DIALOG);
        totalchannellist.show(getFragmentManager(), "fragment_package_update");
    }


    private void showallocate() {
        AlacarteDialog alacarteDialog = AlacarteDialog.newInstance(SmartCardId,subscriberId,subscribername,mcasid);
        alacarteDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        alacarteDialog.setTargetFragment(SmartCardDetails.this, CODE_ACTIVATE_DIALOG);
        alacarteDialog.show(getFragmentManager(), "fragment_package_update");
    }



    /*
    SetUp Empty Values
     */


    private void setEmptyValues() {
        // Sets "Nil" in every detail field for the no-card case. The chip id view is included.
        TextView[] myEmptyViews = {mSubscriberName, mSmartCartNumber, mBoxId, mPvrStatus, mStatus, mPackageName, mExpiryDate, mPinNumber, mChipId};

        // Resets the texts so no values from the previous card remain visible.
        for (int i = 0; i < myEmptyViews.length; i++) {
            myEmptyViews[i].setText("Nil");
        }
    }

    private void setEmptyNameValues() {
        TextView[] myEmptyViews = {mSubscriberName};

        for (int i = 0; i < myEmptyViews.length; i++) {
            myEmptyViews[i].setText("NO SUBSCRIBER NAME");
        }
    }

    private void setEmptysmartcardValues() {
        TextView[] myEmptyViews = {mSmartCartNumber};

        for (int i = 0; i < myEmptyViews.length; i++) {
            myEmptyViews[i].setText("NO SMARTCARD NUMBER");
        }
    }

    /*
   Force Tune
    */
    private void ShowTuneAlert() {
        // creating alertdialog
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        // Asks for confirmation; only the positive button sends the force tune request.
        alertdialog.setMessage("Do you want to Force Tune Selected Smartcard ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendForceTune();
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert =alertdialog.create();
        alert.show();
        alert.setCanceledOnTouchOutside(false);
        // The message view exists only after show(), so the text size is changed afterwards.
        TextView textView=alert.findViewById(android.R.id.message);
        textView.setTextSize(20);
    }

    /*
    Force message Delete
     */
    private void showForceMessageDialog() {
        // creating alertdialog

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        alertdialog.setMessage("Do you want to delete the Force Delete Message ? ")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmation dialog is passed along and dismissed only on server
                        // success, so it stays open after a failure and the user can retry.
                        sendForceDeleteRequest(dialog);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert =alertdialog.create();

        alert.show();
        alert.setCanceledOnTouchOutside(false);
        TextView textView=alert.findViewById(android.R.id.message);
        textView.setTextSize(20);

    }

    private void sendForceDeleteRequest(DialogInterface dialog) {
        // Sends the forced message delete for SmartCardId with stored credentials.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.sendForceDeleteMessage(mAndroidId,mDeviceId,mPassword,mOperatorId,SmartCardId);
        progressDialog.show();

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body() != null) {
                    String item;
                    item = response.body();
                    checkForceDeleteStatus(item,dialog);
                }else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void checkForceDeleteStatus(String item,DialogInterface dialog) {
        // Trimmed and lowercased, so "Force Message Deleted Success " matches. Success closes the
        // confirmation and reloads the card; other text is shown in an alert and a toast.
        if (item.trim().toLowerCase().equals("force message deleted success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            dialog.dismiss();
            loadSmartCardDetail();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.BLUE);
            mInfo.show();
            Toast.makeText(getContext(), item, Toast.LENGTH_SHORT).show();
        }
    }

    /*
    Smartcard Reactivation
     */

    private void showReactivateDialog() {
        // creating alertdialog
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        // Shows the stored expiry date in the question and reactivates SmartCardId, not the
        // response's card number used by ShowReactivateDialog.
        alertdialog.setMessage("PACKAGE EXPIRY DATE :"+expirydate+"\n\n"+"Do you want to Refresh the Smartcard ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        smartCardReactivation(SmartCardId);
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert =alertdialog.create();

        alert.show();

        alert.setCanceledOnTouchOutside(false);

        TextView textView=alert.findViewById(android.R.id.message);
        textView.setTextSize(20);

    }

    private void showPvrDialogue() {
        // The PVR flag from the last load lets the dialog show the current setting.
        PvrDialogue pvrDialogue = PvrDialogue.newInstance(pvrStatus, SmartCardId);
        pvrDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        pvrDialogue.setTargetFragment(SmartCardDetails.this, CODE_PVR_DIALOG);
        pvrDialogue.show(getFragmentManager(), "fragment_package_update");
    }

    private void showPinDialogue() {
        // Receives oldPinNumber as sent by the server, not the substituted display value.
        PinChangeDialogue pinChangeDialogue = PinChangeDialogue.newInstance(SmartCardId, oldPinNumber);
        pinChangeDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        pinChangeDialogue.setTargetFragment(SmartCardDetails.this, PIN_DIALOG_CODE);
        pinChangeDialogue.show(getFragmentManager(), "fragment_package_update");
    }


    /**
     * Resets the pin by sending the default pin 0000 as the new value without opening the pin
     * dialog.
     */
    private void loaddirectpinchange() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String mDefaultPin = "0000";

        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.changeSmartCardPin(mAndroidId,mDeviceId,mPassword,mOperatorId,SmartCardId,mDefaultPin);
        progressDialog.show();

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                Log.i(TAG,"ResponseCode: "+response.code());
                if (response.body() != null) {
                    String item;
                    item = response.body();
                    // A null body only logs; the result message is shown by checkUpdationStatus.
                    checkUpdationStatus(item);
                }else {
                    Log.i(TAG,"Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void checkUpdationStatus(String item) {

        Log.i(TAG,"checkUpdationStatus: "+item);

        // Success must read exactly "smartcard pin change success" after trimming and lowercasing;
        // the details are not reloaded.
        if (item.trim().toLowerCase().equals("smartcard pin change success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.RED);
            mInfo.show();
        }
    }

    /*
    Activation
     */

    public void showPackageDialog(int position) {

        // The position selects the dialog: 0 from the activate button, CODE_PACKAGE_UPDATE from
        // the new package button, CODE_PACKAGE_UPDATE1 for the addon variant; other values do
        // nothing.
        switch (position){

            case CODE_PACKAGE_UPDATE1:
                PackageUpdateDialogue packageUpdateDialogue1 = PackageUpdateDialogue.newInstance("Addon Package", addonpackage, mcasid, SmartCardId, "", expirydate, subscribername,mPackageId,mProductName,mRemainingdays);
                packageUpdateDialogue1.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                packageUpdateDialogue1.setTargetFragment(SmartCardDetails.this, CODE_PACKAGE_UPDATE1);
                packageUpdateDialogue1.show(getFragmentManager(), "fragment_addon_package");
                break;

            case 0:

                if (packageName != null) {
                    // Overwrites expirystatus with "PackageAdd" before opening the dialog; the
                    // field keeps this value until a detail load sends a non-null expiry status.
                    expirystatus = "PackageAdd";
                    PackageUpdateDialogue packageUpdateDialogue = PackageUpdateDialogue.newInstance("Package Update", packageName, mcasid, SmartCardId, expirystatus, expirydate, subscribername,mPackageId,mProductName,mRemainingdays);
                    packageUpdateDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    packageUpdateDialogue.setTargetFragment(SmartCardDetails.this, CODE_PACKAGE_UPDATE);
                    packageUpdateDialogue.show(getFragmentManager(), "fragment_new_package");
                } else {
                    Toast.makeText(getContext(), "Check Package Status", Toast.LENGTH_SHORT).show();
                }

                break;

            case CODE_PACKAGE_UPDATE:

                        Log.i("hj",mFirstTimeActivationTitle);

                        // The mode title comes from the last checkStatus, so a new card opens
                        // first-time activation while an expired one opens change base.
                        FirstTimeActivationDialog firstTimeActivationDialog =
                                FirstTimeActivationDialog.newInstance(mcasid, SmartCardId, subscribername,dateexpiry,mFirstTimeActivationTitle,mProductName,mPackageId);

                        firstTimeActivationDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

                        firstTimeActivationDialog.setTargetFragment(SmartCardDetails.this, CODE_PACKAGE_UPDATE);

                        firstTimeActivationDialog.show(getFragmentManager(), "fragment_new_package");


                break;

            default:

                break;

        }


    }



    private void showMessageDialog() {

        // Opens the message composer for the card with an empty text and 0 as its third argument.
        MessageDialogue messageDialogue = MessageDialogue.newInstance(SmartCardId,"",0);
        messageDialogue.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        messageDialogue.setTargetFragment(SmartCardDetails.this, CODE_MESSAGE_DIALOG);
        messageDialogue.show(getFragmentManager(), "fragment_message_dialogue");
    }
    /*
    DeActivate Smartcard
     */
    private void showDeactivateDialog() {
        // creating alertdialog
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(getContext());
        alertdialog.setMessage("Do you want to DeActivate the SmartCard ?")
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed right after the request is sent, not after its
                        // result.
                        sendSmartCardDeactivation(SmartCardId);
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert =alertdialog.create();

        alert.show();

        alert.setCanceledOnTouchOutside(false);

        TextView textView=alert.findViewById(android.R.id.message);
        textView.setTextSize(20);

    }

    /*
    Reload the smartcard details once a dialog finishes
     */
    @Override
    public void onDialogFinished() {
        // Reloads the card so status texts and button visibility reflect the dialog's change.
        loadSmartCardDetail();
    }

    /*
    DeActivate Method Call
     */
    private void sendSmartCardDeactivation(String SmartCardId) {
        // The parameter shadows the field; callers pass SmartCardId.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);


        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.deActivateSmartCard(mAndroidId,mDeviceId,mPassword,mOperatorId,SmartCardId);
        progressDialog.show();

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                String items;
                // A null body, including an HTTP error status, is ignored after cancelling the
                // progress dialog.
                items = response.body();
                if (response.body() != null) {
                    checkDeactivationSuccess(items);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /*
    DeActivate Success Listener
     */
    private void checkDeactivationSuccess(String item) {
        // Only "deactivation success" after trimming and lowercasing counts; it then reloads the
        // card, whose status 2 turns the update button into activate.
        if (item.trim().toLowerCase().equals("deactivation success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            loadSmartCardDetail();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.RED);
            mInfo.show();
        }
    }

    /*
    Smartcard ReActivation
     */
    private void smartCardReactivation(String SmartCardId) {
        // The card number comes from the caller: SmartCardId from showReactivateDialog or
        // smartcardnumber from ShowReactivateDialog.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> responseStatus = apiCall.reActivateSmartCard(mAndroidId,mDeviceId,mPassword,mOperatorId,SmartCardId);
        progressDialog.show();

        responseStatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.cancel();
                if (response.body() != null) {
                    String item;
                    item = response.body();
                    checkReactivationStatus(item);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /*
    ReActivation Success Listener
     */
    private void checkReactivationStatus(String item) {

        // An exact "success" reloads the card; any other reply is shown as an error.
        if (item.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            loadSmartCardDetail();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), item, Color.RED);
            mInfo.show();
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreateView; opens the add-card dialog for this operator and
     * subscriber with ADD_SMARTCARD_DIALOG as request code.
     */
    @OnClick(R.id.fab_add_smartCard)
    public void onAddSmartCardClicked() {
        NewSmartCardDialogSubscriberList smartCardDialog = NewSmartCardDialogSubscriberList.newInstance(operatorId, subscriberId);
        smartCardDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        smartCardDialog.setTargetFragment(SmartCardDetails.this, ADD_SMARTCARD_DIALOG);
        smartCardDialog.show(getFragmentManager(), "fragment_message_dialogue");
    }

    /**
     * Lets other code read the card currently shown.
     */
    public String getSmartCardId() {
        return SmartCardId;
    }


    private void sendForceTune() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDeviceId = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        ApiClient apiCall = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // This call takes the card number before the operator id, unlike the other card calls
        // here.
        Call<String> response = apiCall.forceTuneBySmartCard(mAndroidId, mDeviceId, mPassword, SmartCardId,mOperatorId);
        progressDialog.show();
        response.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                // Requires both a body and a successful HTTP status; otherwise nothing is shown.
                if (response.body() != null && response.isSuccessful()) {
                    String items = response.body();
                    handleForceTuneResponse(items);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    private void handleForceTuneResponse(String items) {
        // Compared case-sensitively after trimming, unlike the other replies, so "success" in
        // lower case lands in the error branch and is shown in red. The details are not reloaded.
        if (items.trim().equals("Success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), items, Color.RED);
            mInfo.show();
        }
    }


    /*
     Reload the smartcard list when no smartcard is selected yet
      */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences restoredPreferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // The list is reloaded on resume only when the dhana preference is non-empty and no card
        // has been chosen yet, so returning to an already selected card does not reset the
        // spinner.
        msmtcancelperm = restoredPreferences.getString("dhana", "");
        if (!msmtcancelperm.isEmpty()) {
            if (SmartCardId==null) {
                loadSmartCardsList();
            }
        }
    }


    /*
 Check Read Storage Runtime Permission
  */
    public  boolean isReadStoragePermissionGranted() {
        // On API 22 and up the permission is checked at runtime; when missing, the request is
        // started with request code 3 and false is returned at once, before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //treated as granted on sdk<22
            return true;
        }
    }

    /*
    Check Write Storage Runtime Permission
     */
    public boolean isWriteStoragePermissionGranted() {
        // Same pattern as the read check, using request code 2 for the write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //treated as granted on sdk<22
            return true;
        }
    }



}
