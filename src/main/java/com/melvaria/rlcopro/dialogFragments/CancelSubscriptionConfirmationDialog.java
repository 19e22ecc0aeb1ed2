/*
 * Shows a confirmation screen for cancelling the subscription on one smartcard, and submits the
 * cancellation with a remark the user picks. When the view is created it adds a table header and
 * starts two independent network calls. One fetches the cancellation figures (refund, balances,
 * new expiry, per-package rows and an eligibility flag) and the other fetches the remark reasons
 * for the spinner. Whichever reply arrives later decides, through the shared type and status
 * fields, whether the confirm button appears. Confirming sends the smartcard and the selected
 * remark text. Every reply from that submission ends by closing this dialog and the target dialog
 * and telling the target to refresh the smartcard details.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetCancelData;
import com.melvaria.rlcopro.model.RemarkedReasonList;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects a CancelSubscriptionDialog as its target fragment, because every outcome of the submit
 * request calls dismiss and RefershSmartcardDetails on it.
 */
public class CancelSubscriptionConfirmationDialog extends DialogFragment {

    private static String TAG = CancelSubscriptionConfirmationDialog.class.getSimpleName();


    /**
     * Bundle keys whose only job is to match between newInstance and onCreate; their text is never
     * shown.
     */
    private static  final String SMARTCARD = "smartcrda";
    private static final String SUBSCRIBERNAME = "subscrname";
    private static final String PLAN = "plans";
    private static final String PLANID = "plansids";
    @BindView(R.id.Btn_recharge_noCancel)
    Button mCancel;
    @BindView(R.id.Btn_updaterechargeCancel)
    Button mRecharge;
    @BindView(R.id.Tv_manageCancel_subacribername)
    TextView mSubscriberName;
    @BindView(R.id.Tv_manageCancel_smartcard)
    TextView mSmartcard;
    @BindView(R.id.Tv_newexpirydateCancel)
    TextView mNewexpiryDate;
    @BindView(R.id.Tv_balance)
    TextView mBalance;
    @BindView(R.id.Tv_NewBalance)
    TextView mNewBalance;
    @BindView(R.id.Tv_refundtolco)
    TextView mRefundtoLco;
    @BindView(R.id.table_layout_Cancel)
    TableLayout mTableLayout;
    @BindView(R.id.Pb_Resume_Progressbar)
    ProgressBar mprogressbar;
    @BindView(R.id.dhanaremars)
    LinearLayout mremarklayout;
    @BindView(R.id.write_remarks)
    Spinner mremarks;
    /**
     * Holds the last remark list received from the server; the spinner itself is driven by
     * remarkslist.
     */
    List<RemarkedReasonList> mremarksedresponse;
    String mRemark = "";

    private ArrayList<GetCancelData.productlist>mManagePackageProductList;
    private List<GetCancelData> mManagePackageResponseList;

    private TableRow mTableRow;
    private ProgressDialog mddialog;
    private AlertDialog mInfo;
    /**
     * Set in onCreate only when the target fragment has the right type, otherwise it stays null.
     */
    private CancelSubscriptionDialog mTargetFragment;


    private String smartcard;
    private String subscribername;
    private String plan;
    private Integer planid;
    /**
     * Mirrors the spinner's selected text. It starts as the hint string so the confirm button
     * stays hidden until the user picks a real remark, and it is the value sent as the remark on
     * submit.
     */
    public String type="Choose Remark";
    /**
     * The server's eligibility flag from the calculation reply; false until that reply arrives, so
     * choosing a remark first cannot reveal the confirm button.
     */
    private boolean status=false;
    /**
     * Backing list of the spinner adapter; after loading it holds every reason followed by the
     * hint entry in the last slot.
     */
    private List<String> remarkslist = new ArrayList<>();
    private String selectedremarks;

    public CancelSubscriptionConfirmationDialog() {
        // Required empty public constructor
    }

    /**
     * Packs the smartcard and subscriber name into the arguments bundle, so they are restored by
     * onCreate if the fragment is recreated.
     */
    public static CancelSubscriptionConfirmationDialog newInstance(String smartcard,String subscribername) {

        CancelSubscriptionConfirmationDialog fm = new CancelSubscriptionConfirmationDialog();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcard);
        args.putString(SUBSCRIBERNAME, subscribername);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent dialog is taken from the target fragment rather than from the arguments, so
        // the caller must call setTargetFragment before showing this dialog.
        Fragment target = getTargetFragment();
        if (target instanceof CancelSubscriptionDialog )
            mTargetFragment = (CancelSubscriptionDialog) target;
        if (getArguments() != null) {
            smartcard =getArguments().getString(SMARTCARD);
            subscribername =getArguments().getString(SUBSCRIBERNAME);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview =  inflater.inflate(R.layout.fragment_cancel_subscription_confirmation_dialog, container, false);
        ButterKnife.bind(this,rootview);
        // Tapping outside must not close the dialog, so it can only be left through the cancel
        // button, back, or a finished request.
        getDialog().setCanceledOnTouchOutside(false);
        mddialog = CommonUtils.getProgressDialog(getContext());
        mSmartcard.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card)+":"+smartcard);
        mSubscriberName.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name)+":"+subscribername);
        mRecharge.setVisibility(View.GONE);
        // The header row is added before the calculation request starts, so it stays the first row
        // and the product rows are appended below it.
        addcompleteHeaders();
        sendCancelCalculationRequest();
        loadremarkreason();

        return rootview;
    }

    private void loadremarkreason() {


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Credentials come from default shared preferences; missing keys fall back to empty
        // strings and operator id 0, which are sent as they are.
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDevice = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        // This local shadows the type field, so the category sent to the remarks service never
        // overwrites the user's selection.
        String type="CANCEL";

        ApiClient serviceFactory = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<RemarkedReasonList>>mRemarksedResponeCall = serviceFactory.getremarks(mAndroidId, mDevice, mPassword, mOperatorId,type);

        mRemarksedResponeCall.enqueue(new Callback<List<RemarkedReasonList>>() {
            @Override
            public void onResponse(Call<List<RemarkedReasonList>> call, Response<List<RemarkedReasonList>> response) {
                // A null context means the fragment was detached before the reply arrived, so no
                // views or dialogs are touched.
                if (getContext() == null) {
                    return;
                }


                if (response.body() != null) {
                    handleremarkresponse(response.body());
                } else {
                    // With a null body the spinner gets no adapter, so no remark can be chosen and
                    // type keeps its hint value.
                    Log.i(TAG, "Response is null");
                }

            }

            @Override
            public void onFailure(Call<List<RemarkedReasonList>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }


                // A failed remark load shows an alert but leaves the dialog open with the
                // calculation still visible.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();



            }
        });

    }

    private void handleremarkresponse(List<RemarkedReasonList> mremarksedresponse) {


        try {

            this.mremarksedresponse=mremarksedresponse;
            ArrayList<String> arr = new ArrayList<>();

            if (!this.mremarksedresponse.isEmpty()) {

                // Each reason's hint type text is appended to the adapter's backing list; an empty
                // reply leaves that list holding only the hint added below.
                for (RemarkedReasonList spi : mremarksedresponse) {

                    remarkslist.add(spi.getHinttype());

                    arr.add(spi.getHinttype());

                }
            } else
                arr.add("Empty");


            // The adapter wraps remarkslist itself, so the later add of the hint also appends to
            // remarkslist, keeping positions in the listener aligned with it.
            ArrayAdapter<String> remarksspinnerAdapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.
                    simple_spinner_dropdown_item, remarkslist) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    // Only the hint slot, whose position equals the reduced count, reaches this
                    // branch; it draws empty text with the hint shown in grey-hint style.
                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));

                    }

                    return v;
                }

                @Override
                public int getCount() {

                    return super.getCount() - 1; // you dont display last item. It is used as hint.
                }

            };

            remarksspinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Appended last so the count override hides it from the dropdown. For example, with
            // three reasons the list has four entries and getCount returns 3.
            remarksspinnerAdapter.add("Choose Remark");
            mremarks.setAdapter(remarksspinnerAdapter);
            // Selecting position getCount, which is 3 in the three-reason example, lands on the
            // hidden hint, so the spinner opens showing "Choose Remark".
            mremarks.setSelection(remarksspinnerAdapter.getCount());
        }catch (Exception e)
        {
            // Any failure while building the spinner is only printed, leaving the spinner without
            // a working adapter.
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the dialog's back handling, so the cancel button closes the
                // dialog like the back key.
                getDialog().onBackPressed();
            }
        });

        mremarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, final long l) {

                // Position indexes the same list the adapter uses, so the hidden hint position
                // also resolves to an entry.
                selectedremarks=remarkslist.get(position);
                type = mremarks.getSelectedItem().toString();
                // The hint selection always hides confirm, even if the calculation allowed
                // cancelling.
                if(type.equalsIgnoreCase("Choose Remark")){
                    mRecharge.setVisibility(View.GONE);
                    Log.i("1111111",type);
                }else{
                    // A real remark shows confirm only once the calculation reply has set status
                    // to true; otherwise checkChangeBase decides when it arrives.
                    if(status){
                        mRecharge.setVisibility(View.VISIBLE);
                        Log.i("22222",type);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mRecharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The button is hidden before anything else, so it cannot be pressed again while
                // the alert or the request is in progress.
                mRecharge.setVisibility(View.GONE);
                // A guard in case the hint is still selected; the alert keeps confirm hidden and
                // the user must pick another remark to bring it back.
                if(type.equalsIgnoreCase("Choose Remark")){

                    AlertDialog.Builder remarkDialog = new AlertDialog.Builder(getContext());
                    remarkDialog.setMessage("CHOOSE PROPER REMARK").setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            mRecharge.setVisibility(View.GONE);
                            dialog.dismiss();
                        }
                    });
                    AlertDialog remarkAlert = remarkDialog.create();
                    remarkAlert.show();

                }else{

                    // The remark text from the spinner, not a code, is what the server receives.
                    sendCancelSubscriptionRequest(type);
                }

            }
        });
    }



    /**
     * Fetches the refund and balance calculation for this smartcard; the reply is rendered by
     * checkChangeBase.
     */
    private void sendCancelCalculationRequest() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDevice = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient serviceFactory = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<GetCancelData>> mGetnewpackagecall = serviceFactory.getCancelCalculation(mAndroidId, mDevice, mPassword,mOperatorId,smartcard);


        // The spinner stays visible until checkChangeBase hides it, whether data arrived or not.
        mprogressbar.setVisibility(View.VISIBLE);
        mGetnewpackagecall.enqueue(new Callback<List<GetCancelData>>() {
            @Override
            public void onResponse(Call<List<GetCancelData>> call, Response<List<GetCancelData>> response) {
                if (getContext() == null) {
                    return;
                }
                mprogressbar.setVisibility(View.VISIBLE);
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());

                // Only the first element of the reply list is ever read, so the calculation must
                // come first in the server's list.
                checkChangeBase(response.body(),0,"","");

                Log.i(TAG, "----------------------------------------");


            }

            @Override
            public void onFailure(Call<List<GetCancelData>> call, Throwable t) {

                // The bar is hidden before the context check, so it is cleared even when the
                // fragment is already detached.
                mprogressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                // Without a calculation there is nothing to confirm, so the dialog closes right
                // after the alert.
                getDialog().dismiss();

                t.printStackTrace();

            }
        });

    }

    /**
     * Fills the summary views, the eligibility flag and the package table from the element at
     * lastPosition, or shows a toast when the body is null. Any exception, such as an empty reply
     * list failing on get, is caught and only printed, leaving whatever views were filled before
     * it.
     */
    private void checkChangeBase(List<GetCancelData> body, int lastPosition, String mStatus, String mMessage) {

        mprogressbar.setVisibility(View.VISIBLE);

        try {

            if (body != null) {

                mManagePackageResponseList = body;
                mprogressbar.setVisibility(View.GONE);

                {
                    String mOldExpiryDate = mManagePackageResponseList.get(lastPosition).getmOldExpiryDate();

                    Double mOldDayPerView = mManagePackageResponseList.get(lastPosition).getmOldDayPerView();

                    String mNewExpiryDate = mManagePackageResponseList.get(lastPosition).getmNewExpiryDate();
                    mNewexpiryDate.setText(mNewExpiryDate);

                    Double mNewDayPerView = mManagePackageResponseList.get(lastPosition).getmNewDayPerView();

                    Integer mNewViewableDays = mManagePackageResponseList.get(lastPosition).getmNewViewableDays();
                    // The refund is shown as it arrives; it is also added to the balance below.
                    Double mRefundtoLco=mManagePackageResponseList.get(lastPosition).getmRefundAmount();
                            this.mRefundtoLco.setText(String.valueOf(mRefundtoLco));
                    // Stored in the field so the spinner listener can consult it later when the
                    // remark reply arrives second.
                    status = mManagePackageResponseList.get(lastPosition).ismStatus();

                    Double mBalance = mManagePackageResponseList.get(lastPosition).getmLcoBalance();
                    this.mBalance.setText(mManagePackageResponseList.get(lastPosition).getmLcoBalance()+"");
                    // The sum is rounded to two decimals by formatting and parsing back; Locale.US
                    // keeps a '.' separator so Double.valueOf can parse it. For example, 120.456 +
                    // 30.1 = 150.556, which formats to "150.56" and is shown as 150.56.
                    Double newBalance = Double.valueOf(String.format(Locale.US, "%.2f", (mBalance + mRefundtoLco)));
                    mNewBalance.setText(String.valueOf(newBalance));



                    // The remark section is revealed only after a non-null calculation arrives.
                    mremarklayout.setVisibility(View.VISIBLE);

                    Log.i("5555",type);
                    // Of the four branches only the first shows confirm, requiring both
                    // eligibility and a real remark; every other combination hides it.
                    if (status && !type.equalsIgnoreCase("Choose Remark")) {
                        mRecharge.setVisibility(View.VISIBLE);
                    }else if(!status && type.equalsIgnoreCase("Choose Remark")){
                        mRecharge.setVisibility(View.GONE);
                    }
                    else if(!status && !type.equalsIgnoreCase("Choose Remark")){
                        mRecharge.setVisibility(View.GONE);
                    }
                    else  mRecharge.setVisibility(View.GONE);



                    // Each product adds one row of name, days and customer amount under the
                    // header; an empty list gives one centred message row instead.
                    mManagePackageProductList = mManagePackageResponseList.get(lastPosition).getMproductlist();


                    if (!mManagePackageProductList.isEmpty()) {

                        for (int i = 0; i < mManagePackageProductList.size(); i++) {

                            String mProductName = String.valueOf(mManagePackageProductList.get(i).getMproductName());
                            String mProductDays = String.valueOf(mManagePackageProductList.get(i).getmDays());
                            String mProductCustomerAmount = String.valueOf(mManagePackageProductList.get(i).getmCustomerAmount());

                            mTableRow = new TableRow(getContext());
                            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                            // Odd indexes get the gradient background, so rows 1, 3, 5 are striped
                            // against plain rows 0, 2, 4.
                            if (i % 2 == 1)
                                mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);

                            TextView mTextView = new TextView(getContext());
                            mTextView.setText(mProductName);
                            mTextView.setGravity(Gravity.LEFT);
                            mTextView.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                            mTextView.setTextColor(getResources().getColor(R.color.blue));
                            mTextView.setPadding(4, 4, 200, 4);
                            mTableRow.addView(mTextView);

                            TextView mTextView2 = new TextView(getContext());
                            mTextView2.setGravity(Gravity.LEFT);
                            mTextView2.setTextColor(getResources().getColor(R.color.greyColor));
                            mTextView2.setText(mProductDays);
                            mTextView2.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                            mTextView2.setPadding(4, 4, 200, 4);
                            mTableRow.addView(mTextView2);

                            TextView mTextView3 = new TextView(getContext());
                            mTextView3.setGravity(Gravity.LEFT);
                            mTextView3.setTextColor(getResources().getColor(R.color.greyColor));
                            mTextView3.setText(mProductCustomerAmount);
                            mTextView3.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
                            mTextView3.setPadding(4, 4, 50, 4);
                            mTableRow.addView(mTextView3);

                            mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


                        }
                    }else {
                        // Shown in place of package rows when the reply carries an empty product
                        // list.
                        mTableRow = new TableRow(getContext());
                        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                        TextView mTextView = new TextView(getContext());
                        mTextView.setText("FAILED DUE TO NETWORK ERROR !!!");
                        mTextView.setGravity(Gravity.CENTER);
                        mTextView.setTypeface(Typeface.DEFAULT);
                        mTextView.setPadding(4, 4, 4, 4);
                        mTableRow.addView(mTextView);

                        mTableLayout.addView(mTableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


                    }
                }


            } else {
                // A null body, including an HTTP error with no parsed body, ends here with a
                // toast, and the dialog stays open with confirm hidden.
                mprogressbar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "NO DATA AVAILABLE", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Submits the cancellation for this smartcard with the chosen remark text and passes the
     * server's reply to basePackageResponse.
     */
    private void sendCancelSubscriptionRequest(String type) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAndroidId = sharedPreferences.getString("androidId", "");
        String mDevice = sharedPreferences.getString("deviceId", "");
        String mPassword = sharedPreferences.getString("passWord", "");
        int mOperatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient serviceFactory = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<String> mCall = serviceFactory.sendCancelSusbcriptionRequest(mAndroidId, mDevice, mPassword, mOperatorId,smartcard,type);
        // The blocking progress dialog stays up until basePackageResponse or onFailure dismisses
        // it.
        mddialog.show();
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mddialog.show();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());

                String mBaseResponse = response.body();
                Log.i(TAG, "onResponse: "+mBaseResponse);
                // When there is no body, such as on an HTTP error, the HTTP status message is
                // shown instead, so basePackageResponse always receives a non-null string.
                basePackageResponse(mBaseResponse != null ? mBaseResponse : response.message());

                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // A connection failure still closes both dialogs and refreshes the parent, the
                // same as a server reply.
                mddialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetFragment.dismiss();
                mTargetFragment.RefershSmartcardDetails();
                t.printStackTrace();

            }
        });

    }


    private void basePackageResponse(String mBaseResponse) {

        // Case and surrounding spaces are ignored, so " Success " counts as success; any other
        // text is treated as an error and shown to the user as the message.
        if (mBaseResponse.trim().toLowerCase().equals("success")) {

            mddialog.dismiss();
            mInfo = Responseinfodialog.alertshow(getContext(),"SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.dismiss();
            mTargetFragment.RefershSmartcardDetails();
        } else {
            // The failure path closes the same dialogs and triggers the same refresh as success,
            // only in a different order and with a red alert.
            mddialog.dismiss();
            mInfo = Responseinfodialog.alertshow(getContext(),mBaseResponse, Color.RED);
            mInfo.show();
            mTargetFragment.dismiss();
            mTargetFragment.RefershSmartcardDetails();
            getDialog().dismiss();
        }
    }


    /**
     * Builds the pink header row for the three package columns; its right paddings widen the first
     * two columns, while the product rows use their own paddings.
     */
    private void addcompleteHeaders() {

        mTableRow = new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView mTextView = new TextView(getContext());
        mTextView.setText("PACKAGE NAME ");
        mTextView.setTextColor(getResources().getColor(R.color.pink));
        mTextView.setGravity(Gravity.LEFT);
        mTextView.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        mTextView.setPadding(4, 4, 200, 4);
        mTableRow.addView(mTextView);

        TextView mTextView2 = new TextView(getContext());
        mTextView2.setText("DAYS");
        mTextView2.setTextColor(getResources().getColor(R.color.pink));
        mTextView2.setGravity(Gravity.LEFT);
        mTextView2.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        mTextView2.setPadding(4, 4, 50, 4);
        mTableRow.addView(mTextView2);

        TextView mTextView3 = new TextView(getContext());
        mTextView3.setText("CUSTOMER_AMOUNT");
        mTextView3.setTextColor(getResources().getColor(R.color.pink));
        mTextView3.setGravity(Gravity.LEFT);
        mTextView3.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.secular_one),Typeface.BOLD));
        mTextView3.setPadding(4, 4, 4, 4);
        mTableRow.addView(mTextView3);

        // Called once from onCreateView before any data rows are added, so it stays at the top of
        // the table.
        mTableLayout.addView(mTableRow, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));


    }

}
