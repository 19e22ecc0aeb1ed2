/*
 * Connects a ProductAddSubscriberAdapter.ProductViewHolder to its row by finding the name text
 * view and the selection check box by id. unbind clears both fields and the target. A second
 * unbind call throws, since target is then null.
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

public class ProductAddSubscriberAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductAddSubscriberAdapter.ProductViewHolder target;

  @UiThread
  public ProductAddSubscriberAdapter$ProductViewHolder_ViewBinding(
      ProductAddSubscriberAdapter.ProductViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'mName'", TextView.class);
    // Fails when the holder is built if the row layout has no CheckBox with this id.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.rv_checkBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAddSubscriberAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCheckBox = null;
  }
}
