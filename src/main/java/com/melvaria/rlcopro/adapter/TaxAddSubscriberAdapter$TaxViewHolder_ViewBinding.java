/*
 * Connects the name text and check box of a TaxAddSubscriberAdapter row holder to the row's views
 * by id, and unbind later clears them. Only one unbind can succeed, because a second call finds
 * target already null and throws.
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

public class TaxAddSubscriberAdapter$TaxViewHolder_ViewBinding implements Unbinder {
  private TaxAddSubscriberAdapter.TaxViewHolder target;

  @UiThread
  public TaxAddSubscriberAdapter$TaxViewHolder_ViewBinding(TaxAddSubscriberAdapter.TaxViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming this field in the message, if the id is missing or the view is not a
    // TextView.
    target.mTaxName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'mTaxName'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.rv_checkBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxAddSubscriberAdapter.TaxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaxName = null;
    target.mCheckBox = null;
  }
}
