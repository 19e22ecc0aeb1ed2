/*
 * Binds SmartCardListFragment's four view fields to its inflated layout by id and type; unbind
 * nulls them once and throws if it is called again.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SmartCardListFragment_ViewBinding implements Unbinder {
  private SmartCardListFragment target;

  /**
   * Each lookup throws, using the quoted field description, if the layout lacks the id or the view
   * has another class.
   */
  public SmartCardListFragment_ViewBinding(SmartCardListFragment target, View source) {
    this.target = target;

    target.msmtlist = Utils.findRequiredViewAsType(source, R.id.rv_subscriberapp_list_dialog, "field 'msmtlist'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mcount = Utils.findRequiredViewAsType(source, R.id.Tv_Packagelist_subcount, "field 'mcount'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_smart_dialog, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SmartCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind stops at the guard above.
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object survives.
    target.msmtlist = null;
    target.mEmpty = null;
    target.mcount = null;
    target.mSearch = null;
  }
}
