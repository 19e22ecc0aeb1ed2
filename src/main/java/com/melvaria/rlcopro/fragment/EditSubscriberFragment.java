/*
 * Edits one subscriber's personal record. The form is filled from a server lookup, and the area,
 * street, ID-proof and address-proof dropdowns are filled from further requests. The changed
 * values are sent back after a confirmation dialog. Setup starts two chains: the personal-details
 * request, whose handler fills the text fields and then requests the area and address-proof lists,
 * and an independent ID-proof request, while choosing an area fetches that area's streets. Each
 * dropdown keeps a parallel id list in the same order as its names, and the selection listeners
 * copy the id at the chosen position into the selected* fields that sendFormDetails submits.
 */
package com.melvaria.rlcopro.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.helper.TextValidator;
import com.melvaria.rlcopro.model.AddressIdResponse;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.IdProofResponse;
import com.melvaria.rlcopro.model.PersonalListResponse;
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
 * Acts as its own Saripaar validation listener: the annotations on the bound fields below define
 * the rules, and onValidationSucceeded and onValidationFailed record the outcome in isValid for
 * validateFields to read.
 */
public class EditSubscriberFragment extends Fragment implements Validator.ValidationListener {

    private static final String TAG = EditSubscriberFragment.class.getSimpleName();
    @BindView(R.id.personal_form_submission_date1)
    @NotEmpty
    EditText mFormSubmissionDate;
    /**
     * Must be exactly 10 characters, all digits; apart from these annotation rules, the server
     * check in validateMobileNumber can also block submission through isMobileAlreadyPresent.
     */
    @BindView(R.id.personal_mobile_number1)
    @Length(min = 10, max = 10, message = "Only 10 Digits!!") @NotEmpty
    @Pattern(regex = "^[0-9]+$", message = "Only Numbers Allowed")
    EditText mMobileNumber;
    @BindView(R.id.spinner_area_name)
    SearchableSpinner mAreaSpinner;
    @BindView(R.id.spinner_street_name)
    SearchableSpinner mStreetSpinner;
    @BindView(R.id.personal_billing_address1)
    @NotEmpty
    EditText mBillingAddress;
    @BindView(R.id.personal_dob1)
    @NotEmpty
    EditText mDob;
    /**
     * Carries no validation annotation itself; choosing its "No Proof" entry disables the ID proof
     * number field and fills it with 0.
     */
    @BindView(R.id.spinner_id_proof_name1)
    Spinner mIdProofname;
    @BindView(R.id.personal_id_proof_no1)
    @NotEmpty
    EditText mIdProofNumber;
    @BindView(R.id.spinner_address_proof_name1)
    Spinner mAddressProof;

    @BindView(R.id.personal_address_proof_number1)
    @NotEmpty
    EditText mAddressProofNumber;
    @BindView(R.id.personal_father_name1)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")
    EditText mFatherName;
    @BindView(R.id.personal_sub_last_name1)
    @NotEmpty
    @Pattern(regex = "^[a-zA-Z .]+$", message = "Only Letters Allowed")
    EditText mSubscriberLastName;
    @BindView(R.id.personal_sub_name1)
    @NotEmpty
    EditText mSubscriberName;
    @BindView(R.id.submit_edit)
    Button mSubmit;

    /**
     * Backs the date-of-birth picker; it is set to the current time in onCreateView, not to the
     * date loaded into mDob, so the dialog first opens on today and afterwards on the last picked
     * day.
     */
    Calendar myCalender;
    /**
     * Backs the form-submission-date picker in the same way as myCalender.
     */
    Calendar myCalender1;

    /**
     * Host activity, cast in onCreateView; if the fragment is hosted by any other activity the
     * cast throws ClassCastException.
     */
    SubscriberDetails mDetailsActivity;
    /**
     * Ids chosen in the four dropdowns; each stays null until its spinner reports a selection, and
     * sendFormDetails sends whatever they hold at that moment.
     */
    private Integer selectedAddressId;
    private Integer selectedIdProofId;
    private Integer selectedAreaId;
    private Integer selectedStreetId;

    private Validator mValidator;
    /**
     * Written by the validation callbacks and read immediately after mValidator.validate() in
     * validateFields.
     */
    private boolean isValid;
    private String menterfield;
    private String selectedAddressProofName;
    private Integer subscriberId;
    /**
     * Outcome of the newest mobile-number check whose reply has arrived; false until the first
     * reply.
     */
    private boolean isMobileAlreadyPresent;
    /**
     * Address-proof name from the loaded record, used to preselect that entry once the proof list
     * arrives.
     */
    private String mselectedaddressproof;

    private List<AreaSettingsResponse> areaList;
    private List<StreetByAreaResponse> streetList;
    /**
     * Area and street names from the loaded record; the spinners are moved to the positions of
     * these names when their lists arrive.
     */
    private String mSubscriberAreaName;
    private String mSubscriberStreetName;
    /**
     * Counters that tag each street or mobile request; a reply is applied only while its tag still
     * equals the counter. For example, selecting area A and then B issues requests 1 and 2; if
     * reply 1 arrives last, 1 != 2 and it is dropped.
     */
    private int mStreetRequestNo;
    private int mMobileRequestNo;
    //  DatePicker callbacks; the chosen date is shown in yyyy-MM-dd format
    final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalender.set(Calendar.YEAR, year);
            myCalender.set(Calendar.MONTH, monthOfYear);
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateDateLabel();
        }
    };
    /**
     * Same as date, but writes myCalender1 and refreshes the form-submission field.
     */
    final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalender1.set(Calendar.YEAR, year);
            myCalender1.set(Calendar.MONTH, monthOfYear);
            myCalender1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };
    /**
     * Id lists kept in step with the spinner names: element i belongs to adapter position i. The
     * area and street lists are cleared before each refill, while the ID-proof and address-proof
     * lists are only appended to, once per load.
     */
    private List<Integer> mIdProofId = new ArrayList<>();
    private ArrayList<Integer> mAreaId = new ArrayList<>();
    private ArrayList<Integer> mStreetIdList = new ArrayList<>();
    private List<Integer> mAddressIdList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument bundle; the subscriber id is taken from the host
     * activity instead.
     */
    public static EditSubscriberFragment newInstance() {

        Bundle args = new Bundle();
        EditSubscriberFragment fragment = new EditSubscriberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_subscriber, container, false);
        // Views must be bound before anything below touches them, including the network handlers
        // that fill them.
        ButterKnife.bind(this, view);

        mDetailsActivity = (SubscriberDetails) getActivity();
        subscriberId = mDetailsActivity.getSubscriberId();
        // Both requests run asynchronously; the calendars and validator created below exist before
        // any reply is handled, because Retrofit delivers callbacks on the main thread only after
        // this method has returned.
        loadPersonalList(subscriberId);
        loadIdProofNames();

        myCalender = Calendar.getInstance();
        myCalender1 = Calendar.getInstance();

        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        return view;
    }


    /*  Load Subscriber Personal Details for smart card  */
    private void loadPersonalList(Integer mSubscriber) {

        // Operator credentials are read from the default preferences on each request; every loader
        // in this class repeats this step before building its call.
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));

        // The reply is a list, but handleResponse reads only its first element.
        Call<List<PersonalListResponse>> call = apiClient.getSmartCardPersonalDetails(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId, mSubscriber);

        call.enqueue(new Callback<List<PersonalListResponse>>() {
            @Override
            public void onResponse(Call<List<PersonalListResponse>> call, Response<List<PersonalListResponse>> response) {
                // The fragment may have been detached while the request was in flight; returning
                // early keeps the handler from using a missing context or views.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "onResponseCode: " + response.code());
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "onResponseEmpty: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<List<PersonalListResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }


    /* Handling Response */
    private void handleResponse(List<PersonalListResponse> response) {
        // Fills the text fields from the first record and stores the area, street and
        // address-proof names first. It requests the area and address-proof lists only afterwards,
        // so those names are already set when the lists arrive and are matched against them.
        if (response != null) {

            mSubscriberAreaName = response.get(0).getAreaName();
            mSubscriberStreetName = response.get(0).getStreetName();
            mselectedaddressproof = response.get(0).getAddressProofName();
            Log.i("mselectedaddressproof", String.valueOf(mselectedaddressproof));

            mSubscriberName.setText(response.get(0).getCustomerName());
            mSubscriberLastName.setText(response.get(0).getCustomerNameLast());
            mFatherName.setText(response.get(0).getFatherName());
            mDob.setText(response.get(0).getDateOfBirth());
            mBillingAddress.setText(response.get(0).getBillingAddress());
            mMobileNumber.setText(response.get(0).getMobileNo());
            mFormSubmissionDate.setText(response.get(0).getFormSubmissionDate());
            mAddressProofNumber.setText(response.get(0).getAddressProofNumber());
            Log.i(TAG, "Form Id : " + response.get(0).getCasFormId());

            loadAreaList();
            loadAddressNames();
        }
    }


    /* Sets up the click, selection and text listeners of the input fields */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Listeners are attached here, after onCreateView has bound the views; the spinner
        // listeners are triggered later when adapters and selections are set from network replies,
        // which is how the selected ids first get filled.
        super.onViewCreated(view, savedInstanceState);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check shows a confirmation dialog; validation and sending happen only after the
                // user answers Yes.
                check();
            }
        });

        //  DatePicker dialogs limited to today at the latest
        mDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date,
                        myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        });

        mFormSubmissionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), dateSetListener,
                        myCalender1.get(Calendar.YEAR), myCalender1.get(Calendar.MONTH), myCalender1.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();


            }
        });


        mIdProofname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mIdProofId, which setIdProofNames fills in the same loop as the
                // adapter's names.
                selectedIdProofId = mIdProofId.get(position);

                // "No Proof" disables the number field and writes 0 so the @NotEmpty rule on it
                // still passes; any other entry re-enables the field but keeps its current text.
                if (mIdProofname.getSelectedItem().toString().equals("No Proof")) {
                    mIdProofNumber.setEnabled(false);
                    mIdProofNumber.setText("0");
                } else {
                    mIdProofNumber.setEnabled(true);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mAddressProof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Like the ID proof spinner, position maps into mAddressIdList, filled alongside
                // the names in setAddressNames.
                selectedAddressId = mAddressIdList.get(position);
                selectedAddressProofName = mAddressProof.getSelectedItem().toString();
                // Any proof other than Aadhaar Card reveals Submit at once; for Aadhaar Card the
                // text watcher below decides, so until the number is edited Submit keeps whatever
                // visibility it had.
                if (!selectedAddressProofName.equalsIgnoreCase("Aadhaar Card")) {
                    mSubmit.setVisibility(View.VISIBLE);
                }
                // Same "No Proof" handling as the ID proof spinner: disabled and set to 0 so
                // @NotEmpty passes.
                if (selectedAddressProofName.equals("No Proof")) {
                    mAddressProofNumber.setEnabled(false);
                    mAddressProofNumber.setText("0");
                } else {
                    mAddressProofNumber.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the number means the @NotEmpty rule on it fails at the next submit
                // until a proof is chosen and a number entered.
                mAddressProofNumber.getText().clear();
            }
        });

//********Validate the Address Proof Number and the Mobile Number

        mAddressProofNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                menterfield = mAddressProofNumber.getText().toString();
                Log.i("menterfield", menterfield);
                Log.i("s", String.valueOf(s));

                // selectedAddressProofName stays null until an address proof is selected.
                // String.valueOf turns that into "null", which never equals "Aadhaar Card", so no
                // exception occurs before the first selection.
                if (String.valueOf(selectedAddressProofName).equalsIgnoreCase("Aadhaar Card")) {
                    // Accepts exactly 12 characters of digits and spaces: "123456789012" shows
                    // Submit, "1234 5678 9012" is 14 characters and hides it, and "1234 5678 90"
                    // is 12 characters and passes.
                    if ((menterfield.matches("^[0-9 ]+$") && (menterfield.length() == 12))) {
                        mSubmit.setVisibility(View.VISIBLE);
                    } else {
                        // Hiding Submit blocks the confirmation dialog entirely until a matching
                        // value is typed; the error marker stays on the field.
                        mAddressProofNumber.setError("Enter Valid Inputs");
                        mSubmit.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mIdProofNumber.addTextChangedListener(new TextValidator(mIdProofNumber) {
            @Override
            public void validate(TextView textView, String text) {
                text.length();
            }
        });


        mMobileNumber.addTextChangedListener(new TextValidator(mMobileNumber) {
            @Override
            public void validate(TextView textView, String text) {

                // Every text change sends a request to the server, and only the reply to the
                // latest request sets isMobileAlreadyPresent.
                validateMobileNumber(text);
            }
        });

        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each area selection, including the one caused when setAreaNames preselects the
                // stored area, reloads the street spinner for that area's id.
                selectedAreaId = mAreaId.get(position);
                loadStreetList(selectedAreaId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mStreetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // mStreetIdList is rebuilt together with the street adapter in setStreetNames, so
                // the "Empty" placeholder maps to id 0.
                selectedStreetId = mStreetIdList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    //    *** Updating the Date Picker value to edit text view
    private void updateDateLabel() {
        // Locale.US keeps the output in ASCII digits with the fixed pattern regardless of the
        // device locale; months come out zero-padded, e.g. March as 03.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mDob.setText(sdf.format(myCalender.getTime()));
    }

    /**
     * Same formatting as updateDateLabel, applied to myCalender1 and the form-submission field.
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mFormSubmissionDate.setText(sdf.format(myCalender1.getTime()));
    }


    /**
     * Started once from onCreateView, independently of the personal-details chain; unlike the
     * address-proof list, no stored name is used to preselect an entry here.
     */
    private void loadIdProofNames() {

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        Call<List<IdProofResponse>> call = apiClient.getAllIdProofNames(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId);
        call.enqueue(new Callback<List<IdProofResponse>>() {
            @Override
            public void onResponse(Call<List<IdProofResponse>> call, Response<List<IdProofResponse>> response) {
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    setIdProofNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<IdProofResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Builds names and ids in one pass so their positions line up; setting the adapter lets the
     * spinner select its first entry, which fills selectedIdProofId through the listener.
     */
    private void setIdProofNames(List<IdProofResponse> body) {
        if (body != null) {
            List<String> names = new ArrayList<>();
            for (IdProofResponse proofResponse : body) {
                names.add(proofResponse.getProofName());
                mIdProofId.add(proofResponse.getProofId());
            }
            ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names);
            mIdProofname.setAdapter(nameAdapter);
        }
    }

    /*  Load AreaList*/
    private void loadAreaList() {

        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        Call<List<AreaSettingsResponse>> call = apiClient.getAllAreaList(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId);
        call.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {
                if (getContext() == null) {
                    return;
                }

                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    setAreaNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /*  Set Area Data to Spinner  */
    private void setAreaNames(List<AreaSettingsResponse> body) {
        // Replaces the area ids on every load; mAreaId is cleared first so positions match the new
        // adapter.
        areaList = body;
        List<String> names = new ArrayList<>();
        mAreaId.clear();

        // An empty reply becomes one "Empty" entry with id 0, so position 0 exists in both lists
        // and the selection listener can still read an id.
        if (!(areaList.isEmpty())) {
            for (AreaSettingsResponse areaResponse : body) {
                names.add(areaResponse.getAreaName());
                mAreaId.add(areaResponse.getAreaId());
            }
        } else {
            mAreaId.add(0);
            names.add("Empty");
        }
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, names);
        mAreaSpinner.setTitle("Select Area");
        mAreaSpinner.setAdapter(nameAdapter);
        // Selecting the stored area triggers the area listener, which then requests that area's
        // streets; indexOf gives -1 when the stored name is not in the list.
        mAreaSpinner.setSelection(names.indexOf(mSubscriberAreaName));
    }

    /*  Load Street List  */
    private void loadStreetList(Integer areaId) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        Call<List<StreetByAreaResponse>> call = apiClient.getStreetByArea(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId, areaId);
        // Pre-increment gives this request the newest counter value, captured as a final local for
        // the callback to compare.
        final int requestNo = ++mStreetRequestNo;
        call.enqueue(new Callback<List<StreetByAreaResponse>>() {
            @Override
            public void onResponse(Call<List<StreetByAreaResponse>> call, Response<List<StreetByAreaResponse>> response) {
                // A reply that is no longer the newest is dropped, so the street spinner always
                // reflects the last selected area.
                if (getContext() == null || requestNo != mStreetRequestNo) {
                    return;
                }
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    setStreetNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StreetByAreaResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /*  Set Street List to Spinner  */
    private void setStreetNames(List<StreetByAreaResponse> body) {
            // Same placeholder handling as setAreaNames: the ids are cleared first, and an empty
            // reply becomes a single "Empty" entry with id 0.
            streetList = body;
            List<String> names = new ArrayList<>();
            mStreetIdList.clear();
            if (!(streetList.isEmpty())) {
            for (StreetByAreaResponse streetResponse : body) {
                names.add(streetResponse.getStreetName());
                mStreetIdList.add(streetResponse.getStreetId());
            }
        } else {
            mStreetIdList.add(0);
            names.add("Empty");
        }
        ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, names);
        mStreetSpinner.setTitle("Select Street");
        mStreetSpinner.setAdapter(nameAdapter);
        // mSubscriberStreetName is matched against whichever area's street list was loaded last.
        // If that list lacks the name, indexOf gives -1.
        mStreetSpinner.setSelection(names.indexOf(mSubscriberStreetName));
    }

    /*  Load Address Proof List  */
    private void loadAddressNames() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        Call<List<AddressIdResponse>> call = apiClient.getAllAddressNames(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId);
        call.enqueue(new Callback<List<AddressIdResponse>>() {
            @Override
            public void onResponse(Call<List<AddressIdResponse>> call, Response<List<AddressIdResponse>> response) {
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                if (response.body() != null) {
                    setAddressNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AddressIdResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /*  Set AddressProof List to Spinner  */
    private void setAddressNames(List<AddressIdResponse> body) {
        // Moving the selection to the stored proof name fires the address-proof listener, which
        // sets selectedAddressId, the Submit visibility and the "No Proof" handling.
        if (body != null) {
            List<String> names = new ArrayList<>();
            for (AddressIdResponse response : body) {
                names.add(response.getProofName());
                mAddressIdList.add(response.getProofId());
            }
            ArrayAdapter<String> nameAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names);
            mAddressProof.setAdapter(nameAdapter);
            Log.i("msele", String.valueOf(mselectedaddressproof));
            mAddressProof.setSelection(names.indexOf(mselectedaddressproof));
        }
    }

    /**
     * Runs on every edit of the mobile field and again from the dialog when a submit is refused;
     * the current subscriberId is sent with the number being checked.
     */
    private void validateMobileNumber(String text) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = shared.getInt("operatorId", 0);
        String androidId = shared.getString("androidId", "");
        String deviceId = shared.getString("deviceId", "");
        String passWord = shared.getString("passWord", "");

        Constants constants = Constants.getInstance();
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        Call<Integer> call = apiClient.checkMobileNumbersubscriber(androidId, deviceId, passWord, operatorId, subscriberId, text);
        // Same request tagging as loadStreetList, using mMobileRequestNo.
        final int requestNo = ++mMobileRequestNo;
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                // Replies to superseded checks are dropped, so fast typing cannot leave the flag
                // set from an earlier value of the field.
                if (requestNo != mMobileRequestNo) {
                    return;
                }
                Log.i(TAG, "ResponseCode : " + response.code());
                if (response.body() != null) {
                    checkValidationResultmob(response.body(), mMobileNumber);
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * body is unboxed for the comparison after the caller has ruled out null. A reply of 2 sets
     * the flag and marks the field with an error; any other value clears the flag but does not
     * remove an earlier error marker.
     */
    private void checkValidationResultmob(Integer body, EditText field) {
        if (body == 2) {
            isMobileAlreadyPresent = true;
            field.setError("Already Exists !!");
        } else {
            isMobileAlreadyPresent = false;
        }
    }

    /**
     * Reads every field at send time. Ids held as Integer are turned into text by concatenation,
     * so 7 becomes "7" and a null id becomes "null". The area, street and subscriber ids are
     * passed as Integer objects.
     */
    private void sendFormDetails() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        String name = mSubscriberName.getText().toString();
        String last_name = mSubscriberLastName.getText().toString();
        String fatherName = mFatherName.getText().toString();
        String dob = mDob.getText().toString();
        String billingAdd = mBillingAddress.getText().toString();
        String mobNumber = mMobileNumber.getText().toString();
        String formSubmissionDate = mFormSubmissionDate.getText().toString();
        String proof = selectedAddressId + "";
        String proofNo = mAddressProofNumber.getText().toString();
        String idProofId = selectedIdProofId + "";
        String idProofNumber = mIdProofNumber.getText().toString();

        Constants constants = Constants.getInstance();

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, constants.getBASE_URL(getContext()));
        // Arguments are positional and must stay in the order the ApiClient method declares them.
        Call<String> call = apiClient.sendEditAddSubscriberDetails(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId, name, last_name, fatherName, dob, billingAdd, mobNumber, formSubmissionDate, proof, proofNo, idProofId, idProofNumber, subscriberId, selectedAreaId, selectedStreetId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode : " + response.code());
                Log.i(TAG, "ResponseCode : " + response.body());
                if (response.body() != null) {
                    checkResponseStatus(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failure is only logged; no toast is shown, and the fields stay editable for
                // another attempt.
                t.printStackTrace();
            }
        });
    }

    /**
     * Compares after Locale.ROOT lowercasing, so "Subscriber Details Update Success" also counts
     * as success. On success the inputs are disabled and the ID proof widgets hidden; any other
     * reply text is shown to the user as is.
     */
    private void checkResponseStatus(String body) {
        if (body.toLowerCase(Locale.ROOT).equals("subscriber details update success")) {
            Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
            mSubscriberName.setEnabled(false);
            mAddressProof.setEnabled(false);
            mAddressProofNumber.setEnabled(false);
            mBillingAddress.setEnabled(false);
            mDob.setEnabled(false);
            mFatherName.setEnabled(false);
            mFormSubmissionDate.setEnabled(false);
            mIdProofname.setEnabled(false);
            mIdProofname.setVisibility(View.GONE);
            mIdProofNumber.setVisibility(View.GONE);
            mIdProofNumber.setEnabled(false);
            mSubscriberLastName.setEnabled(false);
            mMobileNumber.setEnabled(false);
            mStreetSpinner.setEnabled(false);
            mAreaSpinner.setEnabled(false);
        } else {
            Toast.makeText(getContext(), body, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the outcome recorded by the listener, which relies on validate() calling back before
     * it returns; if mValidator is null, the previous isValid is returned, false at first.
     */
    private boolean validateFields() {
        if (mValidator != null) {
            mValidator.validate();
        }
        return isValid;
    }

    @Override
    public void onValidationSucceeded() {
        isValid = true;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every failed rule on a view; a mobile
        // entry "12ab" fails both Length and Pattern and shows both messages.
        isValid = false;
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            // Only EditText views can show setError here; all annotated fields in this class are
            // EditTexts.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }


    /*  Asks for confirmation, then validates all fields before submitting  */
    public void check() {
        // The dialog is cancelable, so dismissing it without an answer submits nothing.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("COMPLETED");
        builder.setMessage("Do you want to submit the data?").setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // isMobileAlreadyPresent holds the newest reply received; if a check is still in
                // flight, the earlier value decides this attempt.
                if (validateFields() && !isMobileAlreadyPresent) {
                    sendFormDetails();
                } else {
                    // A fresh mobile check refreshes the flag so that the next attempt uses a
                    // result for the field's current text.
                    validateMobileNumber(mMobileNumber.getText().toString());
                    Toast.makeText(getContext(), "Please check the input fields", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


}
