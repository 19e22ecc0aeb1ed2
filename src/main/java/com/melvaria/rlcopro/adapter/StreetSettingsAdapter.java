/*
 * Lists street settings, one row each with an area name, a street name and a status label. When a
 * holder is created, it records the status label's text and colors from the layout. Binding either
 * marks the row Active in green or restores those recorded values, so a reused row does not keep
 * the status of a row bound before it. filterList replaces the shown list and redraws.
 */
package com.melvaria.rlcopro.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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
import com.melvaria.rlcopro.model.StreetSettingsResponse;

import java.util.ArrayList;
import java.util.List;

public class StreetSettingsAdapter extends RecyclerView.Adapter<StreetSettingsAdapter.StreetViewHolder> {
    private List<StreetSettingsResponse> mListResponse;
    private Context mContext;

    public StreetSettingsAdapter(List<StreetSettingsResponse> mListResponse, Context mContext) {
        this.mListResponse = mListResponse;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public StreetViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater
                .from(mContext)
                .inflate(R.layout.rv_street_settings_item,viewGroup,false);
        return new StreetViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StreetViewHolder streetViewHolder, int i) {
        // The position i indexes the current mListResponse, which filterList may have replaced.
        StreetSettingsResponse getList = mListResponse.get(i);
        streetViewHolder.mArea.setText(getList.getAreaName());
        streetViewHolder.mStreet.setText(getList.getStreetName());

        // Only entries whose delete flag is false get the "Active" text and green color. Deleted
        // entries get the layout's original text and color back.
        boolean isDelete = getList.getIsDelete();
        if (!isDelete) {
            streetViewHolder.mIsDelete.setText("Active");
            streetViewHolder.mIsDelete.setTextColor(Color.GREEN);
        } else {
            streetViewHolder.mIsDelete.setText(streetViewHolder.mDefaultText);
            streetViewHolder.mIsDelete.setTextColor(streetViewHolder.mDefaultColors);
        }
    }


    @Override
    public int getItemCount() {
        return mListResponse.size();
    }

    //Search Filter
    public  void filterList(ArrayList<StreetSettingsResponse> filteredlist){
        // Keeps the passed list object itself. getItemCount and onBindViewHolder read from it once
        // the redraw runs.
        mListResponse = filteredlist;
        notifyDataSetChanged();
    }


    public class StreetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_street_area)
        TextView mArea;
        @BindView(R.id.rv_street_name)
        TextView mStreet;
        @BindView(R.id.rv_street_settings_isDelete)
        TextView mIsDelete;
        /**
         * These defaults belong to this holder's own label and are set once, in the constructor.
         */
        CharSequence mDefaultText;
        ColorStateList mDefaultColors;

        public StreetViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // These values are read right after binding and before any onBindViewHolder call
            // changes the label, so they are the layout's own text and colors.
            mDefaultText = mIsDelete.getText();
            mDefaultColors = mIsDelete.getTextColors();
        }
    }
}
