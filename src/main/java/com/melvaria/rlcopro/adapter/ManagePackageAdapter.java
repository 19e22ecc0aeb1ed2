/*
 * Shows a smart card's packages in a RecyclerView list, one row per item with a checkbox, the
 * product name, type and id, and the expiry date split into month, day and year. Each bind picks
 * one of four selection modes from reference and expirystatus. The two modes that keep a checkbox
 * listener write each toggle back into the list item and report it, with the item's prices and
 * ids, through the SmartCardAlaCarte callback. Whether a bind pre-selects items depends on a
 * counter shared by all binds, so it depends on the order rows are bound in, not only on the row.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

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

public class ManagePackageAdapter extends RecyclerView.Adapter<ManagePackageAdapter.MyViewHolder> {
    private Context context;
    private List<Getallpackagelistbysmartcard> mListResponse;
    private String title;
    private String smartcard;
    private String expirystatus;
    public boolean mSelectChecked = false;
    private SmartCardAlaCarte mListener;
    private String reference;
    private Integer Newposition = 0, ExpiryNewposition = 0, Newposition2 = 0, ExpiryNewposition2 = 0, booleanvalue = 1;
    private ArrayList<Integer> mPositionList = new ArrayList<>();
    private ArrayList<Integer> mPositionListExpiry = new ArrayList<>();
    private ArrayList<Integer> mRemoveposition = new ArrayList<>();
    private ArrayList<Integer> mRemovepositionExpiry = new ArrayList<>();
    /**
     * Shared bind counter: every bind that reaches a selection branch adds one, and a bind that
     * triggers pre-selection adds one more; nothing here resets it, not even filterList.
     */
    private Integer NewPostion=0;



    /**
     * Receives the checked state of one package together with its name, amounts and ids, both for
     * user toggles and for items the adapter pre-selects itself.
     */
    public interface SmartCardAlaCarte {
        public void checkSelection(boolean isChecked, String productname, Double lcoamount, Integer productid, Double taxamount, double packagerate, Double customeramount, Integer casproductid);
    }

    public ManagePackageAdapter(Context context, List<Getallpackagelistbysmartcard> listResponse, String title,String smartcard, String expirystatus, String reference, SmartCardAlaCarte mListener) {
        this.context = context;
        this.mListResponse = listResponse;
        this.smartcard=smartcard;
        this.title=title;
        this.mPositionList=mPositionList;
        this.expirystatus=expirystatus;
        this.mListener=mListener;
        this.reference=reference;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.managepackageadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The item is read at bind time and captured by the listener below, so later callbacks
        // report this item's prices even if the list changes.
        final Getallpackagelistbysmartcard getlist = mListResponse.get(position);
        holder.mpackageid.setText("PRODUCT ID  : "+getlist.getCasproductid());
        holder.mchannelname.setText(String.valueOf(getlist.getProductname().toUpperCase()));
        holder.mchannelname.setSelected(true);
        holder.mpackagetype.setText(getlist.getProducttypename()+"("+String.valueOf(getlist.getCasproductid()+")"));
        // Shows the first whitespace-separated token of the raw expiry value; when the value is
        // non-null this text is replaced by the month name below, and when it is null the field
        // stays empty.
        holder.mexpirydate.setText(String.valueOf(splitString(getlist.getExpirydate())));
        String dt = getlist.getExpirydate();
        if (dt != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            try {
                // If parsing fails, date keeps the current time from new Date(), so the row then
                // shows today's month, day and year.
                date = sdf.parse(dt);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // show the expiry date split into month, day and year
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            SimpleDateFormat sdfday = new SimpleDateFormat("dd ");
            SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
            String month_name = month_date.format(date);
            String dayname = sdfday.format(date);
            String year = sdfyear.format(date);
            holder.mexpirydate.setText(month_name);
            // The day pattern ends in a space, so a day of 5 is shown as "05 /" followed by the
            // year.
            holder.mday.setText(dayname + "/" + year);
            holder.myear.setText(year);
        }
        if(reference!=null) {
            Log.i("bye", "bye");
            if (reference.equalsIgnoreCase("expiry")) {
                Log.i("bye1", "bye1");
                // Detach the old listener before setChecked, since a recycled holder still carries
                // the previous row's listener and would otherwise report this programmatic change
                // against another item.
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setChecked(getlist.isSelected());
                NewPostion= NewPostion+1;
                // Fires when the counter before this bind equals position: on a fresh adapter,
                // binding position 0 takes the counter from 0 to 1, which matches 0+1, and then to
                // 2; a next bind of position 1 gives 3 and no match, while a bind of position 2
                // would give 3 and match.
                if (NewPostion==position+1) {
                    NewPostion=NewPostion+1;
                    // Product type "1" is pre-selected, reported as checked and locked so the user
                    // can't untick it; any other type stays editable.
                    if (getlist.getProductType().equals("1")) {
                        holder.mCheckBox.setOnCheckedChangeListener(null);
                        mListResponse.get(0).setSelected(true);
                        mListResponse.get(0).isSelected();
                        holder.mCheckBox.setChecked(true);
                        mListener.checkSelection(true,getlist.getProductname(),getlist.getLcoamount(),getlist.getProductid(),getlist.getTaxamount(),getlist.getPackagerate(),getlist.getCustomeramount(),getlist.getCasproductid());
                        holder.mCheckBox.setEnabled(false);
                    }else{
                        Log.i("bye", "doubt");
                        holder.mCheckBox.setOnCheckedChangeListener(null);
                        holder.mCheckBox.setEnabled(true);
                    }
                }
                holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                        // The holder's current adapter position picks the item to update, while
                        // the reported fields come from the item captured at bind time.
                        mListResponse.get(holder.getAdapterPosition()).setSelected(ischecked);
                        mListener.checkSelection(ischecked,getlist.getProductname(),getlist.getLcoamount(),getlist.getProductid(),getlist.getTaxamount(),getlist.getPackagerate(),getlist.getCustomeramount(),getlist.getCasproductid());
                    }
                });
            } else {
                Log.i("bye2", "bye2");
                // In this mode the checkbox mirrors the item's stored selected and enabled flags,
                // and no listener is attached afterwards, so user toggles here are neither saved
                // nor reported.
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setChecked(getlist.isSelected());
                holder.mCheckBox.setEnabled(getlist.isIsenabled());
                NewPostion = NewPostion + 1;
                if (NewPostion == position + 1) {
                    NewPostion = NewPostion + 1;
                    // Marks every item selected and disabled and reports each one as checked; the
                    // holder's checkbox is set from each item in turn and ends up checked and
                    // disabled.
                    for (int i = 0; i < mListResponse.size(); i++) {
                        mListResponse.get(i).setSelected(true);
                        mListResponse.get(i).setIsenabled(false);
                        holder.mCheckBox.setChecked(mListResponse.get(i).isSelected());
                        mListener.checkSelection(true, mListResponse.get(i).getProductname(), mListResponse.get(i).getLcoamount(), mListResponse.get(i).getProductid(), mListResponse.get(i).getTaxamount(), mListResponse.get(i).getPackagerate(), mListResponse.get(i).getCustomeramount(), mListResponse.get(i).getCasproductid());
                        holder.mCheckBox.setEnabled(mListResponse.get(i).isIsenabled());
                    }
                }
            }
        }else{
            Log.i("hai", "hai");
            // With no reference, the expiry status chooses the mode, compared ignoring case,
            // mirroring the "expiry" reference branch above.
            if(expirystatus.equalsIgnoreCase("Expired")){
            Log.i("hai1", "hai1");
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(getlist.isSelected());
            NewPostion= NewPostion+1;
            if (NewPostion==position+1) {
               NewPostion= NewPostion+1;
                if (getlist.getProductType().equals("1")) {
                    holder.mCheckBox.setOnCheckedChangeListener(null);
                    mListResponse.get(0).setSelected(true);
                    mListResponse.get(0).isSelected();
                    holder.mCheckBox.setChecked(true);
                    mListener.checkSelection(true,getlist.getProductname(),getlist.getLcoamount(),getlist.getProductid(),getlist.getTaxamount(),getlist.getPackagerate(),getlist.getCustomeramount(),getlist.getCasproductid());
                    holder.mCheckBox.setEnabled(false);
                }else{
                    Log.i("hai", "doubt");
                    holder.mCheckBox.setOnCheckedChangeListener(null);
                    holder.mCheckBox.setEnabled(true);
                }
            }
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    mListResponse.get(holder.getAdapterPosition()).setSelected(ischecked);
                    mListener.checkSelection(ischecked,getlist.getProductname(),getlist.getLcoamount(),getlist.getProductid(),getlist.getTaxamount(),getlist.getPackagerate(),getlist.getCustomeramount(),getlist.getCasproductid());
                }
            });
        }else{
                // Same pre-selection as the non-expiry reference branch: stored flags are mirrored
                // and, when the counter matches, every item is selected, locked and reported.
                Log.i("hai2", "hai2");
                holder.mCheckBox.setOnCheckedChangeListener(null);
                holder.mCheckBox.setChecked(getlist.isSelected());
                holder.mCheckBox.setEnabled(getlist.isIsenabled());
                NewPostion = NewPostion + 1;
                if (NewPostion == position + 1) {
                    NewPostion = NewPostion + 1;
                    for (int i = 0; i < mListResponse.size(); i++) {
                        mListResponse.get(i).setSelected(true);
                        mListResponse.get(i).setIsenabled(false);
                        holder.mCheckBox.setChecked(mListResponse.get(i).isSelected());
                        mListener.checkSelection(true, mListResponse.get(i).getProductname(), mListResponse.get(i).getLcoamount(), mListResponse.get(i).getProductid(), mListResponse.get(i).getTaxamount(), mListResponse.get(i).getPackagerate(), mListResponse.get(i).getCustomeramount(), mListResponse.get(i).getCasproductid());
                        holder.mCheckBox.setEnabled(mListResponse.get(i).isIsenabled());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListResponse.size();
    }

    /**
     * Replaces the list by reference and rebinds every row, which feeds more binds through the
     * shared counter.
     */
    public void filterList(ArrayList<Getallpackagelistbysmartcard> filterdProductlist){
        mListResponse=filterdProductlist;
        notifyDataSetChanged();
    }
    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the row layout during
     * construction.
     */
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Returns the text before the first run of whitespace, so "a b" yields "a"; null yields an
     * empty string.
     */
    private String splitString(String input) {
        if (input == null) {
            return "";
        }
        String[] str = input.trim().split("\\s+");
        return str[0];
    }
}
