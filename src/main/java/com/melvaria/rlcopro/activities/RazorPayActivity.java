/*
 * Runs an online recharge for the logged-in operator through the Razorpay Checkout library and the
 * app's backend. On start it shows the stored operator name and loads the current balance. When it
 * is launched with a referral marker, it opens checkout at once with order data passed in the
 * intent. Normally the user ticks the terms box, enters an amount and confirms it; the backend is
 * then asked for a merchant key and order id, and checkout is opened with them. Checkout reports
 * back through the listener methods, which forward the details to the backend, and the backend's
 * reply decides which message appears before the app returns to NavigationActivity.
 */
package com.melvaria.rlcopro.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.PaymentName;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.model.razorpaymerchantkey;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentResultWithDataListener is what makes Checkout deliver its outcome to
 * onPaymentSuccess and onPaymentError of this activity.
 */
public class RazorPayActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    private static String TAG = RazorPayActivity.class.getSimpleName();
    @BindView(R.id.et_online_amount)
    EditText mAmount;
    @BindView(R.id.btn_allonline_list)
    Button mRecharge;
    @BindView(R.id.Tv_online_opername)
    TextView opername;
    @BindView(R.id.Tv_privacypolicy)
    TextView mPrivacyPolicy;

    @BindView(R.id.Tv_Operbalance)
    TextView mOperatorBalance;

    @BindView(R.id.newpdfdownload)
    Button mnewpdfdownload;

    @BindView(R.id.CB_terms)
    CheckBox mTerms;
    private List<PaymentName> mpayname;
    private Menu menu;
    /**
     * Order status taken from the first merchant entry; when it is false, no checkout is opened.
     */
    private Boolean orderstatus;
    private boolean mchecked;
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    /**
     * Key id and backend order id of the current payment. Both final-response calls send orderId
     * again, so handlemerchant or the launch path must set it before checkout reports back.
     */
    private String merchantname, orderId;
    /**
     * Last merchant-key list from the backend; only element 0 is ever read.
     */
    List<razorpaymerchantkey> mId;
    /**
     * Amount in rupees used to build the checkout amount. It starts at 1.0 and is overwritten
     * whenever the amount field parses.
     */
    private Double amounts = 1.0;
    private String Paymentgetname;
    private double mMaxamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);
        ButterKnife.bind(this);

        //Enabling back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.rechargeonline));

        //Progressbar
        progressDialog = CommonUtils.getProgressDialog(RazorPayActivity.this);

        // The extras read here feed only the immediate-checkout branch below.
        Intent intent = getIntent();
        String orderid = intent.getStringExtra("orderId");
        String name = intent.getStringExtra("name");
        String logo = intent.getStringExtra("logo");
        String rcontactno = intent.getStringExtra("rcontactno");
        String mail = intent.getStringExtra("mail");
        String iv = intent.getStringExtra("Iv");
        String rwarning = intent.getStringExtra("rwarningresponse");
        Boolean rstatus = intent.getBooleanExtra("rstatus", false);


        // Checkout opens at once only when the referedtitle extra equals that same word, ignoring
        // case; a null or different value falls through to the normal screen.
        String r = intent.getStringExtra("referedtitle");
        if (r != null) {
            if (r.equalsIgnoreCase("referedtitle")) {
                Checkout razor = new Checkout();
                // rstatus is false when the extra is absent, which leads to the warning toast
                // instead of checkout.
                if (rstatus) {
                    merchantname = iv;
                    orderId = orderid;
                    razor.setImage(R.drawable.checkout_rlogo);
                    // Here the Iv extra serves as the Checkout key id, just as getmIv() does in
                    // handlemerchant.
                    razor.setKeyID(merchantname);
                    try {
                        JSONObject options = new JSONObject();
                        options.put("name", name);
                        options.put("description", "Demoing Charges");
                        options.put("image", logo);
                        options.put("currency", "INR");
                        // In this path the amount option is the fixed string "100",
                        // whatever amount was entered.
                        options.put("amount", "100");
                        options.put("order_id", orderid);
                        JSONObject preFill = new JSONObject();
                        preFill.put("email", mail);
                        preFill.put("contact", rcontactno);
                        options.put("prefill", preFill);
                        // open starts the checkout UI; its result comes back through
                        // onPaymentSuccess or onPaymentError, not here.
                        razor.open(RazorPayActivity.this, options);
                    } catch (Exception e) {
                        // JSON errors and failures to open are shown as a short toast, and the
                        // screen stays usable.
                        Toast.makeText(RazorPayActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(RazorPayActivity.this, rwarning, Toast.LENGTH_SHORT).show();

                }
            }
        }


        // Operator Name from preferences
        SharedPreferences loginpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing name gives an empty string, so the greeting then reads just "Welcome, ".
        String operatorname = loginpref.getString("operatorname", "");

        // Set Operator Name
        opername.setText("Welcome, " + operatorname);

        // A preset amount is read only if the field already has text; with an empty field, amounts
        // stays at 1.0.
        if (!mAmount.getText().toString().isEmpty()){
            amounts = Double.valueOf(mAmount.getText().toString());
        }

        // Preload the checkout activity
        Checkout.preload(getApplicationContext());

        // Load the operator balance
        loadbalancelist();

        mTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The recharge button can be used only while the terms box is ticked; unticking
                // greys it out and disables it again.
                if (b){

                    mRecharge.setEnabled(true);
                    mRecharge.setBackgroundResource(R.color.colorAccent);
                }
                else{
                    mRecharge.setBackgroundResource(R.color.greyColor);
                    mRecharge.setEnabled(false);
                }
            }
        });

        mnewpdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the recharge history screen and leaves this activity on the back stack.
                Intent intent1 = new Intent(RazorPayActivity.this, OnlineRechargeOperatorhistory.class);
                startActivity(intent1);
            }
        });

        // Calling Payment Api
        mRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text and text that Double.valueOf rejects both end in the same PLEASE
                // ENTER AMOUNT toast, and no network call is made.
                if (!mAmount.getText().toString().isEmpty()) {

                    try {
                        // The value is stored in the amounts field because handlemerchant later
                        // reads that field, not the dialog argument; for example, "12.5" becomes
                        // 12.5.
                        amounts = Double.valueOf(mAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(RazorPayActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // No backend call is made until the user picks Yes in this dialog.
                    showalertdialog(amounts);

                } else {
                    Toast.makeText(RazorPayActivity.this, "PLEASE ENTER AMOUNT", Toast.LENGTH_SHORT).show();

                }
            }
        });

        //to open privacy policy sample website
        mPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://razorpay.com/sample-application/"));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Opens checkout from the backend's merchant reply. It expects a non-empty list and reads only
     * element 0, whose order status decides between opening checkout and showing that entry's
     * warning text. When checkout opens, the key and order id are kept in fields for the later
     * final-response call.
     */
    private void handlemerchant(List<razorpaymerchantkey> response) {

        mId = response;
        Checkout razor = new Checkout();
        orderstatus = mId.get(0).getmOrderStatus();
        if (orderstatus) {
            merchantname = mId.get(0).getmIv();
            Log.i("merchantname",merchantname);
            orderId = mId.get(0).getmId();
            razor.setImage(R.drawable.checkout_rlogo);
            razor.setKeyID(merchantname);
            try {
                JSONObject options = new JSONObject();
                options.put("name", mId.get(0).getmName());
                options.put("description", "Demoing Charges");
                options.put("image", mId.get(0).getmLogo());
                options.put("currency", "INR");
                // The amount is sent in hundredths of a rupee, rounded: 12.5 gives
                // Math.round(1250.0) = 1250, sent as "1250", and 99.999 gives 10000.
                options.put("amount", String.valueOf(Math.round(amounts * 100)));
                // order_id ties this checkout to the order the backend created; the same id is
                // also kept in orderId.
                options.put("order_id", mId.get(0).getmId());
                JSONObject preFill = new JSONObject();
                preFill.put("email", mId.get(0).getmMail());
                preFill.put("contact", mId.get(0).getmContact());
                options.put("prefill", preFill);
                razor.open(RazorPayActivity.this, options);
            } catch (Exception e) {
                Toast.makeText(RazorPayActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(RazorPayActivity.this, mId.get(0).getMwarningResponse(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shows the amount after a rupee sign, so an input of 100 appears as ₹100.0. Yes calls
     * startPayment, and No only closes the dialog.
     */
    private void showalertdialog(Double amount) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Recharge this amount?\n" + "\u20b9" + amount)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startPayment(amount);

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        // Create and show the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // To get available balance for Rechargeing
    private void loadbalancelist() {

        // getting prefrence for service
        SharedPreferences loginpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Device credentials saved at login; a missing key falls back to 0 or an empty string and
        // is sent as that value.
        int operatorId = loginpref.getInt("operatorId", 0);
        String androidId = loginpref.getString("androidId", "");
        String deviceId = loginpref.getString("deviceId", "");
        String passWord = loginpref.getString("passWord", "");

        // calling api to get operator balance
        Call<List<OperatorBalanceResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext())).getOperatorBalance(androidId, deviceId, passWord, operatorId);

        // The progress dialog stays up until either callback cancels it.
        progressDialog.show();

        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {

                Log.i(TAG, "ResponseCode: " + response.code());

                progressDialog.cancel();

                // A null body, as Retrofit gives for an error status, is only logged, and the
                // balance text keeps its layout value.
                if (response.body() != null) {
                    handleResponses(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                progressDialog.cancel();
                // Network or conversion failures show a red CONNECTION FAILURE dialog, which is
                // kept in mInfo.
                mInfo = Responseinfodialog.alertshow(RazorPayActivity.this, "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Shows the first balance entry rounded to two decimals; a null or empty list leaves the label
     * unchanged.
     */
    private void handleResponses(List<OperatorBalanceResponse> response) {

        Double balance;
        String bal;

        if (response != null) {
            if (response.size() != 0) {
                Double balance1 = response.get(0).getBalance();

                // Locale.US forces a dot as the decimal separator, so Double.valueOf can parse the
                // formatted text. With ".##", 1234.567 becomes "1234.57" and the label reads "   ₹
                // 1234.57", while 100.0 formats as "100" and is shown as 100.0.
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                balance = Double.valueOf(df.format(balance1));
                bal = "   \u20B9 " + balance;

                mOperatorBalance.setText(bal);

            }
        }
    }

    /**
     * Asks the backend to create a merchant key and order for amount, and passes a non-null reply
     * to handlemerchant. No progress dialog is shown during this call, and failures only show a
     * toast.
     */
    public void startPayment(Double amount) {

        SharedPreferences loginpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = loginpref.getInt("operatorId", 0);
        String androidId = loginpref.getString("androidId", "");
        String deviceId = loginpref.getString("deviceId", "");
        String passWord = loginpref.getString("passWord", "");

        // Request the merchant key and order for this amount
        ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));
        Call<List<razorpaymerchantkey>> call1 = apiService.getrazorapayvalue(androidId, deviceId, passWord, operatorId, amount);
        call1.enqueue(new Callback<List<razorpaymerchantkey>>() {
            @Override
            public void onResponse(Call<List<razorpaymerchantkey>> call1, Response<List<razorpaymerchantkey>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    handlemerchant(response.body());
                } else {
                    Toast.makeText(RazorPayActivity.this, "Response is Empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<razorpaymerchantkey>> call1, Throwable t) {
                Toast.makeText(RazorPayActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Back Button
     */
    @Override
    public void onBackPressed() {
        // After this screen finishes, NavigationActivity is started with BALANCETITLE 0; the
        // payment-result paths use 16 instead.
        super.onBackPressed();
        Intent intent = new Intent(RazorPayActivity.this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }

    /*
     * Handles the action bar home button
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // razor pay success method
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {

        String order_id = paymentData.getOrderId();
        String transaction_id = paymentData.getPaymentId();
        String Signature = paymentData.getSignature();
        SharedPreferences loginpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = loginpref.getInt("operatorId", 0);
        String androidId = loginpref.getString("androidId", "");
        String deviceId = loginpref.getString("deviceId", "");
        String passWord = loginpref.getString("passWord", "");
        ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));


        // Success report: the order id, signature and payment id from Checkout in that order, true
        // as the status flag, then the backend order id held in orderId.
        Call<String> call2 = apiService.Razorpayfinalresponse(androidId, deviceId, passWord, operatorId, order_id, Signature, transaction_id, true, orderId);
        // The progress dialog is dismissed only inside handlerazorresponse or the failure branches
        // below.
        progressDialog.show();
        call2.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call2, Response<String> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // A non-null body goes to handlerazorresponse, which picks the message; a null
                // body only closes the dialog and shows a toast.
                if (response.body() != null) {
                    progressDialog.show();
                    handlerazorresponse(response.body());
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(RazorPayActivity.this, "Response is Empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call2, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(RazorPayActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    // Handles the server's final payment response
    private void handlerazorresponse(String response) {
        // Only a reply equal to success after trimming and ignoring case counts as success, so "
        // SUCCESS\n" qualifies. Anything else shows the red TRANSACTION FAILED dialog, and either
        // way NavigationActivity is started with BALANCETITLE 16.
        progressDialog.show();
        if (response.trim().equalsIgnoreCase("success")) {
            Toast.makeText(getApplicationContext(), "TRANSACTION SUCCESSFULLY COMPLETED", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            Intent intent = new Intent(RazorPayActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 16);
            startActivity(intent);
        } else {
            mInfo = Responseinfodialog.alertshow(RazorPayActivity.this, "TRANSACTION FAILED", Color.RED);
            mInfo.show();
            progressDialog.dismiss();
            Intent intent = new Intent(RazorPayActivity.this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 16);
            startActivity(intent);

        }
    }

    //razor pay error method
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // The whole report is wrapped, so any exception while building or enqueueing it is only
        // logged, together with the error description s.
        try {

            SharedPreferences loginpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int operatorId = loginpref.getInt("operatorId", 0);
            String androidId = loginpref.getString("androidId", "");
            String deviceId = loginpref.getString("deviceId", "");
            String passWord = loginpref.getString("passWord", "");

            ApiClient apiService = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(this));
            // Failure report: empty order and payment ids, the error description s in the
            // signature position, false as the status flag, and the stored orderId.
            Call<String> call1 = apiService.Razorpayfinalresponse(androidId, deviceId, passWord, operatorId, "", s, "", false, orderId);

            // Api responce
            progressDialog.show();

            call1.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call1, Response<String> response) {
                    Log.i(TAG, "ResponseCode: " + response.code());
                    if (response.body() != null) {
                        progressDialog.show();
                        // Handled the same way as the success report: the server's text decides
                        // which message appears.
                        handlerazorresponse(response.body());
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(RazorPayActivity.this, "Response is Empty", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call1, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(RazorPayActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });

        } catch (Exception e) {

            Log.i("haifirstresponse", s);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
