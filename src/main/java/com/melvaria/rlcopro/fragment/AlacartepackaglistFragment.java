/*
 * Fetches the operator's a-la-carte channel list from the server, shows it in a two-column grid
 * with a live name filter, and can export the loaded list as an A4 PDF table. onCreateView binds
 * the views and starts the request. The asynchronous callback stores the result in mAlacarteList
 * and builds the adapter. Both the search watcher and the download button read that shared list,
 * so neither can show or export channels until a response has arrived. The export first checks the
 * permissions in PermissionChecker.REQUIRED_PERMISSION, then writes a file named with the current
 * time under the app path and opens it with an external viewer.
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
import com.melvaria.rlcopro.adapter.NewAllocartelistAdapter;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.LcoNewAlacarteListResponse;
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

public class AlacartepackaglistFragment extends Fragment {
    private static final String TAG=AlacartepackaglistFragment.class.getSimpleName();
    /**
     * Set only by handleResponse from the server body. It is null until the first non-null
     * response, and filterbase and the download button check for that before using it.
     */
    private List<LcoNewAlacarteListResponse> mAlacarteList;

    /**
     * Holds the dialog that onFailure creates and shows.
     */
    private AlertDialog mInfo;
    private NewAllocartelistAdapter mAdapter;
    @BindView(R.id.et_packagelist_commaonalacarte)
    EditText msearch;

    @BindView(R.id.m_alacartedownload)
    ImageView malacartepdf;
    @BindView(R.id.rv_commonalacarte)
    RecyclerView mAlacarteRecyclerView;
    @BindView(R.id.Tv_Archiveempty)
    TextView mEmptyText;
    @BindView(R.id.Tv_packagelist_alacartecount)
    TextView mAlacartecount;

    private PermissionChecker checker;
    /**
     * Fixed label handed to NewAllocartelistAdapter together with the list.
     */
    private String title ="Lcoalacarte";


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads values from
     * it.
     */
    public static AlacartepackaglistFragment newInstance() {
        AlacartepackaglistFragment f = new AlacartepackaglistFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alacartepackaglist, container, false);
        // Binding must run before loadAlacarteChannelList, because the response handler writes to
        // the bound views.
        ButterKnife.bind(this,rootView);

        // Created here so it exists before onViewCreated attaches the download listener that uses
        // it.
        checker = new PermissionChecker(getContext());
        loadAlacarteChannelList();


        return rootView;
    }
    /**
     * Reads the operator id and device credentials saved in default shared preferences and
     * requests the list. Missing keys fall back to 0 or an empty string and are sent as they are.
     * The call runs asynchronously, so this method returns before any data is loaded.
     */
    public void  loadAlacarteChannelList(){
        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getContext());
        int oid=preferences.getInt("operatorId", 0);
        String androidId = preferences.getString("androidId","");
        String deviceId = preferences.getString("deviceId","");
        String token = preferences.getString("passWord","");

        ApiClient apiClient = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<LcoNewAlacarteListResponse>> call = apiClient.getLcoAlacartepackagelist(androidId,deviceId,token,oid);
        call.enqueue(new Callback<List<LcoNewAlacarteListResponse>>() {
            @Override
            public void onResponse(Call<List<LcoNewAlacarteListResponse>> call, Response<List<LcoNewAlacarteListResponse>> response) {
                // The fragment may have been detached while the request was in flight. Without
                // this check, the view and resource calls in handleResponse would run without a
                // context.
                if (getContext() == null) {
                    return;
                }
                Log.i(TAG, "ResponseCode: "+response.code());
                List<LcoNewAlacarteListResponse> responseBody = response.body();
                // Retrofit gives a null body for unsuccessful responses. That case is only logged,
                // and the screen keeps its previous state.
                if(responseBody!=null){
                    handleResponse(responseBody);
                }else {
                    Log.i(TAG, "Response is Empty");
                }

            }

            @Override
            public void onFailure(Call<List<LcoNewAlacarteListResponse>> call, Throwable t) {
                // Same detachment guard as in onResponse; it also keeps the dialog from being
                // built without a context.
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();

                t.printStackTrace();

            }
        });


    }

    /**
     * Replaces the shared list and switches between the empty state and the grid. An empty list
     * hides the grid and disables search. Otherwise the count label shows the size: for 12 items
     * it reads the string resource, two spaces, then 12. A new two-column adapter is then
     * attached.
     */
    private void handleResponse( List<LcoNewAlacarteListResponse> response){
        this.mAlacarteList = response;

        if (mAlacarteList.isEmpty()){
            mEmptyText.setVisibility(View.VISIBLE);
            msearch.setEnabled(false);
            mAlacarteRecyclerView.setVisibility(View.GONE);
        }else {
            String c = String.valueOf(mAlacarteList.size());
            mAlacartecount.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count)+"  "+ c);
            mAlacarteRecyclerView.setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.GONE);
            msearch.setEnabled(true);
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 2);
            mAlacarteRecyclerView.setLayoutManager(mGridLayoutManager);

            mAdapter = new NewAllocartelistAdapter(getContext(), mAlacarteList,title);
            mAlacarteRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every edit re-runs the filter over the full mAlacarteList using the whole current text,
        // not just the changed characters.
        msearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {

                filterbase(s.toString());
            }
        });

        malacartepdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission check comes first. When any required permission is missing, the
                // permissions screen is launched with request code 0 and no PDF is made on this
                // click, so the user must tap again after granting.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult(
                            (Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                }else if (mAlacarteList != null && !mAlacarteList.isEmpty()){
                    String time= currentTimeOfDay();

                    // The name is the app path, a fixed prefix and the HH:mm:ss time. Two exports
                    // within the same second produce the same name, and createpackagelistpdf then
                    // replaces the older file.
                    String path= FileUtils.getAppPath(getContext())+"Alacarte  channel Report"+time+".pdf";
                    createpackagelistpdf(path);

                }else {
                    Toast.makeText(getContext(),"NO LIST AVAILABLE",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Parses Date.toString() with a US-locale pattern that matches that output, then reformats the
     * result as hours:minutes:seconds, e.g. 14:05:09. If parsing fails, the message is printed and
     * an empty string is returned, so the file name has no time part.
     */
    private String currentTimeOfDay(){
        String strDate="";
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("E MMM dd HH:mm:ss Z yyyy", Locale.US);
            Date dateObj= sdf.parse(new Date().toString());
            strDate = new SimpleDateFormat("HH:mm:ss").format(dateObj);

        } catch (Exception e) {
            System.out.print(e.getMessage());
        }

        return strDate;
    }
    /**
     * Writes the report to path and then opens it, deleting any existing file first. The writer
     * and footer event must be attached before document.open. document.close must run before
     * openFile so the viewer gets a finished file. The stream is closed in finally on every path,
     * including when writing fails.
     */
    private void createpackagelistpdf(String path) {

        if (new File(path).exists()) {
            new File(path).delete();
        }

        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            //save
            outputStream = new FileOutputStream(path);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            writer.setPageEvent(new FooterUtils());
            document.open();

            //Set attributes
            BaseColor red= WebColors.getRGBColor("#5e0101");
            Font headerfont =new Font(Font.FontFamily.HELVETICA,14f,Font.BOLD,red);
            Font headerpagefont =new Font(Font.FontFamily.HELVETICA,14f,Font.BOLD,BaseColor.BLACK);
            document.setPageSize(PageSize.A4);

            Paragraph mes1 =new Paragraph("ALACARTE CHANNEL REPORT",headerfont);
            mes1.setAlignment(Element.ALIGN_CENTER);
            // Fixed leading of 0 plus 1 times the font size, so title lines are spaced 14pt apart.
            mes1.setLeading(0f,1f);
            document.add(Chunk.TABBING);

            SharedPreferences sharedpref = PreferenceManager.getDefaultSharedPreferences(getContext());
            String name = sharedpref.getString("operatorname", "");

            Paragraph operatorname1=new Paragraph("OPERATOR NAME : "+name.toUpperCase(),headerpagefont);
            operatorname1.setAlignment(Element.ALIGN_LEFT);
            Paragraph count=new Paragraph("COUNT : "+mAlacarteList.size(),headerpagefont);

            document.add(mes1);
            document.add(Chunk.TABBING);
            document.add(operatorname1);
            document.add(count);

            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);
            // Three columns with relative widths 5:8:3. On the full-width table this gives the
            // serial number 5/16, the channel name 8/16 and the rate 3/16 of the page width.
            PdfPTable table = new PdfPTable(3);
            table.setWidths(new float[] { 5, 8, 3 });

            PdfPCell sno=new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell chaname= new PdfPCell(getCellnewColor("CHANNEL NAME"));
            PdfPCell rate = new PdfPCell(getCellnewColor("RATE"));


            sno.setHorizontalAlignment(Element.ALIGN_CENTER);
            chaname.setHorizontalAlignment(Element.ALIGN_CENTER);
            rate.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(sno);
            table.addCell(chaname);
            table.addCell(rate);

            // One row per item in list order. Each row holds a 1-based serial number in a padded,
            // bordered bold cell (the third item gets 3), then the name and rate as default plain
            // cells.
            for(int i=0;i<mAlacarteList.size();i++){
                table.addCell(getCellnew(String.valueOf(i+1),(Element.ALIGN_CENTER)));
                table.addCell(mAlacarteList.get(i).getChannelname());
                table.addCell("Rs."+mAlacarteList.get(i).getChannelrate());

            }
            table.setWidthPercentage(100);

            document.add(table);

            LineSeparator line = new LineSeparator();

           // Black with alpha 68 of 255, so the separator is drawn translucent grey.
           line.setLineColor(new BaseColor(0, 0, 0,68));

            document.add(new Paragraph(""));
            document.add(new Chunk(line));
            document.add(new Paragraph(""));



            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();

            FileUtils.openFile(getActivity(), new File(path));

        } catch (IOException | DocumentException ie) {
            // IO and iText failures are logged and reported with a toast; no viewer is opened.
            Log.i("createPdf: Error ", String.valueOf(ie.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();

        } catch (ActivityNotFoundException ae) {
            // Raised by openFile when no installed app can handle the file; by then the PDF has
            // already been written and closed.
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
        } finally {
            FileUtils.closeQuietly(outputStream);
        }


    }
    /**
     * Builds a bold 12pt cell with 20pt padding and borders on all four sides. It is used for the
     * serial-number column, so data rows are taller than header rows, which have only 2pt padding.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font font=new Font();
        font.setSize(12f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text,font));
        cell.setPadding(20);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.TOP|Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
        return cell;
    }
    /**
     * Header cell: bold 10pt text, 2pt padding, a blue background and borders on all four sides.
     */
    private PdfPCell getCellnewColor(String text) {
        Font font=new Font();
        font.setSize(10f);
        font.setStyle(Font.BOLD);
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.TOP|Rectangle.BOTTOM|Rectangle.LEFT|Rectangle.RIGHT);
        return cell;

    }

    //SEARCH FUNCTION
    private void filterbase(String str) {
        // the list is not loaded yet
        if (mAlacarteList == null) {
            return;
        }
        // Case-insensitive substring match on the channel name; an empty query matches every item.
        ArrayList<LcoNewAlacarteListResponse>newitemlist=new ArrayList<>();
        for(LcoNewAlacarteListResponse item: mAlacarteList){
            if(item.getChannelname().toLowerCase().contains(str.toLowerCase())){
                newitemlist.add(item);
            }
            mAdapter.filterbaseList(newitemlist);
        }
    }
}
