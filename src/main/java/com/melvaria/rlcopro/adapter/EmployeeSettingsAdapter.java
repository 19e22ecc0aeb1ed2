/*
 * Shows employee records in a RecyclerView, one inflated row per list entry, with name, role and
 * user id copied from each EmployeeListResponse. The adapter reads from a single list reference.
 * filterList can swap that list for a filtered one, after which every row is rebound.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.EmployeeListResponse;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSettingsAdapter extends RecyclerView.Adapter<EmployeeSettingsAdapter.EmployeeViewHolder> {
    private Context mContext;
    private java.util.List<EmployeeListResponse> mList;
    private android.widget.EditText search;

    /**
     * The list is kept by reference, not copied, so it must be non-null; getItemCount reads its
     * size directly.
     */
    public EmployeeSettingsAdapter(Context context, List<EmployeeListResponse> list, EditText search) {
        this.mContext = context;
        this.mList = list;
        this.search = search;
    }



    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_employee_settings_item, parent, false);
        return new EmployeeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int i) {
        EmployeeListResponse currentItemlist = mList.get(i);
        holder.mEmployeeName.setText(currentItemlist.getEmployeeName());
        holder.mEmployeeRole.setText(currentItemlist.getRole());
        holder.mUserId.setText(currentItemlist.getUserid());

            // The status text is set to Active in green for every row; no field of the item is
            // read for it.
            holder.mIsDelete.setText("Active");
            holder.mIsDelete.setTextColor(Color.GREEN);


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the backing list with the given one and redraws all rows. An empty list shows no
     * rows, and null makes the next getItemCount throw.
     */
    public void filterList(ArrayList<EmployeeListResponse> filterlist) {
        mList = filterlist;
        notifyDataSetChanged();
    }


    public class EmployeeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_employee_name)
        TextView mEmployeeName;

        @BindView(R.id.rv_employee_role)
        TextView mEmployeeRole;

        @BindView(R.id.rv_employee_isDelete)
        TextView mIsDelete;

        @BindView(R.id.rv_employee_user_id)
        TextView mUserId;

        @BindView(R.id.rv_employee_empty)
        TextView mempty;


        public EmployeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
