/*
 * Attaches the name and rate text views and the discount button of one base-package row to a
 * MyViewHolder by id, and clears them on unbind. A missing id or wrong view type makes the lookup
 * throw. A second unbind throws IllegalStateException because target is already null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class BasePackageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BasePackageAdapter.MyViewHolder target;

  @UiThread
  public BasePackageAdapter$MyViewHolder_ViewBinding(BasePackageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mbasepackname = Utils.findRequiredViewAsType(source, R.id.Basepackname, "field 'mbasepackname'", TextView.class);
    target.mbasepackrate = Utils.findRequiredViewAsType(source, R.id.basepack_rate, "field 'mbasepackrate'", TextView.class);
    // The button that BasePackageAdapter wires to open the discount dialog.
    target.mdiscount = Utils.findRequiredViewAsType(source, R.id.dis_btn, "field 'mdiscount'", Button.class);
  }

  @Override
  public void unbind() {
    BasePackageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbasepackname = null;
    target.mbasepackrate = null;
    target.mdiscount = null;
  }
}
