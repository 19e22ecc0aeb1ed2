/*
 * Connects the SmartCardDetails fragment's view fields to the views of an inflated layout, and
 * releases them again. The constructor looks up each view by resource id inside the given source
 * view, checks its type and stores it on the target. One view, the add-smart-card button, also
 * gets a click listener that forwards to the target's onAddSmartCardClicked. The target is kept
 * until unbind, which nulls every field it set and detaches that listener. unbind may run only
 * once per binding; a second call throws.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

/**
 * Implements the Butter Knife Unbinder contract, so whoever holds this object calls unbind when
 * the bound views go away.
 */
public class SmartCardDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so a null value means the bindings were already
   * released.
   */
  private SmartCardDetails target;

  /**
   * Kept apart from the target's typed field so unbind can still remove the click listener after
   * it has nulled that field.
   */
  private View addSmartCardFabView;

  /**
   * Precondition: source must contain every listed id with a view of the expected class, or
   * findRequiredViewAsType throws an exception whose message uses the quoted field description.
   */
  public SmartCardDetails_ViewBinding(final SmartCardDetails target, View source) {
    this.target = target;

    // Holds the single view that needs both a field and a listener, so it is looked up only once.
    View view;
    target.mBoxId = Utils.findRequiredViewAsType(source, R.id.smartCard_details_box_id, "field 'mBoxId'", TextView.class);
    target.msmartcardtitle = Utils.findRequiredViewAsType(source, R.id.smartcarddetailstitle, "field 'msmartcardtitle'", TextView.class);
    target.mcashcollection = Utils.findRequiredViewAsType(source, R.id.Cashcollectiondetails, "field 'mcashcollection'", Button.class);
    target.msmartcardlisttitle = Utils.findRequiredViewAsType(source, R.id.smartCard_list_title, "field 'msmartcardlisttitle'", TextView.class);
    target.mSmartCardSpinner = Utils.findRequiredViewAsType(source, R.id.smartCard_list_spinner, "field 'mSmartCardSpinner'", SearchableSpinner.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.smartCard_details_rootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mlistshowing_txtview = Utils.findRequiredViewAsType(source, R.id.listshowing_txtview, "field 'mlistshowing_txtview'", TextView.class);
    target.mChipIdEditOption = Utils.findRequiredViewAsType(source, R.id.mchipidEditoption, "field 'mChipIdEditOption'", ImageView.class);
    target.mIndividualDiscount = Utils.findRequiredViewAsType(source, R.id.btn_discount, "field 'mIndividualDiscount'", Button.class);
    target.mSmartCartNumber = Utils.findRequiredViewAsType(source, R.id.smartCard_details_no, "field 'mSmartCartNumber'", TextView.class);
    target.mPinNumber = Utils.findRequiredViewAsType(source, R.id.smartCard_details_pin_number, "field 'mPinNumber'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.smartCard_details_status, "field 'mStatus'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.smartCard_subscriberName, "field 'mSubscriberName'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'mMessage'", Button.class);
    // The description names both the field and the method because this one lookup serves the field
    // binding and the click binding.
    view = Utils.findRequiredView(source, R.id.fab_add_smartCard, "field 'mAddSmartCardFab' and method 'onAddSmartCardClicked'");
    // The type check is done separately here because the untyped view is still needed below to
    // attach the listener.
    target.mAddSmartCardFab = Utils.castView(view, R.id.fab_add_smartCard, "field 'mAddSmartCardFab'", FloatingActionButton.class);
    addSmartCardFabView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls
    // onAddSmartCardClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter rather than this.target, so the call does not
        // depend on that field; unbind stops these calls by removing the listener.
        target.onAddSmartCardClicked();
      }
    });
    // From here on the bindings are field-only: unlike the add button, none of these views get a
    // listener from this class.
    target.mRechargeHistory = Utils.findRequiredViewAsType(source, R.id.btn_subscriber_history, "field 'mRechargeHistory'", FloatingActionButton.class);
    target.mPvrBtn = Utils.findRequiredViewAsType(source, R.id.btn_pvr, "field 'mPvrBtn'", Button.class);
    target.mdummyReactivation = Utils.findRequiredViewAsType(source, R.id.btn_package_reupdate, "field 'mdummyReactivation'", Button.class);
    target.mSuspend = Utils.findRequiredViewAsType(source, R.id.btnpackageremove, "field 'mSuspend'", Button.class);
    target.mPackageresume = Utils.findRequiredViewAsType(source, R.id.btnpackageresume, "field 'mPackageresume'", Button.class);
    target.maddonremove = Utils.findRequiredViewAsType(source, R.id.btnaddonremove, "field 'maddonremove'", Button.class);
    target.mPinChange = Utils.findRequiredViewAsType(source, R.id.btn_pin_change, "field 'mPinChange'", Button.class);
    target.mForceMsgDelete = Utils.findRequiredViewAsType(source, R.id.btn_force_msg_delete, "field 'mForceMsgDelete'", Button.class);
    target.mActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate, "field 'mActivate'", Button.class);
    target.mReactivate = Utils.findRequiredViewAsType(source, R.id.btn_reactivate, "field 'mReactivate'", Button.class);
    target.mNewPackageUpdate = Utils.findRequiredViewAsType(source, R.id.btn_new_package_update, "field 'mNewPackageUpdate'", Button.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.smartCard_progress_bar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.smartCard_details_package_name, "field 'mPackageName'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.smartCard_details_expiry_date, "field 'mExpiryDate'", TextView.class);
    target.mPvrStatus = Utils.findRequiredViewAsType(source, R.id.smartCard_details_pvr_status, "field 'mPvrStatus'", TextView.class);
    // mbaseCount is bound as an ImageButton while the neighbouring counts are TextViews; the class
    // given must match the layout's view, or the lookup throws.
    target.mbaseCount = Utils.findRequiredViewAsType(source, R.id.smartCard_details_base, "field 'mbaseCount'", ImageButton.class);
    target.maddonCount = Utils.findRequiredViewAsType(source, R.id.smartCard_details_addon, "field 'maddonCount'", TextView.class);
    target.mAlacarteCount = Utils.findRequiredViewAsType(source, R.id.smartCard_details_alacarte, "field 'mAlacarteCount'", TextView.class);
    target.mChangeBase = Utils.findRequiredViewAsType(source, R.id.btn_changebase, "field 'mChangeBase'", Button.class);
    target.mNosmartcardView = Utils.findRequiredViewAsType(source, R.id.Nosmartcardview, "field 'mNosmartcardView'", TextView.class);
    target.mSmartcardlist = Utils.findRequiredViewAsType(source, R.id.smartcardlist, "field 'mSmartcardlist'", LinearLayout.class);
    target.mdetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mdetails'", LinearLayout.class);
    target.mPackageCount = Utils.findRequiredViewAsType(source, R.id.packagecountll, "field 'mPackageCount'", LinearLayout.class);
    target.mDeActivate = Utils.findRequiredViewAsType(source, R.id.btn_deactivate, "field 'mDeActivate'", Button.class);
    target.mForceTuning = Utils.findRequiredViewAsType(source, R.id.btn_force_tuning, "field 'mForceTuning'", Button.class);
    target.mSmartcardRecharge = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'mSmartcardRecharge'", Button.class);
    // These use the com.github.clans FloatingActionButton imported above, so the layout must
    // declare that same class for these ids.
    target.minfo = Utils.findRequiredViewAsType(source, R.id.btn_package_info, "field 'minfo'", FloatingActionButton.class);
    target.mRemoveSubscription = Utils.findRequiredViewAsType(source, R.id.btn_Cancel_Subscription, "field 'mRemoveSubscription'", FloatingActionButton.class);
    target.mReplacement = Utils.findRequiredViewAsType(source, R.id.btn_Subscriber_Replacement, "field 'mReplacement'", FloatingActionButton.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScroll, "field 'mScrollView'", HorizontalScrollView.class);
    target.mChipId = Utils.findRequiredViewAsType(source, R.id.smartcard_balance, "field 'mChipId'", TextView.class);
    target.mOperatorBalance = Utils.findRequiredViewAsType(source, R.id.operator_balance, "field 'mOperatorBalance'", TextView.class);
  }

  /**
   * Undoes the constructor: drops every view reference held by the fragment and the listener that
   * points back at it.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the rest of the method still writes
    // through the reference.
    SmartCardDetails target = this.target;
    // A second unbind on the same binding object fails here instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later call stops at the guard above.
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so the views can be
    // collected while the fragment object itself lives on.
    target.mBoxId = null;
    target.msmartcardtitle = null;
    target.mcashcollection = null;
    target.msmartcardlisttitle = null;
    target.mSmartCardSpinner = null;
    target.mRootLayout = null;
    target.mlistshowing_txtview = null;
    target.mChipIdEditOption = null;
    target.mIndividualDiscount = null;
    target.mSmartCartNumber = null;
    target.mPinNumber = null;
    target.mStatus = null;
    target.mSubscriberName = null;
    target.mMessage = null;
    target.mAddSmartCardFab = null;
    target.mRechargeHistory = null;
    target.mPvrBtn = null;
    target.mdummyReactivation = null;
    target.mSuspend = null;
    target.mPackageresume = null;
    target.maddonremove = null;
    target.mPinChange = null;
    target.mForceMsgDelete = null;
    target.mActivate = null;
    target.mReactivate = null;
    target.mNewPackageUpdate = null;
    target.mProgressIndicator = null;
    target.mPackageName = null;
    target.mExpiryDate = null;
    target.mPvrStatus = null;
    target.mbaseCount = null;
    target.maddonCount = null;
    target.mAlacarteCount = null;
    target.mChangeBase = null;
    target.mNosmartcardView = null;
    target.mSmartcardlist = null;
    target.mdetails = null;
    target.mPackageCount = null;
    target.mDeActivate = null;
    target.mForceTuning = null;
    target.mSmartcardRecharge = null;
    target.minfo = null;
    target.mRemoveSubscription = null;
    target.mReplacement = null;
    target.mScrollView = null;
    target.mChipId = null;
    target.mOperatorBalance = null;

    // Goes through the saved view because target.mAddSmartCardFab was already nulled above;
    // removing the listener also drops its reference to the fragment.
    addSmartCardFabView.setOnClickListener(null);
    addSmartCardFabView = null;
  }
}
