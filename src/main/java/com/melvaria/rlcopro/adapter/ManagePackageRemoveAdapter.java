/*
 * Shows package records as checkable rows for removal, each with its refund amount, remaining days
 * and expiry, and reports selection changes to its own SmartCardAlaCarte listener. Binding a row
 * runs the same bind-counter select-all pass as ManagePackageAdapter1, fills the texts and
 * restores the checkbox from the record's flag. A checkbox change updates the record at the
 * holder's current adapter position and records that position in mCheckedPositionList. It then
 * hands the list to the AddSubscriberSendDetails singleton and reports the change.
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
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;
import com.melvaria.rlcopro.model.Getallpackagelistbysmartcard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManagePackageRemoveAdapter extends RecyclerView.Adapter<ManagePackageRemoveAdapter.MyViewHolder> {

    private Context mContext;
    private String TItle="";
    private List<Getallpackagelistbysmartcard> mproductList;
    private SmartCardAlaCarte mListener;
    private ReportFragment fragment;
    /**
     * Rises by one on each bind and once more on a match; a first bind at position 0 leaves it at
     * 2 after running the pass.
     */
    private Integer Newposition = 0;
    private boolean mSelectAll = false;
    private Integer booleanvalue = 1;
    /**
     * Adapter positions of boxes checked by the user, in check order; the select-all pass does not
     * add to it.
     */
    private ArrayList<Integer> mCheckedPositionList = new ArrayList<Integer>();

    /**
     * mSelectAll decides whether the pass marks every record selected or cleared; the list is kept
     * as given.
     */
    public ManagePackageRemoveAdapter(Context mContext, List<Getallpackagelistbysmartcard> mproductList,  boolean mSelectAll,ManagePackageRemoveAdapter.SmartCardAlaCarte mlist) {

        this.mContext = mContext;
        this.mproductList = mproductList;
        this.mListener = mlist;
        this.mSelectAll = mSelectAll;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_removepackageadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Getallpackagelistbysmartcard mProduct = mproductList.get(position);
        String mProductType = mProduct.getProductType();
        Log.i("ISCHECKEDADAPTER",String.valueOf(mSelectAll));

        AddSubscriberSendDetails getAddSubscriberDetails = AddSubscriberSendDetails.getInstance();
        ArrayList<Integer> productidlist = new ArrayList<>();
            if (getAddSubscriberDetails.getCancelSubscriptionList() != null) {
              productidlist = getAddSubscriberDetails.getCancelSubscriptionList();
            }

        Newposition = Newposition + 1;
        if (Newposition == position + 1) {
            Newposition = Newposition + 1;
            if (mSelectAll) {
                for (int list = 0; list < mproductList.size(); list++) {
                    // The product type and Casproductid are joined with a colon, e.g. type 2 and
                    // id 15 give "2:15", and the refund amount goes as String.valueOf text. Each
                    // record is reported unchecked, then flagged and reported checked.
                    mListener.checkSelection(false, mproductList.get(list).getProductid(),
                            mproductList.get(list).getProductType()+ ":" + mproductList.get(list).getCasproductid(), String.valueOf(mproductList.get(list).getmRefundAmount()),
                            mproductList.get(list).getExpirydate(), mproductList.get(list).getmRemainingDays());
                    mproductList.get(list).setSelected(true);
                    mListener.checkSelection(true,  mproductList.get(list).getProductid(),
                            mproductList.get(list).getProductType() +":" + mproductList.get(list).getCasproductid(), String.valueOf(mproductList.get(list).getmRefundAmount()),
                            mproductList.get(list).getExpirydate(), mproductList.get(list).getmRemainingDays());
                }

            } else {
                // Clears every record's flag and reports each one unchecked.
                for (int list = 0; list < mproductList.size(); list++) {
                    mproductList.get(list).setSelected(false);
                    mListener.checkSelection(false, mproductList.get(list).getProductid(),
                            mproductList.get(list).getProductType() +":" + mproductList.get(list).getCasproductid(), String.valueOf(mproductList.get(list).getmRefundAmount()),
                            mproductList.get(list).getExpirydate(), mproductList.get(list).getmRemainingDays());
                }
            }
        }

            holder.mPackagename.setText(mProduct.getProductname());
        holder.mPackagType.setText(mProduct.getProducttypename());
        // The refund amount is prefixed by a space and a fixed symbol.
        holder.mCustomerAmount.setText(" \u20B9" + String.valueOf(mProduct.getmRefundAmount()));
        holder.mDays.setText("\u23F0 " + mProduct.getmRemainingDays());
        String expiryDate = mProduct.getExpirydate();

        if (expiryDate != null) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = new Date();

            try {
                // Same leading yyyy-MM-dd parse as ManagePackageAdapter1: on ParseException the
                // current date is shown, and mtransyear reads as a two-digit day, a space, a slash
                // and the year.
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

            holder.mtransdate.setText(month_date);
            holder.mtransyear.setText(date_format + "/" + year_format);
        } else {
            holder.mtransdate.setText("");
            holder.mtransyear.setText("");
        }

        // Detach before restoring the flag, so a recycled holder's previous listener does not
        // report its old record.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(mProduct.isSelected());
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the holder's position at toggle time, so the flag lands on the record now
                // at that position in mproductList.
                mproductList.get(holder.getAdapterPosition()).setSelected(isChecked);
                Integer mAdapterposition = holder.getAdapterPosition();
                if (isChecked) {
                    // A position is added each time its box is checked.
                    mCheckedPositionList.add(mAdapterposition);
                    Log.i("productidlist",String.valueOf(mCheckedPositionList));
                    // The singleton receives the list after every check and uncheck, so it is
                    // handed the checked positions as they stand after each change.
                    AddSubscriberSendDetails.getInstance().setCancelSubscriptionList(mCheckedPositionList);
                    mListener.checkSelection(isChecked,  mProduct.getProductid(),mProduct.getProductType()+":"+mProduct.getCasproductid(), String.valueOf(mProduct.getmRefundAmount()),
                            mProduct.getExpirydate(), mProduct.getmRemainingDays());
                } else {
                    // remove gets an Integer, so it removes that value, not the element at that
                    // index: with [3, 7], unchecking row 3 leaves [7].
                    mCheckedPositionList.remove(mAdapterposition);
                    AddSubscriberSendDetails.getInstance().setCancelSubscriptionList(mCheckedPositionList);
                    mListener.checkSelection(isChecked,  mProduct.getProductid(),mProduct.getProductType()+":"+mProduct.getCasproductid(), String.valueOf(mProduct.getmRefundAmount()),
                            mProduct.getExpirydate(), mProduct.getmRemainingDays());
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return mproductList.size();
    }

    /**
     * Keeps the text before the first whitespace after trimming, e.g. "a b" gives "a"; the
     * argument must not be null.
     */
    private String splitString(String stringdate) {
        return stringdate.trim().split("\\s+")[0];
    }

    /**
     * Swaps in the given list and rebinds; mCheckedPositionList keeps the positions recorded
     * before the swap.
     */
    public void filterList(ArrayList<Getallpackagelistbysmartcard> filteredList) {
        mproductList = filteredList;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Tv_cancel_packagename1)
        TextView mPackagename;
        @BindView(R.id.Tv_cancel_packagetype1)
        TextView mPackagType;
        @BindView(R.id.Tv_cancel_amount1)
        TextView mCustomerAmount;
        @BindView(R.id.Tv_cancel_trans_date1)
        TextView mtransdate;
        @BindView(R.id.Tv_cancel_trans_year1)
        TextView mtransyear;
        @BindView(R.id.Tv_cancel_days1)
        TextView mDays;
        @BindView(R.id.Tv_days1)
        CheckBox mCheckBox;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Producttype carries the "type:Casproductid" text built in onBindViewHolder, and
     * mrefundamount carries the refund amount as text.
     */
    public interface SmartCardAlaCarte {
        void checkSelection(boolean checkBoxStatus,Integer productid,
                            String Producttype,
        String mrefundamount,
        String mexpirydate,
        String mremainingdays);
    }
}
