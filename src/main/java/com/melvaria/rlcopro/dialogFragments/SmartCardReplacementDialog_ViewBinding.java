/*
 * Binds the five views of the smartcard replacement layout to fields of a
 * SmartCardReplacementDialog and nulls them on unbind. The dialog's onCreateView triggers this
 * through ButterKnife.bind, so the fields are set before onViewCreated attaches listeners.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class SmartCardReplacementDialog_ViewBinding implements Unbinder {
  private SmartCardReplacementDialog target;

  public SmartCardReplacementDialog_ViewBinding(SmartCardReplacementDialog target, View source) {
    this.target = target;

    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_ReplaceSmartcard_ProgressBar, "field 'mProgressIndicator'", ProgressBar.class);
    // The new-card spinner must be the app's SearchableSpinner, because the dialog reads its
    // _isDirty flag and calls setTitle on it; a plain Spinner at this id fails the typed lookup.
    target.mSubscriberSpinner = Utils.findRequiredViewAsType(source, R.id.Spin_NewSmartCard, "field 'mSubscriberSpinner'", SearchableSpinner.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_ReplaceSmartcard_Cancel, "field 'mCancel'", Button.class);
    target.mOldSmartCardNumber = Utils.findRequiredViewAsType(source, R.id.Tv_OldSmartcardNumber, "field 'mOldSmartCardNumber'", TextView.class);
    target.mCreate = Utils.findRequiredViewAsType(source, R.id.Btn_ReplaceSmartCard_Create, "field 'mCreate'", Button.class);
  }

  @Override
  public void unbind() {
    SmartCardReplacementDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressIndicator = null;
    target.mSubscriberSpinner = null;
    target.mCancel = null;
    target.mOldSmartCardNumber = null;
    target.mCreate = null;
  }
}
