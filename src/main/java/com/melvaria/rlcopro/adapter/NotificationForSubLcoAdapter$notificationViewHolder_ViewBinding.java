/*
 * Connects a NotificationForSubLcoAdapter.notificationViewHolder to one notification row. The
 * constructor finds the message, retailer name and amount text views and the info image button by
 * id. unbind clears them and the target. A second unbind call throws, because target is already
 * null.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NotificationForSubLcoAdapter$notificationViewHolder_ViewBinding implements Unbinder {
  private NotificationForSubLcoAdapter.notificationViewHolder target;

  @UiThread
  public NotificationForSubLcoAdapter$notificationViewHolder_ViewBinding(
      NotificationForSubLcoAdapter.notificationViewHolder target, View source) {
    this.target = target;

    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.Tv_notification_retailer_message, "field 'mMessageTv'", TextView.class);
    target.mRetailerName = Utils.findRequiredViewAsType(source, R.id.Tv_notification_retailer_name, "field 'mRetailerName'", TextView.class);
    // The info button is looked up as an ImageButton, so a layout with another view type under
    // this id fails when the holder is created.
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.Notification_btn, "field 'mInfo'", ImageButton.class);
    target.mRetailerAmount = Utils.findRequiredViewAsType(source, R.id.Tv_notification_retailer_amount, "field 'mRetailerAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationForSubLcoAdapter.notificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTv = null;
    target.mRetailerName = null;
    target.mInfo = null;
    target.mRetailerAmount = null;
  }
}
