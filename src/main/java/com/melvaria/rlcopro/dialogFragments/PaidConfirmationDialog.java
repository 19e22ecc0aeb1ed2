/*
 * Shows a dialog of four radio buttons that picks a bill filter (all, paid, unpaid or balance). It
 * then opens the PartialCollection screen with that filter plus the customer type and date range
 * passed in through newInstance. The arguments bundle is read in onCreate, the layout is inflated
 * and bound in onCreateView, and onViewCreated wires the radio group and buttons. The chosen
 * button's id is saved in the default SharedPreferences under checked_Id and, when no status
 * argument was given, restored the next time the dialog is shown. billtype is the state shared
 * between the radio listener, the restore step and the update click.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PartialCollection;
import com.melvaria.rlcopro.model.Billcollectionvalue;

import java.util.List;

/**
 * Must be created through newInstance so that the four values live in the arguments bundle and
 * survive fragment re-creation.
 */
public class PaidConfirmationDialog extends DialogFragment {

    @BindView(R.id.r_paid)
    RadioButton mradiopaid;

    @BindView(R.id.r_unpaid)
    RadioButton munpaid;

    @BindView(R.id.confirm_update)
    Button update;


    @BindView(R.id.confirm_cancel)
    Button cancel;
    int selectedId;
    private int mcustomertype;
    private String mStartdate;
    private String menddate;
    @BindView(R.id.r_balance)
    RadioButton mcashbalance;
    @BindView(R.id.r_all)
    RadioButton mallbutton;
    @BindView(R.id.r_access_type)
    RadioGroup maccesstype;
    /**
     * Filter code sent as the billtype extra: 0 all, 1 paid, 2 unpaid, 3 balance. It stays 0 if
     * nothing is selected or restored.
     */
    private int billtype ;
    private List<Billcollectionvalue.MDList> mbilllist;
    private List<Billcollectionvalue> mbillpdflist;
    private AlertDialog mInfo;

    /**
     * Bundle keys shared by newInstance and onCreate; a mismatched key would silently read 0 or
     * null instead.
     */
    private static final String CUSTOMERTYPE = "customertype";
    private static final String Status = "status";
    private static final String STARTDATE = "startdate";
    private static final String ENDDATE = "enddate";
    private String mStatus;



    /**
     * startingdate and endingdate are passed through unchanged to PartialCollection. status only
     * matters when it is null or equals notselected, ignoring case and surrounding spaces.
     */
    public static PaidConfirmationDialog newInstance(int customertype,String status,String startingdate,
                                                     String endingdate) {
        PaidConfirmationDialog fragment = new PaidConfirmationDialog();
        Bundle args = new Bundle();


        args.putInt(CUSTOMERTYPE,customertype);
        args.putString(Status,status);
        args.putString(STARTDATE,startingdate);
        args.putString(ENDDATE,endingdate);
        fragment.setArguments(args);
        return fragment;
    }

    public PaidConfirmationDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0 and null, which means customer type 0; because
        // mStatus is then null, the saved selection is restored.
        if (getArguments() != null) {

            mcustomertype=getArguments().getInt(CUSTOMERTYPE);
            mStatus=getArguments().getString(Status);
            mStartdate=getArguments().getString(STARTDATE);
            menddate=getArguments().getString(ENDDATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        Log.i("billtypecoming",String.valueOf(mcustomertype));


        // The inflater is cloned under the mainActivity style so that the dialog's widgets take
        // that theme rather than the inflater's own.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.mainActivity);

        // clone the inflater using the ContextThemeWrapper
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // Inflate the layout for this fragment
        View view = localInflater.inflate(R.layout.fragment_paid_confirmation_dialog, container, false);
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // Binding must happen before the radio buttons below are touched, since the fields are
        // null until then.
        ButterKnife.bind(this, view);

        // A notselected status unchecks all four buttons. Since mStatus is then non-null, the
        // restore in onViewCreated is skipped, so the dialog opens with nothing chosen and
        // billtype at 0.
        if (mStatus!=null && mStatus.trim().equalsIgnoreCase("notselected")) {

            Log.i("hai","bye");
            Log.i("mcheckedId",String.valueOf(R.id.mOldextraamount));
            mallbutton.setChecked(false);
            mradiopaid.setChecked(false);
            munpaid.setChecked(false);
            mcashbalance.setChecked(false);
            Log.i("wasted",String.valueOf(R.id.mOldextraamount));

        }

        // Customer type 5 hides the unpaid option; every other type shows it.
        if(mcustomertype==5){
            munpaid.setVisibility(View.GONE);
        }else {
            munpaid.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each change stores the new id under checked_Id so that the next dialog can restore it.
        // Ids outside the four buttons reset billtype to 0 without storing anything.
        maccesstype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        getContext()).edit();

                switch (i) {
                    case R.id.r_all:

                        editor.putInt("checked_Id", i);

                        editor.apply();

                        billtype= 0;

                        update.setVisibility(View.VISIBLE);

                        Log.i("billtype_all",String.valueOf(i));
                        break;
                    case R.id.r_paid:
                        editor.putInt("checked_Id", i);
                        editor.apply();

                        billtype=1;
                        update.setVisibility(View.VISIBLE);
                        Log.i("billtype_paid",String.valueOf(i));
                        break;

                    case R.id.r_unpaid:
                        billtype = 2;
                        editor.putInt("checked_Id",i);
                        editor.apply();
                        update.setVisibility(View.VISIBLE);
                        Log.i("billtype_unpaid",String.valueOf(i));
                        break;
                    case R.id.r_balance:
                        billtype = 3;
                        editor.putInt("checked_Id",i);
                        editor.apply();
                        update.setVisibility(View.VISIBLE);
                        Log.i("billtype_excess",String.valueOf(i));
                        break;

                    default:
                        billtype = 0;
                        update.setVisibility(View.VISIBLE);
                        Log.i("billtype_default",String.valueOf(billtype));

                }

            }
        });

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restore the last selected radio button id; 0 when none was saved
        int mCheckedId = defaultSharedPreferences.getInt("checked_Id", 0);


        // The restore runs only when no status was passed. Because the listener is already
        // registered, setChecked(true) also fires it, which stores the same id again. Example: a
        // saved R.id.r_paid checks the paid button and sets billtype 1, while the default 0
        // matches no branch, so nothing is checked.
        if (mStatus == null){

            Log.i("mCheckedId",String.valueOf(mCheckedId));


            if (mCheckedId == R.id.r_all){
                mallbutton.setChecked(true);
                billtype = 0;
                update.setVisibility(View.VISIBLE);
            }else if (mCheckedId == R.id.r_paid){
                mradiopaid.setChecked(true);
                billtype = 1;
                update.setVisibility(View.VISIBLE);
            }else if (mCheckedId == R.id.r_unpaid){
                munpaid.setChecked(true);
                billtype = 2;
                update.setVisibility(View.VISIBLE);
            }else if (mCheckedId == R.id.r_balance){
                mcashbalance.setChecked(true);
                billtype = 3;
                update.setVisibility(View.VISIBLE);
            }

        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }


        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getDialog().dismiss();

                // Starts PartialCollection with billtype and the values from newInstance as
                // extras. The keys here, such as cust_type and Starting_Date, differ from the
                // bundle keys above.
                Intent intent=new Intent(getContext(), PartialCollection.class);

                intent.putExtra("billtype",billtype);
                intent.putExtra("cust_type", mcustomertype);
                intent.putExtra("Starting_Date",mStartdate);
                intent.putExtra("Ending_Date",menddate);

                getContext().startActivity(intent);

            }

        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
