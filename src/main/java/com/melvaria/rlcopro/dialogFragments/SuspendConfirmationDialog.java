/*
 * A confirmation dialog that sends one suspend, complaint or resuspend request for a smartcard.
 * The caller passes its values through `newInstance`, and `onCreate` reads them back from the
 * argument bundle. `onCreateView` binds the views, fills in the labels and starts
 * `getSuspendData`, which fills in card balance and remaining days when its reply arrives. The
 * `islog` mode decides whether the remarks field is shown and which second confirmation the Yes
 * button opens. Confirming calls `SendSuspendRequest`, and `checkSuspendStatus` then shows the
 * result; on "success" it closes the dialog and asks the target `SmartCardDetails` to reload.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.GetSuspendData;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuspendConfirmationDialog extends DialogFragment {
    private static String TAG = SuspendConfirmationDialog.class.getSimpleName();
    /**
     * Bundle keys shared by `newInstance` (writer) and `onCreate` (reader); both sides must use
     * the same constant or the value comes back null (0 for the int).
     */
    private static String SMARTCARD = "mSmartcardNo";
    private static String SUBSCRIBERNAME = "mSubscriberName";
    private static String PACKAGENAME = "packagenames";
    private static String EXPIRYDATE = "expirydate";
    private static String ISLOG = "islog";
    private static String TITLE = "mTitleText";
    private String mSmartcardNo;
    private String mSubscriberName;
    private String mPackageName;
    private String mExpiryDate;
    private String mTitleText;
    @BindView(R.id.Tv_Suspend_Dialog_Smartcard)
    TextView mSmartcardTv;
    @BindView(R.id.Tv_Suspend_Dialog_CustomerName)
    TextView mSubscriberNameTv;
    @BindView(R.id.Tv_Suspend_Dialog_confiramation_msg)
    TextView mComplaintTv;
    @BindView(R.id.Tv_Suspend_Dialog_ExpiryDate)
    TextView mExpiryDateTv;
    @BindView(R.id.Tv_Suspend_Dialog_PackageName)
    TextView mPackageNameTv;
    @BindView(R.id.Tv_Suspend_Dialog_Title)
    TextView mTitleTv;
    @BindView(R.id.Tv_RemarksText_title)
    TextView mRemarksText;
    @BindView(R.id.et_Suspend_Dialog_Remarks)
    EditText mRemarks;
    @BindView(R.id.Btn_Suspend_dialog_No)
    Button mNoButton;
    @BindView(R.id.Btn_Suspend_dialog_yes)
    Button mYesButton;
    @BindView(R.id.Tv_remainingdays)
    TextView mRemainingDays;
    @BindView(R.id.Tv_cardbalance)
    TextView mCardbalance;
    /**
     * Set only when the target fragment is a `SmartCardDetails`; used to reload details after a
     * success or a connection failure.
     */
    private SmartCardDetails mTargetfragment;
    private AlertDialog mInfo;
    /**
     * Created in `onCreateView`; both network calls show it before enqueueing and cancel it in
     * every callback.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Starts empty, so requests in modes other than 1 send an empty remark; only mode 1 copies the
     * EditText into it.
     */
    private String mRemark = "";
    /**
     * Mode flag: 0 hides the remarks, 1 requires a remark and asks "suspend", 2 asks "complaints",
     * any other value asks "Resuspend". It is also sent to the server unchanged.
     */
    private Integer islog;

    /**
     * `ISlog` must be non-null, because `putInt` unboxes it.
     */
    public static SuspendConfirmationDialog newInstance(String smartCardNo, String SubscriberName,
                                                        Integer ISlog, String Title,
                                                        String exipiryDate, String Packagename) {
        SuspendConfirmationDialog mfragment = new SuspendConfirmationDialog();
        Bundle mBundle = new Bundle();
        mBundle.putString(SMARTCARD, smartCardNo);
        mBundle.putString(SUBSCRIBERNAME, SubscriberName);
        mBundle.putString(TITLE, Title);
        mBundle.putString(EXPIRYDATE, exipiryDate);
        mBundle.putString(PACKAGENAME, Packagename);
        mBundle.putInt(ISLOG, ISlog);
        mfragment.setArguments(mBundle);
        return mfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `getTargetFragment` may return null or another fragment type; in either case
        // `mTargetfragment` stays null.
        Fragment mFragment = getTargetFragment();
        if (mFragment instanceof SmartCardDetails) {
            mTargetfragment = (SmartCardDetails) mFragment;
        }
        mSmartcardNo = getArguments().getString(SMARTCARD);
        mSubscriberName = getArguments().getString(SUBSCRIBERNAME);
        // `getInt` yields 0 when the key is absent, which hides the remarks views.
        islog = getArguments().getInt(ISLOG);
        mTitleText = getArguments().getString(TITLE);
        mExpiryDate = getArguments().getString(EXPIRYDATE);
        mPackageName = getArguments().getString(PACKAGENAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suspend_confirmation_dialog, container, false);
        // Must run before any bound field is touched below; until then those fields are null.
        ButterKnife.bind(this, view);
        // Created before `getSuspendData`, because that call shows this dialog at once.
        mProgressDialog = CommonUtils.getProgressDialog(getContext());
        mSmartcardTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_smart_card) + ":" + mSmartcardNo);
        // `toUpperCase` on the name (and the package name below) needs these arguments to be
        // non-null.
        mSubscriberNameTv.setText(getResources().getText(R.string.sub_det_smart_card_suspend_dg_tv_name) + ":" + mSubscriberName.toUpperCase());
        mPackageNameTv.setText(getResources().getText(R.string.pkg_chnl_list_addon_search_pkg) + ":" + mPackageName.toUpperCase());
        mExpiryDateTv.setText(getResources().getText(R.string.sub_det_smart_card_frag_tv_expiry_date) + ":" + mExpiryDate);
        setUpView();
        getSuspendData();
        // The match is exact and case-sensitive: only "SUSPEND ALERT" keeps the suspend title.
        // "Suspend Alert" or any other text switches to the complaint title and replaces the
        // confirmation message.
        if (mTitleText.equals("SUSPEND ALERT")) {
            mTitleTv.setText(getResources().getString(R.string.sub_det_smart_card_suspend_dg_title));
        } else {
            mTitleTv.setText(getResources().getString(R.string.complaint_register));
            mComplaintTv.setText("Do you want to send the complaint  ?");

        }
        // `Integer` compared with an int literal unboxes; any nonzero mode (1, 2, 3…) shows the
        // remarks.
        if (islog == 0) {
            mRemarksText.setVisibility(View.GONE);
            mRemarks.setVisibility(View.GONE);
        } else {
            mRemarksText.setVisibility(View.VISIBLE);
            mRemarks.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void setUpView() {
        // Only devices below Lollipop get a left margin of 10 pixels on the Yes button; newer ones
        // keep the layout as inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mYesButton, 10, 0, 0, 0);
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        // Layout params that don't support margins are left untouched; `requestLayout` makes the
        // new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this dialog without any network request.
                getDialog().dismiss();
            }
        });

        // Every branch opens a second `AlertDialog`. Its Yes calls `SendSuspendRequest`; its No
        // closes only that inner alert, leaving this dialog open.
        mYesButton.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (islog == 1) {
                    // Only `isEmpty` is checked, so a remark of only spaces passes and is sent as
                    // is.
                    mRemark = mRemarks.getText().toString();
                    System.out.println(mRemark);
                    if (mRemark.isEmpty()) {
                        // An empty remark stops here with an error on the field and no
                        // confirmation shown.
                        mRemarks.setError("This Field Is required");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("Do you want to suspend ? ")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SendSuspendRequest();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else if (islog == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to send complaints ? ")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SendSuspendRequest();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to Resuspend ? ")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SendSuspendRequest();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });


    }

    private void SendSuspendRequest() {
        // Credentials come from default SharedPreferences; missing keys fall back to "" and 0 and
        // are sent like that.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mandroidId = preferences.getString("androidId", "");
        String mDeviceId = preferences.getString("deviceId", "");
        String mPassword = preferences.getString("passWord", "");
        int mOperatorId = preferences.getInt("operatorId", 0);


        // A client is built per call against the base URL resolved from `Constants` for this
        // context.
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> mCall = client.sendpackagenewsuspend(mandroidId, mDeviceId, mPassword, mOperatorId, mSmartcardNo, mRemark, islog);
        mProgressDialog.show();
        mCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode: " + response.code());
                // Retrofit gives a null body for non-2xx replies; that case is only logged, and
                // the dialog stays open.
                if (response.body() != null) {
                    checkSuspendStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mProgressDialog.cancel();
                // On a network failure the dialog is closed and the target still reloads, so the
                // screen reflects the server state.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetfragment.loadSmartCardDetail();
                t.printStackTrace();
            }
        });

    }

    private void checkSuspendStatus(String message) {
        // Trimmed and lowercased before comparing, so " Success\n" counts. Any other text is shown
        // in red as the server sent it, and the dialog stays open for another try.
        if (message.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetfragment.loadSmartCardDetail();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), message, Color.RED);
            mInfo.show();
        }
    }

    private void getSuspendData() {
        // Same credential lookup as `SendSuspendRequest`; this call only reads data and never
        // closes the dialog.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mandroidId = preferences.getString("androidId", "");
        String mDeviceId = preferences.getString("deviceId", "");
        String mPassword = preferences.getString("passWord", "");
        int mOperatorId = preferences.getInt("operatorId", 0);

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<GetSuspendData>> call = client.getSuspendData(mandroidId, mDeviceId, mPassword, mOperatorId, mSmartcardNo);
        mProgressDialog.show();
        call.enqueue(new Callback<List<GetSuspendData>>() {
            @Override
            public void onResponse(Call<List<GetSuspendData>> call, Response<List<GetSuspendData>> response) {
                mProgressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + String.valueOf(response.body()));
                // body may be null here; showSuspendData ignores both null and empty lists.
                showSuspendData(response.body(), 0, "", "");
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<List<GetSuspendData>> call, Throwable t) {
                mProgressDialog.cancel();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Reads only the first list element; a null or empty list leaves both text views as the layout
     * inflated them.
     */
    private void showSuspendData(List<GetSuspendData> body, int flag, String planId, String packageName) {
        if (body != null && !body.isEmpty()) {
            mCardbalance.setText(getString(R.string.cardbalance)+" : "+ String.valueOf(body.get(0).getmCardBalance()));
            mRemainingDays.setText(getString(R.string.remaining_days)+" : "+ body.get(0).getmRemainingDays());

        }

    }
}
