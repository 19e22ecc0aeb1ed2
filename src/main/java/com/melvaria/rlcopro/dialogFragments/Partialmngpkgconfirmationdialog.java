/*
 * Shows a confirmation dialog for a package update and sends the update request. The host passes
 * the subscriber, due amount, old balance, prior excess, payment status and collected amount as
 * arguments, and onCreate copies them into fields. onCreateView picks one of four layouts by the
 * payment status, works out the new balance or excess, and joins the addon ids into a string. The
 * Yes button asks for a second confirmation, then sendBasePackageRequest posts the recharge with a
 * type code chosen by status. basePackageResponse reads the reply text, shows the result, closes
 * this dialog and, on success, refreshes the ManagePackage host activity.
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters: onCreate fills the fields from the arguments, onCreateView binds the
 * views and fills them from those fields, and onViewCreated wires the buttons that later read
 * status, mEnteramount and addonIds.
 */
public class Partialmngpkgconfirmationdialog extends DialogFragment {
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final int ADDONS = 347;
    private static final String CAS_ID = "cas_id";
    private static final String COLLECTEDAMOUNT = "collected_Amount";
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String EXPIRYSTATUS = "expirySTATUS";
    private static final String EXTRAMT = "extraamount";
    private static final String MSTATUS = "status";
    private static final String OLDAMT = "oldamount";
    private static final String PACKAGEID = "packageid";
    private static final String PLANTYPE = "plantype";
    private static final String PLANVALUE = "planvalue";
    private static final String SMARTCARD = "smartscard";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String TAG = Partialmngpkgconfirmationdialog.class.getSimpleName();
    /**
     * Static, so all instances share one list; each onCreate replaces it with the list from its
     * own arguments before onCreateView joins it into addonIds.
     */
    static List<Integer> Productid = new ArrayList();
    Integer casId;
    @BindView(R.id.collected_amount)
    LinearLayout collectedamountLay;
    @BindView(R.id.partial_Recharge_Amount)
    TextView collectedamount;
    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;
    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;
    /**
     * Working copy of the prior excess (sextraamount). The status branches add to it or subtract
     * from it to get the new excess, while sextraamount keeps the old figure for the old-excess
     * row.
     */
    private double dummyextrabalance;
    @BindView(R.id.dueamount)
    LinearLayout mAmountlayout;
    @BindView(R.id.part_no)
    Button mCancel;
    @BindView(R.id.current_balance_Amount)
    TextView mCurrentbalance;
    @BindView(R.id.dueamountvalue)
    TextView mDueamount;
    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;
    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;
    private String mExpiryStatus;
    private AlertDialog mInfo;
    private PackageUpdateDialogue mMainFragment;
    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;
    @BindView(R.id.oldExcesslay)
    LinearLayout mOldExcessamount;

    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;
    @BindView(R.id.moldbalav)
    LinearLayout mOldbalancelay;
    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;
    @BindView(R.id.part_yes)
    Button mpartyes;
    @BindView(R.id.mtotalvalue)
    TextView mtotalamount;
    @BindView(R.id.mtotalm)
    LinearLayout mtotallayout;
    @BindView(R.id.mnewextraamount)
    TextView mtotalextraamount;
    private String mEnteramount;
    private ManagePackageRechargeConfirmationDialog mTargetFragment;
    private Double snewexcessamount;
    private String planvalue;
    private Integer plantype;
    private ProgressDialog progressDialog;
    private String smartcard;
    private String status;
    String subname;
    private Integer packageid;
    private String addonIds;
    @BindView(R.id.status_condition)
    TextView statuscondition;
    /**
     * Shown as the total still owed. It stays 0.0 unless a branch sets it.
     */
    private Double stotalbalance = 0.0d;
    private Double sdueamount;
    private Double sextraamount;
    private Double soldbalance;
    private Double scurbalance;

    /**
     * Packs every argument into the fragment's Bundle so the values come back in onCreate after
     * the fragment is recreated. collectedamount is kept as text and is parsed with Double.valueOf
     * later, so it must hold a number. The addon list is stored as a Serializable, so the caller
     * must pass a list type that implements Serializable.
     */
    public static Partialmngpkgconfirmationdialog newInstance(String subscriberName, Double dueAmount, String smartCard, Integer planType, String planValue,
                                                              List<Integer> addonPackageIds, Double oldAmount, Double extraAmount, String expiryStatus, String paymentStatus, String collectedamount) {
        Partialmngpkgconfirmationdialog dialog = new Partialmngpkgconfirmationdialog();
        Bundle bundle = new Bundle();
        bundle.putString(PLANVALUE, planValue);
        bundle.putString(COLLECTEDAMOUNT, collectedamount);
        bundle.putDouble(CUSTOMERAMOUNT, dueAmount);
        bundle.putInt(PLANTYPE, planType);
        bundle.putString(SMARTCARD, smartCard);
        bundle.putString(MSTATUS, paymentStatus);
        bundle.putDouble(EXTRAMT, extraAmount);
        bundle.putDouble(OLDAMT, oldAmount);
        bundle.putString(SUBSCRIBERNAME, subscriberName);
        bundle.putString(EXPIRYSTATUS, expiryStatus);
        bundle.putSerializable(ADDONPACKAGEID, (Serializable) addonPackageIds);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment is kept only when it is a ManagePackageRechargeConfirmationDialog.
        // The response handlers dismiss that fragment's dialog along with this one.
        Fragment targetFragment = getTargetFragment();
        if ((targetFragment instanceof ManagePackageRechargeConfirmationDialog)) {
            this.mTargetFragment = ((ManagePackageRechargeConfirmationDialog) targetFragment);
        }
        // Each read uses the key that newInstance wrote. A key with no entry gives null for
        // strings and 0 for the int and double getters.
        this.planvalue = getArguments().getString(PLANVALUE);
        this.plantype = Integer.valueOf(getArguments().getInt(PLANTYPE));
        this.mEnteramount = getArguments().getString(COLLECTEDAMOUNT);
        this.smartcard = getArguments().getString(SMARTCARD);
        this.casId = Integer.valueOf(getArguments().getInt(CAS_ID));
        this.subname = getArguments().getString(SUBSCRIBERNAME);
        this.mExpiryStatus = getArguments().getString(EXPIRYSTATUS);
        this.status = getArguments().getString(MSTATUS);
        this.sdueamount = Double.valueOf(getArguments().getDouble(CUSTOMERAMOUNT));
        this.sextraamount = Double.valueOf(getArguments().getDouble(EXTRAMT));
        this.soldbalance = Double.valueOf(getArguments().getDouble(OLDAMT));
        this.smartcard = getArguments().getString(SMARTCARD);
        // Replaces the shared static list with this dialog's addon ids.
        this.Productid = (List) getArguments().getSerializable(ADDONPACKAGEID);
    }

    /**
     * Sets the dialog's text and row visibility for one of four statuses, compared without case:
     * paid, unpaid, partialpaid or excesspaid. Amounts in the branches are rounded to two decimals
     * before display. The method ends by building addonIds, which sendBasePackageRequest needs.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through a themed copy of the inflater, so it takes the
        // mainActivity style and not the dialog's default theme.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);
        View view = inflater.cloneInContext(themeWrapper).inflate(R.layout.fragment_partialmngpkgconfirmationdialog, container, false);
        // Binding must run before any use of the @BindView fields below, or they stay null.
        ButterKnife.bind(this, view);
        this.progressDialog = CommonUtils.getProgressDialog(getContext());
        Log.i("STATUS", this.status);
        getDialog().setCanceledOnTouchOutside(false);
        // Reset from the argument each time the view is built, so the branch arithmetic below
        // always starts from the original excess.
        this.dummyextrabalance = this.sextraamount.doubleValue();
        // Paid: the collected amount covers the due exactly, so the current balance and the new
        // excess both show 0 and only the carried figures decide which rows appear.
        if (this.status.equalsIgnoreCase("paid")) {
            if (this.status.equalsIgnoreCase("paid")) {
                this.statuscondition.setText("FULLY PAID !!!");
                this.statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));
                this.collectedamount.setText("₹ " + this.mEnteramount);
                this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                this.mExcessamount.setText("₹ 0");
                this.mCurrentbalance.setText("₹ 0");
                // An old balance takes priority over an excess. The total owed is then just the
                // old balance, e.g. an old balance of 120.0 shows a total of 120.0.
                if (this.soldbalance.doubleValue() > 0.0d) {
                    this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                    this.stotalbalance = this.soldbalance;
                    this.mtotallayout.setVisibility(View.VISIBLE);
                    // The ".##" pattern keeps at most two fraction digits. The US symbols make the
                    // decimal separator a dot, so Double.parseDouble can read the formatted text
                    // back on any device locale; 33.3333 becomes "33.33" and then 33.33.
                    DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    this.mtotalamount.setText("₹ " + Double.parseDouble(format.format(this.stotalbalance)));
                    this.mOldbalancelay.setVisibility(View.VISIBLE);
                    this.mOldExcessamount.setVisibility(View.GONE);
                    this.mNewExcessamount.setVisibility(View.GONE);
                    this.mtotallayout.setVisibility(View.VISIBLE);
                } else if (this.sextraamount.doubleValue() > 0.0d) {
                    this.mOldbalancelay.setVisibility(View.GONE);
                    this.mtotalextraamount.setText("₹ " + this.dummyextrabalance);
                    this.mNewExcessamount.setVisibility(View.VISIBLE);
                    this.mOldExcessamount.setVisibility(View.VISIBLE);
                    this.mtotallayout.setVisibility(View.GONE);
                    this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                } else {
                    this.mOldbalancelay.setVisibility(View.GONE);
                    this.mNewExcessamount.setVisibility(View.GONE);
                    this.mOldExcessamount.setVisibility(View.GONE);
                    this.mtotallayout.setVisibility(View.GONE);
                }
                Log.i("paid", "working");
                this.collectedamountLay.setVisibility(View.VISIBLE);
                this.mAmountlayout.setVisibility(View.VISIBLE);
                this.mExcessBalance.setVisibility(View.GONE);
                this.confimationtext.setVisibility(View.VISIBLE);
                this.currentbalancelayout.setVisibility(View.GONE);
            }
        } else if (this.status.equalsIgnoreCase("unpaid")) {
            this.statuscondition.setText("UN PAID !!!");
            this.statuscondition.setTextColor(getResources().getColor(R.color.red));
            // Current balance is due minus collected, e.g. due 300 and collected 100 give 200.
            // mEnteramount must parse as a number or Double.valueOf throws.
            this.scurbalance = Double.valueOf(this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue());
            Log.i("currentbalance", String.valueOf(this.scurbalance));
            // Formatting for the current balance; the blocks below reassign this variable before
            // they reuse it.
            DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
            this.mCurrentbalance.setText("₹ " + Double.parseDouble(format.format(this.scurbalance)));
            Log.i("current_balance", String.valueOf(format.format(this.scurbalance)));
            Log.i("soldbalance", String.valueOf(this.soldbalance));
            this.mExcessamount.setText("₹ 0.0");
            // When the prior excess covers the whole due, that due is taken from the excess, e.g.
            // excess 500 and due 300 leave 200.
            if (this.dummyextrabalance >= this.sdueamount.doubleValue()) {
                this.dummyextrabalance -= this.sdueamount.doubleValue();
                this.collectedamount.setText("₹ " + this.mEnteramount);
                this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                // Same figure as the reduced dummyextrabalance, worked out again from the original
                // values: 500 - 300 = 200 in the example above.
                this.snewexcessamount = Double.valueOf(this.sextraamount.doubleValue() - this.sdueamount.doubleValue());
                this.mtotallayout.setVisibility(View.GONE);
                this.mtotalextraamount.setText("₹ " + Double.parseDouble(format.format(this.snewexcessamount)));
                this.mtotallayout.setVisibility(View.GONE);
                this.mNewExcessamount.setVisibility(View.VISIBLE);
                // An old balance of exactly zero shows the old-excess row; otherwise the
                // old-balance row takes its place.
                if (this.soldbalance.doubleValue() == 0.0d) {
                    Log.i("bty", "NNN");
                    this.mOldExcessamount.setVisibility(View.VISIBLE);
                    this.mOldbalancelay.setVisibility(View.GONE);
                } else {
                    this.mOldbalancelay.setVisibility(View.VISIBLE);
                    this.mOldExcessamount.setVisibility(View.GONE);
                }
            } else if (this.dummyextrabalance < this.sdueamount.doubleValue()) {
                this.collectedamount.setText("₹ " + this.mEnteramount);
                format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                this.stotalbalance = Double.valueOf(this.soldbalance.doubleValue() + (this.sdueamount.doubleValue() - Double.valueOf(this.dummyextrabalance).doubleValue()));
                Log.i("sstotalbalance", String.valueOf(this.stotalbalance));
                this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                this.mtotalamount.setText("₹ " + Double.parseDouble(format.format(this.stotalbalance)));
                this.mtotallayout.setVisibility(View.VISIBLE);
                this.mNewExcessamount.setVisibility(View.GONE);
                if (this.soldbalance.doubleValue() == 0.0d) {
                    Log.i("HAI", "NNN");
                    this.mOldbalancelay.setVisibility(View.GONE);
                    this.mOldExcessamount.setVisibility(View.VISIBLE);
                } else {
                    this.mOldbalancelay.setVisibility(View.VISIBLE);
                    this.mOldExcessamount.setVisibility(View.GONE);
                }
            }
            // Rows shared by both unpaid cases: the current balance is shown, and the excess-paid
            // row is hidden.
            this.collectedamountLay.setVisibility(View.VISIBLE);
            this.mAmountlayout.setVisibility(View.VISIBLE);
            this.mExcessBalance.setVisibility(View.GONE);
            this.confimationtext.setVisibility(View.VISIBLE);
            this.currentbalancelayout.setVisibility(View.VISIBLE);
        } else if (this.status.equalsIgnoreCase("partialpaid")) {
            if (this.status.equalsIgnoreCase("partialpaid")) {
                this.statuscondition.setText("PARTIALLY PAID !!!");
                this.statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));
                this.collectedamount.setText("₹ " + this.mEnteramount);
                // Current balance is due minus collected, e.g. due 300 and collected 200 give 100.
                this.scurbalance = Double.valueOf(this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue());
                Log.i("currentbalance", String.valueOf(this.scurbalance));
                DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mCurrentbalance.setText("₹ " + Double.parseDouble(format.format(this.scurbalance)));
                this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                this.mExcessamount.setText("₹ " + String.valueOf(0.0d));
                // Tests whether the prior excess covers the part of the due left after the
                // collected amount. With due 300, collected 200 and excess 150, the gap is 100, so
                // this branch is taken.
                if (this.dummyextrabalance >= this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue()) {
                    // The excess pays off the gap, and the rest is shown as the new excess: 150 -
                    // 100 = 50.
                    this.dummyextrabalance -= this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue();
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    this.mtotalextraamount.setText("₹ " + Double.parseDouble(format.format(this.dummyextrabalance)));
                    this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                    this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                    this.mtotallayout.setVisibility(View.GONE);
                    this.mNewExcessamount.setVisibility(View.VISIBLE);
                    this.mOldExcessamount.setVisibility(View.VISIBLE);
                    if (this.soldbalance.doubleValue() == 0.0d) {
                        this.mOldbalancelay.setVisibility(View.GONE);
                        this.mOldExcessamount.setVisibility(View.VISIBLE);
                    } else {
                        this.mOldbalancelay.setVisibility(View.VISIBLE);
                        this.mOldExcessamount.setVisibility(View.GONE);
                    }
                } else if (this.dummyextrabalance < this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue()) {
                    // The unpaid gap after the excess is added to the old balance. With old 10,
                    // due 300, collected 200 and excess 40, the total is 10 + (100 - 40) = 70.
                    this.stotalbalance = Double.valueOf(this.soldbalance.doubleValue() + (this.sdueamount.doubleValue() - Double.valueOf(this.mEnteramount).doubleValue() - this.dummyextrabalance));
                    this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                    this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    this.mtotalamount.setText("₹ " + Double.parseDouble(format.format(this.stotalbalance)));
                    this.mOldExcessamount.setVisibility(View.VISIBLE);
                    this.mtotallayout.setVisibility(View.VISIBLE);
                    if (this.soldbalance.doubleValue() == 0.0d) {
                        this.mOldbalancelay.setVisibility(View.GONE);
                        this.mOldExcessamount.setVisibility(View.VISIBLE);
                    } else {
                        this.mOldbalancelay.setVisibility(View.VISIBLE);
                        this.mOldExcessamount.setVisibility(View.GONE);
                    }
                    this.mNewExcessamount.setVisibility(View.GONE);
                }
                this.collectedamountLay.setVisibility(View.VISIBLE);
                this.mAmountlayout.setVisibility(View.VISIBLE);
                this.mExcessBalance.setVisibility(View.GONE);
                this.confimationtext.setVisibility(View.VISIBLE);
                this.currentbalancelayout.setVisibility(View.VISIBLE);
            } else {
                this.collectedamountLay.setVisibility(View.GONE);
                this.mAmountlayout.setVisibility(View.GONE);
                this.mOldbalancelay.setVisibility(View.GONE);
                this.mExcessBalance.setVisibility(View.GONE);
                this.confimationtext.setVisibility(View.GONE);
                this.currentbalancelayout.setVisibility(View.GONE);
            }
        } else if (this.status.equalsIgnoreCase("Excesspaid")) {
            if (this.status.equalsIgnoreCase("Excesspaid")) {
                this.statuscondition.setText("EXCESS AMOUNT PAID !!!");
                this.statuscondition.setTextColor(getResources().getColor(R.color.radiodarkblue));
                // The amount over the due is the new excess from this payment, e.g. collected 500
                // and due 300 give 200.
                this.snewexcessamount = Double.valueOf(Double.valueOf(this.mEnteramount).doubleValue() - this.sdueamount.doubleValue());
                DecimalFormat format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                this.mExcessamount.setText("₹ " + Double.parseDouble(format.format(this.snewexcessamount)));
                this.mCurrentbalance.setText("₹ " + String.valueOf(0.0d));
                this.collectedamount.setText("₹ " + this.mEnteramount);
                // The payment's surplus is added to the prior excess: a prior 50 plus 200 makes
                // 250.
                this.dummyextrabalance += Double.valueOf(this.mEnteramount).doubleValue() - this.sdueamount.doubleValue();
                // The combined excess is then set against any old balance. When the old balance is
                // at least that large, the excess is used up and only a reduced balance remains.
                if (this.soldbalance.doubleValue() >= this.dummyextrabalance) {
                    // E.g. old balance 300 and combined excess 250 leave 50 still owed.
                    this.stotalbalance = Double.valueOf(this.soldbalance.doubleValue() - this.dummyextrabalance);
                    this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                    this.mtotalextraamount.setText(String.valueOf("₹ " + this.dummyextrabalance));
                    this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                    this.mtotalamount.setText("₹ " + Double.parseDouble(format.format(this.stotalbalance)));
                    this.mtotallayout.setVisibility(View.VISIBLE);
                    this.mNewExcessamount.setVisibility(View.GONE);
                    if (this.soldbalance.doubleValue() == 0.0d) {
                        this.mOldbalancelay.setVisibility(View.GONE);
                        this.mOldExcessamount.setVisibility(View.VISIBLE);
                    } else {
                        this.mOldbalancelay.setVisibility(View.VISIBLE);
                        this.mOldExcessamount.setVisibility(View.GONE);
                    }
                } else if (this.soldbalance.doubleValue() < this.dummyextrabalance) {
                    format = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // The remainder is rounded to two decimals and stored back, e.g. 250 - 100 =
                    // 150. The formatted text uses a dot as separator, so Double.valueOf can read
                    // it.
                    Double roundedExcess = Double.valueOf(format.format(this.dummyextrabalance - this.soldbalance.doubleValue()));
                    this.dummyextrabalance = roundedExcess.doubleValue();
                    Log.i("dummyexvalue", String.valueOf(roundedExcess));
                    this.mDueamount.setText(String.valueOf("₹ " + this.sdueamount));
                    this.mtotalextraamount.setText("₹ " + Double.parseDouble(format.format(this.dummyextrabalance)));
                    this.mOldbalance.setText(String.valueOf("₹ " + this.soldbalance));
                    this.mOldextraamount.setText(String.valueOf("₹ " + this.sextraamount));
                    if (this.soldbalance.doubleValue() == 0.0d) {
                        this.mOldbalancelay.setVisibility(View.GONE);
                        this.mOldExcessamount.setVisibility(View.VISIBLE);
                    } else {
                        this.mOldbalancelay.setVisibility(View.VISIBLE);
                        this.mOldExcessamount.setVisibility(View.GONE);
                    }
                    this.mNewExcessamount.setVisibility(View.VISIBLE);
                    this.mtotallayout.setVisibility(View.GONE);
                }
                Log.i("excesspaid", "working");
                this.collectedamountLay.setVisibility(View.VISIBLE);
                this.mAmountlayout.setVisibility(View.VISIBLE);
                // Only this status shows the excess-paid row; the current-balance row is hidden
                // because nothing is left owing on this payment.
                this.mExcessBalance.setVisibility(View.VISIBLE);
                this.confimationtext.setVisibility(View.VISIBLE);
                this.currentbalancelayout.setVisibility(View.GONE);
            } else {
                this.collectedamountLay.setVisibility(View.GONE);
                this.mAmountlayout.setVisibility(View.GONE);
                this.mOldbalancelay.setVisibility(View.GONE);
                this.mtotallayout.setVisibility(View.GONE);
                this.mExcessBalance.setVisibility(View.GONE);
                this.confimationtext.setVisibility(View.GONE);
            }
        }
        // Join the addon package ids into a comma-separated list
        Iterator iterator = Productid.iterator();
        // Joins the ids with commas and no comma after the last one, by comparing a 1-based
        // position with the list size: [5, 7, 9] gives "5,7,9", [5] gives "5", and an empty list
        // leaves "".
        addonIds = "";
        int position = 1;
        while (iterator.hasNext()) {
            // The position reaches the size only on the final element, so only that one is written
            // without a trailing comma.
            if (position == Productid.size())
                addonIds = addonIds + iterator.next();
            else
                addonIds = addonIds + iterator.next() + ",";
            position++;
        }
        return view;
    }

    /**
     * Runs after onCreateView, so the bound buttons and the status field are ready here.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No closes this dialog without sending anything.
        this.mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Partialmngpkgconfirmationdialog.this.getDialog().dismiss();
            }
        });
        // onSingleClickListener is used for Yes, together with hiding the button, to limit repeat
        // taps. Each status opens the same prompt and differs only in the recharge type and amount
        // sent.
        this.mpartyes.setOnClickListener(new onSingleClickListener() {
            public void onSingleClick(View v) {
                AlertDialog.Builder confirmRecharge;
                // Hidden on the first tap so a second tap cannot queue another request. It is shown
                // again when No is chosen or the prompt is cancelled.
                Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.GONE);
                // Paid sends type 1 together with the collected amount.
                if (Partialmngpkgconfirmationdialog.this.status.equalsIgnoreCase("paid")) {
                    confirmRecharge = new AlertDialog.Builder(Partialmngpkgconfirmationdialog.this.getContext());
                    confirmRecharge.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // mEnteramount is parsed again here, so it must still be
                                    // numeric text.
                                    Partialmngpkgconfirmationdialog.this.sendBasePackageRequest(1, Double.valueOf(Partialmngpkgconfirmationdialog.this.mEnteramount));
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            });
                    AlertDialog alertDialog = confirmRecharge.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                } else if (Partialmngpkgconfirmationdialog.this.status.equalsIgnoreCase("unpaid")) {
                    confirmRecharge = new AlertDialog.Builder(Partialmngpkgconfirmationdialog.this.getContext());
                    confirmRecharge.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the due amount, which sendBasePackageRequest always
                                    // adds, carries the charge for this type.
                                    Partialmngpkgconfirmationdialog.this.sendBasePackageRequest(2, 0.0);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            });
                    AlertDialog alertDialog = confirmRecharge.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                } else if (Partialmngpkgconfirmationdialog.this.status.equalsIgnoreCase("partialpaid")) {
                    confirmRecharge = new AlertDialog.Builder(Partialmngpkgconfirmationdialog.this.getContext());
                    confirmRecharge.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The server gets both the collected amount and sdueamount, so
                                    // it can tell the part paid from the due.
                                    Partialmngpkgconfirmationdialog.this.sendBasePackageRequest(3, Double.valueOf(Partialmngpkgconfirmationdialog.this.mEnteramount));
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            });
                    AlertDialog alertDialog = confirmRecharge.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                } else if (Partialmngpkgconfirmationdialog.this.status.equalsIgnoreCase("excesspaid")) {
                    confirmRecharge = new AlertDialog.Builder(Partialmngpkgconfirmationdialog.this.getContext());
                    confirmRecharge.setMessage("Do you want to update the package ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The full collected amount is sent, including the part above
                                    // the due.
                                    Partialmngpkgconfirmationdialog.this.sendBasePackageRequest(4, Double.valueOf(Partialmngpkgconfirmationdialog.this.mEnteramount));
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialog) {
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Partialmngpkgconfirmationdialog.this.mpartyes.setVisibility(View.VISIBLE);
                                }
                            });
                    AlertDialog alertDialog = confirmRecharge.create();
                    alertDialog.show();
                    alertDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    /**
     * Posts the update request without blocking the UI thread and shows a progress dialog until a
     * callback arrives. Both callbacks run on the main thread, so they can touch views and dialogs
     * directly.
     */
    private void sendBasePackageRequest(int rechargeType, Double amount) {
        // Credentials and operator id come from the default shared preferences. Keys that are
        // absent give "" or 0, and the request goes out with those values anyway.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = preferences.getString("androidId", "");
        String deviceId = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        int operatorid = preferences.getInt("operatorId", 0);
        // A fresh client is built for each request against the base URL from Constants for this
        // context.
        ApiClient restInterface = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Arguments go in the order the ApiClient method declares: the credentials, then the smart
        // card, plan type, plan value, joined addon ids, recharge type, due amount and the amount
        // paid.
        Call<String> call = restInterface.sendRequestToRecharge(androidId, deviceId, password, operatorid, this.smartcard, this.plantype, this.planvalue, this.addonIds, rechargeType, this.sdueamount, amount);
        // Shown before enqueue so the dialog is already up when a fast reply cancels it.
        this.progressDialog.show();
        // enqueue runs the call in the background and reports back through the callbacks below.
        call.enqueue(new Callback<String>() {
            // Network failure or an unreadable reply: the error is shown, both this dialog and the
            // target's dialog close, and the host screen reloads so it matches the server.
            public void onFailure(Call<String> call, Throwable t) {
                Partialmngpkgconfirmationdialog.this.progressDialog.cancel();
                Partialmngpkgconfirmationdialog.this.mInfo = Responseinfodialog.alertshow(Partialmngpkgconfirmationdialog.this.getContext(), "CONNECTION FAILURE", Color.RED);
                Partialmngpkgconfirmationdialog.this.mInfo.show();
                Partialmngpkgconfirmationdialog.this.getDialog().dismiss();
                // The target fragment's dialog is closed too, which returns the user straight to
                // the ManagePackage screen.
                Partialmngpkgconfirmationdialog.this.mTargetFragment.getDialog().dismiss();
                // The host activity must be a ManagePackage, or this cast throws a
                // ClassCastException.
                ManagePackage activity = (ManagePackage) Partialmngpkgconfirmationdialog.this.getActivity();
                activity.cleardate();
                activity.loadSubscriberPackage();
                t.printStackTrace();
            }

            // Any HTTP reply comes here, including error codes; the body is just a plain string.
            public void onResponse(Call<String> call, Response<String> response) {
                Partialmngpkgconfirmationdialog.this.progressDialog.cancel();
                Log.i(Partialmngpkgconfirmationdialog.TAG, "ResponseCode : " + response.code());
                Log.i(Partialmngpkgconfirmationdialog.TAG, "---------------------------------------");
                Log.i(Partialmngpkgconfirmationdialog.TAG, "onResponse: " + response.body());
                // Retrofit leaves body() null for responses that are not 2xx. The status code is
                // then turned into text so basePackageResponse always gets a string, e.g.
                // "ResponseCode : 500".
                String str = response.body() != null ? response.body() : "ResponseCode : " + response.code();
                Log.i(Partialmngpkgconfirmationdialog.TAG, "onResponse: " + str);
                // Only the body text decides success; the HTTP code matters only through this
                // fallback string.
                Partialmngpkgconfirmationdialog.this.basePackageResponse(str);
                Log.i(Partialmngpkgconfirmationdialog.TAG, "----------------------------------------");
            }
        });
    }

    /**
     * Handles the reply text. Only "success", after trimming and ignoring case, counts as success;
     * any other text, including the fallback response-code string, is shown to the user as an
     * error.
     */
    private void basePackageResponse(String response) {
        // Trimming lets a reply with surrounding whitespace or a newline, such as " SUCCESS\n",
        // still match.
        if (response.trim().toLowerCase().equalsIgnoreCase("success")) {
            this.mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            this.mInfo.show();
            getDialog().dismiss();
            ManagePackage managePackage = (ManagePackage) getActivity();
            managePackage.viewbutton();
            // After a successful update the package is treated as active again. The shared expiry
            // fields and the amount and date inputs on ManagePackage are reset before the
            // subscriber's package is loaded again.
            ManagePackage.expirystatus = "NOT EXPIRED";
            managePackage.reference = "notexpiry";
            managePackage.mPlanAmount.setText(" ");
            managePackage.mPlanAmount.setHint("ENTER RECHARGE AMOUNT");
            ManagePackage.mPlanDate.setText("End Date");
            managePackage.loadSubscriberPackage();
            ManagePackage.mPlanDate.setHint("SELECT DATE");
            // The target dialog is dismissed only on success; on an error below it stays open
            // behind the message, so the user can try again.
            this.mTargetFragment.getDialog().dismiss();
        } else {
            // The server's own text is shown in red as the error message, and only this dialog
            // closes.
            this.mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
            this.mInfo.show();
            getDialog().dismiss();
        }
    }
}
