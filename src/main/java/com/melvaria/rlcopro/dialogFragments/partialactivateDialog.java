/*
 * Shows a payment summary for a subscriber's package update and, once the operator confirms, sends
 * the activation request to the server. newInstance packs the amounts and plan details into the
 * arguments, and onCreate copies them into fields. onCreateView then picks one of four layouts
 * from the status text and derives the current balance, the new excess and the total balance from
 * the due amount, the collected amount, the previous excess and the old balance. onViewCreated
 * wires the buttons: Yes asks for a second confirmation and then calls sendActivateRequest with a
 * numeric status code. The server's reply text goes to activate, which closes this dialog and, on
 * success, also closes and refreshes the target fragment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class partialactivateDialog extends DialogFragment {

    /**
     * Set in onCreate only when the target fragment is a FirstTimeActivationConfirmationDialog,
     * and null otherwise. activate and the network failure callback call it without a null check,
     * so the dialog must be shown with such a target.
     */
    private FirstTimeActivationConfirmationDialog mTargetFragment;

    /**
     * Every view below is filled by ButterKnife.bind in onCreateView, so none may be touched
     * before that call.
     */
    @BindView(R.id.cur_bln_amount) LinearLayout currentbalancelayout;
    @BindView(R.id.current_balance_Amount) TextView mcurrentbalance;
    @BindView(R.id.ll_amount) LinearLayout confimationtext;
    @BindView(R.id.part_no) Button mCancel;
    @BindView(R.id.part_yes) Button mpartyes;
    @BindView(R.id.status_condition) TextView statuscondition;

    @BindView(R.id.partial_Recharge_Amount) TextView collectedamount;
    @BindView(R.id.dueamountvalue) TextView mDueamount;
    @BindView(R.id.excessamountvalue) TextView mExcessamount;
    @BindView(R.id.mOldextraamount) TextView mOldextraamount;
    @BindView(R.id.mnewextraamount) TextView mnewExtraamount;

    @BindView(R.id.newExcesslay) LinearLayout mNewExcessamount;
    @BindView(R.id.oldExcesslay) LinearLayout OldExcessLay;

    @BindView(R.id.oldbalancevalue) TextView mOldbalance;
    @BindView(R.id.mtotalvalue) TextView mTotalvalue;

    @BindView(R.id.collected_amount) LinearLayout mcollectedamountlay;
    @BindView(R.id.dueamount) LinearLayout mdamount;
    @BindView(R.id.previous_balance) LinearLayout mExcessBalance;
    @BindView(R.id.moldbalav) LinearLayout moBalance;
    @BindView(R.id.mtotalm) LinearLayout mtotalbalance;


    /**
     * The collected amount is kept as text and parsed with Double.valueOf in the unpaid,
     * partialpaid and Excesspaid paths and in the Yes handlers. It must be numeric there, because
     * Double.valueOf throws on null or non-numeric input.
     */
    private String mEnteramount;
    String subname;
    private String smartcard;
    private String status;
    private String planvalue;

    private String productIds;

    /**
     * Amounts from the arguments: sdueamount is the package due, sextraamount the excess carried
     * in, soldbalance the old balance. snewexcessamount and scurbalance are derived in
     * onCreateView.
     */
    private Double sdueamount;
    private Double sextraamount;
    private Double snewexcessamount;
    private Double soldbalance;
    private Double scurbalance;


    private Integer packageid;
    Integer casId;
    private Integer plantype;

    private static final String TAG = partialactivateDialog.class.getSimpleName();
    /**
     * Bundle keys; newInstance and onCreate must use the same constant for each value, or the read
     * returns the Bundle default.
     */
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";

    private static final String SMARTCARD = "smartscard";
    private static final String EXTRAMT = "extraamount";
    private static final String OLDAMT = "oldamount";
    private static final String COLLECTEDAMOUNT = "collected_Amount";
    private static final String PACKAGEID = "packageid";
    private static final String PLANVALUE = "planSvalue";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String CAS_ID = "cas_id";
    private static final String PLANTYPE = "planStype";
    private static final String EXPIRYSTATUS = "expirySTATUS";
    private static final String MSTATUS ="status";

    private PackageUpdateDialogue mMainFragment;

    /**
     * mEnteramt is initialised first, so stotalbalance starts at 0.0 and keeps that value unless a
     * branch in onCreateView assigns it.
     */
    private Double mEnteramt = 0.00;
    private Double stotalbalance = mEnteramt;
    /**
     * Working copy of sextraamount that the status branches reduce or increase, so the original
     * excess can still be shown in the old-excess row.
     */
    private double dummyextrabalance;


    /**
     * Static, so the list is shared by every instance and outlives the dialog. This class only
     * reads it when building productIds.
     */
    static List<Integer> Productid = new ArrayList<>();
    private static final int ADDONS= 23+ 324;


    /**
     * Created in onCreateView and shown and cancelled around the network call in
     * sendActivateRequest.
     */
    private ProgressDialog progressDialog;
    private AlertDialog mInfo;


    /**
     * The Double and Integer parameters are unboxed by putDouble and putInt, so passing null for
     * any of them throws NullPointerException here.
     */
    public static partialactivateDialog newInstance(
            Double dueamount,
            String smartcard,
            Integer package_id,
            Double extraAmount,
            Double oldAmount,
            String subname,
            Integer plantype,
            String planvalue,
            String status,
            String collected_Amount
    ) {

        partialactivateDialog fragment = new partialactivateDialog();

        Bundle args = new Bundle();
        args.putDouble(CUSTOMERAMOUNT, dueamount);
        args.putString(SMARTCARD, smartcard);
        args.putDouble(EXTRAMT, extraAmount);
        args.putDouble(OLDAMT, oldAmount);
        args.putInt(PACKAGEID, package_id);
        args.putString(PLANVALUE, planvalue);
        args.putString(MSTATUS, status);
        args.putString(COLLECTEDAMOUNT, collected_Amount);
        args.putInt(PLANTYPE, plantype);
        args.putString(SUBSCRIBERNAME, subname);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getTargetFragment returns whatever fragment was set as target; any other type leaves
        // mTargetFragment null.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof FirstTimeActivationConfirmationDialog) {
            mTargetFragment = (FirstTimeActivationConfirmationDialog) targetFragment;

        }

        // status is used in onCreateView and in the Yes handler without a null check, so the
        // caller must pass a non-null status.
        status = getArguments().getString(MSTATUS);
        smartcard = getArguments().getString(SMARTCARD);
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        packageid = getArguments().getInt(PACKAGEID);
        planvalue = getArguments().getString(PLANVALUE);
        plantype = getArguments().getInt(PLANTYPE);
        // getDouble and getInt return 0.0 and 0 for a missing key, so the amount fields never hold
        // null after this.
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        Log.i("dueamount", String.valueOf(sdueamount));
        sextraamount = getArguments().getDouble(EXTRAMT);
        soldbalance = getArguments().getDouble(OLDAMT);
        smartcard = getArguments().getString(SMARTCARD);
        mEnteramount = getArguments().getString(COLLECTEDAMOUNT);
        Log.i("enteramount", String.valueOf(mEnteramount));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Wrapping the inflater's context in the mainActivity style makes the layout inflate with
        // that theme whatever theme the dialog window has.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = localInflater.inflate(R.layout.fragment_partialactivate_dialog, container, false);
        ButterKnife.bind(this, view);

        // Created here so it exists before any Yes tap can reach sendActivateRequest.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Taps outside the window do not close the summary, so it is closed only by No or by the
        // response handlers.
        getDialog().setCanceledOnTouchOutside(false);

        // Reset from sextraamount each time the view is built, so a recreated view starts again
        // from the original excess.
        dummyextrabalance = sextraamount;

        // Statuses are matched without regard to case. For any text other than paid, unpaid,
        // partialpaid or Excesspaid, no branch runs and every row keeps its layout default.
        if (status.equalsIgnoreCase("paid") ) {

            if (status.equalsIgnoreCase("paid")){

                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));

                // Paid in full: the collected amount and due are shown as given, while excess and
                // current balance are forced to zero.
                collectedamount.setText("₹ "+mEnteramount);
                mDueamount.setText(String.valueOf("₹ "+sdueamount));
                mExcessamount.setText("₹ "+0);
                mcurrentbalance.setText("₹ "+0);

                // At most one of these rows is used. A positive old balance becomes the total,
                // otherwise a positive excess is shown unchanged as both old and new excess,
                // otherwise all balance rows are hidden.
                if (soldbalance>0){

                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    stotalbalance = soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // The pattern rounds to two decimals and parseDouble turns the text back into
                    // a double for display. For example, 45.678 formats as "45.68" and shows "₹
                    // 45.68", and 50.0 formats as "50" and shows "₹ 50.0".
                    DecimalFormat f = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ "+Double.parseDouble(f.format(stotalbalance)));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);

                }else if (sextraamount>0){

                    moBalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ "+dummyextrabalance);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));

                }else {
                    moBalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    OldExcessLay.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.GONE);
                }

                // Rows common to the paid case: collected amount, due and confirmation text are
                // shown, while the previous-excess and current-balance rows stay hidden.
                mpartyes.setVisibility(View.VISIBLE);
                Log.i("paid", "working");
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);

            }
            mpartyes.setVisibility(View.VISIBLE);

        } else if (status.equalsIgnoreCase("unpaid") ) {

            if (status.equalsIgnoreCase("unpaid")){
                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.red));

                // Nothing is recorded as paid, so the current balance is the due less the entered
                // text. For example, due 300 with "0" entered gives 300.0.
                scurbalance = sdueamount - Double.valueOf(mEnteramount);
                DecimalFormat f = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ "+ Double.parseDouble(f.format(scurbalance)));
                Log.i("soldbalance", String.valueOf(soldbalance));
                mExcessamount.setText("₹ 0.0");

                // The carried excess covers the whole due. For example, excess 350 against due 300
                // leaves a new excess of 50 and hides the total row.
                if (dummyextrabalance >= sdueamount) {

                    dummyextrabalance = dummyextrabalance - sdueamount;

                    collectedamount.setText("₹ "+mEnteramount);
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    DecimalFormat fr = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    DecimalFormat fo = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    // Equals dummyextrabalance after the subtraction just above, because both
                    // start from sextraamount.
                    snewexcessamount = sextraamount - sdueamount;

                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ "+Double.parseDouble(fo.format(snewexcessamount)));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);

                    // Same rule in every later branch: with no old balance the old-excess row is
                    // shown and the old-balance row is hidden; with any old balance the reverse.
                    // Only one of the two is ever visible.
                    if (soldbalance == 0){

                        Log.i("bty", "NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }


                } else if (dummyextrabalance < sdueamount) {

                    collectedamount.setText(" ₹ "+mEnteramount);
                    DecimalFormat fr = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance ));
                    DecimalFormat fo = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    // The part of the due the excess cannot cover is added to the old balance. For
                    // example, old 40, due 300 and excess 100 give 40 + (300 − 100) = 240.
                    stotalbalance = soldbalance+(sdueamount - dummyextrabalance);
                    Log.i("sstotalbalance", String.valueOf(stotalbalance));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mTotalvalue.setText("₹ "+Double.parseDouble(fo.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);

                    if (soldbalance == 0){

                        Log.i("HAI", "NNN");
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }

                }

                // Unlike the paid case, the current-balance row is shown here, because part of the
                // due is still outstanding.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);

                mpartyes.setVisibility(View.VISIBLE);
            }

        } else if (status.equalsIgnoreCase("partialpaid") ){

            if (status.equalsIgnoreCase("partialpaid")){
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));


                collectedamount.setText("₹ "+mEnteramount);
                // The remaining due is the due less the collected amount. For example, due 300
                // with 200 collected leaves 100 as the current balance.
                scurbalance = sdueamount - Double.valueOf(mEnteramount);
                DecimalFormat f = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ "+Double.parseDouble(f.format(scurbalance)));
                mDueamount.setText(String.valueOf("₹ "+sdueamount));
                mExcessamount.setText("₹ "+String.valueOf(0.0));

                // Compares the excess with the remaining due, not the full due. For example,
                // remaining 100 with excess 150 leaves a new excess of 50.
                if (dummyextrabalance >= (sdueamount-Double.valueOf(mEnteramount))){

                    dummyextrabalance = dummyextrabalance - (sdueamount-Double.valueOf(mEnteramount));
                    DecimalFormat fr = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("₹ "+Double.parseDouble(fr.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance ));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);

                    if (soldbalance == 0){

                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }


                }else if (dummyextrabalance<(sdueamount-Double.valueOf(mEnteramount))){

                    // Uncovered remainder plus old balance. For example, remaining 100, excess 30
                    // and old 20 give a total of 20 + (100 − 30) = 90.
                    stotalbalance = soldbalance+((sdueamount-Double.valueOf(mEnteramount))-dummyextrabalance);
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance));
                    DecimalFormat fr = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ "+Double.parseDouble(fr.format(stotalbalance)));
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                    if (soldbalance == 0){

                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }
                    mNewExcessamount.setVisibility(View.GONE);

                }

                // Shown for every partialpaid outcome, including the current balance that is still
                // owed.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);

            } else  {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
                currentbalancelayout.setVisibility(View.GONE);
            }

            mpartyes.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("Excesspaid")){


            if (status.equalsIgnoreCase("Excesspaid")) {

                statuscondition.setText("EXCESS AMOUNT PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));

                // The amount paid over the due becomes the new excess. For example, 350 entered
                // against due 300 gives 50.
                snewexcessamount = (Double.valueOf(mEnteramount) - sdueamount);
                DecimalFormat f = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("₹ "+Double.parseDouble(f.format(snewexcessamount)));
                mcurrentbalance.setText("₹ "+String.valueOf(0.0));
                collectedamount.setText("₹ "+mEnteramount);

                // The overpayment is added to the carried excess. For example, excess 20 plus
                // overpayment 50 gives 70.
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramount) - sdueamount);

                // The combined excess is then set against the old balance, and which one is larger
                // decides between a remaining total and a remaining excess.
                if (soldbalance >= dummyextrabalance) {

                    // Old balance left after the excess is used up. For example, old 80 and
                    // combined excess 70 leave a total of 10.
                    stotalbalance = soldbalance - dummyextrabalance;
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ "+dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance ));
                    DecimalFormat fo = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    mTotalvalue.setText("₹ "+Double.parseDouble(fo.format(stotalbalance)));

                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance == 0){

                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }

                } else if (soldbalance < dummyextrabalance) {

                    DecimalFormat fr = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // Excess left after clearing the old balance, rounded to two decimals before
                    // display. For example, combined excess 70 and old 30 leave 40.0.
                    dummyextrabalance = Double.valueOf(fr.format(dummyextrabalance-soldbalance));
                    Log.i("dummyexvalue", String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("₹ "+sdueamount));
                    mnewExtraamount.setText("₹ "+Double.parseDouble(fr.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ "+soldbalance ));
                    mOldextraamount.setText(String.valueOf("₹ "+sextraamount));
                    if (soldbalance == 0){

                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);

                    }else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);

                    }
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.GONE);

                }

                Log.i("excesspaid", "working");
                // Unlike the other cases, the previous-balance row is shown here and the
                // current-balance row is hidden, since nothing remains due.
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);

            } else  {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mtotalbalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
            }

            mpartyes.setVisibility(View.VISIBLE);
        }


        // Join the selected product ids into a comma-separated string
        int index = 1;
        productIds = "";
        // Example: [3, 7, 9] gives "3,7,9". An empty list leaves productIds as "".
        for (Integer i: Productid) {
            // The last element is appended without a trailing comma. index runs from 1, so it
            // equals size() only on the final pass.
            if (index == Productid.size()) {
                productIds += i;
            } else
                productIds += i + ",";
            index++;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No closes only this summary; the target fragment stays open.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getDialog().dismiss();

            }
        });

        // onSingleClickListener is used for Yes, while No uses a plain OnClickListener.
        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Hidden before the confirmation appears, so one tap cannot queue several
                // requests. It is shown again when No is chosen or the prompt is cancelled.
                mpartyes.setVisibility(View.GONE);
                // Each status maps to a code for the request: paid is 1, unpaid is 2, partialpaid
                // is 3 and excesspaid is 4. Unpaid sends 0.00 as the collected amount, and the
                // others send the parsed entered amount.
                if (status.equalsIgnoreCase("paid")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The amount is parsed only when Yes is pressed, so a non-numeric
                            // mEnteramount throws at that moment.
                            sendActivateRequest(1, Double.valueOf(mEnteramount));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });


                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("unpaid")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Collected amount is sent as zero whatever text was entered, since
                            // the unpaid status means no payment.
                            sendActivateRequest(2, 0.00);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });


                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("partialpaid")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendActivateRequest(3, Double.valueOf(mEnteramount));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });


                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("excesspaid")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            sendActivateRequest(4, Double.valueOf(mEnteramount));
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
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
     * The int parameter status hides the String field of the same name, so inside this method
     * status means the numeric code from the Yes handlers.
     */
    private void sendActivateRequest(int status, Double collectedamount) {

        // Credentials are read from the default shared preferences; missing keys give empty
        // strings and operator id 0, and those values are sent as they are.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mandroidId = preferences.getString("androidId", "");
        String mdeviceId = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        int ooperatorId = preferences.getInt("operatorId", 0);

        Constants mConstants = Constants.getInstance();
        String BaseUrl = mConstants.getBASE_URL(getContext());
        // A service is built for every request from the base URL that Constants returns for this
        // context.
        ApiClient mApiClient = ServiceGenerator.createService(ApiClient.class, BaseUrl);
        // Sends the plan details, the stored full due amount sdueamount and the collected amount
        // passed in.
        Call<String> activateCall = mApiClient.sendActivationRequest(mandroidId, mdeviceId, password, ooperatorId, smartcard, packageid, plantype, planvalue, status, sdueamount, collectedamount);

        // Shown before enqueue and cancelled first thing in both callbacks, so it never outlives
        // the request.
        progressDialog.show();
        activateCall.enqueue(new Callback<String>(){

            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // When the body is null, the HTTP status message is used as the text instead, and
                // activate still runs with it.
                String message = response.body() != null ? response.body() : response.message();
                Log.i(TAG, "onResponse: " + message);
                // Any reply, whatever its HTTP code, goes to activate; only the reply text decides
                // success.
                activate(message);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                progressDialog.cancel();
                // On a connection failure both dialogs are closed and closingdialog is called, but
                // refreshpage is not.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                getDialog().dismiss();
                // Requires mTargetFragment to be set; see the field comment.
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.closingdialog();
                t.printStackTrace();
            }
        });
    }
    /**
     * Only a reply reading "success" after trimming and lower-casing counts as success, so "
     * SUCCESS " also matches.
     */
    private void activate(String message) {

        // On success the order is: close this dialog, close the target's dialog, call its
        // closingdialog, and finally its refreshpage.
        if (message.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.closingdialog();
            mTargetFragment.refreshpage();

        } else {
            // Any other reply is shown in red as the message text itself, and only this dialog is
            // closed, so the target fragment stays open.
            mInfo = Responseinfodialog.alertshow(getContext(), message, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }
}
