/*
 * Lists the operator's add-on packages fetched from the server, and lets the user filter them by
 * name or export them as a PDF report. When the view is created, it reads the operator's
 * credentials from default shared preferences and enqueues a Retrofit call. The callback stores
 * the result in mAddonpackageList and builds the adapter. The search box and the PDF button both
 * depend on that list and adapter, so they have no effect, or show a toast, until a response has
 * arrived. Export first checks the required permissions, then writes a table to a time-stamped
 * file and hands it to a viewer.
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
import com.melvaria.rlcopro.adapter.AddonAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.LcoAddonPackageResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Addonpackagelistfragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the string that onCreate reads back into
     * mpackstring.
     */
    private static final String identystring = "mpack";
    private String mpackstring;
    private static final String TAG = Addonpackagelistfragment.class.getSimpleName();
    private AddonAdapter mAdapter;
    private List<LcoAddonPackageResponse> mAddonpackageList;
    private AlertDialog mInfo;
    private PermissionChecker checker;
    /**
     * Passed unchanged to the adapter together with mpackstring.
     */
    private String title= "Lcoaddon";

    @BindView(R.id.et_packagelist_addon)
    EditText mSearch;
    @BindView(R.id.rv_packagelist_addon)
    RecyclerView mAddonRecyclerView;
    @BindView(R.id.Tv_PackageList_addonListEmpty)
    TextView mEmptyText;



    @BindView(R.id.Tv_Packagelist_addoncount)
    TextView mAddoncount;
    @BindView(R.id.m_adddownload)
    ImageView maddonpdf;

    public static Addonpackagelistfragment newInstance(String s) {
        Addonpackagelistfragment fragment = new Addonpackagelistfragment();
        Bundle args = new Bundle();
        args.putString(identystring, s);

        fragment.setArguments(args);
        return fragment;
    }

    public Addonpackagelistfragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the fragment was created without arguments, mpackstring stays null and is passed
            // to the adapter as null.
            mpackstring = getArguments().getString(identystring);

        }


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_addonpackagelistfragment, container, false);
        ButterKnife.bind(this,view);
        // Created before the request starts, so the PDF click handler always finds a checker once
        // the view exists.
        checker = new PermissionChecker(getContext());
       // The request is sent on every view creation, including when the fragment returns from the
       // back stack, so the list is re-fetched each time.
       loadaddonPackageList();
        return view;
    }

    private void loadaddonPackageList() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Missing preferences fall back to operator id 0 and empty strings, and the request is
        // still sent with those values.
        int op_id=preferences.getInt("operatorId",0);
        String mdevice = preferences.getString("androidId", "");
        String simid = preferences.getString("deviceId", "");
        String operatortoken = preferences.getString("passWord", "");
        ApiClient client= ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoAddonPackageResponse>> call=client.getlcoaddonpackagelist(mdevice,simid,operatortoken,op_id);
        call.enqueue(new Callback<List<LcoAddonPackageResponse>>() {
            @Override
            public void onResponse(Call<List<LcoAddonPackageResponse>> call, Response<List<LcoAddonPackageResponse>> response) {
                // A null context means the fragment was detached while the call was in flight, so
                // the views must not be touched.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: "+response.code());
                // Retrofit leaves the body null for non-success responses, and those are only
                // logged, so the views keep their layout defaults.
                if (response.body() != null )  {
                    handleResponse(response.body());
                }
                else {
                    Log.i(TAG, "Response is Empty ");
                }

            }

            @Override
            public void onFailure(Call<List<LcoAddonPackageResponse>> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                // The dialog is kept in mInfo, and a later failure replaces the reference.
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * An empty list hides the RecyclerView and disables search, but creates no adapter, so
     * filterbase stays a no-op. A non-empty list sets the count text and installs a fresh adapter
     * each time.
     */
    private void handleResponse(List<LcoAddonPackageResponse> addonpackageList) {
        mAddonpackageList = addonpackageList;
        if (mAddonpackageList.isEmpty()) {
            mEmptyText.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
            mAddonRecyclerView.setVisibility(View.GONE);
        } else {
            int mnoofchannels = mAddonpackageList.size();
            String mcount = String.valueOf(mnoofchannels);
            // For example, a list of 12 packages shows the string resource followed by two spaces
            // and "12".
            mAddoncount.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + mcount);
            mAddonRecyclerView.setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            mAddonRecyclerView.setLayoutManager(manager);
            mAdapter= new AddonAdapter(getContext(),mAddonpackageList,title,mpackstring);
            mAddonRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filtering runs after every edit, on the whole current text.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filterbase(text);
            }
        });
        maddonpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permissions, a separate activity is launched with request code 0 and
                // no report is written. The cast requires the host context to be an Activity.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // The list is still null if no successful response has arrived yet.
                    if(mAddonpackageList != null && !mAddonpackageList.isEmpty()) {
                        String currenttime=currentTimeOfDay();
                        // With the time 14:05:09, the name ends "Report14:05:09.pdf". Exports
                        // within the same second reuse the same path.
                        String path=FileUtils.getAppPath(getContext())+"Addon Package channel Report"+currenttime+".pdf";
                        createpackagelistpdf(path);
                    }
                    else
                    {
                        Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Turns the current Date into its toString text, parses that back with a US-locale pattern,
     * and formats only the hour, minute and second. On any exception it prints the message and
     * returns an empty string, so the file name then has no time part.
     */
    private String currentTimeOfDay() {

        String mdate="";
        SimpleDateFormat sdf1;
        try {
            Date date = null;
            DateFormat dateFormat = new SimpleDateFormat ("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            date = dateFormat.parse((new Date()).toString());
            sdf1=    new SimpleDateFormat("HH:mm:ss");
            mdate = sdf1.format(date);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return  mdate;

    }

    private void createpackagelistpdf(String reportPath){
        // An existing file at the same path is deleted first, so each export starts from an empty
        // file.
        if (new File(reportPath).exists()) {
            new File(reportPath).delete();

        }

        // Declared outside the try so the finally block can close it even when writing fails
        // part-way.
        FileOutputStream outputStream = null;
        try{
            Document document = new Document();
            //save
            outputStream = new FileOutputStream(reportPath);
            // The FooterUtils page event is attached before open, so every page gets its footer.
            PdfWriter.getInstance(document, outputStream).setPageEvent(new FooterUtils());

            //open to write
            document.open();


            BaseColor mcolor = WebColors.getRGBColor("#5e0101");
            Font mfont = new Font(Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, mcolor);

            Font mfont1 = new Font(Font.FontFamily.HELVETICA, 14.0f, Font.BOLD, BaseColor.BLACK);

            document.setPageSize(PageSize.A4);


            Paragraph p = new Paragraph("ADDON PACKAGE CHANNEL REPORT",mfont);
            p.setAlignment(Element.ALIGN_CENTER);
            // A fixed leading of 0 with multiplier 1 makes the line height equal to the font size.
            p.setLeading(0, 1);

            document.add(Chunk.TABBING);

            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operatorname=preferences.getString("operatorname","");

            Paragraph mOperatorname = new Paragraph("OPERATOR NAME : " +operatorname.toUpperCase(),mfont1);
            mOperatorname.setAlignment(Element.ALIGN_LEFT);
            Paragraph mCount = new Paragraph("COUNT : " +mAddonpackageList.size(),mfont1);



            document.add(p);
            document.add(Chunk.TABBING);
            document.add(mOperatorname);
            document.add(mCount);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            ///add PDF table
            PdfPTable table = new PdfPTable(3);
            // Relative widths out of 16: serial number 5/16 (about 31%), channel name 8/16 (50%)
            // and rate 3/16 (about 19%).
            table.setWidths(new float[]{5, 8, 3});
            PdfPCell sno = new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell channelname = new PdfPCell(getCellnewColor("CHANNEL NAME"));
            PdfPCell rate = new PdfPCell(getCellnewColor("RATE"));

            sno.setHorizontalAlignment(Element.ALIGN_CENTER);
            channelname.setHorizontalAlignment(Element.ALIGN_CENTER);
            rate.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sno);
            table.addCell(channelname);
            table.addCell(rate);
            int jcount = 0;
            while (jcount < mAddonpackageList.size()) {
                // Serial numbers are 1-based, so index 0 prints "1". Name and rate cells use
                // iText's default font and cell style, unlike the bold serial cell.
                table.addCell(getCellnew(String.valueOf(jcount + 1), Element.ALIGN_CENTER));
                table.addCell(  mAddonpackageList.get(jcount).getAddon_package_name());
                // The rate is shown with an "Rs." prefix, so a rate of 150 becomes "Rs.150".
                table.addCell("Rs."+ mAddonpackageList.get(jcount).getAddon_package_rate());
                ++jcount;
            }

            // Stretches the table across the full text width between the page margins.
            table.setWidthPercentage(100);
            //add the PDF table to the document
            document.add(table);
            LineSeparator lineSeparator = new LineSeparator();
            // An alpha of 68 out of 255 draws the black rule partly transparent.
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));
            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));
            //close the PDF file
            document.close();

            // The document is closed before opening, so the viewer receives a complete file. A
            // missing viewer app is reported by the ActivityNotFoundException handler below.
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();


            //open the PDF file
            FileUtils.openFile(getActivity(), new File(reportPath));



        }catch (IOException | DocumentException ie){
            // Write and layout errors are logged and reported with a toast.
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException ae) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            // outputStream is still null if the FileOutputStream constructor threw.
            FileUtils.closeQuietly(outputStream);
        }

    }

    /**
     * Builds a data cell with bold 12-point text, 20 points of padding on every side, all four
     * borders, and the caller's horizontal alignment. It is used here only for the serial-number
     * column.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font mFont = new Font();
        mFont.setSize(12.0f);
        mFont.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text,mFont));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT
                | Rectangle.RIGHT | Rectangle.BOTTOM);
        return cell;
    }

    /**
     * Header cell: blue background, 2pt padding, all borders, text in bold 10pt.
     */
    private PdfPCell getCellnewColor(String text) {
        Font mFont = new Font();
        mFont.setSize(10.0f);
        mFont.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, mFont));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.TOP | Rectangle.LEFT
                | Rectangle.RIGHT | Rectangle.BOTTOM);
        return cell;

    }



    /**
     * Matches by case-insensitive substring of the package name, so an empty query matches every
     * item. The adapter receives the growing result after each item that is checked.
     */
    private void filterbase(final String s) {
        // Before a response arrives, or after an empty one, there is no adapter to update.
        if (mAddonpackageList == null || mAdapter == null) {
            return;
        }
        final ArrayList<LcoAddonPackageResponse> arrayList=new ArrayList<>();
        for (LcoAddonPackageResponse item:mAddonpackageList) {
            if (item.getAddon_package_name().toLowerCase().contains(s.toLowerCase()))
            {
                arrayList.add(item);
            }
            // For the items [Alpha, Beta] and the query "a", the adapter gets [Alpha], then
            // [Alpha, Beta]. The last call always carries the complete match list.
            mAdapter.filterbaseList(arrayList);

        }

    }
}
