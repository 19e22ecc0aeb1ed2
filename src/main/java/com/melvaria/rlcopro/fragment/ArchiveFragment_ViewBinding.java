/*
 * Fills ArchiveFragment's eight view fields from the inflated layout by resource id, and clears
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type. The quoted field name goes into the error raised when a view is missing or of the wrong
 * type. unbind nulls the same fields and the stored target, so it can run successfully only once
 * per binding.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class ArchiveFragment_ViewBinding implements Unbinder {
    private ArchiveFragment target;

    public ArchiveFragment_ViewBinding(ArchiveFragment target, View source) {
        this.target = target;

        // Every binding is required, so the layout must contain all eight ids with matching view
        // types or construction fails.
        target.ArchiveRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_archiveallacarte, "field 'ArchiveRecyclerview'", RecyclerView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_archive, "field 'mSearch'", EditText.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_Archiveempty, "field 'mEmpty'", TextView.class);
        target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.Btn_ArchiveUpdate, "field 'mUpdateBtn'", Button.class);
        target.mcancel = Utils.findRequiredViewAsType(source, R.id.Btn_Archivecancel, "field 'mcancel'", Button.class);
        target.mprogress = Utils.findRequiredViewAsType(source, R.id.Pb_ArchiveProgress, "field 'mprogress'", ProgressBar.class);
        target.SendLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_plan_archive, "field 'SendLinearLayout'", LinearLayout.class);
        target.mPlanspinner = Utils.findRequiredViewAsType(source, R.id.Spin_Archivealacarte, "field 'mPlanspinner'", SearchableSpinner.class);
    }

    @Override
    public void unbind() {
        ArchiveFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding no longer holds a reference to
        // the fragment.
        this.target = null;

        target.ArchiveRecyclerview = null;
        target.mSearch = null;
        target.mEmpty = null;
        target.mUpdateBtn = null;
        target.mcancel = null;
        target.mprogress = null;
        target.SendLinearLayout = null;
        target.mPlanspinner = null;
    }
}
