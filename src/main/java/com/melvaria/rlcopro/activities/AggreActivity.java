/*
 * Runs the online recharge screen for the operator whose name and credentials sit in default
 * SharedPreferences. On creation it starts two Retrofit requests at the same time: one for the
 * operator balance, and one for the policy texts and the amount limit. Each request reads the same
 * androidId, deviceId, passWord and operatorId values. A payment passes through several steps in
 * order: the terms checkbox enables the pay button, the amount is checked against mMaxamount, a
 * confirmation dialog appears, the server supplies the payment setup, and handleResponses1 starts
 * the gateway. onActivityResult then reports the outcome through SendResult, and
 * checkReactivationStatus moves on to NavigationActivity. The policy fields and mMaxamount are
 * filled asynchronously, and mTransactionId and amount carry values from the payment request to
 * the cancel report.
 */
package com.melvaria.rlcopro.activities;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.PaymentName;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AggreActivity extends AppCompatActivity {

    /**
     * Log tag for the empty-body messages written by the Retrofit callbacks.
     */
    private static String TAG = AggreActivity.class.getSimpleName();
    private Menu menu;
    private String mMerchantCode;
    private ProgressBar pb;
    private Double mOperatorAmount;
    /**
     * Last amount parsed on a pay click, starting at 0.0. onActivityResult reuses it when a
     * payment is cancelled, so the cancel report carries whatever was last entered.
     */
    private Double amount = 0.0;
    /**
     * mTransactionId is set by handleResponses1 to the server's merchant transaction id.
     * onActivityResult sends it as the order id of a cancelled payment, and it stays null until a
     * payment has been set up.
     */
    private String mTransactionId, mMerchantTransactionId, mSchemeCode, mKey, mIv;
    private Constants SampleAppConstants;
    private TextView transactionIdView, transactionStatusView;

    /**
     * Holds the most recent dialog from Responseinfodialog; each new message replaces the
     * reference.
     */
    private AlertDialog mInfo;
    /**
     * The annotated views are assigned by ButterKnife.bind in onCreate through
     * AggreActivity_ViewBinding and are null before that call.
     */
    @BindView(R.id.btn_allonline_list)
    Button mAllOnline;

    @BindView(R.id.et_online_amount)
    EditText mAmount;

    @BindView(R.id.Tv_Operbalance)
    TextView mOperatorBalance;

    @BindView(R.id.Tv_online_opername)
    TextView mOperatorNAme;

    @BindView(R.id.online_image_logo)
    ImageView monlinelogo;

    @BindView(R.id.m_newpdfdownload)
    Button mnewpdfdownload;

    @BindView(R.id.Tv_terms)
    TextView mTerms;

    @BindView(R.id.Tv_privacypolicy)
    TextView mPrivacy;

    @BindView(R.id.Tv_refundpolicy)
    TextView mrefund;

    @BindView(R.id.Tv_cancelpolicy)
    TextView mcancelpolicy;

    @BindView(R.id.CB_terms)
    CheckBox mCheckbox;

    @BindView(R.id.ll_linearlayout)
    LinearLayout mLayout;

    /**
     * The policy texts stay null until the loadinfo response arrives, so a link tapped earlier
     * opens a dialog with an empty body.
     */
    private String cancelpolicy;
    private String privacypolicy;
    private List<PaymentName> mpayname;

    private String refundpolicy, termscondition;
    private String Paymentgetname;
    /**
     * Lower bound for the recharge amount, taken from the policy response. It is 0.0 until that
     * response loads, so any amount of zero or more passes the pay check before then.
     */
    private double mMaxamount;
    /**
     * One dialog is shared by loadbalancelist and loadinfo.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggre);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getResources().getString(R.string.rechargeonline));

        progressDialog = CommonUtils.getProgressDialog(this);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view; every listener below uses the bound fields.
        ButterKnife.bind(this);
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing name gives the default empty string, so the label reads "WELCOME ," with
        // nothing after it.
        String operatorName = sharedPref.getString("operatorname", "");
        mOperatorNAme.setText("WELCOME ," + operatorName);
        // Both requests run concurrently and share progressDialog, so the first callback to finish
        // hides it even if the other request is still pending.
        loadbalancelist();
        loadinfo();


        // The logo and the download button both open OnlineRechargeOperatorhistory.
        monlinelogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aggreactivity = new Intent(AggreActivity.this, OnlineRechargeOperatorhistory.class);
                startActivity(aggreactivity);
            }
        });


        // Each policy link shows the text stored by handleprivacyResponses under a fixed heading.
        mTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialog(termscondition, "TERMS AND CONDITION");
            }
        });

        mPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialog(privacypolicy, "PRIVACY POLICY");
            }
        });

        mcancelpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialog(cancelpolicy, "CANCELLATION  POLICY");
            }
        });
        mrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAlertDialog(refundpolicy, "REFUND POLICY");
            }
        });


        // Ticking the terms box enables the pay button and gives it the accent colour; unticking
        // greys it out and disables it again.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    mAllOnline.setEnabled(true);
                    mAllOnline.setBackgroundResource(R.color.colorAccent);
                } else {
                    mAllOnline.setBackgroundResource(R.color.greyColor);
                    mAllOnline.setEnabled(false);
                }
            }
        });

        mAllOnline.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // Empty input, text that Double.valueOf cannot parse, and amounts below mMaxamount
                // each end with a toast; only an amount at or above the limit reaches showAlert.
                // For example, with mMaxamount at 100.0, entering 50 shows "PLEASE ENTER AMOUNT
                // ABOVE 100.0", while 100 or 250 opens the confirmation.
                if (!mAmount.getText().toString().isEmpty()) {
                    try {
                        // The value goes into the field, not a local, so onActivityResult can
                        // report it if the payment is cancelled.
                        amount = Double.valueOf(mAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(AggreActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mMaxamount <= amount) {
                        showAlert(amount);
                    } else {
                        Toast.makeText(AggreActivity.this, "PLEASE ENTER AMOUNT ABOVE " + mMaxamount, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AggreActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mnewpdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AggreActivity.this, OnlineRechargeOperatorhistory.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then a new NavigationActivity starts with BALANCETITLE
        // 0. The toolbar's up arrow also ends up here through onOptionsItemSelected.
        super.onBackPressed();
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }

    /**
     * Fetches the operator balance with the stored credentials. An empty body is only logged,
     * while a network failure shows a red CONNECTION FAILURE dialog; both outcomes hide the shared
     * progress dialog.
     */
    private void loadbalancelist() {

        System.out.println(" LOAD BALANCE LIST METHOD CALLED..");

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPref.getInt("operatorId", 0);
        String androidId = sharedPref.getString("androidId", "");
        String deviceId = sharedPref.getString("deviceId", "");
        String passWord = sharedPref.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));


        Call<List<OperatorBalanceResponse>> call = client.getOperatorBalance(androidId, deviceId, passWord, operatorId);
        progressDialog.show();
        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                progressDialog.cancel();
                if (response.body() != null)
                    handleResponses(response.body());
                else
                    Log.i(TAG, "Response is Empty");
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(AggreActivity.this,"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only the first entry is used. The balance is rounded to at most two decimals with
     * DecimalFormat's default half-even rounding, then parsed back into a Double. For example,
     * 1234.567 becomes "1234.57" and shows as "   ₹ 1234.57", while a whole balance of 500 is
     * formatted as "500" and shows as 500.0 through Double's toString.
     */
    private void handleResponses(List<OperatorBalanceResponse> response) {
        if (response != null && response.size() != 0) {

            double balance = (response.get(0).getBalance());
            // Locale.US symbols keep the decimal separator a dot, so Double.valueOf can parse the
            // text; a comma separator would make it throw NumberFormatException.
            DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            Double aDouble = Double.valueOf(df.format(balance));
            mOperatorBalance.setText("   ₹ " + aDouble);
        }
    }

    /**
     * Uses the same credentials and the same callback pattern as loadbalancelist, but fetches the
     * policy texts and amount limit that handleprivacyResponses stores.
     */
    private void loadinfo() {

        System.out.println(" LOAD BALANCE LIST METHOD CALLED..");

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPref.getInt("operatorId", 0);
        String androidId = sharedPref.getString("androidId", "");
        String deviceId = sharedPref.getString("deviceId", "");
        String passWord = sharedPref.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));

        Call<List<LcoPrivacyPolicy>> call = client.getprivacypolicy(androidId, deviceId, passWord, operatorId);
        progressDialog.show();
        call.enqueue(new Callback<List<LcoPrivacyPolicy>>() {
            @Override
            public void onResponse(Call<List<LcoPrivacyPolicy>> call, Response<List<LcoPrivacyPolicy>> response) {
                progressDialog.cancel();
                if (response.body() != null)
                    handleprivacyResponses(response.body());
                else
                    Log.i(TAG, "Response is Empty");
            }

            @Override
            public void onFailure(Call<List<LcoPrivacyPolicy>> call, Throwable t) {
                progressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(AggreActivity.this,"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Copies the first entry's four texts and its amount limit into the fields read by the link
     * listeners and the pay click. A null or empty list leaves them unchanged.
     */
    private void handleprivacyResponses(List<LcoPrivacyPolicy> response) {
        if (response != null && response.size() != 0) {
            privacypolicy = response.get(0).getPrivacypolicy();
            refundpolicy = response.get(0).getRefundPolicy();
            cancelpolicy = response.get(0).getCancelpolicy();
            termscondition = response.get(0).getTermsAndcondition();
            mMaxamount=response.get(0).getMaxamount();
        }
    }


    /**
     * Only results carrying PGConstants.REQUEST_CODE are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PGConstants.REQUEST_CODE) {
            // The gateway's JSON string is parsed for order_id, response_message and amount, the
            // message is toasted, and everything is reported through SendResult. The literal text
            // "null" is only printed, and a missing JSON key throws JSONException, which is
            // printed and skips the report.
            if (resultCode == RESULT_OK) {
                try {
                    final String paymentResponse = data.getStringExtra(PGConstants.PAYMENT_RESPONSE);
                    System.out.println("paymentResponse: " + paymentResponse);
                    if (paymentResponse.equals("null"))
                        System.out.println("Transaction Error!");
                    else {
                        JSONObject jsonObject = new JSONObject(paymentResponse);
                        String orderId = jsonObject.getString("order_id");
                        String statusMessage = jsonObject.getString("response_message");
                        // This local value comes from the gateway response and shadows the amount
                        // field for this report.
                        double amount = jsonObject.getDouble("amount");
                        Toast.makeText(AggreActivity.this, statusMessage, Toast.LENGTH_SHORT).show();
                        SendResult(paymentResponse, orderId, statusMessage, amount);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A cancel is reported with a fixed marker as both response and message, along with
            // mTransactionId and the last entered amount, and a red dialog follows.
            if (resultCode == RESULT_CANCELED) {
                SendResult("response:CANCELLED BY USER", mTransactionId, "response:CANCELLED BY USER", amount);

                mInfo = Responseinfodialog.alertshow(AggreActivity.this,"YOU CANCELLED THE TRANSACTION",Color.RED);
                mInfo.show();

            }
        }
    }

    /**
     * Only Yes continues, calling loadoperatorbalance with the same amount; No just closes the
     * dialog.
     */
    private void showAlert(Double amount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Recharge this amount?\n" + "₹" + amount)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        loadoperatorbalance(amount);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Asks the server for the payment setup for this amount with the stored credentials, and on a
     * non-null body handleResponses1 starts the gateway. No progress dialog is shown here, and a
     * failure produces a toast rather than a dialog.
     */
    public void loadoperatorbalance(Double amount) {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operator_id = pref.getInt("operatorId", 0);
        String androidid = pref.getString("androidId", "");
        String deviceid = pref.getString("deviceId", "");
        String password = pref.getString("passWord", "");

        ApiClient getOprnum = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));
        Call<List<OnlinePaymentId>> call = getOprnum.getvalueforonlinerequest(androidid, deviceid, password, operator_id, amount);
        call.enqueue(new Callback<List<OnlinePaymentId>>() {
            @Override
            public void onResponse(Call<List<OnlinePaymentId>> call, Response<List<OnlinePaymentId>> response) {
                if (response.body() != null)
                    handleResponses1(response.body(), amount);
                else
                    Log.i(TAG, "Response is Empty ");
            }

            @Override
            public void onFailure(Call<List<OnlinePaymentId>> call, Throwable t) {
                Toast.makeText(AggreActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Uses only the first entry. Its merchant transaction id becomes both mTransactionId and the
     * gateway order id, so the cancel report and the gateway refer to the same order.
     */
    private void handleResponses1(List<OnlinePaymentId> response, Double amount) {
        if (response != null && response.size() != 0) {

            mTransactionId = response.get(0).getmMerchantTransactionId();


            // Every parameter except country, description and the udf fields comes from the server
            // entry, and the city value fills both address lines. The amount is sent as Double's
            // text, so 250 becomes "250.0".
            PaymentParams pgPaymentParams = new PaymentParams();
            pgPaymentParams.setAPiKey(response.get(0).getmKey());
            pgPaymentParams.setAmount(String.valueOf(amount));
            pgPaymentParams.setHash(response.get(0).getmIv());
            pgPaymentParams.setOrderId(response.get(0).getmMerchantTransactionId());
            pgPaymentParams.setReturnUrl(response.get(0).getmReturlUrl());
            pgPaymentParams.setEmail(response.get(0).getmEmail());
            pgPaymentParams.setName(response.get(0).getmName());
            pgPaymentParams.setPhone(response.get(0).getmPhone());
            pgPaymentParams.setCurrency(response.get(0).getmCurrency());
            pgPaymentParams.setCity(response.get(0).getmCity());
            pgPaymentParams.setState(response.get(0).getState());
            pgPaymentParams.setAddressLine1(response.get(0).getmCity());
            pgPaymentParams.setAddressLine2(response.get(0).getmCity());
            pgPaymentParams.setZipCode(response.get(0).getZipcode());
            pgPaymentParams.setCountry("IND");
            pgPaymentParams.setMode(response.get(0).getmSchemeCode());
            pgPaymentParams.setDescription("test");
            pgPaymentParams.setUdf1("udf1");
            pgPaymentParams.setUdf2("udf2");
            pgPaymentParams.setUdf3("udf3");
            pgPaymentParams.setUdf4("udf4");
            pgPaymentParams.setUdf5("udf5");
            // Hands over to the gateway SDK; onActivityResult handles the result that carries
            // PGConstants.REQUEST_CODE.
            new PaymentGatewayPaymentInitializer(pgPaymentParams, this).initiatePaymentProcess();
            return;
        }
    }

    /**
     * Builds a dialog with a bold, centred custom title and a scrollable body, so long policy
     * texts fit. Its single button, labelled CANCEL, only dismisses the dialog.
     */
    private void ShowAlertDialog(String msg, String text) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog);
        Typeface secular = ResourcesCompat.getFont(this, R.font.secular_one);
        TextView title = new TextView(this);
        title.setTextColor(getResources().getColor(R.color.tabBg));
        title.setTextSize(20);
        title.setPadding(5, 10, 5, 70);
        // The heading is wrapped in a b tag and parsed as HTML, so any markup characters in it
        // would be interpreted as well.
        title.setText(Html.fromHtml("<b>" + text + "</b>"));
        title.setGravity(Gravity.CENTER);
        title.setTypeface(secular);
        builder.setCustomTitle(title);
        TextView message = new TextView(this);
        message.setTextColor(getResources().getColor(R.color.greyColor));
        message.setTextSize(18);
        message.setText(msg);
        message.setTypeface(secular);
        message.setPadding(15, 5, 15, 5);

        // Lets the message TextView scroll its own text when it is taller than the dialog.
        message.setMovementMethod(new ScrollingMovementMethod());
        message.setGravity(Gravity.CENTER_VERTICAL);

        builder.setView(message);
        builder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper.onAttach before the activity is created, so
        // the resources read in onCreate come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Reports a payment outcome to the server: s is the raw gateway response or a cancel marker,
     * s1 the order id, and s2 the status message. A non-null reply goes to
     * checkReactivationStatus, while a network failure only shows a FAILURE toast and leaves the
     * user on this screen.
     */
    private void SendResult(String s, String s1, String s2, Double amount) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String androidId = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        ApiClient clients = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));
        Call<String> call = clients.sendresultonline(androidId, deviceId, passWord, operatorId, s, s1, s2, amount);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i(TAG, "onResponse: ____________________________");

                if (response.body() != null)
                    checkReactivationStatus(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "FAILURE", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }


    /**
     * Both branches open NavigationActivity with BALANCETITLE 16 and differ only in the message
     * shown. The reply counts as success when, trimmed and lower-cased, it equals "success", so "
     * SUCCESS " also matches; any other text shows the red TRANSACTION FAILED dialog.
     */
    private void checkReactivationStatus(String response) {
        if (response.trim().toLowerCase().equals("success")) {
            Intent activationIntent = new Intent(this, NavigationActivity.class);
            activationIntent.putExtra("BALANCETITLE", 16);
            startActivity(activationIntent);

            Toast.makeText(getApplicationContext(), "TRANSACTION SUCCESSFULLY COMPLETED", Toast.LENGTH_SHORT).show();
        } else {
            Intent activationIntent = new Intent(this, NavigationActivity.class);
            activationIntent.putExtra("BALANCETITLE", 16);
            startActivity(activationIntent);
            mInfo = Responseinfodialog.alertshow(AggreActivity.this,"TRANSACTION FAILED", Color.RED);
            mInfo.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is routed to onBackPressed, so it also starts
        // NavigationActivity; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
