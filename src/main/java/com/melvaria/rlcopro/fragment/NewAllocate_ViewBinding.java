/*
 * Connects the views of one layout to fields of a NewAllocate instance, and later releases them.
 * The constructor looks up each view by resource id inside the given source view, checks it
 * against the field's class and stores it on the target. unbind then drops the target and sets
 * every one of those fields back to null. The constructor must run first, and unbind may run only
 * once.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class NewAllocate_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind; a null here marks the bindings as already
   * cleared.
   */
  private NewAllocate target;

  /**
   * The source view must contain every listed id. findRequiredViewAsType throws if a view is
   * missing or is not of the expected class, so a layout change fails here rather than later at
   * first use.
   */
  public NewAllocate_ViewBinding(NewAllocate target, View source) {
    this.target = target;

    // The quoted string names the field, and it appears only in the error message when the lookup
    // fails.
    target.mbctxtview = Utils.findRequiredViewAsType(source, R.id.broadcasttext, "field 'mbctxtview'", TextView.class);
    target.mchaneltxtview = Utils.findRequiredViewAsType(source, R.id.channeltypetext, "field 'mchaneltxtview'", TextView.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", TextView.class);
    target.mRadiobc = Utils.findRequiredViewAsType(source, R.id.radiobc, "field 'mRadiobc'", RadioButton.class);
    target.mRadiochat = Utils.findRequiredViewAsType(source, R.id.radioct, "field 'mRadiochat'", RadioButton.class);
    target.channeltypespin = Utils.findRequiredViewAsType(source, R.id.chaneltypespin, "field 'channeltypespin'", SearchableSpinner.class);
    target.mBroadcastspin = Utils.findRequiredViewAsType(source, R.id.BROADCASTspin, "field 'mBroadcastspin'", SearchableSpinner.class);
    target.selectct = Utils.findRequiredViewAsType(source, R.id.Tv_Selectct, "field 'selectct'", LinearLayout.class);
    target.selectbc = Utils.findRequiredViewAsType(source, R.id.tv_bc, "field 'selectbc'", LinearLayout.class);
    target.taxlistrecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_newallacarte, "field 'taxlistrecyclerview'", RecyclerView.class);
    target.mTaxsearch = Utils.findRequiredViewAsType(source, R.id.et_search_allanew, "field 'mTaxsearch'", EditText.class);
    target.mtaempty = Utils.findRequiredViewAsType(source, R.id.subempty, "field 'mtaempty'", TextView.class);
    target.mcustomername = Utils.findRequiredViewAsType(source, R.id.namecus, "field 'mcustomername'", TextView.class);
    target.mcount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mcount'", TextView.class);
    target.mcustomersmartcard = Utils.findRequiredViewAsType(source, R.id.namesmart, "field 'mcustomersmartcard'", TextView.class);
    target.msendchannel = Utils.findRequiredViewAsType(source, R.id.sendchannel, "field 'msendchannel'", Button.class);
    target.mprogress = Utils.findRequiredViewAsType(source, R.id.addchannel1, "field 'mprogress'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_activate, "field 'mCancel'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable while this.target is cleared first.
    NewAllocate target = this.target;
    // A second unbind call ends here, so the caller must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the target from keeping these views reachable after unbinding.
    target.mbctxtview = null;
    target.mchaneltxtview = null;
    target.mChoose = null;
    target.mRadiobc = null;
    target.mRadiochat = null;
    target.channeltypespin = null;
    target.mBroadcastspin = null;
    target.selectct = null;
    target.selectbc = null;
    target.taxlistrecyclerview = null;
    target.mTaxsearch = null;
    target.mtaempty = null;
    target.mcustomername = null;
    target.mcount = null;
    target.mcustomersmartcard = null;
    target.msendchannel = null;
    target.mprogress = null;
    target.mCancel = null;
  }
}
