/*
 * Shows a confirmation dialog for buying add-on packages for one smartcard, and sends the purchase
 * to the server when the user confirms. newInstance packs the amounts, ids and status into the
 * arguments, and onCreate reads them back. onCreateView works out the current balance, the new
 * excess and the total balance for one of four statuses, decides which rows are visible, and joins
 * the add-on ids into addonIdsText. onViewCreated wires the buttons: confirming asks again in an
 * AlertDialog, and Yes calls sendAddonRequest. The server's reply goes to basePackageResponse,
 * which closes this dialog and, on success or network failure, the target fragment's dialog too.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class PartialPaymentDialog extends DialogFragment {

    private static final String TAG = PartialPaymentDialog.class.getSimpleName();
    /**
     * Argument keys shared by newInstance and onCreate; a value is found only when it is read back
     * under the same constant it was written with.
     */
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String SMARTCARD = "smartscard";
    private static final String EXTRAMT = "extraamount";
    private static final String STATUS = "status";
    private static final String CAS_ID = "cas_id";
    private static final String OLDAMT = "oldamount";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String COLLECTEDAMOUNT = "collectedamount";
    private static final int ADDONS = 347;
    /**
     * Static, so every instance shares one list. Each onCreate replaces it with the list from its
     * own arguments, and onCreateView joins whatever it holds into addonIdsText.
     */
    static List<Integer> Productid = new ArrayList<>();

    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;
    @BindView(R.id.moldbalav)
    LinearLayout moBalance;
    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;
    @BindView(R.id.partial_Recharge_Amount)
    TextView menteramount;
    @BindView(R.id.dueamount)
    LinearLayout mdamount;
    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;
    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;
    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;
    @BindView(R.id.dueamountvalue)
    TextView mDueamount;
    @BindView(R.id.collected_amount)
    LinearLayout mEnteramountlayout;
    @BindView(R.id.part_no)
    Button mCancel;
    @BindView(R.id.part_yes)
    Button mpartyes;
    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;
    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;
    @BindView(R.id.mtotalvalue)
    TextView mTotalvalue;
    @BindView(R.id.mtotalm)
    LinearLayout mtotalbalance;

    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;
    @BindView(R.id.oldExcesslay)
    LinearLayout OldExcessLay;
    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;
    /**
     * Stays null unless the target fragment is an AddonRechargeDetails. The success and failure
     * handlers call its dialog and loadsmtmethod, so the dialog relies on being opened with such a
     * target.
     */
    private AddonRechargeDetails mTargetFragment;
    private AddonPackageDialog mMainFragment;
    @BindView(R.id.addon_status_condition)
    TextView statuscondition;
    /**
     * Built in onCreateView, shown just before the request is enqueued, and cancelled in both
     * Retrofit callbacks.
     */
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;
    /**
     * Collected amount kept as the caller's string: it is displayed as given and parsed with
     * Double.valueOf each time arithmetic needs it, which throws NumberFormatException if it is
     * not numeric.
     */
    private String mEnteramt;
    /**
     * Total balance shown in the total row. It starts at 0.0 and is set only by the branches that
     * make that row visible.
     */
    private Double stotalbalance = 0.0;
    /**
     * sdueamount comes from the customer_amount argument, is displayed as the due amount and is
     * sent in the request; sextraamount stays unchanged so the old excess row can show the
     * original figure.
     */
    private Double scurbalance, sdueamount, sextraamount, soldbalance;
    /**
     * Excess left after this payment. Unpaid sets it to old excess minus due, and excesspaid to
     * collected minus due.
     */
    private Double snewexcessamount;
    private String smartcard;
    Integer casId;
    private String status;
    String subname;
    /**
     * Comma-joined add-on ids built at the end of onCreateView and sent as one request parameter.
     */
    private String addonIdsText;

    /**
     * Every Double and Integer argument is unboxed by Bundle.putDouble or putInt, so passing null
     * for any of them throws NullPointerException.
     */
    public static PartialPaymentDialog newInstance(Double customer_amount, String smartCard,
                                                   List<Integer> productid, Double extraamount, Double oldAmount,
                                                   String sname, Integer cas_id, String status, String collected_amount) {
        PartialPaymentDialog fragment = new PartialPaymentDialog();
        Bundle args = new Bundle();
        // The list is stored through putSerializable, so its runtime class must implement
        // Serializable (ArrayList does); any other List makes this cast throw ClassCastException.
        args.putSerializable(ADDONPACKAGEID, (Serializable) productid);
        args.putDouble(CUSTOMERAMOUNT, customer_amount);
        args.putString(SMARTCARD, smartCard);
        args.putDouble(EXTRAMT, extraamount);
        args.putString(COLLECTEDAMOUNT, collected_amount);
        args.putDouble(OLDAMT, oldAmount);
        args.putInt(CAS_ID, cas_id);
        args.putString(STATUS, status);
        args.putString(SUBSCRIBERNAME, sname);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate; any target that is not an AddonRechargeDetails is ignored
        // here.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof AddonRechargeDetails) {
            mTargetFragment = (AddonRechargeDetails) fragment;
        }
        super.onCreate(savedInstanceState);
        // Missing double keys read back as 0.0 and missing strings as null, per Bundle's defaults.
        smartcard = getArguments().getString(SMARTCARD);
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        status = getArguments().getString(STATUS);
        mEnteramt = getArguments().getString(COLLECTEDAMOUNT);
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount = getArguments().getDouble(EXTRAMT);
        soldbalance = getArguments().getDouble(OLDAMT);
        smartcard = getArguments().getString(SMARTCARD);
        // Unchecked cast back to List<Integer>; it overwrites the static list shared by every
        // instance.
        Productid = (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);
        Log.i("dueamount", String.valueOf(sdueamount));
    }

    /**
     * Working copy of the old excess. Each status branch subtracts the amount still owed from it,
     * or adds the overpayment to it, and shows the result as the new excess.
     */
    private Double dummyextrabalance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through a clone of the inflater wrapped in the mainActivity style, so the
        // layout gets that theme whatever theme the dialog window has.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = localInflater.inflate(R.layout.fragment_partial_payment_dialog, container, false);
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // A touch outside does not close the dialog; it still closes through the cancel button or
        // a result handler.
        getDialog().setCanceledOnTouchOutside(false);

        // Must run before the status branches, since they read and change dummyextrabalance.
        dummyextrabalance = sextraamount;

        // status must be non-null, because equalsIgnoreCase is called on it. A status matching
        // none of the four names leaves every text and visibility as the layout defines it.
        if (status.equalsIgnoreCase("paid")) {

            if (status.equalsIgnoreCase("paid")) {
                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor((getResources().getColor(R.color.atmgreen)));
                menteramount.setText(" ₹ " + mEnteramt);
                mDueamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ 0");
                mcurrentbalance.setText("₹ 0");

                // Paid: nothing is owed now, so any old balance becomes the whole total. For
                // example, an old balance of 120 shows a total of ₹ 120.0.
                if (soldbalance > 0) {
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    stotalbalance = soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // Formats with at most two decimals and US symbols, so the decimal separator
                    // is always a dot and Double.parseDouble can read the text back. For example,
                    // 123.456 becomes "123.46", and 250.0 becomes "250", which is shown again as
                    // 250.0.
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(df3.format(stotalbalance)));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);

                } else if (sextraamount > 0) {
                    moBalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ " + dummyextrabalance);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));

                } else {
                    moBalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    OldExcessLay.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.GONE);
                }

                // For paid, the collected, due and confirmation rows are shown; the
                // previous-balance and current-balance rows are hidden.
                mpartyes.setVisibility(View.VISIBLE);
                Log.i("paid", "working");
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("unpaid")) {
            if (status.equalsIgnoreCase("unpaid")) {
                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor((getResources().getColor(R.color.red)));
                // Current balance is the due amount minus the collected amount. For example, due
                // 300 with "0" collected gives 300.0.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(df2.format(scurbalance)));
                Log.i("soldbalance", String.valueOf(soldbalance));
                mExcessamount.setText("₹ 0.0");

                // Unpaid compares the old excess with the full due amount, not with due minus
                // collected. For example, excess 500 against due 300 leaves a new excess of 200.
                if (dummyextrabalance >= sdueamount) {
                    dummyextrabalance = dummyextrabalance - sdueamount;
                    menteramount.setText(" ₹ " + mEnteramt);
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    // Same figure as the reduced dummyextrabalance, but worked out from
                    // sextraamount and then rounded for display.
                    snewexcessamount = sextraamount - sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ " + Double.parseDouble(df3.format(snewexcessamount)));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);

                    // Only one of the old balance and old excess rows is shown: the old excess row
                    // when the old balance is exactly zero, otherwise the old balance row. The
                    // other branches apply the same rule.
                    if (soldbalance == 0) {
                        Log.i("bty", "NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }


                } else if (dummyextrabalance < sdueamount) {
                    menteramount.setText(" ₹ " + mEnteramt);
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    // For example, old balance 50, due 300 and excess 100 give 50 + (300 - 100) =
                    // 250.0.
                    stotalbalance = soldbalance + (sdueamount - dummyextrabalance);
                    Log.i("sstotalbalance", String.valueOf(stotalbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ " + Double.parseDouble(df3.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);


                    if (soldbalance == 0) {
                        Log.i("HAI", "NNN");
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                }

                // Unpaid and partially paid show the current balance row and hide the
                // previous-balance row.
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
                mpartyes.setVisibility(View.VISIBLE);
            }
        } else if (status.equalsIgnoreCase("partialpaid")) {
            if (status.equalsIgnoreCase("partialpaid")) {
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor((getResources().getColor(R.color.tabBg1)));
                menteramount.setText("₹ " + mEnteramt);
                // For example, due 300 with "200" collected leaves a current balance of 100.0.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(df2.format(scurbalance)));
                mDueamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ " + String.valueOf(0.0));

                // The old excess is measured against what is still owed after the collected
                // amount. With 100 owed and an excess of 150, the new excess is 50.0.
                if (dummyextrabalance >= (sdueamount - Double.valueOf(mEnteramt))) {
                    dummyextrabalance = dummyextrabalance - (sdueamount - Double.valueOf(mEnteramt));
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(df.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);

                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }


                } else if (dummyextrabalance < (sdueamount - Double.valueOf(mEnteramt))) {
                    // For example, 100 owed, an excess of 40 and an old balance of 0 give a total
                    // of 0 + (100 - 40) = 60.0.
                    stotalbalance = soldbalance + ((sdueamount - Double.valueOf(mEnteramt)) - dummyextrabalance);
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(df.format(stotalbalance)));
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.VISIBLE);

                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                    mNewExcessamount.setVisibility(View.GONE);
                }

                // Unlike paid, these rows are set here while mpartyes is made visible after the
                // inner block.
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);

            } else {
                mEnteramountlayout.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
                currentbalancelayout.setVisibility(View.GONE);

            }
            mpartyes.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("Excesspaid")) {
            if (status.equalsIgnoreCase("Excesspaid")) {
                statuscondition.setText("EXCESS AMOUNT PAID !!!");
                statuscondition.setTextColor((getResources().getColor(R.color.radiodarkblue)));
                // The overpayment is the collected amount minus the due amount. For example, "500"
                // collected against due 300 gives an excess of 200.0.
                snewexcessamount = Double.valueOf(mEnteramt) - sdueamount;
                DecimalFormat df2 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("₹ " + Double.parseDouble(df2.format(snewexcessamount)));
                mcurrentbalance.setText("₹ " + String.valueOf(0.0));
                menteramount.setText("₹ " + mEnteramt);
                // The overpayment joins the old excess. An old excess of 30 with the 200 above
                // gives 230.
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramt) - sdueamount);

                // When the old balance is at least the combined excess, the excess pays it down.
                // For example, an old balance of 250 against 230 leaves a total of 20.0.
                if (soldbalance >= dummyextrabalance) {
                    stotalbalance = soldbalance - dummyextrabalance;
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ " + dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ " + Double.parseDouble(df3.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                } else if (soldbalance < dummyextrabalance) {
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // Rounded to two places before it is stored. For example, a combined excess of
                    // 230 and an old balance of 50 leave a new excess of 180.0.
                    dummyextrabalance = Double.valueOf(df.format(dummyextrabalance - soldbalance));
                    Log.i("dummyexvalue", String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(df.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                    mNewExcessamount.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                }

                Log.i("excesspaid", "working");
                // Excess paid shows the previous-balance row and hides the current balance row,
                // the reverse of unpaid and partially paid.
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);

            } else {
                mEnteramountlayout.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mtotalbalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        }

        // Comma-separated list of the selected add-on ids for the request
        int i = 1;
        addonIdsText = "";
        // i is the 1-based position, so only the last id gets no trailing comma. For example, [12,
        // 40, 7] gives "12,40,7", and an empty list leaves the text empty.
        for (Integer id : Productid) {
            if (i == Productid.size()) addonIdsText += id;
            else addonIdsText += id + ",";
            i++;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes only this dialog; no request is sent.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The confirm button is hidden at once so it cannot be pressed twice. Choosing No
                // on the alert, or cancelling it, shows the button again.
                mpartyes.setVisibility(View.GONE);

                // Each status maps to a request code: paid 1, unpaid 2, partialpaid 3, excesspaid
                // 4. With any other status the button is hidden and no alert appears.
                if (status.equalsIgnoreCase("paid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Paid sends the collected amount, parsed from its string, as the
                            // balance.
                            sendAddonRequest(1, Double.valueOf(mEnteramt));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel, unlike dismiss, fires the dialog's cancel listener, which is
                            // the path that brings the confirm button back.
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Set after show(); a touch outside cannot close the alert, but the back key
                    // still cancels it.
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("unpaid")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Unpaid sends 0.0 as the balance instead of the collected amount.
                            sendAddonRequest(2, 0.0);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("partialpaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            sendAddonRequest(3, Double.valueOf(mEnteramt));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);
                } else if (status.equalsIgnoreCase("excesspaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            sendAddonRequest(4, Double.valueOf(mEnteramt));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);
                }
            }
        });
    }

    /**
     * Builds the add-on request from the stored login values, the smartcard, addonIdsText, the
     * status code, sdueamount and the given balance. It shows the progress dialog and enqueues the
     * call asynchronously.
     */
    private void sendAddonRequest(int status, Double balance) {
        // Values missing from the default preferences fall back to empty strings and an operator
        // id of 0.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        String serialnumber = settings.getString("androidId", "");
        String distributor_code = settings.getString("deviceId", "");
        String password = settings.getString("passWord", "");
        int operatorId = settings.getInt("operatorId", 0);
        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> call = mApiClient.sendReusetaddonAlacarte(serialnumber, distributor_code, password, operatorId, smartcard, addonIdsText, "2", status, sdueamount, balance);
        // Shown after the call is built but before enqueue, so it is already visible when either
        // callback cancels it.
        progressDialog.show();
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views and dialogs directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // Retrofit gives a null body for a non-2xx reply, and basePackageResponse trims
                // the text, so such a reply is reported by its status code instead.
                String responsevalue = response.body();
                Log.i(TAG, "onResponse: " + responsevalue);
                basePackageResponse(responsevalue != null ? responsevalue : "ERROR " + response.code());
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // A network failure closes the target fragment's dialog and asks it to reload,
                // then reports the failure and closes this dialog.
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.loadsmtmethod();

                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Decides the outcome only from the response text. An empty body, or any text other than
     * success, is treated as an error and shown to the user as it was received.
     */
    private void basePackageResponse(String responsevalue) {
        progressDialog.cancel();
        // Trimmed and lower-cased first, so " Success\n" also counts as success.
        if (responsevalue.trim().toLowerCase().equals("success")) {
            // On success it closes both dialogs, reloads the target fragment and then the
            // activity's subscriber packages. The activity is cast to ManagePackage, so any other
            // host throws ClassCastException.
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.getDialog().dismiss();
            progressDialog.cancel();
            mTargetFragment.loadsmtmethod();
            ((ManagePackage) getActivity()).loadSubscriberPackage();
        } else {
            // On an error only this dialog closes; the target fragment's dialog stays open for
            // another try.
            mInfo = Responseinfodialog.alertshow(getContext(), responsevalue, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }

    /**
     * Adds nothing to the superclass; all setup happens in onCreate, onCreateView and
     * onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
