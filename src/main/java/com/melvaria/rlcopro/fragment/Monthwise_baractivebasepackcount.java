/*
 * Fetches a list of chart rows from the server for the stored login and draws one bar per row,
 * with a legend naming the first row's month. onCreateView binds the chart, creates the progress
 * dialog and starts the request. The callback passes a non-empty body to setUpChart, which styles
 * the axes and legend and then calls settingData to build or refresh the single bar data set. The
 * progress dialog is shared by all three steps and ends dismissed on every path that reaches the
 * callback.
 */
package com.melvaria.rlcopro.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.MyXValueFormatter;
import com.melvaria.rlcopro.helper.ValueFormatter;
import com.melvaria.rlcopro.model.ChartResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class Monthwise_baractivebasepackcount extends Fragment {
    private ProgressDialog progressDialog;
    public static final String TAG = Monthwise_baractivebasepackcount.class.getSimpleName();
    @BindView(R.id.bar_chart_month)
    BarChart mBarChart;

    private OnFragmentInteractionListener mListener;

    public Monthwise_baractivebasepackcount()
    {
           // Empty constructor is required for fragment subclasses

    }

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static Monthwise_baractivebasepackcount newInstance(){
        Monthwise_baractivebasepackcount fragment=new Monthwise_baractivebasepackcount();
         Bundle args = new Bundle();

         fragment.setArguments(args);
        return  fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.fragment_monthwise_baractivebasepackcount, container, false);
        // Binding must come before loadBarChart, since the response callback writes into
        // mBarChart.
        ButterKnife.bind(this, view);
        // The dialog is created before the request so that show() in loadBarChart has an instance.
        progressDialog = CommonUtils.getProgressDialog(getContext());
        loadBarChart();
        return view;
    }

    private void loadBarChart() {
        // Credentials come from default shared preferences. Missing keys fall back to empty
        // strings and operator id 0, and the request is still sent with those values.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String mAID = preferences.getString("androidId", "");
        Integer moperatorid = preferences.getInt("operatorId", 0);
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        Call<List<ChartResponse>> call = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext())).SendChatDetails(mAID,deviceid,password,moperatorid);
        // The dialog is shown only after the call is built, so it stays up until one of the
        // callback branches or setUpChart dismisses it.
        progressDialog.show();
        call.enqueue(new Callback<List<ChartResponse>>() {
            @Override
            public void onResponse(Call<List<ChartResponse>> call, Response<List<ChartResponse>> response) {
                // A null context means the fragment was detached while the request was in flight,
                // so the dialog is closed and the chart is left untouched.
                if (getContext() == null) {
                    progressDialog.dismiss();
                    return;
                }
                // A successful response with a null body goes to the else branch, which closes the
                // dialog and logs, so the chart stays as it was.
                if (response.body() != null && response.isSuccessful()) {
                    // The dialog stays shown while the chart is built and is dismissed at the end
                    // of setUpChart.
                    progressDialog.show();
                    setUpChart(response.body());
                    System.out.println(response.body());
                } else {
                    progressDialog.dismiss();
                    Log.i(TAG, "Response is Empty ");
                }
            }
            @Override
            public void onFailure(Call<List<ChartResponse>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });

    }
    /**
     * Applies fixed chart styling and the data only when the list has rows. An empty list skips
     * straight to dismissing the dialog, leaving the chart as it was.
     */
    private void setUpChart(List<ChartResponse> mDataList) {
        progressDialog.show();
       if(!mDataList.isEmpty()){
           mBarChart.setDrawBarShadow(false);
           mBarChart.setDrawValueAboveBar(true);
           mBarChart.getDescription().setEnabled(false);

           mBarChart.setMaxVisibleValueCount(60);
           mBarChart.setPinchZoom(false);
           mBarChart.setDrawBorders(true);
           mBarChart.getXAxis().setDrawGridLines(false);
           mBarChart.getAxisLeft().setDrawGridLines(false);
           mBarChart.getAxisRight().setDrawGridLines(false);
           mBarChart.setExtraOffsets(0f, 10f, 10f, 30f);
           mBarChart.setDrawGridBackground(false);
           // The x labels come from a formatter built over the same list. Granularity 1 with one
           // label per row keeps each bar index on its own label; for example, 12 rows give labels
           // at x = 0 through 11.
           MyXValueFormatter xFormat = new MyXValueFormatter(mBarChart, mDataList, true);
           XAxis xAxis = mBarChart.getXAxis();
           xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
           xAxis.setDrawGridLines(false);
           xAxis.setGranularity(1f);
           xAxis.setLabelCount(mDataList.size());
           xAxis.setLabelRotationAngle(-60f);
           xAxis.setValueFormatter(xFormat);

           YAxis leftAxis = mBarChart.getAxisLeft();
           // The left axis starts at zero so bars grow from the baseline, and LargeValueFormatter
           // shortens large counts, for example 1500 shown as 1.5k. The right axis keeps its line
           // but shows no labels.
           leftAxis.setValueFormatter(new LargeValueFormatter());
           leftAxis.setLabelCount(5);
           leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
           leftAxis.setAxisMinimum(0f);

           YAxis rightAxis = mBarChart.getAxisRight();
           rightAxis.setDrawLabels(false);
           rightAxis.setDrawGridLines(false);

           Legend l = mBarChart.getLegend();
           l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
           l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
           l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
           l.setDrawInside(false);
           l.setFormSize(9f);
           l.setTextSize(11f);
           l.setXEntrySpace(4f);

           settingData(mDataList);
           // Called after settingData has set the data, since the visible range depends on it.
           // With more than ten rows only ten bars show at once, and the rest are reached by
           // scrolling.
           mBarChart.setVisibleXRangeMaximum(10);
           mBarChart.animateY(2000, Easing.EasingOption.EaseInCubic);
           mBarChart.invalidate();
       }
       progressDialog.dismiss();
    }
    /**
     * Turns each row into a bar at x equal to its list index, with height set to the row's
     * subcount as an int. For example, rows 0, 1 and 2 with subcounts 40, 55 and 7 give bars
     * (0,40), (1,55) and (2,7).
     */
    private void settingData(List<ChartResponse> mList) {

        if (!mList.isEmpty()) {
            ArrayList<BarEntry> values = new ArrayList<>(mList.size());

            for (int i = 0; i < mList.size(); i++) {
                values.add(new BarEntry(i, mList.get(i).getmSubcount().intValue()));
                Log.i("subcountvalue",String.valueOf(mList.get(i).getmSubcount()));
            }
            String Mothname = mList.get(0).getmMonth();
            // If the chart already holds a data set, only its values are swapped and the chart is
            // told to recompute, keeping the existing label, colours and formatter. Otherwise a
            // new set is built and labelled with the first row's month.
            if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
                BarDataSet set = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
                set.setValues(values);
                mBarChart.getData().notifyDataChanged();
                mBarChart.notifyDataSetChanged();
            } else {
                BarDataSet set = new BarDataSet(values, "Month : " + Mothname);
                set.setDrawIcons(false);
                set.setColors(ColorTemplate.MATERIAL_COLORS);
                // Bars take colours from this list in order, repeating from the start after the
                // tenth.
                set.setColors(ContextCompat.getColor(getContext(), android.R.color.holo_blue_light),
                        ContextCompat.getColor(getContext(), R.color.bar),
                        ContextCompat.getColor(getContext(), android.R.color.holo_green_light),
                        ContextCompat.getColor(getContext(), android.R.color.holo_purple),
                        ContextCompat.getColor(getContext(), R.color.yellow),
                        ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark),
                        ContextCompat.getColor(getContext(), R.color.atmgreen),
                        ContextCompat.getColor(getContext(), R.color.lavan),
                        ContextCompat.getColor(getContext(), R.color.greenaccent1),
                        ContextCompat.getColor(getContext(), android.R.color.darker_gray));

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10);
                // A bar width of 0.9 on unit x spacing leaves a small gap between neighbouring
                // bars.
                data.setBarWidth(0.9f);
                data.setValueFormatter(new ValueFormatter());
                mBarChart.setData(data);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
         mListener = null;
    }

    public void onButtonPressed(Uri uri) {
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

}
