/*
 * Binds the package-management screen's widgets into fields of ManagePackage and wires one
 * button's clicks to the activity's onClick. Field bindings follow the same pattern as the other
 * screens: a typed lookup under the root view, written directly into the activity. The
 * package-update button has no activity field. Instead the binder keeps its own reference to it so
 * that unbind can detach the listener after clearing the fields. Construction must precede unbind,
 * and unbind works only once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class ManagePackage_ViewBinding implements Unbinder {
    private ManagePackage target;

    /**
     * Kept solely so unbind can remove the click listener, since nothing else holds this button.
     */
    private View packageUpdateView;

    public ManagePackage_ViewBinding(ManagePackage target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public ManagePackage_ViewBinding(final ManagePackage target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_managepackage_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.Tv_managepackage_empty, "field 'mEmptyTextView'", TextView.class);
        target.mBasePackageUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_managepackage_base, "field 'mBasePackageUpdateBtn'", Button.class);
        target.mAddonPackageUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_managepackage_addon, "field 'mAddonPackageUpdateBtn'", Button.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.btn_managepackage_refresh, "field 'mRefreshButton'", Button.class);
        target.mAlacarteUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_managepackage_alacarte, "field 'mAlacarteUpdateBtn'", Button.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_managepackage_cancel, "field 'mCancel'", Button.class);
        target.mTryagain = Utils.findRequiredViewAsType(source, R.id.btn_manage_tryagain, "field 'mTryagain'", Button.class);
        target.mprogressbar = Utils.findRequiredViewAsType(source, R.id.Pb_managepackage_progressbar, "field 'mprogressbar'", ProgressBar.class);
        target.msearch = Utils.findRequiredViewAsType(source, R.id.et_managepackage_search, "field 'msearch'", EditText.class);
        target.mlayoutexpiry = Utils.findRequiredViewAsType(source, R.id.Linearlayout_managelayout, "field 'mlayoutexpiry'", LinearLayout.class);
        target.mnameTv = Utils.findRequiredViewAsType(source, R.id.tv_managepackage_expiryname, "field 'mnameTv'", TextView.class);
        target.msmartcardTv = Utils.findRequiredViewAsType(source, R.id.tv_managepackage_expirysmartcard, "field 'msmartcardTv'", TextView.class);
        target.mtryagainLayout = Utils.findRequiredViewAsType(source, R.id.ll_managepackage_tryagain, "field 'mtryagainLayout'", LinearLayout.class);
        target.mHomeButton = Utils.findRequiredViewAsType(source, R.id.manhome, "field 'mHomeButton'", ImageView.class);
        target.mheading = Utils.findRequiredViewAsType(source, R.id.Tv_manageheader, "field 'mheading'", TextView.class);
        // Both spinners must be the app's SearchableSpinner class, while the amount between them
        // is a plain EditText.
        target.mPlanSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_plan, "field 'mPlanSpinner'", SearchableSpinner.class);
        target.mPlanAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'mPlanAmount'", EditText.class);
        target.mPlanMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'mPlanMonth'", SearchableSpinner.class);
        target.mMothView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'mMothView'", LinearLayout.class);
        target.mHistory = Utils.findRequiredViewAsType(source, R.id.history, "field 'mHistory'", Button.class);
        View view;
        // The description names the handler method rather than a field, so a missing id reports
        // which click binding broke.
        view = Utils.findRequiredView(source, R.id.btn_managepackage_packageupdate, "method 'onClick'");
        packageUpdateView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // processed, so a double tap does not start the package update twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so the activity's onClick receives this button
                // as its argument.
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ManagePackage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a repeat unbind throws before reaching the listener
        // removal below.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyTextView = null;
        target.mBasePackageUpdateBtn = null;
        target.mAddonPackageUpdateBtn = null;
        target.mRefreshButton = null;
        target.mAlacarteUpdateBtn = null;
        target.mCancel = null;
        target.mTryagain = null;
        target.mprogressbar = null;
        target.msearch = null;
        target.mlayoutexpiry = null;
        target.mnameTv = null;
        target.msmartcardTv = null;
        target.mtryagainLayout = null;
        target.mHomeButton = null;
        target.mheading = null;
        target.mPlanSpinner = null;
        target.mPlanAmount = null;
        target.mPlanMonth = null;
        target.mMothView = null;
        target.mHistory = null;

        // The listener still captures target, so removing it stops later taps from reaching the
        // activity's onClick after unbind.
        packageUpdateView.setOnClickListener(null);
        // Dropping the view reference last means this binder holds nothing from the layout once
        // unbind returns.
        packageUpdateView = null;
    }
}
