/*
 * Wires eight views of the CancelSubscriptionDialog layout into that dialog's fields, including
 * its list, search box, buttons and progress bar. unbind nulls the same eight fields and drops the
 * target, and a second call throws.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CancelSubscriptionDialog_ViewBinding implements Unbinder {
  private CancelSubscriptionDialog target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has a
   * different class, so the layout must define all eight.
   */
  public CancelSubscriptionDialog_ViewBinding(CancelSubscriptionDialog target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_History, "field 'mProgressBar'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_Cancel, "field 'mCancel'", Button.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_update, "field 'mUpdate'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cancel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mnameTv = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_subscribername, "field 'mnameTv'", TextView.class);
    target.msmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_smartcard, "field 'msmartcardTv'", TextView.class);
    target.mSublcoSearch = Utils.findRequiredViewAsType(source, R.id.Et_cancel_search, "field 'mSublcoSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    CancelSubscriptionDialog target = this.target;
    // The check makes a repeated unbind fail loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mCancel = null;
    target.mUpdate = null;
    target.mEmpty = null;
    target.mRecyclerView = null;
    target.mnameTv = null;
    target.msmartcardTv = null;
    target.mSublcoSearch = null;
  }
}
