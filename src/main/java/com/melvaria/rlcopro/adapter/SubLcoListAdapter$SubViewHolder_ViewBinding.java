/*
 * Connects a SubLcoListAdapter.SubViewHolder to the views of one inflated row. The constructor
 * looks up nine views by id under the row and stores each one in a holder field. unbind clears
 * those same fields again. All lookups must succeed when the object is built, and unbind may run
 * only once per instance.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLcoListAdapter$SubViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SubLcoListAdapter.SubViewHolder target;

  @UiThread
  public SubLcoListAdapter$SubViewHolder_ViewBinding(SubLcoListAdapter.SubViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. When the view
    // is missing or has another type, it throws an exception that names the quoted field, so a
    // layout without one of these ids fails here rather than on first use.
    target.mSubLcoName = Utils.findRequiredViewAsType(source, R.id.rv_sublco_name, "field 'mSubLcoName'", TextView.class);
    target.mSubLcoUserName = Utils.findRequiredViewAsType(source, R.id.rv_sublco_username, "field 'mSubLcoUserName'", TextView.class);
    target.mSubLcoPassword = Utils.findRequiredViewAsType(source, R.id.rv_sublco_password, "field 'mSubLcoPassword'", TextView.class);
    target.mSublcoMobileNo = Utils.findRequiredViewAsType(source, R.id.rv_sublco_mobileno, "field 'mSublcoMobileNo'", TextView.class);
    target.mSubLcoAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mSubLcoAddress'", TextView.class);
    target.mManageSublco = Utils.findRequiredViewAsType(source, R.id.btn_sublco_manage, "field 'mManageSublco'", ImageButton.class);
    target.mSublcoARea = Utils.findRequiredViewAsType(source, R.id.btn_sublco_area, "field 'mSublcoARea'", ImageButton.class);
    target.mSubLcoReport = Utils.findRequiredViewAsType(source, R.id.btn_sublco_report, "field 'mSubLcoReport'", ImageButton.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'mAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLcoListAdapter.SubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call throws above. The
    // assignments below drop the holder's references to the row's views.
    this.target = null;

    target.mSubLcoName = null;
    target.mSubLcoUserName = null;
    target.mSubLcoPassword = null;
    target.mSublcoMobileNo = null;
    target.mSubLcoAddress = null;
    target.mManageSublco = null;
    target.mSublcoARea = null;
    target.mSubLcoReport = null;
    target.mAmount = null;
  }
}
