/*
 * Shows one row per LcoDiscountResponse in a RecyclerView, filling each row's text views with the
 * package name, rates, commission, discount and new price. Rows use a view holder whose fields
 * ButterKnife binds. Tapping a row's edit button reads that row's values and opens
 * DiscountEditDialog with them, together with the area id, smart card string and reference title
 * the adapter was built with. The constructors differ only in which of those extra values and
 * fragment references they store, and the context must be a FragmentActivity for the dialog to
 * open.
 */
package com.melvaria.rlcopro.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlco.model.LcoDiscountResponse;
import com.melvaria.rlcopro.DiscountActivity;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubdiscountAmountActivity;
import com.melvaria.rlcopro.dialogFragments.DiscountEditDialog;
import com.melvaria.rlcopro.fragment.LcoDiscountFragment;
import com.melvaria.rlcopro.fragment.SubscriberBasic;
import com.melvaria.rlcopro.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LcoDiscountAdapter extends RecyclerView.Adapter<LcoDiscountAdapter.MyViewHolder> {
    private static String TAG = LcoDiscountAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so changes the caller makes show up after the adapter is
     * notified.
     */
    private List<LcoDiscountResponse> mListResponse;
    /**
     * Used for inflation, the progress dialog and the alert builder; opendialog casts it to
     * FragmentActivity.
     */
    private Context context;
    private ProgressDialog progressDialog;
    private static final int DISOCUNTCODE = 120;
    public boolean mSelectChecked = false;
    private SubscriberBasic mfragment;
    private LcoDiscountFragment fragment;
    private Integer mareaid, Newposition = 0, ExpiryNewposition = 0, Newposition2 = 0, ExpiryNewposition2 = 0, booleanvalue = 1;
    private AlertDialog mInfo;
    private String smartcard, expirystatus, title, mRefTitle, smartcards;
    private ManagePackageAdapter1.SmartCardAlaCarte mListener;
    private ArrayList<Integer> mPositionList = new ArrayList<>();
    private ArrayList<Integer> mPositionListExpiry = new ArrayList<>();
    private ArrayList<Integer> mRemoveposition = new ArrayList<>();
    private ArrayList<Integer> mRemovepositionExpiry = new ArrayList<>();
    /**
     * ExpiryNewposition2 is declared earlier and is already 0 here, so this starts at 0 as its own
     * Integer value.
     */
    private Integer NewPostion = ExpiryNewposition2;
    private boolean selectall = false;


    /**
     * Leaves mRefTitle null and stores no fragment, so the edit dialog receives a null reference
     * title.
     */
    public LcoDiscountAdapter(List<LcoDiscountResponse> mListResponse, Context context, Integer mareaid, String smartcard) {
        this.mListResponse = mListResponse;
        this.context = context;
        this.mareaid = mareaid;
        this.smartcards = smartcard;

    }

    public LcoDiscountAdapter(List<LcoDiscountResponse> mListResponse, FragmentActivity context, int mareaid, SubscriberBasic fragment, String smartcard) {
        this.mListResponse = mListResponse;
        this.context = context;
        this.mfragment = fragment;
        this.mareaid = mareaid;
        this.smartcards = smartcard;
    }

    public LcoDiscountAdapter(List<LcoDiscountResponse> mListResponse, DiscountActivity context, Integer mareaid, String smartcard, String mRefTitle) {
        this.mListResponse = mListResponse;
        this.context = context;
        this.mareaid = mareaid;
        this.smartcards = smartcard;
        this.mRefTitle = mRefTitle;
    }

    /**
     * Sets neither smartcards nor mRefTitle, so both reach the edit dialog as null.
     */
    public LcoDiscountAdapter(List<LcoDiscountResponse> mListResponse, FragmentActivity context, Integer mareaid, LcoDiscountFragment fragment) {
        this.mListResponse = mListResponse;
        this.context = context;
        this.fragment = fragment;
        this.mareaid = mareaid;

    }

    public LcoDiscountAdapter(List<LcoDiscountResponse> mListResponse, int mareaid, SubdiscountAmountActivity context, String smartcards) {
        this.mListResponse = mListResponse;
        this.context = context;
        this.mareaid = mareaid;
        this.smartcards = smartcards;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.discount_adapter, parent, false);
        // Runs once for each created holder, and each call replaces the previous progressDialog.
        progressDialog = CommonUtils.getProgressDialog(context);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Captured for the click listener below; every bind sets a fresh listener, so a recycled
        // holder never opens the dialog for the item it showed before.
        final LcoDiscountResponse mResponse = mListResponse.get(position);
        holder.packageName.setText(mResponse.getPackagename());
        holder.act_cus_amt.setText(String.valueOf(mResponse.getMrp()));
        holder.msoRate.setText(String.valueOf(mResponse.getmMsoamount()));
        holder.mlcocommision.setText(String.valueOf(mResponse.getNew_commission()));
        holder.discountvalue.setText(String.valueOf(mResponse.getDiscountValue()));
        holder.newcusvalue.setText(String.valueOf(mResponse.getmPrice()));
        // String.valueOf turns a rate of 150.0 into "150.0"; the click handler parses this text
        // back into a number.
        holder.mamount.setText(String.valueOf(mResponse.getmPackagerate()));
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rate comes from the displayed text, not the model, so "150.0" gives 150.0,
                // while non-numeric text makes Double.valueOf throw NumberFormatException.
                Double packageRate = Double.valueOf(holder.mamount.getText().toString());
                Integer packageid = mResponse.getPackageid();
                boolean percentage = mResponse.getPercentage();
                String packegename = mResponse.getPackagename();
                double commission = mResponse.getCommission();
                double mrp = mResponse.getMrp();
                double msoamount = mResponse.getmMsoamount();
                Log.i("*msoamount*", String.valueOf(msoamount));
                double disountvalue = mResponse.getDiscountValue();
                double newcusamount = mResponse.getmPrice();
                // mareaid, smartcards and mRefTitle are adapter fields fixed by the constructor
                // used, so they are the same for every row.
                opendialog(packageRate, packageid, percentage, packegename, mareaid, commission, mrp, msoamount, disountvalue, newcusamount, smartcards, mRefTitle);
            }
        });


    }

    private void opendialog(Double packageRate,
                            Integer packageid, boolean percentage, String packegename, Integer mareaid, double commission, double mrp, double msoamount, double disountvalue, double newcusamount, String smartcards, String mRefTitle) {
        // Throws ClassCastException if the adapter was built with a context that is not a
        // FragmentActivity.
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        DiscountEditDialog alertDialog = DiscountEditDialog.newInstance(packageRate, packageid, percentage, packegename, mareaid, commission, mrp, msoamount, disountvalue, newcusamount, smartcards, mRefTitle);
        // STYLE_NO_FRAME drops the default dialog frame, and the AppCompat alert theme styles the
        // content.
        alertDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        // Shown under the tag "fragment_alert" through the activity's fragment manager, so it is
        // not tied to any row.
        alertDialog.show(fm, "fragment_alert");
    }


    @Override
    public int getItemCount() {
        return mListResponse.size();
    }

    /**
     * Fields are package-visible because the generated binding class assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_name)
        TextView packageName;
        @BindView(R.id.manage_amount)
        TextView mamount;
        @BindView(R.id.edit)
        ImageButton mEdit;
        @BindView(R.id.actual_cus_amtvalue)
        TextView act_cus_amt;
        @BindView(R.id.mso_Rate)
        TextView msoRate;
        @BindView(R.id.lco_com)
        TextView mlcocommision;
        @BindView(R.id.discountvalue)
        TextView discountvalue;
        @BindView(R.id.new_cus_value)
        TextView newcusvalue;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; the ids must exist in discount_adapter, or the
            // binding throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a Yes/No confirmation asking whether to edit, and the No button dismisses it.
     */
    private void showForceMessageDialog(final MyViewHolder holder, final Double principal,
                                        final Double tenure,
                                        Integer discountPackageId, boolean percentage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to edit  ? ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
        // The message view exists only once show() has created the dialog, so this lookup has to
        // come after alert.show().
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setTextSize(20);

    }

    private String splitString(String months) {
        // Trims, splits on runs of whitespace and returns the first token, so " 3  Months " gives
        // "3".
        String period[] = months.trim().split("\\s+");
        return period[0];
    }
}
