/*
 * Shows a non-cancelable dialog where the user enters a recharge amount and remarks for one
 * operator. The operator's id and name come from the arguments set by newInstance and are read in
 * onCreate. The New button runs Saripaar validation, parses the amount and checks it against a
 * 500000 cap, then asks for confirmation before newAmountUpdation sends the request with stored
 * credentials through Retrofit. handleResponse checks the String reply: "recharge success" in any
 * letter case dismisses the dialog and asks the target MsoFragment to reload its operators, and
 * any other reply is shown in red. Validation results reach onNewClicked through the shared
 * isValid flag.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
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
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.MsoFragment;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeDialog extends DialogFragment implements Validator.ValidationListener{

    private static final String TAG = RechargeDialog.class.getSimpleName();

    /**
     * The annotation only rejects a blank field, so onNewClicked still parses the text and handles
     * non-numeric input itself.
     */
    @NotEmpty
    @BindView(R.id.et_Recharge_Amount)
    EditText mAmountEditText;

    @BindView(R.id.Btn_Rechage_Cancel)
    Button mCancelBtn;

    @BindView(R.id.Btn_Recharge_New)
    Button mNewBtn;

    @BindView(R.id.Pb_Recharge_Progressbar)
    ProgressBar mProgressIndicator;

    private ProgressDialog mProgressDialog;

    /**
     * Set in onNewClicked and used only for the cap check; the request re-reads the field instead.
     */
    private Double mRechargeAmount;

    /**
     * Read back from the "recharge amount" argument key, which newInstance fills with the operator
     * id, not with an amount.
     */
    private Integer mOperatorId;

    private AlertDialog mInfo;

    /**
     * Written by the two validator callbacks and returned by validateFields. It is false until the
     * first validation succeeds.
     */
    private boolean isValid;
    private String Remarks;

    /**
     * Remarks are required too, so a blank remark fails validation alongside a blank amount.
     */
    @NotEmpty
    @BindView(R.id.et_Remarks)
    EditText mRemarks;

    private String mOperatorName;

    @BindView(R.id.Tv_Recharge_CustomerName)
    TextView mOperatorNameTv;

    @BindView(R.id.mmsolay)
    LinearLayout mmsolayout;

    @BindView(R.id.Tv_Recharge_OperatorID)
    TextView mOperatorIdTv;

    /**
     * Stays null unless the fragment registered as target is an MsoFragment; handleResponse relies
     * on it after a successful recharge.
     */
    private MsoFragment mTargetFragment;

    public RechargeDialog() {
        // Required empty public constructor
    }
    /**
     * The id goes under "recharge amount" and the name under "operrechargename". onCreate reads
     * these same literal keys, so both places must change together.
     */
    public static RechargeDialog newInstance(Integer id, String name) {

        RechargeDialog fragment = new RechargeDialog();
        Bundle args = new Bundle();
        args.putInt("recharge amount", id);
        args.putString("operrechargename", name);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTargetFragment returns whatever the caller registered before showing the dialog. Only
        // an MsoFragment is kept, so the reload after success needs the dialog opened with one as
        // target.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof MsoFragment) {

            mTargetFragment = (MsoFragment) targetFragment;

        }
        // The arguments are not null-checked here, so the dialog has to be created through
        // newInstance.
        mOperatorId = getArguments().getInt("recharge amount");
        mOperatorName = getArguments().getString("operrechargename");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recharge_dialog, container, false);
        // Binding must come first, because every bound field used below is null until it runs.
        ButterKnife.bind(this, rootView);

        // With this set, back presses and outside touches do not close the dialog; it closes
        // through Cancel, a connection failure or a successful recharge.
        setCancelable(false);

        mProgressDialog = CommonUtils.getProgressDialog(getContext());

        mOperatorNameTv.setMovementMethod(new ScrollingMovementMethod());

        // The validator is created only once the views are bound, because it inspects the
        // annotated EditText fields. Until then validateFields returns the default isValid.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        mOperatorNameTv.setText(mOperatorName);

        mOperatorIdTv.setText(String.valueOf(mOperatorId));

        setUpView();

        return rootView;
    }

    private void setUpView() {

        // Below API 21 (Lollipop), the New button gets a 10-pixel left margin. setMargins takes
        // raw pixels, not dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            setMargins(mNewBtn, 10, 0, 0, 0);
        }

    }

    /**
     * The margins change only when the view's layout params are MarginLayoutParams; otherwise
     * nothing happens. requestLayout makes the new margins take effect.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @OnClick(R.id.Btn_Rechage_Cancel)
    public void onCancel() {
        getDialog().dismiss();
    }

    @OnClick(R.id.Btn_Recharge_New)
    public void onNewClicked() {

        // validateFields marks empty fields through onValidationFailed before this toast appears.
        if (!validateFields()) {
            Toast.makeText(getContext(), "Check the fields!", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Text such as "12a" or "." throws and shows the same toast. "1e3" parses to
                // 1000.0 and is accepted.
                mRechargeAmount = Double.valueOf(mAmountEditText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Check the fields!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The cap is inclusive: 500000 passes, while 500000.01 is rejected with the toast
            // below.
            if (mRechargeAmount <= 500000.0) {

                AlertDialog.Builder pay = new AlertDialog.Builder(getContext());

                pay.setMessage("Do you want to Recharge This Amount ")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The amount is parsed again from the field when Yes is pressed,
                                // and the remarks are captured at the same moment.
                                Double amount = Double.valueOf(mAmountEditText.getText().toString());
                                Remarks = mRemarks.getText().toString();
                                newAmountUpdation(amount, mOperatorId, Remarks);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                AlertDialog alertDialog = pay.create();
                alertDialog.show();


            } else {

                Toast.makeText(getContext(), "Please Enter Amount Below 5 lacks!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Credentials are read from the default SharedPreferences, with empty strings as defaults, and
     * a fresh ApiClient is built for each call. The progress dialog is shown before enqueue, and
     * both callbacks cancel it before doing anything else.
     */
    private void newAmountUpdation(Double amount, Integer operatorId, String Remark) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        int mopId = prefs.getInt("operatorId", 0);
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<String> call = apiClient.sendRechargeAmount(androidId, deviceId, passWord, amount, operatorId, Remark);
        mProgressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                mProgressDialog.cancel();

                Log.i(TAG, "Response Code : " + response.code());

                // Retrofit leaves body() null for non-2xx replies. In that case the reply is
                // logged and shown, and the dialog stays open.
                if (response.body() != null) {

                    handleResponse(response.body());
                }else{

                    Log.i(TAG, "Response: is Empty ");
                    // The HTTP status code appears in the message, for example "REQUEST FAILED
                    // (500)". The recharge dialog stays open so the user can retry.
                    mInfo = Responseinfodialog.alertshow(getContext(), "REQUEST FAILED (" + response.code() + ")", Color.RED);
                    mInfo.show();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mProgressDialog.cancel();

                // On a connection failure the recharge dialog is closed before the error dialog is
                // shown, unlike the non-2xx path above.
                getDialog().dismiss();

                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();

            }
        });


    }

    private void handleResponse(String body) {

        Log.i("result", body);
        // Trimming and lower-casing let replies such as " Recharge Success\n" count as success;
        // any other text is shown to the user as it arrived.
        if (body.trim().toLowerCase().equals("recharge success")) {

            mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
            mInfo.show();
            // The dialog is dismissed first, then the target fragment reloads its operator list so
            // the new balance appears.
            getDialog().dismiss();
            mTargetFragment.loadAllOperator();
        }else{
            mInfo = Responseinfodialog.alertshow(getContext(),body,Color.RED);
            mInfo.show();
        }
    }

    /*
    Form related stuffs
     */

    private Validator mValidator;

    /**
     * isValid is read right after validate(), so the result depends on the listener callbacks
     * below having run by then. If the validator does not exist yet, the previous value is
     * returned.
     */
    private boolean validateFields() {
        if (mValidator != null) {

            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onValidationSucceeded() {

        isValid = true;
    }

    /**
     * Each failing EditText gets its collated message as an inline error. Failing views of other
     * types are skipped, and isValid stays false.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        isValid = false;
        for(ValidationError error: errors){

            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            if(view instanceof EditText){

                ((EditText) view).setError(message);

            }
        }

    }

}
