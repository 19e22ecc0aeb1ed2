/*
 * Loads the operator's FTA channel list from the remote service, shows it in a two-column grid
 * with a total count, filters it by channel name as the user types, and exports it to a PDF table.
 * onCreateView binds the views and starts the asynchronous request, and the Retrofit callback
 * passes the body to handleResponse, which stores mFTAList and builds mAdapter1. The search
 * watcher and the PDF icon, wired in onViewCreated, both read that shared list, so they do nothing
 * useful until a response has arrived. PDF export first checks permissions, then writes the file
 * through iText and hands it to FileUtils to open.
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
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.PermissionsActivity;
import com.melvaria.rlcopro.adapter.NewAllocartelistAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.LcoFTAListResponse;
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

public class FtaPackageFragment extends Fragment {


    private static final String TAG =FtaPackageFragment.class.getSimpleName() ;
    /**
     * Passed unchanged to the adapter constructor each time a new adapter is built.
     */
    private String title="FTAchannel";
    private PermissionChecker checker;
    /**
     * Null until the first response body arrives and replaced on every later one; the filter, the
     * count and the PDF export all read it.
     */
    private List<LcoFTAListResponse> mFTAList;
    /**
     * Created only when a non-empty list arrives, so filterbase returns early before then and
     * while the list is empty.
     */
    private NewAllocartelistAdapter mAdapter1;
    private AlertDialog mInfo;
    public FtaPackageFragment() {
        // Required empty public constructor
    }
    /**
     * Filled by ButterKnife in onCreateView through the generated binding, so none of these views
     * may be touched before that call.
     */
    @BindView(R.id.m_ftadownload)
    ImageView mftapdf;
    @BindView(R.id.et_commaonfta)
    EditText msearch;
    @BindView(R.id.Tv_Archiveempty)
    TextView memptyText;
    @BindView(R.id.Pb_channellist_addon)
    ProgressBar mprogressbar;
    @BindView(R.id.rv_commonfta)
    RecyclerView mAlacarteRecyclerView;
    @BindView(R.id.FTAchannelcount)
    TextView mFtacount;
    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FtaPackageFragment.
     */
    public static FtaPackageFragment newInstance() {
        // An empty Bundle is attached so getArguments returns non-null for instances made here.
        FtaPackageFragment fragment = new FtaPackageFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fta_package, container, false);
        // Must run before loadLcoFtaChannelList, which shows mprogressbar at once, and before
        // onViewCreated attaches listeners to msearch and mftapdf.
        ButterKnife.bind(this,view);
        // Kept for the PDF click handler, which checks permissions before each export.
        checker = new PermissionChecker(getContext());
        loadLcoFtaChannelList();

        return view;
    }
    public void loadLcoFtaChannelList() {
        // Credentials come from default SharedPreferences; missing keys fall back to 0 or an empty
        // string, and the request is still sent with those values.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String passwword = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoFTAListResponse>> call = client.getLcoFtaChannelList(androidid, deviceid, passwword, operatorid);
        // Shown before enqueueing and hidden again in both callbacks, so it disappears whether the
        // call succeeds, fails or returns an error status.
        mprogressbar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<LcoFTAListResponse>>() {
            @Override
            public void onResponse(Call<List<LcoFTAListResponse>> call, Response<List<LcoFTAListResponse>> response) {
                // Retrofit calls onResponse for any HTTP status, so an error status only logs
                // here; whether a body is present is the sole branch.
                int statuscode = response.code();
                Log.i(TAG , "ResponseCode: "+statuscode);
                mprogressbar.setVisibility(View.GONE);
                // The fragment may be detached by the time the callback runs, so getContext
                // returning null stops all further UI work.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    handleResponse(response.body());
                } else {
                    Log.i(TAG , "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<LcoFTAListResponse>> call, Throwable t) {
                mprogressbar.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                // Shown only when the call fails to complete, such as when there is no network,
                // not for an HTTP error status.
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE",Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    private void handleResponse(List<LcoFTAListResponse> ftaList) {
        this.mFTAList = ftaList;

        // On an empty list the grid is hidden and search is disabled; the count label is left
        // unchanged in this branch.
        if (mFTAList.isEmpty()){
            memptyText.setVisibility(View.VISIBLE);
           msearch.setEnabled(false);
            mAlacarteRecyclerView.setVisibility(View.GONE);
        }else {
            // The count is appended to the string resource, so 25 channels give the label text
            // followed by "25".
            String s1=String.valueOf(mFTAList.size());
            mFtacount.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+s1);
            mAlacarteRecyclerView.setVisibility(View.VISIBLE);
            memptyText.setVisibility(View.GONE);
           msearch.setEnabled(true);

            // A fresh two-span grid and adapter are built for each non-empty response, replacing
            // any earlier adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
            mAlacarteRecyclerView.setLayoutManager(layoutManager);
            mAdapter1 = new NewAllocartelistAdapter(getContext(),title,mFTAList);
            mAlacarteRecyclerView.setAdapter(mAdapter1);
            mAdapter1.notifyDataSetChanged();
        }


    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        msearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Refilters on every edit with the whole current text.
                filterbase(editable.toString());

            }
        });
        mftapdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If permissions are missing, PermissionsActivity is started with request code 0
                // and nothing is exported, so the user must tap again after granting; the cast
                // needs the fragment's context to be its Activity.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity)getContext() , 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    if (mFTAList != null && !mFTAList.isEmpty()){
                        String formattedTime= currentTimeOfDay();
                        // With a time of 14:05:09 the file name ends in "Fta channel
                        // Report14:05:09.pdf", appended directly to the FileUtils app path.
                        String mDirPath =FileUtils.getAppPath(getContext())+"Fta channel Report"+formattedTime+".pdf";
                        createpackagelistpdf(mDirPath);
                    }else {
                        Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Reparses the text of Date.toString with a matching US-locale pattern and reformats it as
     * HH:mm:ss; on any exception it returns an empty string, so the file name has no time part.
     */
    private String currentTimeOfDay() {
        String time="";
        try {
            Date date = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US).parse(new Date().toString());

            time = new SimpleDateFormat("HH:mm:ss").format(date);
        }catch (Exception e){
            System.out.print(e.getMessage());
        }

        return time;

    }

    private void createpackagelistpdf(String mDirPath) {

        FileOutputStream outputStream = null;
        try { File file = new File(mDirPath);
            // Any file already at the path is removed before the new report is written there.
            if (file.exists()) {
                new File(mDirPath).delete();
            }
            Document document = new Document();
            outputStream = new FileOutputStream(mDirPath);
            // The writer must be attached, and the page event registered, before document.open so
            // they apply from the first page.
            PdfWriter docWriter = PdfWriter.getInstance(document, outputStream);
            FooterUtils event = new FooterUtils();
            docWriter.setPageEvent(event);
            document.open();
            BaseColor colorname=WebColors.getRGBColor("#5e0101");
            Font mFont = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD,colorname);
            Font mydetls = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);
            Chunk c = new Chunk("FTA CHANNEL REPORT");
            Paragraph heading = new Paragraph(c.getContent(), mFont);

            heading.setAlignment(Element.ALIGN_CENTER);
            heading.setLeading(0, 1);
            // Adds a tab chunk before the heading as top spacing; the same is done between heading
            // and operator line.
            document.add(Chunk.TABBING);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Operator name is read from preferences and uppercased; a missing key gives an empty
            // name after the label.
            String opname=preferences.getString("operatorname","");
            Paragraph opr =new Paragraph("OPERATOR NAME : "+opname.toUpperCase(),mydetls);
            opr.setAlignment(Element.ALIGN_LEFT);
            Paragraph cou =new Paragraph("COUNT : "+ mFTAList.size(),mydetls);
            document.add(heading);
            document.add(Chunk.TABBING);
            document.add(opr);
            document.add(cou);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            // Three columns with relative widths 5:8:3 out of 16, so the channel name column takes
            // half the width and the rate column 3/16.
            PdfPTable mytable = new PdfPTable(3);

            float[] columnWidths = new float[]{5f, 8f,3f};
            mytable.setWidths(columnWidths);

            // Header row uses the blue-background style from getCellnewColor, centred
            // horizontally.
            PdfPCell c0 = new PdfPCell(getCellnewColor("S.NO"));

            PdfPCell c2 = new PdfPCell(getCellnewColor("CHANNEL NAME"));

            PdfPCell c3 = new PdfPCell(getCellnewColor("RATE"));

            c0.setHorizontalAlignment(Element.ALIGN_CENTER);
            c2.setHorizontalAlignment(Element.ALIGN_CENTER);
            c3.setHorizontalAlignment(Element.ALIGN_CENTER);
            mytable.addCell(c0);

            mytable.addCell(c2);
            mytable.addCell(c3);
            // One row per channel: a serial number starting at 1 (the third item gets "3"), the
            // name, and the rate prefixed with "Rs.".
            for (int i = 0; i < mFTAList.size(); i++) {

                mytable.addCell(getCellnew(String.valueOf(i + 1),Element.ALIGN_CENTER));

                // Name and rate are added as plain strings, so they use the table's default cell
                // style rather than getCellnew.
                mytable.addCell(mFTAList.get(i).getChannelname());
                mytable.addCell("Rs."+String.valueOf(mFTAList.get(i).getChannelrate()));

            }
            // Stretches the table across the full content width of the page.
            mytable.setWidthPercentage(100);

            document.add(mytable);


            //Inserting Line Seperator
            LineSeparator ls = new LineSeparator();
            // Alpha 68 of 255 gives a faint translucent black rule under the table.
            ls.setLineColor(new BaseColor(0, 0, 0, 68));
            Paragraph linespace=new Paragraph("");
            document.add(linespace);
            document.add(new Chunk(ls));
            Paragraph linespace1=new Paragraph("");
            document.add(linespace1);
            // Closing finishes writing the PDF, which must happen before the file is handed to the
            // viewer below.
            document.close();

            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(mDirPath));
        } catch (IOException | DocumentException e) {
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            FileUtils.closeQuietly(outputStream);
        }



    }
    /**
     * Builds a bold 12pt body cell with padding 20, making serial-number rows tall; the border
     * flags are combined with bitwise OR.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font dataheading=new Font();
        dataheading.setSize(12);
        dataheading.setStyle(Font.BOLD);

        Phrase header= new Phrase(text,dataheading);
        PdfPCell cell = new PdfPCell(header);
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(PdfPCell.RECTANGLE|PdfPCell.LEFT|PdfPCell.RIGHT);
        return cell;
    }
    /**
     * Builds a bold 10pt header cell with tight padding 2 and a blue background, using the same
     * border flags as getCellnew.
     */
    private PdfPCell getCellnewColor(String text) {
        Font dataheading=new Font();
        dataheading.setSize(10);
        dataheading.setStyle(Font.BOLD);

        Phrase header= new Phrase(text,dataheading);
        PdfPCell cell = new PdfPCell(header);
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(PdfPCell.RECTANGLE|PdfPCell.LEFT|PdfPCell.RIGHT);

        return cell;
    }
    /**
     * Case-insensitive substring match on channel name, so "star" matches "STAR Sports" and empty
     * text matches every channel.
     */
    private void filterbase(String newtext) {
        if (mFTAList == null || mAdapter1 == null) {
            return;
        }

        ArrayList<LcoFTAListResponse> filteritem = new ArrayList<>();
        for (LcoFTAListResponse channad : mFTAList) {

            if (channad.getChannelname().toLowerCase().contains(newtext.toLowerCase())) {
                filteritem.add(channad);
            }

            // The adapter receives the match list after each channel is checked; the call after
            // the last channel carries every match.
            mAdapter1.filterFTAList(filteritem);


        }
    }

}
