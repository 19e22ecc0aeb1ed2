/*
 * Android screen that lists the subscribers of a chosen area, and optionally one street in it,
 * with a text filter and a PDF export. onCreateView binds the views and requests the area list.
 * The area spinner's id and label lists feed the selection listeners, which fetch streets and then
 * subscribers through Retrofit calls built from values in the default SharedPreferences.
 * handleResponse stores the fetched rows in mResponseList, which the search box, the count label
 * and the PDF builder all read. The export writes an iText document to the app path and then opens
 * it.
 */
package com.melvaria.rlcopro.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.adapter.SmartCardSearchAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.AreaSettingsResponse;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.model.StreetByAreaResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaWiseSubscriberFragment extends Fragment {

    private static final String TAG = AreaWiseSubscriberFragment.class.getSimpleName();
    @BindView(R.id.rv_areawise)
    RecyclerView mRecyclerView;
    @BindView(R.id.areawise_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.Spinner_area_name)
    SearchableSpinner mAreaSpinner;
    @BindView(R.id.Tv_Areawisecount)
    TextView mCount;
    @BindView(R.id.areawiseEmpty)
    TextView mEmpty;
    @BindView(R.id.et_AreawiseSearch)
    EditText mSearch;
    @BindView(R.id.area_pdf)
    Button mPdf;
    @BindView(R.id.Spinner_street_name)
    SearchableSpinner mStreetName;
    @BindView(R.id.mstreetlay)
    LinearLayout mstrlay;
    /**
     * Area records from the last area response; handleAreaList replaces the reference with the
     * server's list.
     */
    private List<AreaSettingsResponse> mAreaIdList;
    private List<StreetByAreaResponse> mStreetId;
    /**
     * mAreaId and areaListSpinner are parallel lists: index i holds the id and the label of
     * spinner position i. handleAreaList appends to both without clearing, so each call adds its
     * entries after any already there.
     */
    private ArrayList<Integer> mAreaId=new ArrayList<>();
    /**
     * Parallel to streetList in the same way. setStreetNames swaps in fresh lists on every street
     * response, so positions always match the street adapter currently set.
     */
    private ArrayList<Integer> mStreetIdList=new ArrayList<>();
    private PermissionChecker checker;
    /**
     * mSelecetdArea and mSelectedStreet are the labels printed in the PDF; a null street means no
     * street was chosen, and the report then leaves out its street line.
     */
    private String mSelecetdArea,mSelectedStreet;
    /**
     * A street id of 0 is sent when no street is chosen, so the subscriber query covers the whole
     * area.
     */
    private Integer mSelectedAreaId,mSelectedStreetId;
    private AlertDialog mInfo;
    /**
     * Stays null until the first subscriber response arrives. The PDF button uses null to show a
     * wait message, and filter returns early on null.
     */
    private List<SmartCardTotalResponse> mResponseList;
    /**
     * Starts over an empty list and is not attached to the RecyclerView; handleResponse builds and
     * attaches the adapter that is shown.
     */
    private SmartCardSearchAdapter mAdapter;
    private ArrayList<SmartCardTotalResponse> mEmptyResponse=new ArrayList<>();
    ArrayList<String> areaListSpinner = new ArrayList<>();
    ArrayList<String>  streetList=new ArrayList<>();

    public AreaWiseSubscriberFragment() {
        // Required empty public constructor
    }
    /**
     * Returns a fragment with an empty arguments Bundle; nothing is read from it.
     */
    public static AreaWiseSubscriberFragment newInstance(){
        AreaWiseSubscriberFragment mAreaWise = new AreaWiseSubscriberFragment();
        Bundle args = new Bundle();
        mAreaWise.setArguments(args);
        return mAreaWise;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_wise_subscriber, container, false);
        // Binding must come before any use of the annotated views, because loadAreaList below
        // touches mProgressBar right away.
        ButterKnife.bind(this, view);
        checker=new PermissionChecker(getContext());
        mAdapter = new SmartCardSearchAdapter(mEmptyResponse,getActivity(),"");
        // The request completes asynchronously, so the spinner listeners registered in
        // onViewCreated are in place before handleAreaList sets the area adapter.
        loadAreaList();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mAreaId, which was filled in the same order as the spinner
                // labels. An area id of 0 hides the street row, because there is then no area to
                // pick a street from.
                mSelectedAreaId = mAreaId.get(position);
                if(mSelectedAreaId == 0){
                    mstrlay.setVisibility(View.GONE);

                }else{
                    mstrlay.setVisibility(View.VISIBLE);
                }
                mSelecetdArea = areaListSpinner.get(position);
                // Picking an area reloads its streets and resets the street to id 0 and a null
                // label. For example, area id 12 leads to loadAllAreaWiseSubscriber(12, 0), which
                // loads the whole area.
                loadStreetWiseList(mSelectedAreaId);
                boolean isDirty = mStreetName._isDirty;
                System.out.println(" isDirty ==> "+isDirty);
                mSelectedStreetId =0;
                mSelectedStreet = null;
                loadAllAreaWiseSubscriber(mSelectedAreaId,mSelectedStreetId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mStreetName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                boolean isDirty = mStreetName._isDirty;
                System.out.println(" isDirty ==> "+isDirty);
                // A street pick is acted on only while the spinner's _isDirty flag is true;
                // otherwise the selection is ignored and the area-wide list stays on screen.
                if(isDirty){
                    // When the area had no streets, position 0 gives id 0 and the label "Empty",
                    // so the query is the same as the area-wide one.
                    mSelectedStreetId=mStreetIdList.get(position);
                    mSelectedStreet=streetList.get(position);
                    loadAllAreaWiseSubscriber(mSelectedAreaId,mSelectedStreetId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, and always filters the full list
                // again.
                filter(s.toString());

            }
        });
        mPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a permission is missing, PermissionsActivity is started with request code 0
                // and no PDF is built; the user has to tap the button again once it is granted.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult( (Activity) requireContext(), 0,
                            PermissionChecker.REQUIRED_PERMISSION);
                }else{
                    // Null means no subscriber response has arrived yet; an empty list means one
                    // arrived with zero rows.
                    if(mResponseList!=null) {
                        if (!mResponseList.isEmpty()) {
                            // The file name is fixed, so each export replaces the previous report
                            // in the app path.
                            CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + "AreaWiseSubscriberReport.pdf");
                        } else {
                            Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        Toast.makeText(getContext(), "Kindly wait till Loading", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }



    /**
     * Keeps rows whose customer name, mobile number or address starts with the text, ignoring
     * case. The else-if chain adds a row at most once even when several fields match. Empty text
     * matches every row. For example, "ra" keeps a name "Ravi" and an address "Rajaji Street".
     * Because it always starts from the full mResponseList, shortening the text widens the result
     * again.
     */
    private void filter(String text) {
        if (mResponseList == null || mAdapter == null) {
            return;
        }

        ArrayList<SmartCardTotalResponse> mFilteredListResponse = new ArrayList<>();
        for (SmartCardTotalResponse operatorSearch : mResponseList) {
            if (operatorSearch.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                mFilteredListResponse.add(operatorSearch);
            }else if(operatorSearch.getMobileNo().toLowerCase().startsWith(text.toLowerCase())){
                mFilteredListResponse.add(operatorSearch);
            }
            else if(operatorSearch.getAddress().toLowerCase().startsWith(text.toLowerCase())){
                mFilteredListResponse.add(operatorSearch);
            }

        }
        mAdapter.filterList(mFilteredListResponse);

    }
    /**
     * Fetches the streets of one area. The credentials come from the default preferences, with 0
     * or "" when a key is absent. A response with a body goes to setStreetNames. A null body,
     * which Retrofit gives for unsuccessful HTTP codes, is only logged, and the street spinner
     * keeps its previous entries.
     */
    private void loadStreetWiseList(Integer mSelectedAreaId) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = defaultPreferences.getInt("operatorId",0);
        String androidId = defaultPreferences.getString("androidId","");
        String deviceId = defaultPreferences.getString("deviceId","");
        String encPassword = defaultPreferences.getString("passWord","");

        ApiClient streetByIdApi = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<StreetByAreaResponse>> streetListCall = streetByIdApi.getstreetforareawise(
                androidId,deviceId,encPassword,mOperatorId,mSelectedAreaId);
        streetListCall.enqueue(new Callback<List<StreetByAreaResponse>>() {
            @Override
            public void onResponse(Call<List<StreetByAreaResponse>> call, Response<List<StreetByAreaResponse>> response) {
                Log.i(TAG,"ResponseCode : "+response.code());
                if (response.body() != null) {
                    setStreetNames(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<StreetByAreaResponse>> call, Throwable t) {
                Toast.makeText(getContext(), "Connection Failure ..!!", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Rebuilds both street lists from the response. An empty response yields one placeholder,
     * "Empty" with id 0, so the spinner is never left without an entry and picking it means the
     * whole area.
     */
    private void setStreetNames(List<StreetByAreaResponse> body) {
        mStreetId=new ArrayList<>();
        mStreetId = body;
        mStreetIdList=new ArrayList<>();
        streetList=new ArrayList<>();

        if (!mStreetId.isEmpty()) {
            for (StreetByAreaResponse response : mStreetId) {

                streetList.add(response.getStreetName());
                mStreetIdList.add(response.getStreetId());
            }

        } else {
            mStreetIdList.add(0);
            streetList.add ("Empty");

        }
        // A new adapter replaces the spinner's items; its positions line up with mStreetIdList.
        ArrayAdapter<String> mSpinnerItemName = new ArrayAdapter<>(getContext(),R.layout.spinnertext, streetList);
        mStreetName.setTitle("Select Street");
        mStreetName.setAdapter(mSpinnerItemName);

    }

    /**
     * Requests every area for the operator. The progress bar is shown before the call is queued
     * and is hidden on success, on a null body and on failure alike.
     */
    private void loadAreaList() {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = defaultPreferences.getInt("operatorId",0);
        String androidId = defaultPreferences.getString("androidId","");
        String deviceId = defaultPreferences.getString("deviceId","");
        String encPassword = defaultPreferences.getString("passWord","");

        ApiClient areaList = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<AreaSettingsResponse>> areaListCall = areaList.getAllAreaList(androidId,deviceId,encPassword,mOperatorId);
        mProgressBar.setVisibility(View.VISIBLE);
        areaListCall.enqueue(new Callback<List<AreaSettingsResponse>>() {
            @Override
            public void onResponse(Call<List<AreaSettingsResponse>> call, Response<List<AreaSettingsResponse>> response) {
                Log.i(TAG,"Response Code : "+response.code());
                if (response.body() != null) {
                    handleAreaList(response.body());
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<AreaSettingsResponse>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                // A connection failure opens a dialog instead of a toast and leaves the area
                // spinner empty.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    /**
     * Fills the parallel area lists from the response and attaches them to the area spinner.
     */
    private void handleAreaList(List<AreaSettingsResponse> body) {
        mAreaIdList =new ArrayList<>();
        if(body!=null){
            mAreaIdList = body;
            for(AreaSettingsResponse response: mAreaIdList){
                areaListSpinner.add(response.getAreaName());
                mAreaId.add(response.getAreaId());
            }
            // getContext() is null when the fragment has been detached before the response
            // arrives. The lists are still filled, but no adapter is set.
            if(getContext()!=null) {
                ArrayAdapter<String> qArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, areaListSpinner);
                mAreaSpinner.setTitle("Search Area");
                mAreaSpinner.setAdapter(qArrayAdapter);
            }

        }
    }

    /**
     * Loads the subscribers for an area and street pair, where a street id of 0 means the whole
     * area. Every outcome hides the progress bar first.
     */
    private void loadAllAreaWiseSubscriber(Integer mSelectedAreaId, Integer mSelectedStreetId) {
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int mOperatorId = defaultPreferences.getInt("operatorId",0);
        String androidId = defaultPreferences.getString("androidId","");
        String deviceId = defaultPreferences.getString("deviceId","");
        String encPassword = defaultPreferences.getString("passWord","");

        ApiClient callGetAll = ServiceGenerator.createService(ApiClient.class,
                Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> areaWiseCall = callGetAll.getAllAreaWiseSubscriberResponse
                (androidId,deviceId,encPassword,mOperatorId,mSelectedAreaId,mSelectedStreetId);
        mProgressBar.setVisibility(View.VISIBLE);
        areaWiseCall.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(Call<List<SmartCardTotalResponse>> call, Response<List<SmartCardTotalResponse>> response) {
                mProgressBar.setVisibility(View.GONE);
                Log.i(TAG,"ResponseCode: "+response.code());
                if(response.body() != null){
                    handleResponse(response.body());

                }else{
                    // A null body leaves mResponseList and the shown list as they were.
                    Log.i(TAG,"Response is null");
                }
            }

            @Override
            public void onFailure(Call<List<SmartCardTotalResponse>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the rows and switches between the list and the empty message. The empty case still
     * sets mResponseList, so the PDF button then reports no list instead of asking the user to
     * wait.
     */
    private void handleResponse(List<SmartCardTotalResponse> body) {
        mResponseList=body;
        if(mResponseList.isEmpty()){
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mCount.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            // The search box is enabled only once a non-empty list has arrived.
            mSearch.setEnabled(true);
            mCount.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            // A new adapter is built for each response, so results from an earlier filter do not
            // carry over.
            mAdapter = new SmartCardSearchAdapter(mResponseList,getContext(),"countlist","COUNT","","areawise");
            // The cast succeeds only when the response list is an ArrayList. Passing the full list
            // makes the adapter start out showing every row.
            mAdapter.filterList((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            Log.i("Context--------->", String.valueOf(getContext()));
            // The count is taken from the full response, not from any filtered view. For 37 rows
            // the label reads the total-count text followed by "  37".
            String mTot = String.valueOf(body.size());
            mCount.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+ "  "+mTot);
        }

    }

    /**
     * Writes the report to path and then opens it. Any existing file is deleted first. The header
     * lines come from the current selection, and the table gets one row per record in
     * mResponseList, unfiltered. I/O and iText errors, and a missing viewer app, each end in a
     * toast.
     */
    public void CreateOperatorRechargeHistoryPdf(String path) {

        if (new File(path).exists()) {
            new File(path).delete();
        }
        FileOutputStream outputStream = null;
        try {


            Document document = new Document();
            //Location to save
            outputStream = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            // Registered before open() so its page callbacks run for every page written.
            writer.setPageEvent(new FooterUtils());
            document.open();
            BaseColor colorheading = WebColors.getRGBColor("#5e0101");

            Font hf = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, colorheading);
            Font hf1 = new Font(Font.FontFamily.HELVETICA, 14, Font.BOLD, BaseColor.BLACK);

            //Setup Page info
            document.setPageSize(PageSize.A4);


            Paragraph mTitle = new Paragraph("AREA WISE SUBSCRIBER REPORT", hf);
            mTitle.setAlignment(Element.ALIGN_CENTER);
            mTitle.setLeading(0, 1);
            // Content order: a tab chunk, the centred title, another tab, then the operator,
            // count, area and optional street lines, spacing, and finally the table.
            document.add(Chunk.TABBING);

            SharedPreferences shared_preference = PreferenceManager.getDefaultSharedPreferences(getContext());
            // The operator name comes from preferences and is upper-cased; it is blank when the
            // key is absent.
            String operatorName = shared_preference.getString("operatorname", "");
            Paragraph mOperatorName = new Paragraph("OPERATOR NAME : "+operatorName.toUpperCase(), hf1);
            mOperatorName.setAlignment(Element.ALIGN_LEFT);

            document.add(mTitle);


            // Uses the full list size, which matches the number of data rows in the table below.
            Paragraph mcount = new Paragraph("CUSTOMER COUNT : "+mResponseList.size(), hf1);
            Paragraph mareaName = new Paragraph("AREA NAME : "+mSelecetdArea, hf1);
            document.add(Chunk.TABBING);
            document.add(mOperatorName);
            document.add(mcount);
            document.add(mareaName);

            // The street line appears only when a street was picked; picking an area resets
            // mSelectedStreet to null.
            if(mSelectedStreet!=null) {
                Paragraph mStreetname = new Paragraph("STREET NAME : " + mSelectedStreet, hf1);
                document.add(mStreetname);
            }

            document.add(Chunk.SPACETABBING);

            document.add(Chunk.NEWLINE);


            PdfPTable table = new PdfPTable(5);
            // The widths are relative. They sum to 176, so the address column gets 40/176, about
            // 22.7%, of the table width, and each other column gets 34/176, about 19.3%.
            int w[] = {34, 34, 40, 34, 34};
            table.setWidths(w);
            // Header cells get bold 10pt text with a coloured background and padding of 2.
            // getCellnewColor sets no alignment, which is why each cell is centred just below.
            PdfPCell cell0 = new PdfPCell(getCellnewColor("S.NO"));

            PdfPCell cell1 = new PdfPCell(getCellnewColor("SUBSCRIBER NAME"));
            PdfPCell cell2 = new PdfPCell(getCellnewColor("SMARTCARD"));
            PdfPCell cell3 = new PdfPCell(getCellnewColor("ADDRESS"));
            PdfPCell cell4 = new PdfPCell(getCellnewColor("MOBILE NUMBER"));

            cell0.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell2.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell4.setHorizontalAlignment(Element.ALIGN_CENTER);

            table.addCell(cell0);
            table.addCell(cell1);
            table.addCell(cell2);
            table.addCell(cell3);
            table.addCell(cell4);

            for (int i = 0; i < mResponseList.size(); i++) {

                // The serial number counts from 1 and uses a bold, padded, bordered cell. The
                // other four columns are plain strings in the table's default cell.
                table.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                table.addCell(mResponseList.get(i).getCustomerName());
                table.addCell(mResponseList.get(i).getSmartcard());
                table.addCell(mResponseList.get(i).getAddress());
                table.addCell(mResponseList.get(i).getMobileNo());


            }


            // Appends a borderless blank cell after the data rows.
            table.addCell(designCell4smart("   ", 7, 1,Rectangle.NO_BORDER));
            // Stretches the table to the full width between the page margins.
            table.setWidthPercentage(100);

            document.add(table);


            LineSeparator ls = new LineSeparator();
            // A black rule drawn with an alpha of 68 out of 255, so it prints light.
            ls.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(ls));
            document.add(new Paragraph(""));

            // close() finishes the PDF; it must come before the file is opened, or the viewer
            // would read an incomplete file.
            document.close();


            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            // If opening raises ActivityNotFoundException, the catch below shows a message, and
            // the file stays on disk.
            FileUtils.openFile(getActivity(), new File(path));
        } catch (IOException | DocumentException e) {
            Log.e(TAG, "createPdf: Error ", e);
            Toast.makeText(getContext(), "Unable to create the report.", Toast.LENGTH_SHORT).show();

        } catch (ActivityNotFoundException e) {

            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();

        } finally {
            // Runs on success and after each caught error. outputStream is still null here if the
            // FileOutputStream constructor threw.
            FileUtils.closeQuietly(outputStream);
        }
    }
    /**
     * Bordered cell with bold 9pt black text on a coloured background, padding 6 and the caller's
     * alignment.
     */
    public PdfPCell getCell1(String text, int alignment) {
        Font f = new Font();
        f.setSize(9);
        f.setStyle(Font.BOLD);
        f.setColor(WebColors.getRGBColor("#000000"));
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(6);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
        return cell;
    }

    /**
     * Centred 20pt cell whose border is the caller's bitmask, for example Rectangle.NO_BORDER or a
     * combination of side flags.
     */
    public PdfPCell getCellB(String text, int border) {
        Font f = new Font();
        f.setSize(20);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(6);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);
        return cell;
    }

    /**
     * Bold 12pt cell with padding 20 and borders on all four sides; the alignment is an Element
     * constant such as ALIGN_CENTER.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font f = new Font();
        f.setSize(12);
        f.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
        return cell;
    }

    /**
     * Header style used for the five column titles: bold 10pt on a coloured background, bordered,
     * padding 2, no alignment set.
     */
    public PdfPCell getCellnewColor(String text) {
        Font f = new Font();
        f.setSize(10);
        f.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
        return cell;
    }



    /**
     * Bold 10pt cell on a white background that spans colspan columns and rowspan rows, with
     * centred text.
     */
    public PdfPCell getCellnewamount(String text, int colspan, int rowspan) {
        Font f = new Font();
        f.setSize(10);
        f.setStyle(Font.BOLD);
        f.setColor(WebColors.getRGBColor("#224626"));
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Static, so it can be built without a fragment instance: bold 20pt, centred, light-gray
     * background, and the given spans.
     */
    public static PdfPCell designCell4(String text, int colspan, int rowspan) {
        Font f = new Font();
        f.setSize(20);
        f.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6);
        cell.setBackgroundColor(BaseColor.LIGHT_GRAY);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }


    /**
     * Border is a Rectangle bitmask passed straight to setBorder; the export passes NO_BORDER for
     * its trailing blank cell.
     */
    public static PdfPCell designCell4smart(String text, int colspan, int rowspan, int Border) {
        Font f = new Font();
        f.setSize(9);
        f.setStyle(Font.BOLD);

        PdfPCell cell = new PdfPCell(new Phrase(text, f));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setBorder(Border);
        cell.setPadding(6);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);


        return cell;
    }



}
