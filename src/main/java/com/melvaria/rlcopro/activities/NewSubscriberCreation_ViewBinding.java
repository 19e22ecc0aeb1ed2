/*
 * Looks up the seventeen views of the NewSubscriberCreation form by id and assigns them to that
 * activity's fields. unbind later sets the same seventeen fields back to null. A field added to
 * the constructor needs a matching line in unbind, or the view stays referenced after unbinding.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class NewSubscriberCreation_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind and is null afterwards; unbind uses this to tell
     * whether it has already run.
     */
    private NewSubscriberCreation target;

    public NewSubscriberCreation_ViewBinding(NewSubscriberCreation target) {
        // Uses the window decor view as the search root, so the activity's layout must already be
        // inflated when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewSubscriberCreation_ViewBinding(NewSubscriberCreation target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, makes this lookup throw, and the quoted
        // text names the field in that error.
        target.mSameAsAddressCb = Utils.findRequiredViewAsType(source, R.id.same_as_address_cb, "field 'mSameAsAddressCb'", CheckBox.class);
        // The area and street pickers are cast to SearchableSpinner, while the two proof pickers
        // below are plain Spinner. Each layout view must match its class here, or the lookup
        // throws.
        target.mOperatorAreaSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_operator_area, "field 'mOperatorAreaSpinner'", SearchableSpinner.class);
        target.mOperatorStreetSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_operator_street, "field 'mOperatorStreetSpinner'", SearchableSpinner.class);
        target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.et_subscriber_name, "field 'mSubscriberName'", EditText.class);
        target.mSubscriberLastName = Utils.findRequiredViewAsType(source, R.id.et_subscriber_last_name, "field 'mSubscriberLastName'", EditText.class);
        target.mFatherName = Utils.findRequiredViewAsType(source, R.id.et_subscriber_father_name, "field 'mFatherName'", EditText.class);
        target.mSubscriberAddress = Utils.findRequiredViewAsType(source, R.id.et_subscriber_address, "field 'mSubscriberAddress'", EditText.class);
        target.mSubscriberInstallAddress = Utils.findRequiredViewAsType(source, R.id.et_subscriber_install_address, "field 'mSubscriberInstallAddress'", EditText.class);
        target.mSubscriberMobile = Utils.findRequiredViewAsType(source, R.id.et_subscriber_mobile, "field 'mSubscriberMobile'", EditText.class);
        target.mSubscriberLandLine = Utils.findRequiredViewAsType(source, R.id.et_subscriber_landline, "field 'mSubscriberLandLine'", EditText.class);
        target.mSubscriberEmail = Utils.findRequiredViewAsType(source, R.id.et_subscriber_email, "field 'mSubscriberEmail'", EditText.class);
        target.mFormIdEt = Utils.findRequiredViewAsType(source, R.id.et_personal_form_id, "field 'mFormIdEt'", EditText.class);
        target.mSpinnerAddressProof = Utils.findRequiredViewAsType(source, R.id.spinner_address_proof_name, "field 'mSpinnerAddressProof'", Spinner.class);
        target.mSpinnerIdProof = Utils.findRequiredViewAsType(source, R.id.spinner_id_proof_name, "field 'mSpinnerIdProof'", Spinner.class);
        target.mAddressProofEt = Utils.findRequiredViewAsType(source, R.id.et_address_proof_number, "field 'mAddressProofEt'", EditText.class);
        target.mIdProofEt = Utils.findRequiredViewAsType(source, R.id.et_id_proof_number, "field 'mIdProofEt'", EditText.class);
        // The only button bound here; the activity's own code decides what it does when tapped.
        target.mNext = Utils.findRequiredViewAsType(source, R.id.Btn_next, "field 'mNext'", Button.class);
    }

    @Override
    public void unbind() {
        NewSubscriberCreation target = this.target;
        // unbind may run once only; a repeated call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the form views, so none of them
        // are held after unbinding.
        target.mSameAsAddressCb = null;
        target.mOperatorAreaSpinner = null;
        target.mOperatorStreetSpinner = null;
        target.mSubscriberName = null;
        target.mSubscriberLastName = null;
        target.mFatherName = null;
        target.mSubscriberAddress = null;
        target.mSubscriberInstallAddress = null;
        target.mSubscriberMobile = null;
        target.mSubscriberLandLine = null;
        target.mSubscriberEmail = null;
        target.mFormIdEt = null;
        target.mSpinnerAddressProof = null;
        target.mSpinnerIdProof = null;
        target.mAddressProofEt = null;
        target.mIdProofEt = null;
        target.mNext = null;
    }
}
