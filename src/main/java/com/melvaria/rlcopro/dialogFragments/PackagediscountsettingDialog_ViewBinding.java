/*
 * Connects a PackagediscountsettingDialog to the 35 views of its inflated layout by resource id,
 * writing each into a field of the dialog, and releases them again in unbind. Apart from the
 * update and cancel buttons, a progress bar and two header text views, the views come in six
 * groups keyed by one, two, three, six, nine and twelve. Each group has a LinearLayout, an
 * EditText and three TextViews. The constructor binds everything at once, so a layout missing any
 * one id fails the whole bind.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PackagediscountsettingDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind sets it to null; a null here means the bindings were
   * already cleared.
   */
  private PackagediscountsettingDialog target;

  /**
   * Binds in the order listed. ButterKnife stops at the first id that is missing from source or
   * whose view is not the named class, and throws with the quoted field name.
   */
  public PackagediscountsettingDialog_ViewBinding(PackagediscountsettingDialog target,
      View source) {
    this.target = target;

    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_pdisc, "field 'mUpdate'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_pin_pdis, "field 'mCancel'", Button.class);
    // twecuramt is bound to mon12_disamt, the twelve group's counterpart of the mon1, mon2, mon3,
    // mon6 and mon9 ids bound to onecuramt, twocuramt, threecuramt, sixcuramt and ninecuramt.
    target.twecuramt = Utils.findRequiredViewAsType(source, R.id.mon12_disamt, "field 'twecuramt'", TextView.class);
    target.sixcuramt = Utils.findRequiredViewAsType(source, R.id.mon6_disamt, "field 'sixcuramt'", TextView.class);
    target.threelcocom = Utils.findRequiredViewAsType(source, R.id.three_lcocom, "field 'threelcocom'", TextView.class);
    target.sixlcocom = Utils.findRequiredViewAsType(source, R.id.six_lcocom, "field 'sixlcocom'", TextView.class);
    target.ninelcocom = Utils.findRequiredViewAsType(source, R.id.nine_lcocom, "field 'ninelcocom'", TextView.class);
    target.twelvelcocom = Utils.findRequiredViewAsType(source, R.id.twelve_lcocom, "field 'twelvelcocom'", TextView.class);
    target.twolcocom = Utils.findRequiredViewAsType(source, R.id.two_lcocom, "field 'twolcocom'", TextView.class);
    target.onelcocom = Utils.findRequiredViewAsType(source, R.id.one_lcocom, "field 'onelcocom'", TextView.class);
    target.threecuramt = Utils.findRequiredViewAsType(source, R.id.mon3_disamt, "field 'threecuramt'", TextView.class);
    target.onecuramt = Utils.findRequiredViewAsType(source, R.id.mon1_disamount, "field 'onecuramt'", TextView.class);
    // Field names here keep an extra m prefix, so the one group's layout is monemonthlay; match on
    // the id when searching.
    target.monemonthlay = Utils.findRequiredViewAsType(source, R.id.onemonthlay, "field 'monemonthlay'", LinearLayout.class);
    target.mtwomonthlay = Utils.findRequiredViewAsType(source, R.id.twomonthlay, "field 'mtwomonthlay'", LinearLayout.class);
    target.mninemonthlay = Utils.findRequiredViewAsType(source, R.id.ninemonthlay, "field 'mninemonthlay'", LinearLayout.class);
    target.mthreemonthlay = Utils.findRequiredViewAsType(source, R.id.threemonthlay, "field 'mthreemonthlay'", LinearLayout.class);
    target.msixmonthlay = Utils.findRequiredViewAsType(source, R.id.sixmonthlay, "field 'msixmonthlay'", LinearLayout.class);
    target.mtwelvemonthlay = Utils.findRequiredViewAsType(source, R.id.twelvemonthlay, "field 'mtwelvemonthlay'", LinearLayout.class);
    // The six EditTexts use ids ending in _dis_set; the nine and two ones are bound further down,
    // after the _am views.
    target.monone_edit = Utils.findRequiredViewAsType(source, R.id.one_dis_set, "field 'monone_edit'", EditText.class);
    target.monthree_edit = Utils.findRequiredViewAsType(source, R.id.three_dis_set, "field 'monthree_edit'", EditText.class);
    target.monsix_edit = Utils.findRequiredViewAsType(source, R.id.six_dis_set, "field 'monsix_edit'", EditText.class);
    target.montwelve_edit = Utils.findRequiredViewAsType(source, R.id.twelve_dis_set, "field 'montwelve_edit'", EditText.class);
    // Two header text views sit outside the groups, with ids discountpackname and dis_msoamount.
    target.mdispackname = Utils.findRequiredViewAsType(source, R.id.discountpackname, "field 'mdispackname'", TextView.class);
    target.mdisamount = Utils.findRequiredViewAsType(source, R.id.dis_msoamount, "field 'mdisamount'", TextView.class);
    target.oneact = Utils.findRequiredViewAsType(source, R.id.one_am, "field 'oneact'", TextView.class);
    target.threeact = Utils.findRequiredViewAsType(source, R.id.three_am, "field 'threeact'", TextView.class);
    target.sixact = Utils.findRequiredViewAsType(source, R.id.six_am, "field 'sixact'", TextView.class);
    target.twelveact = Utils.findRequiredViewAsType(source, R.id.twelve_am, "field 'twelveact'", TextView.class);
    target.nineact = Utils.findRequiredViewAsType(source, R.id.nine_am, "field 'nineact'", TextView.class);
    target.twoact = Utils.findRequiredViewAsType(source, R.id.two_am, "field 'twoact'", TextView.class);
    target.monnine_edit = Utils.findRequiredViewAsType(source, R.id.nine_dis_set, "field 'monnine_edit'", EditText.class);
    target.montwo_edit = Utils.findRequiredViewAsType(source, R.id.two_dis_set, "field 'montwo_edit'", EditText.class);
    target.twocuramt = Utils.findRequiredViewAsType(source, R.id.mon2_disamt, "field 'twocuramt'", TextView.class);
    target.ninecuramt = Utils.findRequiredViewAsType(source, R.id.mon9_disamt, "field 'ninecuramt'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pin_packdis, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PackagediscountsettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind throw rather than touch a released
    // dialog.
    this.target = null;

    // All 35 fields are nulled in the same order they were bound, so none of them keeps a view
    // reference after unbind.
    target.mUpdate = null;
    target.mCancel = null;
    target.twecuramt = null;
    target.sixcuramt = null;
    target.threelcocom = null;
    target.sixlcocom = null;
    target.ninelcocom = null;
    target.twelvelcocom = null;
    target.twolcocom = null;
    target.onelcocom = null;
    target.threecuramt = null;
    target.onecuramt = null;
    target.monemonthlay = null;
    target.mtwomonthlay = null;
    target.mninemonthlay = null;
    target.mthreemonthlay = null;
    target.msixmonthlay = null;
    target.mtwelvemonthlay = null;
    target.monone_edit = null;
    target.monthree_edit = null;
    target.monsix_edit = null;
    target.montwelve_edit = null;
    target.mdispackname = null;
    target.mdisamount = null;
    target.oneact = null;
    target.threeact = null;
    target.sixact = null;
    target.twelveact = null;
    target.nineact = null;
    target.twoact = null;
    target.monnine_edit = null;
    target.montwo_edit = null;
    target.twocuramt = null;
    target.ninecuramt = null;
    target.mProgressBar = null;
  }
}
