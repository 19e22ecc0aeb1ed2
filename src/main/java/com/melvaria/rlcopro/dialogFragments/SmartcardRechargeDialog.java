/*
 * Shows a recharge dialog for one smartcard: the card number and customer name come in through the
 * fragment arguments, the operator types an amount, and the Update button validates it and
 * requires at least 100 before posting it to the server. The server answers with a list whose
 * first entry supplies the new expiry date, viewable days and amount, which are shown in a Yes/No
 * confirmation. Yes sends a second request carrying those values back, and the plain-text reply
 * decides between a success notice that closes this dialog and an alert showing the reply. Both
 * requests read the device credentials and operator id from default shared preferences and share
 * one progress dialog and one info alert field.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.RechargeAmountResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the validation listener so Saripaar reports its result back into isValid.
 */
public class SmartcardRechargeDialog extends DialogFragment  implements Validator.ValidationListener  {

    private static String TAG = SmartcardRechargeDialog.class.getSimpleName();
    private String mSmartcardNumber;
    private String mCustomerName;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreateView with this fragment as both target and listener; validateFields skips
     * validation while it is still null.
     */
    private Validator mValidator;
    /**
     * Last amount parsed from the input; only values of 100 or more reach sendAmount.
     */
    private double mAmount;
    private static final String NAMERECHARGE = "namerecharge";
    private static final String SMARTCARDRECHARGE = "smartcardrecharge";
    /**
     * Holds the list from the most recent amount request; only its first element is ever read.
     */
    private List<RechargeAmountResponse> mAmountResponse;
    /**
     * Reused for every info alert, so it refers only to the latest failure, success or error alert
     * shown.
     */
    private AlertDialog mInfo;
    /**
     * Set by the two validation callbacks and read by validateFields; starts out false.
     */
    private boolean isValid;


    @BindView(R.id.Tv_Smartcard_Recharge)
    TextView mSmartcard;

    @NotEmpty
    @BindView(R.id.Et_EnterRechargeAmount)
    EditText mEnterAmount;

    @BindView(R.id.Tv_Customer_Recharge)
    TextView mCustomerNameText;

    @BindView(R.id.btn_Recharge_update)
    Button mUpdate;

    @BindView(R.id.btn_Recharge_cancel)
    Button mCancel;


    public SmartcardRechargeDialog() {
        // Required empty public constructor
    }


    /**
     * Puts both values into the arguments Bundle so onCreate can read them back, including when
     * the framework recreates the fragment through the empty constructor.
     */
    public static SmartcardRechargeDialog newInstance(String smartcardNumber, String customerName) {
        SmartcardRechargeDialog recharge = new SmartcardRechargeDialog();
        Bundle argument = new Bundle();
        argument.putString(SMARTCARDRECHARGE,smartcardNumber);
        argument.putString(NAMERECHARGE,customerName);
        recharge.setArguments(argument);
        return recharge;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and the labels later read "CARD: null" and
        // "NAME: null".
        if (getArguments() != null) {
            mSmartcardNumber = getArguments().getString(SMARTCARDRECHARGE);
            mCustomerName = getArguments().getString(NAMERECHARGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smartcard_recharge_dialog, container, false);
        // Binding must happen here, before onViewCreated dereferences the bound views.
        ButterKnife.bind(this, view);
        progressDialog= CommonUtils.getProgressDialog(getContext());
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSmartcard.setText("CARD: "+ mSmartcardNumber);
        mCustomerNameText.setText("NAME: "+ mCustomerName);

        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateFields runs the NotEmpty check; an empty field gets the error text
                // instead of being parsed.
                if (!validateFields()){
                    Toast.makeText(getContext(),"Please ",Toast.LENGTH_SHORT).show();
                    mEnterAmount.setError("PLEASE ENTER AMOUNT");
                }else {
                    mAmount = Double.parseDouble(mEnterAmount.getText().toString());
                    // For example 99.5 is rejected with an error on the field, while 100 or 250
                    // goes on to the server.
                    if (mAmount>=100) {
                        sendAmount(mAmount);
                    }else {
                        mEnterAmount.setError("PLEASE ENTER ABOVE 100");
                    }
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

    }
    /**
     * Missing preferences fall back to empty strings and operator id 0, and the call is still sent
     * with them. The card number comes from the arguments, and Retrofit delivers the callbacks
     * later on the main thread.
     */
    private void sendAmount(double amount) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");
        int operatorId=prefs.getInt("operatorId",0);

        ApiClient client= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<RechargeAmountResponse>>call=client.sendSmartcardRechargeAmount(androidId,deviceId,passWord,operatorId,mSmartcardNumber,amount);
        progressDialog.show();
        call.enqueue(new Callback<List<RechargeAmountResponse>>() {
            @Override
            public void onResponse(Call<List<RechargeAmountResponse>> call, Response<List<RechargeAmountResponse>> response) {
                // The progress dialog is cancelled before the context check so it closes even when
                // the fragment has been detached; once detached, nothing else is shown.
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG,"ResponseCode : "+response.code());

                // A null body, as Retrofit gives for a non-2xx reply, is only logged and the user
                // sees no message.
                if (response.body()!=null){
                    handleResponse(response.body());
                }else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<RechargeAmountResponse>> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                // Network or conversion errors end up here and show a red alert instead of the
                // confirmation.
                mInfo= Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Overload for the first request's list, chosen by the body type; an empty list is stored but
     * produces no confirmation.
     */
    private void handleResponse(List<RechargeAmountResponse> response) {
        this.mAmountResponse=response;
        // Only element 0 is used; a reply with two entries confirms the first entry's expiry date,
        // days and amount.
        if (mAmountResponse!=null && !mAmountResponse.isEmpty()){
            showConformation(mAmountResponse.get(0).getmExpiryDate(),mAmountResponse.get(0).getmNewViewableDays(),mAmountResponse.get(0).getmRechargeAmount());
        }
    }


    /**
     * Builds the confirmation with a bold centred title and a body of three colour-tagged HTML
     * fragments. The parameters are final so the Yes listener can pass the server's values
     * unchanged to sendRechargeRequest. No closes only this confirmation and leaves the recharge
     * dialog open.
     */
    private void showConformation(final String expirydate, final Integer days, final Double amount) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(20);
        tv.setPadding(10,10, 10, 70);
        tv.setText(Html.fromHtml("<b>"+"RECHARGE  ALERT"+"</b>"));
        tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        builder1.setCustomTitle(tv);

        String expirymessage=getColoredSpanned("New Expiry Date is:"+expirydate,"#000000");
        String daysmessage=getColoredSpanned("Days:"+days,"#ED0101");
        String actualmessage=getColoredSpanned("Do you want to Recharge this amount ? ","#000000");

        TextView tv2 = new TextView(getContext());
        tv2.setTextColor(Color.RED);
        tv2.setTextSize(20);
        tv2.setText(Html.fromHtml(expirymessage+"\n"+daysmessage+"\n"+actualmessage));
        tv2.setGravity(Gravity.CENTER_HORIZONTAL);

        builder1.setView(tv2);
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sendRechargeRequest(expirydate,days,amount);
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();


    }

    /**
     * Wraps text in a font tag for Html.fromHtml, e.g. Days:30 with #ED0101 gives <font
     * color=#ED0101>Days:30</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }


    /**
     * Second step, reached only from the Yes button: sends back the expiry date, days and amount
     * the server proposed, with the same credential lookup as sendAmount, and expects a plain
     * string reply.
     */
    private void sendRechargeRequest(String expiryDate, Integer days, Double amount) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");
        int operatorId=prefs.getInt("operatorId",0);
        ApiClient client= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call=client.getRechargeRequest(androidId,deviceId,passWord,operatorId,mSmartcardNumber,expiryDate,days,amount);

        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG,"Response Code : "+response.code());

                if (response.body()!=null){
                    // Resolves to the String overload of handleResponse.
                    handleResponse(response.body());
                }else {
                    Log.i(TAG, "Response: is Empty ");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                if (getContext() == null) {
                    return;
                }
                mInfo=Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });



    }

    /**
     * Compares case-insensitively, so "Recharge Success" and "RECHARGE SUCCESS" both count; any
     * other text is shown as-is in a red alert, and the dialog stays open for another try.
     */
    private void handleResponse(String response) {
        if (response.toLowerCase().equals("recharge success")){
            mInfo=Responseinfodialog.alertshow(getContext(),"SUCCESS",Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
        }else {
            mInfo=Responseinfodialog.alertshow(getContext(),response,Color.RED);
            mInfo.show();
        }

    }

    /**
     * Returns whatever the validation callbacks last stored, so it relies on validate() having
     * invoked one of them before returning; with no validator yet, the previous value is returned,
     * which is initially false.
     */
    private boolean validateFields() {
        if (mValidator!=null){
            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onValidationSucceeded() {
        isValid=true;
    }

    /**
     * Marks the form invalid and puts each collated message on its EditText; errors on other view
     * types are not displayed.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        isValid=false;

        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);

            } 
        }
    }
}
