/*
 * Connects the table, the smartcard and subscriber-name labels and the No button of
 * ActiveChannelListDialog to their layout ids. The constructor looks each one up in source and
 * casts it to the field's type; unbind sets all four back to null.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ActiveChannelListDialog_ViewBinding implements Unbinder {
  private ActiveChannelListDialog target;

  public ActiveChannelListDialog_ViewBinding(ActiveChannelListDialog target, View source) {
    this.target = target;

    target.mTablelayout = Utils.findRequiredViewAsType(source, R.id.TableLayout_Active, "field 'mTablelayout'", TableLayout.class);
    target.mSmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_Active_Smartcard, "field 'mSmartcardTv'", TextView.class);
    target.mSubscriberNameTv = Utils.findRequiredViewAsType(source, R.id.Tv_Active_SubscriberName, "field 'mSubscriberNameTv'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Active_No, "field 'mCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ActiveChannelListDialog target = this.target;
    // Target is cleared first, so a second unbind finds null and throws instead of repeating the
    // clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablelayout = null;
    target.mSmartcardTv = null;
    target.mSubscriberNameTv = null;
    target.mCancel = null;
  }
}
