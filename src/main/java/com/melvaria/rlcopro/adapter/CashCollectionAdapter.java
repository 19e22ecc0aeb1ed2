/*
 * Shows partial cash-collection records, one row per MDList entry, and lets the user act on a row.
 * Binding fills a row's labels and decides whether its edit button appears. The button opens a
 * PaidEditDialog, and a tap on the main layout starts CashCollectionActivity for that smart card.
 * focusedItem is shared by row taps, the D-pad key listener and filterList; moving it redraws both
 * the old and the new row.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.CashCollectionActivity;
import com.melvaria.rlcopro.activities.PartialCollection;
import com.melvaria.rlcopro.dialogFragments.PaidEditDialog;
import com.melvaria.rlcopro.model.Billcollectionvalue;

import java.util.ArrayList;
import java.util.List;

public class CashCollectionAdapter extends RecyclerView.Adapter<CashCollectionAdapter.MyViewHolder> {

    private List<Billcollectionvalue.MDList> mcashedlist;
    private Context mContext;
    private List<Billcollectionvalue>mcashlist;
    private String mSmatcard_number;
    private String munpaidvalue;
    private Double mexcessvalue;
    /**
     * Index of the row with key focus. It starts at 0, and moves made through tryMoveSelection
     * keep it between 0 and getItemCount() - 1.
     */
    private int focusedItem = 0;
    private int mbilltype;
    private String mcashname;
    private int selectedItem = -1;
    private static final int PATIENT = 125;
    private static int lastClickedPosition = -1;
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    int mId;

    /**
     * The list is kept by reference, not copied, so changes the caller makes show only after a
     * notify call. mbilltype is passed unchanged to every PaidEditDialog this adapter opens.
     */
    public CashCollectionAdapter(PartialCollection partialCollection, List<Billcollectionvalue.MDList> mlist, int mbilltype) {
        this.mContext = partialCollection;
        this.mcashedlist = mlist;
        this.mbilltype = mbilltype;
    }


    @Override
    public CashCollectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.single_smt_partial_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CashCollectionAdapter.MyViewHolder holder, int position) {
        final Billcollectionvalue.MDList mbillresponselist = mcashedlist.get(position);
        // munpaidvalue, mexcessvalue and mcashname are adapter fields overwritten on every bind,
        // so they hold the last bound row's values. The click handlers below reread their own row
        // instead of relying on these fields.
        munpaidvalue = mbillresponselist.getMnewbalance();
        // Double.valueOf throws NumberFormatException when the extra amount is not numeric text,
        // and fails when it is null.
        mexcessvalue = Double.valueOf(mbillresponselist.getmExtraAmount());
        // The check compares text, not value. For example, balance "0.00" with extra amount "0"
        // still shows the edit button, while "0" with an extra amount of 5.0 hides it.
        if (munpaidvalue.equals("0") || mexcessvalue>0){
            holder.medit.setVisibility(View.GONE);
        }else {
            holder.medit.setVisibility(View.VISIBLE);
        }
        holder.mparsubscriber_name.setText(mbillresponselist.getMcustomername());
        holder.mparsmartcard.setText(mbillresponselist.getMsmartcare());
        mcashname = mbillresponselist.getMcustomername();
        holder.mstatus.setText(mbillresponselist.getMexpirystatus());
        // Amounts are shown as their raw strings after the rupee sign, with no number formatting.
        holder.unpaidvalue.setText("₹  " + mbillresponselist.getMnewbalance());
        holder.mbillpar_duedate.setText(mbillresponselist.getmCollectionDate());
        holder.paidvalue.setText(" ₹ " + mbillresponselist.getMpaidamount());
        holder.balancevalue.setText("₹  " + mbillresponselist.getmExtraAmount());
        holder.mcashheader.setText("Cash Details");
        holder.munpaid.setText("un paid");
        holder.mpaid.setText("paid");
        holder.mbalance.setText("Extra Amount");

        // Opens PaidEditDialog for this row's smart card, id, bill type and unpaid balance. The
        // cast requires the button's context to be an AppCompatActivity.
        holder.medit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mbillresponselist is the row captured when this listener was set, so the dialog
                // gets this row's card, id and balance even after other rows have been bound.
                mSmatcard_number = mbillresponselist.getMsmartcare();
                mId = mbillresponselist.getId();
                munpaidvalue = mbillresponselist.getMnewbalance();
                Log.i("smartcardnumber",String.valueOf( mSmatcard_number));

                PaidEditDialog dialog=PaidEditDialog.newInstance(mSmatcard_number, mId, mbilltype,munpaidvalue);
                AppCompatActivity activity = (AppCompatActivity) v.getContext();

                dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                dialog.show(activity.getSupportFragmentManager(), "fragment_change_base");
            }
        });
        // Starts CashCollectionActivity with the row's smart card and customer name as extras,
        // launched from mContext, the PartialCollection given to the constructor.
        holder.mMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mSmatcard_number = mbillresponselist.getMsmartcare();

                mcashname = mbillresponselist.getMcustomername();

                Intent mcashtent = new Intent(mContext, CashCollectionActivity.class);
                mcashtent.putExtra("smartcard_Cash", mSmatcard_number);
                mcashtent.putExtra("subscriber_Cash", mcashname);

                mContext.startActivity(mcashtent);
            }
        });

    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Only ACTION_DOWN events are handled, so one key press moves focus one row. Returning
        // false for other keys, and for a move past either end, lets the event reach other
        // handlers.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return tryMoveSelection(manager, 1);
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return tryMoveSelection(manager, -1);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Moves focus by direction: +1 for down, -1 for up. For example, with 5 rows and focusedItem
     * 4, a down press tries 5, which is out of range, so nothing changes and false is returned. On
     * success, both the old and new rows are redrawn and the new row is scrolled into view.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        int tryFocusItem = focusedItem + direction;

        // If still within valid bounds, move the selection, notify to redraw, and scroll
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            notifyItemChanged(focusedItem);
            focusedItem = tryFocusItem;
            notifyItemChanged(focusedItem);
            lm.scrollToPosition(focusedItem);
            return true;
        }

        return false;
    }





    @Override
    public int getItemCount() {
        return mcashedlist.size();
    }

    /**
     * Replaces the backing list without copying it and redraws every row. focusedItem is moved to
     * the last row when it lies beyond the new list.
     */
    public void filterList(ArrayList<Billcollectionvalue.MDList> filteredList1) {
        mcashedlist  = filteredList1;
        // For example, focusedItem 7 with a new list of 3 rows becomes 2. An empty list sets it to
        // 0, which names no row until items arrive.
        if (focusedItem >= filteredList1.size()) {
            focusedItem = Math.max(0, filteredList1.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through CashCollectionAdapter$MyViewHolder_ViewBinding,
     * so each id must exist in single_smt_partial_report. As an inner class, the holder can reach
     * the adapter's focusedItem.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cash_header)
        TextView mcashheader;
        @BindView(R.id.balance_value)
        TextView balancevalue;
        @BindView(R.id.paid_value)
        TextView paidvalue;
        @BindView(R.id.unpaid_value)
        TextView unpaidvalue;
        @BindView(R.id.billpar_duedate)
        TextView mbillpar_duedate;
        @BindView(R.id.status)
        TextView mstatus;
        @BindView(R.id.BillPar_Smartcard)
        TextView mparsmartcard;
        @BindView(R.id.BillPar_Name)
        TextView mparsubscriber_name;
        @BindView(R.id.unpaid)
        TextView munpaid;
        @BindView(R.id.Main_layout)
        RelativeLayout mMainLayout;
        @BindView(R.id.partial_check)
        Button medit;
        @BindView(R.id.paid)
        TextView mpaid;
        @BindView(R.id.balance)
        TextView mbalance;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A tap on the row's root view moves focus to this row. The previously focused row is
            // redrawn first, then focusedItem takes this holder's layout position, and that row is
            // redrawn too.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    notifyItemChanged(focusedItem);
                    focusedItem = getLayoutPosition();
                    notifyItemChanged(focusedItem);
                }
            });
        }
    }
}
