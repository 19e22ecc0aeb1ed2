package com.melvaria.rlcopro.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.LoginJsonResponse;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The operator's profile (home tile "profile", BALANCETITLE 1): name, operator id, user name,
 * account kind, payment gateway and current balance. NavigationActivity hands over the login
 * reply only when its own intent carries it, so the reply may be null; every figure then comes
 * from what the login saved in the default SharedPreferences, and the balance is always read
 * fresh from the server.
 */
public class ProfileInformationFragment extends Fragment {

    private static final String TAG = ProfileInformationFragment.class.getSimpleName();
    public static final String PARCELABLE_CODE = "parcelableResponse";

    private LoginJsonResponse mLoginResponse;

    private TextView mOperatorName;
    private TextView mOperatorId;
    private TextView mUserName;
    private TextView mAccountType;
    private TextView mGateway;
    private TextView mBalance;

    public ProfileInformationFragment() {
        // Required empty public constructor
    }

    /**
     * The login reply is stored in the arguments under PARCELABLE_CODE, null included.
     */
    public static ProfileInformationFragment newInstance(LoginJsonResponse loginJsonResponse) {
        ProfileInformationFragment fragment = new ProfileInformationFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_CODE, loginJsonResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mLoginResponse = getArguments().getParcelable(PARCELABLE_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_information, container, false);
        mOperatorName = view.findViewById(R.id.Tv_profile_operator_name);
        mOperatorId = view.findViewById(R.id.Tv_profile_operator_id);
        mUserName = view.findViewById(R.id.Tv_profile_user_name);
        mAccountType = view.findViewById(R.id.Tv_profile_account_type);
        mGateway = view.findViewById(R.id.Tv_profile_gateway);
        mBalance = view.findViewById(R.id.Tv_profile_balance);

        showProfile();
        loadBalance();
        return view;
    }

    /**
     * The login reply wins where it has a value; the preferences the same login wrote fill the
     * rest.
     */
    private void showProfile() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String operatorName = prefs.getString("operatorname", "");
        int operatorId = prefs.getInt("operatorId", 0);
        String gateway = prefs.getString("gatewayname", "");
        boolean isMso = prefs.getBoolean("ismso", false);
        Double balance = null;

        if (mLoginResponse != null) {
            if (mLoginResponse.getOperatorName() != null) {
                operatorName = mLoginResponse.getOperatorName();
            }
            if (mLoginResponse.getOperatorId() != null) {
                operatorId = mLoginResponse.getOperatorId();
            }
            if (mLoginResponse.getGatewayname() != null) {
                gateway = mLoginResponse.getGatewayname();
            }
            if (mLoginResponse.getMso() != null) {
                isMso = mLoginResponse.getMso();
            }
            balance = mLoginResponse.getBalance();
        }

        mOperatorName.setText(operatorName);
        mOperatorId.setText(String.valueOf(operatorId));
        mUserName.setText(prefs.getString("user", ""));
        mAccountType.setText(isMso ? "MSO" : "LCO");
        mGateway.setText(gateway.isEmpty() ? "-" : gateway);
        // The balance at login, until the current one arrives.
        mBalance.setText(balance != null ? rupees(balance) : "-");
    }

    private void loadBalance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        apiClient.getOperatorBalance(androidId, deviceId, passWord, operatorId).enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (getView() == null) {
                    return;
                }
                if (response.body() != null && !response.body().isEmpty() && response.body().get(0).getBalance() != null) {
                    mBalance.setText(rupees(response.body().get(0).getBalance()));
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                // The balance from the login, if any, stays on screen.
                t.printStackTrace();
            }
        });
    }

    private static String rupees(double amount) {
        return String.format(Locale.US, "\u20B9 %.2f", amount);
    }
}
