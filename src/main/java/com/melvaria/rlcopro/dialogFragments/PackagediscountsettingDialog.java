/*
 * Shows a dialog for editing per-duration discounts on one package, checking each against the
 * commission that duration allows, and sends them to the server. newInstance packs the order id,
 * package name, commission, rate and an amount into the fragment arguments, and onCreate reads
 * them back. onCreateView binds the views and starts a request whose reply handleResponse spreads
 * over rows for 1, 2, 3, 6, 9 and 12 months. Text watchers added in onViewCreated recompute each
 * row's customer amount and remaining commission as its discount changes, and show the Update
 * button only after a valid entry. Update joins the six discounts into one string and posts it
 * with the order id; every reply closes the dialog behind an alert.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.planwisedisdata;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every duration row uses the same set of members: a discount field, labels for current amount,
 * actual amount and remaining commission, and fields holding the server's commission, current
 * amount, actual amount and latest discount text.
 */
public class PackagediscountsettingDialog extends DialogFragment {
    /**
     * Argument keys written by newInstance and read back by onCreate; each put and get pair must
     * use the same key.
     */
    private static final String ORDERID = "orderrid";
    private static final String PACNAME = "packagename";
    private static final String LCOCOM = "lcocom";
    private static final String MSOAMOUNT = "msoamount";
    private static final String RATE = "rate";
    /**
     * Spinner shown while the plan request is in flight.
     */
    @BindView(R.id.pin_packdis)
    ProgressBar mProgressBar;
    @BindView(R.id.discountpackname)
    TextView mdispackname;
    @BindView(R.id.btn_update_pdisc)
    Button mUpdate;
    @BindView(R.id.btn_pin_pdis)
    Button mCancel;


    /**
     * One discount field per duration. A watcher on each field keeps that row's labels and its
     * entered-amount field in step with the text.
     */
    @BindView(R.id.one_dis_set)
    EditText monone_edit;

    @BindView(R.id.two_dis_set)
    EditText montwo_edit;

    @BindView(R.id.three_dis_set)
    EditText monthree_edit;

    @BindView(R.id.six_dis_set)
    EditText monsix_edit;

    @BindView(R.id.twelve_dis_set)
    EditText montwelve_edit;

    @BindView(R.id.nine_dis_set)
    EditText monnine_edit;


    /**
     * Row containers that handleResponse makes visible for each duration the server returns.
     */
    @BindView(R.id.onemonthlay)
    LinearLayout monemonthlay;
    @BindView(R.id.twomonthlay)
    LinearLayout mtwomonthlay;
    @BindView(R.id.threemonthlay)
    LinearLayout mthreemonthlay;
    @BindView(R.id.sixmonthlay)
    LinearLayout msixmonthlay;
    @BindView(R.id.twelvemonthlay)
    LinearLayout mtwelvemonthlay;
    @BindView(R.id.ninemonthlay)
    LinearLayout mninemonthlay;

    /**
     * Current customer amount per row: the server's value at first, then actual amount minus
     * discount after each valid edit.
     */
    @BindView(R.id.mon1_disamount)
    TextView onecuramt;
    @BindView(R.id.mon2_disamt)
    TextView twocuramt;
    @BindView(R.id.mon3_disamt)
    TextView threecuramt;
    @BindView(R.id.mon6_disamt)
    TextView sixcuramt;
    @BindView(R.id.mon12_disamt)
    TextView twecuramt;
    @BindView(R.id.mon9_disamt)
    TextView ninecuramt;


    /**
     * Actual amount per row as sent by the server; the current amount is derived from it.
     */
    @BindView(R.id.one_am)
    TextView oneact;
    @BindView(R.id.two_am)
    TextView twoact;
    @BindView(R.id.three_am)
    TextView threeact;
    @BindView(R.id.six_am)
    TextView sixact;
    @BindView(R.id.twelve_am)
    TextView twelveact;
    @BindView(R.id.nine_am)
    TextView nineact;



    /**
     * Remaining commission per row: the row's commission minus its discount, rounded to two
     * decimals.
     */
    @BindView(R.id.one_lcocom)
    TextView onelcocom;
    @BindView(R.id.two_lcocom)
    TextView twolcocom;
    @BindView(R.id.three_lcocom)
    TextView threelcocom;
    @BindView(R.id.six_lcocom)
    TextView sixlcocom;
    @BindView(R.id.twelve_lcocom)
    TextView twelvelcocom;
    @BindView(R.id.nine_lcocom)
    TextView ninelcocom;
    @BindView(R.id.dis_msoamount)
    TextView mdisamount;


    /**
     * Commission per duration from the server. It is the upper bound a discount may reach, and it
     * stays null until handleResponse fills that row.
     */
    private Double monelcocom;
    private Double mtwolcocom;
    private Double mthreelcocom;
    private Double msixlcocom;
    private Double mtwelvelcocom;
    private Double mninelcocom;
    /**
     * Commission passed in through the arguments and sent with the plan request.
     */
    private Double mlcocom;

    /**
     * The server's current customer amount per duration, shown again by onTextChanged when a field
     * is emptied.
     */
    private String onecurmonth;
    private String twocurmonth;
    private String threecurmonth;
    private String sixcurmonth;
    private String twelvecurmonth;
    private String ninecurmonth;


    /**
     * Actual amount per duration as text. The watchers parse it as the base for the current
     * amount.
     */
    private String monthone;
    private String montwo;
    private String monthree;
    private String monthsix;
    private String monthtwe;
    private String monthnine;

    /**
     * Latest discount text per duration. It starts as the server's discount, is updated by every
     * edit, whether valid or not, and is what Update sends.
     */
    private String mEnteramt;
    private String mtwoEnteramt;
    private String mthreeEnteramt;
    private String msixEnteramt;
    private String mtwelveEnteramt;
    private String mnineEnteramt;

    /**
     * Last plan-discount string built by Update.
     */
    private String mPlanIdList;
    private Double Msoamount;
    /**
     * Rate from the arguments, sent with the plan request.
     */
    private String mrate;
    /**
     * Most recent alert shown by this dialog.
     */
    private AlertDialog mInfo;
    private String mpackname;
    private int morderId;
    /**
     * Entries of the last plan reply; mGetInsideList holds the product details of the entry being
     * processed.
     */
    private List<planwisedisdata> mpackagewiselist;
    List<planwisedisdata.Getinsideplandata> mGetInsideList;
    /**
     * Duration in months of the entry being processed; it selects the row.
     */
    private int storeplan;


    public PackagediscountsettingDialog() {
    }

    /**
     * The dialog must be built here, not with the empty constructor, because onCreate only reads
     * these arguments. mOrderid is unboxed by putInt, so it must not be null. The rate travels as
     * text and both amounts as doubles.
     */
    public static PackagediscountsettingDialog newInstance(Integer mOrderid,double mlcocom,String mpackname,String mrate,double mamount) {
        PackagediscountsettingDialog fragment = new PackagediscountsettingDialog();
        Bundle args = new Bundle();
        args.putInt(ORDERID, mOrderid);
        args.putString(PACNAME, mpackname);
        args.putDouble(LCOCOM, mlcocom);
        args.putDouble(MSOAMOUNT, mamount);
        args.putString(RATE,mrate);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only if no Bundle was set; then every field keeps its default,
        // null or 0.
        if (getArguments() != null) {
            mpackname = getArguments().getString(PACNAME);
            mlcocom = getArguments().getDouble(LCOCOM);
            mrate = getArguments().getString(RATE);
            morderId = getArguments().getInt(ORDERID);
            Msoamount = getArguments().getDouble(MSOAMOUNT);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a R.style.mainActivity theme wrapper makes the layout resolve
        // that theme's attributes instead of the dialog's own.
        LayoutInflater contextInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        // Inflate the layout for this fragment
        View view = contextInflater.inflate(R.layout.fragment_packagediscountsetting_dialog, container, false);
        // Binding must happen before any bound view is touched, and loadplanwisediscount uses
        // mProgressBar at once.
        ButterKnife.bind(this, view);
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // The request starts before onViewCreated adds the watchers. Retrofit delivers the reply
        // in a later main-thread callback, so the watchers are in place by then, and the setText
        // calls in handleResponse pass through them.
        loadplanwisediscount();
        return view;
    }

    /**
     * Identifiers come from default SharedPreferences, with 0 and empty-string defaults when
     * nothing is stored. The request also carries the order id, rate and commission from the
     * arguments.
     */
    private void loadplanwisediscount() {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = mPreferences.getInt("operatorId", 0);
        String deviceId = mPreferences.getString("deviceId", "");
        String androidId = mPreferences.getString("androidId", "");
        String passWord = mPreferences.getString("passWord", "");
        Call<List<planwisedisdata>> getCall = ServiceGenerator
                .createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .getplanpackage(androidId, deviceId, operatorId,morderId,mrate,mlcocom);
        // Shown before the call is queued and hidden in both callbacks.
        mProgressBar.setVisibility(View.VISIBLE);
        getCall.enqueue(new Callback<List<planwisedisdata>>() {
            @Override
            public void onResponse(Call<List<planwisedisdata>> call, Response<List<planwisedisdata>> response) {
                mProgressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx replies. In that case no row is filled
                // and no message appears.
                if (response.body() != null) {
                    handleResponse(response.body());
                }
            }
            @Override
            public void onFailure(Call<List<planwisedisdata>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);

                // A network failure shows a red alert; the dialog stays open with empty rows.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }



    /**
     * Each entry names a duration in getMplan. Only the first of its product details is read, so
     * each entry needs at least one. Durations other than 1, 2, 3, 6, 9 and 12 are skipped, and a
     * duration that appears again overwrites the earlier entry's fields.
     */
    private void handleResponse(List<planwisedisdata> planwisedisdata) {
        mpackagewiselist = planwisedisdata;
        // The ".##" pattern keeps at most two fractional digits, with no grouping and no forced
        // integer digit. For example 7.456 formats as "7.46" and 0.5 as ".5". parseDouble reads
        // ".5" back, and String.valueOf then shows "0.5". US symbols keep the decimal separator a
        // dot whatever the default locale.
        DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        for (int i = 0; i < mpackagewiselist.size(); i++) {
            String mPlan = mpackagewiselist.get(i).getMplan();
            // mPlan must be whole-number text such as "6". Anything else makes parseInt throw,
            // which stops the loop with later entries unfilled.
            storeplan = Integer.parseInt(mPlan);
            System.out.println("iivalue" + i);
            System.out.println("storeplan" + storeplan);
            mGetInsideList = mpackagewiselist.get(i).getmProductdetails();
            // In every branch the commission, actual amount and discount are stored before the
            // field's setText. Each setText runs the field's watcher, which reads those fields
            // and, for a valid discount, shows the Update button.
            if (storeplan == 1) {
                Log.i("storeplan", "error0");
                monemonthlay.setVisibility(View.VISIBLE);
                // This server value is shown first. The later setText on the discount field runs
                // the watcher, which for a valid discount replaces it with actual amount minus
                // discount.
                onecuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                monthone = mGetInsideList.get(0).getMactualamount();
                monelcocom = mGetInsideList.get(0).getmLcocommision();
                mEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                onecurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                Log.i("monthones", monthone);
                Log.i("mEnteramt", mEnteramt);
                oneact.setText(monthone);
                // Example: commission 10.0 and discount 3.333 give 6.667, which formats as "6.67"
                // and is shown as 6.67.
                Double mOnelcocom =  monelcocom - Double.parseDouble(mEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                onelcocom.setText(String.valueOf(monelcocommiss));
                // Both calls put the same text, since mEnteramt is String.valueOf of the same
                // getMplandis value; each call runs the watcher once.
                monone_edit.setText(String.valueOf(mGetInsideList.get(0).getMplandis()));
                monone_edit.setText(mEnteramt);
            } else if (storeplan == 2) {
                Log.i("storeplan", "error1");
                mtwomonthlay.setVisibility(View.VISIBLE);
                montwo = mGetInsideList.get(0).getMactualamount();
                mtwolcocom = mGetInsideList.get(0).getmLcocommision();
                mtwoEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                twocurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                twocuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                twoact.setText(mGetInsideList.get(0).getMactualamount());
                montwo_edit.setText(String.valueOf(mGetInsideList.get(0).getMplandis()));
                montwo_edit.setText(mtwoEnteramt);
                Double mOnelcocom = mtwolcocom - Double.parseDouble(mtwoEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                twolcocom.setText(String.valueOf(monelcocommiss));

            } else if (storeplan == 3) {
                Log.i("storeplan", "error1");
                mthreemonthlay.setVisibility(View.VISIBLE);
                monthree = mGetInsideList.get(0).getMactualamount();
                mthreelcocom = mGetInsideList.get(0).getmLcocommision();
                mthreeEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                threecurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                threecuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                threeact.setText(mGetInsideList.get(0).getMactualamount());
                monthree_edit.setText(String.valueOf(mGetInsideList.get(0).getMplandis()));
                monthree_edit.setText(mthreeEnteramt);
                Double mOnelcocom = mthreelcocom - Double.parseDouble(mthreeEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                threelcocom.setText(String.valueOf(monelcocommiss));

            } else if (storeplan == 6) {
                Log.i("storeplan", "error2");
                msixmonthlay.setVisibility(View.VISIBLE);
                msixlcocom = mGetInsideList.get(0).getmLcocommision();
                msixEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                sixcurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                monthsix=mGetInsideList.get(0).getMactualamount();
                sixcuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                sixact.setText(mGetInsideList.get(0).getMactualamount());
                monsix_edit.setText(msixEnteramt);
                Double mOnelcocom = msixlcocom - Double.parseDouble(msixEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                sixlcocom.setText(String.valueOf(monelcocommiss));

            } else if (storeplan == 9) {
                Log.i("storeplan", "error1");
                mninemonthlay.setVisibility(View.VISIBLE);
                monthnine = mGetInsideList.get(0).getMactualamount();
                mninelcocom = mGetInsideList.get(0).getmLcocommision();
                mnineEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                ninecurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                ninecuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                nineact.setText(mGetInsideList.get(0).getMactualamount());
                monnine_edit.setText(String.valueOf(mGetInsideList.get(0).getMplandis()));
                monnine_edit.setText(mnineEnteramt);
                Double mOnelcocom = mninelcocom - Double.parseDouble(mnineEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                ninelcocom.setText(String.valueOf(monelcocommiss));

            } else if (storeplan == 12) {
                Log.i("storeplan", "error3");
                mtwelvemonthlay.setVisibility(View.VISIBLE);
                mtwelvelcocom = mGetInsideList.get(0).getmLcocommision();
                mtwelveEnteramt = String.valueOf(mGetInsideList.get(0).getMplandis());
                twelvecurmonth = mGetInsideList.get(0).getMcurrentcusamt();
                monthtwe=mGetInsideList.get(0).getMactualamount();
                twecuramt.setText(mGetInsideList.get(0).getMcurrentcusamt());
                twelveact.setText(mGetInsideList.get(0).getMactualamount());
                montwelve_edit.setText(String.valueOf(mGetInsideList.get(0).getMplandis()));
                montwelve_edit.setText(mtwelveEnteramt);
                Double mOnelcocom = mtwelvelcocom - Double.parseDouble(mtwelveEnteramt);
                String lcocoms = df2.format(mOnelcocom);
                Double monelcocommiss = Double.parseDouble(lcocoms);
                twelvelcocom.setText(String.valueOf(monelcocommiss));

            }

        }


    }

    /**
     * Runs after onCreateView, so the bound views exist. All six watchers share mUpdate, so the
     * button's visibility follows whichever field changed last: an invalid entry in one row can be
     * followed by a valid edit in another that shows the button again. This is why Update checks
     * every row before sending.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same two-decimal pattern as in handleResponse, used for the live recalculations.
        DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        mdispackname.setText(mpackname);


        // Watcher for the two-month row. The nine, three, six and twelve-month watchers below
        // repeat its steps with their own fields.
        montwo_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For an emptied field the server's current amount is shown here, but
                // afterTextChanged runs next and replaces it with the actual amount and the full
                // commission.
                if (montwo_edit.getText().toString().isEmpty()) {
                    mtwoEnteramt = montwo_edit.getText().toString();
                    twocuramt.setText(String.valueOf(twocurmonth));
                } else {
                    mtwoEnteramt = montwo_edit.getText().toString();

                    // isNumber is checked first so parseDouble cannot throw. A discount equal to
                    // the commission passes and leaves 0.0. Example: actual "300", commission
                    // 25.0, discount "20" gives a current amount of 280.0 and 5.0 remaining
                    // commission.
                    if (isNumber(mtwoEnteramt) && Double.parseDouble(mtwoEnteramt) <= mtwolcocom) {
                        // montwo must be numeric text here, or parseDouble throws. 300 − 20
                        // formats as "280" and is shown as "280.0" after the round trip through
                        // parseDouble.
                        String s2 = df2.format(Double.parseDouble(montwo) - Double.parseDouble(mtwoEnteramt));
                        double currentamt = Double.parseDouble(s2);
                        twocuramt.setText(String.valueOf(currentamt));

                        Double mOnelcocom = mtwolcocom - Double.parseDouble(mtwoEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        twolcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);

                    } else {

                        // The entered text is still kept in mTwoEnteramt, so Update's check sees
                        // it as out of range.
                        montwo_edit.setError("Enter Valid Amount");

                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the row to its actual amount and full commission and hides
                // Update.
                if (montwo_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    twocuramt.setText(String.valueOf(montwo));
                    twolcocom.setText(String.valueOf(mtwolcocom));
                }
            }
        });

        // Unlike the other watchers, this one also acts before each change. See beforeTextChanged.
        monone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before every change the label goes back to the full commission. A valid entry
                // then overwrites it, so after an invalid entry this row shows the full
                // commission, while other rows keep their last valid remainder.
                Log.i("before", String.valueOf(monelcocom));
                onelcocom.setText(String.valueOf(monelcocom));

                // This holds the old text only briefly; onTextChanged replaces it with the new
                // text on every change.
                mEnteramt = monone_edit.getText().toString();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ontext", String.valueOf(monelcocom));
                // Stored even when invalid, so Update's range check blocks sending it.
                mEnteramt = monone_edit.getText().toString();
                if (monone_edit.getText().toString().isEmpty()) {
                    mEnteramt = monone_edit.getText().toString();
                    onecuramt.setText(String.valueOf(onecurmonth));
                } else {
                    // Same rule as the other rows: a number no greater than monelcocom, which must
                    // already be filled by handleResponse.
                    if (isNumber(mEnteramt) && Double.parseDouble(mEnteramt) <= monelcocom) {
                        String oneamount = df2.format(Double.parseDouble(monthone) - Double.parseDouble(mEnteramt));
                        double oneamt = Double.parseDouble(oneamount);
                        onecuramt.setText(String.valueOf(oneamt));

                        Double mOnelcocom = monelcocom - Double.parseDouble(mEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        onelcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);
                    } else {
                        // The button stays hidden until a valid edit in any row shows it again.
                        monone_edit.setError("Enter Valid Amount");
                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("after", String.valueOf(monelcocom));
                // Clearing the field restores the actual amount and full commission. This
                // overrides the current amount set in onTextChanged.
                if (monone_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    onecuramt.setText(String.valueOf(monthone));
                    onelcocom.setText(String.valueOf(monelcocom));
                }
            }
        });

        // Nine-month watcher, with the same steps as the two-month one.
        monnine_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (monnine_edit.getText().toString().isEmpty()) {
                    mnineEnteramt = monnine_edit.getText().toString();
                    ninecuramt.setText(String.valueOf(ninecurmonth));
                } else {
                    mnineEnteramt = monnine_edit.getText().toString();

                    // Any discount up to mninelcocom is accepted; the resulting current amount is
                    // monthnine minus the discount, rounded to two decimals.
                    if (isNumber(mnineEnteramt) && Double.parseDouble(mnineEnteramt) <= mninelcocom) {
                        String s2 = df2.format(Double.parseDouble(monthnine) - Double.parseDouble(mnineEnteramt));
                        double currentamt = Double.parseDouble(s2);
                        ninecuramt.setText(String.valueOf(currentamt));

                        Double mOnelcocom = mninelcocom - Double.parseDouble(mnineEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        ninelcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);
                    } else {

                        monnine_edit.setError("Enter Valid Amount");

                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied field: show actual amount and full commission, hide Update.
                if (monnine_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    ninecuramt.setText(String.valueOf(monthnine));
                    ninelcocom.setText(String.valueOf(mninelcocom));
                }
            }
        });

        // Three-month watcher, with the same steps as the two-month one.
        monthree_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (monthree_edit.getText().toString().isEmpty()) {
                    mthreeEnteramt = monthree_edit.getText().toString();
                    threecuramt.setText(String.valueOf(threecurmonth));
                } else {
                    mthreeEnteramt = monthree_edit.getText().toString();

                    // Accepts a number no greater than mthreelcocom; anything else flags the field
                    // and hides Update.
                    if (isNumber(mthreeEnteramt) && Double.parseDouble(mthreeEnteramt) <= mthreelcocom) {
                        String s2 = df2.format(Double.parseDouble(monthree) - Double.parseDouble(mthreeEnteramt));
                        double currentamt = Double.parseDouble(s2);
                        threecuramt.setText(String.valueOf(currentamt));

                        Double mOnelcocom = mthreelcocom - Double.parseDouble(mthreeEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        threelcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);
                    } else {

                        monthree_edit.setError("Enter Valid Amount");

                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied field: show actual amount and full commission, hide Update.
                if (monthree_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    threecuramt.setText(String.valueOf(monthree));
                    threelcocom.setText(String.valueOf(mthreelcocom));
                }
            }
        });

        // Six-month watcher, with the same steps as the two-month one.
        monsix_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (monsix_edit.getText().toString().isEmpty()) {
                    msixEnteramt = monsix_edit.getText().toString();
                    sixcuramt.setText(String.valueOf(sixcurmonth));
                } else {
                    msixEnteramt = monsix_edit.getText().toString();

                    // Accepts a number no greater than msixlcocom; the current amount becomes
                    // monthsix minus the discount.
                    if (isNumber(msixEnteramt) && Double.parseDouble(msixEnteramt) <= msixlcocom) {
                        String s2 = df2.format(Double.parseDouble(monthsix) - Double.parseDouble(msixEnteramt));
                        double currentamt = Double.parseDouble(s2);
                        sixcuramt.setText(String.valueOf(currentamt));

                        Double mOnelcocom = msixlcocom - Double.parseDouble(msixEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        sixlcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);
                    } else {

                        monsix_edit.setError("Enter Valid Amount");

                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied field: show actual amount and full commission, hide Update.
                if (monsix_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    sixcuramt.setText(String.valueOf(monthsix));
                    sixlcocom.setText(String.valueOf(msixlcocom));
                }
            }
        });

        // Twelve-month watcher, with the same steps as the two-month one.
        montwelve_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (montwelve_edit.getText().toString().isEmpty()) {
                    mtwelveEnteramt = montwelve_edit.getText().toString();
                    twecuramt.setText(String.valueOf(twelvecurmonth));
                } else {
                    mtwelveEnteramt = montwelve_edit.getText().toString();

                    // Accepts a number no greater than mtwelvelcocom; the current amount becomes
                    // monthtwe minus the discount.
                    if (isNumber(mtwelveEnteramt) && Double.parseDouble(mtwelveEnteramt) <= mtwelvelcocom) {
                        String s2 = df2.format(Double.parseDouble(monthtwe) - Double.parseDouble(mtwelveEnteramt));
                        double currentamt = Double.parseDouble(s2);
                        twecuramt.setText(String.valueOf(currentamt));

                        Double mOnelcocom = mtwelvelcocom - Double.parseDouble(mtwelveEnteramt);
                        String lcocoms = df2.format(mOnelcocom);
                        Double monelcocommiss = Double.parseDouble(lcocoms);
                        twelvelcocom.setText(String.valueOf(monelcocommiss));
                        mUpdate.setVisibility(View.VISIBLE);
                    } else {

                        montwelve_edit.setError("Enter Valid Amount");

                        mUpdate.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied field: show actual amount and full commission, hide Update.
                if (montwelve_edit.getText().toString().equals("")) {
                    mUpdate.setVisibility(View.GONE);
                    twecuramt.setText(String.valueOf(monthtwe));
                    twelvelcocom.setText(String.valueOf(mtwelvelcocom));
                }
            }
        });


        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends one "plan-discount" pair per duration, always in the order 1, 2, 3, 6, 9,
                // 12, for example "1-10.0,2-5,3-0.0,6-0.0,9-0.0,12-7.5". Each value is the field's
                // last text, or the server's discount if the field was never edited. A cleared
                // field gives "1-". A duration the server never returned gives "9-null", since
                // Java concatenates a null String as null.
                // Nothing is sent while any row's discount is above that row's commission.
                if (exceeds(mEnteramt, monelcocom) || exceeds(mtwoEnteramt, mtwolcocom)
                        || exceeds(mthreeEnteramt, mthreelcocom) || exceeds(msixEnteramt, msixlcocom)
                        || exceeds(mnineEnteramt, mninelcocom) || exceeds(mtwelveEnteramt, mtwelvelcocom)) {
                    // Hidden here, the button comes back only after a valid edit in some row.
                    mUpdate.setVisibility(View.GONE);
                    mInfo = Responseinfodialog.alertshow(getContext(), "Enter Valid Amount", Color.RED);
                    mInfo.show();
                    return;
                }
                mPlanIdList = "1-" +mEnteramt + "," + "2-" + mtwoEnteramt + "," + "3-" + mthreeEnteramt + "," + "6-" + msixEnteramt + "," + "9-" + mnineEnteramt + "," + "12-" + mtwelveEnteramt;
                // The dialog stays open until the reply; loadplandisresponse dismisses it whether
                // the reply is empty, an error or a success.
                loadplandisresponse(mPlanIdList);

            }
        });


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending anything.
                getDialog().dismiss();
            }
        });
    }

    /**
     * Unlike the plan request, this call also sends the stored password. The plan string and order
     * id together identify the update. No spinner is shown while it runs.
     */
    private void loadplandisresponse(String mplanid) {
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = mPreferences.getString("androidId", "");
        String deviceId = mPreferences.getString("deviceId", "");
        String passWord = mPreferences.getString("passWord", "");
        int operatorId = mPreferences.getInt("operatorId", 0);
        ApiClient apiInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = apiInterface.Getplandiscounts(androidId, deviceId, passWord, operatorId,mplanid,morderId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String body = response.body();
                // A null body, as for a non-2xx reply, is reported as a failed update.
                if (body == null) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "UPDATE FAILED", Color.RED);
                    mInfo.show();
                    getDialog().dismiss();
                    return;
                }
                Discountupdateresponse(body);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Connection errors close the dialog too, so the entered values are lost.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }
    /**
     * The reply is plain text. "success" in any letter case, with surrounding whitespace, such as
     * " Success\n", counts as success. Any other text is shown to the user in red as the error
     * message. Both branches close the dialog.
     */
    private void Discountupdateresponse(String body)
    {
        if (body.trim().equalsIgnoreCase("success")) {

                mInfo= Responseinfodialog.alertshow(getContext(),"SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
        } else {

            mInfo= Responseinfodialog.alertshow(getContext(),body, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }

    /**
     * True when Double.parseDouble accepts the text, which includes forms such as " 5 ", "1e1" and
     * "NaN". The callers' <= test then rejects NaN, because any comparison with NaN is false.
     * Callers pass non-null text, since null would make parseDouble throw an uncaught
     * NullPointerException.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Null or empty text counts as in range, so untouched or cleared rows never block Update. Any
     * other text exceeds unless it parses to at most the commission. With commission 25.0: "30"
     * and "abc" exceed, while "25" and "" do not.
     */
    private static boolean exceeds(String amount, Double commission) {
        return amount != null && !amount.isEmpty()
                && !(isNumber(amount) && Double.parseDouble(amount) <= commission);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes focus off the one-month field each time the dialog resumes.
        monone_edit.clearFocus();

    }
}
