/*
 * Fills the ten view fields of an expiry list row holder from the row layout and clears them on
 * unbind: nine TextViews, including the reactivate and call controls, and one LinearLayout.
 * MyViewHolder's ButterKnife.bind call constructs this binder. The holder's click listener and the
 * adapter's bind step then rely on every field being set.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ExpiryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpiryListAdapter.MyViewHolder target;

  @UiThread
  public ExpiryListAdapter$MyViewHolder_ViewBinding(ExpiryListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id is required. A missing id, or a view that is not of the requested class, throws
    // with the quoted field name, so the expiry row layout must define all ten.
    target.mReactivate = Utils.findRequiredViewAsType(source, R.id.Expiry_reactivate, "field 'mReactivate'", TextView.class);
    target.msmartcard = Utils.findRequiredViewAsType(source, R.id.Expiry_smartcard, "field 'msmartcard'", TextView.class);
    target.mcustomername = Utils.findRequiredViewAsType(source, R.id.Expiry_customername, "field 'mcustomername'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.Expiry_expirydate, "field 'mexpirydate'", TextView.class);
    target.mpackagename = Utils.findRequiredViewAsType(source, R.id.Expiry_packagename, "field 'mpackagename'", TextView.class);
    target.mboxid = Utils.findRequiredViewAsType(source, R.id.Expiry_boxid, "field 'mboxid'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.Expiry_address, "field 'mAddress'", TextView.class);
    target.mmobilno = Utils.findRequiredViewAsType(source, R.id.Expiry_mobileno, "field 'mmobilno'", TextView.class);
    target.mexlayout = Utils.findRequiredViewAsType(source, R.id.mexplay, "field 'mexlayout'", LinearLayout.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.Btn_Expiry_phone, "field 'mCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiryListAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws because the target reference is cleared before the fields. After
    // unbind the holder's views are null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReactivate = null;
    target.msmartcard = null;
    target.mcustomername = null;
    target.mexpirydate = null;
    target.mpackagename = null;
    target.mboxid = null;
    target.mAddress = null;
    target.mmobilno = null;
    target.mexlayout = null;
    target.mCall = null;
  }
}
