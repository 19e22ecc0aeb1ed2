/*
 * Dialog that asks for a chip id for a smart card and submits it to the server. newInstance stores
 * the smart card id, box id, current chip id, skip-button text and a mode string as arguments.
 * onCreate reads them back, and onCreateView combines them with stored preference flags to decide
 * which of the OK, back and skip buttons show. Typing updates those buttons and OK sends the
 * update request; a "success" reply closes the dialog and tells the target fragment through
 * onDialogFinished. isDialogVisible is set in onResume and cleared in onPause, and it decides
 * whether an arriving reply is acted on.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.fragment.SmartCardDetails;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChipidDialog extends DialogFragment {


    /**
     * Argument-bundle keys: newInstance writes under them and onCreate reads back with the same
     * keys.
     */
    private static final String smartCard = "msmartcard";
    private static final String boxId = "mboxid";
    private static final String ChipId = "mchipId";
    private static final String skipoption = "skip";
    private static final String editdif="EDITDIF";

    private String BOXiD;
    private String CHIPiD;
    private String mSkipdays;
    private String mEditdiff;
    private String smartCardID;
    /**
     * True only between onResume and onPause; the network callbacks check it before touching the
     * dialog.
     */
    private boolean isDialogVisible;
    DialogFragmentCallBackListener mListener;
    private AlertDialog mInfo;
    private boolean skipbtnenable;
    private boolean EditchipId;

    /**
     * Starts empty and is updated only by afterTextChanged when the field is non-empty, so
     * clearing the field leaves the last typed value here.
     */
    private String menterchipid="";
    private Boolean mskipbtn;
    private SmartCardDetails mTargetFragment;
    private boolean malertdialog;

    private static final String isskipbtn="ITDIF";

    @BindView(R.id.enterchipid)
    EditText mEnterChipId;

    @BindView(R.id.chip_ok)
    Button mbtnok;


    @BindView(R.id.chip_back)
    Button mchipBack;


    @BindView(R.id.chip_skip)
    Button mbtnskip;

    /**
     * Puts the inputs in an arguments bundle so they survive re-creation of the fragment.
     */
    public static ChipidDialog newInstance(String smartCard,String boxid,String chipid,String mSkipdays,String mEditdiff,Boolean mskipbtn) {
        ChipidDialog fragment = new ChipidDialog();
        Bundle args = new Bundle();
        args.putString(ChipidDialog.smartCard, smartCard);
        args.putString(ChipidDialog.boxId,boxid);
        args.putString(ChipidDialog.ChipId,chipid);
        args.putString(ChipidDialog.skipoption,mSkipdays);
        args.putString(ChipidDialog.editdif,mEditdiff);
        fragment.setArguments(args);
        return fragment;
    }

    public ChipidDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay null, and onCreateView later calls equalsIgnoreCase
        // on mEditdiff, so the dialog has to be made through newInstance.
        if (getArguments() != null) {
            smartCardID = getArguments().getString(smartCard);
            BOXiD = getArguments().getString(boxId);
            CHIPiD = getArguments().getString(ChipId);
            mSkipdays = getArguments().getString(skipoption);
            mEditdiff = getArguments().getString(editdif);
            Log.i("mEditdiff",mEditdiff);

        }
        // Kept only when the target fragment is a SmartCardDetails; otherwise the field stays
        // null.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof SmartCardDetails) {
            mTargetFragment = (SmartCardDetails) targetFragment;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        // Inflates with the app's mainActivity theme layered over the activity context, so the
        // dialog's views take that style.
        LayoutInflater contextinflate = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mainActivity));
        view = contextinflate.inflate(R.layout.fragment_chipid_dialog, container, false);
        ButterKnife.bind(this, view);
        // Back presses and outside taps do not close the dialog; it closes only through the
        // skip/cancel button or a successful update.
        setCancelable(false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
         // Three flags are read from default shared preferences, each false when absent;
         // skiptimelimit decides whether the skip button shows.
         skipbtnenable = prefs.getBoolean("skiptimelimit",false);
          EditchipId = prefs.getBoolean("Editoption",false);
         malertdialog = prefs.getBoolean("alertdialog",false);
        Log.i("skipbtnenable",String.valueOf(skipbtnenable));
        if(skipbtnenable){
            mbtnskip.setVisibility(View.VISIBLE);

        }else{

            mbtnskip.setVisibility(View.GONE);
        }
        // The skip button's label is the skip text from the arguments, unless edit mode replaces
        // it below.
        mbtnskip.setText(mSkipdays);


        // In "myEdit" mode (case-insensitive), the field is prefilled with the current chip id,
        // back is hidden, and the skip button becomes a visible CANCEL button whatever
        // skiptimelimit says. In any other mode the field starts empty and back is shown.
        if(mEditdiff.equalsIgnoreCase("myEdit")){
            mEnterChipId.setText(CHIPiD);
            mbtnskip.setText("CANCEL");
            mchipBack.setVisibility(View.GONE);
            mbtnskip.setVisibility(View.VISIBLE);

        }else{
            mEnterChipId.getText().clear();
            mchipBack.setVisibility(View.VISIBLE);



        }
       setUpView();
        return view;
    }






    private void setUpView() {
        // Below API 21 the OK button gets a left margin of 10 pixels.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(mbtnok,10, 0, 0, 0);
        }
    }

    private void setMargins (View v, int l, int t, int r, int b) {
        // Only views whose layout params support margins are changed; others are left as they are.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mbtnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode this is the CANCEL action; it dismisses the dialog without sending
                // any request.
                getDialog().dismiss();

            }
        });

        mchipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back opens the navigation screen with BALANCETITLE set to 0 and does not dismiss
                // this dialog itself.
                Intent intent=new Intent(getContext(), NavigationActivity.class);
                intent.putExtra("BALANCETITLE",0);
                startActivity(intent);
            }
        });

        mbtnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Sends whatever chip id was last captured in menterchipid.
                getupdatechipId();

            }
        });

        mEnterChipId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before and during each change, the skip button is reset to the skiptimelimit
                // setting, which also undoes the edit-mode visibility. For example, in edit mode
                // with skiptimelimit false, typing hides CANCEL until the text reaches 20
                // characters, when afterTextChanged shows it again.
                if(skipbtnenable){
                    mbtnskip.setVisibility(View.VISIBLE);

                }else{

                    mbtnskip.setVisibility(View.GONE);
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(skipbtnenable){
                    mbtnskip.setVisibility(View.VISIBLE);

                }else{

                    mbtnskip.setVisibility(View.GONE);
                }



            }

            @Override
            public void afterTextChanged(Editable s) {


                // An emptied field changes nothing here, so the buttons keep their earlier state
                // and menterchipid keeps the previous text.
                if(!mEnterChipId.getText().toString().isEmpty())
                {

                    menterchipid= mEnterChipId.getText().toString();

                    // Exactly 20 characters shows OK, and also shows CANCEL in edit mode or hides
                    // skip otherwise. Any other non-empty length, such as 19 or 21, hides OK.
                    if(menterchipid.length()==20){
                        if(mEditdiff.equalsIgnoreCase("myEdit")){
                            mbtnskip.setVisibility(View.VISIBLE);

                        }else{

                            mbtnskip.setVisibility(View.GONE);
                        }
                        mbtnok.setVisibility(View.VISIBLE);

                    }else {
                        mbtnok.setVisibility(View.GONE);
                    }




                }



            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The target fragment is cast, not the host activity. A target that does not implement
            // DialogFragmentCallBackListener fails here, while a null target leaves mListener
            // null.
            mListener = (DialogFragmentCallBackListener) getTargetFragment();

        } catch (ClassCastException e) {
            throw new ClassCastException("Listener not Implemented");
        }

    }











    private void getupdatechipId() {

        // Credentials come from default shared preferences, with empty or 0 defaults. The request
        // carries the smart card id, the new chip id, the box id and the old chip id.
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = sp1.getString("androidId", "");
        String deviceId = sp1.getString("deviceId", "");
        String passWord = sp1.getString("passWord", "");
        int operatorId = sp1.getInt("operatorId", 0);

        ApiClient mMyApi = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<String> mUpdateResponse = mMyApi.getupdatechipId(androidId,deviceId, passWord,operatorId,smartCardID,menterchipid, BOXiD,CHIPiD);
        mUpdateResponse.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A null body is ignored, so the dialog stays open with no message.
                if(response.body() != null) {

                    String respnse= response.body();
                    getupdatedstatus(respnse);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Network errors show a red "CONNECTION FAILURE" alert and leave the dialog open
                // for a retry. Like a reply, a failure is dropped while the dialog is paused.
                if (isDialogVisible) {
                    mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                    mInfo.show();
                }

               t.printStackTrace();
            }
        });
    }



    /**
     * Trims and lower-cases the reply and compares it with "success". A match shows a toast,
     * cancels the dialog and calls onDialogFinished on the target fragment; any other reply is
     * shown in a red alert and the dialog stays open for another try.
     */
    private void getupdatedstatus(String respnse) {

        if (isDialogVisible) {
            String mcheck = respnse.trim().toLowerCase();
            if (mcheck.equalsIgnoreCase("success")) {

                Log.i("dhana","successafterresponse");

                Toast.makeText(getContext(), "SUCCESS", Toast.LENGTH_SHORT).show();

                getDialog().closeOptionsMenu();
                // The dialog is cancelled before the listener runs, and mListener must be non-null
                // here, which needs a target fragment set before attach.
                getDialog().cancel();

                Log.i("dhana","successafterresponse2");
                Log.i("dhana","successafterresponse3");
                mListener.onDialogFinished();
                Log.i("dhana","successafterresponse4");
                Log.i("dhana","successafterresponse5");

            }  else {

                Log.i("dhana","successafterresponse6");
                // The server's own reply text is shown as the error message.
                mInfo=  Responseinfodialog.alertshow(getContext(),respnse,Color.RED);
                Log.i("dhana","successafterresponse7");
                mInfo.show();
                Log.i("dhana","successafterresponse8");
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isDialogVisible = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that replies arriving while another screen is on top show no toast or
        // alert.
        isDialogVisible = false;
    }


}
