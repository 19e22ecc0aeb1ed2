/*
 * Looks up nine views of a PackageUpdateDialogue layout by resource id and stores each in a field
 * of that dialogue, then clears those fields on unbind. The constructor and unbind pair up: one
 * bind, then at most one unbind.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class PackageUpdateDialogue_ViewBinding implements Unbinder {
  /**
   * Dialogue whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private PackageUpdateDialogue target;

  public PackageUpdateDialogue_ViewBinding(PackageUpdateDialogue target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife, which throws if the id is absent from source or the
    // view is not of the given class; the quoted text names the field in that error.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_PackageUpdate_Progressbar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.Btn_PackageUpdate_Save, "field 'mBtnUpdate'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Package_Update_Cancel, "field 'mBtnCancel'", Button.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.Spinner_PackageUpdate_Spinner, "field 'mPackageSpinner'", SearchableSpinner.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Tv_PackageUpdate_Title, "field 'mTitle'", TextView.class);
    target.mBaseInfo = Utils.findRequiredViewAsType(source, R.id.Btn_BasePack_ChannelInfo, "field 'mBaseInfo'", ImageButton.class);
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_Package_smartcard, "field 'mSmartcard'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.Tv_package_name, "field 'mName'", TextView.class);
    target.mChangeBase = Utils.findRequiredViewAsType(source, R.id.Tv_changebase, "field 'mChangeBase'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageUpdateDialogue target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the exception above instead of
    // nulling an already released dialogue.
    this.target = null;

    target.mProgressIndicator = null;
    target.mBtnUpdate = null;
    target.mBtnCancel = null;
    target.mPackageSpinner = null;
    target.mTitle = null;
    target.mBaseInfo = null;
    target.mSmartcard = null;
    target.mName = null;
    target.mChangeBase = null;
  }
}
