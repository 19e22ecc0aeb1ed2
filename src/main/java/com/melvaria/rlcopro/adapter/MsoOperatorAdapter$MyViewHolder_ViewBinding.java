/*
 * Connects a MsoOperatorAdapter.MyViewHolder to the views of one inflated row. The constructor
 * finds the operator name, id and balance text views and the add button by id and stores them in
 * the holder's fields. unbind clears those fields and the target, and may run only once, since a
 * second call finds target already null and throws.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class MsoOperatorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MsoOperatorAdapter.MyViewHolder target;

  @UiThread
  public MsoOperatorAdapter$MyViewHolder_ViewBinding(MsoOperatorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // holds another view type, so a row layout without these ids fails as soon as its holder is
    // created.
    target.moperatorname = Utils.findRequiredViewAsType(source, R.id.operatorname, "field 'moperatorname'", TextView.class);
    target.moperatoridr = Utils.findRequiredViewAsType(source, R.id.operatorid, "field 'moperatoridr'", TextView.class);
    target.mbalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mbalance'", TextView.class);
    target.mbutton = Utils.findRequiredViewAsType(source, R.id.add, "field 'mbutton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsoOperatorAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moperatorname = null;
    target.moperatoridr = null;
    target.mbalance = null;
    target.mbutton = null;
  }
}
