/*
 * Fills thirteen fields of FirstTimeActivationDialog from its root view and clears them in unbind.
 * Each lookup checks that the id exists and that the view has the type given, and throws with the
 * field name otherwise. Three fields are SearchableSpinner and must be that class in the layout.
 * unbind can run once: it clears target first, so a second call throws IllegalStateException.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class FirstTimeActivationDialog_ViewBinding implements Unbinder {
  private FirstTimeActivationDialog target;

  @UiThread
  public FirstTimeActivationDialog_ViewBinding(FirstTimeActivationDialog target, View source) {
    this.target = target;

    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_PackageUpdate_Progressbar1, "field 'mProgressIndicator'", ProgressBar.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.Btn_PackageUpdate_Save1, "field 'mBtnUpdate'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Package_Update_Cancel1, "field 'mBtnCancel'", Button.class);
    // The package, plan and month spinners must be SearchableSpinner instances in the layout, not
    // plain spinners, or the lookup throws.
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner_PackageUpdate_Spinner1, "field 'mPackageSpinner'", SearchableSpinner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Tv_PackageUpdate_Title1, "field 'mTitle'", TextView.class);
    target.mBaseInfo = Utils.findRequiredViewAsType(source, R.id.Btn_BasePack_ChannelInfo1, "field 'mBaseInfo'", ImageButton.class);
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_Package_smartcard1, "field 'mSmartcard'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Tv_package_name1, "field 'mName'", TextView.class);
    target.mChangeBase = Utils.findRequiredViewAsType(source, R.id.Tv_changebase1, "field 'mChangeBase'", TextView.class);
    target.mPlanSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_plan1, "field 'mPlanSpinner'", SearchableSpinner.class);
    // The plan amount is bound as an EditText, so the layout must give an editable field at this
    // id.
    target.mPlanAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount1, "field 'mPlanAmount'", EditText.class);
    target.mPlanMonth = Utils.findRequiredViewAsType(source, R.id.spinner_month1, "field 'mPlanMonth'", SearchableSpinner.class);
    target.mMothView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'mMothView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTimeActivationDialog target = this.target;
    // A repeated unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same set.
    target.mProgressIndicator = null;
    target.mBtnUpdate = null;
    target.mBtnCancel = null;
    target.mPackageSpinner = null;
    target.mTitle = null;
    target.mBaseInfo = null;
    target.mSmartcard = null;
    target.mName = null;
    target.mChangeBase = null;
    target.mPlanSpinner = null;
    target.mPlanAmount = null;
    target.mPlanMonth = null;
    target.mMothView = null;
  }
}
