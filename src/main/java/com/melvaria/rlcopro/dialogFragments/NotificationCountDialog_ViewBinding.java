/*
 * Connects NotificationCountDialog to its layout. The constructor finds five views (recycler view,
 * cancel button, progress bar, header and empty text) by id in the root view, casts each one and
 * assigns it to the dialog's package-visible fields. unbind clears them.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NotificationCountDialog_ViewBinding implements Unbinder {
  private NotificationCountDialog target;

  /**
   * A view missing from source triggers an error whose message names the quoted field.
   */
  public NotificationCountDialog_ViewBinding(NotificationCountDialog target, View source) {
    this.target = target;

    target.mRechargeNotificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RechargeNotification, "field 'mRechargeNotificationRecyclerView'", RecyclerView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_Notification_Cancel, "field 'mCancel'", Button.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.Pb_Notification, "field 'mProgressbar'", ProgressBar.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.Tv_notification_header, "field 'mHeader'", TextView.class);
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyTextView, "field 'mEmptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind call throw instead of silently doing
    // nothing.
    NotificationCountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields are set to null so they no longer reference a destroyed layout.
    target.mRechargeNotificationRecyclerView = null;
    target.mCancel = null;
    target.mProgressbar = null;
    target.mHeader = null;
    target.mEmptyTextView = null;
  }
}
