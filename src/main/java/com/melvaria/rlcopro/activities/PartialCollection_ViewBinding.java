/*
 * Finds fourteen views of a PartialCollection screen by id, stores them in that activity's fields,
 * and clears them again on unbind. Each lookup goes through Butter Knife's findRequiredViewAsType,
 * which throws when the id is absent or the view has another type, and names the field in its
 * message. The one-argument constructor searches from the activity window's decor view, and unbind
 * may be called only once per binding.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PartialCollection_ViewBinding implements Unbinder {
  private PartialCollection target;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public PartialCollection_ViewBinding(PartialCollection target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is filled on its own from source, the root that is searched, so the order of these
   * lookups has no effect.
   */
  public PartialCollection_ViewBinding(PartialCollection target, View source) {
    this.target = target;

    target.mEmptylist = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmptylist'", TextView.class);
    target.msubscriberwise = Utils.findRequiredViewAsType(source, R.id.subscriberwise, "field 'msubscriberwise'", Button.class);
    target.mtotalrechargebtn = Utils.findRequiredViewAsType(source, R.id.tot_rechargeamount, "field 'mtotalrechargebtn'", Button.class);
    target.mtotalpaidbtn = Utils.findRequiredViewAsType(source, R.id.tot_paid, "field 'mtotalpaidbtn'", Button.class);
    target.mtotalunpaidbtn = Utils.findRequiredViewAsType(source, R.id.tot_unpaid, "field 'mtotalunpaidbtn'", Button.class);
    target.mtotalexcessbtn = Utils.findRequiredViewAsType(source, R.id.tot_excess, "field 'mtotalexcessbtn'", Button.class);
    target.mLcowise = Utils.findRequiredViewAsType(source, R.id.lcowise, "field 'mLcowise'", Button.class);
    target.mGet = Utils.findRequiredViewAsType(source, R.id.p_getexpiry, "field 'mGet'", Button.class);
    target.mparExceldownload = Utils.findRequiredViewAsType(source, R.id.par_excel_download, "field 'mparExceldownload'", Button.class);
    target.mtotallayout = Utils.findRequiredViewAsType(source, R.id.mtoa, "field 'mtotallayout'", LinearLayout.class);
    target.mpdf = Utils.findRequiredViewAsType(source, R.id.pdf_download, "field 'mpdf'", Button.class);
    target.mSublcowise = Utils.findRequiredViewAsType(source, R.id.sublcowise, "field 'mSublcowise'", Button.class);
    target.mtextsearch = Utils.findRequiredViewAsType(source, R.id.et_ReportSearch, "field 'mtextsearch'", EditText.class);
    target.mcashrecyclerview = Utils.findRequiredViewAsType(source, R.id.cashrecyclerview, "field 'mcashrecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartialCollection target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so any later call fails the check
    // above instead of touching the activity again.
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.mEmptylist = null;
    target.msubscriberwise = null;
    target.mtotalrechargebtn = null;
    target.mtotalpaidbtn = null;
    target.mtotalunpaidbtn = null;
    target.mtotalexcessbtn = null;
    target.mLcowise = null;
    target.mGet = null;
    target.mparExceldownload = null;
    target.mtotallayout = null;
    target.mpdf = null;
    target.mSublcowise = null;
    target.mtextsearch = null;
    target.mcashrecyclerview = null;
  }
}
