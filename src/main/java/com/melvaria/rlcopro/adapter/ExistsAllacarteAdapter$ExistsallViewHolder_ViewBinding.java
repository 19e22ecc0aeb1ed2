/*
 * Connects the six views of an existing à la carte channel row to the fields of
 * ExistsallViewHolder: four TextViews, a CheckBox and an ImageButton. It releases them again on
 * unbind. The holder's ButterKnife.bind call runs the constructor, which resolves every id against
 * the row view; unbind must come after it and only once.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ExistsAllacarteAdapter$ExistsallViewHolder_ViewBinding implements Unbinder {
  private ExistsAllacarteAdapter.ExistsallViewHolder target;

  @UiThread
  public ExistsAllacarteAdapter$ExistsallViewHolder_ViewBinding(
      ExistsAllacarteAdapter.ExistsallViewHolder target, View source) {
    this.target = target;

    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.Tv_Existsalacarte_Channelname, "field 'mchannelname'", TextView.class);
    target.mchannelrate = Utils.findRequiredViewAsType(source, R.id.Tv_Existsalacarte_Channelrate, "field 'mchannelrate'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.Tv_Existsalacarte_Expirydate, "field 'mexpirydate'", TextView.class);
    target.mProductId = Utils.findRequiredViewAsType(source, R.id.Tv_Existsalacarte_productid, "field 'mProductId'", TextView.class);
    // Ids and types must agree with the row layout. The checkbox and extend button are looked up
    // as CheckBox and ImageButton, and a mismatch or missing id throws an exception that quotes
    // the field name.
    target.mdelchannelCB = Utils.findRequiredViewAsType(source, R.id.Existsalacarte_checkbox, "field 'mdelchannelCB'", CheckBox.class);
    target.mextendchannel = Utils.findRequiredViewAsType(source, R.id.Btn_Existsalacarte_extend, "field 'mextendchannel'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExistsAllacarteAdapter.ExistsallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelrate = null;
    target.mexpirydate = null;
    target.mProductId = null;
    target.mdelchannelCB = null;
    target.mextendchannel = null;
  }
}
