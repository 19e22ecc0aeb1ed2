/*
 * Shows a dialog that cannot be cancelled and adds a smart card to one subscriber. The user picks
 * a CAS type, then a smart card from the list fetched for that type, sees the box id fetched for
 * that card, and submits. Each server call reads device and auth values from default shared
 * preferences and runs as a Retrofit call whose callbacks update the views. selectedCasId is
 * shared state: the CAS spinner sets it, and both the smart-card list request and the final add
 * request send it. On a success reply the dialog closes and the target SmartCardDetails fragment
 * reloads its list with the new card id set.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.CasTypeResponse;
import com.melvaria.rlcopro.model.SmartCardBySubId;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSmartCardDialogSubscriberList extends DialogFragment implements Validator.ValidationListener {

  private static final String TAG = NewSmartCardDialogSubscriberList.class.getSimpleName();
  /**
   * These are the argument keys written by newInstance and read in onCreate. "operatorId" is also
   * the preference key, and every network call takes the operator id from preferences rather than
   * from this argument.
   */
  private static final String OPERATOR_ID = "operatorId";
  private static final String SUBSCRIBER_ID = "SUBid";

  /**
   * Holds CAS ids in the same order as the names given to the CAS spinner adapter, so a spinner
   * position maps straight to an id. Entries are appended here and never removed.
   */
  private List<Integer> mCasId = new ArrayList<>();
  private int operatorId;
  private int subId;
  private ProgressDialog progressDialog;
  /**
   * True only between onResume and onPause. Replies that arrive outside that window skip their UI
   * work in setSmartCardList and checkUpdationStatus.
   */
  private boolean isDialogVisible;
  /**
   * Written by the validation listener callbacks and read back by validateFields.
   */
  private boolean isValid;
  /**
   * Stays null unless the target fragment is a SmartCardDetails.
   */
  private SmartCardDetails mTargetFragment;
  /**
   * Starts at 0, so the first smart-card request from onCreateView goes out with CAS id 0, before
   * any CAS type is chosen.
   */
  private int selectedCasId;
  private List<SmartCardBySubId> mSmartCardList;

  @BindView(R.id.cas_type)
  Spinner mCasTypeSpinner;

  @BindView(R.id.smartCard_spinner)
  SearchableSpinner mSmartCardSpinner;

  /**
   * NotEmpty makes validation fail while this box id field has no text, which blocks creation.
   */
  @BindView(R.id.new_smartCard_box_id)
  @NotEmpty
  EditText mBoxIdEt;

  @BindView(R.id.Btn_ReplaceSmartcard_Cancel)
  Button mCancel;

  @BindView(R.id.Btn_ReplaceSmartCard_Create)
  Button mCreateBtn;

  @BindView(R.id.Pb_ReplaceSmartcard_ProgressBar)
  ProgressBar mProgressBar;

  @BindView(R.id.ll_NewCustomerLayout)
  LinearLayout mlayout;

  @BindView(R.id.Tv_NewSmartCard_SelectSmartCardTv)
  TextView mselecttext;

  private Validator mValidator;
  private AlertDialog mInfo;

  /**
   * Both ids are unboxed into the Bundle, so passing null for either throws NullPointerException
   * here.
   */
  public static NewSmartCardDialogSubscriberList newInstance(Integer operatorId, Integer subscriberId) {
    Bundle args = new Bundle();
    args.putInt(OPERATOR_ID, operatorId);
    args.putInt(SUBSCRIBER_ID, subscriberId);

    NewSmartCardDialogSubscriberList fragment = new NewSmartCardDialogSubscriberList();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Fragment fragment = getTargetFragment();
    if (fragment instanceof SmartCardDetails)
      mTargetFragment = ((SmartCardDetails) fragment);

    // Without arguments, operatorId and subId keep their default of 0.
    if (getArguments() != null) {
      operatorId = getArguments().getInt(OPERATOR_ID);
      Log.i(OPERATOR_ID, String.valueOf(operatorId));
      subId = getArguments().getInt(SUBSCRIBER_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.new_smartcard_dialog, container, false);
    // Binding must come before the loads and setUpView below, because they and their callbacks use
    // the bound views.
    ButterKnife.bind(this, view);
    setCancelable(false);
    // The validator checks this fragment's annotated fields, so it is created only after binding
    // has filled them.
    mValidator = new Validator(this);
    mValidator.setValidationListener(this);
    // Created here so createNewSmartCard can show it later without building one per request.
    progressDialog = CommonUtils.getProgressDialog(getContext());
    // This first load uses selectedCasId 0. The CAS spinner listener set in onViewCreated reloads
    // the list once a CAS type is selected.
    loadSmartCardList();
    loadCasTypeList();
    setUpView();
    return view;
  }

  private void setUpView() {

    // Only below Lollipop does the create button get a 10 pixel left margin, with its other
    // margins set to 0.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      setMargins(mCreateBtn, 10, 0, 0, 0);
    }
  }

  private void setMargins(View v, int l, int t, int r, int b) {
    // Views whose layout params carry no margins are left as they are.
    if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      p.setMargins(l, t, r, b);
      v.requestLayout();
    }
  }

  @Override public void onResume() {
    super.onResume();
    isDialogVisible = true;
  }

  @Override public void onPause() {
    super.onPause();
    isDialogVisible = false;
  }


  private void loadCasTypeList() {
    // The operator id and credentials come from default shared preferences, and missing entries
    // fall back to 0 or empty strings.
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
    int operatorId = sharedPref.getInt("operatorId", 0);
    String androidId = sharedPref.getString("androidId", "");
    String deviceId = sharedPref.getString("deviceId", "");
    String authKey = sharedPref.getString("passWord", "");
    ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

    Call<List<CasTypeResponse>> call = apiClient.getCasType(androidId, deviceId, authKey,operatorId);

    // Each callback hides this shared progress bar. With several requests in flight, the first
    // reply hides it while the others are still pending.
    mProgressBar.setVisibility(View.VISIBLE);

    call.enqueue(new Callback<List<CasTypeResponse>>() {
      @Override
      public void onResponse(Call<List<CasTypeResponse>> call, Response<List<CasTypeResponse>> response) {
        Log.i(TAG, "ResponseCode :  " + response.code());
        mProgressBar.setVisibility(View.GONE);
        // A null body, as Retrofit gives for a non-success status, is only logged, and the CAS
        // spinner stays empty.
        if (response.body() != null) {
          setCasNames(response.body());
        } else Log.i(TAG, "Response is Empty ");
      }

      @Override
      public void onFailure(Call<List<CasTypeResponse>> call, Throwable t) {
        mProgressBar.setVisibility(View.GONE);
        // Any transport failure shows the same red alert, and the request is not retried.
        mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
        mInfo.show();
        t.printStackTrace();
      }
    });


  }

  private void setCasNames(List<CasTypeResponse> casTypes) {
    if (casTypes != null) {
      List<String> casNames = new ArrayList<>();

      // Names and ids are added in step, so adapter position i matches mCasId index i.
      for (CasTypeResponse casType : casTypes) {
        casNames.add(casType.getCasName());
        mCasId.add(casType.getCasId());
      }
      // Setting an adapter normally makes the spinner report position 0 as selected. That runs the
      // CAS listener and a fresh smart-card load for the first type.
      ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, casNames);
      mCasTypeSpinner.setAdapter(stringArrayAdapter);
    }

  }

  /**
   * Fetches the smart cards for the current CAS type. It is called once from onCreateView and
   * again each time a CAS type is selected.
   */
  private void loadSmartCardList() {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
    int operatorId = sharedPref.getInt("operatorId", 0);
    String androidId = sharedPref.getString("androidId", "");
    String deviceId = sharedPref.getString("deviceId", "");
    String authKey = sharedPref.getString("passWord", "");
    ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));


    // Captures the CAS id sent with this request, and the reply is applied only if selectedCasId
    // still equals it. For example, if a slow reply for CAS 3 arrives after the user switched to
    // CAS 5, then 3 != 5 and that list is dropped.
    final int requestedCasId = selectedCasId;
    Call<List<SmartCardBySubId>> call = apiClient.getNewSmartCardList(androidId, deviceId, authKey,operatorId, selectedCasId);

    mProgressBar.setVisibility(View.VISIBLE);
    call.enqueue(new Callback<List<SmartCardBySubId>>() {
      @Override public void onResponse(Call<List<SmartCardBySubId>> call, Response<List<SmartCardBySubId>> response) {
        Log.i(TAG, "ResponseCode : " + response.code());
        mProgressBar.setVisibility(View.GONE);
        if (response.body() != null) {
          if (requestedCasId == selectedCasId) setSmartCardList(response.body());
        } else Log.i(TAG, "Response is Empty ");
      }

      @Override
      public void onFailure(Call<List<SmartCardBySubId>> call, Throwable t) {
        mProgressBar.setVisibility(View.GONE);
        mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
        mInfo.show();
        t.printStackTrace();
      }
    });

  }


  private void setSmartCardList(List<SmartCardBySubId> smartCards) {
    // isDialogVisible is true only between onResume and onPause. A list that arrives while the
    // dialog is paused is dropped, and nothing in this class fetches it again on resume.
    if (isDialogVisible) {
      // Replaces the stored list each time a fresh list is applied.
      mSmartCardList=smartCards;
      List<String> smartCardId = new ArrayList<>();
      // An empty list shows a message, fills the box id field with placeholder text, hides the
      // create button and makes the prompt unclickable. A non-empty list undoes all of these.
      if(mSmartCardList.isEmpty()){
        mselecttext.setText("No smartcard List");
        mselecttext.setClickable(false);
        mBoxIdEt.setText("NO BOX ID");
        mCreateBtn.setVisibility(View.GONE);
      }
      else {
        mselecttext.setClickable(true);
        mselecttext.setText("Select Smartcard");
        mCreateBtn.setVisibility(View.VISIBLE);
        // Only the smart card strings go to the spinner, while the full objects stay in
        // mSmartCardList.
        for (SmartCardBySubId smartCard : smartCards) {
          smartCardId.add(smartCard.getSmartCard());
        }
      }

      // With an empty list the adapter is empty, which clears the cards shown for the previous CAS
      // type.
      ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, smartCardId);
      mSmartCardSpinner.setAdapter(stringArrayAdapter);
      mSmartCardSpinner.setTitle("select smartcard");
    }

  }


  /**
   * Asks the server for the box id of the chosen card. A reply with a body overwrites mBoxIdEt,
   * and a null body leaves the previous text in place.
   */
  private void loadBoxId(String smartCardId) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
    String androidId = sharedPref.getString("androidId", "");
    String deviceId = sharedPref.getString("deviceId", "");
    String authKey = sharedPref.getString("passWord", "");
    int operatorId = sharedPref.getInt("operatorId", 0);
    ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

    Call<String> call = apiClient.getBoxIdForSmartCard(androidId, deviceId, authKey, operatorId, smartCardId);

    mProgressBar.setVisibility(View.VISIBLE);
    call.enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        Log.i(TAG, "Response Code : " + response.code());
        mProgressBar.setVisibility(View.GONE);
        if (response.body() != null)
          setBoxId(response.body());
        else
          Log.i(TAG, " Response is empty!! ");
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        mProgressBar.setVisibility(View.GONE);
        mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
        mInfo.show();
        t.printStackTrace();
      }
    });
  }

  private void setBoxId(String boxId) {
    if (boxId != null)
      mBoxIdEt.setText(boxId);
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    // Tapping the prompt shows mlayout and hides the prompt itself.
    mselecttext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mlayout.setVisibility(View.VISIBLE);
        mselecttext.setVisibility(View.GONE);
      }
    });
    mSmartCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item text "0" is treated as no card, so it gets placeholder text and no box id
        // request. Any other text triggers loadBoxId.
        String s = mSmartCardSpinner.getSelectedItem().toString();
        if (s.equals("0")) mBoxIdEt.setText("No Box Id available");
        else loadBoxId(s);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    mCasTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mCasId, which setCasNames filled in the same order as the spinner
        // names.
        selectedCasId = mCasId.get(position);
        loadSmartCardList();
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }


  @OnClick(R.id.Btn_ReplaceSmartcard_Cancel)
  public void onCancelClicked() {
    getDialog().dismiss();
  }

  @OnClick(R.id.Btn_ReplaceSmartCard_Create)
  public void onCreateClicked() {
    // Creation needs both a passing validation and the SearchableSpinner's _isDirty flag set to
    // true.
    boolean isDirty = mSmartCardSpinner._isDirty;
    System.out.println(" isDirty ==> " + isDirty);
    Object selectedItem = mSmartCardSpinner.getSelectedItem();
    // A null selection means the spinner has no items, for example after an empty smart-card list.
    if (selectedItem == null) {
      Toast.makeText(getContext(), "Please Select Smartcard !!", Toast.LENGTH_SHORT).show();
      return;
    }
    String selectedSmartCard = selectedItem.toString();
    String boxId = mBoxIdEt.getText().toString();
    if (selectedSmartCard.equals("0")) Toast.makeText(getContext(), "SmartCard Not Allocated!!", Toast.LENGTH_SHORT).show();
    else {
      // validateFields runs first, so field errors are marked even when the flag is false. A
      // failing validation and an unset flag both show the same toast.
      if (validateFields() && isDirty) createNewSmartCard(selectedSmartCard, boxId);
      else Toast.makeText(getContext(), "Please Select Smartcard !!", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Sends the subscriber, the current selectedCasId, the box id and the smart card. The blocking
   * progress dialog stays up until one of the callbacks cancels it.
   */
  private void createNewSmartCard(String selectedSmartCard, String boxId) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
    String androidId = sharedPref.getString("androidId", "");
    String deviceId = sharedPref.getString("deviceId", "");
    String authKey = sharedPref.getString("passWord", "");
    int operatorId = sharedPref.getInt("operatorId", 0);
    ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

    Call<String> call = apiClient.addSmartCardToSubscriber(androidId, deviceId, authKey, operatorId, subId, selectedCasId, boxId,
            selectedSmartCard);

    progressDialog.show();
    call.enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        progressDialog.cancel();
        Log.i(TAG, "Response Code : " + response.code());
        if (response.body() != null) checkUpdationStatus(response.body(), selectedSmartCard);
        else Log.i(TAG, " Response is empty!! ");
      }

      @Override public void onFailure(Call<String> call, Throwable t) {
        progressDialog.cancel();
        mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
        mInfo.show();
        t.printStackTrace();
      }
    });

  }

  /**
   * Results are handled only while the dialog is resumed. A reply that arrives while paused is
   * logged but neither shown nor passed on.
   */
  private void checkUpdationStatus(String result, String smartCardId) {
    Log.i("NEW SMARTCARD RESULT", result);
    if (isDialogVisible) {
      // Success is recognised only by this exact reply text. Any other text is shown to the user
      // as a red alert.
      if (result.equals("Smartcard Added Successfully")) {
        mInfo = Responseinfodialog.alertshow(getContext(), "Success", Color.DKGRAY);
        mInfo.show();
        // Closes this dialog, then hands the new card id to the target fragment and asks it to
        // reload its smart cards.
        getDialog().dismiss();
        mTargetFragment.SmartCardId = smartCardId;
        mTargetFragment.loadSmartCardsList();
      } else {
        mInfo = Responseinfodialog.alertshow(getContext(), result, Color.RED);
        mInfo.show();
      }
    }

  }

  /**
   * Returns whatever the listener callbacks stored, which relies on validate() calling them before
   * it returns. If mValidator is null, the last stored value is returned, and that is false at
   * first.
   */
  private boolean validateFields() {
    if (mValidator != null) mValidator.validate();
    return isValid;
  }

  @Override public void onValidationSucceeded() {
    isValid = true;
  }

  @Override public void onValidationFailed(List<ValidationError> errors) {
    isValid = false;
    // Only EditText views get the error message; other failing views are not marked.
    for (ValidationError error : errors) {
      View view = error.getView();
      String message = error.getCollatedErrorMessage(getContext());

      if (view instanceof EditText) {
        ((EditText) view).setError(message);
      }
    }
  }
}
