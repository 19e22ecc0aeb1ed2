/*
 * Wires the five TextView fields of an employee row holder to views inside its row layout, and
 * later detaches them. The holder's ButterKnife.bind call creates this binder, which fills every
 * field at once; unbind clears them and may run only once per binder.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class EmployeeSettingsAdapter$EmployeeViewHolder_ViewBinding implements Unbinder {
  private EmployeeSettingsAdapter.EmployeeViewHolder target;

  @UiThread
  public EmployeeSettingsAdapter$EmployeeViewHolder_ViewBinding(
      EmployeeSettingsAdapter.EmployeeViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and fails with an exception that quotes the field
    // name if the view is absent or is not a TextView, so a layout missing any of these ids breaks
    // row creation.
    target.mEmployeeName = Utils.findRequiredViewAsType(source, R.id.rv_employee_name, "field 'mEmployeeName'", TextView.class);
    target.mEmployeeRole = Utils.findRequiredViewAsType(source, R.id.rv_employee_role, "field 'mEmployeeRole'", TextView.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.rv_employee_user_id, "field 'mUserId'", TextView.class);
    target.mIsDelete = Utils.findRequiredViewAsType(source, R.id.rv_employee_isDelete, "field 'mIsDelete'", TextView.class);
    target.mempty = Utils.findRequiredViewAsType(source, R.id.rv_employee_empty, "field 'mempty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeSettingsAdapter.EmployeeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmployeeName = null;
    target.mEmployeeRole = null;
    target.mUserId = null;
    target.mIsDelete = null;
    target.mempty = null;
  }
}
