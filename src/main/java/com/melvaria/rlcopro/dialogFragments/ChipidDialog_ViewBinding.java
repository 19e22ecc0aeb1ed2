/*
 * Connects ChipidDialog's chip-id field and its OK, back and skip buttons to the views in its
 * layout by resource id, throwing a descriptive error if any is missing or has the wrong type.
 * unbind clears the four references and throws if called a second time.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ChipidDialog_ViewBinding implements Unbinder {
  private ChipidDialog target;

  public ChipidDialog_ViewBinding(ChipidDialog target, View source) {
    this.target = target;

    target.mEnterChipId = Utils.findRequiredViewAsType(source, R.id.enterchipid, "field 'mEnterChipId'", EditText.class);
    target.mbtnok = Utils.findRequiredViewAsType(source, R.id.chip_ok, "field 'mbtnok'", Button.class);
    target.mchipBack = Utils.findRequiredViewAsType(source, R.id.chip_back, "field 'mchipBack'", Button.class);
    target.mbtnskip = Utils.findRequiredViewAsType(source, R.id.chip_skip, "field 'mbtnskip'", Button.class);
  }

  @Override
  public void unbind() {
    ChipidDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail the check above.
    this.target = null;

    target.mEnterChipId = null;
    target.mbtnok = null;
    target.mchipBack = null;
    target.mbtnskip = null;
  }
}
