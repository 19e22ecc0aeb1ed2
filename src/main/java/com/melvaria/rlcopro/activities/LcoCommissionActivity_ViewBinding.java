/*
 * Attaches LcoCommissionActivity's get button, empty label, pack-type spinner, layout, PDF and
 * Excel buttons and horizontal scroll view to its fields, and releases them on unbind.
 * Construction binds all seven or throws at the first missing or mistyped view; unbind clears the
 * same seven and works once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class LcoCommissionActivity_ViewBinding implements Unbinder {
  private LcoCommissionActivity target;

  public LcoCommissionActivity_ViewBinding(LcoCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LcoCommissionActivity_ViewBinding(LcoCommissionActivity target, View source) {
    this.target = target;

    target.mget = Utils.findRequiredViewAsType(source, R.id.Btn_online_Rechargehistory_Btncustomer, "field 'mget'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyListonline, "field 'mEmpty'", TextView.class);
    // The spinner is the app's SearchableSpinner type, so the view at spinner_packtype must be
    // that class for the cast to pass.
    target.mPackType = Utils.findRequiredViewAsType(source, R.id.spinner_packtype, "field 'mPackType'", SearchableSpinner.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mPdf = Utils.findRequiredViewAsType(source, R.id.lco_report, "field 'mPdf'", Button.class);
    target.mExcelReport = Utils.findRequiredViewAsType(source, R.id.excel_report, "field 'mExcelReport'", Button.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView_Horizontal_ScrollBar, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    LcoCommissionActivity target = this.target;
    // Unbinding twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mget = null;
    target.mEmpty = null;
    target.mPackType = null;
    target.mRelativeLayout = null;
    target.mPdf = null;
    target.mExcelReport = null;
    target.mHorizontalScrollView = null;
  }
}
