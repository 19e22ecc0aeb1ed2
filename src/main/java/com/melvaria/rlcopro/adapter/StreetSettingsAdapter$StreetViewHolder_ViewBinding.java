/*
 * Connects a street row holder to its area, street and status text views, each found by id under
 * the row view, and releases them in unbind. Each lookup throws if the id is absent or the view is
 * not a TextView. unbind throws if called again after the first call, because the stored holder is
 * null by then.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class StreetSettingsAdapter$StreetViewHolder_ViewBinding implements Unbinder {
  private StreetSettingsAdapter.StreetViewHolder target;

  @UiThread
  public StreetSettingsAdapter$StreetViewHolder_ViewBinding(StreetSettingsAdapter.StreetViewHolder target,
      View source) {
    this.target = target;

    target.mArea = Utils.findRequiredViewAsType(source, R.id.rv_street_area, "field 'mArea'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.rv_street_name, "field 'mStreet'", TextView.class);
    target.mIsDelete = Utils.findRequiredViewAsType(source, R.id.rv_street_settings_isDelete, "field 'mIsDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetSettingsAdapter.StreetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArea = null;
    target.mStreet = null;
    target.mIsDelete = null;
  }
}
