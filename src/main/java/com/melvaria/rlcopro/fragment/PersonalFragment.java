/*
 * Shows one subscriber's personal details read-only, with their photo. On each view creation the
 * fragment binds its views, takes the subscriber id from the SubscriberDetails host and sends one
 * request signed with the operator's saved credentials. The first entry of the reply fills every
 * text field and starts the photo load. onDestroyView unbinds, which sets the bound fields back to
 * null; the reply callback checks one of them so that a late reply is dropped rather than written
 * into views that are gone. A failed request shows a toast only while the fragment still has a
 * context.
 */
package com.melvaria.rlcopro.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SubscriberDetails;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.PersonalListResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The subscriber's personal details, read-only (page 1 of SubscriberDetails; the edit form
 * EditSubscriberFragment takes its place from the floating menu), with the subscriber's photo.
 */
public class PersonalFragment extends Fragment {

    private static final String TAG = PersonalFragment.class.getSimpleName();

    /**
     * PersonalFragment_ViewBinding assigns these fields directly, so they stay non-private and
     * keep the view types of the layout.
     */
    @BindView(R.id.personal_sub_name)
    TextView mSubscriberName;
    @BindView(R.id.personal_area_name)
    TextView mAreaName;
    @BindView(R.id.personal_address_proof)
    TextView mAddressProof;
    @BindView(R.id.personal_address_proof_number)
    TextView mAddressProofNumber;
    @BindView(R.id.personal_billing_address)
    TextView mBillingAddress;
    @BindView(R.id.personal_dob)
    TextView mDob;
    @BindView(R.id.personal_email)
    TextView mEmail;
    @BindView(R.id.personal_emp_name)
    TextView mEmployeeName;
    @BindView(R.id.personal_father_name)
    TextView mFatherName;
    @BindView(R.id.personal_form_submission_date)
    TextView mFormSubmissionDate;
    @BindView(R.id.personal_id_proof)
    TextView mIdProof;
    @BindView(R.id.personal_id_proof_no)
    TextView mIdProofNumber;
    @BindView(R.id.personal_cas_form_id)
    TextView mFormId;
    @BindView(R.id.personal_installation_add)
    TextView mInstallationAddress;
    @BindView(R.id.personal_landline_number)
    TextView mLandLineNumber;
    @BindView(R.id.personal_lco_name)
    TextView mLcoName;
    @BindView(R.id.personal_street_name)
    TextView mStreetName;
    @BindView(R.id.personal_sub_last_name)
    TextView mSubscriberLastName;
    @BindView(R.id.personal_mobile_number)
    TextView mMobileNumber;
    @BindView(R.id.camera_upload)
    ImageView muploadcamera;
    @BindView(R.id.subscriberImage)
    CircleImageView mSubscriberImage;

    /**
     * Read again on every onCreateView and passed to the request unchanged, null included, since
     * it is an Integer.
     */
    private Integer subscriberId;
    /**
     * Held from bind to onDestroyView; it is set to null after unbinding so that a second
     * onDestroyView does not unbind twice.
     */
    private Unbinder mUnbinder;

    public PersonalFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty; the subscriber comes from the host activity instead.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must come before loadPersonalList and the camera icon line, since both use bound
        // fields, and before any reply arrives, since the reply's null check reads a bound field.
        mUnbinder = ButterKnife.bind(this, view);

        // The host activity must be SubscriberDetails, as for EditSubscriberFragment.
        subscriberId = ((SubscriberDetails) getActivity()).getSubscriberId();
        // The request runs each time the view is created, so coming back to this page fetches the
        // details again instead of reusing an earlier reply.
        loadPersonalList(subscriberId);

        // The camera icon stays hidden: this screen has no code to take a photo from another app
        // (camera or gallery) and upload it (/RSMS/lco_update_sub_profile.do).
        muploadcamera.setVisibility(View.GONE);
        return view;
    }

    /* Load Subscriber Personal Details, the same call EditSubscriberFragment makes */
    private void loadPersonalList(Integer mSubscriber) {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The defaults (0 and empty strings) apply when the login has not stored a value; they are
        // sent to the server as they are.
        int mOperatorId = shared.getInt("operatorId", 0);
        String mOperatorAndroidId = shared.getString("androidId", "");
        String mOperatorDeviceId = shared.getString("deviceId", "");
        String mOperatorPassword = shared.getString("passWord", "");

        // A service is built per call from the base URL that Constants gives for this context.
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<PersonalListResponse>> call = apiClient.getSmartCardPersonalDetails(mOperatorAndroidId, mOperatorDeviceId, mOperatorPassword, mOperatorId, mSubscriber);
        call.enqueue(new Callback<List<PersonalListResponse>>() {
            @Override
            public void onResponse(Call<List<PersonalListResponse>> call, Response<List<PersonalListResponse>> response) {
                // Retrofit leaves body() null for non-2xx codes, so such replies end in the empty
                // branch below after this log line.
                Log.i(TAG, "onResponseCode: " + response.code());
                // The page may be gone (and unbound) by the time the reply arrives.
                if (mSubscriberName == null) {
                    return;
                }
                if (response.body() != null && !response.body().isEmpty()) {
                    // Only the first entry is shown; any further entries in the list are ignored.
                    handleResponse(response.body().get(0));
                } else {
                    Log.i(TAG, "onResponseEmpty: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<List<PersonalListResponse>> call, Throwable t) {
                // With no context left, the failure is only printed, since the fragment is no
                // longer attached.
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void handleResponse(PersonalListResponse details) {
        mSubscriberName.setText(details.getCustomerName());
        mSubscriberLastName.setText(details.getCustomerNameLast());
        mFatherName.setText(details.getFatherName());
        mDob.setText(details.getDateOfBirth());
        mAreaName.setText(details.getAreaName());
        mStreetName.setText(details.getStreetName());
        mAddressProof.setText(details.getAddressProofName());
        mAddressProofNumber.setText(details.getAddressProofNumber());
        mIdProof.setText(details.getIdProofName());
        mIdProofNumber.setText(details.getIdProofNumber());
        mFormId.setText(details.getCasFormId());
        mInstallationAddress.setText(details.getInstallAddress());
        mBillingAddress.setText(details.getBillingAddress());
        mLandLineNumber.setText(details.getLandlineNumber());
        mMobileNumber.setText(details.getMobileNo());
        mEmail.setText(details.getEmail());
        mEmployeeName.setText(details.getEmployeeName());
        mFormSubmissionDate.setText(details.getFormSubmissionDate());
        mLcoName.setText(details.getOperatorName());
        // The photo load starts last, after all the text fields are filled from the same entry.
        showPhoto(details.getImage());
    }

    /**
     * "photo" holds the picture's address. String.valueOf turns a missing one into "null", which
     * Glide fails to load, so the placeholder stays, as in SmartCardSearchAdapter.
     */
    private void showPhoto(String imageUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.subscriber_drawer_icon)
                .error(R.drawable.subscriber_drawer_icon);
        // Glide.with(this) ties the load to this fragment's lifecycle, so a load still running
        // when the fragment is destroyed is cancelled instead of filling a view that is gone.
        Glide.with(this).load(String.valueOf(imageUrl)).apply(requestOptions).into(mSubscriberImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView may run again for the same instance, for example when the page is
        // recreated, and the null check skips an unbinder that was already released.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
