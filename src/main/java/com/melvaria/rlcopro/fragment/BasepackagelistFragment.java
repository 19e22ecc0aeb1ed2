/*
 * Lets the user pick a base package from a server list, then shows that package's channels in a
 * two-column grid that can be searched and exported as a PDF. onCreateView binds the views and
 * fetches the package names. handleResponse fills the spinner and the parallel lists, and a
 * spinner selection uses the same position to request the channel list by order id.
 * handleBaseResponse stores that list, the search box filters it through the adapter, and the
 * download icon writes it into an A4 table under the app path and opens it.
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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.melvaria.rlcopro.adapter.TotalchannallistAdapter;
import com.melvaria.rlcopro.dialogFragments.PackageUpdateDialogue;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DialogFragmentCallBackListener;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.helper.SearchableSpinner;
import com.melvaria.rlcopro.model.LcoPackageNameList;
import com.melvaria.rlcopro.model.Newaddonchannellist;
import com.melvaria.rlcopro.model.Newbasechannellist;
import com.melvaria.rlcopro.model.Newsubchannelresponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasepackagelistFragment extends Fragment {
    /**
     * Holds the most recent connection-failure dialog; each later failure replaces it with a new
     * one.
     */
    private AlertDialog mInfo;
    private static final String TAG = PackageUpdateDialogue.class.getSimpleName();
    @BindView(R.id.spinnerlcobase_package_name)
    SearchableSpinner mPackageSpinner;
    private int mPackageId;
    /**
     * Both are filled from preferences by loadBasePackageName, and passWord is later sent by the
     * channel request, so that load has to run before any selection.
     */
    private String userName;
    private String passWord;
    @BindView(R.id.Pb_SuspendConfirmation_ProgressBar)
    ProgressBar mProgressIndicator;
    /**
     * These three lists and packageNameList are filled in step by handleResponse, so one spinner
     * position indexes the same package in all of them.
     */
    private ArrayList<Integer> mPackageList = new ArrayList<>();
    private ArrayList<Double> mPackageamount = new ArrayList<>();
    private ArrayList<Integer> mPackageorderid = new ArrayList<>();
    /**
     * Raw package rows from the last response; an index into it gives the same package as the
     * spinner position and supplies the report's package name.
     */
    private List<LcoPackageNameList> packageNameList;
    @BindView(R.id.rv_base)
    RecyclerView mRecyclerView;
    private List<Newsubchannelresponse> mSubscriberChannelList;
    /**
     * Channel rows of the selected package; stays null until the first channel response, which
     * filterbase and the PDF click both check before using it.
     */
    private List<Newbasechannellist> mBaseResponselist;
    private List<Newaddonchannellist> mAddonResponselist;

    /**
     * A new adapter is built for every non-empty channel response, and filterbase pushes its
     * filtered lists into it.
     */
    private TotalchannallistAdapter mBaseAdapter;
    private PermissionChecker checker;
    @BindView(R.id.basesearch)
    EditText mchannelsearch;
    /**
     * Handed to the adapter together with the base list each time the adapter is rebuilt.
     */
    private String title = "lcoBase";

    @BindView(R.id.m_newpdfdownload)
    ImageView mpdfdownload;
    /**
     * Order id of the selected package; this value, not mPackageId, is the key sent with the
     * channel-list request.
     */
    private int mbaseorderid;
    private Menu menu;
    @BindView(R.id.channelcount)
    TextView mChannelcount;
    @BindView(R.id.BaseListEmpty)
    TextView memptyText;
    /**
     * Name of the selected package, printed as the PACKAGE NAME line of the report.
     */
    private String mbasepackagename;

    DialogFragmentCallBackListener mListener;

    public BasepackagelistFragment() {
        // Required empty public constructor
    }

    /**
     * Supplies an empty argument bundle; this fragment reads no arguments from it.
     */
    public static BasepackagelistFragment newInstance() {
        BasepackagelistFragment fragment = new BasepackagelistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View mView = inflater.inflate(R.layout.fragment_basepackagelist, container, false);
        // Binding must come before loadBasePackageName, which shows mProgressIndicator right away.
        ButterKnife.bind(this, mView);
        // Used only by the PDF click handler to test REQUIRED_PERMISSION before a report is
        // written.
        checker = new PermissionChecker(getContext());
        loadBasePackageName();
        return mView;
    }

    //loading base package name
    private void loadBasePackageName() {
        // Credentials and device ids come from default preferences; a missing key gives an empty
        // string or operator id 0, and those values are still sent.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        userName = settings.getString("user", "");
        passWord = settings.getString("passWord", "");
        Log.i("username", userName);
        int operatorId = settings.getInt("operatorId", 0);
        String androidId = settings.getString("androidId", "");
        String deviceId = settings.getString("deviceId", "");
        // Reads the same passWord key, so the check id always equals passWord.
        String CheckUniqueId = settings.getString("passWord", "");
        // Builds a new Retrofit service for each call, against the base URL held by Constants.
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoPackageNameList>> call = client.getLcoAllPackageName(androidId, deviceId, CheckUniqueId, operatorId);
        // Shown before enqueue and hidden first thing in both callbacks, whatever the outcome.
        mProgressIndicator.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<LcoPackageNameList>>() {
            @Override
            public void onResponse(Call<List<LcoPackageNameList>> call, Response<List<LcoPackageNameList>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                // Retrofit still delivers the callback after the fragment is detached; without a
                // context the adapter and dialog below cannot be built, so it returns.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body, as Retrofit gives for a non-2xx response, is only logged and the
                // spinner stays empty.
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty ");
                }
            }

            @Override
            public void onFailure(Call<List<LcoPackageNameList>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                // A network error shows a red alert, leaves the spinner empty and starts no retry.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    private void handleResponse(List<LcoPackageNameList> body) {

        packageNameList = body;
        ArrayList<String> mSpinnerList = new ArrayList<>();

        // The count is taken before the loop; for 12 packages the dialog title becomes "Select
        // Package   \nCount  : 12".
        String listcount = String.valueOf(packageNameList.size());

        for (LcoPackageNameList list : packageNameList) {
            // Label joins name and rate; a package named Gold with rate 250.0 shows as "Gold    RS
            // :250.0".
            mSpinnerList.add(list.getPackageName() + "    " + "RS  :" + list.getPackageRate());
            mPackageList.add(list.getId());
            mPackageamount.add(list.getPackageRate());
            mPackageorderid.add(list.getOrderid());

        }
        ArrayAdapter<String> mSpinnerListAdapter = new ArrayAdapter<>(getContext(), R.layout.spinnertext, mSpinnerList);
        mPackageSpinner.setAdapter(mSpinnerListAdapter);
        mPackageSpinner.setTitle("Select Package" + "   " + "\nCount  : " + listcount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPackageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection starts a fresh channel request keyed by the package's order id;
                // the name is kept for the report header.
                mPackageId = mPackageList.get(position);
                mbaseorderid = mPackageorderid.get(position);
                mbasepackagename = packageNameList.get(position).getPackageName();
                Log.i("mbasepackagename", mbasepackagename);

                GetbaseChannelListRequest(mbaseorderid);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mchannelsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit; before any channel list arrives, filterbase returns at
                // once.
                filterbase(s.toString());
            }
        });

        mpdfdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If REQUIRED_PERMISSION is missing, PermissionsActivity is started with request
                // code 0 and no report is written, so the user has to tap again. The cast requires
                // the fragment to be hosted by an Activity context.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // A report needs at least one channel row; a null or empty list only raises a
                    // toast.
                    if (mBaseResponselist != null && !mBaseResponselist.isEmpty()) {
                        String dateStr = currentTimeOfDay();
                        // The name gets the time of day appended; at 14:05:09 it becomes "Base
                        // Package channel Report14:05:09.pdf" under the app path.
                        createpackagelistpdf(FileUtils.getAppPath(getContext()) + "Base Package channel Report" + dateStr + ".pdf");
                    } else {
                        Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    private void filterbase(String text) {
        // Guards against searches typed before the first channel response has built the adapter.
        if (mBaseResponselist == null || mBaseAdapter == null) {
            return;
        }
        ArrayList<Newbasechannellist> mfilterbase = new ArrayList<>();
        for (Newbasechannellist s : mBaseResponselist) {

            // Case-insensitive substring match, first on name and then on type, so each channel is
            // added at most once; empty text matches every channel because contains("") is true.
            if (s.getChannelname().toLowerCase().contains(text.toLowerCase())) {

                mfilterbase.add(s);
            } else if (s.getChannelType().toLowerCase().contains(text.toLowerCase())) {
                mfilterbase.add(s);
            }


            // Called once per channel with the matches so far, so the last call carries the full
            // result; an empty base list never reaches this call.
            mBaseAdapter.filterbaseList(mfilterbase);
        }

    }

    /**
     * Fetches the channels of one package, identified by its order id, and passes them to
     * handleBaseResponse.
     */
    private void GetbaseChannelListRequest(Integer mbaseorderid) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = settings.getInt("operatorId", 0);
        String androidId = settings.getString("androidId", "");
        String deviceId = settings.getString("deviceId", "");
        String CheckUniqueId = settings.getString("passWord", "");

        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        // Sends the passWord field read by loadBasePackageName as the check id.
        Call<List<Newbasechannellist>> call = client.getBasePackageChannelList(androidId, deviceId, passWord, operatorId, mbaseorderid);

        mProgressIndicator.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<List<Newbasechannellist>>() {
            @Override
            public void onResponse(Call<List<Newbasechannellist>> call, Response<List<Newbasechannellist>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                // Same detached-fragment guard as the package request.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: " + response.code());
                // A null body leaves the previous grid and count on screen.
                if (response.body() != null) {
                    handleBaseResponse(response.body());
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<Newbasechannellist>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    private void handleBaseResponse(List<Newbasechannellist> body) {
        if (body != null) {
            mBaseResponselist = body;
            // An empty list hides the grid, disables the search box and shows the empty-list text.
            if (mBaseResponselist.isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                mchannelsearch.setEnabled(false);
                memptyText.setVisibility(View.VISIBLE);
            } else {
                String size = String.valueOf(mBaseResponselist.size());
                Log.i("titleaddon", size);
                // Joins the string resource and the size, so 37 channels give the resource text
                // followed by " 37".
                mChannelcount.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + " " + size);

                mRecyclerView.setVisibility(View.VISIBLE);
                mchannelsearch.setEnabled(true);
                memptyText.setVisibility(View.GONE);
                // The layout manager and adapter are rebuilt on every response, so the new
                // package's list replaces the old grid.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                mRecyclerView.setLayoutManager(layoutManager);
                // Passes the base list with the title "lcoBase", along with whatever
                // mSubscriberChannelList and mAddonResponselist currently hold.
                mBaseAdapter = new TotalchannallistAdapter(getContext(), mSubscriberChannelList, mAddonResponselist, "", mBaseResponselist, title);
                mRecyclerView.setAdapter(mBaseAdapter);
                mRecyclerView.setHasFixedSize(true);
                mBaseAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Builds the time suffix for report names by parsing Date.toString with a US-locale pattern
     * and reformatting it as HH:mm:ss. Any exception prints its message and gives an empty suffix,
     * so the name becomes "Base Package channel Report.pdf".
     */
    private String currentTimeOfDay() {
        Date cal = new Date();
        String datenewone = null;
        try {

            SimpleDateFormat sd = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            String dd = cal.toString();
            Date date = sd.parse(dd);

            SimpleDateFormat new_date_format = new SimpleDateFormat("HH:mm:ss");

            datenewone = new_date_format.format(date);

        } catch (Exception e) {
            System.out.print(e.getMessage());
            datenewone = "";
        }
        return datenewone;
    }

    /**
     * Writes the current base channel list to an A4 PDF at path and opens it; a file already at
     * that path is deleted first so the new report replaces it.
     */
    private void createpackagelistpdf(final String path) {
        if (new File(path).exists()) {
            new File(path).delete();
        }
        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);

            //Footer on each page
            FooterUtils event = new FooterUtils();
            // The page event is set before open, so FooterUtils also runs for the first page.
            writer.setPageEvent(event);

            document.open();
            //set Fonts color and Fonts size
            BaseColor baseColor = WebColors.getRGBColor("#5e0101");
            Font custFont = new Font(Font.FontFamily.HELVETICA, 14,
                    Font.BOLD, baseColor);
            Font custFont1 = new Font(Font.FontFamily.HELVETICA, 14,
                    Font.BOLD, BaseColor.BLACK);
            //set page size
            document.setPageSize(PageSize.A4);

            // create some paragraphs
            Paragraph p1 = new Paragraph("BASE PACKAGE CHANNEL REPORT", custFont);
            p1.setAlignment(Element.ALIGN_CENTER);
            p1.setLeading(0, 1);


            // Tab chunks before and after the title pad the top of the page.
            Chunk chunk1 = Chunk.TABBING;//Tab

            document.add(chunk1);
            //set operator name on pdf
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Operator name comes from preferences; an empty name still prints the label.
            String fname = pref.getString("operatorname", "");

            //create paragraph
            Paragraph p2 = new Paragraph("OPERATOR NAME : " + fname.toUpperCase(), custFont1);
            p2.setAlignment(Element.ALIGN_LEFT);

            Paragraph p5 = new Paragraph("COUNT : " + mBaseResponselist.size(), custFont1);

            Paragraph p4 = new Paragraph("PACKAGE NAME : " + mbasepackagename, custFont1);

            document.add(p1);
            document.add(chunk1);//tab space

            document.add(p2);
            document.add(p5);
            document.add(p4);

            Chunk chunk = Chunk.SPACETABBING;//Tab
            document.add(chunk);
            Chunk chunk2 = Chunk.NEWLINE;//new line
            document.add(chunk2);

            // add table
            PdfPTable table1 = new PdfPTable(4);
            // Relative widths 5:4:8:3 out of 20 give S.NO 25%, type 20%, name 40% and rate 15% of
            // the full width set below.
            table1.setWidths(new float[]{5, 4, 8, 3});
            PdfPCell p = new PdfPCell(getCellnewColor("S.NO"));//set Cell color
            PdfPCell p6 = new PdfPCell(getCellnewColor("CHANNEL TYPE"));
            PdfPCell p7 = new PdfPCell(getCellnewColor("CHANNEL NAME"));
            PdfPCell p8 = new PdfPCell(getCellnewColor("RATE"));

            p.setHorizontalAlignment(Element.ALIGN_CENTER);
            p6.setHorizontalAlignment(Element.ALIGN_CENTER);
            p7.setHorizontalAlignment(Element.ALIGN_CENTER);
            p8.setHorizontalAlignment(Element.ALIGN_CENTER);

            table1.addCell(p);
            table1.addCell(p6);
            table1.addCell(p7);
            table1.addCell(p8);

            // Each pass adds four cells, which the four-column table wraps into one row; numbering
            // starts at 1, and only S.NO gets the padded bold style.
            for (int i = 0; i < mBaseResponselist.size(); i++) {
                table1.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                table1.addCell(mBaseResponselist.get(i).getChannelType());
                table1.addCell(mBaseResponselist.get(i).getChannelname());

                table1.addCell("Rs." + mBaseResponselist.get(i).getRate());
            }
            table1.setWidthPercentage(100f);
            document.add(table1);
            LineSeparator sep = new LineSeparator();
            // Alpha 68 of 255 makes the separator a faint black rule between two empty paragraphs.
            sep.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(sep));
            document.add(new Paragraph(""));
            // close the document
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            // Opening happens only after close has written the pages; when no app handles the
            // file, ActivityNotFoundException is caught below.
            FileUtils.openFile(getActivity(), new File(path));

        } catch (IOException | DocumentException ie) {
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on success and on both failure paths, so the stream gets closed either way.
            FileUtils.closeQuietly(outputStream);
        }
    }


    /**
     * Bold 12-point cell with 20-point padding and the given alignment; OR-ing LEFT and RIGHT into
     * BOX changes nothing, since BOX already covers all four sides.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font = new Font();
        font.setSize(12);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX | Rectangle.LEFT | Rectangle.RIGHT);
        return cell;
    }

    /**
     * Header cell with bold 10-point text, 2-point padding and a blue fill.
     */
    private PdfPCell getCellnewColor(String text) {
        Font font = new Font();
        font.setSize(10);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));

        cell.setBorder(Rectangle.BOX | Rectangle.LEFT | Rectangle.RIGHT);
        return cell;
    }
}
