/*
 * Collects a new subscriber's details in a form and hands them to a confirmation screen. At start
 * it sends three asynchronous Retrofit requests for the area, address-proof and ID-proof lists.
 * Choosing an area sends a further request for that area's streets. Each spinner is paired with an
 * id list, so the chosen position maps to a server id. Keystroke watchers show or hide Next, and
 * the mobile, email and form-id watchers also ask the server about duplicates and store the result
 * in flags. On Next, Saripaar checks the annotated fields, and only if they pass, an area has been
 * touched, the lists are non-empty and no duplicate flag is set are the values copied into the
 * AddSubscriberSendDetails singleton. Two static nested date-picker fragments share static
 * calendars, listeners and EditTexts with the activity.
 */
package com.melvaria.rlcopro.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.AddSubscriberSendDetails;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.helper.TextValidator;
import com.melvaria.rlcopro.model.AddressIdResponse;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.BillSpinnerResponse;
import com.melvaria.rlcopro.model.DueDateResponse;
import com.melvaria.rlcopro.model.EmployeeListResponse;
import com.melvaria.rlcopro.model.IdProofResponse;
import com.melvaria.rlcopro.model.StreetByAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * validateFields reads isValid right after calling validate(), so it relies on Saripaar calling
 * onValidationSucceeded or onValidationFailed before validate() returns.
 */
public class NewSubscriberCreation extends AppCompatActivity implements Validator.ValidationListener {
    private static final String TAG = NewSubscriberCreation.class.getSimpleName();
    /**
     * isValid holds the latest Saripaar result. The mobile, form and email flags are set by the
     * checkValidationResult methods when a server reply arrives, and the Next button reads them.
     */
    private boolean isValid, isMobileAlreadyPresent, isFormAlreadyPresent, isEmailAlreadyPresent,
            isIdproofAlreadyPresent, isaddressidAlreadyPresent;
    /**
     * selectedAreaId, selectedStreetId, selectedAddressId and selectedIdProofId are set by the
     * spinner listeners from the matching id lists below and copied into the summary. They stay
     * null until their spinner first reports a selection.
     */
    private Integer selectedAreaId, selectedStreetId, selectedEmployeeId, selectedBillId, selectedDueId,
            selectedBillingType, selectedIdProofId, selectedAddressId;
    /**
     * Parallel to the area spinner's adapter: index i holds the id of the name shown at position
     * i. For example, if the server returns areas A (id 7) and B (id 9), choosing position 1
     * yields 9. setAreaNames clears and refills this list.
     */
    private ArrayList<Integer> mAreaId = new ArrayList<>();
    /**
     * Parallel to the street spinner's adapter and read by position in the street listener.
     * setStreetNames clears it before refilling from a non-empty response.
     */
    private ArrayList<Integer> mStreetIdList = new ArrayList<>();
    private ArrayList<Integer> mEmployeeIdList = new ArrayList<>();
    private List<Integer> mBillIdList = new ArrayList<>();
    private List<Integer> mDueIdList = new ArrayList<>();
    /**
     * Address-proof and ID-proof id lists are filled by appending in setAddressNames and
     * setIdProofNames, each loaded once from onCreate, and read by position in their spinner
     * listeners.
     */
    private List<Integer> mAddressIdList = new ArrayList<>();
    private List<Integer> mIdProofId = new ArrayList<>();
    private Integer[] mBillingType = {1, 3, 6, 9, 12};
    /**
     * These are static because the static nested picker fragments read them. myCalender backs the
     * form submission date and myCalender1 backs the birth date. onCreate resets both to the
     * current time.
     */
    private static Calendar myCalender;
    private static Calendar myCalender1;
    String selectedAddressProof;
    /**
     * SearchableSpinner exposes _isDirty, which the area listener copies into mAreaIsDirty to
     * decide whether Next may proceed.
     */
    @BindView(R.id.spinner_operator_area)
    SearchableSpinner mOperatorAreaSpinner;
    @BindView(R.id.spinner_operator_street)
    SearchableSpinner mOperatorStreetSpinner;
    /**
     * All three rules must pass, so the value must be exactly ten digits. For example, "98765"
     * fails the length rule, and a ten-character value containing a letter fails the pattern.
     */
    @BindView(R.id.et_subscriber_mobile)
    @NotEmpty
    @Pattern(regex = "^[0-9]+$", message = "Only Numbers Allowed")
    @Length(max = 10, min = 10, message = "Only 10 Digits!!")
    EditText mSubscriberMobile;
    /**
     * Saripaar checks these annotated fields only when Next is pressed. The watchers registered in
     * onCreate check as the user types.
     */
    @BindView(R.id.et_subscriber_name)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z ]+$", message = "Only Letters Allowed")
    EditText mSubscriberName;
    @BindView(R.id.et_subscriber_last_name)
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")
    @NotEmpty
    EditText mSubscriberLastName;
    @BindView(R.id.et_subscriber_father_name)
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")
    @NotEmpty
    EditText mFatherName;
    /**
     * Allows letters, digits, spaces, dots and commas; at least one such character is needed.
     */
    @BindView(R.id.et_subscriber_address)
    @Pattern(regex = "^[a-zA-Z0-9 . ,]+$", message = "Only Letters and Numbers Allowed")
    @NotEmpty
    EditText mSubscriberAddress;
    @BindView(R.id.et_subscriber_install_address)
    @Pattern(regex = "^[a-zA-Z0-9 . ,]+$", message = "Only Letters and Numbers Allowed")
    @NotEmpty
    EditText mSubscriberInstallAddress;
    /**
     * The landline has only a non-empty rule: any characters pass as long as the field is not
     * blank.
     */
    @BindView(R.id.et_subscriber_landline)
    @NotEmpty
    EditText mSubscriberLandLine;
    @BindView(R.id.et_subscriber_email)
    @Email
    @NotEmpty
    @Pattern(regex = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+", message = "only valid mail ")
    EditText mSubscriberEmail;
    @BindView(R.id.same_as_address_cb)
    CheckBox mSameAsAddressCb;
    /**
     * The form id has no annotations; it is only checked against the server for duplicates through
     * validateFormId.
     */
    @BindView(R.id.et_personal_form_id)
    EditText mFormIdEt;
    /**
     * Only a maximum of 12 characters is set, so a single character passes. Letters are accepted
     * by the pattern despite its message.
     */
    @BindView(R.id.et_address_proof_number)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z0-9 .]+$", message = "Only Numbers Allowed")
    @Length(max = 12, message = "Only 12 Digits!!")
    EditText mAddressProofEt;
    /**
     * Same rule set as the address proof number but with a 20-character maximum.
     */
    @BindView(R.id.et_id_proof_number)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z0-9 .]+$", message = "Only Numbers Allowed")
    @Length(max = 20, message = "Only 20 Digits!!")
    EditText mIdProofEt;
    @BindView(R.id.spinner_address_proof_name)
    Spinner mSpinnerAddressProof;
    @BindView(R.id.spinner_id_proof_name)
    Spinner mSpinnerIdProof;
    @BindView(R.id.Btn_next)
    Button mNext;
    /**
     * These are static so that the static updateLabel and updateDateLabel can reach them from the
     * nested fragments. Each onCreate points them at the current activity's views.
     */
    static EditText mEditTextDatePicker;
    static EditText mFormSubmissionDate;
    private List<AreaSettingsResponse> areaList;
    private List<StreetByAreaResponse> streetList;
    private List<BillSpinnerResponse> billList;
    private List<DueDateResponse> dueDateList;
    private List<EmployeeListResponse> employeeList;
    private List<AddressIdResponse> addressProofList;
    private List<IdProofResponse> idProofList;
    /**
     * Created in onCreate and passed to each DatePickerDialog as its callback, so the dialog
     * reports the chosen date here rather than to the fragment's own onDateSet.
     */
    private static DatePickerDialog.OnDateSetListener mFormDateSetListener;
    private static DatePickerDialog.OnDateSetListener mDobDateSetListener;
    private Validator mValidator;
    /**
     * Gates the Next button: while false, Next only shows the "Please select area" toast.
     */
    private boolean mAreaIsDirty;
    private boolean mStreetIsDirty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subscriber_creation);
        // Must follow setContentView so the annotated views exist in the inflated layout; every
        // bound field is null before this call.
        ButterKnife.bind(this);

        // To Back Button In Toolbar or Action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.toolbar_new_subscriber));
        // The Validator scans this activity's annotated fields and reports to the onValidation
        // callbacks below.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);

        // Resets the shared static calendars so that both pickers open at today until the user
        // picks a date.
        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();

        // The three requests run in parallel and their callbacks arrive later on the main thread
        // in no fixed order. Each fills its own spinner independently.
        loadAreaList();
        loadAddressNames();
        loadIdProofNames();

        // ButterKnife cannot bind static fields, so these two views are looked up by hand.
        mEditTextDatePicker = findViewById(R.id.et_date_picker);
        mFormSubmissionDate = findViewById(R.id.et_subscriber_form_submission);


        // Pre-fills the submission date with today as a four-digit year, two-digit month and
        // two-digit day. Locale.US keeps the digits ASCII whatever the app locale is.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formatDate = mFormat.format(calendar.getTime());
        mFormSubmissionDate.setText(formatDate);

        mOperatorStreetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes mStreetIdList. A newly set adapter is reported again at
                // position 0, which refreshes the id after each street reload.
                selectedStreetId = mStreetIdList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each watcher sets Next's visibility on its own, so the most recently edited field
        // decides whether Next is shown. Fields that were invalid earlier keep their error icons.
        mSubscriberName.addTextChangedListener(new TextValidator(mSubscriberName) {

            @Override
            public void validate(TextView textView, String text) {
                // The pattern allows letters only, with no spaces, and "+" needs at least one
                // character. Clearing the field or typing a space therefore hides Next.
                String pattern = "^[a-zA-Z]+$";
                if (!(text.matches(pattern))) {
                    mSubscriberName.setError("Invalid Input!!");
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        });

        mSubscriberLastName.addTextChangedListener(new TextValidator(mSubscriberLastName) {

            @Override
            public void validate(TextView textView, String text) {
                // Letters only here, even though the annotation also accepts spaces and dots. For
                // example, "Jr." hides Next while typing.
                String pattern = "^[a-zA-Z]+$";
                if (!(text.matches(pattern))) {
                    mSubscriberLastName.setError("Invalid Input !");
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        });

        mFatherName.addTextChangedListener(new TextValidator(mFatherName) {

            @Override
            public void validate(TextView textView, String text) {

                // Unlike the two name watchers above, this pattern accepts spaces between letters.
                String pattern = "^[a-zA-Z ]+$";
                if (!(text.matches(pattern))) {
                    mFatherName.setError("Invalid Input!!");
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        });

        mSubscriberAddress.addTextChangedListener(new TextValidator(mSubscriberAddress) {

            @Override
            public void validate(TextView textView, String text) {

                // Same character set as the annotation on this field, so typing and Next agree.
                String pattern = "^[a-zA-Z0-9 . ,]+$";
                if (!(text.matches(pattern))) {
                    mSubscriberAddress.setError("Invalid Input !!");
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        });

        // This watcher also fires when setAddressOnCheck copies the address in or clears it.
        // Clearing the field hides Next because the empty text fails the pattern.
        mSubscriberInstallAddress.addTextChangedListener(new TextValidator(mSubscriberInstallAddress) {

            @Override
            public void validate(TextView textView, String text) {

                String pattern = "^[a-zA-Z0-9 . ,]+$";
                if (!(text.matches(pattern))) {
                    mSubscriberInstallAddress.setError("Invalid Input!!");
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }

            }
        });


        mSameAsAddressCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The copy happens only at the moment the box is toggled; later edits to the main
                // address are not mirrored.
                setAddressOnCheck(isChecked);
            }
        });
        mSpinnerAddressProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAddressId = mAddressIdList.get(position);
                // selectedAddressProof is also read by the address proof text watcher to decide
                // whether the numeric check applies.
                selectedAddressProof = mSpinnerAddressProof.getSelectedItem().toString();
                // "No Proof" locks the field and fills it with "0". That value passes @NotEmpty,
                // the pattern and the 12-character limit, so the annotations do not block Next.
                // Any other choice, "Aadhaar Card" included, clears that "0" and unlocks the field.
                if (selectedAddressProof.equals("No Proof")) {
                    mAddressProofEt.setEnabled(false);
                    mAddressProofEt.setText("0");
                } else {
                    if (!mAddressProofEt.isEnabled()) {
                        mAddressProofEt.setText("");
                    }
                    mAddressProofEt.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Here "No Proof" locks the field and fills it with "0". Any other choice only unlocks the
        // field and leaves its current text in place.
        mSpinnerIdProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes mIdProofId, which holds the ids in the same order as the names in this
                // spinner's adapter.
                selectedIdProofId = mIdProofId.get(position);
                String selectedIdProof = mSpinnerIdProof.getSelectedItem().toString();
                if (selectedIdProof.equals("No Proof")) {
                    mIdProofEt.setEnabled(false);
                    mIdProofEt.setText("0");
                } else {
                    mIdProofEt.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The check runs in onTextChanged, so it also fires when the proof spinner writes "0" or
        // clears the field. For any proof type other than the one named below, this watcher leaves
        // Next's visibility as it is.
        mAddressProofEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                String inputField;
                inputField = mAddressProofEt.getText().toString();
                Log.i("menterfield", inputField);
                Log.i("s", String.valueOf(sequence));
               // selectedAddressProof stays null until an address proof has been selected
               if("Aadhaar Card".equalsIgnoreCase(selectedAddressProof)){
                   // Digits and spaces only: "1234 5678" keeps Next visible, while "12A4" or an
                   // empty field sets the error and hides Next.
                   final String pattern = "^[0-9 ]+$";
                   if(inputField.matches(pattern)){
                       mNext.setVisibility(View.VISIBLE);
                   }
                   else {
                       mAddressProofEt.setError("Enter Valid Inputs");
                       mNext.setVisibility(View.GONE);
                   }
               }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping the birth date field opens the birth-date picker, which reports through
        // mDobDateSetListener.
        mEditTextDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment fragment = new StartDatePickerFragment();
                fragment.show(getSupportFragmentManager(), "Start Date Picker");
            }
        });

        // Stores the picked form date in myCalender, so the next picker opens at that date, and
        // then rewrites the submission date field.
        mFormDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                myCalender.set(Calendar.YEAR, year);
                myCalender.set(Calendar.MONTH, month);
                myCalender.set(Calendar.DAY_OF_MONTH, day);
                updateLabel();
            }
        };

        // Same steps for the birth date, using myCalender1 and the birth date field.
        mDobDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalender1.set(Calendar.YEAR, year);
                myCalender1.set(Calendar.MONTH, monthOfYear);
                myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateLabel();
            }
        };

        mOperatorAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The flag is copied on every selection, including the automatic first report
                // after setAreaNames installs an adapter. Its value therefore depends on how
                // SearchableSpinner sets _isDirty.
                mAreaIsDirty = mOperatorAreaSpinner._isDirty;
                selectedAreaId = mAreaId.get(position);
                // Each area selection sends a new street request. Until its reply arrives, the
                // street spinner and selectedStreetId still reflect the previous area.
                loadStreetList(selectedAreaId);



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSubscriberMobile.addTextChangedListener(new TextValidator(mSubscriberMobile) {

            @Override
            public void validate(TextView textView, String text) {

                // Sends a server request on every keystroke; validateMobileNumber drops replies
                // for text that has since changed.
                validateMobileNumber(text);

            }
        });

        mSubscriberEmail.addTextChangedListener(new TextValidator(mSubscriberEmail) {

            @Override
            public void validate(TextView textView, String text) {

                // Sends a server request on every keystroke; the reply sets isEmailAlreadyPresent
                // for whatever text it was sent with.
                validateEmail(text);

            }
        });

        mFormIdEt.addTextChangedListener(new TextValidator(mFormIdEt) {

            @Override
            public void validate(TextView textView, String text) {

                // Same per-keystroke server check for the form id, setting isFormAlreadyPresent.
                validateFormId(text);

            }
        });

        mFormSubmissionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submission date picker reports through mFormDateSetListener into myCalender.
                DialogFragment fragment = new EndDatePickerFragment();
                fragment.show(getSupportFragmentManager(), "Date Picker");
            }
        });

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAreaIsDirty is written only by the area spinner listener. That listener can
                // fire only after setAreaNames has installed an adapter, so areaList is already
                // assigned when the next line reads it.
                if (mAreaIsDirty) {
                    // All of these must hold: the annotations pass, areas and streets were loaded
                    // and are non-empty, and the last replies for mobile, form id and email did
                    // not report a duplicate. A null streetList means no street reply has arrived
                    // yet.
                    if(validateFields() && !areaList.isEmpty() && streetList != null && !streetList.isEmpty()
                            && !isMobileAlreadyPresent && !isFormAlreadyPresent && !isEmailAlreadyPresent) {

                        // The singleton is filled before the next screen starts, so it holds the
                        // current form values when the confirmation screen opens.
                        setDetailsSummary();
                        Intent i = new Intent(NewSubscriberCreation.this, SubscriberConfirmationActivity.class);
                        NewSubscriberCreation.this.startActivity(i );
                    }
                    else {
                        // Resends the three duplicate checks so their flags and error icons
                        // refresh. The replies arrive asynchronously, so their results count only
                        // on the next tap of Next.
                        validateEmail(mSubscriberEmail.getText().toString());
                        validateFormId(mFormIdEt.getText().toString());
                        validateMobileNumber(mSubscriberMobile.getText().toString());

                        Toast.makeText(getApplicationContext(), "Please check the input fields", Toast.LENGTH_SHORT).show();
                    }
                }  else {
                    // Shown while mAreaIsDirty is false, before any other check runs.
                    Toast.makeText(getApplicationContext(), "Please select area", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Copies the form into the shared AddSubscriberSendDetails instance. IDs come from the
     * selected* fields, and names come from each spinner's selected item text. Every spinner must
     * have an adapter, because getSelectedItem() on an empty spinner returns null and toString()
     * would then throw.
     */
    private void setDetailsSummary() {

        AddSubscriberSendDetails addSubscriberSendDetails = AddSubscriberSendDetails.getInstance();

        addSubscriberSendDetails.setAreaId(selectedAreaId);
        addSubscriberSendDetails.setStreetId(selectedStreetId);
        addSubscriberSendDetails.setFormId(mFormIdEt.getText().toString());
        addSubscriberSendDetails.setDateOfBirth(mEditTextDatePicker.getText().toString());
        addSubscriberSendDetails.setCustomerName(mSubscriberName.getText().toString());
        addSubscriberSendDetails.setCustomerLastName(mSubscriberLastName.getText().toString());
        addSubscriberSendDetails.setFatherName(mFatherName.getText().toString());
        addSubscriberSendDetails.setAddress(mSubscriberAddress.getText().toString());
        addSubscriberSendDetails.setInstallAddress(mSubscriberInstallAddress.getText().toString());
        addSubscriberSendDetails.setMobileNumber(mSubscriberMobile.getText().toString());
        addSubscriberSendDetails.setLandLine(mSubscriberLandLine.getText().toString());
        addSubscriberSendDetails.setEmail(mSubscriberEmail.getText().toString());

        addSubscriberSendDetails.setAreaName(mOperatorAreaSpinner.getSelectedItem().toString());
        addSubscriberSendDetails.setStreetName(mOperatorStreetSpinner.getSelectedItem().toString());
        addSubscriberSendDetails.setFormSubmissionDate(mFormSubmissionDate.getText().toString());
        addSubscriberSendDetails.setAddressProofName(mSpinnerAddressProof.getSelectedItem().toString());
        addSubscriberSendDetails.setAddressProofId(selectedAddressId);
        addSubscriberSendDetails.setIdProofName(mSpinnerIdProof.getSelectedItem().toString());
        addSubscriberSendDetails.setIdProofId(selectedIdProofId);
        addSubscriberSendDetails.setNewAddressProofValue(mAddressProofEt.getText().toString());

        addSubscriberSendDetails.setNewIdProofValue(mIdProofEt.getText().toString());

    }

    /**
     * Triggers Saripaar and returns the flag its callback just set. If mValidator were null, the
     * previous result would be returned unchanged; onCreate creates it before Next can be tapped.
     */
    private boolean validateFields() {
        if (mValidator != null)
            mValidator.validate();

        return isValid;
    }

    @Override
    public void onValidationSucceeded() {
        isValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Any single failing rule makes the whole form invalid for this press of Next.
        isValid = false;

        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that failed on that view. For
            // example, a short mobile number with a letter shows both the pattern and the length
            // message.
            String message = error.getCollatedErrorMessage(getApplicationContext());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    /**
     * Reads the operator id and device credentials from default shared preferences; operatorId
     * becomes 0 when the key is absent. The same preamble is repeated by every request method
     * below.
     */
    private void loadStreetList(Integer areaId) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);


        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        // A new client is built for each request, using the base URL that Constants returns for
        // this context.
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<StreetByAreaResponse>> call;
        call = client.getStreetByArea(android_id, device_id, pass_word, operatorId, areaId);

        call.enqueue(new Callback<List<StreetByAreaResponse>>() {
            @Override
            public void onResponse(Call<List<StreetByAreaResponse>> call, Response<List<StreetByAreaResponse>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                // Retrofit leaves the body null for non-success responses, so in that case the
                // street spinner keeps its previous contents.
                if (response.body() != null) {
                    setStreetNames(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StreetByAreaResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the street spinner's adapter and keeps mStreetIdList aligned with the names by
     * index. An empty list shows a single "Empty" entry backed by id 0.
     */
    private void setStreetNames(List<StreetByAreaResponse> responseList) {
        streetList = responseList;
        ArrayList<String> streetListNames = new ArrayList<>();
        if (!streetList.isEmpty()) {
            mStreetIdList.clear();
            for (StreetByAreaResponse streetByAreaResponse : responseList) {
                streetListNames.add(streetByAreaResponse.getStreetName());
                mStreetIdList.add(streetByAreaResponse.getStreetId());
            }
        } else {
            mStreetIdList.add(0);
            streetListNames.add("Empty");
        }
        ArrayAdapter<String> mStreetListAdapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinnertext, streetListNames);
        mOperatorStreetSpinner.setTitle("Select Street");
        // Installing the adapter makes the street listener report position 0, which sets
        // selectedStreetId.
        mOperatorStreetSpinner.setAdapter(mStreetListAdapter);


    }


    /**
     * Fetches every area for the operator; the reply fills the area spinner through setAreaNames.
     */
    private void loadAreaList() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<List<AreaSettingsResponse>> call;
        call = client.getAllAreaList(android_id, device_id, pass_word, operatorId);

        call.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    setAreaNames(response.body());

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
        });

    }

    /**
     * Clears mAreaId before refilling so that positions and ids stay aligned. An empty reply
     * leaves one "Empty" entry with id 0, and Next then rejects the form because areaList is
     * empty.
     */
    private void setAreaNames(List<AreaSettingsResponse> responseList) {
        areaList = responseList;
        ArrayList<String> nameList = new ArrayList<>();
        mAreaId.clear();
        if (!areaList.isEmpty()) {
            for (AreaSettingsResponse operatorAreaListResponse : responseList) {
                nameList.add(operatorAreaListResponse.getAreaName());
                mAreaId.add(operatorAreaListResponse.getAreaId());
            }
        } else {
            mAreaId.add(0);
            nameList.add("Empty");
        }

        ArrayAdapter<String> mAreaAdapter = new ArrayAdapter<String>(getApplicationContext(),
                R.layout.spinnertext, nameList);
        mOperatorAreaSpinner.setTitle("Select Area");
        // Setting the adapter leads to the first onItemSelected call, which loads streets for the
        // first area.
        mOperatorAreaSpinner.setAdapter(mAreaAdapter);
    }


    /**
     * Copies the main address into the install address and locks it, or clears and unlocks it.
     * With an empty main address it only shows a toast; the checkbox keeps its new state and the
     * install field is left untouched.
     */
    private void setAddressOnCheck(boolean isChecked) {
        String address = mSubscriberAddress.getText().toString();
        if (mSubscriberAddress.getText().length() > 0) {
            if (isChecked) {
                mSubscriberInstallAddress.setText(address);
                mSubscriberInstallAddress.setEnabled(false);
            } else {
                mSubscriberInstallAddress.setText("");
                mSubscriberInstallAddress.setEnabled(true);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Enter The Address !!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server whether this form id is already in use; a reply of 2 marks it as a
     * duplicate.
     */
    private void validateFormId(String formid) {
       SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<Integer> call;
        call = client.checkFormId(android_id,device_id,pass_word,operatorId,formid);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    checkValidationResultform(response.body(), mFormIdEt);

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Email duplicate check; the reply is applied to the field regardless of whether its text has
     * changed since the request was sent.
     */
    private void validateEmail(String email) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<Integer> call;
        call = client.checkEmail(android_id,device_id,pass_word,operatorId,email);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    checkValidationResultemail(response.body(), mSubscriberEmail);

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the typed number for a duplicate check; onResponse compares it with the field before
     * applying the result.
     */
    private void validateMobileNumber(final String mobileNumber) {
       // mobile number duplicate validation

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);

        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        Call<Integer> call;
        call = client.checkMobileNumber(android_id,device_id,pass_word,operatorId,mobileNumber);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    // Prevents out-of-order replies from setting the wrong state. For example, if
                    // the reply for "98765" arrives after the field already holds "987654", it is
                    // ignored.
                    if (mobileNumber.equals(mSubscriberMobile.getText().toString())) {
                        checkValidationResult(response.body(), mSubscriberMobile);
                    }

                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * A reply of 2 marks the mobile number as a duplicate and shows an error; any other value
     * clears the flag. The response is unboxed here, but the callers have already checked it for
     * null.
     */
    private void checkValidationResult(Integer response, EditText editText) {
      if (response==2)
          {
            isMobileAlreadyPresent = true;
          editText.setError("Already Exists !!");
          } else {
            isMobileAlreadyPresent = false;
          }
    }

    /**
     * Same rule for the form id, driving isFormAlreadyPresent.
     */
    private void checkValidationResultform(Integer response, EditText editText) {
        if (response==2)
        {
            isFormAlreadyPresent = true;
            editText.setError("Already Exists !!");
        } else {
            isFormAlreadyPresent = false;
        }
    }

    /**
     * Same rule for the email, driving isEmailAlreadyPresent.
     */
    private void checkValidationResultemail(Integer response, EditText editText) {
        if (response==2)
        {
            isEmailAlreadyPresent = true;
            editText.setError("Already Exists !!");
        } else {
            isEmailAlreadyPresent = false;
        }
    }

    /**
     * Dialog for the form submission date. It is static so the fragment manager can recreate it,
     * which is why it reaches the activity only through static fields.
     */
    public static class EndDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the last chosen form date as the default date in the picker
            int year = myCalender.get(Calendar.YEAR);
            int month = myCalender.get(Calendar.MONTH);
            int day = myCalender.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,mFormDateSetListener, year, month, day);
            datePickerDialog.getDatePicker();

            // Shows the Holo spinner wheels and hides the calendar grid.
            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, month);
            myCalender.set(Calendar.DAY_OF_MONTH, day);
            updateLabel();

        }
    }

    /**
     * Formats myCalender into the submission date field in the same pattern as the default set in
     * onCreate. It uses the static field, so it writes to the view of the most recently created
     * activity.
     */
    private static void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mFormSubmissionDate.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Dialog for the birth date, built the same way as the submission date picker but backed by
     * myCalender1.
     */
    public static class StartDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the last chosen birth date as the default date in the picker
            int year = myCalender1.get(Calendar.YEAR);
            int month = myCalender1.get(Calendar.MONTH);
            int day = myCalender1.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog,mDobDateSetListener, year, month, day);
            datePickerDialog.getDatePicker();

            datePickerDialog.getDatePicker().setSpinnersShown(true);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, month);
            myCalender1.set(Calendar.DAY_OF_MONTH, day);
            updateDateLabel();

        }
    }

    /**
     * Writes the birth date in the same format as the submission date; the summary copies this
     * text as is.
     */
    private static void updateDateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEditTextDatePicker.setText(sdf.format(myCalender1.getTime()));
    }

    /**
     * Fetches the ID proof types; the reply fills the ID proof spinner through setIdProofNames.
     */
    private void loadIdProofNames() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        Call<List<IdProofResponse>> call;
        call = client.getAllIdProofNames(android_id,device_id,pass_word,operatorId);
        call.enqueue(new Callback<List<IdProofResponse>>() {
            @Override
            public void onResponse(Call<List<IdProofResponse>> call, Response<List<IdProofResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    setIdProofNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<IdProofResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });





    }

    /**
     * Appends names and ids in the same order so that positions match. An empty reply gives one
     * "Empty" entry with id 0.
     */
    private void setIdProofNames(List<IdProofResponse> responseList) {
        idProofList = responseList;
        ArrayList<String> listProofName = new ArrayList<>();
        if (!idProofList.isEmpty()) {
            for (IdProofResponse idProofResponse : responseList) {
                listProofName.add(idProofResponse.getProofName());
                mIdProofId.add(idProofResponse.getProofId());

            }
        } else {
            mIdProofId.add(0);
            listProofName.add("Empty");

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext,
                listProofName);

        // Installing the adapter makes the ID proof listener run for position 0, which applies the
        // "No Proof" rule if that is the first entry.
        mSpinnerIdProof.setAdapter(adapter);
    }

    /**
     * Fetches the address proof types; the reply fills the address proof spinner.
     */
    private void loadAddressNames() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int operatorId = sharedPreferences.getInt("operatorId", 0);
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getApplicationContext()));
        String android_id = sharedPreferences.getString("androidId", "");
        String device_id = sharedPreferences.getString("deviceId", "");
        String pass_word = sharedPreferences.getString("passWord", "");

        Call<List<AddressIdResponse>> call;
        call = client.getAllAddressNames(android_id,device_id,pass_word,operatorId);

        call.enqueue(new Callback<List<AddressIdResponse>>() {
            @Override
            public void onResponse(Call<List<AddressIdResponse>> call, Response<List<AddressIdResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    setAddressNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<AddressIdResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });


    }

    /**
     * Same position-aligned filling as setIdProofNames, here for mAddressIdList.
     */
    private void setAddressNames(List<AddressIdResponse> responseList) {
        addressProofList = responseList;
        ArrayList<String> listProofName = new ArrayList<>();
        if (!addressProofList.isEmpty()) {
            for (AddressIdResponse addressIdResponse : responseList) {
                listProofName.add(addressIdResponse.getProofName());
                mAddressIdList.add(addressIdResponse.getProofId());
            }
        } else {
            mAddressIdList.add(0);
            listProofName.add("Empty");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinnertext, listProofName);

        mSpinnerAddressProof.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar Up arrow starts NavigationActivity with BALANCETITLE set to 0; this activity
        // is not finished here.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, NavigationActivity.class);
            intent.putExtra("BALANCETITLE", 0);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then NavigationActivity is started with the same
        // extra as the Up arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, NavigationActivity.class);
        intent.putExtra("BALANCETITLE", 0);
        startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity attaches, so resources
        // and strings use the locale that LocaleHelper selects.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.i("ADD SUBSCRIBER CONTEXT", String.valueOf(newBase));

    }

}
