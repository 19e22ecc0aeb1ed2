package com.melvaria.rlcopro.helper;

import android.content.Context;

/**
 * The list separator of the app's RecyclerViews: the theme's android:listDivider drawn between
 * the items, for a LinearLayoutManager orientation (RecyclerView.VERTICAL or HORIZONTAL).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
