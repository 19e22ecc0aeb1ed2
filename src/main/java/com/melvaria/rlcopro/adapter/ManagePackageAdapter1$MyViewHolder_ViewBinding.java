/*
 * Connects the row views of ManagePackageAdapter1.MyViewHolder to that holder's fields and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name plus _ViewBinding and runs its constructor, which looks each view up once by id.
 * unbind nulls the same eight fields, so both lists must match the holder's @BindView fields.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ManagePackageAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null once unbind has run.
   */
  private ManagePackageAdapter1.MyViewHolder target;

  public ManagePackageAdapter1$MyViewHolder_ViewBinding(ManagePackageAdapter1.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of another type, ends the lookup with an exception whose message
    // names the field.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.manage_Recurringswitch, "field 'mCheckBox'", CheckBox.class);
    target.mpackageid = Utils.findRequiredViewAsType(source, R.id.manage_packageid, "field 'mpackageid'", TextView.class);
    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.manage_Channelname, "field 'mchannelname'", TextView.class);
    target.mpackagetype = Utils.findRequiredViewAsType(source, R.id.manage_Packagetype, "field 'mpackagetype'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.manage_Expirydate, "field 'mexpirydate'", TextView.class);
    target.mday = Utils.findRequiredViewAsType(source, R.id.manage_Day, "field 'mday'", TextView.class);
    target.myear = Utils.findRequiredViewAsType(source, R.id.manage_Year, "field 'myear'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.laydate, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagePackageAdapter1.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.mCheckBox = null;
    target.mpackageid = null;
    target.mchannelname = null;
    target.mpackagetype = null;
    target.mexpirydate = null;
    target.mday = null;
    target.myear = null;
    target.mLinearLayout = null;
  }
}
