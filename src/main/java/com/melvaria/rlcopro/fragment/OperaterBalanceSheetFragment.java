package com.melvaria.rlcopro.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.SessionManager;
import com.melvaria.rlcopro.model.OperatorBalanceResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen of NavigationActivity: the operator's balance and one tile per job. Each tile
 * starts NavigationActivity again with the BALANCETITLE value of its screen; the optional tiles
 * show only when the login allowed them (the flags LoginActivity.saveToPreferences stores).
 */
public class OperaterBalanceSheetFragment extends Fragment {

    private static final String TAG = OperaterBalanceSheetFragment.class.getSimpleName();

    /**
     * OperaterBalanceSheetFragment_ViewBinding assigns these fields directly, so they stay
     * non-private and keep the view types of the layout.
     */
    @BindView(R.id.Tv_Balancesheet_Operator_Balance)
    TextView mOperatorBalance;
    @BindView(R.id.mcurrentbalance)
    TextView mcurrentbalnce;
    @BindView(R.id.ll_profile)
    LinearLayout mProfileInformation;
    @BindView(R.id.ll_dashboard)
    LinearLayout mDashBoard;
    @BindView(R.id.ll_expiry)
    LinearLayout mExpiry;
    @BindView(R.id.ll_NewSubscriber)
    LinearLayout mNewSubscriber;
    @BindView(R.id.ll_localrecharge)
    LinearLayout mLocalrecharge;
    @BindView(R.id.ll_subscriber)
    LinearLayout mSubscriber;
    @BindView(R.id.ll_LcoOperation)
    LinearLayout mLcoOperation;
    @BindView(R.id.ll_Lcoreport)
    LinearLayout mLcoReports;
    @BindView(R.id.ll_Areawisesubscriber)
    LinearLayout mAreawiseSubscriber;
    @BindView(R.id.ll_recurring)
    LinearLayout mRecurring;
    @BindView(R.id.ll_Packagelist)
    LinearLayout mPackageList;
    @BindView(R.id.ll_Mastersetting)
    LinearLayout mMasterSettings;
    @BindView(R.id.ll_Recharge)
    LinearLayout mRecharge;
    @BindView(R.id.ll_Sublco)
    LinearLayout mSublco;
    @BindView(R.id.ll_logout)
    LinearLayout mLogout;
    @BindView(R.id.ll_about)
    LinearLayout mAbout;
    @BindView(R.id.dreport)
    LinearLayout mreport;
    @BindView(R.id.ll_live)
    LinearLayout mlivetv;
    @BindView(R.id.online_recharge)
    LinearLayout mOnlineRecharge;
    @BindView(R.id.bulk_recharge)
    LinearLayout mBulkRecharge;
    // The ids of mlivecard and mlivetv are crossed in the binding: the card is R.id.mlivetv.
    @BindView(R.id.mlivetv)
    CardView mlivecard;
    @BindView(R.id.dynamic_report)
    CardView mDynamicReport;
    @BindView(R.id.Tv_homeheader)
    TextView mHeaderName;
    @BindView(R.id.RechargeCardview)
    CardView mCardView;
    @BindView(R.id.Cv_recharge)
    CardView mOnlinePaymentCardView;
    // A LinearLayout despite the Tv_ prefix of its id.
    @BindView(R.id.Tv_accounts)
    LinearLayout mAccounts;
    @BindView(R.id.Tv_rechamount)
    TextView mRechargeAmount;
    @BindView(R.id.bulkrecharge)
    CardView mBulkCardView;
    @BindView(R.id.recurringcardview)
    CardView mRecurringCardView;
    @BindView(R.id.online_register)
    CardView mRegister;
    @BindView(R.id.mlocalcview)
    CardView mlocalview;
    @BindView(R.id.lcodiscount)
    CardView mDiscount;
    @BindView(R.id.mbillcard)
    CardView mBillcard;
    @BindView(R.id.ll_collection)
    LinearLayout mCollection;

    private Unbinder mUnbinder;

    public OperaterBalanceSheetFragment() {
        // Required empty public constructor
    }

    public static OperaterBalanceSheetFragment newInstance() {
        OperaterBalanceSheetFragment fragment = new OperaterBalanceSheetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operater_balance_sheet, container, false);
        // Views must be bound before the header, the tiles and the balance reply use them.
        mUnbinder = ButterKnife.bind(this, view);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        mHeaderName.setText(getResources().getString(R.string.nd_welcome) + prefs.getString("operatorname", ""));
        showAllowedTiles(prefs);
        setTileClicks();
        loadOperatorBalance();
        return view;
    }

    /**
     * The login stores one flag per optional job; a missing flag hides its tile. The other tiles
     * are always shown.
     */
    private void showAllowedTiles(SharedPreferences prefs) {
        setShown(prefs.getBoolean("ismso", false), mCardView, mRecharge);
        setShown(prefs.getBoolean("onlinepay", false), mOnlinePaymentCardView, mOnlineRecharge);
        setShown(prefs.getBoolean("isbulk", false), mBulkCardView, mBulkRecharge);
        setShown(prefs.getBoolean("isrecurring", false), mRecurringCardView, mRecurring);
        setShown(prefs.getBoolean("is_onlineregiustre", false), mRegister);
        setShown(prefs.getBoolean("is_local", false), mlocalview, mLocalrecharge);
        setShown(prefs.getBoolean("is_collection", false), mBillcard, mCollection);
        setShown(prefs.getBoolean("is_livetv", false), mlivecard, mlivetv);
        setShown(prefs.getBoolean("isdiscount", false), mDiscount);
        setShown(prefs.getBoolean("is_dashboard", false), mDashBoard);
    }

    /**
     * A tile is its card and the layout inside it that takes the click; both follow the flag.
     */
    private static void setShown(boolean shown, View... tile) {
        for (View view : tile) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tile → BALANCETITLE, as NavigationActivity routes them. The bound LinearLayouts take the
     * clicks; the cards bound without a layout of their own (register, discount, reports) take
     * them themselves.
     */
    private void setTileClicks() {
        mProfileInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });
        openOnClick(mDashBoard, 2);              // dashboard
        openOnClick(mExpiry, 3);                 // expiring smart cards
        openOnClick(mNewSubscriber, 4);          // new subscriber
        openOnClick(mSubscriber, 5);             // subscriber list
        openOnClick(mLcoOperation, 6);           // force tuning / messages
        openOnClick(mLcoReports, 7);             // LCO recharge history
        openOnClick(mRecurring, 8);              // recurring
        openOnClick(mAreawiseSubscriber, 9);     // area-wise subscribers
        // Balance sheet: an MSO first chooses one of its operators (32), an LCO sees its own (10).
        boolean isMso = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("ismso", false);
        openOnClick(mAccounts, isMso ? 32 : 10);
        openOnClick(mMasterSettings, 11);        // master settings
        openOnClick(mPackageList, 12);           // package list
        openOnClick(mRecharge, 13);              // MSO: operators' wallets
        openOnClick(mSublco, 14);                // sub-LCOs
        openOnClick(mAbout, 15);                 // about
        openOnClick(mOnlineRecharge, 16);        // online wallet recharge
        openOnClick(mBulkRecharge, 17);          // bulk recharge (status screen first)
        openOnClick(mreport, 19);                // customer recharge ledger
        openOnClick(mDynamicReport, 20);         // server-defined reports
        openOnClick(mRegister, 24);              // online-payment registration
        openOnClick(mDiscount, 25);              // subscriber discounts
        openOnClick(mCollection, 26);            // bill collection
        openOnClick(mLocalrecharge, 27);         // local-channel payment
        openOnClick(mlivetv, 28);                // live TV
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As the logout dialog of NavigationActivity does: end the session, then close.
                FragmentActivity activity = getActivity();
                SessionManager.logoutUser(activity.getApplicationContext());
                activity.finish();
            }
        });
    }

    private void openOnClick(View tile, final int balanceTitle) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreen(balanceTitle, null);
            }
        });
    }

    /**
     * The profile screen shows the login reply, which NavigationActivity passes on only when its
     * own intent carries it, so it is forwarded from this host's intent when present.
     */
    private void openProfile() {
        Intent hostIntent = getActivity().getIntent();
        Parcelable loginResponse = null;
        if (hostIntent != null && hostIntent.hasExtra("loginResponse")) {
            loginResponse = hostIntent.getParcelableExtra("loginResponse");
        }
        openScreen(1, loginResponse);
    }

    private void openScreen(int balanceTitle, Parcelable loginResponse) {
        Intent intent = new Intent(getContext(), NavigationActivity.class);
        intent.putExtra("BALANCETITLE", balanceTitle);
        if (loginResponse != null) {
            intent.putExtra("loginResponse", loginResponse);
        }
        startActivity(intent);
    }

    /**
     * Fills the balance header from /RSMS/lcogetbalance.do: balance, credit limit and today's
     * recharge amount. Credentials come from the default SharedPreferences, as in every screen.
     */
    private void loadOperatorBalance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String passWord = prefs.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<OperatorBalanceResponse>> call = apiClient.getOperatorBalance(androidId, deviceId, passWord, operatorId);
        call.enqueue(new Callback<List<OperatorBalanceResponse>>() {
            @Override
            public void onResponse(Call<List<OperatorBalanceResponse>> call, Response<List<OperatorBalanceResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The reply may come after the user has left the home screen and its views are
                // unbound.
                if (mOperatorBalance == null) {
                    return;
                }
                if (response.body() != null && !response.body().isEmpty()) {
                    showBalance(response.body().get(0));
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<OperatorBalanceResponse>> call, Throwable t) {
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Operator balance: the wallet balance. Current balance: what the operator can still spend,
     * the balance plus the credit limit the MSO allows. Recharge amount: today's recharges.
     */
    private void showBalance(OperatorBalanceResponse balance) {
        double wallet = valueOf(balance.getBalance());
        mOperatorBalance.setText(rupees(wallet));
        mcurrentbalnce.setText(rupees(wallet + valueOf(balance.getCredit_limit())));
        mRechargeAmount.setText(rupees(valueOf(balance.getmTodayrechamount())));
    }

    /**
     * A figure missing from the reply reads as 0.
     */
    private static double valueOf(Double amount) {
        return amount != null ? amount : 0d;
    }

    /**
     * Two decimals with a '.' whatever the device's language.
     */
    private static String rupees(double amount) {
        return String.format(Locale.US, "\u20B9 %.2f", amount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
