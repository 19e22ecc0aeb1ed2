/*
 * Fetches the MSO's operators as soon as the view is built, shows one text row per operator and
 * keeps that same list in mOperators, so a tapped row's position picks its operator. The tap works
 * out the previous calendar month and asks for that operator's sheet with the stored device ids
 * and password. The first entry of the reply is then shown in a dialog, with each amount at two
 * decimals. Both replies return early when the view is gone, and a failed call only shows a toast.
 */
package com.melvaria.rlcopro.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.model.BalanceSheetAmount;
import com.melvaria.rlcopro.model.GetOperatorListResponse;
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
 * The balance sheet for an MSO login (BALANCETITLE 32, sent by the home's accounts tile when the
 * login is an MSO's): the MSO's operators, from the list MsoFragment also shows; choosing one
 * shows that operator's balance sheet of the previous month, the month OperatorAccountsFragment
 * opens on, from the same /RSMS/monthwise_lco_report.do with the chosen operator's id.
 */
public class ChooseOperatorListFragment extends Fragment {

    private static final String TAG = ChooseOperatorListFragment.class.getSimpleName();

    private ListView mOperatorList;
    private TextView mOperatorCount;
    private TextView mEmptyList;
    /**
     * Starts empty and is replaced by showOperators with the list the rows were built from; row
     * positions index into it, so the two must always come from the same list.
     */
    private List<GetOperatorListResponse> mOperators = new ArrayList<>();

    public ChooseOperatorListFragment() {
        // Required empty public constructor
    }

    public static ChooseOperatorListFragment newInstance() {
        ChooseOperatorListFragment fragment = new ChooseOperatorListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_operator_list, container, false);
        mOperatorList = view.findViewById(R.id.Lv_choose_operator);
        mOperatorCount = view.findViewById(R.id.Tv_choose_operator_count);
        mEmptyList = view.findViewById(R.id.Tv_choose_operator_empty);

        mOperatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tap can only come after showOperators has filled the ListView, so position is
                // within mOperators.
                loadBalanceSheet(mOperators.get(position));
            }
        });
        loadAllOperator();
        return view;
    }

    private void loadAllOperator() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = prefs.getInt("operatorId", 0);
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        // The stored login password goes with the operator list request as well as with the
        // balance sheet request.
        String password = prefs.getString("passWord", "");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        apiClient.getOperatorList(androidId, deviceId, password, operatorId).enqueue(new Callback<List<GetOperatorListResponse>>() {
            @Override
            public void onResponse(Call<List<GetOperatorListResponse>> call, Response<List<GetOperatorListResponse>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // The reply can arrive after the view is destroyed; showOperators calls
                // getResources and touches the views, which need an attached fragment.
                if (getView() == null) {
                    return;
                }
                if (response.body() != null && !response.body().isEmpty()) {
                    showOperators(response.body());
                } else {
                    // A missing body, which Retrofit also gives for an error status, is treated
                    // like an empty list and shows the empty-list text instead of the list.
                    mEmptyList.setVisibility(View.VISIBLE);
                    mOperatorList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<GetOperatorListResponse>> call, Throwable t) {
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showOperators(List<GetOperatorListResponse> operators) {
        mOperators = operators;
        List<String> rows = new ArrayList<>();
        for (GetOperatorListResponse operator : operators) {
            // Each row reads as the name, two spaces and the identity in brackets, then the
            // balance on a second line; a name "A" with identity 12 becomes "A  (12)" above
            // "BALANCE : " and its balance.
            rows.add(operator.getOperatorName() + "  (" + operator.getOperatorIdentity() + ")\nBALANCE : "
                    + operator.getOperatorbalance());
        }
        // The count is the size of the list the server returned.
        mOperatorCount.setText(getResources().getString(R.string.sub_list_frag_dg_all_list_total_count) + "  " + operators.size());
        mEmptyList.setVisibility(View.GONE);
        mOperatorList.setVisibility(View.VISIBLE);
        mOperatorList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The previous month, as OperatorAccountsFragment computes it at start.
     */
    private void loadBalanceSheet(final GetOperatorListResponse operator) {
        Calendar lastMonth = Calendar.getInstance();
        // Subtracting one month rolls the year back when needed: in January, MONTH becomes 11, so
        // month is 12 and year is one less.
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, so the +1 sends the month as 1 to 12.
        int month = lastMonth.get(Calendar.MONTH) + 1;
        int year = lastMonth.get(Calendar.YEAR);
        // Locale.US keeps the month abbreviation in English, such as "Dec", whatever the device
        // language, for the dialog title.
        final String monthName = new SimpleDateFormat("MMM yyyy", Locale.US).format(lastMonth.getTime());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String androidId = prefs.getString("androidId", "");
        String deviceId = prefs.getString("deviceId", "");
        String password = prefs.getString("passWord", "");
        // An operator without an identity is asked for with id 0.
        int chosenId = operator.getOperatorIdentity() != null ? operator.getOperatorIdentity() : 0;

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        apiClient.getBalancesheet(androidId, deviceId, password, chosenId, month, year).enqueue(new Callback<List<BalanceSheetAmount>>() {
            @Override
            public void onResponse(Call<List<BalanceSheetAmount>> call, Response<List<BalanceSheetAmount>> response) {
                Log.i(TAG, "ResponseCode: " + response.code());
                // Same guard as the operator list: the dialog and toast need a live context.
                if (getView() == null) {
                    return;
                }
                if (response.body() != null && !response.body().isEmpty()) {
                    // Only the first entry of the reply is shown; the rest are ignored.
                    showBalanceSheet(operator.getOperatorName(), monthName, response.body().get(0));
                } else {
                    Toast.makeText(getContext(), "NO BALANCE SHEET AVAILABLE", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<BalanceSheetAmount>> call, Throwable t) {
                t.printStackTrace();
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Connection Failure", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showBalanceSheet(String operatorName, String monthName, BalanceSheetAmount sheet) {
        String message = "PREVIOUS BALANCE : " + amount(sheet.getPreviousBalance())
                + "\nNEWLY ADDED : " + amount(sheet.getNewlyAdded())
                + "\nRECHARGE AMOUNT : " + amount(sheet.getRechargeAmount())
                + "\nREFUND AMOUNT : " + amount(sheet.getRefundAmount())
                + "\nMONTH END BALANCE : " + amount(sheet.getMonthlyEndBalance())
                + "\nTODAY BALANCE : " + amount(sheet.getTodaybalance());
        new AlertDialog.Builder(getContext())
                .setTitle(operatorName + " - " + monthName)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Locale.US keeps a dot as the decimal separator, so 1234.5 becomes "1234.50" and 0 becomes
     * "0.00".
     */
    private static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
