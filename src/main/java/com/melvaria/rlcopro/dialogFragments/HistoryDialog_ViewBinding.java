/*
 * Connects a HistoryDialog's view fields to the views in an inflated layout and later releases
 * them. The constructor looks up each id under source and stores the typed view in the matching
 * field of target. unbind sets those same fields back to null so the dialog stops holding the
 * views. A binding is used once: construct, then unbind, and a second unbind throws.
 */
package com.melvaria.rlcopro.dialogFragments;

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

public class HistoryDialog_ViewBinding implements Unbinder {
  private HistoryDialog target;

  /**
   * source must be the root that contains every listed id, because findRequiredViewAsType throws
   * when an id is absent or its view cannot be cast to the given class. The message names the
   * field, so it should match the field in HistoryDialog.
   */
  public HistoryDialog_ViewBinding(HistoryDialog target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_addon_dialog, "field 'mRecyclerview'", RecyclerView.class);
    target.mTaxsearch = Utils.findRequiredViewAsType(source, R.id.et_search_addon_dialog, "field 'mTaxsearch'", EditText.class);
    target.mtaempty = Utils.findRequiredViewAsType(source, R.id.Tv_Archiveempty, "field 'mtaempty'", TextView.class);
    target.mcustomername = Utils.findRequiredViewAsType(source, R.id.namecus1, "field 'mcustomername'", TextView.class);
    target.mcustomersmartcard = Utils.findRequiredViewAsType(source, R.id.namesmart1, "field 'mcustomersmartcard'", TextView.class);
    target.msendchannel = Utils.findRequiredViewAsType(source, R.id.sendchannelupdate, "field 'msendchannel'", Button.class);
    target.mhisprogress = Utils.findRequiredViewAsType(source, R.id.history_progress, "field 'mhisprogress'", ProgressBar.class);
    target.mhisplan = Utils.findRequiredViewAsType(source, R.id.hist_plan_progress, "field 'mhisplan'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.sendchannelcancel, "field 'mCancel'", Button.class);
    // Both spinner fields are cast to SearchableSpinner, so the views at these ids must be that
    // class or a subclass, not a plain Spinner.
    target.mPlanSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_plan, "field 'mPlanSpinner'", SearchableSpinner.class);
    target.mPlanAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'mPlanAmount'", EditText.class);
    target.mPlanMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'mPlanMonth'", SearchableSpinner.class);
    target.mMothView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'mMothView'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDialog target = this.target;
    // Reading target and clearing it before the fields are nulled makes a repeated unbind throw
    // instead of quietly doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mTaxsearch = null;
    target.mtaempty = null;
    target.mcustomername = null;
    target.mcustomersmartcard = null;
    target.msendchannel = null;
    target.mhisprogress = null;
    target.mhisplan = null;
    target.mCancel = null;
    target.mPlanSpinner = null;
    target.mPlanAmount = null;
    target.mPlanMonth = null;
    target.mMothView = null;
    target.mLayout = null;
  }
}
