/*
 * Shows package records as checkable rows and reports selection changes to the SmartCardAlaCarte
 * listener given at construction. Binding a row fills it from its record and splits the yyyy-MM-dd
 * expiry into month, day and year text. When a bind counter matches the position, a pass marks
 * every record selected or cleared by the select-all flag and reports each one. Checkbox changes
 * write the choice onto the bound record, so a recycled row shows the right state when rebound. A
 * counter shared by all rows tracks checks of product type 1; a further such check opens a dialog
 * whose OK or back key unchecks the box.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagePackageAdapter1 extends RecyclerView.Adapter<ManagePackageAdapter1.MyViewHolder> {
    private List<Getallpackagelistbysmartcard> mListResponse;
    private Context context;
    private String smartcard, title;
    private String expirystatus;
    private SmartCardAlaCarte mListener;
    /**
     * Set from the constructor's mSelectAll argument; the select-all pass reads it to decide
     * whether every record is marked selected or cleared.
     */
    private boolean selectall = false;
    int checkbase = 1;
    public boolean mSelectChecked = false;
    /**
     * One counter for the whole adapter, not one per row: it rises when a product type 1 box is
     * checked, including the refused check that opens the dialog, and falls when such a box is
     * unchecked while it is above zero.
     */
    int count = 0;

    private ArrayList<Integer> mPositionList;
    private ArrayList<Integer> mPositionListExpiry;
    private ArrayList<Integer> mRemoveposition;
    private ArrayList<Integer> mRemovepositionExpiry;

    /**
     * Bind counter for the select-all pass; it rises by one on every bind and by one more when it
     * equals position + 1.
     */
    private Integer Newposition = 0;
    private Integer ExpiryNewposition = 0;
    private Integer NewPostion;
    private Integer Newposition2 = 0;
    private Integer ExpiryNewposition2 = 0;
    private Integer booleanvalue = 1;

    /**
     * Keeps the caller's list itself, so selection flags set here are seen by anyone holding the
     * same list. sub_deact_status is stored as title and status as expirystatus.
     */
    public ManagePackageAdapter1(Context context, List<Getallpackagelistbysmartcard> packageList, String sub_deact_status, String smartcard, boolean mSelectAll, String status, SmartCardAlaCarte mlist) {
        mPositionList = new ArrayList<Integer>();
        mPositionListExpiry = new ArrayList<Integer>();
        mRemoveposition = new ArrayList<Integer>();
        mRemovepositionExpiry = new ArrayList<Integer>();
        NewPostion = 0;
        this.selectall = false;
        this.context = context;
        this.mListResponse = packageList;
        this.smartcard = smartcard;
        this.title = sub_deact_status;
        this.mPositionList = mPositionList;
        this.expirystatus = status;
        this.mListener = mlist;
        this.selectall = mSelectAll;
    }

    @Override
    public ManagePackageAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.managepackageadapter, parent, false);
        return new ManagePackageAdapter1.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Getallpackagelistbysmartcard getlist = mListResponse.get(position);
        holder.mpackageid.setText("PRODUCT ID  : " + getlist.getCasproductid());
        holder.mchannelname.setText(String.valueOf(getlist.getProductname().toUpperCase()));
        holder.mchannelname.setSelected(true);
        // Type name followed by the Casproductid in brackets, e.g. name Basic and id 42 give
        // Basic(42).
        holder.mpackagetype.setText(getlist.getProducttypename()+"(" +String.valueOf(getlist.getCasproductid()+")"));
        // Shows the expiry up to its first whitespace, or nothing when it is null; when the date
        // is present, this text is replaced below with the month name.
        holder.mexpirydate.setText(String.valueOf(splitString(getlist.getExpirydate())));
        holder.mexpirydate.setText(String.valueOf(splitString(getlist.getExpirydate())));

        String expiryDate = getlist.getExpirydate();


        // When the expiry date is null, the day and year views are cleared.
        if (expiryDate != null) {
            // parse reads the leading yyyy-MM-dd and ignores anything after it, so a trailing time
            // is accepted; on ParseException myDate keeps the current time and the row shows
            // today's month, day and year.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = new Date();

            try {
                myDate = sdf1.parse(expiryDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat monthdate = new SimpleDateFormat("MMM");
            SimpleDateFormat dateformat = new SimpleDateFormat("dd ");
            SimpleDateFormat yearformat = new SimpleDateFormat("yyyy");

            String month_date = "";
            String date_format = "";
            String year_format = "";
            month_date = monthdate.format(myDate);
            date_format = dateformat.format(myDate);
            year_format = yearformat.format(myDate);

            holder.mexpirydate.setText(month_date);
            // The day pattern "dd " carries a trailing space, so this view reads as a two-digit
            // day, a space, a slash and the four-digit year; myear shows the year alone.
            holder.mday.setText(date_format + "/" + year_format);
            holder.myear.setText(year_format);
        } else {
            holder.mday.setText("");
            holder.myear.setText("");
        }

        // Trace: a first bind at position 0 raises the counter to 1, matches 0 + 1 and leaves it
        // at 2, so a following bind at position 1 makes 3 and does not match. A first bind at any
        // other position does not match.
        Newposition = Newposition + 1;
        if (Newposition  == position+1) {
            Newposition = Newposition + 1;
            // Each record is reported unchecked, then flagged and reported checked, so the
            // listener gets two calls per record. This runs before the checkbox is set below, so
            // the current row already shows the new flag.
            if (selectall == true) {
                for (int list = 0; list < mListResponse.size(); list++) {
                    mListener.checkSelection(false, mListResponse.get(list).getProductname(),
                            mListResponse.get(list).getLcoamount(), mListResponse.get(list).getProductid(),
                            mListResponse.get(list).getTaxamount(), mListResponse.get(list).getPackagerate(),
                            mListResponse.get(list).getCustomeramount(), mListResponse.get(list).getCasproductid(),
                            mListResponse.get(list).getProductType());
                    mListResponse.get(list).setSelected(true);
                    mListener.checkSelection(true, mListResponse.get(list).getProductname(),
                            mListResponse.get(list).getLcoamount(), mListResponse.get(list).getProductid(),
                            mListResponse.get(list).getTaxamount(), mListResponse.get(list).getPackagerate(),
                            mListResponse.get(list).getCustomeramount(), mListResponse.get(list).getCasproductid(),
                            mListResponse.get(list).getProductType());
                }

            } else {
                for (int list = 0; list < mListResponse.size(); list++) {
                    mListResponse.get(list).setSelected(false);
                    mListener.checkSelection(false, mListResponse.get(list).getProductname(),
                            mListResponse.get(list).getLcoamount(), mListResponse.get(list).getProductid(),
                            mListResponse.get(list).getTaxamount(), mListResponse.get(list).getPackagerate(),
                            mListResponse.get(list).getCustomeramount(), mListResponse.get(list).getCasproductid(),
                            mListResponse.get(list).getProductType());

                }
            }
        }

        // Detach the old listener first: a recycled holder still carries the listener of its
        // previous record, and setChecked would otherwise report that record.
        holder.mCheckBox.setOnCheckedChangeListener(null);


        holder.mCheckBox.setChecked(getlist.isSelected());

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                // Parsed on every toggle; a null or non-numeric product type throws
                // NumberFormatException here.
                int productType = Integer.parseInt(getlist.getProductType());
                if (isChecked) {
                    Log.i("producttype", String.valueOf(productType));
                    Log.i("countvalue", String.valueOf(count));

                    // A first type 1 check while the counter is zero is stored on the record and
                    // reported.
                    if (productType == 1 && count == 0) {
                        count++;
                        // The item captured at bind is updated, the same one that is reported.
                        getlist.setSelected(isChecked);
                        mListener.checkSelection(isChecked, getlist.getProductname(),
                                getlist.getLcoamount(), getlist.getProductid(),
                                getlist.getTaxamount(), getlist.getPackagerate(), getlist.getCustomeramount(), getlist.getCasproductid(), getlist.getProductType());
                        Log.i("countvalueqw", String.valueOf(count));
                    } else if (productType == 1 && count > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(" Select Only One Base Pack ")
                                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        holder.mCheckBox.setChecked(false);
                                    }
                                });

                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                holder.mCheckBox.setChecked(false);
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // A touch outside does not dismiss the dialog; OK or the back key
                        // unchecks the box.
                        dialog.setCanceledOnTouchOutside(false);
                        // The message view exists only after show(), so it is looked up here.
                        TextView textView = dialog.findViewById(android.R.id.message);
                        textView.setTextSize(20);
                        count++;
                    } else {
                        getlist.setSelected(isChecked);
                        mListener.checkSelection(isChecked, getlist.getProductname(),
                                getlist.getLcoamount(), getlist.getProductid(),
                                getlist.getTaxamount(), getlist.getPackagerate(), getlist.getCustomeramount(), getlist.getCasproductid(), getlist.getProductType());

                    }
                } else {
                    // Unchecking a type 1 box lowers the shared count only while it is above zero,
                    // so it never goes below zero here.
                    if (productType == 1 && count > 0) {
                        getlist.setSelected(isChecked);
                        mListener.checkSelection(isChecked, getlist.getProductname(),
                                getlist.getLcoamount(), getlist.getProductid(),
                                getlist.getTaxamount(), getlist.getPackagerate(), getlist.getCustomeramount(), getlist.getCasproductid(), getlist.getProductType());
                        count--;
                        Log.i("whydecrementagura", String.valueOf(count));
                    } else {
                        getlist.setSelected(isChecked);
                        mListener.checkSelection(isChecked, getlist.getProductname(),
                                getlist.getLcoamount(), getlist.getProductid(),
                                getlist.getTaxamount(), getlist.getPackagerate(), getlist.getCustomeramount(), getlist.getCasproductid(), getlist.getProductType());
                    }

                }

            }

        });
    }

    @Override
    public int getItemCount() {
        return mListResponse.size();
    }

    // Keeps only the first whitespace-separated part (the date of a "date time" string)
    private String splitString(String stringdate) {
        if (stringdate == null) {
            return "";
        }
        // Trimming first keeps a leading space from producing an empty first part; an empty string
        // gives an empty result.
        return stringdate.trim().split("\\s+")[0];
    }

    /**
     * Swaps in the given list without copying it; selection flags travel with the records, and
     * notifyDataSetChanged rebinds the visible rows.
     */
    public void filterList(ArrayList<Getallpackagelistbysmartcard> filteredList) {
        mListResponse = filteredList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manage_Recurringswitch)
        CheckBox mCheckBox;

        @BindView(R.id.manage_packageid)
        TextView mpackageid;

        @BindView(R.id.manage_Channelname)
        TextView mchannelname;

        @BindView(R.id.manage_Packagetype)
        TextView mpackagetype;

        @BindView(R.id.manage_Expirydate)
        TextView mexpirydate;

        @BindView(R.id.manage_Day)
        TextView mday;

        @BindView(R.id.manage_Year)
        TextView myear;
        @BindView(R.id.laydate)
        LinearLayout mLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface SmartCardAlaCarte {
        /**
         * Called once per change with the item's values. The select-all pass passes each item's
         * own product type.
         */
        void checkSelection(boolean checkBoxStatus, String channelname, Double channelamount, Integer channelID, Double taxamount, double packagerate, Double customeramount, Integer casproductID, String producttypoid);
    }
}
