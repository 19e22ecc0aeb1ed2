/*
 * Connects the fields of ArchiveAlacarteRechargeDetails to views in its inflated layout;
 * ButterKnife.bind locates this class by its name suffix. The constructor looks up each view by
 * id, and Utils.findRequiredViewAsType throws if a view is absent or of the wrong type, with the
 * field name in the message. unbind nulls every field so the views can be released.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ArchiveAlacarteRechargeDetails_ViewBinding implements Unbinder {
    private ArchiveAlacarteRechargeDetails target;

    @UiThread
    public ArchiveAlacarteRechargeDetails_ViewBinding(ArchiveAlacarteRechargeDetails target, View source) {
        this.target = target;

        target.mcancel = Utils.findRequiredViewAsType(source, R.id.hiscan, "field 'mcancel'", Button.class);
        target.msave = Utils.findRequiredViewAsType(source, R.id.hissave, "field 'msave'", Button.class);
        target.mamount = Utils.findRequiredViewAsType(source, R.id.histv_amount2, "field 'mamount'", TextView.class);
        target.mamountoperator = Utils.findRequiredViewAsType(source, R.id.histv_opamount2, "field 'mamountoperator'", TextView.class);
        target.moperatorbal = Utils.findRequiredViewAsType(source, R.id.histv_optotalamount2, "field 'moperatorbal'", TextView.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source,R.id.table_layout_hisalacarte,"field 'mTableLayout'",TableLayout.class);
        target.mmrpamount = Utils.findRequiredViewAsType(source, R.id.Tv_managepackage_customeramount, "field 'mmrpamount'", TextView.class);
    }

    @Override
    public void unbind() {
        ArchiveAlacarteRechargeDetails target = this.target;
        // A second unbind throws instead of silently doing nothing; the target reference is
        // cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mcancel = null;
        target.msave = null;
        target.mamount = null;
        target.mamountoperator = null;
        target.moperatorbal = null;
        target.mTableLayout =null;
        target.mmrpamount = null;
    }
}
