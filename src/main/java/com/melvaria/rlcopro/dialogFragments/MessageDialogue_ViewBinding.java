/*
 * Butter Knife view binder for MessageDialogue. The constructor finds the eight annotated views by
 * id in the inflated layout and assigns them to the dialog's fields, and unbind() clears them. A
 * missing id or a wrong view type makes findRequiredViewAsType throw, naming the field.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class MessageDialogue_ViewBinding implements Unbinder {
  private MessageDialogue target;

  public MessageDialogue_ViewBinding(MessageDialogue target, View source) {
    // Kept so unbind() can clear the same instance's fields. It is set to null on the first
    // unbind.
    this.target = target;

    target.mTimeInterval = Utils.findRequiredViewAsType(source, R.id.et_dialogue_time_interval, "field 'mTimeInterval'", EditText.class);
    target.mSendBtn = Utils.findRequiredViewAsType(source, R.id.btn_message_send, "field 'mSendBtn'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_message_cancel, "field 'mCancel'", Button.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.et_dialogue_duration, "field 'mDuration'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.et_dialogue_message, "field 'mMessage'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.message_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoOfTime = Utils.findRequiredViewAsType(source, R.id.et_dialogue_no_of_time, "field 'mNoOfTime'", EditText.class);
    target.mForceMsg = Utils.findRequiredViewAsType(source, R.id.cb_dialogue_force_msg, "field 'mForceMsg'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MessageDialogue target = this.target;
    // A repeated unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the views drops the fragment's references to the old view tree, so it can be
    // released after the dialog's view is destroyed.
    target.mTimeInterval = null;
    target.mSendBtn = null;
    target.mCancel = null;
    target.mDuration = null;
    target.mMessage = null;
    target.mProgressBar = null;
    target.mNoOfTime = null;
    target.mForceMsg = null;
  }
}
