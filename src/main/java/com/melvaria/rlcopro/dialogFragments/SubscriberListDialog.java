/*
 * Fetches a list of subscriber records from the operator's server, shows it in a RecyclerView with
 * a live text filter, and exports the loaded list to a PDF or .xls file that it opens. The
 * arguments from newInstance pick, in onCreateView, one of six loader methods. Each loader
 * disables cancel and search, sends a Retrofit call built from stored preferences, and passes the
 * body to its handle method, which stores it in mResponseList and binds the adapter. The search
 * watcher and both export buttons read mResponseList, and the exports refuse to run while it is
 * null. Destroying the dialog empties the app's cache directory.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.melvaria.rlcopro.fragment.SubscriberListFragment;
import com.melvaria.rlcopro.helper.Constants;
import com.melvaria.rlcopro.helper.DividerItemDecoration;
import com.melvaria.rlcopro.helper.FileUtils;
import com.melvaria.rlcopro.helper.FooterUtils;
import com.melvaria.rlcopro.helper.PermissionChecker;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.model.SmartCardTotalResponse;
import com.melvaria.rlcopro.network.ApiClient;
import com.melvaria.rlcopro.network.ServiceGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.OldExcelFormatException;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters here: onCreate copies the arguments into fields, onCreateView binds the
 * views and starts the single network load those fields select, and onViewCreated attaches the
 * listeners that later read the loaded list.
 */
public class SubscriberListDialog extends DialogFragment {

    private static final String TAG = SubscriberListDialog.class.getSimpleName();

    /**
     * Created in onCreateView; both export buttons ask it first and start PermissionsActivity
     * instead of writing when PermissionChecker.REQUIRED_PERMISSION is not yet granted.
     */
    private PermissionChecker checker;

    @BindView(R.id.btn_subscriber_cancel)
    Button mCancel;

    @BindView(R.id.et_search_subscriber_list)
    EditText mSearch;

    @BindView(R.id.rv_subscriber_list_dialog)
    RecyclerView mRecyclerView;

    @BindView(R.id.subscriber_dialog_pb)
    ProgressBar mProgressIndicator;

    @BindView(R.id.subscriber_list_count)
    TextView mCountView;

    @BindView(R.id.tv_managepackage_header)
    TextView mHeading;

    /**
     * Shown in place of the RecyclerView whenever a load returns an empty list or a smartcard
     * search finds nothing.
     */
    @BindView(R.id.Tv_EmptyList)
    TextView mempty;

    @BindView(R.id.btn_pdf)
    Button mPdf;

    /**
     * Made visible only in product mode (no reference id, no search text, non-empty product id),
     * where it shows the title argument under the hint heading.
     */
    @BindView(R.id.tvsub_header)
    TextView mSubHeading;

    @BindView(R.id.btn_subexcel)
    Button mExcel;

    /**
     * mStatus is sent to getLiveandExpiry and given to the count-list adapters; mCasType is read
     * from the CASTYPE key, which newInstance never writes, so a dialog built through newInstance
     * holds null there.
     */
    private String mStatus, mCasType;
    /**
     * Chooses the loader in onCreateView, where zero lets the product id and search text decide;
     * the values 9 and 10 also change the export titles and file names.
     */
    private Integer mReferenceId;
    /**
     * Null until a response body has been handled, which the export buttons report as still
     * loading; an empty list is reported as nothing to export. Each handle method points it at the
     * response body itself.
     */
    private List<SmartCardTotalResponse> mResponseList;
    /**
     * Bundle keys shared by newInstance and onCreate; a key read in onCreate that newInstance does
     * not write leaves its field at the Bundle default.
     */
    private static final String PRODUCTID = "productid";
    private static final String STATUS = "status";
    private static final String CASTYPE = "castype";
    private static final String SEARCH_TEXT = "search_text";
    private static String TITLE = "title";
    private static String HINT = "hint";
    private String title, hint;
    private static String DASHBOARDTITLE = "dashboardtitle";
    private static String REFERENCEID = "referenceid";
    /**
     * Holds the most recent connection-failure alert; each failure builds and shows a new one.
     */
    private AlertDialog mInfo;
    private String searchText;
    /**
     * Starts as an adapter over the empty placeholder list. handleResponseCount,
     * handleDashBoardResponse and handleSearchResponse replace it with a new instance, while
     * handlenew, handleNewSubscriber and handleResponse reuse this first instance and swap its
     * data with filterList.
     */
    private SmartCardSearchAdapter mAdapter;
    private String mProductId;
    /**
     * Backing list for the first adapter, so an adapter exists before any response arrives;
     * nothing here adds to it.
     */
    private ArrayList<SmartCardTotalResponse> mEmptyResponse = new ArrayList<>();
    /**
     * Set in onCreate only when the target fragment is a SubscriberListFragment; any other target,
     * or none, leaves it null.
     */
    private SubscriberListFragment mTargetFragment;
    private String mDashboardTitle;

    /**
     * Packs every launch value into the arguments Bundle, which onCreate reads back and which
     * survives fragment re-creation. productId must not be null, since it is tested with isEmpty()
     * in onCreateView, the search watcher and both export buttons.
     */
    public static SubscriberListDialog newInstance(String productId, String status, String title, String hint, String searchText,
                                                   Integer referenceid, String dashboardtitle) {
        Bundle args = new Bundle();
        SubscriberListDialog fragment = new SubscriberListDialog();
        args.putString(PRODUCTID, productId);
        args.putString(STATUS, status);
        args.putString(TITLE, title);
        args.putString(HINT, hint);
        args.putString(SEARCH_TEXT, searchText);
        args.putString(DASHBOARDTITLE, dashboardtitle);
        // putInt takes an int, so referenceid is auto-unboxed here and a null value throws
        // NullPointerException; pass 0 to select the product and search paths.
        args.putInt(REFERENCEID, referenceid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the arguments into fields before onCreateView needs them to pick a loader; this needs
     * arguments as newInstance sets them, since getArguments() would otherwise return null and the
     * first read would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fg = getTargetFragment();
        if (fg instanceof SubscriberListFragment) {
            mTargetFragment = (SubscriberListFragment) fg;
        }
        mProductId = getArguments().getString(PRODUCTID);
        mStatus = getArguments().getString(STATUS);
        mCasType = getArguments().getString(CASTYPE);
        title = getArguments().getString(TITLE);
        hint = getArguments().getString(HINT);
        // The two-argument getString returns "" when the key is missing or holds null, so
        // searchText is never null and its isEmpty() test in onCreateView cannot throw.
        searchText = getArguments().getString(SEARCH_TEXT, "");
        mDashboardTitle = getArguments().getString(DASHBOARDTITLE);
        // getInt yields 0 when the key is absent, which routes onCreateView to the product and
        // search branches.
        mReferenceId = getArguments().getInt(REFERENCEID);
    }

    /**
     * Inflates and binds the layout, then starts exactly one load chosen by mReferenceId,
     * searchText and mProductId. Trace: reference 0, empty search text and product id "" call
     * loadAllSubscriber; the same with product id "P1" calls loadAllSubscriberCount and shows the
     * sub heading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.subscriber_list_dialog, container, false);
        ButterKnife.bind(this, v);
        // A transparent window background leaves only the inflated layout's own shape visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This adapter must exist before any load starts, because handlenew, handleNewSubscriber
        // and handleResponse call filterList on it instead of creating their own.
        mAdapter = new SmartCardSearchAdapter(mEmptyResponse, getActivity(), "");
        checker = new PermissionChecker(getContext());
        // Reference 9 and 4 both call getNewSubscriber, with status 0 and 1 respectively; 10 calls
        // getNewSubscriberas; every other non-zero id goes to getDashboardCount with the id
        // itself. All but 10 set the heading to the dashboard title.
        if (mReferenceId != 0) {
            if (mReferenceId == 9) {
                loadnewandconnection(0);
                mHeading.setText(mDashboardTitle);
            } else if (mReferenceId == 4) {
                mHeading.setText(mDashboardTitle);
                loadnewandconnection(1);
            } else if (mReferenceId == 10) {
                // This branch leaves mHeading as the layout defines it, yet the dashboard title
                // still names the exported files for id 10.
                loadNewSubscriber();
            } else {
                loadDashBoardList();
                mHeading.setText(mDashboardTitle);
            }
        } else {
            // With no reference id, a non-empty search text takes priority over the product id and
            // runs a smartcard search.
            if (searchText.isEmpty()) {
                if (mProductId.isEmpty()) {
                    loadAllSubscriber();
                } else {
                    mSubHeading.setVisibility(View.VISIBLE);
                    mHeading.setText(hint);
                    mSubHeading.setText(title);
                    loadAllSubscriberCount();
                }
            } else {
                Log.d(TAG, "$$$ SEARCH SMARTCARD CALLED ....$$$");
                searchSmartCard(searchText);
            }
        }
        // Blocks outside touches and the default back handling from closing the dialog; the cancel
        // button and the back override in onCreateDialog dismiss it explicitly instead.
        setCancelable(false);
        return v;
    }

    /**
     * Attaches the cancel, search and export listeners; each of them reads state that the loaders
     * fill in later, so the list may still be null when they fire.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Dismisses directly; the loaders disable this button while a request is in flight, so the
        // dialog cannot be closed by it mid-load.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();

            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Product mode uses filter1, which also matches address, box id, smartcard and CAS
                // name and calls filterList1; otherwise filter matches only name or mobile prefix
                // and calls filterList. Clearing the field passes "", which every startsWith
                // accepts, so the full list returns.
                if (mProductId.isEmpty()) {
                    filter(editable.toString());
                } else {
                    filter1(editable.toString());
                }

            }
        });
        // PDF export: checks the permission, then the load state, then picks the layout and a file
        // name of app path, base name, HH:mm:ss time and ".pdf".
        mPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission it only launches PermissionsActivity with request code 0,
                // so the user has to tap again after granting. requireContext() is cast to
                // Activity, so the dialog must be hosted by an Activity.
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) requireContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    // Null means no body has been handled yet: the load is still running, failed,
                    // returned no body, or a search found nothing.
                    if (mResponseList != null) {
                        if (!mResponseList.isEmpty()) {
                            // An empty product id selects the operator layout with username and
                            // password columns; any other product id selects the package layout
                            // with smartcard and expiry columns.
                            if (mProductId.isEmpty()) {
                                String pdftime = currentTimeOfDay();
                                // Example: reference 0 at 14:05:09 writes
                                // "SubscriberList14:05:09.pdf" under FileUtils.getAppPath;
                                // references 9 and 10 use the dashboard title as the base name
                                // instead.
                                if (mReferenceId != 9 && mReferenceId != 10) {
                                    CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + "SubscriberList" + pdftime + ".pdf");
                                } else {
                                    CreateOperatorRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + mDashboardTitle + pdftime + ".pdf");

                                }
                            } else {
                                String pdftime = currentTimeOfDay();
                                // In product mode an empty hint falls back to the dashboard title
                                // for the file name, the same text the PDF prints as its heading.
                                if (hint.isEmpty()) {
                                    CreatePackagewiseRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + mDashboardTitle + pdftime + ".pdf");

                                } else {
                                    CreatePackagewiseRechargeHistoryPdf(FileUtils.getAppPath(getContext()) + hint + pdftime + ".pdf");

                                }
                            }

                        } else {
                            Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Kindly Wait till Loading...", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
        // Same checks and naming rules as the PDF button but for ".xls" files; this one casts
        // getContext() to Activity for the permission request.
        mExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checker.lacksPermissions(PermissionChecker.REQUIRED_PERMISSION)) {
                    PermissionsActivity.startActivityForResult((Activity) getContext(), 0, PermissionChecker.REQUIRED_PERMISSION);
                } else {
                    if (mResponseList != null) {
                        if (!mResponseList.isEmpty()) {
                            if (mProductId.isEmpty()) {
                                String pdftime = currentTimeOfDay();
                                if (mReferenceId != 9 && mReferenceId != 10) {
                                    CreateOperatorRechargeHistoryexcel(FileUtils.getAppPath(getContext()) + "SubscriberList" + pdftime + ".xls");
                                } else {
                                    CreateOperatorRechargeHistoryexcel(FileUtils.getAppPath(getContext()) + mDashboardTitle + pdftime + ".xls");
                                }
                            } else {
                                String pdftime = currentTimeOfDay();
                                if (hint.isEmpty()) {
                                    CreatePackagewiseRechargeHistoryexcel(FileUtils.getAppPath(getContext()) + mDashboardTitle + pdftime + ".xls");
                                } else {
                                    // Unlike the PDF button, a non-empty hint here gives the fixed
                                    // base name "PackagewiseSubscriber" rather than the hint.
                                    CreatePackagewiseRechargeHistoryexcel(FileUtils.getAppPath(getContext()) + "PackagewiseSubscriber" + pdftime + ".xls");
                                }
                            }


                        } else {
                            Toast.makeText(getContext(), "NO LIST AVAILABLE", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Kindly Wait till Loading...", Toast.LENGTH_SHORT).show();
                    }
                }
            }


        });
    }

    /**
     * Builds one HSSF (.xls) sheet: title on row 0, operator on row 1, count on row 2, an optional
     * package row 3, column headers on row 5 and one data row per subscriber from row 6, then
     * writes and opens the file. An empty list skips everything silently.
     */
    private void CreatePackagewiseRechargeHistoryexcel(String path) {
        // Removes any earlier export at the same path before the new workbook is written.
        if (new File(path).exists()) {
            new File(path).delete();
        }

        try {
            if (!mResponseList.isEmpty()) {
                HSSFWorkbook workbook = new HSSFWorkbook();
                File myFile = new File(path);
                HSSFSheet sheet = workbook.createSheet("FirstSheet");
                // Width
                sheet.setColumnWidth(0, 1500);
                // POI widths are in 1/256 of a character: 1500 gives S.NO about 5.9 characters,
                // 4500 about 17.6 and 5500 about 21.5.
                sheet.setColumnWidth(1, 4500);
                sheet.setColumnWidth(2, 5500);
                sheet.setColumnWidth(3, 3500);
                sheet.setColumnWidth(4, 3500);
                sheet.setColumnWidth(5, 4502);
                sheet.setColumnWidth(6, 4500);
                sheet.setColumnWidth(7, 4500);

                CellStyle cs = workbook.createCellStyle();
                cs.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f = workbook.createFont();
                f.setColor(HSSFColor.WHITE.index);
                cs.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                cs.setFont(f);
                cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                // Subtitle
                CellStyle Subtitle = workbook.createCellStyle();
                Subtitle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont subtitle = workbook.createFont();
                subtitle.setColor(HSSFColor.DARK_BLUE.index);
                subtitle.getBold();
                Subtitle.setFont(subtitle);

                // Cell style for the column header row
                CellStyle cs1 = workbook.createCellStyle();
                // cs1 is the style applied to the six column header cells: centred white text on a
                // solid violet fill.
                cs1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f1 = workbook.createFont();
                f1.setColor(HSSFColor.WHITE.index);
                cs1.setFillForegroundColor(IndexedColors.VIOLET.getIndex());
                cs1.setFont(f1);
                cs1.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs2 = workbook.createCellStyle();
                cs2.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f2 = workbook.createFont();
                cs2.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                f2.setColor(HSSFColor.BLACK.index);
                cs2.setFont(f2);
                cs2.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs3 = workbook.createCellStyle();
                cs3.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f3 = workbook.createFont();
                cs3.setFont(f3);

                // Set Left alignment for string format of cell
                CellStyle cs4 = workbook.createCellStyle();
                cs4.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f4 = workbook.createFont();
                cs4.setFont(f4);

                CellStyle cs5 = workbook.createCellStyle();
                cs5.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f5 = workbook.createFont();
                f5.setColor(HSSFColor.RED.index);
                cs5.setFont(f5);

                CellStyle cs6 = workbook.createCellStyle();
                cs6.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f6 = workbook.createFont();
                f6.setColor(HSSFColor.DARK_BLUE.index);
                cs6.setFont(f6);

                // Row 0 holds the report title, merged across columns 0 to 7 (A to H) so it
                // centres over the full table width.
                Row mainheader = sheet.createRow(0);
                mainheader.setHeightInPoints(20);

                //sub group name header
                Cell subgroup = mainheader.createCell(0);
                // The title is the hint when one was passed, otherwise the dashboard title, the
                // same rule the PDF heading follows.
                if (hint.isEmpty()) {
                    subgroup.setCellStyle(Subtitle);
                    subgroup.setCellValue(mDashboardTitle);
                } else {
                    subgroup.setCellStyle(Subtitle);
                    subgroup.setCellValue(hint);
                }
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 7));

                // Operator name and id come from default SharedPreferences; missing keys give ""
                // and 0, so the cell then reads "(0) ".
                SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String operatorname = preferences1.getString("operatorname", "");
                Integer operatorid = preferences1.getInt("operatorId", 0);

                // Each info row puts its label in merged A–B and its value in merged C–H; e.g.
                // name "ABC" and id 12 produce "ABC(12) ".
                Row operatorName = sheet.createRow(1);
                operatorName.setHeightInPoints(20);
                // group name
                Cell grouphead = operatorName.createCell(0);
                grouphead.setCellStyle(cs4);
                grouphead.setCellValue("OPERATOR NAME ");
                sheet.addMergedRegion(new CellRangeAddress(
                        1, 1, 0, 1
                ));
                //sub group Value
                Cell groupName = operatorName.createCell(2);
                groupName.setCellStyle(cs4);
                groupName.setCellValue(operatorname + "(" + operatorid + ") ");
                sheet.addMergedRegion(new CellRangeAddress(1, 1, 2, 7));

                Row count = sheet.createRow(2);
                count.setHeightInPoints(20);
                //sub group name header
                Cell countgroup = count.createCell(0);
                countgroup.setCellStyle(cs4);
                countgroup.setCellValue("TOTAL COUNT");
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 1));
                //sub group Value
                Cell countName = count.createCell(2);
                // The total is the size of the whole loaded list, not of whatever filtered subset
                // the adapter is showing; the data rows below come from the same full list.
                countName.setCellStyle(cs4);
                countName.setCellValue(mResponseList.size());
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 2, 7));


                // Row 3 is reserved for the package line added after the data loop and row 4 stays
                // empty as a spacer.
                Row rowHeader = sheet.createRow(5);

                Cell header1 = rowHeader.createCell(0);
                header1.setCellValue("S.NO");
                header1.setCellStyle(cs1);

                Cell header2 = rowHeader.createCell(1);
                header2.setCellValue("NAME");
                header2.setCellStyle(cs1);

                Cell header3 = rowHeader.createCell(2);
                header3.setCellValue("MOBILE NO");
                header3.setCellStyle(cs1);


                Cell header4 = rowHeader.createCell(3);
                header4.setCellValue("ADDRESS");
                header4.setCellStyle(cs1);

                Cell header5 = rowHeader.createCell(4);
                header5.setCellValue("SMARTCARD");
                header5.setCellStyle(cs1);

                Cell header6 = rowHeader.createCell(5);
                header6.setCellValue("EXPIRY DATE");
                header6.setCellStyle(cs1);


                // Data starts at row 6, directly under the headers, and cell is the 1-based serial
                // number: three subscribers fill rows 6, 7 and 8 with serials 1, 2 and 3.
                int rowCount = 6;
                int cell = 1;

                Iterator<SmartCardTotalResponse> iterator = mResponseList.iterator();

                while (iterator.hasNext()) {
                    SmartCardTotalResponse model = iterator.next();
                    Row dataRow = sheet.createRow(rowCount++);
                    dataRow.setHeightInPoints(18);

                    // Data cells keep the default style, and each value is written as the model
                    // getter returns it.
                    dataRow.createCell(0).setCellValue(cell++);
                    dataRow.createCell(1).setCellValue(model.getCustomerName());
                    dataRow.createCell(2).setCellValue(model.getMobileNo());
                    dataRow.createCell(3).setCellValue(model.getAddress());
                    dataRow.createCell(4).setCellValue(model.getSmartcard());
                    dataRow.createCell(5).setCellValue(model.getExpirydatedisplay());

                }
                // Written after the data rows, but no other code creates row 3, so the order does
                // not matter; with an empty title the row is simply absent.
                if (!title.isEmpty()) {
                    Row grouping = sheet.createRow(3);
                    grouping.setHeightInPoints(20);
                    //sub group name header
                    Cell groupheader = grouping.createCell(0);
                    groupheader.setCellStyle(cs4);
                    groupheader.setCellValue("PACKAGE NAME : ");
                    sheet.addMergedRegion(new CellRangeAddress(
                            3, 3, 0, 1
                    ));
                    //sub group Value
                    Cell grouptitle = grouping.createCell(2);
                    grouptitle.setCellStyle(cs4);
                    grouptitle.setCellValue(title);
                    sheet.addMergedRegion(new CellRangeAddress(3, 3, 2, 7));
                }
                // The toast and openFile run only after write and close return, so a failed write
                // never opens a file.
                workbook.write(myFile);
                workbook.close();
                Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
                // If openFile raises ActivityNotFoundException, the second catch reports that no
                // app can open the file; it has already been written by then.
                FileUtils.openFile(getContext(), new File(path));
            }


        } catch (IOException | OldExcelFormatException e) {
            // A write failure is only reported through a toast and the logs; the method returns
            // without rethrowing.
            Toast.makeText(getContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (
                ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", e.getLocalizedMessage());
        }
    }

    /**
     * Same sheet structure as the package version but for the operator layout: no package row, the
     * spacer is row 3, headers sit on row 4 and data starts at row 5, with username and password
     * in columns E and F.
     */
    private void CreateOperatorRechargeHistoryexcel(String path) {
        if (new File(path).exists()) {
            new File(path).delete();
        }

        try {
            if (!mResponseList.isEmpty()) {
                HSSFWorkbook workbook = new HSSFWorkbook();
                File myFile = new File(path);
                HSSFSheet sheet = workbook.createSheet("FirstSheet");
                // Width
                sheet.setColumnWidth(0, 1500);
                sheet.setColumnWidth(1, 4500);
                sheet.setColumnWidth(2, 5500);
                sheet.setColumnWidth(3, 3500);
                sheet.setColumnWidth(4, 3500);
                sheet.setColumnWidth(5, 4502);
                sheet.setColumnWidth(6, 4500);
                sheet.setColumnWidth(7, 4500);

                CellStyle cs = workbook.createCellStyle();
                cs.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f = workbook.createFont();
                f.setColor(HSSFColor.WHITE.index);
                cs.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
                cs.setFont(f);
                cs.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                // Subtitle
                CellStyle Subtitle = workbook.createCellStyle();
                Subtitle.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont subtitle = workbook.createFont();
                subtitle.setColor(HSSFColor.DARK_BLUE.index);
                subtitle.getBold();
                Subtitle.setFont(subtitle);

                // Cell style for the column header row
                CellStyle cs1 = workbook.createCellStyle();
                cs1.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f1 = workbook.createFont();
                f1.setColor(HSSFColor.WHITE.index);
                cs1.setFillForegroundColor(IndexedColors.VIOLET.getIndex());
                cs1.setFont(f1);
                cs1.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs2 = workbook.createCellStyle();
                cs2.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f2 = workbook.createFont();
                cs2.setFillForegroundColor(IndexedColors.AUTOMATIC.getIndex());
                f2.setColor(HSSFColor.BLACK.index);
                cs2.setFont(f2);
                cs2.setFillPattern(FillPatternType.SOLID_FOREGROUND);


                CellStyle cs3 = workbook.createCellStyle();
                cs3.setAlignment(HorizontalAlignment.CENTER);
                HSSFFont f3 = workbook.createFont();
                cs3.setFont(f3);

                // Set Left alignment for string format of cell
                CellStyle cs4 = workbook.createCellStyle();
                cs4.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f4 = workbook.createFont();
                cs4.setFont(f4);

                CellStyle cs5 = workbook.createCellStyle();
                cs5.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f5 = workbook.createFont();
                f5.setColor(HSSFColor.RED.index);
                cs5.setFont(f5);

                CellStyle cs6 = workbook.createCellStyle();
                cs6.setAlignment(HorizontalAlignment.LEFT);
                HSSFFont f6 = workbook.createFont();
                f6.setColor(HSSFColor.DARK_BLUE.index);
                cs6.setFont(f6);

                Row mainheader = sheet.createRow(0);
                mainheader.setHeightInPoints(20);

                //sub group name header
                Cell subgroup = mainheader.createCell(0);
                subgroup.setCellStyle(Subtitle);
                // Reference ids 9 and 10 title the sheet with the dashboard title; every other id
                // uses the fixed report title.
                if (mReferenceId == 9 || mReferenceId == 10) {
                    subgroup.setCellValue(mDashboardTitle);
                } else {
                    subgroup.setCellValue("SUBSCRIBER LIST REPORT");
                }
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 7));

                SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getContext());
                String operatorname = preferences1.getString("operatorname", "");
                Integer operatorid = preferences1.getInt("operatorId", 0);

                Row operatorName = sheet.createRow(1);
                operatorName.setHeightInPoints(20);
                // group name
                Cell grouphead = operatorName.createCell(0);
                grouphead.setCellStyle(cs4);
                grouphead.setCellValue("OPERATOR NAME ");
                sheet.addMergedRegion(new CellRangeAddress(
                        1, 1, 0, 1
                ));
                //sub group Value
                Cell groupName = operatorName.createCell(2);
                groupName.setCellStyle(cs4);
                groupName.setCellValue(operatorname + "(" + operatorid + ") ");
                sheet.addMergedRegion(new CellRangeAddress(1, 1, 2, 7));

                Row count = sheet.createRow(2);
                count.setHeightInPoints(20);
                //sub group name header
                Cell countgroup = count.createCell(0);
                countgroup.setCellStyle(cs4);
                countgroup.setCellValue("TOTAL COUNT");
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 1));
                //sub group Value
                Cell countName = count.createCell(2);
                countName.setCellStyle(cs4);
                countName.setCellValue(mResponseList.size());
                sheet.addMergedRegion(new CellRangeAddress(2, 2, 2, 7));

                // Headers one row higher than the package sheet, since there is no package line to
                // reserve.
                Row rowHeader = sheet.createRow(4);

                Cell header1 = rowHeader.createCell(0);
                header1.setCellValue("S.NO");
                header1.setCellStyle(cs1);

                Cell header2 = rowHeader.createCell(1);
                header2.setCellValue("NAME");
                header2.setCellStyle(cs1);

                Cell header3 = rowHeader.createCell(2);
                header3.setCellValue("MOBILE NO");
                header3.setCellStyle(cs1);


                Cell header4 = rowHeader.createCell(3);
                header4.setCellValue("ADDRESS");
                header4.setCellStyle(cs1);

                Cell header5 = rowHeader.createCell(4);
                header5.setCellValue("USERNAME");
                header5.setCellStyle(cs1);

                Cell header6 = rowHeader.createCell(5);
                header6.setCellValue("PASSWORD");
                header6.setCellStyle(cs1);


                // With two subscribers, rows 5 and 6 hold serials 1 and 2.
                int rowCount = 5;
                int cell = 1;

                Iterator<SmartCardTotalResponse> iterator = mResponseList.iterator();

                while (iterator.hasNext()) {
                    SmartCardTotalResponse model = iterator.next();
                    Row dataRow = sheet.createRow(rowCount++);
                    dataRow.setHeightInPoints(18);

                    dataRow.createCell(0).setCellValue(cell++);
                    dataRow.createCell(1).setCellValue(model.getCustomerName());
                    dataRow.createCell(2).setCellValue(model.getMobileNo());
                    dataRow.createCell(3).setCellValue(model.getAddress());
                    // Columns E and F take the subscriber login fields exactly as the server
                    // returned them.
                    dataRow.createCell(4).setCellValue(model.getSubusername());
                    dataRow.createCell(5).setCellValue(model.getSubpassword());

                }

                workbook.write(myFile);
                workbook.close();
                Toast.makeText(getContext(), "Downloaded... :)", Toast.LENGTH_SHORT).show();
                FileUtils.openFile(getContext(), new File(path));
            }


        } catch (IOException | OldExcelFormatException e) {
            Toast.makeText(getContext(), "Unable to create the file.", Toast.LENGTH_SHORT).show();
            System.out.println("Error in getxls : " + e.getMessage());
            Log.i("createExcel: Error ", String.valueOf(e.getLocalizedMessage()));
        } catch (
                ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();
            Log.i("xls Error ", e.getLocalizedMessage());
        }
    }

    /**
     * Returns the current local time as "HH:mm:ss" for file names, e.g. "14:05:09"; if anything
     * throws it returns "", and the file name then has no time part.
     */
    private String currentTimeOfDay() {
        String currenttime = "";
        try {
            String input = "E MMM dd HH:mm:ss Z yyyy";
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(input, Locale.US);
            // Round-trips the current instant through Date.toString() and back with a US-locale
            // parser matching that layout, so only hours, minutes and seconds are reformatted
            // below.
            Date date = simpleDateFormat.parse(new Date().toString());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            currenttime = dateFormat.format(date);
        } catch (Exception e) {
            // The exception is printed and swallowed so an export still proceeds when the
            // timestamp cannot be built.
            System.out.print(e.getMessage());
        }
        return currenttime;
    }

    /**
     * Product-mode filter, case-insensitive by lower-casing both sides. Checks run in order, name
     * prefix, mobile prefix, then substring of address, box id, smartcard and CAS name, and the
     * first hit adds the item, so no item is added twice. Example: "ra" keeps "Ravi" by name and
     * any address containing "Ra".
     */
    private void filter1(String text) {
        if (mResponseList == null || mAdapter == null) {
            return;
        }
        ArrayList<SmartCardTotalResponse> filteredList = new ArrayList<>();
        try {
            for (SmartCardTotalResponse item : mResponseList) {
                if (item.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                    // The condition is equal which is entered in the edit text
                    filteredList.add(item);
                } else if (item.getMobileNo().toLowerCase().startsWith(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getAddress().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getBoxid().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getSmartcard().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                } else if (item.getCasname().toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        } catch (Exception e) {
            // A thrown exception, such as a null field on one item, ends the scan; the items
            // matched before it are still passed to the adapter below.
            e.printStackTrace();
        }
        mAdapter.filterList1(filteredList);
    }

    /**
     * Non-product filter: keeps items whose customer name or mobile number starts with the text,
     * ignoring case; e.g. "98" keeps every mobile number beginning 98. Returns early while nothing
     * is loaded.
     */
    private void filter(String text) {
        if (mResponseList == null || mAdapter == null) {
            return;
        }
        ArrayList<SmartCardTotalResponse> filteredList = new ArrayList<>();
        try {
            for (SmartCardTotalResponse item : mResponseList) {
                if (item.getCustomerName().toLowerCase().startsWith(text.toLowerCase())) {
                    // The condition is equal which is entered in the edit text
                    filteredList.add(item);
                } else if (item.getMobileNo().toLowerCase().startsWith(text.toLowerCase())) {
                    filteredList.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This filter hands its result to filterList, while filter1 uses filterList1.
        mAdapter.filterList(filteredList);
    }

    /**
     * Product-mode loader: asks getLiveandExpiry for the subscribers of mProductId with mStatus,
     * sending the stored operator id, android id, device id and password as request parameters.
     */
    private void loadAllSubscriberCount() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        // A fresh service is created for each call from the configured base URL.
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> response = client.getLiveandExpiry(androidid, deviceid, password, operatorid, mProductId, mStatus);
        // Cancel and search stay disabled while the request is in flight, so the dialog cannot be
        // closed or filtered mid-load.
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);

        response.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            // onResponse runs for any HTTP status; Retrofit leaves body() null for unsuccessful
            // codes, which takes the else branch and leaves mResponseList null.
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());
                // Once the dialog is detached getContext() returns null, and the handler below
                // needs a context and resources, so it stops here.
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    // The spinner is set visible here and hidden again as the handler's first
                    // step.
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    handleResponseCount(response.body());
                } else {
                    mProgressIndicator.setVisibility(View.GONE);
                    Log.i(TAG, "Response is null");
                }
            }


            // A failure re-enables only cancel; search stays disabled, and mResponseList keeps its
            // previous value, null on a first load, so the exports report still loading.
            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Stores the body as mResponseList; when it is non-empty, builds a count-list adapter with
     * mStatus, lays the list out with dividers and writes the total. An empty body shows the empty
     * view and disables search.
     */
    private void handleResponseCount(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        // mResponseList ends up referring to the response body itself, the same list object the
        // adapter receives.
        mResponseList = response;
        mProgressIndicator.setVisibility(View.GONE);
        // Disabling search on an empty list keeps the text watcher from firing; the count label
        // keeps whatever text it had.
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new SmartCardSearchAdapter(mResponseList, getContext(), "countlist", "COUNT", mStatus);
            // The cast needs the converter to have produced an ArrayList; any other List type
            // throws ClassCastException here.
            mAdapter.filterList1((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The label is the resource text, two spaces, then the size: 25 rows append "  25".
            String dSize = String.valueOf(response.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + dSize);

        }
    }

    /**
     * Writes the operator-layout PDF: heading, operator name, count, then a six-column table of
     * serial, name, mobile, address, username and password, a faint rule, and then opens it. The
     * finally block closes the stream on every exit.
     */
    public void CreateOperatorRechargeHistoryPdf(String filePath) {
        if (new File(filePath).exists()) {
            new File(filePath).delete();
        }
        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(filePath);
            // PdfWriter binds the document to the file stream; the footer page event is attached
            // before open() so it also receives the first page's events.
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            FooterUtils event = new FooterUtils();
            pdfWriter.setPageEvent(event);
            document.open();
            BaseColor mColorAccent = WebColors.getRGBColor("#5e0101");
            Font headerFontBlue = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, mColorAccent);
            Font txtTitleTile = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);


            //Header
            Paragraph headerParagraph;
            // Same title rule as the operator sheet: reference 9 or 10 prints the dashboard title,
            // any other id a fixed heading.
            if (mReferenceId == 9 || mReferenceId == 10) {
                headerParagraph = new Paragraph(mDashboardTitle, headerFontBlue);
            } else {
                headerParagraph = new Paragraph("SUBSCRIBER  LIST", headerFontBlue);
            }
            headerParagraph.setAlignment(Element.ALIGN_CENTER);
            headerParagraph.setLeading(0, 1);
            // The TABBING, SPACETABBING and NEWLINE chunks are iText spacing elements that
            // separate the header block from the table.
            document.add(Chunk.TABBING);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operatorname = preferences.getString("operatorname", "");
            Paragraph operatoridparagraph = new Paragraph("OPERATOR NAME : " + operatorname.toUpperCase(), txtTitleTile);
            operatoridparagraph.setAlignment(Element.ALIGN_LEFT);
            // As in the sheet, the count is the full loaded list size; the operator name is
            // upper-cased and, unlike the sheet, its id is not printed.
            Paragraph countparagraph = new Paragraph("COUNT : " + mResponseList.size(), txtTitleTile);

            document.add(headerParagraph);
            document.add(Chunk.TABBING);
            document.add(operatoridparagraph);
            document.add(countparagraph);
            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);

            //Table
            PdfPTable pdfPTable = new PdfPTable(6);
            // Relative widths summing to 45 over the full page width set below: S.NO gets 7/45,
            // about 15.6%, and name, mobile and address 8/45 each, about 17.8%.
            float[] columnWidth = new float[]{7, 8, 8, 8, 7, 7};
            pdfPTable.setWidths(columnWidth);

            // Each header cell is copied from a styled cell made by getCellnewColor and then
            // centred.
            PdfPCell onecell = new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell twocell = new PdfPCell(getCellnewColor("NAME"));
            PdfPCell threecell = new PdfPCell(getCellnewColor("MOBILE NO"));
            PdfPCell fourcell = new PdfPCell(getCellnewColor("ADDRESS"));
            PdfPCell fivecell = new PdfPCell(getCellnewColor("USERNAME"));
            PdfPCell sixcell = new PdfPCell(getCellnewColor("PASSWORD"));
            onecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            twocell.setHorizontalAlignment(Element.ALIGN_CENTER);
            threecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            fourcell.setHorizontalAlignment(Element.ALIGN_CENTER);
            fivecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            sixcell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPTable.addCell(onecell);
            pdfPTable.addCell(twocell);
            pdfPTable.addCell(threecell);
            pdfPTable.addCell(fourcell);
            pdfPTable.addCell(fivecell);
            pdfPTable.addCell(sixcell);


            // Adds six cells per subscriber, so each pass fills exactly one table row; the serial
            // cell is a styled getCellnew cell and the rest use the table's default cell. Index 0
            // prints serial "1".
            for (int i = 0; i < mResponseList.size(); i++) {
                /* Sno*/
                pdfPTable.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                /*  name */
                pdfPTable.addCell(mResponseList.get(i).getCustomerName());
                /*  MobileNumber*/
                pdfPTable.addCell(mResponseList.get(i).getMobileNo());
                /*  Address*/
                pdfPTable.addCell(mResponseList.get(i).getAddress());
                /*  Subscribername*/
                pdfPTable.addCell(mResponseList.get(i).getSubusername());
                /*  Subscriberpassword*/
                pdfPTable.addCell(mResponseList.get(i).getSubpassword());

            }


            pdfPTable.setWidthPercentage(100); //set table width
            document.add(pdfPTable);

            LineSeparator lineSeparator = new LineSeparator();
            // Black with alpha 68 of 255, about 27% opacity, so the rule prints faint.
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));
            document.add(new Paragraph(""));
            // close() completes the PDF, and it must come before openFile so the viewer reads a
            // finished file.
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            // Passes getActivity() here, while the Excel exports pass getContext().
            FileUtils.openFile(getActivity(), new File(filePath));
        } catch (IOException | DocumentException e) {
            // I/O or iText errors only show a toast and a log entry; the finally block still
            // closes the stream.
            Log.i("createPdf: Error ", String.valueOf(e.getLocalizedMessage()));
            Toast.makeText(getContext(), "Unable to create the PDF report.", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "No application found to open this file.", Toast.LENGTH_SHORT).show();

        } finally {
            // Runs on every exit path; outputStream is still null here if the FileOutputStream
            // could not be created.
            FileUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Builds a bold 9-pt cell with fixed text and background colours, 6-pt padding, a full box
     * border and the given horizontal alignment.
     */
    public PdfPCell getCell1(String text, int alignment) {
        BaseColor mColorAccent = WebColors.getRGBColor("#000000");
        Font bluehead = new Font();
        bluehead.setSize(9);
        bluehead.setStyle(Font.BOLD);
        bluehead.setColor(mColorAccent);

        PdfPCell cell = new PdfPCell(new Phrase(text, bluehead));
        cell.setPadding(6.0f);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Builds a 20-pt centred cell with 6-pt padding; border takes iText Rectangle side flags such
     * as Rectangle.BOX or Rectangle.NO_BORDER.
     */
    public PdfPCell getCellB(String text, int border) {
        Font bluehead = new Font();
        bluehead.setSize(20);

        PdfPCell cell = new PdfPCell(new Phrase(text, bluehead));
        cell.setPadding(6.0f);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(border);
        return cell;
    }

    /**
     * Serial-number cell: bold 12-pt text with 20-pt padding on every side and a box border, so
     * each data row is at least 40 points of padding plus the text height tall, since a row grows
     * to its tallest cell.
     */
    public PdfPCell getCellnew(String text, int alignment) {
        Font bluehead = new Font();
        bluehead.setSize(12);
        bluehead.setStyle(Font.BOLD);

        PdfPCell cell = new PdfPCell(new Phrase(text, bluehead));
        cell.setPadding(20.0f);
        cell.setHorizontalAlignment(alignment);
        cell.setBorder(Rectangle.BOX);
        return cell;
    }

    /**
     * Header cell: bold 10-pt text, 2-pt padding, box border and a fixed background colour;
     * alignment is left to the caller, which sets it on the copy.
     */
    public PdfPCell getCellnewColor(String text) {
        Font bluehead = new Font();
        bluehead.setSize(10);
        bluehead.setStyle(Font.BOLD);

        PdfPCell cell = new PdfPCell(new Phrase(text, bluehead));
        cell.setPadding(2);
        cell.setBackgroundColor(WebColors.getRGBColor("#14a1f2"));
        cell.setBorder(Rectangle.BOX);
        return cell;
    }


    /**
     * Centred bold 10-pt cell on white with 6-pt padding that spans colspan columns and rowspan
     * rows; colspan 3, for instance, stretches it across three columns.
     */
    public PdfPCell getCellnewamount(String text, int colspan, int rowspan) {
        Font bluehead = new Font();
        bluehead.setSize(10);
        bluehead.setStyle(Font.BOLD);
        bluehead.setColor(WebColors.getRGBColor("#224626"));

        PdfPCell cell = new PdfPCell(new Phrase(text, bluehead));
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        cell.setPadding(6.0f);
        cell.setBackgroundColor(BaseColor.WHITE);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        return cell;
    }

    /**
     * Package-layout PDF with the same structure as the operator PDF, using the hint or dashboard
     * title as heading, an optional package line, and smartcard and expiry date in the last two
     * columns.
     */
    public void CreatePackagewiseRechargeHistoryPdf(String filePath) {
        if (new File(filePath).exists()) {
            new File(filePath).delete();
        }
        FileOutputStream outputStream = null;
        try {
            Document document = new Document();
            outputStream = new FileOutputStream(filePath);
            PdfWriter pdfWriter = PdfWriter.getInstance(document, outputStream);
            FooterUtils event = new FooterUtils();
            pdfWriter.setPageEvent(event);
            document.open();
            BaseColor mColorAccent = WebColors.getRGBColor("#5e0101");
            Font headerFontBlue = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, mColorAccent);
            Font txtTitleTile = new Font(Font.FontFamily.HELVETICA, 14f, Font.BOLD, BaseColor.BLACK);
            document.setPageSize(PageSize.A4);


            //Header
            Paragraph headerParagraph;
            // The heading follows the same hint-or-dashboard-title rule the PDF button uses for
            // the file name.
            if (hint.isEmpty()) {
                headerParagraph = new Paragraph(mDashboardTitle, headerFontBlue);
            } else {
                headerParagraph = new Paragraph(hint, headerFontBlue);
            }
            headerParagraph.setAlignment(Element.ALIGN_CENTER);
            headerParagraph.setLeading(0, 1);
            document.add(Chunk.TABBING);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String operatorname = preferences.getString("operatorname", "");
            Paragraph operatoridparagraph = new Paragraph("OPERATOR NAME : " + operatorname.toUpperCase(), txtTitleTile);
            operatoridparagraph.setAlignment(Element.ALIGN_LEFT);
            Paragraph countparagraph = new Paragraph("COUNT : " + mResponseList.size(), txtTitleTile);
            Paragraph packageparagraph = new Paragraph("PACKAGE NAME : " + title, txtTitleTile);

            document.add(headerParagraph);
            document.add(Chunk.TABBING);
            document.add(operatoridparagraph);
            document.add(countparagraph);
            // The package line is added only when the title argument is non-empty, so such an
            // export shows just operator and count above the table.
            if (!title.isEmpty()) {
                document.add(packageparagraph);
            } else {
                packageparagraph.remove("PACKAGE NAME : " + title);
            }

            document.add(Chunk.SPACETABBING);
            document.add(Chunk.NEWLINE);

            //Table
            PdfPTable pdfPTable = new PdfPTable(6);
            // Widths sum to 50; the smartcard column gets 14/50, 28% of the page width, and expiry
            // 9/50, 18%.
            float[] columnWidth = new float[]{6, 7, 7, 7, 14, 9};
            pdfPTable.setWidths(columnWidth);

            PdfPCell onecell = new PdfPCell(getCellnewColor("S.NO"));
            PdfPCell twocell = new PdfPCell(getCellnewColor("NAME"));
            PdfPCell threecell = new PdfPCell(getCellnewColor("MOBILE NO"));
            PdfPCell fourcell = new PdfPCell(getCellnewColor("ADDRESS"));
            PdfPCell fivecell = new PdfPCell(getCellnewColor("SMARTCARD "));
            PdfPCell sixcell = new PdfPCell(getCellnewColor("EXPIRY DATE"));
            onecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            twocell.setHorizontalAlignment(Element.ALIGN_CENTER);
            threecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            fourcell.setHorizontalAlignment(Element.ALIGN_CENTER);
            fivecell.setHorizontalAlignment(Element.ALIGN_CENTER);
            sixcell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfPTable.addCell(onecell);
            pdfPTable.addCell(twocell);
            pdfPTable.addCell(threecell);
            pdfPTable.addCell(fourcell);
            pdfPTable.addCell(fivecell);
            pdfPTable.addCell(sixcell);


            // Same six-cells-per-row loop as the operator PDF, with smartcard and the display
            // expiry date in place of the login fields.
            for (int i = 0; i < mResponseList.size(); i++) {
                /* Sno*/
                pdfPTable.addCell(getCellnew(String.valueOf(i + 1), Element.ALIGN_CENTER));
                /*  name */
                pdfPTable.addCell(mResponseList.get(i).getCustomerName());
                /*  MobileNumber*/
                pdfPTable.addCell(mResponseList.get(i).getMobileNo());
                /*  Address*/
                pdfPTable.addCell(mResponseList.get(i).getAddress());
                /*  Smartcard*/
                pdfPTable.addCell(mResponseList.get(i).getSmartcard());
                /*  Expiry date*/
                pdfPTable.addCell(mResponseList.get(i).getExpirydatedisplay());

            }


            pdfPTable.setWidthPercentage(100); //set table width
            document.add(pdfPTable);


            LineSeparator lineSeparator = new LineSeparator();
            lineSeparator.setLineColor(new BaseColor(0, 0, 0, 68));

            document.add(new Paragraph(""));
            document.add(new Chunk(lineSeparator));

            document.add(new Paragraph(""));
            document.close();
            Toast.makeText(getContext(), "Opening... :)", Toast.LENGTH_SHORT).show();
            FileUtils.openFile(getActivity(), new File(filePath));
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
     * Dashboard loader for any non-zero reference id other than 4, 9 and 10: passes the id itself
     * to getDashboardCount. Its callbacks behave like those in loadAllSubscriberCount.
     */
    private void loadDashBoardList() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> response = client.getDashboardCount(androidid, deviceid, password, operatorid, mReferenceId);
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);
        response.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    handleDashBoardResponse(response.body());
                } else {
                    mProgressIndicator.setVisibility(View.GONE);
                    Log.i(TAG, "Response is null");
                }
            }


            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Same binding as handleResponseCount: a new count-list adapter built with mStatus replaces
     * the placeholder and is filled through filterList1.
     */
    private void handleDashBoardResponse(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;
        mProgressIndicator.setVisibility(View.GONE);
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new SmartCardSearchAdapter(mResponseList, getContext(), "countlist", "COUNT", mStatus);
            mAdapter.filterList1((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            String dSize = String.valueOf(response.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + dSize);

        }
    }

    /**
     * Loader for reference ids 9 and 4 through getNewSubscriber, with status 0 for id 9 and 1 for
     * id 4; unlike the other loaders it does not set the spinner visible again before handing off.
     */
    private void loadnewandconnection(int status) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> response = client.getNewSubscriber(androidid, deviceid, password, operatorid, status);
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);
        response.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    // handlenew hides the spinner as its first step.
                    handlenew(response.body());

                } else {
                    mProgressIndicator.setVisibility(View.GONE);
                    Log.i(TAG, "Response is null");
                }
            }


            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Binds the list into the placeholder adapter created in onCreateView via filterList, instead
     * of building a new adapter.
     */
    private void handlenew(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;
        mProgressIndicator.setVisibility(View.GONE);
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // mAdapter is non-null here because onCreateView creates it before starting this load.
            mAdapter.filterList((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            String dSize = String.valueOf(mResponseList.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + dSize);

        }
    }

    /**
     * Loader for reference id 10: getNewSubscriberas takes only the stored operator and device
     * values, with no status or id.
     */
    private void loadNewSubscriber() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> response = client.getNewSubscriberas(androidid, deviceid, password, operatorid);
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);
        response.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    handleNewSubscriber(response.body());
                } else {
                    mProgressIndicator.setVisibility(View.GONE);
                    Log.i(TAG, "Response is null");
                }
            }


            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Binds exactly as handlenew does: placeholder adapter, filterList, and a count from
     * mResponseList.
     */
    private void handleNewSubscriber(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;
        mProgressIndicator.setVisibility(View.GONE);
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter.filterList((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            String dSize = String.valueOf(mResponseList.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + dSize);

        }
    }


    /**
     * Search mode: sends the launch search text as the smartcard number, and handles the response
     * only when the body is non-empty and its first entry has a non-zero subId.
     */
    private void searchSmartCard(String smartcardno) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> call = client.searchSmartCardResponse(androidid, deviceid, password, operatorid, smartcardno);
        mProgressIndicator.setVisibility(View.VISIBLE);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);
        call.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode : " + response.code());
                if (getContext() == null) {
                    return;
                }
                // Logs the body's toString, which is the whole list rather than its size.
                Log.i(TAG, "ResponseSize: " + String.valueOf(response.body()));
                // A first entry with subId 0 means no subscriber was found
                if (response.body() != null && !response.body().isEmpty() && response.body().get(0).getSubId() != 0) {
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    handleSearchResponse(response.body());
                } else {
                    // Null, empty or not-found results show the empty view, disable search and
                    // leave mResponseList untouched, so the exports then report still loading.
                    mProgressIndicator.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    mempty.setVisibility(View.VISIBLE);
                    mSearch.setEnabled(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces mAdapter with a fresh plain adapter over the response, sets the count, attaches it
     * and fills it through filterList; this path adds no divider or item animator.
     */
    private void handleSearchResponse(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;
        // The spinner stays visible while binding and is hidden at the end of the method on both
        // branches.
        mProgressIndicator.setVisibility(View.VISIBLE);
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // getActivity() is passed as the adapter's context here, while the count adapters
            // receive getContext().
            mAdapter = new SmartCardSearchAdapter(response, getActivity(), "");
            String rsize = String.valueOf(mResponseList.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + rsize);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.filterList((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
        }
        mProgressIndicator.setVisibility(View.GONE);
    }

    /**
     * Default loader when there is no reference id, search text or product id:
     * getAllSmartCardResponse for the stored operator.
     */
    private void loadAllSubscriber() {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        int operatorid = preferences.getInt("operatorId", 0);
        String androidid = preferences.getString("androidId", "");
        String deviceid = preferences.getString("deviceId", "");
        String password = preferences.getString("passWord", "");
        ApiClient client = ServiceGenerator.createService(ApiClient.class, Constants.getInstance().getBASE_URL(getContext()));
        Call<List<SmartCardTotalResponse>> response = client.getAllSmartCardResponse(androidid, deviceid, password, operatorid);
        mCancel.setEnabled(false);
        mSearch.setEnabled(false);
        mProgressIndicator.setVisibility(View.VISIBLE);
        response.enqueue(new Callback<List<SmartCardTotalResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Response<List<SmartCardTotalResponse>> response) {
                mCancel.setEnabled(true);
                mSearch.setEnabled(true);
                Log.i(TAG, "ResponseCode: " + response.code());
                if (getContext() == null) {
                    return;
                }
                if (response.body() != null) {
                    mProgressIndicator.setVisibility(View.VISIBLE);
                    handleResponse(response.body());
                } else {
                    mProgressIndicator.setVisibility(View.GONE);
                    Log.i(TAG, "Response is null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SmartCardTotalResponse>> call, @NonNull Throwable t) {
                mProgressIndicator.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                if (getContext() == null) {
                    return;
                }
                mInfo = Responseinfodialog.alertshow(getContext(), "CONNECTION FAILURE", Color.RED);
                mInfo.show();
                t.printStackTrace();
            }
        });

    }

    /**
     * Binds exactly as handlenew does, reusing the placeholder adapter; the empty branch follows
     * only an empty server list.
     */
    private void handleResponse(List<SmartCardTotalResponse> response) {
        mResponseList = new ArrayList<>();
        mResponseList = response;
        mProgressIndicator.setVisibility(View.GONE);
        if (mResponseList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mempty.setVisibility(View.VISIBLE);
            mSearch.setEnabled(false);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mempty.setVisibility(View.GONE);
            mSearch.setEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            // filterList swaps the adapter's data to the full response before the adapter is
            // attached below.
            mAdapter.filterList((ArrayList<SmartCardTotalResponse>) mResponseList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), mLayoutManager.getOrientation()));
            Log.i("Context--------->", String.valueOf(getContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            String dSize = String.valueOf(mResponseList.size());
            mCountView.setText(getResources().getText(R.string.pkg_chnl_list_alacarte_total_count) + "  " + dSize);

        }
    }

    /**
     * Supplies a plain Dialog with the fragment's theme whose back key dismisses directly, because
     * setCancelable(false) in onCreateView would otherwise make back do nothing.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // getDialog() here resolves to the fragment's method, since Dialog has none, and
                // returns this same dialog once the fragment has created it.
                getDialog().dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Clears the app cache directory whenever this dialog fragment is destroyed; any exception is
     * printed and ignored so onDestroy still returns normally.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            trimCache(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes everything under the context's cache directory, and the directory itself once it is
     * empty; a null or non-directory result skips the delete, and every exception is dropped.
     */
    private void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Depth-first delete: children first, then the directory itself. It stops at the first child
     * that fails and returns false, leaving the remaining entries. A plain file skips the loop and
     * is deleted directly.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Each name from dir.list() is resolved against dir and deleted recursively before its
            // parent.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Returns File.delete()'s result, which for a directory succeeds only once it is empty.
        return dir.delete();
    }


}
