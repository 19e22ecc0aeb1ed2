/*
 * Binds the login screen's widgets from a view tree into fields of LoginActivity, and clears them
 * on unbind. All lookups happen in the constructor in one pass, each writing directly into an
 * activity field. No click listeners are attached here, so unbind only nulls fields. The binder
 * holds the activity until unbind, which can succeed only once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The one-argument form roots the search at the decor view, which covers the whole window and
     * not just the content area.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'mUserName'", EditText.class);
        target.mPassWord = Utils.findRequiredViewAsType(source, R.id.pass_word_et, "field 'mPassWord'", EditText.class);
        target.mLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLogin'", Button.class);
        target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_loading_login, "field 'mProgressIndicator'", ProgressBar.class);
        target.mAndroidId = Utils.findRequiredViewAsType(source, R.id.tv_android_id, "field 'mAndroidId'", TextView.class);
        target.mMsoname = Utils.findRequiredViewAsType(source, R.id.login_header, "field 'mMsoname'", TextView.class);
        target.mchangemso = Utils.findRequiredViewAsType(source, R.id.changmso, "field 'mchangemso'", TextView.class);
        target.mSpinnerlayout = Utils.findRequiredViewAsType(source, R.id.spinnerlay, "field 'mSpinnerlayout'", LinearLayout.class);
        // Unlike its neighbours, this lookup is untyped: mMainLayout receives a plain View, and
        // any widget class carrying this id is accepted.
        target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        // The class check covers the app's own SearchableSpinner the same way as platform widgets,
        // so the layout must use that exact class or a subclass.
        target.mSpinner = Utils.findRequiredViewAsType(source, R.id.msospinner, "field 'mSpinner'", SearchableSpinner.class);
        target.mRememberPassword = Utils.findRequiredViewAsType(source, R.id.Cb_remember, "field 'mRememberPassword'", CheckBox.class);
        target.mLowProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_low_login, "field 'mLowProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference before clearing fields makes any later unbind throw instead of
        // touching the activity again.
        this.target = null;

        target.mUserName = null;
        target.mPassWord = null;
        target.mLogin = null;
        target.mProgressIndicator = null;
        target.mAndroidId = null;
        target.mMsoname = null;
        target.mchangemso = null;
        target.mSpinnerlayout = null;
        target.mMainLayout = null;
        target.mSpinner = null;
        target.mRememberPassword = null;
        target.mLowProgressBar = null;
    }
}
