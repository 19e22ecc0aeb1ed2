/*
 * Finds the seven views that RazorPayActivity marks with @BindView and assigns them to its fields,
 * then nulls them again in unbind. A missing id or a wrong view type makes Butter Knife's required
 * lookup throw during construction, so the layout must contain all seven.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RazorPayActivity_ViewBinding implements Unbinder {
  private RazorPayActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first; RazorPayActivity
   * calls ButterKnife.bind right after setContentView.
   */
  public RazorPayActivity_ViewBinding(RazorPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RazorPayActivity_ViewBinding(RazorPayActivity target, View source) {
    this.target = target;

    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.btn_allonline_list, "field 'mRecharge'", Button.class);
    target.mnewpdfdownload = Utils.findRequiredViewAsType(source, R.id.newpdfdownload, "field 'mnewpdfdownload'", Button.class);
    target.opername = Utils.findRequiredViewAsType(source, R.id.Tv_online_opername, "field 'opername'", TextView.class);
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.Tv_privacypolicy, "field 'mPrivacyPolicy'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_online_amount, "field 'mAmount'", EditText.class);
    target.mOperatorBalance = Utils.findRequiredViewAsType(source, R.id.Tv_Operbalance, "field 'mOperatorBalance'", TextView.class);
    target.mTerms = Utils.findRequiredViewAsType(source, R.id.CB_terms, "field 'mTerms'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RazorPayActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecharge = null;
    target.mnewpdfdownload = null;
    target.opername = null;
    target.mPrivacyPolicy = null;
    target.mAmount = null;
    target.mOperatorBalance = null;
    target.mTerms = null;
  }
}
