/*
 * Binds the name text view and checkbox of a DiscountAddSubscriberAdapter.DiscountViewHolder by id
 * from a row view, and nulls them on unbind. Unbind drops the holder reference first, so a second
 * call throws.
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

public class DiscountAddSubscriberAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountAddSubscriberAdapter.DiscountViewHolder target;

  @UiThread
  public DiscountAddSubscriberAdapter$DiscountViewHolder_ViewBinding(
      DiscountAddSubscriberAdapter.DiscountViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'mName'", TextView.class);
    // The lookup is typed to CheckBox, so a view of another class under this id fails here.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.rv_checkBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAddSubscriberAdapter.DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCheckBox = null;
  }
}
