/*
 * Attaches the four text views, the check box and the outer RelativeLayout of one area-settings
 * row to an AreaViewHolder by id, and clears them on unbind. Utils.findRequiredViewAsType throws
 * if an id is missing or the view is of another type, so the row layout must provide all six
 * views. unbind runs once; target is nulled first, so a repeat call throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AreaSettingsAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private AreaSettingsAdapter.AreaViewHolder target;

  @UiThread
  public AreaSettingsAdapter$AreaViewHolder_ViewBinding(AreaSettingsAdapter.AreaViewHolder target,
      View source) {
    this.target = target;

    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.rv_area_settings_name, "field 'mAreaName'", TextView.class);
    target.mPinCode = Utils.findRequiredViewAsType(source, R.id.rv_area_settings_pinCode, "field 'mPinCode'", TextView.class);
    target.mOperatorName = Utils.findRequiredViewAsType(source, R.id.rv_area_settings_operator_name, "field 'mOperatorName'", TextView.class);
    // Shows the Active or DeActive status text of the area.
    target.mIsDelete = Utils.findRequiredViewAsType(source, R.id.rv_area_settings_isDelete, "field 'mIsDelete'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.rv_area_settings_CheckBox, "field 'mCheckbox'", CheckBox.class);
    // The row container, whose background AreaSettingsAdapter replaces in its sublcoactivity mode.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.AreaAdapterll, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AreaSettingsAdapter.AreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaName = null;
    target.mPinCode = null;
    target.mOperatorName = null;
    target.mIsDelete = null;
    target.mCheckbox = null;
    target.mLayout = null;
  }
}
