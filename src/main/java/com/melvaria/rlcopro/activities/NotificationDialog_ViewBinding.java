/*
 * Connects the three annotated NotificationDialog fields to views found by id under the given root
 * view, and clears them again on unbind.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  public NotificationDialog_ViewBinding(NotificationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view is not of the
    // requested class.
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.tv_default_resp, "field 'mDefaultTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webfirst, "field 'webView'", WebView.class);
    target.mOkay = Utils.findRequiredViewAsType(source, R.id.okay, "field 'mOkay'", Button.class);
  }

  @Override
  public void unbind() {
    NotificationDialog target = this.target;
    // A second unbind fails with an exception instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultTv = null;
    target.webView = null;
    target.mOkay = null;
  }
}
