/*
 * Shows a confirmation dialog for a first-time package activation. It compares the collected
 * amount with the due amount and lays out the resulting balances for one of four payment statuses,
 * then sends the activation to the server once the user confirms. newInstance packs every input
 * into the argument Bundle and onCreate copies them into fields. onCreateView computes the
 * balances and picks the visible rows from status, and onViewCreated wires Yes and No. Yes opens a
 * second prompt whose positive button calls sendAddonRequest with a numeric bill type, and the
 * server reply goes to basePackageResponse, which closes this dialog and, on success, also closes
 * and refreshes the target confirmation dialog.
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

public class partialfirsttimeactivation extends DialogFragment {

    private static final String TAG = partialfirsttimeactivation.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate; a key renamed on one side
     * only makes onCreate read the Bundle default (0 for numbers, null for strings).
     */
    private static final String CUSTOMERAMOUNT = "CUSTOMERAT";
    private static final String PACKAGEID = "packageid";
    private static final String ADDONPACKAGEID = "addonpackageid";
    private static final String EXPIRYSTATUS = "expirySTATUS";
    private static final String PLANTYPE = "plantype";
    private static final String PLANVALUE = "planvalue";
    private static final String SMARTCARD = "smartscard";
    private static final String COLLECTEDAMOUNT = "collected_Amount";
    private static final String SUBSCRIBERNAME = "subscriername";
    private static final String OLDAMT = "oldamount";
    private static final String EXTRAMT = "extraamount";
    private static final String MSTATUS = "status";
    private static final String CAS_ID = "cas_id";


    /**
     * Static, so every instance shares this one list and each onCreate replaces it with that
     * instance's argument value; the last created dialog wins.
     */
    static List<Integer> Productid = new ArrayList<Integer>();

    private static final int ADDONS = 347;
    private ProgressDialog progressDialog;
    /**
     * Views below are bound by ButterKnife.bind in onCreateView and stay null until then, so no
     * code may touch them before the view exists.
     */
    @BindView(R.id.partial_Recharge_Amount)
    TextView collectedamount;

    @BindView(R.id.dueamountvalue)
    TextView mDueamount;

    @BindView(R.id.excessamountvalue)
    TextView mExcessamount;

    @BindView(R.id.previous_balance)
    LinearLayout mExcessBalance;

    @BindView(R.id.part_yes)
    Button mpartyes;

    @BindView(R.id.part_no)
    Button mCancel;

    @BindView(R.id.dueamount)
    LinearLayout mdamount;

    @BindView(R.id.collected_amount)
    LinearLayout mcollectedamountlay;

    @BindView(R.id.current_balance_Amount)
    TextView mcurrentbalance;

    @BindView(R.id.status_condition)
    TextView statuscondition;

    @BindView(R.id.mtotalvalue)
    TextView mTotalvalue;

    @BindView(R.id.ll_amount)
    LinearLayout confimationtext;

    @BindView(R.id.mtotalm)
    LinearLayout mtotalbalance;

    @BindView(R.id.moldbalav)
    LinearLayout moBalance;

    @BindView(R.id.oldbalancevalue)
    TextView mOldbalance;

    @BindView(R.id.oldExcesslay)
    LinearLayout OldExcessLay;

    @BindView(R.id.newExcesslay)
    LinearLayout mNewExcessamount;

    @BindView(R.id.mnewextraamount)
    TextView mnewExtraamount;

    @BindView(R.id.mOldextraamount)
    TextView mOldextraamount;

    @BindView(R.id.cur_bln_amount)
    LinearLayout currentbalancelayout;

    private String planvalue;
    private Integer plantype;
    /**
     * Starts at 0.0 and is overwritten only by branches that show the total-balance row.
     */
    private Double stotalbalance = 0.0;
    private String message;
    /**
     * Current balance (due minus collected), computed only for the unpaid and partialpaid
     * statuses.
     */
    private Double scurbalance;
    private Double soldbalance;
    private Double sdueamount;
    private Double sextraamount;
    private Double snewexcessamount;
    String subname;
    private Integer packageid;
    private String smartcard;
    private String mEnteramount;
    private String status;
    /**
     * Working copy of the extra amount that the status branches reduce or increase, so
     * sextraamount keeps the original value for the old-excess row.
     */
    private double dummyextrabalance;
    /**
     * Set in onCreate only when the target fragment has this type; the failure and success paths
     * use it to close the caller and, on success, refresh it.
     */
    private FirstTimeActivationConfirmationDialog mTargetFragment;
    /**
     * Holds the most recent result alert shown after a server reply or a connection failure.
     */
    private AlertDialog mInfo;
    private PackageUpdateDialogue mMainFragment;
    Integer casId;

    /**
     * Empty public constructor so the framework can re-create the fragment; real inputs must come
     * through newInstance, because onCreate reads them from the arguments.
     */
    public partialfirsttimeactivation() {
    }

    /**
     * customerAmount is stored under CUSTOMERAMOUNT and later read as the due amount. The numeric
     * boxed parameters must not be null, since putInt and putDouble unbox them. Collectedamount
     * must be numeric text, because onCreateView parses it with Double.valueOf for the unpaid,
     * partialpaid and excess statuses. status must be paid, unpaid, partialpaid or excesspaid (any
     * case), or no rows and no confirmation prompt are set up.
     */
    public static partialfirsttimeactivation newInstance(Double customerAmount, String smartscards, Integer packageid, Double extraamount, Double oldamount,
                                                         String substcriber_name, Integer plantype, String planvalue, String status, String Collectedamount) {
        partialfirsttimeactivation fragment = new partialfirsttimeactivation();
        Bundle args = new Bundle();
        args.putString(PLANVALUE, planvalue);
        args.putInt(PLANTYPE, plantype);
        args.putDouble(CUSTOMERAMOUNT, customerAmount);
        args.putString(SMARTCARD, smartscards);
        args.putDouble(EXTRAMT, extraamount);
        args.putString(COLLECTEDAMOUNT, Collectedamount);
        args.putDouble(OLDAMT, oldamount);
        args.putString(MSTATUS, status);
        args.putInt(PACKAGEID, packageid);
        args.putString(SUBSCRIBERNAME, substcriber_name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller attaches the parent with setTargetFragment before showing; any other target
        // type leaves mTargetFragment null.
        Fragment parentFragment = getTargetFragment();
        if (parentFragment instanceof FirstTimeActivationConfirmationDialog) {
            mTargetFragment = (FirstTimeActivationConfirmationDialog) parentFragment;
        }
        // getArguments() is non-null only when the fragment was built by newInstance.
        planvalue = getArguments().getString(PLANVALUE);
        plantype = getArguments().getInt(PLANTYPE);
        packageid = getArguments().getInt(PACKAGEID);
        status = getArguments().getString(MSTATUS);
        smartcard = getArguments().getString(SMARTCARD);
        casId = getArguments().getInt(CAS_ID);
        subname = getArguments().getString(SUBSCRIBERNAME);
        mEnteramount = getArguments().getString(COLLECTEDAMOUNT);
        // The customer amount becomes the due amount used in every balance formula below.
        sdueamount = getArguments().getDouble(CUSTOMERAMOUNT);
        sextraamount = getArguments().getDouble(EXTRAMT);
        Log.i("mEnteramount", String.valueOf(mEnteramount));
        soldbalance = getArguments().getDouble(OLDAMT);
        smartcard = getArguments().getString(SMARTCARD);

        // Replaces the shared static list with this instance's argument value.
        Productid = (List<Integer>) getArguments().getSerializable(ADDONPACKAGEID);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate the layout using a cloned inflater inflated using our theme
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        View view = inflater.inflate(R.layout.fragment_partialfirsttimeactivation, container, false);
        ButterKnife.bind(this, view);

        // The progress dialog is created here and shown in sendAddonRequest, so a request can only
        // be sent after the view is built.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Touching outside does not close this dialog; it closes only through No or the
        // server-response paths.
        getDialog().setCanceledOnTouchOutside(false);


        // Resets the working copy from the original extra amount each time the view is built, so a
        // re-created view recomputes from the same starting values.
        dummyextrabalance = sextraamount;


        // Chooses the layout by status, compared case-insensitively; each branch sets texts,
        // computes balances and decides which of the old-balance, old-excess, new-excess and total
        // rows are visible.
        if (status.equalsIgnoreCase("paid")) {

            if (status.equalsIgnoreCase("paid")) {
                statuscondition.setText("FULLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.atmgreen));
                collectedamount.setText("₹ " + mEnteramount);
                mDueamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ " + 0);
                // For a fully paid bill nothing remains to pay and no new excess arises, so
                // current balance and excess are both shown as zero.
                mcurrentbalance.setText("₹ " + 0);

                // The old balance takes precedence: if both old balance and extra amount are
                // positive, only the old balance appears. Example: old 50, extra 20 shows total 50
                // and hides both excess rows.
                if (soldbalance > 0) {
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    stotalbalance = soldbalance;
                    mtotalbalance.setVisibility(View.VISIBLE);
                    // ".##" with US symbols rounds to at most two decimals and always uses a dot,
                    // so Double.parseDouble accepts the text whatever the device locale. Example:
                    // 50.456 becomes "50.46" and then 50.46.
                    DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(String.valueOf(df.format(stotalbalance))));
                    moBalance.setVisibility(View.VISIBLE);
                    OldExcessLay.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.GONE);
                    mtotalbalance.setVisibility(View.VISIBLE);
                } else if (sextraamount > 0) {
                    moBalance.setVisibility(View.GONE);
                    // In the paid case the working copy still equals sextraamount, so the old and
                    // new excess rows show the same value.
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

                // Current balance is due minus collected. Example: due 300, collected "0" gives
                // 300. mEnteramount must parse as a number here.
                scurbalance = sdueamount - Double.valueOf(mEnteramount);
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(String.valueOf(df.format(scurbalance))));

                Log.i("soldbalance", String.valueOf(soldbalance));
                mExcessamount.setText("₹ " + "0.0");

                // The stored extra amount covers the whole due amount. New excess is extra minus
                // due. Example: extra 500, due 300 gives 200 in the new-excess row, and the total
                // row is hidden.
                if (dummyextrabalance >= sdueamount) {
                    dummyextrabalance = dummyextrabalance - sdueamount;
                    collectedamount.setText("₹ " + mEnteramount);
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    new DecimalFormat(".##");
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    snewexcessamount = sextraamount - sdueamount;
                    mtotalbalance.setVisibility(View.GONE);
                    mnewExtraamount.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(snewexcessamount))));

                    mtotalbalance.setVisibility(View.GONE);
                    mNewExcessamount.setVisibility(View.VISIBLE);
                    // The old-balance and old-excess rows are shown one at a time: with no old
                    // balance the old-excess row appears, otherwise the old-balance row.
                    if (soldbalance == 0) {
                        Log.i("bty", "NNN");
                        OldExcessLay.setVisibility(View.VISIBLE);
                        moBalance.setVisibility(View.GONE);
                    } else {
                        moBalance.setVisibility(View.VISIBLE);
                        OldExcessLay.setVisibility(View.GONE);
                    }
                } else if (dummyextrabalance < sdueamount) {
                    collectedamount.setText("₹ " + mEnteramount);
                    new DecimalFormat(".##");
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    // The extra amount only partly covers the due, so the shortfall adds to the
                    // old balance. Example: old 100, due 300, extra 50 gives 100 + 250 = 350.
                    stotalbalance = soldbalance + (sdueamount - dummyextrabalance);
                    Log.i("sstotalbalance", String.valueOf(stotalbalance));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(stotalbalance))));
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
                collectedamount.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                mExcessBalance.setVisibility(View.GONE);
                confimationtext.setVisibility(View.VISIBLE);
                // The current-balance row is visible for the unpaid and partialpaid statuses; paid
                // and excess hide it.
                currentbalancelayout.setVisibility(View.VISIBLE);
                mpartyes.setVisibility(View.VISIBLE);
            }

        } else if (status.equalsIgnoreCase("partialpaid")) {
            if (status.equalsIgnoreCase("partialpaid")) {
                statuscondition.setText("PARTIALLY PAID !!!");
                statuscondition.setTextColor(getResources().getColor(R.color.tabBg1));
                collectedamount.setText("₹ " + mEnteramount);
                // Current balance is what remains after the partial payment. Example: due 300,
                // collected 200 gives 100.
                scurbalance = sdueamount - Double.valueOf(mEnteramount);
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mcurrentbalance.setText("₹ " + Double.parseDouble(String.valueOf(df.format(scurbalance))));
                mDueamount.setText(String.valueOf("₹ " + sdueamount));
                mExcessamount.setText("₹ " + String.valueOf(0.0));

                // Compares the extra amount with the remaining due, not the whole due. Example:
                // extra 150, remaining 100 leaves a new extra of 50.
                if (dummyextrabalance >= sdueamount - Double.valueOf(mEnteramount)) {
                    dummyextrabalance = dummyextrabalance - (sdueamount - Double.valueOf(mEnteramount));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(dummyextrabalance))));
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
                } else if (dummyextrabalance < sdueamount - Double.valueOf(mEnteramount)) {
                    // The shortfall after the partial payment and the extra amount adds to the old
                    // balance. Example: old 40, due 300, collected 200, extra 30 gives 40 + 70 =
                    // 110.
                    stotalbalance = soldbalance + (sdueamount - Double.valueOf(mEnteramount) - dummyextrabalance);
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mTotalvalue.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(stotalbalance))));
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
                // Surplus is collected minus due. Example: collected 500, due 300 gives 200 in the
                // excess row.
                snewexcessamount = Double.valueOf(mEnteramount) - sdueamount;
                DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                mExcessamount.setText("₹ " + Double.parseDouble(String.valueOf(df.format(snewexcessamount))));
                mcurrentbalance.setText("₹ " + String.valueOf(0.0));
                collectedamount.setText("₹ " + mEnteramount);
                // The surplus is added to the stored extra amount. Example: extra 50 plus surplus
                // 200 gives 250.
                dummyextrabalance = dummyextrabalance + (Double.valueOf(mEnteramount) - sdueamount);

                // The old balance absorbs the combined extra first. Example: old 400, combined 250
                // gives total 150, and the new-excess row is hidden.
                if (soldbalance >= dummyextrabalance) {
                    stotalbalance = soldbalance - dummyextrabalance;
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText(String.valueOf("₹ " + dummyextrabalance));
                    mOldbalance.setText(String.valueOf("₹ " + soldbalance));
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    mOldextraamount.setText(String.valueOf("₹ " + sextraamount));
                    mTotalvalue.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(stotalbalance))));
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
                    DecimalFormat df1 = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
                    // The combined extra exceeds the old balance, so the remainder becomes the new
                    // extra, rounded to two decimals. Example: combined 250, old 100 gives 150.
                    // Locale.US keeps the dot that Double.valueOf needs.
                    dummyextrabalance = Double.valueOf(df1.format(dummyextrabalance - soldbalance));
                    Log.i("dummyexvalue", String.valueOf(dummyextrabalance));
                    mDueamount.setText(String.valueOf("₹ " + sdueamount));
                    mnewExtraamount.setText("₹ " + Double.parseDouble(String.valueOf(df1.format(dummyextrabalance))));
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
                mcollectedamountlay.setVisibility(View.VISIBLE);
                mdamount.setVisibility(View.VISIBLE);
                // Only the excess status shows the excess-balance row; the current-balance row is
                // hidden because nothing is left to pay.
                mExcessBalance.setVisibility(View.VISIBLE);
                confimationtext.setVisibility(View.VISIBLE);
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
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No closes only this dialog; the target confirmation dialog stays open.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        mpartyes.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden before the prompt is shown. It is shown again when No is
                // chosen or the prompt is cancelled.
                mpartyes.setVisibility(View.GONE);
                // Maps each status to a bill type: paid sends 1, unpaid 2, partialpaid 3 and
                // excesspaid 4. All except unpaid send the collected amount. With an unknown
                // status no prompt opens and the button stays hidden.
                if (status.equalsIgnoreCase("paid")) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                    builder1.setMessage("Do you want to update the package ?");
                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The request goes out only from the prompt's Yes button,
                                    // never directly from the first Yes button.
                                    sendAddonRequest(1, Double.valueOf(mEnteramount));

                                }
                            });
                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    androidx.appcompat.app.AlertDialog alert11 = builder1.create();
                    alert11.show();
                    alert11.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alert11, mpartyes);
                } else if (status.equalsIgnoreCase("unpaid")) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                    builder1.setMessage("Do you want to update the package ?");
                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The unpaid case sends an amount of 0 whatever was entered.
                                    sendAddonRequest(2, 0);
                                }
                            });
                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    androidx.appcompat.app.AlertDialog alert11 = builder1.create();
                    alert11.show();
                    alert11.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alert11, mpartyes);

                } else if (status.equalsIgnoreCase("partialpaid")) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                    builder1.setMessage("Do you want to update the package ?");
                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    sendAddonRequest(3, Double.valueOf(mEnteramount));
                                }
                            });
                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    androidx.appcompat.app.AlertDialog alert11 = builder1.create();
                    alert11.show();
                    alert11.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alert11, mpartyes);

                } else if (status.equalsIgnoreCase("excesspaid")) {
                    androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                    builder1.setMessage("Do you want to update the package ?");
                    builder1.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Parses the entered text again at click time, so it must
                                    // still be numeric text.
                                    sendAddonRequest(4, Double.valueOf(mEnteramount));
                                }
                            });
                    builder1.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    androidx.appcompat.app.AlertDialog alert11 = builder1.create();
                    alert11.show();
                    alert11.setCanceledOnTouchOutside(false);
                    CommonUtils.showAgainOnCancel(alert11, mpartyes);

                }
            }
        });
    }


    /**
     * The server receives billType as the numeric code (1 paid, 2 unpaid, 3 partialpaid, 4
     * excesspaid) and not the status text.
     */
    private void sendAddonRequest(int billType, double amount) {
        String androidId, deviceId, password;
        int operatorId;

        // Credentials come from the default SharedPreferences; missing keys are sent as empty
        // strings and operator id 0.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        androidId = preferences.getString("androidId", "");
        deviceId = preferences.getString("deviceId", "");
        password = preferences.getString("passWord", "");
        operatorId = preferences.getInt("operatorId", 0);


        // Builds a new service for each request against the base URL that Constants returns for
        // this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // The arguments are positional and must follow the order that ApiClient declares:
        // credentials, then card, package, plan type, plan value, bill type, due amount and the
        // amount sent.
        Call<String> call = apiClient.sendFirstimeConfirmation(
                androidId, deviceId, password, operatorId,
                smartcard, packageid, plantype, planvalue, billType, sdueamount, amount);
        // Shown before enqueue and cancelled first in both callbacks, so the spinner never
        // outlives the call.
        progressDialog.show();
        // enqueue runs the call in the background, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets them touch dialogs.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.cancel();
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "---------------------------------------");
                Log.i(TAG, "onResponse: " + response.body());
                // Retrofit returns a null body for non-2xx replies, so basePackageResponse always
                // gets text. Example: status 500 becomes "ERROR 500".
                String message = response.body();
                if (message == null) {
                    message = "ERROR " + response.code();
                }
                Log.i(TAG, "onResponse: " + message);

                basePackageResponse(message);
                Log.i(TAG, "----------------------------------------");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.cancel();
                // A connection failure closes both this dialog and the target dialog, like
                // success, but without refreshing the target.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE",
                        Color.RED);
                mInfo.show();
                getDialog().dismiss();
                mTargetFragment.getDialog().dismiss();
                mTargetFragment.closingdialog();
                t.printStackTrace();
            }
        });
    }


    /**
     * Only a reply equal to "success" after trimming and lowercasing counts as success. Example: "
     * Success " passes. Any other text, including "ERROR 500", appears in red and closes only this
     * dialog, leaving the target confirmation dialog open.
     */
    private void basePackageResponse(String message) {

        if (message.trim().toLowerCase().equals("success")) {
            mInfo = Responseinfodialog.alertshow(getContext(), "SUCCESS", Color.DKGRAY);
            mInfo.show();
            // Closes this dialog and then the target dialog before asking the target to close its
            // own state and refresh.
            getDialog().dismiss();
            mTargetFragment.getDialog().dismiss();
            mTargetFragment.closingdialog();
            // Runs after both dialogs are dismissed, so the refreshed page is what remains on
            // screen.
            mTargetFragment.refreshpage();
        } else {
            mInfo = Responseinfodialog.alertshow(getContext(), message, Color.RED);
            mInfo.show();
            getDialog().dismiss();
        }
    }
}
