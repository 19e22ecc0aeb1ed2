/*
 * Looks up the four views of a newchanneladapter row by id and stores them in the holder's fields,
 * then sets them back to null on unbind. Each lookup fails at once if the view is missing or has
 * the wrong type, and the error message names the field. Unbind may run only once, because a
 * second call finds target already null and throws.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class newchanneladapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private newchanneladapter.MyViewHolder target;

  public newchanneladapter$MyViewHolder_ViewBinding(newchanneladapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mpackageid = Utils.findRequiredViewAsType(source, R.id.manage_packageid, "field 'mpackageid'", TextView.class);
    target.mCircularView = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'mCircularView'", ImageView.class);
    target.mCardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardview'", CardView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_dashboard, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    newchanneladapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpackageid = null;
    target.mCircularView = null;
    target.mCardview = null;
    target.mLayout = null;
  }
}
