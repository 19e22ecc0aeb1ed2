/*
 * Looks up the eleven views a RemoveManagePackage instance uses in an inflated layout and stores
 * each one in the matching field of that instance, then sets all eleven back to null on unbind.
 * The constructor must be given a view hierarchy that already contains every listed id; unbind
 * works once and throws on any later call.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RemoveManagePackage_ViewBinding implements Unbinder {
  /**
   * Holds the bound instance until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RemoveManagePackage target;

  /**
   * Each lookup fails with an error naming the field in the quoted string when its id is absent
   * from source or the view is not of the expected class, so a layout change that drops or retypes
   * one of these views breaks binding here.
   */
  public RemoveManagePackage_ViewBinding(RemoveManagePackage target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_History1, "field 'mProgressBar'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_Cancel1, "field 'mCancel'", Button.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_update1, "field 'mUpdate'", Button.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Tv_count1, "field 'mCount'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cancel_recyclerview1, "field 'mRecyclerView'", RecyclerView.class);
    target.mnameTv = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_subscribername1, "field 'mnameTv'", TextView.class);
    target.msmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_cancel_smartcard1, "field 'msmartcardTv'", TextView.class);
    target.mSublcoSearch = Utils.findRequiredViewAsType(source, R.id.Et_cancel_search1, "field 'mSublcoSearch'", EditText.class);
    target.mCheckBoxAll = Utils.findRequiredViewAsType(source, R.id.CB_all_cancel1, "field 'mCheckBoxAll'", CheckBox.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.Tv_totalrefundamount1, "field 'mTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoveManagePackage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mCancel = null;
    target.mUpdate = null;
    target.mCount = null;
    target.mEmpty = null;
    target.mRecyclerView = null;
    target.mnameTv = null;
    target.msmartcardTv = null;
    target.mSublcoSearch = null;
    target.mCheckBoxAll = null;
    target.mTotalAmount = null;
  }
}
