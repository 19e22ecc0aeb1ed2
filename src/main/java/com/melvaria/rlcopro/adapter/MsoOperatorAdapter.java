/*
 * Shows operators in a RecyclerView, one row per GetOperatorListResponse, with name and box count,
 * identity and balance. Tapping a row's button opens a RechargeDialog for that operator's identity
 * and name. The dialog has the MsoFragment passed in as its target, under request code 10, so it
 * can report back to that fragment. The context must be a NavigationActivity, because the click
 * handler casts it to reach its fragment manager. filterList swaps the backing list and redraws
 * every row.
 */
package com.melvaria.rlcopro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.dialogFragments.RechargeDialog;
import com.melvaria.rlcopro.fragment.MsoFragment;
import com.melvaria.rlcopro.model.GetOperatorListResponse;

import java.util.ArrayList;
import java.util.List;

public class MsoOperatorAdapter extends RecyclerView.Adapter<MsoOperatorAdapter.MyViewHolder> {

    /**
     * Request code sent along with the target fragment, so the fragment can tell results from this
     * dialog apart from others.
     */
    private static final int CODE_PACKAGE_INDIVIDUALS = 10;

    Integer id;
    String name;
    private Context mContext;
    private List<GetOperatorListResponse> mResponseList;
    /**
     * Fragment set as target of each RechargeDialog opened from a row.
     */
    private MsoFragment Fragment;


    public MsoOperatorAdapter(Context mContext, List<GetOperatorListResponse> mResponseList, MsoFragment Fragment) {
        this.mContext = mContext;
        this.mResponseList = mResponseList;
        this.Fragment = Fragment;

    }

    @NonNull
    @Override
    public MsoOperatorAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.msoadapter,
                parent, false);
        return new MsoOperatorAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Example: an operator named "X" with count 3 shows "X (BOX -3)", and its identity and
        // balance get the "ID  :  " and rupee prefixes.
        GetOperatorListResponse operatorListCount = mResponseList.get(position);
        holder.moperatorname.setText(operatorListCount.getOperatorName() + " (BOX -" + operatorListCount.getCount() + ")");
        holder.moperatoridr.setText(String.valueOf("ID  :  " + operatorListCount.getOperatorIdentity()));
        holder.mbalance.setText(String.valueOf("₹   " + operatorListCount.getOperatorbalance()));
        // A new listener is set on every bind and replaces the one from the row this holder showed
        // before, so a recycled holder does not keep a click action for its old operator.
        holder.mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeDialog dialog = RechargeDialog.newInstance(mResponseList.get(position).getOperatorIdentity(), mResponseList.get(position).getOperatorName());
                dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                dialog.setTargetFragment(Fragment, CODE_PACKAGE_INDIVIDUALS);
                dialog.show(((NavigationActivity) mContext).getSupportFragmentManager(), "Title");

            }
        });
    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.operatorname)
        TextView moperatorname;
        @BindView(R.id.operatorid)
        TextView moperatoridr;
        @BindView(R.id.balance)
        TextView mbalance;
        @BindView(R.id.add)
        Button mbutton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Returning false leaves the long press unconsumed, so normal long-click handling goes
            // on.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return false;
                }
            });

        }


    }

    /**
     * Keeps a reference to the given list rather than copying it. notifyDataSetChanged rebinds all
     * rows, since no per-item change is worked out.
     */
    public void filterList(ArrayList<GetOperatorListResponse> filterdnames) {
        mResponseList = filterdnames;
        notifyDataSetChanged();
    }
}
