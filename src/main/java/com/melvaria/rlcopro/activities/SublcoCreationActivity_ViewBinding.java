/*
 * Connects SublcoCreationActivity's view fields to views in a root view and clears them again.
 * Each field is looked up by its id through Utils.findRequiredViewAsType, which throws if a view
 * is missing or has another type and names the field in the message. unbind sets every bound field
 * back to null.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.R;

public class SublcoCreationActivity_ViewBinding implements Unbinder {
    private SublcoCreationActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this runs.
     */
    public SublcoCreationActivity_ViewBinding(SublcoCreationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SublcoCreationActivity_ViewBinding(SublcoCreationActivity target, View source) {
        this.target = target;

        // Example: if the layout had no rv_sub_lco, the exception message would name field
        // 'mRecyclerView'.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sub_lco, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_sub_lco_creation, "field 'mProgressIndicator'", ProgressBar.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_sub_lco, "field 'mSearch'", EditText.class);
        target.mNewSublcoCreationBtn = Utils.findRequiredViewAsType(source, R.id.fab_add_sublco, "field 'mNewSublcoCreationBtn'", FloatingActionButton.class);
        target.mSubLcoReportBtn = Utils.findRequiredViewAsType(source, R.id.fab_add_sublcoreport, "field 'mSubLcoReportBtn'", FloatingActionButton.class);
        target.mempty = Utils.findRequiredViewAsType(source, R.id.sub_empty, "field 'mempty'", TextView.class);
        target.mheaderlcocreation = Utils.findRequiredViewAsType(source, R.id.header_lco_creation, "field 'mheaderlcocreation'", TextView.class);
      target.mRefund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'mRefund'",  Button.class);

        target.offlinerecharge = Utils.findRequiredViewAsType(source,R.id.subofflinerech,"field 'offlinerecharge'",Button.class);

    }

    @Override
    public void unbind() {
        SublcoCreationActivity target = this.target;
        // A second unbind throws because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressIndicator = null;
        target.mSearch = null;
        target.mNewSublcoCreationBtn = null;
        target.mSubLcoReportBtn = null;
        target.mempty = null;
        target.mheaderlcocreation = null;
      target.mRefund = null;

      target.offlinerecharge = null;
    }
}
