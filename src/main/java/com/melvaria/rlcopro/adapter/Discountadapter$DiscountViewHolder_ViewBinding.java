/*
 * Finds the five views of a Discountadapter.DiscountViewHolder row (channel name, rate, expiry
 * date, product id and a checkbox) and assigns them to the holder's fields. unbind nulls the same
 * fields and the stored holder, so it works once and throws on a second call.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class Discountadapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private Discountadapter.DiscountViewHolder target;

  @UiThread
  public Discountadapter$DiscountViewHolder_ViewBinding(Discountadapter.DiscountViewHolder target,
      View source) {
    this.target = target;

    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.Tv_Expiryalacarte_channelname, "field 'mchannelname'", TextView.class);
    target.mchannelrate = Utils.findRequiredViewAsType(source, R.id.Tv_Expiryalacarte_channelrate, "field 'mchannelrate'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.Tv_Expiryalacarte_Expirydate, "field 'mexpirydate'", TextView.class);
    target.mProductid = Utils.findRequiredViewAsType(source, R.id.Tv_Archivealacarte_productid, "field 'mProductid'", TextView.class);
    // Only this lookup expects a CheckBox; the other four are typed as TextView, and any missing
    // id makes the constructor fail.
    target.mdelchannelCB = Utils.findRequiredViewAsType(source, R.id.expiryalacarte_delchannel, "field 'mdelchannelCB'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Discountadapter.DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelrate = null;
    target.mexpirydate = null;
    target.mProductid = null;
    target.mdelchannelCB = null;
  }
}
