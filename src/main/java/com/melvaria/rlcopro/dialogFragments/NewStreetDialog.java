/*
 * Shows a non-cancelable dialog where the user names a new street and picks its area, then sends
 * both to the server. When the view is created, it binds its widgets, sets up a Saripaar validator
 * and fetches the area list. That list fills a searchable spinner and a parallel list of area ids.
 * Picking a spinner entry copies the matching id into selectedAreaId. The create button validates
 * the name and sends it with that id. A success reply closes the dialog and asks the target
 * StreetSettingsFragment to reload its streets, while every other outcome shows an alert from
 * Responseinfodialog.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ProgressBar;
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
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.LocaleHelper;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.SublcoAssignedAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ValidationListener so the validator can report its verdict back into isValid.
 */
public class NewStreetDialog
        extends DialogFragment implements Validator.ValidationListener
{
	private static final String TAG = NewStreetDialog.class.getSimpleName();
	/**
	 * Bundle keys written by newInstance.
	 */
	private static final String TITLE = "streettitle";
	private static final String RETAILERID = "retailerid";

	@BindView(R.id.btn_street_create)
	Button mCreateBtn;

	@BindView(R.id.btn_street_new_cancel)
	Button mCancelBtn;

	@BindView(R.id.street_spinner_area_list)
	SearchableSpinner mSpinnerAreaList;

	/**
	 * The pattern accepts one or more ASCII letters, spaces or dots, so "Main St." passes and "5th
	 * Avenue" fails with "Only Letters Allowed". NotEmpty separately rejects a blank field.
	 */
	@BindView(R.id.street_name)
	@NotEmpty
	@Pattern(regex = "^[a-zA-Z .]+$",
			message = "Only Letters Allowed")
	EditText mStreetName;

	@BindView(R.id.pb_new_street)
	ProgressBar mProgressIndicator;

	@BindView(R.id.areaspin)
	TextView mspintext;

	private Validator mValidator;
	/**
	 * Written only by the two validation callbacks and read by validateFields. It stays false
	 * until a validation succeeds.
	 */
	private boolean isValid;
	/**
	 * Set only when the target fragment is a StreetSettingsFragment. After a successful add, it is
	 * used to reload the street list.
	 */
	private StreetSettingsFragment mTargetFragment;
	private String mTitle;
	private AlertDialog mInfo;
	private Integer mRetailerId;
	private Integer mSelectedLcoId;
	/**
	 * Area id sent with the new street. It stays 0 until the spinner reports a selection.
	 */
	int selectedAreaId;
	private List<AreaSettingsResponse> mAreaList;


	private List<SublcoAssignedAreaResponse> Sublcoarealist;
	/**
	 * Area ids stored in the same order as the spinner entries, because onItemSelected reads this
	 * list by spinner position.
	 */
	private ArrayList<Integer> mAreaId = new ArrayList<>();


	public NewStreetDialog() {
		// Empty constructor is required for DialogFragment
		// Make sure not to add arguments to the constructor
		// Use `newInstance` instead as shown below
	}

	/**
	 * Stores the title and retailer id in the argument bundle so they survive recreation through
	 * the empty constructor. retailerId must not be null, because putInt unboxes it.
	 */
	public static NewStreetDialog newInstance(String title, Integer retailerId)
	{
		NewStreetDialog frag = new NewStreetDialog();
		Bundle args = new Bundle();
		args.putString(TITLE, title);
		args.putInt(RETAILERID, retailerId);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.new_street_dialog, container);
		// Binding must come before loadAreaList and setUpView, which both use bound views (the
		// progress bar and the create button).
		ButterKnife.bind(this, view);
		// Back presses and outside touches no longer close the dialog, so it closes only through
		// cancel or a successful add.
		setCancelable(false);
		// A transparent window background lets the layout's own background show instead of the
		// default dialog frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		mValidator = new Validator(this);
		mValidator.setValidationListener(this);

		// Starts the asynchronous fetch. The spinner stays empty until handleAreaList runs on the
		// response.
		loadAreaList();

		setUpView();
		return view;
	}

	@Override
	public void onCreate(Bundle saveInstanceState)
	{
		super.onCreate(saveInstanceState);
		// Keeps this same instance across configuration changes, so the area ids and the selection
		// held in fields are not lost.
		setRetainInstance(true);

		Fragment targetFragment = getTargetFragment();
		if (targetFragment instanceof StreetSettingsFragment)
		{
			mTargetFragment = (StreetSettingsFragment) targetFragment;
		}
	}

	private void setUpView()
	{
		// Below Lollipop, the create button gets a left margin of 10. setMargins takes raw pixels,
		// not dp.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			setMargins(mCreateBtn, 10, 0, 0, 0);
		}
	}

	private void setMargins(View view, int left, int top, int right, int bottom)
	{
		// Only MarginLayoutParams carry margins, so other layout params are left unchanged.
		// requestLayout makes the new margins take effect.
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
		{
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			p.setMargins(left, top, right, bottom);
			view.requestLayout();
		}
	}

	private void loadAreaList()
	{

		// Credentials come from the default shared preferences. Missing keys become 0 or an empty
		// string and are sent as such.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		int operatorId = preferences.getInt("operatorId", 0);
		String androidId = preferences.getString("androidId", "");
		String deviceId = preferences.getString("deviceId", "");
		String passWord = preferences.getString("passWord", "");
		ApiClient apiClient = ServiceGenerator
				.createService(ApiClient.class,
						Constants.getInstance().getBASE_URL(getContext()));

		Call<List<AreaSettingsResponse>> SettingResponse =
				apiClient.getAllAreaList(androidId, deviceId, passWord, operatorId);

		// Shown before the call is queued. Each of the callback branches hides it again.
		mProgressIndicator.setVisibility(View.VISIBLE);

		SettingResponse.enqueue(new Callback<List<AreaSettingsResponse>>()
		{
			@Override
			public void onResponse(Call<List<AreaSettingsResponse>> call,
			                       Response<List<AreaSettingsResponse>> response)
			{
				Log.i(TAG, "Response Code : " + response.code());
				// Retrofit leaves the body null for unsuccessful status codes, so those responses
				// end in the SERVER ERROR alert instead of filling the spinner.
				if (response.body() != null)
				{
					handleAreaList(response.body());
					mProgressIndicator.setVisibility(View.GONE);
				}
				else
				{
					Log.i(TAG, "Response is Empty ");
					mProgressIndicator.setVisibility(View.GONE);
					mInfo = Responseinfodialog.alertshow(getContext(), "SERVER ERROR", Color.RED);
					mInfo.show();
				}
			}

			// Called for network errors or failures to convert the reply. No area list is loaded.
			@Override
			public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t)
			{
				mProgressIndicator.setVisibility(View.GONE);
				mInfo = Responseinfodialog
						.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
				mInfo.show();
				t.printStackTrace();
			}
		});


	}

	/**
	 * Builds the spinner's name list and mAreaId in the same loop, so position n of the spinner
	 * and index n of mAreaId come from the same response entry.
	 */
	private void handleAreaList(List<AreaSettingsResponse> response)
	{
		if (response != null)
		{
			mAreaList = response;
			ArrayList<String> arealist = new ArrayList<>();
			// Cleared first so that a reload replaces the old ids instead of appending to them.
			mAreaId.clear();
			// The first area of the response is left out of the spinner
			for (int i = 0; i < mAreaList.size(); i++)
			{
				arealist.add(response.get(i).getAreaName());
				if (i == 0)
				{
					arealist.remove(response.get(0).getAreaName());
				}
				mAreaId.add(response.get(i).getAreaId());
				mAreaId.remove(response.get(0).getAreaId());
			}
			ArrayAdapter areaspinneradapter =
					new ArrayAdapter
							(getContext(), android.R.layout.simple_spinner_dropdown_item, arealist);
			mSpinnerAreaList.setTitle("Search Area");
			mSpinnerAreaList.setAdapter(areaspinneradapter);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		mSpinnerAreaList
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(AdapterView<?> parent,
					                           View view,
					                           int position,
					                           long id)
					{
						// Spinner position indexes mAreaId directly. For example, the third
						// visible entry (position 2) yields mAreaId.get(2).
						selectedAreaId = mAreaId.get(position);
						Log.i(TAG, "onItemSelected: " + selectedAreaId);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent)
					{

					}
				});
	}


	/**
	 * Closes the dialog without sending anything.
	 */
	@OnClick(R.id.btn_street_new_cancel)
	public void onCancel()
	{
		getDialog().dismiss();

	}

	/**
	 * This overload of onCreate() is the create button's click handler, not the lifecycle
	 * onCreate(Bundle). Only a name that passes validation reaches the area check and the request.
	 */
	@OnClick(R.id.btn_street_create)
	public void onCreate()
	{
		boolean valid = validateFields();

		if (valid)
		{
			String streetName = mStreetName.getText().toString();
			// No area in the spinner (the server's first entry is left out) means no area exists
			// yet, so no request is sent.
			if (!mAreaId.isEmpty())
			{
				sendNewStreetDetails(streetName);
			}
			else
			{
				Toast.makeText(getContext(), "Kindly Create Area Name", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Sends the stored credentials together with selectedAreaId and the street name. The progress
	 * bar is shown until a callback runs.
	 */
	private void sendNewStreetDetails(String streetName)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		String androidId = preferences.getString("androidId", "");
		String deviceId = preferences.getString("deviceId", "");
		String passWord = preferences.getString("passWord", "");
		int operatorId = preferences.getInt("operatorId", 0);
		ApiClient apiClient = ServiceGenerator
				.createService(ApiClient.class,
						Constants.getInstance().getBASE_URL(getContext()));
		Call<String> Street =
				apiClient.addNewStreetSettings
						(androidId, deviceId, passWord, operatorId, selectedAreaId, streetName);
		mProgressIndicator.setVisibility(View.VISIBLE);
		Street.enqueue(new Callback<String>()
		{
			@Override
			public void onResponse(Call<String> call, Response<String> response)
			{
				mProgressIndicator.setVisibility(View.GONE);
				Log.i(TAG, "Response Code : " + response.code());
				if (response.body() != null)
				{
					handleUpdationResponse(response.body());
				}
				else
				{
					Log.i(TAG, "Response: is Empty ");
					// Includes the status code in the alert, for example "REQUEST FAILED (500)".
					mInfo = Responseinfodialog.alertshow(getContext(), "REQUEST FAILED (" + response.code() + ")", Color.RED);
					mInfo.show();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t)
			{
				mProgressIndicator.setVisibility(View.GONE);
				mInfo = Responseinfodialog
						.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
				mInfo.show();
				t.printStackTrace();
			}
		});
	}

	/**
	 * Lower-cases the reply before comparing, so "Street Added Successfully" counts as success.
	 * Any other reply text is shown unchanged in a red alert.
	 */
	private void handleUpdationResponse(String response)
	{
		if (response.toLowerCase().equals("street added successfully"))
		{
			mInfo = Responseinfodialog.alertshow(getContext(), "success", Color.DKGRAY);
			mInfo.show();
			getDialog().dismiss();
			Fragment targetFragment = getTargetFragment();
			if (targetFragment instanceof StreetSettingsFragment)
			{
				mTargetFragment = (StreetSettingsFragment) targetFragment;
			}
			// Reloads the street list on the target fragment so the new street appears without a
			// manual refresh.
			mTargetFragment.loadStreetDetails();
		}
		else
		{
			mInfo = Responseinfodialog.alertshow(getContext(), response, Color.RED);
			mInfo.show();
		}
	}

	/**
	 * In Saripaar's default synchronous mode, validate() calls one of the listener methods before
	 * returning, so isValid is current here. Without a validator, the previous value is returned.
	 */
	private boolean validateFields()
	{
		if (mValidator != null)
		{
			mValidator.validate();
		}

		return isValid;
	}

	@Override
	public void onValidationSucceeded()
	{
		isValid = true;
	}

	/**
	 * Puts each collated message on its EditText. Errors tied to other view types get no on-screen
	 * marker.
	 */
	@Override
	public void onValidationFailed(List<ValidationError> errors)
	{
		isValid = false;
		for (ValidationError error : errors)
		{
			View view = error.getView();
			String message = error.getCollatedErrorMessage(getContext());

			if (view instanceof EditText)
			{
				((EditText) view).setError(message);
			}
		}
	}

	@Override
	public void onDestroyView()
	{
		Dialog dialog = getDialog();
		// Keeps a retained dialog from being dismissed when its view is destroyed
		if ((dialog != null) && getRetainInstance())
		{
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Logs the current language from LocaleHelper each time the dialog resumes.
		Log.i("languagekey",  LocaleHelper.getLanguage(getContext()));
	}

}
