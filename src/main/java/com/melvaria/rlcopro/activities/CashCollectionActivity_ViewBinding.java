/*
 * Binds the views of CashCollectionActivity's layout into its fields and clears them again. The
 * two-argument constructor looks up each id under the given root, casts the view to the field's
 * widget type and stores it on the target; unbind then nulls the same thirteen fields. The binding
 * keeps its target only until unbind, which can succeed once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CashCollectionActivity_ViewBinding implements Unbinder {
  private CashCollectionActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set before this runs.
   */
  public CashCollectionActivity_ViewBinding(CashCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, or the view is not of the given
   * class, findRequiredViewAsType throws, and the quoted field text names the field that failed.
   */
  public CashCollectionActivity_ViewBinding(CashCollectionActivity target, View source) {
    this.target = target;

    target.mget = Utils.findRequiredViewAsType(source, R.id.bt_et_cash_get, "field 'mget'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyListonline, "field 'mEmpty'", TextView.class);
    target.mbackarrow = Utils.findRequiredViewAsType(source, R.id.backarrrow, "field 'mbackarrow'", ImageView.class);
    target.mcashsmartcard = Utils.findRequiredViewAsType(source, R.id.mcash_smartcard, "field 'mcashsmartcard'", TextView.class);
    target.msubname = Utils.findRequiredViewAsType(source, R.id.mcash_subscribername, "field 'msubname'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mExcel = Utils.findRequiredViewAsType(source, R.id.lco_excel_report, "field 'mExcel'", Button.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollViews_Horizontal_ScrollBar, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mcollectedvalue = Utils.findRequiredViewAsType(source, R.id.mtotalcollectedvalue, "field 'mcollectedvalue'", TextView.class);
    target.munpaidvalue = Utils.findRequiredViewAsType(source, R.id.mtotalunpaidvalue, "field 'munpaidvalue'", TextView.class);
    target.moverduevalue = Utils.findRequiredViewAsType(source, R.id.mtotaloverduevalue, "field 'moverduevalue'", TextView.class);
    target.mPdfdownload = Utils.findRequiredViewAsType(source, R.id.pdf_downloads, "field 'mPdfdownload'", Button.class);
    // mtotally is bound last, and the constructor stops at the first failed lookup, so on failure
    // the fields after it stay unset.
    target.mtotally = Utils.findRequiredViewAsType(source, R.id.mtotally, "field 'mtotally'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashCollectionActivity target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views, so they are no longer
    // held after unbind.
    target.mget = null;
    target.mEmpty = null;
    target.mbackarrow = null;
    target.mcashsmartcard = null;
    target.msubname = null;
    target.mRelativeLayout = null;
    target.mExcel = null;
    target.mHorizontalScrollView = null;
    target.mcollectedvalue = null;
    target.munpaidvalue = null;
    target.moverduevalue = null;
    target.mPdfdownload = null;
    target.mtotally = null;
  }
}
