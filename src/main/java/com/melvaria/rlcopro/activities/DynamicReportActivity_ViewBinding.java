/*
 * Binds the WebView with id webmessage into DynamicReportActivity's webView field and clears it
 * again on unbind.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class DynamicReportActivity_ViewBinding implements Unbinder {
  private DynamicReportActivity target;

  public DynamicReportActivity_ViewBinding(DynamicReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicReportActivity_ViewBinding(DynamicReportActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the webmessage id or the view found there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webmessage, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    DynamicReportActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
