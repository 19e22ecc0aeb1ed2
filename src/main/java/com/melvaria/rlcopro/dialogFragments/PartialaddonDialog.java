/*
 * Shows a confirmation dialog for an add-on package recharge and sends it to the server once the
 * user confirms. newInstance packs the amounts, the smart card, the subscriber fields, the package
 * ids and a payment status into the argument bundle, and onCreate unpacks them. onCreateView then
 * works out the current balance, the excess and the total from those amounts for the given status,
 * chooses which rows are visible, and joins the package ids into productIdsText. Confirming calls
 * sendAlacarteRequest with a payment-type code, and basePackageResponse handles the server reply.
 * On success or network failure, the target AlacarteRechargeDetailsDialog is dismissed and told to
 * reload its package details.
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
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.fragment.NewAllocate;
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
 * Four status values are recognised, matched ignoring case both in onCreateView and in the confirm
 * handler: paid, unpaid, partialpaid and Excesspaid. Any other value leaves every row and the
 * confirm button as the layout defines them, and a confirm click then only hides the button.
 */
public class PartialaddonDialog extends DialogFragment {
    private static final String TAG = PartialaddonDialog.class.getSimpleName();
    /**
     * These are the argument-bundle keys. newInstance writes each value under one key and onCreate
     * reads it back under the same key, so changing a key on only one side makes onCreate read a
     * default instead of the value.
     */
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String SMARTCARD = "smartscard";
    private static final String STATUS = "status";
    private static final String OLDAMT = "oldamount";
    private static final String EXTRAMT = "extraamount";
    private static final String COLLECTEDAMOUNT = "collectedamount";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String SUBid = "sub_Id";
    private static final String CAS_ID = "cas_id";
    private static final int ADDONS = 347;
    private static final String ADDONPACKAGEID = "addonpackageid";

    /**
     * This list is static, so every instance shares it, and each onCreate replaces it with its own
     * arguments; the join at the end of onCreateView reads whatever list was stored last.
     */
    static List<Integer> Productid = new ArrayList<>();
    String status, subname;
    Integer subId, casId;
    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;
    @BindView(R.id.ad_previous_balance)
    LinearLayout mExcessBalance;
    @BindView(R.id.ad_dueamount)
    LinearLayout mdamount;
    @BindView(R.id.ad_dueamountvalue)
    TextView mcur_packageamount;
    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;
    @BindView(R.id.ad_excessamountvalue)
    TextView mExcessamount;
    @BindView(R.id.ad_part_no)
    Button mCancel;
    @BindView(R.id.ad_part_yes)
    Button mpartyes;
    @BindView(R.id.ad_moldbalav)
    LinearLayout moBalance;
    @BindView(R.id.ad_oldExcesslay)
    LinearLayout OldExcessLay;
    @BindView(R.id.ad_newExcesslay)
    LinearLayout mNewExcessamount;
    @BindView(R.id.ad_ll_amount)
    LinearLayout confimationtext;
    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;
    @BindView(R.id.ad_collected_amount)
    LinearLayout mcollectedamountlay;
    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;
    @BindView(R.id.ad_mtotalm)
    LinearLayout mtotalbalance;
    @BindView(R.id.ad_mtotalvalue)
    TextView mTotalvalue;
    @BindView(R.id.ad_partial_Recharge_Amount)
    TextView menteramount;
    @BindView(R.id.ad_oldbalancevalue)
    TextView mOldbalance;
    @BindView(R.id.status_condition)
    TextView statuscondition;
    private String smartcard;
    private NewAllocate mMainFragment;
    private AlacarteRechargeDetailsDialog mTargetFragment;
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;

    /**
     * The collected amount is kept as text and parsed with Double.valueOf in the unpaid,
     * partialpaid and Excesspaid branches and in most confirm handlers, so it must hold a numeric
     * string by then; null or non-numeric text throws.
     */
    private String mEnteramt = "";
    /**
     * These hold the due amount, the old (outstanding) balance, the total balance and the original
     * extra (excess) amount, all read in onCreate. stotalbalance starts at 0.0 and is only set by
     * the branches that show the total row.
     */
    private Double sdueamount, soldbalance, stotalbalance = 0.0, sextraamount;
    private Double snewexcessamount;
    private Double scurbalance;
    /**
     * This is a working copy of the extra amount that onCreateView reduces or increases per
     * status, while sextraamount keeps the original for the old-excess row.
     */
    private Double dummyextrabalance;
    /**
     * Built at the end of onCreateView and sent by sendAlacarteRequest, so the request must not
     * run before the view has been created.
     */
    private String productIdsText;

    /**
     * putDouble and putInt unbox their arguments, so samount, extraamount, oldamount, subid and
     * casid must not be null. sproductid is cast to Serializable, so the list passed in must be a
     * serializable implementation such as ArrayList.
     */
    public static PartialaddonDialog newInstance(Double samount, String scard, List<String> sproductid, Double extraamount, Double oldamount,
                                                 String subname, Integer subid, Integer casid, String collectedaount, String status) {

        Bundle args = new Bundle();
        PartialaddonDialog fragment = new PartialaddonDialog();
        args.putSerializable(ADDONPACKAGEID, (Serializable) sproductid);
        args.putDouble(CUSTOMERAMOUNT, samount);
        args.putString(SMARTCARD, scard);
        args.putString(STATUS, status);
        args.putString(COLLECTEDAMOUNT, collectedaount);
        args.putDouble(EXTRAMT, extraamount);
        args.putDouble(OLDAMT, oldamount);
        args.putInt(CAS_ID, casid);
        args.putInt(SUBid, subid);
        args.putString(SUBSCRIBERNAME, subname);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is kept only when it is an AlacarteRechargeDetailsDialog. The
        // success and failure handlers call mTargetFragment without a null check, so this dialog
        // needs such a target set before it is shown.
        final Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof AlacarteRechargeDetailsDialog) {
            mTargetFragment = (AlacarteRechargeDetailsDialog) targetFragment;
        }
        smartcard = getArguments().getString(SMARTCARD);
        // getInt and getDouble return 0 or 0.0 when a key is missing, while getString returns
        // null.
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        subId = getArguments().getInt(SUBid);
        status = getArguments().getString(STATUS);
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount = getArguments().getDouble(EXTRAMT);
        soldbalance = getArguments().getDouble(OLDAMT);
        smartcard = getArguments().getString(SMARTCARD);
        mEnteramt = getArguments().getString(COLLECTEDAMOUNT);
        // The stored list is read back with an unchecked cast; the join loop below only treats the
        // elements as Object, so it works whatever their element type.
        Productid = (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);

        Log.i("dueamount", String.valueOf(sdueamount));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper makes the layout inflate under
        // R.style.mainActivity, whatever theme the host activity uses.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = localInflater.inflate(R.layout.fragment_partialaddon_dialog, container, false);
        ButterKnife.bind(this, view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Tapping outside does not close the dialog, so the Cancel button or the confirm flow is
        // what dismisses it.
        getDialog().setCanceledOnTouchOutside(false);
        Log.i("sdueamount", String.valueOf(sdueamount));
        Log.i("enteredamount", String.valueOf(mEnteramt));
        // The working copy starts equal to the extra amount on each onCreateView. That way a
        // recreated view recomputes from the original values rather than from an already adjusted
        // balance.
        dummyextrabalance = sextraamount;
        // status comes from the arguments and is dereferenced here without a check, so a null
        // status throws before any row is set up.
        if (status.equalsIgnoreCase("paid")) {
            if (status.equalsIgnoreCase("paid")) {

                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));
                menteramount.setText("₹ " + mEnteramt);
                mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ " + 0);
                mcurrentbalance.setText("₹ " + 0);


                // For a paid status the collection covers the due amount, so the excess and the
                // current balance show 0. When an old balance exists, it becomes the total.
                // Example: old balance 120.456 is shown as total 120.46.
                if (soldbalance > 0) {

                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    stotalbalance = soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // Formatting with ".##" rounds to at most two decimals. Locale.US fixes '.' as
                    // the separator so that Double.parseDouble can read the text back on any
                    // device locale. Example: 120.456 gives "120.46", which gives 120.46.
                    DecimalFormat dfTotalbalance = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(dfTotalbalance.format(stotalbalance)));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                } else if (sextraamount > 0) {
                    mnewExtraamount.setText("₹ " + dummyextrabalance);
                    moBalance.setVisibility(View.GONE);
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
                mpartyes.setVisibility(View.VISIBLE);
                Log.i("paid", "working");
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.GONE);


            }
            mpartyes.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("unpaid")) {
            if (status.equalsIgnoreCase("unpaid")) {

                statuscondition.setText("UN PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.red));
                // The current balance is the due amount minus the collected amount. Example: due
                // 300 and collected "0" give 300.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat curbalance = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(curbalance.format(scurbalance)));
                Log.i("soldbalance", String.valueOf(soldbalance));
                mExcessamount.setText("₹ " + 0.0);

                // The extra amount alone covers the due amount, so the due amount is taken from
                // it. Example: extra 500 and due 300 leave a new excess of 200, and the total row
                // stays hidden.
                if (dummyextrabalance >= sdueamount) {
                    dummyextrabalance = dummyextrabalance - sdueamount;
                    menteramount.setText("₹ " + mEnteramt);
                    mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));


                    DecimalFormat dfs = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    snewexcessamount = sextraamount - sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ " + Double.parseDouble(dfs.format(snewexcessamount)));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // With no old balance, the old-excess row is shown instead of the old-balance
                    // row; otherwise the old balance is shown and the old-excess row is hidden.
                    if (soldbalance == 0.0) {
                        Log.i("bty", "NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                } else if (dummyextrabalance < sdueamount) {
                    menteramount.setText(" ₹ " + mEnteramt);
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat dfs = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                    // The extra amount falls short, so the unpaid part is added to the old
                    // balance. Example: old 100, due 300 and extra 50 give a total of 100 + (300 -
                    // 50) = 350.
                    stotalbalance = soldbalance + (sdueamount - dummyextrabalance);
                    Log.i("sstotalbalance", String.valueOf(stotalbalance));

                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));

                    mTotalvalue.setText("₹ " + Double.parseDouble(dfs.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance == 0.0) {
                        Log.i("HAI", "NNN");
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {

                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }

                }
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
                mpartyes.setVisibility(View.VISIBLE);
            }
        } else if (status.equalsIgnoreCase("partialpaid")) {
            if (status.equalsIgnoreCase("partialpaid")) {

                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));
                menteramount.setText("₹ " + mEnteramt);
                // Example: due 300 and collected "100" give a current balance of 200.
                scurbalance = sdueamount - Double.valueOf(mEnteramt);
                DecimalFormat curbalance = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(curbalance.format(scurbalance)));

                mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ " + String.valueOf(0.0));
                // The part still owed after the collection is compared with the extra amount.
                // Example: due 300, collected 100 and extra 250 leave 200 owed, so the new excess
                // is 250 - 200 = 50.
                if (dummyextrabalance >= sdueamount - Double.valueOf(mEnteramt)) {
                    dummyextrabalance = dummyextrabalance - (sdueamount - Double.valueOf(mEnteramt));
                    DecimalFormat dex = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(dex.format(dummyextrabalance)));

                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.VISIBLE);
                    if (soldbalance == 0.0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }


                } else if (dummyextrabalance < sdueamount - Double.valueOf(mEnteramt)) {

                    // The extra amount does not cover what is still owed, so the shortfall joins
                    // the old balance. Example: old 40, due 300, collected 100 and extra 50 give
                    // 40 + (200 - 50) = 190.
                    stotalbalance = soldbalance + ((sdueamount - Double.valueOf(mEnteramt)) - dummyextrabalance);
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));

                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));

                    DecimalFormat total = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(total.format(stotalbalance)));
                    OldExcessLay.setVisibility(View.VISIBLE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                    if (soldbalance == 0.0) {
                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                    mNewExcessamount.setVisibility(View.GONE);
                }
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                currentbalancelayout.setVisibility(View.VISIBLE);
            } else {
                mcollectedamountlay.setVisibility(View.GONE);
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
                statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));

                // The overpayment is the collected amount minus the due amount. Example: collected
                // "500" and due 300 give an excess of 200.
                snewexcessamount = Double.valueOf(mEnteramt) - sdueamount;
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("₹ " + Double.parseDouble(df.format(snewexcessamount)));
                mcurrentbalance.setText("₹ " + String.valueOf(0.0));
                menteramount.setText("₹ " + mEnteramt);
                // The overpayment is added to the extra amount before it is set against the old
                // balance. Example: extra 50 plus overpayment 200 gives 250.
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramt) - sdueamount);
                // The old balance absorbs the whole excess, and only the total row is shown.
                // Example: old 400 and excess 250 leave a total of 150.
                if (soldbalance >= dummyextrabalance) {

                    stotalbalance = soldbalance - dummyextrabalance;
                    mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ " + dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat dfs = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ " + Double.parseDouble(dfs.format(stotalbalance)));
                    mtotalbalance.setVisibility(View.VISIBLE);
                    mNewExcessamount.setVisibility(View.GONE);
                    if (soldbalance == 0.0) {

                        moBalance.setVisibility(View.GONE);
                        OldExcessLay.setVisibility(View.VISIBLE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                } else if (soldbalance < dummyextrabalance) {
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // The excess exceeds the old balance, so the old balance is cleared and the
                    // rest becomes the new excess, rounded through the US-locale format. Example:
                    // 250 - 100 gives 150.
                    dummyextrabalance = Double.valueOf(df1.format(dummyextrabalance - soldbalance));

                    Log.i("dummyexvalue", String.valueOf(dummyextrabalance));
                    mcur_packageamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(df1.format(dummyextrabalance)));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    if (soldbalance == 0.0) {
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
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
                // After an overpayment nothing is outstanding, so the current-balance row is
                // hidden and the excess row is shown instead.
                currentbalancelayout.setVisibility(View.GONE);
            } else {
                mcollectedamountlay.setVisibility(View.GONE);
                mdamount.setVisibility(View.GONE);
                moBalance.setVisibility(View.GONE);
                mtotalbalance.setVisibility(View.GONE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.GONE);
            }
            mpartyes.setVisibility(View.VISIBLE);
        }
        // Join the selected add-on package ids into a comma-separated list
        int i = 1;
        productIdsText = "";
        for (Object productid : Productid) {
            // i is the 1-based position, and it equals the size only at the last element, so only
            // that element gets no trailing comma. Example: [12, 15, 20] gives "12,15,20", and an
            // empty list leaves "". A null list throws.
            if (i == Productid.size())
                productIdsText += productid;
            else
                productIdsText += productid + ",";
            i++;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel only dismisses this dialog; nothing is sent, and the target fragment is
                // left as it is.
                getDialog().dismiss();
            }
        });
        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The confirm button is hidden as soon as it is tapped, so it cannot start a
                // second confirmation while the alert is open.
                mpartyes.setVisibility(View.GONE);
                if (status.equalsIgnoreCase("paid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Payment-type codes sent to the server are 1 for paid, 2 for
                                    // unpaid, 3 for partialpaid and 4 for Excesspaid. Each code
                                    // except unpaid also sends the parsed collected amount.
                                    sendAlacarteRequest(1, Double.valueOf(mEnteramt));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("unpaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Unpaid always sends a collected amount of 0.0, whatever text
                                    // is in mEnteramt.
                                    sendAlacarteRequest(2, 0.0);


                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);
                } else if (status.equalsIgnoreCase("partialpaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendAlacarteRequest(3, Double.valueOf(mEnteramt));

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alertDialog, mpartyes);

                } else if (status.equalsIgnoreCase("Excesspaid")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    sendAlacarteRequest(4, Double.valueOf(mEnteramt));


                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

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
     * Reads the stored credentials, builds the API client for the configured base URL, and posts
     * the recharge asynchronously. The reply text, or the HTTP message when there is no body, goes
     * to basePackageResponse, while a network failure closes both dialogs and shows an alert.
     */
    private void sendAlacarteRequest(int payType, Double collectedAmount) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Missing preference entries fall back to an empty string, or to 0 for operatorId, and
        // those defaults are sent as they are.
        String apiKey = sharedPreferences.getString("androidId", "");
        String userAccessKey = sharedPreferences.getString("deviceId", "");
        String operatorAccessKey = sharedPreferences.getString("passWord", "");
        int user = sharedPreferences.getInt("operatorId", 0);
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The request carries the smart card, the comma-joined package ids from onCreateView, the
        // fixed value "2", the payment-type code, the due amount and the collected amount.
        Call<String> pkgActCall = apiClient.sendReusetaddonAlacarte(apiKey, userAccessKey, operatorAccessKey, user, smartcard, productIdsText, "2", payType, sdueamount, collectedAmount);
        progressDialog.show();
        // enqueue runs the call off the main thread. Retrofit on Android delivers the callbacks on
        // the main thread, which lets them touch dialogs and views directly.
        pkgActCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                progressDialog.show();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // A response without a body, such as an error status, passes the HTTP status
                // message on instead, so basePackageResponse always receives a string.
                String pkgActResponse = response.body() != null ? response.body() : response.message();
                Log.i(TAG, "onResponse: " + pkgActResponse);
                basePackageResponse(pkgActResponse);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure, this dialog and the target dialog are dismissed and the
                // target reloads its package details. A connection-failure alert is shown in red.
                progressDialog.cancel();
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.loadpackagedetails();
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();

                getDialog().dismiss();
                t.printStackTrace();
            }
        });
    }

    private void basePackageResponse(String pkgActResponse) {
        progressDialog.show();
        // The reply counts as success only when, after trimming, it equals "success" ignoring
        // case. On success, the target dialog is dismissed and reloaded, and the host activity is
        // cast to ManagePackage to reload the subscriber package. That cast throws if the dialog
        // is hosted by any other activity.
        if (pkgActResponse.trim().toLowerCase().equalsIgnoreCase("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();

            getDialog().dismiss();
            progressDialog.cancel();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.loadpackagedetails();
            ((ManagePackage) getActivity()).loadSubscriberPackage();
        } else {
            // Any other reply text is shown as-is in a red alert. Only this dialog is dismissed;
            // the target fragment is neither dismissed nor reloaded.
            mInfo = Responseinfodialog.alertshow(getContext(), pkgActResponse, Color.RED);
            mInfo.show();
            progressDialog.cancel();
            getDialog().dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
