/*
 * Connects AggreActivity's annotated view fields to the views in its layout, and later clears
 * them. The constructor looks up each id under a root view and casts it to the field's type.
 * unbind nulls every field and drops the target, so the activity's views can be released.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AggreActivity_ViewBinding implements Unbinder {
  private AggreActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public AggreActivity_ViewBinding(AggreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong view
   * type, so removing one of these ids from the layout breaks binding.
   */
  public AggreActivity_ViewBinding(AggreActivity target, View source) {
    this.target = target;

    target.mAllOnline = Utils.findRequiredViewAsType(source, R.id.btn_allonline_list, "field 'mAllOnline'", Button.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_online_amount, "field 'mAmount'", EditText.class);
    target.mOperatorBalance = Utils.findRequiredViewAsType(source, R.id.Tv_Operbalance, "field 'mOperatorBalance'", TextView.class);
    target.monlinelogo = Utils.findRequiredViewAsType(source, R.id.online_image_logo, "field 'monlinelogo'", ImageView.class);
    target.mnewpdfdownload = Utils.findRequiredViewAsType(source, R.id.m_newpdfdownload, "field 'mnewpdfdownload'", Button.class);
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.Tv_terms, "field 'mTerms'", TextView.class);
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.Tv_privacypolicy, "field 'mPrivacy'", TextView.class);
    target.mrefund = Utils.findRequiredViewAsType(source, R.id.Tv_refundpolicy, "field 'mrefund'", TextView.class);
    target.mcancelpolicy = Utils.findRequiredViewAsType(source, R.id.Tv_cancelpolicy, "field 'mcancelpolicy'", TextView.class);
    target.mOperatorNAme = Utils.findRequiredViewAsType(source, R.id.Tv_online_opername, "field 'mOperatorNAme'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.CB_terms, "field 'mCheckbox'", CheckBox.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearlayout, "field 'mLayout'", LinearLayout.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws IllegalStateException
   * instead of touching the activity.
   */
  @Override
  public void unbind() {
    AggreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllOnline = null;
    target.mAmount = null;
    target.mOperatorBalance = null;
    target.monlinelogo = null;
    target.mnewpdfdownload = null;
    target.mTerms = null;
    target.mPrivacy = null;
    target.mrefund = null;
    target.mcancelpolicy = null;
    target.mOperatorNAme = null;
    target.mCheckbox = null;
    target.mLayout = null;
  }
}
