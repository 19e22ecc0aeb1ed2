/*
 * Connects the three annotated fields of OfflineRechargeHistoryDialog to views looked up by id,
 * and clears them on unbind.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class OfflineRechargeHistoryDialog_ViewBinding implements Unbinder {
  private OfflineRechargeHistoryDialog target;

  public OfflineRechargeHistoryDialog_ViewBinding(OfflineRechargeHistoryDialog target) {
    // With only the activity given, the window's decor view becomes the search root, so the layout
    // must already be set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineRechargeHistoryDialog_ViewBinding(OfflineRechargeHistoryDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is of another class than the field
    // expects.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_sublco_Rech, "field 'mRecyclerview'", RecyclerView.class);
    target.mget = Utils.findRequiredViewAsType(source, R.id.msubgetbtn, "field 'mget'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_Emptyonline, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineRechargeHistoryDialog target = this.target;
    // Calling unbind a second time throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mget = null;
    target.mEmpty = null;
  }
}
