/*
 * Runs a dialog in which the operator recharges a chosen retailer's wallet with an amount and a
 * pay mode. When the view is created it builds the pay-mode spinner from a preference flag, starts
 * an asynchronous request for the retailer list and attaches listeners. Those listeners keep the
 * current pay mode, retailer id and typed amount in fields, and the recharge request reads all
 * three when the Recharge button is tapped. The password and operator id are read from the default
 * SharedPreferences for each request. A "success" reply closes the dialog and asks the host
 * activity to reload its list; any other reply text is shown in a red alert.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.SublcoCreationActivity;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.helper.onSingleClickListener;
import com.melvaria.rlcopro.model.RetailerList;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SublcoWalletRecharge extends DialogFragment {

    private ProgressDialog mpg;

    /**
     * The bound fields are not private because SublcoWalletRecharge_ViewBinding assigns them
     * directly from the same package; they stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.spin_paymode)
    Spinner mspinmode;

    @BindView(R.id.et_retamt)
    EditText mEnteringtheamount;

    @BindView(R.id.spinner_retailer_name)
    SearchableSpinner mretailername;

    @BindView(R.id.ret_recharge)
    Button recharge;

    @BindView(R.id.ret_cancel)
    Button mcancel;
    private List<RetailerList>mretlist;

    private AlertDialog mInfo;
    private String mEnteramt="";
    /**
     * Starts as "cash", the lowercased first pay-mode entry, so the field holds a valid mode
     * before the spinner reports any selection.
     */
    private String mPayMode="cash";
    /**
     * Stays null until the retailer spinner reports a selection, and it is sent to the server as
     * it stands.
     */
    private Integer mselectedretailerId;
    private String mselectedretailername;
    /**
     * mretid and retname are parallel lists indexed by spinner position, so index i of each
     * describes the same retailer.
     */
    private ArrayList<Integer>mretid=new ArrayList<>();
    ArrayList<String> retname = new ArrayList<>();


    /**
     * Holds the pay-mode spinner labels in spinner order; the selected label, lowercased, becomes
     * mPayMode.
     */
    private ArrayList<String> CatagoryType;

    public SublcoWalletRecharge() {
        // Required empty public constructor
    }


    public static SublcoWalletRecharge newInstance(String param1, String param2) {
        SublcoWalletRecharge fragment = new SublcoWalletRecharge();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The inflater is cloned with a theme wrapper so the layout's views are styled with
        // R.style.mainActivity.
        inflater=inflater.cloneInContext(new ContextThemeWrapper(getActivity(),R.style.mainActivity));
      View view=  inflater.inflate(R.layout.fragment_sublco_wallet_recharge, container, false);
        // Binding must come before anything below, since every listener and call dereferences the
        // bound views.
        ButterKnife.bind(this,view);
        mpg = CommonUtils.getProgressDialog(getContext());

        // A touch outside the dialog does not dismiss it; only Cancel or a successful recharge
        // closes it in this class.
        getDialog().setCanceledOnTouchOutside(false);

        // viewSelected fills CatagoryType, which the pay-mode listener indexes. Showretailername
        // only starts a request, so the retailer list fills in later.
        viewSelected();
        Showretailername();
        mspinmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // For example, selecting "Cheque" sets mPayMode to "cheque".
                mPayMode = CatagoryType.get(position).toLowerCase();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mEnteringtheamount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The Recharge button is shown only while the field holds an amount above zero; empty
            // or zero input hides it, and so does text that is not a number, such as ".", with
            // "Enter Valid Amount".
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                try {
                    if (!mEnteringtheamount.getText().toString().isEmpty()) {

                        mEnteramt = mEnteringtheamount.getText().toString();
                        Log.i("entered", String.valueOf(Double.parseDouble(mEnteramt)));
                        // For example, "12.5" parses to 12.5 and shows the button, while "0"
                        // parses to 0, shows the toast and hides it.
                        if (Double.parseDouble(mEnteramt) > 0) {
                            recharge.setVisibility(View.VISIBLE);
                        } else {

                            Toast.makeText(getContext(), "Enter Minimum amount", Toast.LENGTH_SHORT).show();
                            recharge.setVisibility(View.GONE);

                        }
                    } else {
                        recharge.setVisibility(View.GONE);
                    }
                    // The field error is set only when the text is empty.
                    mEnteramt = mEnteringtheamount.getText().toString();
                    if (mEnteramt.isEmpty()) {
                        mEnteringtheamount.setError("Enter the amount");
                    }
                }catch (Exception e){
                    Toast.makeText(getContext(), "Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    recharge.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });

        recharge.setOnClickListener(new onSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                loadretailertransreponse();
                // The button is hidden as soon as the request starts. It reappears only when an
                // edit to the amount yields a value above zero.
                recharge.setVisibility(View.GONE);

            }
        });

        mretailername.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes both parallel lists. With the "Empty" placeholder it yields
                // id 0.
                mselectedretailerId = mretid.get(position);
                mselectedretailername = retname.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }
    /**
     * Sends the recharge with the stored password, operator id, selected retailer, typed amount
     * and pay mode, showing the progress dialog while it runs. A null response body only closes
     * the progress dialog, and nothing else is shown.
     */
    private void loadretailertransreponse() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String android_id = sharedPreferences.getString("androidId", "");
        String deviceId = sharedPreferences.getString("deviceId", "");
        String passWord = sharedPreferences.getString("passWord", "");
        // Defaults to 0 when no operator id has been stored.
        Integer operatorId = sharedPreferences.getInt("operatorId", 0);

        Call<String> loadpayamtrep = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()))
                .getfinalresponse(passWord, operatorId, mselectedretailerId, mEnteramt,mPayMode);

        mpg.show();
        loadpayamtrep.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mpg.dismiss();
                // The fragment may have been detached before the callback runs; getContext is then
                // null, so no UI work is attempted.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    handleretres(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mpg.dismiss();
                if (getContext() == null) {
                    return;
                }
                mInfo=Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }
    private void handleretres(String body) {
        mpg.dismiss();
        // The match ignores surrounding whitespace and case, so " Success\n" counts as success.
        if (body.trim().toLowerCase().equalsIgnoreCase("success")) {
            mInfo=Responseinfodialog.alertshow(getContext(),"success",Color.DKGRAY);
            mInfo.show();
            getDialog().dismiss();
            ((SublcoCreationActivity)getActivity()).loadSubLcoList();

        } else {
            // Any reply other than success is shown as it stands in a red alert, and the dialog
            // stays open so the user can retry.
            mInfo=Responseinfodialog.alertshow(getContext(),body,Color.RED);
            mInfo.show();
        }
    }
    /**
     * Requests the operator's retailers. A non-null list goes to handleretailerresponse, and a
     * failure shows a "Connection Failure" toast.
     */
    private void Showretailername() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        Integer operatorId = sharedPreferences.getInt("operatorId", 0);
        String passWord = sharedPreferences.getString("passWord", "");
        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));

        Call<List<RetailerList>> rtrlistt = apiClient.getretailernames(passWord, operatorId);

        rtrlistt.enqueue(new Callback<List<RetailerList>>() {
            @Override
            public void onResponse(Call<List<RetailerList>> call, Response<List<RetailerList>> response) {
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    handleretailerresponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<RetailerList>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Appends each retailer's name and id to the parallel lists, then puts an adapter over retname
     * on the spinner. For example, retailers A (id 5) and B (id 9) give retname [A, B] and mretid
     * [5, 9], so position 1 selects id 9.
     */
    private void handleretailerresponse(List<RetailerList> body) {
        mretlist = new ArrayList<>();
        mretlist = body;

        if (!mretlist.isEmpty()) {

            for (RetailerList r : mretlist) {
                retname.add(r.getMretailername());
                mretid.add(r.getMretailerid());

            }

        } else {
            // A placeholder keeps the spinner from being empty; it maps to id 0 with the label
            // "Empty".
            mretid.add(0);
            retname.add("Empty");
        }

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getContext(), R.layout.spinnertext, retname);
        mretailername.setTitle("Select RetailerName");
        mretailername.setAdapter(adapter1);
    }


    /**
     * "Cash" is always the first entry; "Cheque" is added only when the "is_cheque" preference is
     * true, and it defaults to false.
     */
    private void viewSelected() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean is_cheque = sharedPreferences.getBoolean("is_cheque",false);
        CatagoryType = new ArrayList<>();
        CatagoryType.add("Cash");
        if (is_cheque) {

            CatagoryType.add("Cheque");
        }
        SpinnerAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, CatagoryType);
        mspinmode.setAdapter(adapter);

    }
    }
