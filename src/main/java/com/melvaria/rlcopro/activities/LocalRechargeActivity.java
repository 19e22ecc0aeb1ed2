/*
 * Runs the screen where an operator enters a recharge amount and date, accepts the policy terms
 * and then pays through the bundled payment gateway SDK. On creation it fires two Retrofit calls,
 * with credentials taken from the default SharedPreferences, to show the operator balance and to
 * load the policy texts plus the minimum amount. A confirmed amount goes to the server for gateway
 * parameters, the SDK is launched, and its result comes back through onActivityResult. SendResult
 * then reports that result to the server, and checkReactivationStatus routes to
 * NavigationActivity. The picked date lives in static fields shared with the nested
 * StartDatePickerFragment.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.LcoPrivacyPolicy;
import com.melvaria.rlcopro.model.OnlinePaymentId;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;
import com.test.pg.secure.pgsdkv4.PGConstants;
import com.test.pg.secure.pgsdkv4.PaymentGatewayPaymentInitializer;
import com.test.pg.secure.pgsdkv4.PaymentParams;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalRechargeActivity extends AppCompatActivity {

    private static String TAG = LocalRechargeActivity.class.getSimpleName();
    private String mMerchantTransactionId;
    private String mSchemeCode;
    private String mMerchantCode;
    private Double mOperatorAmount;
    private String mKey;
    private String mIv;
    /**
     * Set from the first payment-parameter entry before the gateway starts, and reported as the
     * transaction id when the user cancels the payment.
     */
    private String mTransactionId;
    /**
     * Last amount parsed from the input, reused in the cancellation report because the cancel
     * result carries no payment JSON.
     */
    private Double amount = 0.0;
    private TextView transactionIdView;
    private TextView transactionStatusView;
    private ProgressDialog progressDialog;
    /**
     * The four policy texts stay null until handleprivacyResponse fills them, so tapping a policy
     * link before the load finishes opens a dialog with no message.
     */
    private String privacypolicy;
    private String refundpolicy;
    private String cancelpolicy;
    private String termscondition;
    private Constants SampleAppConstants;
    private ProgressBar pb;
    /**
     * Holds the most recently shown info dialog; each failure or cancel path replaces it.
     */
    private AlertDialog mInfo;
    @BindView(R.id.btn_allonline_lists)
    Button mAllOnline;
    @BindView(R.id.et_online_amounts)
    EditText mAmount;
    @BindView(R.id.Tv_Operbalances)
    TextView mOperatorBalance;
    @BindView(R.id.Tv_online_opernamess)
    TextView mOperatorNAme;
    @BindView(R.id.Tv_termss)
    TextView mTerms;
    @BindView(R.id.Tv_refundpolicys)
    TextView mrefund;
    @BindView(R.id.Tv_cancelpolicys)
    TextView mcancelpolicy;
    @BindView(R.id.Tv_privacypolicys)
    TextView mPrivacy;
    @BindView(R.id.CB_termss)
    CheckBox mCheckbox;
    @BindView(R.id.ll_linearlayouts)
    LinearLayout mLayout;
    /**
     * Static so the static updateDateLabel, reached from the fragment's listener, can write the
     * chosen date into it; onDestroy drops the reference.
     */
    public static EditText mselectingdate;
    /**
     * day1 and month1 are parsed from the chosen date and sent with every result report; both stay
     * 0 if no date was picked in this process.
     */
    private static int day1;
    private static int month1;
    /**
     * Acts as a lower bound: the pay button only proceeds when mMaxamount <= amount. It is 0 until
     * the policy response arrives, so any amount passes before that.
     */
    private double mMaxamount;
    private static String Startdate;
    private static String displayExpiry;
    /**
     * Shared with StartDatePickerFragment, which opens the picker on the calendar's current value,
     * so a reopened picker shows the last chosen date.
     */
    private static Calendar myCalender1 = Calendar.getInstance();
    /**
     * Passed to the DatePickerDialog, so this listener, not the fragment's own onDateSet, receives
     * the chosen date.
     */
    private static DatePickerDialog.OnDateSetListener startdateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById and ButterKnife.bind; the bound views are
        // null until bind runs.
        setContentView(R.layout.activity_local_recharge);
        myCalender1 = Calendar.getInstance();
        // Prefills today's date, but onResume runs after onCreate and clears the field, so the
        // user still has to pick a date before the pay button's date check passes.
        final Calendar cal = Calendar.getInstance();
        String date1 = "yyyy-MM-dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(date1);
        Startdate = sdf1.format(cal.getTime());
        mselectingdate = findViewById(R.id.selecting_date);
        mselectingdate.setText(Startdate);
        ButterKnife.bind(this);
        Log.i("dayvaluevaruthu", String.valueOf(Startdate));
        Log.i("monthvaluevaruthu", String.valueOf(month1));
        // One progress dialog is shared by both loads below; whichever response arrives first
        // cancels it.
        progressDialog = CommonUtils.getProgressDialog(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String name = sharedPreferences.getString("operatorname", "");
        mOperatorNAme.setText("WELCOME ," + name);
        // The balance and policy calls run in parallel; neither waits for the other.
        loadbalancelist();
        loadinfo();

        // Tapping the layout opens the operator's online recharge history.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LocalRechargeActivity.this, OnlineRechargeOperatorhistory.class);
                startActivity(intent);
            }
        });
        mTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlertDialog(termscondition, "TERMS AND CONDITION");
            }
        });
        // Copies the picked year, month and day into the shared calendar, then reformats the label
        // and the day and month fields.
        startdateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel();
            }
        };
        mselectingdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialogFragment = new StartDatePickerFragment();
                dialogFragment.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });

        mPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlertDialog(privacypolicy, "PRIVACY POLICY");

            }
        });
        mcancelpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlertDialog(cancelpolicy, "CANCELLATION  POLICY");
            }
        });
        mrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAlertDialog(refundpolicy, "REFUND POLICY");
            }
        });
        // The checkbox gates the pay button, and the button's colour shows the state. Before the
        // first change, the button keeps whatever enabled state the layout gives it.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAllOnline.setEnabled(true);
                    mAllOnline.setBackgroundResource(R.color.colorAccent);
                } else {
                    mAllOnline.setBackgroundResource(R.color.greyColor);
                    mAllOnline.setEnabled(false);
                }
            }
        });
        // Checks date, then amount text, then numeric parse, then the lower bound. Example: with
        // mMaxamount 100.0, input "50" shows "PLEASE ENTER AMOUNT ABOVE 100.0", and "150" opens
        // the confirmation dialog. Input that does not parse, such as "abc", shows the same
        // message as an empty amount.
        mAllOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mselectingdate.getText().toString().isEmpty()) {
                    if (!mAmount.getText().toString().isEmpty()) {
                        try {
                            amount = Double.valueOf(mAmount.getText().toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(LocalRechargeActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mMaxamount <= amount) {
                            showAlert(amount);
                        } else {
                            Toast.makeText(LocalRechargeActivity.this, "PLEASE ENTER AMOUNT ABOVE " + mMaxamount, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LocalRechargeActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LocalRechargeActivity.this, "PLEASE SELECT DATE", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Static so the fragment can trigger it. It formats the shared calendar in US locale so the
     * digits and hyphen separators stay parseable, then splits on "-". month1 is 1-based as
     * written: a Calendar month index of 2 becomes "03" and so month1 = 3.
     */
    private static void updateDateLabel() {
        String date1 = "yyyy-MM-dd";
        SimpleDateFormat sdf1 = new SimpleDateFormat(date1, Locale.US);
        Startdate = sdf1.format(myCalender1.getTime());
        mselectingdate.setText(sdf1.format(myCalender1.getTime()));
        Log.i("selectingdate", Startdate);
        String[] parts = Startdate.split("-");
        int year1 = Integer.parseInt(parts[0]);
        month1 = Integer.parseInt(parts[1]);
        day1 = Integer.parseInt(parts[2]);
        Log.i("dayone", String.valueOf(day1));
        Log.i("monthone", String.valueOf(month1));
        Log.i("yearone", String.valueOf(year1));


    }

    /**
     * Only results carrying the gateway SDK's request code are handled; any other request code is
     * ignored apart from the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PGConstants.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //Success Transaction
                try {
                    // The SDK may send the literal text "null"; that case is only logged, and
                    // nothing is reported to the server.
                    String paymentResponse = data.getStringExtra(PGConstants.PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);
                    if (paymentResponse.equals("null")) {
                        System.out.println("Transaction Error!");
                    } else {
                        JSONObject response_json = new JSONObject(paymentResponse);
                        // The gateway's order_id is sent as the transaction id, and
                        // response_message is both toasted and sent as the message. A missing key
                        // throws JSONException, which is only printed, so no report is sent.
                        String status = response_json.getString("order_id");
                        String status_1 = response_json.getString("response_message");
                        double amount = response_json.getDouble("amount");

                        Toast.makeText(this, status_1, Toast.LENGTH_SHORT).show();
                        SendResult(paymentResponse, status, status_1, amount, day1, month1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // On cancel, the id stored in mTransactionId and the field amount are reported. The
            // user is sent to NavigationActivity with balance title 27, and the info dialog is
            // shown on this activity.
            if (resultCode == RESULT_CANCELED) {
                //Cancelled Transaction
                SendResult("response:CANCELLED BY USER", mTransactionId, "response:CANCELLED BY USER", amount, day1, month1);
                Intent intent = new Intent(this, NavigationActivity.class);
                intent.putExtra("BALANCETITLE", 27);
                startActivity(intent);
                mInfo = Responseinfodialog.alertshow(LocalRechargeActivity.this, "YOU CANCELLED THE TRANSACTION", Color.RED);
                mInfo.show();
            }
        }
    }

    /**
     * Posts the payment outcome together with the stored credentials and the parsed day and month.
     * A non-null string body is passed to checkReactivationStatus, and a network failure only
     * toasts.
     */
    private void SendResult(String response, String mTransactionId, String responseMessage, double amount, int day1, int month1) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        Call<String> numberchangestatus =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this))
                        .sendLocalpayment(androidId, deviceId, passWord, operatorId, response, mTransactionId, responseMessage, amount, day1, month1);
        numberchangestatus.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "onResponse: ---------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                Log.i(TAG, "onResponse: ____________________________");
                // A null body, for example on an error HTTP status, causes no navigation and no
                // message.
                if (response.body() != null) {
                    checkReactivationStatus(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "FAILURE", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Only a body equal to "success" after trimming and lower-casing counts as success: "
     * SUCCESS\n" passes, "successful" fails. Both branches open NavigationActivity with 27; only
     * the feedback differs.
     */
    private void checkReactivationStatus(String response) {
        Log.i(TAG, "checkPackageUpdate: " + response);
        if (response.trim().toLowerCase().equals("success")) {
            Intent intent = new Intent(LocalRechargeActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 27);
            startActivity(intent);
            Toast.makeText(getApplicationContext(), "TRANSACTION SUCCESSFULLY COMPLETED", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(LocalRechargeActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 27);
            startActivity(intent);
            mInfo = Responseinfodialog.alertshow(LocalRechargeActivity.this, "TRANSACTION FAILED", Color.RED);
            mInfo.show();
        }

    }

    /**
     * Confirms the amount with a rupee sign; only "Yes" continues to handlepayresponse.
     */
    private void showAlert(Double amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Recharge this amount?\n" + "\u20B9" + amount)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        handlepayresponse(amount);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks the server for the gateway parameters for this operator and amount. A null body is only
     * logged, and a network failure shows a toast.
     */
    private void handlepayresponse(Double amount) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        Call<List<OnlinePaymentId>> payment =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this))
                        .getvalueforonlinerequest(androidId, deviceId, passWord, operatorId, amount);
        payment.enqueue(new Callback<List<OnlinePaymentId>>() {
            @Override
            public void onResponse(Call<List<OnlinePaymentId>> call, Response<List<OnlinePaymentId>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponses1(response.body(), amount);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<OnlinePaymentId>> call, Throwable t) {
                Toast.makeText(LocalRechargeActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Only the first entry is used, and an empty list does nothing visible. The amount goes to the
     * SDK as Double text, for example 150.0 becomes "150.0". The transaction id is stored first so
     * that a cancellation can report it.
     */
    private void handleResponses1(List<OnlinePaymentId> body, Double amount) {
        if (body != null && body.size() != 0) {
            mTransactionId = body.get(0).getmMerchantTransactionId();
            PaymentParams pgPaymentParams = new PaymentParams();
            pgPaymentParams.setAPiKey(body.get(0).getmKey());
            pgPaymentParams.setAmount(String.valueOf(amount));
            pgPaymentParams.setHash(body.get(0).getmIv());
            pgPaymentParams.setOrderId(body.get(0).getmMerchantTransactionId());
            pgPaymentParams.setReturnUrl(body.get(0).getmReturlUrl());
            pgPaymentParams.setEmail(body.get(0).getmEmail());
            pgPaymentParams.setName(body.get(0).getmName());
            pgPaymentParams.setPhone(body.get(0).getmPhone());
            pgPaymentParams.setCurrency(body.get(0).getmCurrency());
            pgPaymentParams.setCity(body.get(0).getmCity());
            pgPaymentParams.setState(body.get(0).getState());
            // Both address lines reuse the city value from the response.
            pgPaymentParams.setAddressLine1(body.get(0).getmCity());
            pgPaymentParams.setAddressLine2(body.get(0).getmCity());
            pgPaymentParams.setZipCode(body.get(0).getZipcode());
            pgPaymentParams.setCountry("IND");
            pgPaymentParams.setMode(body.get(0).getmSchemeCode());
            pgPaymentParams.setDescription("test");
            //Secondary Parameters
            pgPaymentParams.setUdf1("udf1");
            pgPaymentParams.setUdf2("udf2");
            pgPaymentParams.setUdf3("udf3");
            pgPaymentParams.setUdf4("udf4");
            pgPaymentParams.setUdf5("udf5");

            // Starts the gateway flow with this activity as host; the outcome is expected back in
            // onActivityResult.
            PaymentGatewayPaymentInitializer pgPaymentInitialzer = new PaymentGatewayPaymentInitializer(pgPaymentParams, LocalRechargeActivity.this);
            pgPaymentInitialzer.initiatePaymentProcess();
        }
    }

    /**
     * Static nested fragment, so it can be created without an activity instance; it reaches
     * activity state only through the static calendar and listener.
     */
    public static class StartDatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c1 = LocalRechargeActivity.myCalender1;
            int year = c1.get(Calendar.YEAR);
            int month = c1.get(Calendar.MONTH);
            int day = c1.get(Calendar.DAY_OF_MONTH);

            // Registers the activity's static listener rather than this fragment, so this
            // fragment's onDateSet is not the callback wired here.
            DatePickerDialog datePickerDialog1 = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, startdateSetListener, year, month, day);
            datePickerDialog1.getDatePicker();
            datePickerDialog1.getDatePicker().setSpinnersShown(true);

            datePickerDialog1.getDatePicker().setCalendarViewShown(false);
            datePickerDialog1.getDatePicker();
            // Subtracting one second keeps today selectable while blocking earlier days.
            datePickerDialog1.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog1.getDatePicker().setSpinnersShown(true);
            datePickerDialog1.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog1;
        }

        /**
         * Mirrors the activity listener: it updates the shared calendar and relabels through
         * updateDateLabel.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateLabel();
        }
    }

    /**
     * Builds a dialog with a bold, centred custom title and a scrollable message so long policy
     * text fits. msg may be null if the policy load has not finished.
     */
    private void ShowAlertDialog(String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        final Typeface LainDialogFont = ResourcesCompat.getFont(this, R.font.secular_one);
        // Adding Title To Alert Dialog

        TextView tvTitle = new TextView(this);
        tvTitle.setTextColor(getResources().getColor(R.color.tabBg));
        tvTitle.setTextSize(20);
        tvTitle.setPadding(5, 10, 5, 70);
        tvTitle.setText(Html.fromHtml("<b>" + title + "</b>"));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTypeface(LainDialogFont);
        builder.setCustomTitle(tvTitle);

        // Adding The Message To Dialog
        TextView tvMessage = new TextView(this);
        tvMessage.setTextColor(getResources().getColor(R.color.greyColor));
        tvMessage.setTextSize(18);
        tvMessage.setText(msg);
        tvMessage.setTypeface(LainDialogFont);
        tvMessage.setPadding(15, 5, 15, 5);
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        tvMessage.setGravity(Gravity.CENTER_VERTICAL);

        builder.setView(tvMessage);

        // Providing The CANCEL Button That Dismisses The Dialog
        builder.setPositiveButton("CANCEL",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.dismiss();

                    }
                });
        AlertDialog msgAlert = builder.create();
        msgAlert.show();
    }

    /**
     * Fetches the policy texts and the minimum amount. A null body is only logged, and a failure
     * shows a red "CONNECTION FAILURE" dialog.
     */
    private void loadinfo() {
        System.out.println(" LOAD BALANCE LIST METHOD CALLED..");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        Call<List<LcoPrivacyPolicy>> balanceCall =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()))
                        .getprivacypolicy(androidId, deviceId, passWord, operatorId);
        progressDialog.show();
        balanceCall.enqueue(new Callback<List<LcoPrivacyPolicy>>() {
            @Override
            public void onResponse(Call<List<LcoPrivacyPolicy>> call, Response<List<LcoPrivacyPolicy>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    handleprivacyResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }
            @Override
            public void onFailure(Call<List<LcoPrivacyPolicy>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(LocalRechargeActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Reads only the first entry, and an empty list leaves the policies null and mMaxamount at 0.
     */
    private void handleprivacyResponse(List<LcoPrivacyPolicy> privacypolicy1) {
        if (privacypolicy1 != null && privacypolicy1.size() != 0) {
            this.privacypolicy = privacypolicy1.get(0).getPrivacypolicy();
            this.refundpolicy = privacypolicy1.get(0).getRefundPolicy();
            this.cancelpolicy = privacypolicy1.get(0).getCancelpolicy();
            this.termscondition = privacypolicy1.get(0).getTermsAndcondition();
            this.mMaxamount = privacypolicy1.get(0).getMaxamount();

        }
    }

    /**
     * Fetches the operator balance with the same credentials and the same progress dialog as
     * loadinfo.
     */
    private void loadbalancelist() {
        System.out.println(" LOAD BALANCE LIST METHOD CALLED..");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        Call<List<OperatorBalanceResponse>> balanceCall =
                ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()))
                        .getOperatorBalance(androidId, deviceId, passWord, operatorId);
        progressDialog.show();
        balanceCall.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                progressDialog.cancel();
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");

                }

            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {

                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(LocalRechargeActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    /**
     * Rounds the balance to at most two decimals with US symbols (half-even), then re-parses it.
     * 1234.5678 becomes "1234.57", shown as 1234.57, and 12.0 becomes "12", shown as 12.0 through
     * Double's text form.
     */
    private void handleResponses(List<OperatorBalanceResponse> body) {
        if (body != null && body.size() != 0) {
            double balance = body.get(0).getBalance();
            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            Double aDouble1 = Double.valueOf(df.format(balance));
            mOperatorBalance.setText("   \u20B9 " + aDouble1);

        }
    }

    /**
     * Clears the date on every resume, including the first, so a date has to be chosen on each
     * return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mselectingdate.getText().clear();

    }

    /**
     * Clears the static references only if they still belong to this instance's view, so a newer
     * instance that replaced them keeps its own.
     */
    @Override
    protected void onDestroy() {
        if (mselectingdate == findViewById(R.id.selecting_date)) {
            mselectingdate = null;
            startdateSetListener = null;
        }
        super.onDestroy();
    }

    /**
     * super finishes the activity, and NavigationActivity is then opened with balance title 0.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(LocalRechargeActivity.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }

    /**
     * The toolbar home button opens NavigationActivity with balance title 0 without finishing this
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(LocalRechargeActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 0);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the base context through LocaleHelper before the activity loads any resources, so
     * strings and layouts follow the chosen locale.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
        Log.i("Context----", String.valueOf(base));
    }




}
