/*
 * Lists a user's complaints as RecyclerView rows showing smart card, complaint name, description
 * and an Active status. A row id of 0 marks a placeholder entry, for which only the description
 * stays visible and reads Not Available. filterList swaps in another list and redraws, so the rows
 * always show the list passed last.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.model.UserComplaintsListResponse;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsAdapter extends RecyclerView.Adapter<ComplaintsAdapter.ComplaintsViewHolder> {
    private Context mContext;
    private List<UserComplaintsListResponse> mResponseList;

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next bind.
     */
    public ComplaintsAdapter(Context context, List<UserComplaintsListResponse> userComplaints){
        mContext = context;
        mResponseList = userComplaints;
    }

    @NonNull
    @Override
    public ComplaintsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.rv_complaints_item, parent, false);
        return new ComplaintsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintsViewHolder holder, final int position) {
        UserComplaintsListResponse responses = mResponseList.get(position);

        // The Integer is unboxed for the comparison with 0, so the row id must not be null.
        Integer checkrowid = responses.getRowId();

        if(checkrowid != 0){
            // Visibility is restored because a recycled holder may have been hidden by an earlier
            // placeholder row.
            holder.mComplaintsName.setVisibility(View.VISIBLE);
            holder.mSmartCard.setVisibility(View.VISIBLE);
            holder.mComplaintStatus.setVisibility(View.VISIBLE);
            holder.mComplaintsDescription.setText(responses.getDescription());
            holder.mComplaintsName.setText(responses.getComplaintName());
            holder.mSmartCard.setText(responses.getSmartCard());
            // Every real row is labelled Active in green; the status is not taken from the
            // response.
            holder.mComplaintStatus.setText("Active");
            holder.mComplaintStatus.setTextColor(Color.GREEN);

        }else{
            holder.mComplaintsDescription.setText("Not Available");
            // The other three views are hidden but keep any old text, which a later real row
            // overwrites.
            holder.mComplaintsName.setVisibility(View.GONE);
            holder.mSmartCard.setVisibility(View.GONE);
            holder.mComplaintStatus.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mResponseList.size();
    }

    public void filterList(ArrayList<UserComplaintsListResponse> responseList)
    {
        // The list reference is replaced outright, and notifyDataSetChanged rebinds every row
        // because no finer change is known.
        mResponseList = responseList;
        notifyDataSetChanged();
    }

    /**
     * Inner class whose four package-private fields ButterKnife.bind fills from the row view.
     */
    public class ComplaintsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_complaint_name)
        TextView mComplaintsName;
        @BindView(R.id.rv_complaint_description)
        TextView mComplaintsDescription;
        @BindView(R.id.rv_smartCard)
        TextView mSmartCard;
        @BindView(R.id.rv_complaint_status)
        TextView mComplaintStatus;

        public ComplaintsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
