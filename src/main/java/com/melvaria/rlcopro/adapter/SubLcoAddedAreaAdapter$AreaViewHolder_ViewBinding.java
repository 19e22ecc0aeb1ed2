/*
 * Connects an area row holder to its name and pin code texts, its selection check box and its row
 * container, each found by id under the row view. Every lookup throws if the id is missing or the
 * view has another type. unbind releases the holder and nulls the four fields. A second call
 * throws because the stored holder is already null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLcoAddedAreaAdapter$AreaViewHolder_ViewBinding implements Unbinder {
  private SubLcoAddedAreaAdapter.AreaViewHolder target;

  @UiThread
  public SubLcoAddedAreaAdapter$AreaViewHolder_ViewBinding(SubLcoAddedAreaAdapter.AreaViewHolder target,
      View source) {
    this.target = target;

    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.subrv_area_settings_name, "field 'mAreaName'", TextView.class);
    target.mPinCode = Utils.findRequiredViewAsType(source, R.id.subrv_area_settings_pinCode, "field 'mPinCode'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.subrv_area_settings_CheckBox, "field 'mCheckbox'", CheckBox.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.SublcoAreaAdapterll, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLcoAddedAreaAdapter.AreaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaName = null;
    target.mPinCode = null;
    target.mCheckbox = null;
    target.mRelativeLayout = null;
  }
}
