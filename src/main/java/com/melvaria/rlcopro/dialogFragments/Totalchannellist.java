/*
 * Shows a dialog that cannot be cancelled by back or outside taps. It fetches one of three channel
 * lists with Retrofit and shows it in a RecyclerView with a search box, and it can also export the
 * add-on list as a PDF. newInstance packs the smartcard, order id, mode title, heading and an
 * export flag into the arguments; onCreate unpacks them and onCreateView picks the request from
 * the mode title. Each request locks the cancel button and search box while in flight, then hands
 * a non-null body to a handler that stores the list in a field, builds a new adapter and switches
 * between the list and the empty-state text. The search watcher and the PDF button read those same
 * fields, so neither does useful work until the matching response has been stored.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.melvaria.rlcopro.adapter.TotalchannallistAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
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

/**
 * Modes held in mReferenceTitle: "addonpackage" and "Lcoaddon" load the add-on list by order id,
 * "basepackage" and "lcoreport" load the base list by order id, and any other value loads the list
 * for the smartcard.
 */
public class Totalchannellist extends DialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
     * constants or the values come back empty.
     */
    private static final String SMARTCARD = "smartcard";
    private static final String ORDERID = "addonorderid";
    private static final String TITLE = "mReferenceTitle";
    private static final String HEADING = "mHeadingString";
    private static final String mident = "midentystring";
    /**
     * Tags handed to the adapter constructor: the add-on handler passes mAddonReference, the base
     * handler passes mBaseReference, and each passes an empty string in the other slot.
     */
    private String mSmartcard,mAddonReference = "addonChannel",mBaseReference = "baseChannel";
    private Integer mOrderid;
    private AlertDialog mInfo;
    private String mReferenceTitle, mHeadingString,mrefpacklist;
    private static final String TAG = Totalchannellist.class.getSimpleName();
    private TotalchannallistAdapter mAdapter;
    /**
     * At most one of these three lists is filled per dialog, by the handler for its mode; the
     * other two stay null but are still passed to every adapter, and the PDF export reads only
     * mAddonChannelList.
     */
    private List<Newsubchannelresponse> mTotalChannelList;
    private List<Newaddonchannellist> mAddonChannelList;
    private List<Newbasechannellist> mBaseChannelList;
    /**
     * Views bound by ButterKnife in onCreateView; they are null until that bind call runs.
     */
    @BindView(R.id.et_Search)
    EditText mChannelsearch;
    @BindView(R.id.rv_TotalChannelList)
    RecyclerView mRecyclerView;
    @BindView(R.id.Pb_TotalChannelList)
    ProgressBar mProgressIndicator;
    @BindView(R.id.Tv_EmptyTextView)
    TextView mEmptytextView;
    @BindView(R.id.btn_TotalChannelList_Cancel)
    Button mCancel;
    @BindView(R.id.Tv_TotalChannelList_Header)
    TextView mHeading;
    @BindView(R.id.title)
    TextView mDialogTitle;
    @BindView(R.id.m_innerchannelpdfdownload)
    ImageView mpdf ;

    /**
     * Created in onCreateView and consulted by the PDF button before any file is written.
     */
    private PermissionChecker checker;

    public Totalchannellist() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * mTitle selects the mode described above, and midentystring decides whether the PDF button is
     * shown; it must not be null, since onCreateView calls equalsIgnoreCase on it.
     */
    public static Totalchannellist newInstance(String smartcard,int addontorderid,String mTitle,String mHeadingString,String midentystring) {
        Totalchannellist frag = new Totalchannellist();
        Bundle args = new Bundle();
        args.putString(SMARTCARD, smartcard);
        args.putInt(ORDERID,addontorderid);
        args.putString(TITLE,mTitle);
        args.putString(mident,midentystring);
        args.putString(HEADING, mHeadingString);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance; a missing order id would read back as 0 from getInt.
        mSmartcard = getArguments().getString(SMARTCARD);
        mOrderid = getArguments().getInt(ORDERID);
        mReferenceTitle = getArguments().getString(TITLE);
        mHeadingString = getArguments().getString(HEADING);
        mrefpacklist  = getArguments().getString(mident);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment

        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),R.style.mainActivity);
        // Cloning the inflater with the wrapped context makes the layout inflate under the
        // R.style.mainActivity theme.
        LayoutInflater mInflater = inflater.cloneInContext(contextThemeWrapper);
        View view =mInflater.inflate(R.layout.fragment_totalchannellist, container, false);
        // Binding has to come before any view field is touched below, including in the request
        // methods, which change the progress bar and buttons at once.
        ButterKnife.bind(this,view);
        checker = new PermissionChecker(this.getContext());
        // The match ignores case, so "PackageListDownload" also shows the button; any other value
        // hides it with GONE so it takes no space.
        if(mrefpacklist.equalsIgnoreCase("packagelistdownload")){
            mpdf.setVisibility(View.VISIBLE);
        }else {
            mpdf.setVisibility(View.GONE);}
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDialog() is used here, so this button works when the fragment is shown as a
                // dialog.
                getDialog().dismiss();
            }
        });
        // Back presses and outside taps no longer close the dialog, leaving the cancel button as
        // the exit, and that button is disabled while each request is running.
        this.setCancelable(false);
        // The chosen request starts before the view is returned; its callbacks arrive later and
        // fill the views bound above.
        if(mReferenceTitle.equals("addonpackage")){
            GetaddonChannelListRequest(mOrderid);
            mHeading.setText(mHeadingString);

        }else if(mReferenceTitle.equals("Lcoaddon")){
            GetaddonChannelListRequest(mOrderid);
            mHeading.setText(mHeadingString);

        }else if(mReferenceTitle.equals("basepackage")){
            GetbaseChannelListRequest(mOrderid);
            mHeading.setText(mHeadingString);
            mChannelsearch.setHint(getResources().getString(R.string.pkg_chnl_list_base_channel_name));

        }else if(mReferenceTitle.equals("lcoreport")){
            GetbaseChannelListRequest(mOrderid);
            mHeading.setText(mHeadingString);

        }else {
            // Fallback for any unmatched title: the channel list tied to mSmartcard, searchable by
            // name or package type.
            loadSmartcardChannelList();
            mHeading.setText(mHeadingString);
            mChannelsearch.setHint(getResources().getString(R.string.pkg_chnl_list_base_channel_name));

        }
        mpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the permission screen is started with request code 0 and
                // nothing is exported; the user must tap again once it is granted. The context is
                // cast to Activity, which holds while the fragment is attached to one.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) requireContext(), Integer.valueOf(0), PermissionChecker.REQUIRED_PERMISSION);} else
                {
                    // A null list means no add-on response has been stored; in base and smartcard
                    // modes this field is never set, so those modes reach the wait message.
                    if(mAddonChannelList!=null){
                        if(!mAddonChannelList.isEmpty()) {
                            String mtimedate = currentTimeOfDay();
                            String mlocalpath = FileUtils.getAppPath(getContext());
                            // Example: with currentTimeOfDay returning 14:05:09 the name ends in
                            // "Addon ChannelList14:05:09.pdf", appended straight after the app
                            // path with no separator inserted here.
                            String storefile = mlocalpath + "Addon ChannelList" + mtimedate + ".pdf";
                            geteachproductlist(storefile);
                        } else {Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show(); }
                    }else
                    {
                        Toast.makeText(getContext(),"Kindly Wait till Loading...",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Writes mAddonChannelList to the given path as a PDF, then asks the system to open it. Any
     * file already at the path is deleted first, so two exports in the same second replace each
     * other. The content runs title, package name, count, a four-column table of serial, id, name
     * and rate, then a rule line.
     */
    private void geteachproductlist(String filepath) {

        File file = new File(filepath);
        if (file.exists())
        {
            file.delete();
        }

        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(filepath);
            // The writer is bound to the document and the footer event registered before open(),
            // so the page event sees every page.
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            FooterUtils event = new FooterUtils();
            writer.setPageEvent(event);
            document.open();
            final BaseColor colorAccent = WebColors.getRGBColor("#5e0101");
            final Font HELVETICA_14_BOLD_RED = new Font(Font.FontFamily.HELVETICA, 14,
                    Font.BOLD, colorAccent);
            final Font HELVETICA_14_BOLD_BLACK = new Font(Font.FontFamily.HELVETICA, 14,
                    Font.BOLD, BaseColor.BLACK);
            // Called after open(), so in iText this size applies to pages begun from here on.
            document.setPageSize(PageSize.A4);
            Paragraph preface = new Paragraph("CHANNEL  LIST",HELVETICA_14_BOLD_RED);
            preface.setAlignment(Element.ALIGN_CENTER);
            // Leading is 0 fixed plus 1 times the font size, which gives 14 points for this
            // 14-point font.
            preface.setLeading(0.f,1.f);
            document.add(Chunk.TABBING);
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String opnames = sharedPreferences.getString("operatorname","");
            // mHeadingString is uppercased here, so a null heading would throw a
            // NullPointerException, which none of the catch blocks below handles.
            Paragraph premid = new Paragraph("PACKAGE NAME : "+mHeadingString.toUpperCase(),HELVETICA_14_BOLD_BLACK);
            premid.setAlignment(Element.ALIGN_LEFT);
            // The count is the size of the full stored list, not of whatever the search box is
            // currently showing.
            Paragraph premidcount = new Paragraph("COUNT : "+mAddonChannelList.size(),HELVETICA_14_BOLD_BLACK);
            document.add(preface);
            document.add(Chunk.TABBING);
            document.add(premid);
            document.add(premidcount);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            // Relative widths 5:7:10:7 sum to 29, so across the 100 percent table width the name
            // column takes 10/29, about 34 percent, and the serial column about 17 percent.
            PdfPTable table = new PdfPTable(4);
            float[] columnWidths4 = new float[4];
            columnWidths4[0] = 5f;
            columnWidths4[1] = 7f;
            columnWidths4[2] = 10f;
            columnWidths4[3] = 7f;
            table.setWidths(columnWidths4);
            // Header cells get the blue-filled 10-point bold style; alignment is set on each
            // afterwards because getCellnewColor does not set one.
            PdfPCell cellno = new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell celliid = new PdfPCell(getCellnewColor("CHANNEL ID"));
            PdfPCell cellname = new PdfPCell(getCellnewColor("CHANNEL NAME"));
            PdfPCell cellrate = new PdfPCell(getCellnewColor("RATE"));
            celliid.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cellname.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cellrate.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cellno.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            table.addCell(cellno);
            table.addCell(celliid);
            table.addCell(cellname);
            table.addCell(cellrate);
            // Each row adds exactly four cells to match the column count. The serial is 1-based,
            // so the third channel prints 3, in a bold 12-point cell with 20 points of padding,
            // while the other three use the table's default cell.
            for (int i = 0; i < mAddonChannelList.size(); i++) {
                table.addCell(getCellnew(String.valueOf(i+1),Element.ALIGN_CENTER));
                table.addCell(String.valueOf(mAddonChannelList.get(i).getChannelid()));
                table.addCell(mAddonChannelList.get(i).getChannelname());
                table.addCell(String.valueOf(mAddonChannelList.get(i).getRate()));
            }
            table.setWidthPercentage(100);
            document.add(table);
            LineSeparator line = new LineSeparator();
            // Black with alpha 68 out of 255, a light translucent rule.
            line.setLineColor(new BaseColor(0, 0, 0, 68));
            Paragraph blanklines = new Paragraph("");
            document.add(blanklines);

            document.add(new Chunk(line));

            Paragraph blanklines1 = new Paragraph("");
            document.add(blanklines1);

            // Closing finishes the PDF output before the file is handed to a viewer below.
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(filepath));

        }catch(IOException | DocumentException e){
            // A failed write deletes the partial file so no broken PDF is left at the path.
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            file.delete();
            Toast.makeText(getContext(), "Unable to create PDF file.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            // In this case the PDF was written and stays on disk; only opening it failed.
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // Runs on every path; the stream is still null if creating the FileOutputStream threw.
            FileUtils.closeQuietly(outputStream);
        }

    }

    /**
     * Body cell style: bold 12 point, 20 points of padding, a border on all four edges and the
     * given alignment; used only for the serial column.
     */
    private PdfPCell getCellnew(String text, int alignment) {
        Font chunkFont = new Font();
        chunkFont.setSize(12);
        chunkFont.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, chunkFont));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.LEFT);
        return cell;
    }
    /**
     * Header cell style: bold 10 point on a fixed blue background, 2 points of padding and a full
     * border, with alignment left to the caller.
     */
    private PdfPCell getCellnewColor(String text) {
        Font chunkFont = new Font();
        chunkFont.setSize(10);
        chunkFont.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, chunkFont));
        cell.setPadding(2);
        BaseColor myColor = WebColors.getRGBColor("#14a1f2");
        cell.setBackgroundColor(myColor);
        cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT | Rectangle.LEFT);
        return cell;
    }

    /**
     * Gives the current time as HH:mm:ss for the file name by parsing Date.toString() back with a
     * US-locale pattern and reformatting the result. If that parse throws, the message is printed
     * and the result stays empty, so the file name carries no time.
     */
    private String currentTimeOfDay() {
        String strdate = "";
        try {
            Date current = new Date();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            Date mdate = dateFormatter.parse(current.toString());
            // Uses the default locale and time zone; for example 2:05:09 pm prints as 14:05:09.
            SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm:ss");
            strdate = myFormat.format(mdate);

        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return strdate;
    }

    /**
     * Requests the base-package channels for the order id, sending the stored operator id, device
     * identifiers and password, which fall back to 0 or empty strings when unset. The progress
     * bar, cancel button and search box are locked until a callback runs.
     */
    private void GetbaseChannelListRequest(Integer mOrderid) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidid =  sharedPreferences.getString("androidId","");
        String deviceid = sharedPreferences.getString("deviceId","");
        String passWord = sharedPreferences.getString("passWord","");
        // A new service is built for each request against the base URL from Constants.
        ApiClient services = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<Newbasechannellist>> basepackageResponseDetail = services.getBasePackageChannelList(
                androidid,
                deviceid,passWord,operatorId,mOrderid
        );
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mChannelsearch.setEnabled(false);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can update views directly.
        basepackageResponseDetail.enqueue(new Callback<List<Newbasechannellist>>() {
            @Override
            public void onResponse(Call<List<Newbasechannellist>> call, Response<List<Newbasechannellist>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mChannelsearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());

                // A null body, which Retrofit gives for non-2xx responses, is only logged; the
                // views keep their state and the list field stays null.
                List<Newbasechannellist> basechannellists= response.body();
                if (basechannellists != null) {
                    handleBaseResponse(basechannellists);
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<Newbasechannellist>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mInfo = Responseinfodialog.alertshow(
                        getContext(), "CONNECTION FAILURE", Color.RED);
                mCancel.setEnabled(true);
                mInfo.show();
                t.printStackTrace();

            }
        });
    }

    /**
     * Stores the base list and switches the views: an empty list hides the recycler and search box
     * and shows the empty text, and a non-empty one gets its count in the title and a two-column
     * grid with a new adapter tagged with mBaseReference.
     */
    private void handleBaseResponse(List<Newbasechannellist> newbasechannellists) {

        if(newbasechannellists !=null){
            mBaseChannelList = newbasechannellists;
            if (mBaseChannelList.isEmpty()){
                mRecyclerView.setVisibility(View.GONE);
                mEmptytextView.setVisibility(View.VISIBLE);
                mChannelsearch.setVisibility(View.GONE);
            }else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptytextView.setVisibility(View.GONE);
                mChannelsearch.setVisibility(View.VISIBLE);

                String mcount = String.valueOf(mBaseChannelList.size());
                Log.i("titleaddon",mcount);
                // For 37 channels the title reads the total-count text, two spaces, then 37.
                mDialogTitle.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+"  "+mcount);
                GridLayoutManager baseLayoutManager = new GridLayoutManager(getContext(), 2);
                mRecyclerView.setLayoutManager(baseLayoutManager);
                // A new adapter replaces any earlier one, so the filters act on the list from the
                // latest response.
                mAdapter = new TotalchannallistAdapter(getContext(), mTotalChannelList,mAddonChannelList,"",mBaseChannelList,mBaseReference);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setHasFixedSize(true);
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Same request shape as the base call but for add-on channels; its stored response feeds both
     * the list and the PDF export.
     */
    private void GetaddonChannelListRequest(Integer mOrderid) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidid =  sharedPreferences.getString("androidId","");
        String deviceid = sharedPreferences.getString("deviceId","");
        String passWord = sharedPreferences.getString("passWord","");
        ApiClient services = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<Newaddonchannellist>> addonepackageResponseDetail = services.getAddonPackageChannelList(
                androidid,
                deviceid,passWord,operatorId,mOrderid
        );
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mChannelsearch.setEnabled(false);

        addonepackageResponseDetail.enqueue(new Callback<List<Newaddonchannellist>>() {
            @Override
            public void onResponse(Call<List<Newaddonchannellist>> call, Response<List<Newaddonchannellist>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mChannelsearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());

                List<Newaddonchannellist> list = response.body();
                if (list != null) {
                    handleAddonResponse(list);
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<Newaddonchannellist>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mInfo = Responseinfodialog.alertshow(
                        getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Like the base handler, but with a single-column linear layout and the adapter tagged with
     * mAddonReference. A stored empty list makes the PDF button show its no-list message instead
     * of the wait message.
     */
    private void handleAddonResponse(List<Newaddonchannellist> response) {

        if (response != null) {
            mAddonChannelList = response;
            if(mAddonChannelList.isEmpty()) {

                mRecyclerView.setVisibility(View.GONE);
                mEmptytextView.setVisibility(View.VISIBLE);
                mChannelsearch.setVisibility(View.GONE);

            }else {

                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptytextView.setVisibility(View.GONE);
                mChannelsearch.setVisibility(View.VISIBLE);
                String mcount = String.valueOf(mAddonChannelList.size());

                mDialogTitle.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+" "+mcount);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mAdapter = new TotalchannallistAdapter(getContext(), mTotalChannelList,mAddonChannelList,mAddonReference,mBaseChannelList,"");
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setHasFixedSize(true);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches the channel list for mSmartcard instead of an order id; the locking and callbacks
     * otherwise match the other two requests.
     */
    private void loadSmartcardChannelList() {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorId = sharedPreferences.getInt("operatorId",0);
        String androidid =  sharedPreferences.getString("androidId","");
        String deviceid = sharedPreferences.getString("deviceId","");
        String passWord = sharedPreferences.getString("passWord","");
        ApiClient services = ServiceGenerator.createService(ApiClient.class,Constants.getInstance().getBASE_URL(getContext()));
        Call<List<Newsubchannelresponse>> SubscriberchannelList = services.getSubscriberUsedchannelList(
                androidid,
                deviceid,passWord,operatorId,mSmartcard

        );
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mChannelsearch.setEnabled(false);

        SubscriberchannelList.enqueue(new Callback<List<Newsubchannelresponse>>() {
            @Override
            public void onResponse(Call<List<Newsubchannelresponse>> call, Response<List<Newsubchannelresponse>> response) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mChannelsearch.setEnabled(true);

                Log.i(TAG, "ResponseCode: " + response.code());
                List<Newsubchannelresponse> list = response.body();
                if (list != null) {
                    handleResponse(list);
                } else {
                    Log.i(TAG, "Response is Empty");
                }
            }

            @Override
            public void onFailure(Call<List<Newsubchannelresponse>> call, Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mInfo = Responseinfodialog.alertshow(
                        getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Handler for the smartcard list: stores it in mTotalChannelList and shows it in a two-column
     * grid with both adapter tags empty, or shows the empty text when the list has no entries.
     */
    private void handleResponse(List<Newsubchannelresponse> response) {
        if (response != null) {
            mTotalChannelList = response;
            if(mTotalChannelList.isEmpty()) {

                mRecyclerView.setVisibility(View.GONE);
                mEmptytextView.setVisibility(View.VISIBLE);
                mChannelsearch.setVisibility(View.GONE);

            }else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptytextView.setVisibility(View.GONE);
                mChannelsearch.setVisibility(View.VISIBLE);
                String mcount = String.valueOf(mTotalChannelList.size());

                mDialogTitle.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+"  "+mcount);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                mRecyclerView.setLayoutManager(gridLayoutManager);
                mAdapter = new TotalchannallistAdapter(getContext(), mTotalChannelList,mAddonChannelList,"",mBaseChannelList,"");
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setHasFixedSize(true);
                mAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is attached after onCreateView has bound the EditText; only afterTextChanged
        // does work, once per edit, with the whole current text.
        mChannelsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Routing mirrors the request choice in onCreateView, so each mode filters the
                // list its own handler stored; unmatched titles fall through to the smartcard
                // filter.
                if(mReferenceTitle.equals("addonpackage")){
                    filteraddon(editable.toString());
                }else if(mReferenceTitle.equals("basepackage") || mReferenceTitle.equals("lcoreport")){
                    filterbase(editable.toString());
                }else if(mReferenceTitle.equals("Lcoaddon")){
                    filterlcoaddon(editable.toString());
                }
                else {
                    filter(editable.toString());
                }
            }
        });
    }

    /**
     * Keeps channels whose name contains the text, ignoring case; for example typing NEWS keeps
     * Star News HD. It returns early while the list or adapter is missing, which covers the time
     * before the response and an empty response, where no adapter is built.
     */
    private void filterlcoaddon(String text) {
        if (mAddonChannelList == null || mAdapter == null) {
            return;
        }
        ArrayList<Newaddonchannellist> filterdnames = new ArrayList<>();
        // The adapter is handed the growing result after each element, so its last call carries
        // the full match list; an empty source list never reaches the adapter.
        for (Newaddonchannellist s : mAddonChannelList) {
            //if the existing elements contains the search input
            if (s.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdnames.add(s);
            }
            //calling a method of the adapter class and passing the filtered list
            mAdapter.filteraddonList(filterdnames);
        }
    }

    /**
     * Keeps a base channel when the text occurs, ignoring case, in its name or its channel type;
     * the else-if adds it once even when both match.
     */
    private void filterbase(String text) {
        if (mBaseChannelList == null || mAdapter == null) {
            return;
        }
        ArrayList<Newbasechannellist> filterdnames = new ArrayList<>();
        for (Newbasechannellist s : mBaseChannelList) {
            //if the existing elements contains the search input
            if (s.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdnames.add(s);
            }else if(s.getChannelType().toLowerCase().contains(text.toLowerCase())){
                filterdnames.add(s);
            }
            //calling a method of the adapter class and passing the filtered list
            mAdapter.filterbaseList(filterdnames);
        }
    }

    /**
     * Same name-only match as filterlcoaddon, used for the addonpackage mode.
     */
    private void filteraddon(String text) {
        if (mAddonChannelList == null || mAdapter == null) {
            return;
        }
        ArrayList<Newaddonchannellist> filterdnames = new ArrayList<>();
        for (Newaddonchannellist s : mAddonChannelList) {
            //if the existing elements contains the search input
            if (s.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdnames.add(s);
            }
            //calling a method of the adapter class and passing the filtered list
            mAdapter.filteraddonList(filterdnames);
        }
    }

    /**
     * Smartcard-list filter: matches on channel name or package type, ignoring case, with each
     * channel added at most once.
     */
    private void filter(String text) {
        if (mTotalChannelList == null || mAdapter == null) {
            return;
        }
        ArrayList<Newsubchannelresponse> filterdnames = new ArrayList<>();
        for (Newsubchannelresponse s : mTotalChannelList) {
            //if the existing elements contains the search input
            if (s.getChannelname().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdnames.add(s);
            }else if(s.getPackageType().toLowerCase().contains(text.toLowerCase())){
                filterdnames.add(s);
            }
            // Called inside the loop, so the adapter sees each partial result and ends with the
            // complete one.
            mAdapter.filterList(filterdnames);
        }
    }


}
