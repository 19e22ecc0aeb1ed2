/*
 * Shows a non-cancelable dialog where an operator picks a package for one smartcard and can move
 * on to a base-package change or a channel view. Arguments from newInstance are copied into fields
 * in onCreate. onCreateView then fetches the package list with Retrofit, using identifiers from
 * default SharedPreferences, and handleResponse fills several parallel lists and the spinner
 * before an operator balance request follows. Selecting a spinner item copies that position's
 * values into the mPackageId, mSelectedPackagename, mBaseOrderId and mChannelName fields, which
 * the Update and info buttons later read. A separate alert flow can ask the server to reactivate
 * the card and reports the text reply.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.GetChangeBaseInfo;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.PackageNameList;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */

public class PackageUpdateDialogue extends DialogFragment {

    private static final String TAG = PackageUpdateDialogue.class.getSimpleName();
    private static final String PACKAGEUPDATESMARTCARD = "packageUpdateSmartCard";
    private static final String PACKAGENAMESMARTCARD = "packageNameSmartCard";
    private static final String SMARTCARDNUMBER = "smartcard";
    private static final String CASID = "mCasIdNumber";
    private static final String EXPIRYSTATUS = "mExpiryStatus";
    private static final String PACKAGEID = "packageid";
    private static final String PRODUCT_NAME="productname";
    private static final String SUBSCRIBERNAME = "subscribername";
    private static final String EXPIRYDATE = "mExpiryDate";
    /**
     * Request code given to ChangeBaseConfirmation through setTargetFragment, so that dialog can
     * identify this one as its target.
     */
    private static final int CHANGEBASE = 239;
    /**
     * Used only through String.valueOf, so the remaining-days argument is stored under the key
     * "185".
     */
    private static final int REMAINING = 185;
    @BindView(R.id.Tv_PackageUpdate_Title)
    TextView mTitle;
    private String mPackageTitle;
    private String mPackageName;
    private Integer mCasIdNumber;
    @BindView(R.id.Pb_PackageUpdate_Progressbar)
    ProgressBar mProgressIndicator;
    @BindView(R.id.Spinner_PackageUpdate_Spinner)
    SearchableSpinner mPackageSpinner;
    private List<PackageNameList> mPackageNamelistResponse;
    /**
     * Together with mPackageAmountList, mMrpAmountList, mTaxAmountList, mPackageOrderIdList and
     * mPackageNameList, this is indexed by spinner position, so every list must hold the same
     * packages in the same order as the adapter labels.
     */
    private ArrayList<Integer> mPackageList = new ArrayList<>();
    private ArrayList<Double> mPackageAmountList = new ArrayList<>();
    private ArrayList<Integer> mPackageOrderIdList = new ArrayList<>();
    private Double mPackageRate = 0.0;
    @BindView(R.id.Btn_Package_Update_Cancel)
    Button mBtnCancel;
    @BindView(R.id.Btn_PackageUpdate_Save)
    Button mBtnUpdate;
    private String mSmartcardNumber, mCustomername;
    private String mExpiryStatus;
    private String mExpiryDate;
    private Double mTotalAmount = 0.0, mTaxAmount = 0.0;
    String userName, passWord;

    private ProgressDialog progressDialog;
    @BindView(R.id.Btn_BasePack_ChannelInfo)
    ImageButton mBaseInfo;
    @BindView(R.id.Tv_Package_smartcard)
    TextView mSmartcard;
    @BindView(R.id.Tv_package_name)
    TextView mName;
    @BindView(R.id.Tv_changebase)
    TextView mChangeBase;
    private List<GetChangeBaseInfo> mChangeBaseList;
    private ArrayList<Integer> mPlanList = new ArrayList<>();
    private ArrayList<Integer> mPlanDays = new ArrayList<>();
    private int mPlanId,mBaseOrderId,mPlanDay,mPackageId;
    private String mSelectedPackagename,mChannelName;
    /**
     * Set true in onResume and false in onPause, so it reflects whether the dialog is in the
     * resumed state.
     */
    private boolean isDialogVisible;
    /**
     * Stays null unless the target fragment is a SmartCardDetails; refresh and sset depend on it
     * being set.
     */
    private SmartCardDetails mTargetFragment;
    private ArrayList<String> mPackageNameList = new ArrayList<>();
    private ArrayList<Double> mMrpAmountList = new ArrayList<>();
    private ArrayList<Double> mTaxAmountList = new ArrayList<>();
    private double mrp, tax;
    DialogFragmentCallBackListener mListener;
    private Calendar myCalender;
    private Integer countdays,mRemaingdays;
    Integer mcount;
    private Double mOperatorNewBal,total = 0.00;
    private AlertDialog mInfo;
    private Integer packageid;
    private String productname;

    /**
     * Passed to Totalchannellist as its title reference.
     */
    private String mTitleReference = "basepackage";

    /**
     * Packs every value into a Bundle so it survives fragment recreation. The two Integer values
     * are unboxed by putInt, so a null casId, packageid or remaining-days value throws
     * NullPointerException here.
     */
    public static PackageUpdateDialogue newInstance(String packageupdatesmartcard, String packagenamesmartcard,
                                                    Integer mcasidnumber, String smartcardnumber, String expinrystatus,
                                                    String expinrydate, String subscribername, Integer packageid,
                                                    String productname, Integer remaingDays) {
        PackageUpdateDialogue packageEnquiry = new PackageUpdateDialogue();
        Bundle args = new Bundle();
        args.putString(PACKAGEUPDATESMARTCARD, packageupdatesmartcard);
        args.putString(PACKAGENAMESMARTCARD, packagenamesmartcard);
        args.putString(SMARTCARDNUMBER, smartcardnumber);
        args.putInt(CASID, mcasidnumber);
        args.putString(EXPIRYSTATUS, expinrystatus);
        args.putString(EXPIRYDATE, expinrydate);
        args.putString(SUBSCRIBERNAME, subscribername);
        args.putInt(PACKAGEID,packageid);
        // The key is the decimal text of REMAINING; onCreate must read it with the same
        // String.valueOf call.
        args.putInt(String.valueOf(REMAINING),remaingDays);
        args.putString(PRODUCT_NAME, productname);
        packageEnquiry.setArguments(args);
        return packageEnquiry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is optional for this cast; a target of another type leaves
        // mTargetFragment null instead of failing.
        Fragment taget = getTargetFragment();
        if (taget instanceof SmartCardDetails) {
            mTargetFragment = (SmartCardDetails) taget;
        }
        mPackageTitle = getArguments().getString(PACKAGEUPDATESMARTCARD);
        mPackageName = getArguments().getString(PACKAGENAMESMARTCARD);
        // Bundle.getInt returns 0 for a missing key, so absent integer arguments become 0 rather
        // than null.
        mCasIdNumber = getArguments().getInt(CASID);
        mSmartcardNumber = getArguments().getString(SMARTCARDNUMBER);
        mExpiryStatus = getArguments().getString(EXPIRYSTATUS);
        mExpiryDate = getArguments().getString(EXPIRYDATE);
        mCustomername = getArguments().getString(SUBSCRIBERNAME);
        packageid=getArguments().getInt(PACKAGEID);
        mRemaingdays=getArguments().getInt(String.valueOf(REMAINING));
        productname=getArguments().getString(PRODUCT_NAME);
        System.out.println(mExpiryDate);
    }


    Boolean is_recuring = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A null target casts without error, so mListener may be null; only a target of the
            // wrong type throws.
            mListener = (DialogFragmentCallBackListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("The listener needs to be implemented");
        }
    }

    public PackageUpdateDialogue() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding must happen before any view field is used, since ButterKnife fills the @BindView
        // fields from this layout.
        View view = inflater.inflate(R.layout.dialogue_package_details, container);
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Back presses and outside touches no longer dismiss the dialog; the Cancel button or a
        // result handler must do it.
        setCancelable(false);
        mTitle.setText(mPackageTitle.toUpperCase());
        myCalender = Calendar.getInstance();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        countdays = preferences.getInt("is_cancel_count", 0);
        // Both branches load the same package list; the title only decides whether the current
        // package line is shown.
        if (mPackageTitle.equals("ChangeBasePackage")) {
            mChangeBase.setVisibility(View.VISIBLE);
            loadPackageName();
        } else {
            mChangeBase.setVisibility(View.GONE);
            loadPackageName();
        }
        setUpView();
        return view;
    }

    /**
     * Below Lollipop the Update button gets a 10 pixel left margin; newer versions keep the
     * layout's own margins.
     */
    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mBtnUpdate, 10, 0, 0, 0);
        }

    }

    /**
     * Only views whose layout params support margins are changed, and requestLayout makes the new
     * margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isDialogVisible = true;
    }


    /**
     * Reads the stored operator and device identifiers, sends them with the CAS id, and shows the
     * progress bar until either callback runs. It also fills the userName and passWord fields,
     * which the later reactivation, confirmation and balance requests send, so it must run first.
     */
    private void loadPackageName() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = sharedPreferences.getString("user", "");
        passWord = sharedPreferences.getString("passWord", "");
        Log.i("username", userName);
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PackageNameList>> call = apiClient.getAllPackageName(androidId, deviceId, password, operatorId, mCasIdNumber);
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<PackageNameList>>() {
            @Override
            public void onResponse(Call<List<PackageNameList>> call, Response<List<PackageNameList>> response) {
                // The progress bar is hidden before the detach check, so it never stays visible
                // after a reply.
                mProgressIndicator.setVisibility(View.GONE);
                // A null context means the fragment has been detached, so nothing further is
                // touched.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                Log.i(TAG, "Packagename: " + mPackageName);
                Log.i(TAG, "Packagetitle: " + mPackageTitle);
                if (response.body() != null) {
                    List<PackageNameList> response1 = response.body();
                    handleResponse(response1);
                } else Log.i(TAG, "Response is Empty ");
            }

            @Override
            public void onFailure(Call<List<PackageNameList>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();
            }
        });
    }

    /**
     * Builds the adapter labels and the parallel lists from the reply and leaves out the card's
     * current package. Example: ids 5, 7 and 9 with packageid 7 end as lists for 5 and 9. The
     * spinner title still shows Count: 3, because lenght is taken before any removal. The balance
     * request is chained here, so it starts only after a successful list load.
     */
    private void handleResponse(List<PackageNameList> response) {
        mPackageNamelistResponse = response;
        ArrayList label = new ArrayList();
        String lenght = String.valueOf(mPackageNamelistResponse.size());
        for (PackageNameList packagename : response) {
            label.add(packagename.getPackageName());
            mPackageList.add(packagename.getId());
            mPackageAmountList.add(packagename.getLcoamount());
            mMrpAmountList.add(packagename.getPackageRate());
            mTaxAmountList.add(packagename.getTax());
                // An entry with a null order id adds a null to mPackageOrderIdList, so positions
                // stay aligned, and shows a toast.
                if (packagename.getOrderid() != null) {
                    mPackageOrderIdList.add(packagename.getOrderid());
                }
                else {
                    mPackageOrderIdList.add(null);
                    Toast.makeText(getContext(), "No order id", Toast.LENGTH_SHORT).show();
                }
            mPackageNameList.add(packagename.getPackageName());
            // Names are removed by value: remove(Object) drops the first element equal to
            // productname, and does nothing when no element matches.
            mPackageNameList.remove(productname);
            label.remove(productname);
            // packageid is an Integer, so this is remove(Object), which drops the element equal to
            // the id, not the element at that index.
            mPackageList.remove(packageid);
            // The current package leaves the other parallel lists too, so positions stay aligned.
            if (packagename.getId().equals(packageid)) {
                mPackageAmountList.remove(mPackageAmountList.size() - 1);
                mMrpAmountList.remove(mMrpAmountList.size() - 1);
                mTaxAmountList.remove(mTaxAmountList.size() - 1);
                mPackageOrderIdList.remove(mPackageOrderIdList.size() - 1);
            }

        }
        // The adapter uses label, so spinner position i matches index i of the parallel lists only
        // while both have had the same entries removed.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinnertext, label);
        mPackageSpinner.setAdapter(adapter);
        mPackageSpinner.setTitle("Select Package   \nCount  : " + lenght);
        loadbalancelist12(total);


    }


    @Override
    public void onPause() {
        super.onPause();
        isDialogVisible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mSmartcard.setText("CARD  : " + mSmartcardNumber);
        mName.setText("NAME : " + mCustomername);
        mChangeBase.setText("PACK :  " + mPackageName);
        // Only the ChangeBasePackage title gives the Update button an action; with any other title
        // a tap does nothing.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPackageTitle.equals("ChangeBasePackage")) {
                    // Sends the values of the last spinner selection; before any selection
                    // mPackageId is 0 and mSelectedPackagename is null.
                    BaseConfirmation(mCustomername, mSmartcardNumber, mPackageId, mSelectedPackagename);
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Position i indexes each parallel list directly, so all of them must be at
                    // least as long as the adapter.
                    mPackageId = mPackageList.get(i);
                    mPackageRate = mPackageAmountList.get(i);
                    mSelectedPackagename = mPackageNameList.get(i);
                    Log.i("SLECETD PACKAGE NAME", mSelectedPackagename);
                    mrp = mMrpAmountList.get(i);
                    mTaxAmount = mTaxAmountList.get(i);

                // An order id is read only when this package has one. Otherwise mBaseOrderId
                // and mChannelName keep their earlier values, which start as 0 and null.
                if(mPackageOrderIdList.get(i) == null){
                    Toast.makeText(getContext(), "No Orderid", Toast.LENGTH_SHORT).show();
                }else {
                    mBaseOrderId = mPackageOrderIdList.get(i);
                    mChannelName = mPackageNameList.get(i);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBaseChannelList();
            }
        });
    }


    /**
     * Asks the server with the CHANGE action whether this card may be changed, and passes any
     * reply body to checksuccess. On failure it cancels the progress dialog and shows a red
     * connection alert.
     */
    private void loadconfirmationresponse() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Sends the passWord field, so loadPackageName must already have run.
        Call<String> call = apiClient.checktrue(mSmartcardNumber,
                androidId, deviceId, passWord, operatorId,"CHANGE");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    String response1 = response.body();
                    checksuccess(response1);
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

    /**
     * The reply is compared trimmed and lower-cased, so " Success " counts as success. Success
     * does nothing; any other text is shown in red and this dialog is dismissed.
     */
    private void checksuccess(String response) {
        if(!response.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(),response ,Color.RED);
            mInfo.show();
            getDialog().dismiss();

        }

    }


    /**
     * Builds an alert saying the current package has not expired and showing the first token of
     * mExpiryDate. Yes and No only close the alert; REFRESH opens the reactivation prompt.
     */
    private void ShowAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(20);
        textView.setPadding(10, 10, 10, 70);
        textView.setText(Html.fromHtml("<b>" + "PACKAGE ADD ALERT" + "</b>"));
        textView.setGravity(Gravity.CENTER);
        builder.setCustomTitle(textView);
        String stringdate = splitString(mExpiryDate);
        String one = getColoredSpanned(mPackageName + " not expired ", "#000000");
        String two = getColoredSpanned("Expiry Date is " + stringdate, "#ED0101");
        String three = getColoredSpanned("Do you want to change the package  ?", "#000000");
// TextView for the message.
        TextView messageView = new TextView(getContext());
        messageView.setTextColor(Color.RED);
        messageView.setTextSize(20);
        // The parts are HTML font tags from getColoredSpanned, so Html.fromHtml turns them into
        // colored text.
        messageView.setText(Html.fromHtml(one + "\n" + two + "\n" + three));
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setView(messageView);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.setNeutralButton("REFRESH", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShowReactivateDialog();


            }
        });


        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

// Create the dialog.
        AlertDialog dialog = builder.create();
// Display the dialog.
        dialog.show();
    }

    /**
     * Wraps text in an HTML font tag, so color must be a value the HTML parser accepts, such as
     * "#ED0101".
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Only Yes starts the reactivation request; both buttons close this prompt.
     */
    private void ShowReactivateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Do you want to Refresh the Smartcard ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        smartCardReactivation(mSmartcardNumber);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the blocking progress dialog while the request runs and cancels it in both callbacks.
     * A reply with a body goes to checkReactivationStatus; a reply without one only logs.
     */
    private void smartCardReactivation(String smartCardNumber) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Sends the passWord field filled by loadPackageName, not the local password read above.
        Call<String> call = apiClient.reActivateSmartCard(androidId, deviceId, passWord, operatorId, smartCardNumber);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();

                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "onResponse: ---------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                Log.i(TAG, "onResponse: ____________________________");
                if (response.body() != null) {
                    String response1 = response.body();
                    checkReactivationStatus(response1);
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

    /**
     * Trimmed, case-insensitive "success" shows a gray SUCCESS alert and dismisses this dialog.
     * Any other text is shown in red with a FAILURE toast, and the dialog stays open so the user
     * can try again.
     */
    private void checkReactivationStatus(String response1) {
        Log.i(TAG, "checkPackageUpdate: " + response1);
        if (response1.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), response1, Color.RED);
            mInfo.show();
            Toast.makeText(getContext(), "FAILURE", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the first whitespace-separated token after trimming, so " x y " gives "x". An input
     * with no spaces comes back whole, and a null input throws NullPointerException.
     */
    private String splitString(String s) {
        String values[] = s.trim().split("\\s+");
        return values[0];
    }

    /**
     * Uses mBaseOrderId and mChannelName, which are set only by a selection whose order id is not
     * null. Before that they are 0 and null, and after a selection without one they keep the
     * previous package's values.
     */
    public void showBaseChannelList() {
        Totalchannellist totalchannellist = Totalchannellist.newInstance("",mBaseOrderId,mTitleReference,mChannelName,"");
        totalchannellist.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        totalchannellist.show(getFragmentManager(), "mTitleReference");

    }

    /**
     * Sets this dialog as the confirmation's target with CHANGEBASE, so the confirmation dialog
     * can reach this instance.
     */
    private void BaseConfirmation(String customerName, String smartCardNumber,
                                  int packageId, String selectedPackagename) {
        ChangeBaseConfirmation changeBaseConfirmation = ChangeBaseConfirmation.newInstance(customerName, smartCardNumber, packageId, selectedPackagename);
        changeBaseConfirmation.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        changeBaseConfirmation.setTargetFragment(this, CHANGEBASE);
        changeBaseConfirmation.show(getFragmentManager(), "fragment_change_base");

    }

    /**
     * Requests the operator's balance and passes total1 to handleResponses1. Failures are only
     * printed, so they leave mTotalAmount unchanged.
     */
    public void loadbalancelist12(Double total1) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Sends the passWord field filled by loadPackageName.
        Call<List<OperatorBalanceResponse>> call = apiClient.getOperatorBalance(androidId, deviceId, passWord, operatorId);
        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    List<OperatorBalanceResponse> response1 = response.body();
                    handleResponses1(response1, total1);
                } else Log.i(TAG, "Response is Empty ");
            }


            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {

                t.printStackTrace();
            }

        });
    }


    /**
     * Only the first balance entry is used. mTotalAmount becomes balance minus total1; with total
     * at 0.00, a balance of 1500.456 gives 1500.456.
     */
    private void handleResponses1(List<OperatorBalanceResponse> response, Double total1) {
        if (response != null && response.size() != 0) {
            mOperatorNewBal = response.get(0).getBalance();
            mTotalAmount = mOperatorNewBal - total1;
            // The US symbols keep '.' as the decimal separator, so Double.valueOf can parse the
            // text in any device locale. The ".##" pattern keeps at most two decimals, so 1500.456
            // formats as "1500.46".
            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            Double finalamount = Double.valueOf(df.format(mTotalAmount));

        }
    }


    /**
     * Dismisses this dialog, then reloads the card details in the target fragment. This needs
     * mTargetFragment to be set; if the target was not a SmartCardDetails, the call throws
     * NullPointerException.
     */
    public void refresh() {

        getDialog().dismiss();
        mTargetFragment.loadSmartCardDetail();

    }
    /**
     * Does the same as refresh: it dismisses the dialog and reloads the target's card details,
     * with the same need for a SmartCardDetails target.
     */
    public void sset() {

        getDialog().dismiss();
        mTargetFragment.loadSmartCardDetail();

    }

}
