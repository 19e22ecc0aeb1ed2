/*
 * Shows a confirmation dialog for resuming a smart card's service. The dialog lists the card's
 * subscriber, balance, remaining days, expiry and package rows, and sends the resume request once
 * the user confirms. onCreate reads the arguments and onCreateView builds the view. onCreateView
 * also starts the asynchronous resume-data fetch and adds the header row, and the fetch callback
 * later appends one row per product. The Yes button opens a second confirmation, then posts the
 * resume call; a "success" reply dismisses the dialog and makes the SmartCardDetails target
 * fragment reload. Each network method reads the operator credentials from default shared
 * preferences. The builders share two pieces of state: mTableRow, used as scratch, and
 * mTablelayout, which showcompletedialog repoints at another dialog's table.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetResumeDate;
import com.melvaria.rlcopro.model.ManagePackageAdjustment;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.NetworkTask;
import com.melvaria.rlcopro.network.Post;
import com.melvaria.rlcopro.network.ServiceGenerator;
import com.melvaria.rlcopro.network.ServiceThread;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeAlertDialog extends DialogFragment {

    /**
     * Log tag for every Log.i call in this class.
     */
    private static String TAG = ResumeAlertDialog.class.getSimpleName();
    /**
     * Argument keys for the fragment Bundle; newInstance writes only the smart card and subscriber
     * name, so a dialog built through it reads back null for the title, reference title and
     * date-adjustment strings and 0 for the plan id.
     */
    private static String SMARTCARD = "mSmartcardNumber";
    private static String SUBSCRIBERNAME = "mSubscriberName";
    private static String TITLE = "title";
    private static String PLANID = "plaid";
    private static String REFERENCETITLE = "refertitle";
    private static String DATEADJUSTMENT = "dateadjustment";
    /**
     * Views bound by ButterKnife.bind in onCreateView; they are null until that call, so nothing
     * may touch them from onCreate.
     */
    @BindView(R.id.Tv_manageResumecount)
    TextView mCount;
    @BindView(R.id.Btn_Resume_Yes)
    Button mResumeYes;
    @BindView(R.id.Btn_Resume_No)
    Button mResumeNo;
    @BindView(R.id.Tv_Resume_Smartcard)
    TextView mSmartcardTv;
    @BindView(R.id.Tv_Resume_SubscriberName)
    TextView mSubscriberNameTv;
    @BindView(R.id.TableLayout_Resume)
    TableLayout mTablelayout;
    @BindView(R.id.Pb_Resume_Progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.Tv_Confirmation_Text)
    TextView mConfiramtionTv;
    @BindView(R.id.Tv_Resume_Header)
    TextView mHeaderTv;
    @BindView(R.id.ll_resume1)
    LinearLayout mResume1;
    @BindView(R.id.ll_resume2)
    LinearLayout mResume2;
    @BindView(R.id.ll_resume3)
    LinearLayout mResume3;
    @BindView(R.id.Tv_balancer)
    TextView mcardBalance;
    @BindView(R.id.Tv_NewRemaingDaysr)
    TextView mRemainingDays;
    @BindView(R.id.Tv_oldr)
    TextView mExpiryDate;
    @BindView(R.id.ll_amount)
    LinearLayout mAmountLayout;
    @BindView(R.id.Tv_lcobalance)
    TextView mLcoBalance;
    @BindView(R.id.Tv_lcoamount)
    TextView mLcoAmount;
    @BindView(R.id.Tv_NewBalance)
    TextView mNewBalance;
    /**
     * Loading-dialog views assigned only by showdialog; clearList dereferences them, so showdialog
     * must run first.
     */
    TextView packagenameTv;
    TextView successTv;
    TextView totalTv;
    TextView responseTv;
    Button mCancelBtn;
    /**
     * Holds the last non-empty body from the resume-data call; only element 0 is ever read.
     */
    List<GetResumeDate> mResponseList;
    List<ManagePackageAdjustment> mManageResponseList;
    ArrayList<ManagePackageAdjustment.productdetails>mManageResponseListProduct;
    /**
     * Stays null unless the target fragment set on this dialog is a SmartCardDetails.
     */
    private SmartCardDetails mTargetfragment;
    private String mSmartcardNumber;
    private String mSubscriberName;
    private ProgressDialog progressDialog;
    private String mTitle;
    private Integer mPlanid;
    private TableRow mTableRow;
    private String mdateAdjustmentName;
    private List<Post> mPostResponseList;
    private AlertDialog mInfo;
    private ServiceThread serviceThread;
    List<GetResumeDate.productdetails> mResumeProductDetails;
    private Dialog CompleteInfoDialog;
    private Dialog dialog;
    private NetworkTask networkTask;
    /**
     * Subtracted from the operator balance in handleResponses; with its initial 0.0 the displayed
     * new balance equals the rounded balance.
     */
    private Double mPackageAmount = 0.0;
    private List<String> mProductTypeList = new ArrayList<>();
    private List<Post> mAddedProductList = new ArrayList<>();
    private String mReferenceTitle = "";


    public ResumeAlertDialog() {
    }

    /**
     * Factory that packs the smart card number and subscriber name into the arguments so they
     * survive fragment re-creation.
     */
    public static ResumeAlertDialog newInstance(String mSmartcardNumber, String subscribername) {
        ResumeAlertDialog mResumeAlertDialog = new ResumeAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putString(SMARTCARD, mSmartcardNumber);
        bundle.putString(SUBSCRIBERNAME, subscribername);
        mResumeAlertDialog.setArguments(bundle);
        return mResumeAlertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SmartCardDetails) {
            mTargetfragment = (SmartCardDetails) targetFragment;
        }
        // getArguments is assumed non-null here, which holds when the dialog is created through
        // newInstance.
        mSmartcardNumber = getArguments().getString(SMARTCARD);
        mSubscriberName = getArguments().getString(SUBSCRIBERNAME);
        mTitle = getArguments().getString(TITLE);
        // Bundle.getInt returns 0 when the key is absent, so mPlanid is 0 unless a caller stored a
        // plan id.
        mPlanid = getArguments().getInt(PLANID);
        mReferenceTitle = getArguments().getString(REFERENCETITLE);
        mdateAdjustmentName = getArguments().getString(DATEADJUSTMENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated views; every later line in this method
        // relies on that binding.
        View view = inflater.inflate(R.layout.fragment_resume_alert_dialog, container, false);
        ButterKnife.bind(this, view);
        // Only the explicit buttons close the dialog; tapping outside it does nothing.
        getDialog().setCanceledOnTouchOutside(false);
        // The shared progress dialog is created here, so SendResumeRequest and loadbalancelist
        // must not run before onCreateView.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        mSmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" + mSmartcardNumber);
        mSubscriberNameTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" + mSubscriberName);

        mResume1.setVisibility(View.VISIBLE);
        mResume2.setVisibility(View.VISIBLE);
        mResume3.setVisibility(View.VISIBLE);
        // The call is enqueued and its callback runs later on the main thread, so addHeadersMAN on
        // the next line always puts the header row above the data rows added by handleResponse.
        loadSubscriberPackageInfo();
        addHeadersMAN();
        setUpView();
        return view;
    }

    /**
     * Applies a 10 px left margin to the Yes button on API levels below 21 (Lollipop) only.
     */
    private void setUpView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mResumeYes, 10, 0, 0, 0);
        }
    }

    /**
     * Margins are in pixels; views whose layout params do not support margins are left unchanged.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // Needed so the changed margins take effect on the next layout pass.
            view.requestLayout();
        }
    }

    /**
     * Fetches the resume data for mSmartcardNumber and shows the progress bar until the callback
     * runs. Missing preference values fall back to "" for the strings and 0 for the operator id,
     * and are sent to the server as they are.
     */
    public void loadSubscriberPackageInfo() {
        SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorid = mPreference.getInt("operatorId", 0);
        String mAndroidId = mPreference.getString("androidId", "");
        String mDeviceId = mPreference.getString("deviceId", "");
        String mPassword = mPreference.getString("passWord", "");
        ApiClient mclient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetResumeDate>> call = mclient.getResumeData(mAndroidId, mDeviceId, mPassword, mOperatorid, mSmartcardNumber);
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<GetResumeDate>>() {
            @Override
            public void onResponse(Call<List<GetResumeDate>> call, Response<List<GetResumeDate>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The progress bar is hidden before the context check, so it also disappears when
                // the fragment has already detached.
                mProgressBar.setVisibility(View.GONE);
                // A null context means the fragment is detached; building rows or dialogs then
                // would fail, so the response is dropped.
                if (getContext() == null) {
                    return;
                }
                // A null body, for example on an error HTTP status, is only logged and leaves the
                // table showing just its header.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<GetResumeDate>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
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
     * Turns the resume-data list into table rows. An empty list gives a single centred "no
     * details" row. Otherwise only the first element supplies the card balance, remaining days,
     * expiry date and the product list, and each product becomes a three-cell row.
     */
    private void handleResponse(List<GetResumeDate> body) {
        if (body == null || body.size() == 0) {
            mTableRow = new TableRow(getContext());
            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            TextView noDetails = new TextView(getContext());
            noDetails.setText("No Package Details Available !!!");
            noDetails.setGravity(Gravity.CENTER);
            noDetails.setTypeface(Typeface.DEFAULT);
            noDetails.setPadding(4, 4, 4, 4);
            mTableRow.addView(noDetails);
            mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // Later elements of the list are never displayed.
            mResponseList = body;
            mcardBalance.setText(String.valueOf(body.get(0).getmCardBalance()));
            mRemainingDays.setText(String.valueOf(mResponseList.get(0).getmRemaingDays()));
            mExpiryDate.setText(mResponseList.get(0).getmExpiryDate());
            mResumeProductDetails = mResponseList.get(0).getmProductdetails();

            // Row cells follow the header columns from addHeadersMAN: name, id, type.
            for (int position = 0; position < mResumeProductDetails.size(); position++) {
                mTableRow = new TableRow(getContext());
                mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                // Loads the bundled secular_one font; the same typeface is applied to all three
                // cells of the row.
                Typeface secularOneTypeface = ResourcesCompat.getFont(getContext(), R.font.secular_one);
                // Stripes odd positions: with three products, rows 1 and 3 stay plain and row 2
                // gets the gradient background.
                if (position % 2 == 1) {
                    mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                }

                TextView productNametv = new TextView(getContext());
                productNametv.setText(mResumeProductDetails.get(position).getmProductName());
                productNametv.setGravity(Gravity.LEFT);
                productNametv.setTypeface(secularOneTypeface);
                productNametv.setTextColor(Color.BLACK);
                productNametv.setPadding(4, 4, 40, 4);
                mTableRow.addView(productNametv);

                TextView productIdtv = new TextView(getContext());
                productIdtv.setText(String.valueOf(mResumeProductDetails.get(position).getmProductId()));
                productIdtv.setGravity(Gravity.LEFT);
                productIdtv.setTypeface(secularOneTypeface);
                productIdtv.setTextColor(Color.BLACK);
                productIdtv.setPadding(4, 4, 40, 4);
                mTableRow.addView(productIdtv);

                TextView productTypetv = new TextView(getContext());
                productTypetv.setGravity(Gravity.LEFT);
                productTypetv.setTextColor(Color.BLUE);
                productTypetv.setText(mResumeProductDetails.get(position).getmProductType());
                productTypetv.setTypeface(secularOneTypeface);
                productTypetv.setPadding(4, 4, 40, 4);
                mTableRow.addView(productTypetv);
                mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Adds the three-column header row (packages, id, types) that handleResponse's rows line up
     * with; it reuses mTableRow as scratch.
     */
    private void addHeadersMAN() {
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView tv0 = new TextView(getContext());
        tv0.setText("PACKAGES");
        tv0.setTextColor(Color.BLACK);
        tv0.setGravity(Gravity.LEFT);
        tv0.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv0.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv0);

        TextView tv1 = new TextView(getContext());
        tv1.setText("PACKAGE ID");
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.LEFT);
        tv1.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv1.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv1);

        TextView tv2 = new TextView(getContext());
        tv2.setText("PACKAGES TYPES");
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.LEFT);
        tv2.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv2.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv2);

        mTablelayout.addView(mTableRow, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Builds a six-column header row for a date-adjustment table in the same style; the fifth
     * title carries a leading space as written.
     */
    private void addDateAdjustmentHeaders() {
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView tv0 = new TextView(getContext());
        tv0.setText("PACKAGES");
        tv0.setTextColor(Color.BLACK);
        tv0.setGravity(Gravity.LEFT);
        tv0.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv0.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv0);

        TextView tv1 = new TextView(getContext());
        tv1.setText("PACKAGES TYPES");
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.LEFT);
        tv1.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv1.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv1);

        TextView tv2 = new TextView(getContext());
        tv2.setText("CUSTOMER AMOUNT");
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.LEFT);
        tv2.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv2.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv2);

        TextView tv3 = new TextView(getContext());
        tv3.setText("EXPIRY DATE");
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.LEFT);
        tv3.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv3.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv3);


        TextView tv4 = new TextView(getContext());
        tv4.setText(" DAYS");
        tv4.setTextColor(Color.BLACK);
        tv4.setGravity(Gravity.LEFT);
        tv4.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv4.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv4);

        TextView tv5 = new TextView(getContext());
        tv5.setText("LCO AMOUNT");
        tv5.setVisibility(View.VISIBLE);
        tv5.setTextColor(Color.BLACK);
        tv5.setGravity(Gravity.LEFT);
        tv5.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv5.setPadding(4, 4, 40, 4);
        mTableRow.addView(tv5);

        mTablelayout.addView(mTableRow, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Click handlers are attached here, after onCreateView has bound the buttons.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mResumeNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismisses only this dialog, with no network call.
                getDialog().dismiss();
            }
        });

        mResumeYes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // A second AlertDialog guards the resume call; only its Yes button reaches
                // SendResumeRequest.
                builder.setMessage("Do you want to Resume ? " + "")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                SendResumeRequest();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // show() must come before findViewById, because the message TextView exists only
                // once the dialog content is built; the text is then enlarged to 20 sp.
                final AlertDialog alert = builder.create();
                alert.show();
                alert.setCanceledOnTouchOutside(false);
                TextView tv = alert.findViewById(android.R.id.message);
                tv.setTextSize(20);
            }

        });
    }

    /**
     * Posts the resume request for the current smart card with the stored credentials, blocking
     * the screen with the progress dialog until the reply. The plain-string reply goes to
     * checkpackageDeleteStatus; a null body is only logged and the dialog stays open.
     */
    private void SendResumeRequest() {
        SharedPreferences mpreference = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroid = mpreference.getString("androidId", "");
        String mDeviceId = mpreference.getString("deviceId", "");
        String mPassWord = mpreference.getString("passWord", "");
        int mOperatorId = mpreference.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> resumeresponseCall = apiClient.sendnewPackageResume(mAndroid, mDeviceId, mPassWord, mOperatorId, mSmartcardNumber);
        progressDialog.show();
        resumeresponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    checkpackageDeleteStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            // On network failure the user sees an alert, the dialog closes and the target fragment
            // reloads its card details anyway.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetfragment.loadSmartCardDetail();
                t.printStackTrace();
            }
        });

    }

    /**
     * Decides the outcome from the server's plain-text reply.
     */
    private void checkpackageDeleteStatus(String response) {
        // Trimmed and lower-cased before comparing, so " Success\n" counts as success while
        // "successful" does not.
        if (response.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetfragment.loadSmartCardDetail();
        } else {
            // Any other reply is shown verbatim in red and this dialog stays open, so the user can
            // confirm again.
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();
        }
    }

    /**
     * Two-column header for the completion table; the 200 px right padding on the first column
     * matches the first cell of each row in showcompletedialog.
     */
    private void addHeaders() {
        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView tv0 = new TextView(getContext());
        tv0.setText("PACKAGE ID");
        tv0.setTextColor(Color.BLACK);
        tv0.setGravity(Gravity.LEFT);
        tv0.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv0.setPadding(4, 4, 200, 4);
        mTableRow.addView(tv0);

        TextView tv1 = new TextView(getContext());
        tv1.setText("RESPONSE");
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.LEFT);
        tv1.setTypeface(Typeface.SERIF, Typeface.BOLD);
        tv1.setPadding(4, 4, 4, 4);
        mTableRow.addView(tv1);

        mTablelayout.addView(mTableRow, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

    }


    /**
     * Resets the loading dialog's texts and closes it; it depends on showdialog having created
     * dialog and its views.
     */
    public void clearList() {
        packagenameTv.setText("LOADING....");
        successTv.setText("");
        totalTv.setText("");
        responseTv.setText("");

        dialog.dismiss();
    }

    /**
     * Asks the host activity to reload its packages, and also its plan name unless mTitle is
     * "datas".
     */
    public void refreshlist() {
        // The host activity must be a ManagePackage; otherwise this cast throws
        // ClassCastException.
        ManagePackage activity = (ManagePackage) getActivity();
        activity.loadSubscriberPackage();
        boolean isData = mTitle.equals("datas");
        if (!isData) {
            activity.loadPlanName();
        }
    }

    /**
     * Builds a non-cancelable completion dialog listing one row per Post, with the cas id in the
     * first column and the wrapped response text in the second. An empty list gives a single
     * network-error row instead.
     */
    private void showcompletedialog(List<Post> postResponse) {
        CompleteInfoDialog = new Dialog(new ContextThemeWrapper(getContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        CompleteInfoDialog.setContentView(R.layout.completresponsedialog);
        CompleteInfoDialog.setCancelable(false);
        // Repoints the shared mTablelayout field at the completion dialog's table, so addHeaders
        // and the rows below fill that table. Any later use of the field also targets it instead
        // of the bound table.
        mTablelayout = CompleteInfoDialog.findViewById(R.id.table_layout_complete);
        mCancelBtn = CompleteInfoDialog.findViewById(R.id.can);
        addHeaders();
        if (!postResponse.isEmpty()) {
            for (int i = 0; i < postResponse.size(); i++) {

                mTableRow = new TableRow(getContext());
                mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                // Unlike handleResponse, even indices are striped here: with three entries, rows 0
                // and 2 get the gradient.
                if (i % 2 == 0) {
                    mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
                }
                String pid = String.valueOf(postResponse.get(i).getProductId());
                String res = postResponse.get(i).getResponse();
                String casid = String.valueOf(postResponse.get(i).getCasid());

                TextView tp1 = new TextView(getContext());
                tp1.setText(casid);
                tp1.setGravity(Gravity.CENTER);
                tp1.setTypeface(Typeface.SERIF);
                tp1.setTextColor(Color.BLACK);
                tp1.setPadding(4, 4, 200, 4);
                mTableRow.addView(tp1);


                TextView tp2 = new TextView(getContext());
                tp2.setGravity(Gravity.LEFT);
                tp2.setTextColor(Color.BLUE);
                // break the response text after every 15 characters
                res = res.replaceAll("(.{15})", "$1\n");
                tp2.setText(res);
                tp2.setTypeface(Typeface.SERIF);
                tp2.setPadding(4, 4, 50, 4);
                mTableRow.addView(tp2);


                mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            }
        } else {
            mTableRow = new TableRow(getContext());
            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            TextView noDetails = new TextView(getContext());
            noDetails.setText("FAILED DUE TO NETWORK ERROR !!!");
            noDetails.setGravity(Gravity.CENTER);
            noDetails.setTypeface(Typeface.DEFAULT);
            noDetails.setPadding(4, 4, 4, 4);
            mTableRow.addView(noDetails);
            mTablelayout.addView(mTableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        }
        // Cancel closes the completion dialog and then this fragment's dialog.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompleteInfoDialog.dismiss();
                getDialog().dismiss();
            }
        });

    }


    /**
     * Creates the non-cancelable loading dialog and keeps references to its four text views for
     * clearList. The dialog is not shown here.
     */
    private void showdialog() {
        dialog = new Dialog(new ContextThemeWrapper(getContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        dialog.setContentView(R.layout.fragment_manage_package_loading_info);
        dialog.setCancelable(false);
        packagenameTv = dialog.findViewById(R.id.Tv_packagename);
        successTv = dialog.findViewById(R.id.Tv_successcount);
        totalTv = dialog.findViewById(R.id.total);
        responseTv = dialog.findViewById(R.id.Tv_response);
    }


    /**
     * Requests the operator's balance list and shows it in the amount section through
     * handleResponses; it uses progressDialog, so onCreateView must have run.
     */
    public void loadbalancelist() {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = mPreferences.getInt("operatorId", 0);
        String androidId = mPreferences.getString("androidId", "");
        String deviceId = mPreferences.getString("deviceId", "");
        String passWord = mPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> responseCall = apiClient.getOperatorBalance(androidId, deviceId, passWord, operatorId);
        progressDialog.show();
        responseCall.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // Unlike onFailure, this path does not check that the fragment is still attached
                // before updating the views.
                progressDialog.cancel();
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                // Touches the UI only while the fragment is attached to an activity; the stack
                // trace is printed in either case.
                if (getActivity() != null) {
                    progressDialog.cancel();
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Uses only the first balance entry; an empty or null list leaves both balance texts
     * unchanged.
     */
    private void handleResponses(List<OperatorBalanceResponse> body) {
        if (body != null && body.size() != 0) {
            Double balance = body.get(0).getBalance();
            // Locale.US keeps '.' as the decimal separator so Double.valueOf can parse the
            // formatted text back. The pattern keeps at most two decimals with the default
            // half-even rounding.
            DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            // Example: a balance of 1234.567 formats to "1234.57" and parses back to 1234.57.
            Double formatbal = Double.valueOf(decimalFormat.format(balance));
            mLcoBalance.setText("\u20B9 " + formatbal);

            // The difference is rounded again the same way; with a balance of 1234.57 and a
            // package amount of 200.0 the new balance shows 1034.57.
            Double total = formatbal - mPackageAmount;
            Double formatamt = Double.valueOf(decimalFormat.format(total));
            mNewBalance.setText("\u20B9 " + formatamt);
        }
    }

}
