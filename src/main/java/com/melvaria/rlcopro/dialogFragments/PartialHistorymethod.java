/*
 * A confirmation dialog for a package taken from history, showing how a collected payment settles
 * the due amount against the subscriber's old balance and extra (excess) amount, then sending the
 * update to the server. newInstance packs every figure into the arguments Bundle and onCreate
 * copies them into fields. onCreateView picks a branch by the status string, derives current
 * balance, new excess and total from those fields, sets the matching rows visible, and joins the
 * addon ids into productIds. onViewCreated wires the buttons: Yes asks once more and then calls
 * sendHistoryPackageRequest, whose result goes to basePackageResponse or to the failure handler.
 * Both of those call back into the target fragment, and basePackageResponse may also call into the
 * host activity.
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
 * Raw inputs are read once in onCreate; the view step then writes derived amounts into other
 * fields, and some of those, together with productIds, are later used by the request.
 */
public class PartialHistorymethod extends DialogFragment {
    private String planvalue;
    private Integer plantype;
    private String mEnteramt;
    private String Status;
    private String smartcard;
    /**
     * onCreate reads this from CAS_ID, but newInstance never stores that key, so Bundle.getInt
     * gives its default of 0.
     */
    Integer casId;
    String subname;
    private PackageUpdateDialogue mMainFragment;
    /**
     * Log entries are tagged with the simple name of Partialmngpkgconfirmationdialog, not of this
     * class.
     */
    private static final String TAG = Partialmngpkgconfirmationdialog.class.getSimpleName();
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate only when the target fragment is a ManagePackageRechargeConfirmationDialog,
     * and otherwise left null; the failure handler and the HISTORY success path both call methods
     * on it.
     */
    private ManagePackageRechargeConfirmationDialog mTargetFragment;
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String PLANVALUE = "planvalue";
    private static final String STATUS = "status";
    private static final String PLANTYPE = "plantype";
    private static final String COLLECTED_AMOUNT = "collectedamount";
    private static final String SMARTCARD = "smartscard";
    private static final String PACKAGEID = "packageid";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String EXPIRYSTATUS = "expirySTATUS";
    private static final String EXTRAMT = "extraamount";
    private static final String OLDAMT = "oldamount";
    /**
     * Due amount for the plan, passed to newInstance as Amt; it is also sent unchanged as the due
     * amount in the request.
     */
    private Double sdueamount;
    private Double scurbalance;
    /**
     * Extra amount held before this payment; it is shown unchanged in the old-extra row while
     * dummyextrabalance carries the working value.
     */
    private Double sextraamount;
    /**
     * Old outstanding balance; exactly 0 decides whether the old-balance row or the old-extra row
     * is shown.
     */
    private Double soldbalance;
    private Double snewexcessamount;
    /**
     * Working copy of the extra amount, reset from sextraamount at the start of onCreateView, then
     * reduced by the due amount or increased by an overpayment, depending on the status.
     */
    private Double dummyextrabalance;
    private String mExpiryStatus;
    /**
     * Static, so every instance shares one list; each onCreate replaces it with the list from its
     * own arguments, and the join in onCreateView reads whatever was stored last.
     */
    static List<Integer> Productid = new ArrayList<>();
    /**
     * Comma-separated addon ids built at the end of onCreateView and sent as-is in the request.
     */
    private String productIds;
    private static final String CAS_ID = "cas_id";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final int ADDONS = 347;
    /**
     * Starts at 0.0 and is set only in the branches that make the total row visible.
     */
    private Double stotalbalance = 0.0;

    /**
     * Bound by ButterKnife.bind in onCreateView, so none of these views can be used before that
     * call.
     */
    @BindView(R.id.his_status_condition)
    TextView statuscondition;

    @BindView(R.id.partial_Recharge_Amount)
    TextView mcollectedamount;

    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;

    @BindView(R.id.dueamountvalue)
    TextView mDueamount;

    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;

    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;

    /**
     * The LinearLayouts are whole rows that each status branch shows or hides; the TextViews
     * inside them are often filled even when their row ends up hidden.
     */
    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;

    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;

    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;

    @BindView(R.id.oldExcesslay)
    LinearLayout OldExcessLay;

    @BindView(R.id.mtotalm)
    LinearLayout mtotalbalance;

    @BindView(R.id.mtotalvalue)
    TextView mTotalvalue;

    @BindView(R.id.part_no)
    Button mCancel;

    @BindView(R.id.part_yes)
    Button mpartyes;

    @BindView(R.id.collected_amount)
    LinearLayout mEnteramountlayout;

    @BindView(R.id.dueamount)
    LinearLayout mdamount;

    @BindView(R.id.moldbalav)
    LinearLayout moBalance;

    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;

    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;

    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;


    /**
     * Stores every figure in the arguments Bundle for onCreate to read back. plantype, Amt, old
     * and extra are unboxed by putInt and putDouble, so they must not be null.
     */
    public static PartialHistorymethod newInstance(
            String subscriberName, Double Amt, String smartcard,
            Integer plantype, String planvalue, List<Integer> list,
            Double old, Double extra, String expirystatus, String status, String collectedamount) {
        PartialHistorymethod myFragment = new PartialHistorymethod();
        Bundle args = new Bundle();
        args.putString(PLANVALUE, planvalue);
        args.putString(COLLECTED_AMOUNT, collectedamount);
        args.putString(STATUS, status);
        args.putInt(PLANTYPE, plantype);
        args.putDouble(CUSTOMERAMOUNT, Amt);
        args.putString(SMARTCARD, smartcard);
        args.putDouble(EXTRAMT, extra);
        args.putDouble(OLDAMT, old);
        args.putString(SUBSCRIBERNAME, subscriberName);
        args.putString(EXPIRYSTATUS, expirystatus);
        // The list is cast to Serializable, so it must be a serializable implementation such as
        // ArrayList, otherwise the cast throws ClassCastException.
        args.putSerializable(ADDONPACKAGEID, (Serializable) list);
        myFragment.setArguments(args);
        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set by the caller with setTargetFragment before this dialog is shown, or
        // mTargetFragment stays null.
        Fragment targetFrag = getTargetFragment();
        if (targetFrag instanceof ManagePackageRechargeConfirmationDialog) {
            mTargetFragment = (ManagePackageRechargeConfirmationDialog) targetFrag;
        }
        // getArguments assumes the fragment was built through newInstance; the keys read here are
        // the ones it wrote.
        planvalue = getArguments().getString(PLANVALUE);
        plantype = getArguments().getInt(PLANTYPE);
        mEnteramt = getArguments().getString(COLLECTED_AMOUNT);
        Status = getArguments().getString(STATUS);
        smartcard = getArguments().getString(SMARTCARD);
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        mExpiryStatus = getArguments().getString(EXPIRYSTATUS);
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount = getArguments().getDouble(EXTRAMT);
        soldbalance = getArguments().getDouble(OLDAMT);
        smartcard = getArguments().getString(SMARTCARD);
        // Replaces the shared static list; the join in onCreateView iterates it, so it needs to be
        // non-null there.
        Productid = (List) getArguments().getSerializable(ADDONPACKAGEID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper makes the inflated views use
        // R.style.mainActivity whatever theme the dialog window has.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View v = localInflater.inflate(R.layout.fragment_partial_historymethod, container, false);
        // Binding must come before any bound field is touched below.
        ButterKnife.bind(this, v);

        /**Prevent cancel via touch outside*/
        getDialog().setCanceledOnTouchOutside(false);

        /**API progress loader*/
        progressDialog = CommonUtils.getProgressDialog(getContext());

        /**
         * FULL PAY CHECKING UN PAID - PARTIAL PAID - FULL PAID - NON EXCESS.**/
        dummyextrabalance = sextraamount;
        // Status is compared case-insensitively against "paid", "unpaid", "partialpaid" and
        // "Excesspaid"; it must be non-null, and any other value leaves every row as the layout
        // inflated it.
        if (Status.equalsIgnoreCase("paid")) {
            if (Status.equalsIgnoreCase("paid")) {
                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));
                mcollectedamount.setText("\u20B9 " + mEnteramt);
                mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));
                mExcessamount.setText("\u20B9 " + 0);
                mcurrentbalance.setText("\u20B9 " + 0);
                // An old balance takes precedence over the extra amount. For example, old 150.0
                // with extra 80.0 shows a total of 150.0 and hides both excess rows.
                if (soldbalance > 0) {
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    stotalbalance = soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // ".##" rounds to at most two decimals and the result is parsed back, e.g.
                    // 123.456 gives "123.46" and then 123.46. Double.parseDouble only accepts a
                    // '.' separator, which US symbols give whatever the default locale.
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("\u20B9 " + Double.parseDouble(df.format(stotalbalance)));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                } else if (sextraamount > 0) {
                    /** EXCESS BALANCE CHECKING*/
                    moBalance.setVisibility(View.GONE);
                    // Nothing has been deducted in the paid case, so this shows the same figure as
                    // the old-extra row set just below.
                    mnewExtraamount.setText("\u20B9 " + dummyextrabalance);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                } else {
                    moBalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    OldExcessLay.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.GONE);
                }
                // Nothing remains due after full payment, so the current-balance row is hidden
                // while the collected and due rows stay visible.
                mpartyes.setVisibility(View.VISIBLE);
                Log.i("paid", "working");
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        } else if (Status.equalsIgnoreCase("unpaid")) {
            if (Status.equalsIgnoreCase("unpaid")) {
                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.red));
                // Remaining balance is due minus collected, e.g. due 300.0 and collected "100"
                // give 200.0. mEnteramt must parse as a number, or Double.valueOf throws
                // NumberFormatException.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("\u20B9 " + Double.parseDouble(df.format(scurbalance)));
                Log.i("soldbalance", String.valueOf(soldbalance));
                mExcessamount.setText("\u20B9 " + 0.0);

                /** Excess covers the due amount **/

                if (dummyextrabalance >= sdueamount) {
                    // For example, extra 500.0 and due 300.0 leave 200.0; the displayed new excess
                    // is computed separately from sextraamount and gives the same value.
                    dummyextrabalance = dummyextrabalance - sdueamount;
                    mcollectedamount.setText("\u20B9 " + mEnteramt);
                    mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));
                    DecimalFormat df1 = new DecimalFormat(".##");


                    /** OLD BALANCE CHECKING */
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));

                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                    snewexcessamount = sextraamount - sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("\u20B9 " + Double.parseDouble(df3.format(snewexcessamount)));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // Exact comparison with 0; when there is no old balance the old-extra row is
                    // shown in its place.
                    if (soldbalance == 0) {
                        Log.i("bty", "NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }


                }

                /** Excess does not cover the due amount*/
                else if (dummyextrabalance < sdueamount) {

                    mcollectedamount.setText("\u20B9 " + mEnteramt);

                    /** OLD BALANCE CHECKING */
                    DecimalFormat df1 = new DecimalFormat(".##");
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    DecimalFormat df3 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                    mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));

                    /**Extra amount with old balance and remaining dueamount*/
                    stotalbalance = (soldbalance + (sdueamount - dummyextrabalance));
                    Log.i("sstotalbalance", String.valueOf(stotalbalance));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                    // Rounded to at most two decimals with US symbols, so parseDouble always sees
                    // a '.' separator.
                    mTotalvalue.setText("\u20B9 " + (Double.parseDouble(df3.format(stotalbalance))));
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
                // These rows are shown for both unpaid outcomes, including the current balance,
                // since part of the due amount remains.
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
                mpartyes.setVisibility(View.VISIBLE);

            }

        } else if (Status.equalsIgnoreCase("partialpaid")) {
            if (Status.equalsIgnoreCase("partialpaid")) {
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));
                mcollectedamount.setText("\u20B9 " + mEnteramt);
                // Remaining due after the partial payment, e.g. due 300.0 and collected "100" give
                // 200.0; the same difference is recomputed in the conditions below.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("\u20B9 " + Double.parseDouble(df.format(scurbalance)));
                mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));
                mExcessamount.setText(" \u20B9 " + String.valueOf(0.0));

                /**Checking  EXCESS balance exist or not*/
                if (dummyextrabalance >= (sdueamount - Double.valueOf(mEnteramt))) {
                    dummyextrabalance = dummyextrabalance - (sdueamount - Double.valueOf(mEnteramt));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("\u20B9 " + Double.parseDouble(df1.format(dummyextrabalance)));

                    /** OLD BALANCE CHECKING*/

                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // This visibility is overridden by the old-balance check that follows, which
                    // decides the final state of both rows.
                    OldExcessLay.setVisibility(View.VISIBLE);
                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                }
                /** Excess does not cover the remaining due: total shown, new extra amount gone*/
                else if (dummyextrabalance < (sdueamount - Double.valueOf(mEnteramt))) {

                    /**OLD BALANCE CHECKING*/

                    stotalbalance =   (soldbalance + ((sdueamount - Double.valueOf(mEnteramt) - dummyextrabalance)));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("\u20B9 " + (Double.parseDouble(df1.format(stotalbalance))));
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

                // Collected, due and current-balance rows are shown for both partial outcomes; the
                // previous-balance row stays hidden.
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
        }
        /**Condition check excess paid*/
        else if (Status.equalsIgnoreCase("Excesspaid")) {
            if (Status.equalsIgnoreCase("Excesspaid")) {
                statuscondition.setText("EXCESS AMOUNT PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));
                // The overpayment is collected minus due, e.g. collected "500" and due 300.0 give
                // 200.0, which is shown as the excess row.
                snewexcessamount = Double.valueOf(mEnteramt) - sdueamount;
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("\u20B9 " + Double.parseDouble(df.format(snewexcessamount)));
                mcurrentbalance.setText("\u20B9 " + String.valueOf(0.0));
                mcollectedamount.setText("\u20B9 " + mEnteramt);

                /** Excess Balance From user entered amount*/
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramt) - sdueamount);

                /**
                 * if Old balance greater than newbalance only totalbalance equal to (oldb - newb)  and new excess gone.*/
                if (soldbalance >= dummyextrabalance) {
                    // For example, old 400.0 against an excess of 250.0 leaves a total of 150.0;
                    // equal values give a total of 0.0.
                    stotalbalance = (soldbalance - dummyextrabalance);
                    mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));
                    mnewExtraamount.setText(String.valueOf("\u20B9 " + dummyextrabalance));
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
                    mTotalvalue.setText("\u20B9 " + (Double.parseDouble(df1.format(stotalbalance))));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance == 0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                }

                /**
                 * If old balance is less than new excess, the difference becomes the new excess amount and the total balance is hidden*/
                else if (soldbalance < dummyextrabalance) {
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

                    // The excess left after clearing the old balance is rounded, then parsed back
                    // with Double.valueOf; US symbols keep the '.' separator that parsing needs.
                    // For example, 250.0 less old 100.0 gives 150.0.
                    dummyextrabalance = Double.valueOf(df1.format(dummyextrabalance - soldbalance));
                    Log.i("dummyexvalue", String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("\u20B9 " + sdueamount));
                    mnewExtraamount.setText("\u20B9 " + Double.parseDouble(df1.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("\u20B9 " + soldbalance));
                    mOldextraamount.setText(String.valueOf("\u20B9 " + sextraamount));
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
                mEnteramountlayout.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                // The previous-balance row is made visible only in this status, and the
                // current-balance row is hidden because nothing is left due.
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

        /**
         * Joins the selected addon package ids into a comma-separated list for the API
         */
        int position = 1;
        // The position counter detects the last element, so no trailing comma is added: [12, 34,
        // 56] gives "12,34,56" and an empty list gives "".
        productIds = "";
        for (Integer id : Productid) {
            if (position == Productid.size())
                productIds += id;
            else
                productIds += id + ",";
            position++;
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes only this dialog and sends nothing.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // The work is done in onSingleClick of the project's onSingleClickListener, not in
        // onClick.
        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden before the prompt so the request cannot be started twice.
                // It is shown again when No is chosen or the prompt is cancelled.
                mpartyes.setVisibility(View.GONE);
                // Each status opens the same prompt and differs only in the arguments passed on
                // Yes: paid sends bill type 1, unpaid 2, partialpaid 3 and excesspaid 4. A status
                // matching none of these leaves the button hidden with no prompt.
                if (Status.equalsIgnoreCase("paid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Paid sends the collected amount parsed from mEnteramt as the
                                    // paid amount.
                                    sendHistoryPackageRequest(1, Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // Outside touches cannot close the prompt, so only its buttons or the back key
                    // end it.
                    dialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(dialog, mpartyes);
                } else if (Status.equalsIgnoreCase("unpaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Unpaid always sends 0.0 as the paid amount, whatever was
                                    // entered.
                                    sendHistoryPackageRequest( 2,0.0);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(dialog, mpartyes);
                } else if (Status.equalsIgnoreCase("partialpaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendHistoryPackageRequest( 3,Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(dialog, mpartyes);
                } else if (Status.equalsIgnoreCase("excesspaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendHistoryPackageRequest( 4, Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(dialog, mpartyes);

                }

            }

        });
    }


    /**
     * Sends the history package update to the API service
     */
    private void sendHistoryPackageRequest(int billType, Double paidAmt) {

        // Credentials and operator come from default SharedPreferences, falling back to an empty
        // string or 0 when a key is missing.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidID = sharedPreferences.getString("androidId", "");
        String deviceID = sharedPreferences.getString("deviceId", "");
        String password = sharedPreferences.getString("passWord", "");
        int operator = sharedPreferences.getInt("operatorId", 0);
        // A service is built on each call, against the base URL that Constants returns for this
        // context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The request carries the original due amount and the raw paid amount; none of the
        // balances derived for display are sent.
        Call<String> call = apiClient.sendHistoryRequestToRecharge(androidID, deviceID, password, operator, smartcard, plantype, planvalue, productIds, billType, sdueamount, paidAmt);
        // Shown before the call is queued, and cancelled at the start of both callbacks so the
        // loader never outlives the request.
        progressDialog.show();
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can update views and dialogs directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                String packageUpdateResponse = response.body();
                Log.i(TAG, "onResponse: " + packageUpdateResponse);
                // Retrofit leaves body null for unsuccessful HTTP responses, so the HTTP status
                // message is passed on instead and is shown as an error.
                basePackageResponse(packageUpdateResponse != null ? packageUpdateResponse : response.message());
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // On a network failure the error is shown, the target fragment reloads its package
                // name, and both it and this dialog are closed.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                // Needs mTargetFragment, so the target fragment must have been set.
                mTargetFragment.loadpackagename();
                mTargetFragment.getDialog().dismiss();
                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * Handles the response from the API
     */
    private void basePackageResponse(String response) {
        // The text is trimmed and lower-cased before the check, so " Success " counts as success.
        if (response.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            // Exact, case-sensitive comparison; only the HISTORY expiry status also refreshes the
            // target fragment and the host activity.
            if (mExpiryStatus.equals("HISTORY")) {
                mTargetFragment.loadpackagename();
                mTargetFragment.planinvisible();
                mTargetFragment.getDialog().dismiss();
                // The cast requires the host activity to be a ManagePackage, otherwise it throws
                // ClassCastException.
                ManagePackage mf = ((ManagePackage) getActivity());
                mf.loadSubscriberPackage();
                mf.viewbutton();
                // expirystatus is a static field of ManagePackage, so the change is seen by every
                // user of that class, not only this activity instance.
                ManagePackage.expirystatus = "NOT EXPIRED";
                mf.reference = "notexpiry";

            }
        } else {
            // Any other response text, including an HTTP status message, is shown to the user in
            // red before this dialog closes.
            mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }
}
