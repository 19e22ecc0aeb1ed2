/*
 * Binds the buttons, spinner and text views of the force tuning layout to fields of
 * ForceTuningFragment. It also loads two string resources into fields from the root view's
 * context. unbind clears only the view fields, because the strings do not reference the view tree.
 */
package com.melvaria.rlcopro.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ForceTuningFragment_ViewBinding implements Unbinder {
  private ForceTuningFragment target;

  public ForceTuningFragment_ViewBinding(ForceTuningFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mForceMsgBtn = Utils.findRequiredViewAsType(source, R.id.btn_force_messaging, "field 'mForceMsgBtn'", Button.class);
    target.mForceTuneBtn = Utils.findRequiredViewAsType(source, R.id.btn_force_tuning, "field 'mForceTuneBtn'", Button.class);
    target.mForceMsgDeleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_force_messaging_delete, "field 'mForceMsgDeleteBtn'", Button.class);
    target.forcemsgcas = Utils.findRequiredViewAsType(source, R.id.forcemsgspinner, "field 'forcemsgcas'", Spinner.class);
    target.mlcoheader = Utils.findRequiredViewAsType(source, R.id.lcoheader, "field 'mlcoheader'", TextView.class);
    target.mcastype = Utils.findRequiredViewAsType(source, R.id.lco_castype, "field 'mcastype'", TextView.class);
    target.mGetReport = Utils.findRequiredViewAsType(source, R.id.Btn_sub_get, "field 'mGetReport'", Button.class);

    // The strings are read from the root view's context, so they follow that context's resources,
    // such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSuccessMsg = res.getString(R.string.succesful_response);
    target.mNetworkErrorMsg = res.getString(R.string.failed_response);
  }

  @Override
  public void unbind() {
    ForceTuningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mSuccessMsg and mNetworkErrorMsg are left as they are, because they are plain strings and
    // not views.
    target.mForceMsgBtn = null;
    target.mForceTuneBtn = null;
    target.mForceMsgDeleteBtn = null;
    target.forcemsgcas = null;
    target.mlcoheader = null;
    target.mcastype = null;
    target.mGetReport = null;
  }
}
