/*
 * Connects an LcoRechageHistoryDialog's view fields to the views of an inflated layout and
 * releases them again. The constructor finds each id under source and stores the typed view in the
 * matching field of target. unbind then sets each of those fields back to null so the dialog no
 * longer holds them. The constructor must run first, and a binding can be unbound only once, since
 * a second call throws.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LcoRechageHistoryDialog_ViewBinding implements Unbinder {
  private LcoRechageHistoryDialog target;

  /**
   * source must contain every listed id, because findRequiredViewAsType throws with a message
   * naming the field when an id is missing or its view cannot be cast. Several fields share a
   * class, such as the Buttons, so a swapped id would not fail here; it would only attach the
   * wrong button.
   */
  public LcoRechageHistoryDialog_ViewBinding(LcoRechageHistoryDialog target, View source) {
    this.target = target;

    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.pb_History, "field 'mProgressbar'", ProgressBar.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.historylistcancel, "field 'mCancel'", Button.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.historylistReport, "field 'mReport'", Button.class);
    target.mget = Utils.findRequiredViewAsType(source, R.id.get, "field 'mget'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.Tv_LcoRecharge_Title, "field 'mTitle'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
    target.mTotalamount = Utils.findRequiredViewAsType(source, R.id.totalamount, "field 'mTotalamount'", TextView.class);
    // The field name and the id name differ here; only the id decides which view is bound.
    target.myesterday = Utils.findRequiredViewAsType(source, R.id.Btn_Suspend_dialog_yes, "field 'myesterday'", Button.class);
    target.mweek = Utils.findRequiredViewAsType(source, R.id.btn_week, "field 'mweek'", Button.class);
    target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.btn_month, "field 'mCurrentMonth'", Button.class);
    target.mpreviousMonth = Utils.findRequiredViewAsType(source, R.id.btn_premonth, "field 'mpreviousMonth'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_Lcorecharge_Datebutton, "field 'mLinearLayout'", LinearLayout.class);
    // mdatePicker is bound as a LinearLayout, so the view at that id must be a LinearLayout or a
    // subclass of it.
    target.mdatePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'mdatePicker'", LinearLayout.class);
    target.mreportrecyclerview = Utils.findRequiredViewAsType(source, R.id.Reportrecyclerview, "field 'mreportrecyclerview'", RecyclerView.class);
    target.mlayoutexpiry = Utils.findRequiredViewAsType(source, R.id.ll_LcoDialog_Reportlayout, "field 'mlayoutexpiry'", LinearLayout.class);
    target.mnameTv = Utils.findRequiredViewAsType(source, R.id.Tv_LcoRechargeDialog_SubscriberName, "field 'mnameTv'", TextView.class);
    target.msmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_Lcorechage_ReportSmartcard, "field 'msmartcardTv'", TextView.class);
    target.mBoxTv = Utils.findRequiredViewAsType(source, R.id.Tv_LcoRecharge_SubscriberBoxid, "field 'mBoxTv'", TextView.class);
    target.mSublcoSearch = Utils.findRequiredViewAsType(source, R.id.et_sublcosearch, "field 'mSublcoSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    // Taking target and clearing it before the fields are nulled makes any second call throw
    // instead of repeating the work.
    LcoRechageHistoryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one method needs the
    // matching line in the other, or the dialog keeps that view after unbind.
    target.mProgressbar = null;
    target.mCancel = null;
    target.mReport = null;
    target.mget = null;
    target.mTitle = null;
    target.mEmpty = null;
    target.mTotalamount = null;
    target.myesterday = null;
    target.mweek = null;
    target.mCurrentMonth = null;
    target.mpreviousMonth = null;
    target.mLinearLayout = null;
    target.mdatePicker = null;
    target.mreportrecyclerview = null;
    target.mlayoutexpiry = null;
    target.mnameTv = null;
    target.msmartcardTv = null;
    target.mBoxTv = null;
    target.mSublcoSearch = null;
  }
}
