/*
 * Feeds a RecyclerView with one row per package from either of two recharge reports, chosen once
 * by the title given at construction. With the title "sublcoproduct", rows come from the sub-LCO
 * product list and show package, type, amount and both transaction and expiry dates. Without it,
 * rows come from the operator history product list and show a CREDIT or DEBIT tag, the LCO amount
 * and the dates. getItemCount and onBindViewHolder make the same title test, so the list counted
 * is the list bound. Date strings in "yyyy-MM-dd HH:mm:ss" form are split into a day/month part
 * and a year part for two separate views.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.ReportFragment;
import com.melvaria.rlcopro.model.DatewiserechargeReportForSubLco;
import com.melvaria.rlcopro.model.OperatorHistoryResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LcoRechargeChildAdapter extends RecyclerView.Adapter<LcoRechargeChildAdapter.MyViewHolder> {
    private List<OperatorHistoryResponse> mproductList;
    private ArrayList<OperatorHistoryResponse.Content.product> mchildproductlist,mchildproduct;
    private Context mContext;
    private ReportFragment fragment;
    private ArrayList<DatewiserechargeReportForSubLco.Customer.Product> mSubLcoProductList;
    /**
     * Mode switch: only the exact value "sublcoproduct" selects the sub-LCO list, and the empty
     * default selects the operator history list.
     */
    private String TItle = "";


    /**
     * Leaves TItle empty, so the adapter runs in operator history mode and reads only
     * mchildproductlist.
     */
    public LcoRechargeChildAdapter(Context context, ArrayList<OperatorHistoryResponse.Content.product> childproductlist) {
        this.mContext = context;
        this.mchildproductlist = childproductlist;
    }
    /**
     * The sub-LCO list is read only when mTitle is exactly "sublcoproduct".
     */
    public LcoRechargeChildAdapter(Context context, ArrayList<DatewiserechargeReportForSubLco.Customer.Product> sublcoproductlist, String mTitle) {
        this.mContext = context;
        this.mSubLcoProductList=sublcoproductlist;
        this.TItle=mTitle;
    }



    /**
     * Its fields are filled by ButterKnife.bind, which hands off to the generated
     * LcoRechargeChildAdapter$MyViewHolder_ViewBinding. They stay package-visible so that class
     * can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.CustomerDetailslayout)
        LinearLayout mCustomerDetailslayout;
        @BindView(R.id.subscriber_report_ll)
        LinearLayout mLayout;
        @BindView(R.id.dateLayout)
        LinearLayout mDateLayout;
        @BindView(R.id.expiry_date)
        TextView mexpirydate;
        @BindView(R.id.trans_date)
        TextView mtransdate;
        @BindView(R.id.expiry_year)
        TextView mexpiryyear;
        @BindView(R.id.trans_year)
        TextView mtransyear;
        @BindView(R.id.Rechargechild_customername)
        TextView mPackagename;
        @BindView(R.id.Rechargechild_packagetype)
        TextView mPackagType;
        @BindView(R.id.Rechargechild_customeramount)
        TextView mCustomerAmount;
        @BindView(R.id.amount_status)
        TextView mamountstatus;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public LcoRechargeChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recharge_sub_adapter, parent, false);
        return new LcoRechargeChildAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(LcoRechargeChildAdapter.MyViewHolder holder, int position) {


        // ".##" keeps at most two decimals and no forced integer digit, and Double.valueOf then
        // re-parses the result. For example, 99.456 gives "99.46" and shows as 99.46, while 100
        // gives "100" and shows as 100.0. The symbols use '.' as the decimal separator, as the
        // re-parse expects.
        DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        if (TItle.equals("sublcoproduct")) {
            DatewiserechargeReportForSubLco.Customer.Product listPOJO = mSubLcoProductList.get(position);
            holder.mPackagename.setSelected(true);
            holder.mPackagType.setSelected(true);
            // Sub-LCO rows hide the CREDIT/DEBIT tag and show the date block and the report layout
            // instead.
            holder.mamountstatus.setVisibility(View.GONE);
            holder.mDateLayout.setVisibility(View.VISIBLE);
            holder.mPackagename.setText(listPOJO.getPackagename());
            holder.mLayout.setVisibility(View.VISIBLE);
            holder.mPackagType.setText(String.valueOf(listPOJO.getPackagetype().toUpperCase()));
            // For example, a package amount of 250.5 is formatted to "250.5", re-parsed, and shown
            // as the rupee sign, a space and 250.5.
            holder.mCustomerAmount.setText("\u20B9"+" "+String.valueOf(Double.valueOf(decimalFormat.format(listPOJO.getPackageamount()))));
            String transdate = listPOJO.getTransactiondate();
            String expirydate = listPOJO.getExpirydate();

            // A null expiry date and one that fails to parse both end in the same "NIL" text for
            // the day and year views.
            if (expirydate!=null) {
                //create a new SimpleDateFormat object and provide the current format of input String
                SimpleDateFormat currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dates = null;
                // The catch only logs the error. A string that does not match "yyyy-MM-dd HH:mm:ss"
                // leaves the Date null, and "NIL" is shown.
                try {
                    dates = currentTimeStamp.parse(expirydate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                // The "dd " pattern carries a trailing space, so the day view text has the shape
                // "dd /MM", with a space before the slash.
                SimpleDateFormat formatonlyday = new SimpleDateFormat("dd ");
                SimpleDateFormat yearOnly       = new SimpleDateFormat("yyyy");
                if (dates != null) {
                    String dateform = formatMonth.format(dates);
                    String dateday = formatonlyday.format(dates);
                    String dateyear = yearOnly.format(dates);

                    holder.mexpirydate.setText(dateday+"/"+dateform);
                    holder.mexpiryyear.setText(dateyear);
                } else {
                    holder.mexpirydate.setText("NIL");
                    holder.mexpiryyear.setText("NIL");
                }

            }else{
                holder.mexpirydate.setText("NIL");
                holder.mexpiryyear.setText("NIL");
            }


            // The transaction date goes through the same parse and split as the expiry date, with
            // "NIL" for a null or unparseable value.
            if (transdate!=null) {
                //create a new SimpleDateFormat object and provide the current format of input String
                SimpleDateFormat currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date datetrans = null;
                try {
                    datetrans = currentTimeStamp.parse(transdate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                SimpleDateFormat formatonlyday = new SimpleDateFormat("dd ");
                SimpleDateFormat yearOnly       = new SimpleDateFormat("yyyy");

                if (datetrans != null) {
                    String dateform = formatMonth.format(datetrans);
                    String dateday = formatonlyday.format(datetrans);
                    String dateyear = yearOnly.format(datetrans);


                    holder.mtransdate.setText(dateday+"/"+dateform);
                    holder.mtransyear.setText(dateyear);
                } else {
                    holder.mtransdate.setText("NIL");
                    holder.mtransyear.setText("NIL");
                }

            }else{
                holder.mtransdate.setText("NIL");
                holder.mtransyear.setText("NIL");
            }

        } else {

            // In operator history rows, position indexes mchildproductlist, which getItemCount
            // also counts in this mode.
            OperatorHistoryResponse.Content.product listPOJO = mchildproductlist.get(position);
            holder.mPackagename.setSelected(true);
            // A true refund flag shows CREDIT in green and false shows DEBIT in red. The colours
            // are parsed from hex strings on each bind.
            if(listPOJO.getMrefund()){
                holder.mamountstatus.setText("CREDIT");
                holder.mamountstatus.setTextColor(Color.parseColor("#15ed5a"));

            }else{
                holder.mamountstatus.setText("DEBIT");
                holder.mamountstatus.setTextColor(Color.parseColor("#eb331e"));

            }
            // The customer amount is appended in brackets as is, without decimalFormat.
            // mCustomerAmount below shows the LCO amount rounded through decimalFormat.
            holder.mPackagename.setText(listPOJO.getPackagename()+" ("+"\u20B9"+" "+listPOJO.getCustomeramount()+")");
            holder.mPackagType.setText(String.valueOf(listPOJO.getPackagetype().toUpperCase()));
            holder.mCustomerAmount.setText("\u20B9"+" "+String.valueOf(Double.valueOf(decimalFormat.format(listPOJO.getLcoamount()))));



            String transdate = listPOJO.getTransactiondate();
            String expirydate = listPOJO.getExpirydate();

            // Both dates are parsed only inside this block, so when expirydate is null only the
            // expiry views are written and the transaction views are left untouched.
            if (expirydate!=null) {
                SimpleDateFormat currentTimeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dates = null;
                Date datetrans = null;
                // The transaction date is parsed first. If that parse throws, the expiry parse
                // never runs, so both dates fall to "NIL/NIL" even when the expiry string is
                // valid.
                try {
                    datetrans = currentTimeStamp.parse(transdate);
                    dates = currentTimeStamp.parse(expirydate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                SimpleDateFormat formatonlyday = new SimpleDateFormat("dd ");
                SimpleDateFormat yearOnly       = new SimpleDateFormat("yyyy");

                if (datetrans != null) {
                    String transdateform = formatMonth.format(datetrans);
                    String transdateday = formatonlyday.format(datetrans);
                    String transdateyear = yearOnly.format(datetrans);

                    holder.mtransdate.setText(transdateday+"/"+transdateform);
                    holder.mtransyear.setText(transdateyear);
                } else {
                    // This mode uses "NIL/NIL" as the placeholder for the day/month view, where
                    // the sub-LCO mode uses "NIL".
                    holder.mtransdate.setText("NIL/NIL");
                    holder.mtransyear.setText("NIL");
                }

                if (dates != null) {
                    String dateform = formatMonth.format(dates);
                    String dateday = formatonlyday.format(dates);
                    String dateyear = yearOnly.format(dates);

                    holder.mexpirydate.setText(dateday+"/"+dateform);
                    holder.mexpiryyear.setText(dateyear);
                } else {
                    holder.mexpirydate.setText("NIL/NIL");
                    holder.mexpiryyear.setText("NIL");
                }

            }else{
                holder.mexpirydate.setText("NIL/NIL");
                holder.mexpiryyear.setText("NIL");
            }
        }

        }
    /**
     * Returns the first whitespace-separated token after trimming, so " 10:30 AM" gives "10:30".
     * The trim keeps a leading space from producing an empty first token.
     */
    private String splitString(String value) {
        String[] parts = value.trim().split("\\s+");
        return parts[0];
    }



    @Override
    public int getItemCount() {

        int size = 0;
        // A count of zero from either list leaves the RecyclerView empty, and onBindViewHolder is
        // then not called.
        if (TItle.equals("sublcoproduct")) {
            size = mSubLcoProductList.size();
        }else{
            size = mchildproductlist.size();
        }

        return size;
    }


}
