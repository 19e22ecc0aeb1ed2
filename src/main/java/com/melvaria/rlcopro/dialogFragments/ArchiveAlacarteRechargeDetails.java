/*
 * Shows a recharge summary for a set of channels and, when the user saves, submits the product ids
 * over the network while showing per-item progress. newInstance packs every input into the
 * fragment arguments, and onCreate unpacks them into fields, three of which are static lists
 * shared by every instance. onCreateView formats the totals, builds the price table and prepares a
 * non-cancelable loading dialog. Pressing save starts a NetworkTask on a fresh ServiceThread,
 * which reports back through onUpdate, onUpdateComplete or onError; each callback hops to the UI
 * thread. On completion the collected responses fill a result dialog, and the target
 * ArchiveFragment and the host ManagePackage activity reload their lists.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.activities.ManagePackage;
import com.melvaria.rlcopro.fragment.ArchiveFragment;
import com.melvaria.rlcopro.helper.CommonUtils;
import com.melvaria.rlcopro.helper.Responseinfodialog;
import com.melvaria.rlcopro.network.Client;
import com.melvaria.rlcopro.network.NetworkTask;
import com.melvaria.rlcopro.network.Post;
import com.melvaria.rlcopro.network.ServiceThread;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ArchiveAlacarteRechargeDetails extends DialogFragment implements Client.CallBack {
    /**
     * Bundle keys shared by newInstance (writer) and onCreate (reader); renaming a key on only one
     * side makes onCreate read a missing value (0, false or null).
     */
    private static final String TOTAL = "total";
    private static final String NEWBAL = "newbal";
    private static final String CHANNEL = "subid";
    private static final String SMARTCARD = "smartcard";
    private static final String PROID = "productid";
    private static final String PLANID = "planid";
    private static final String CHANNELAMOUNTS = "channelamount";
    private static final String PACKAGEAMOUNT = "packageamount";
    private static final String ISRECURING = "isrecuring";
    private static final String MRPTOTAL="mrp";
    private static final String TAXTOTAL="tax";
    private static final String TAG = ArchiveAlacarteRechargeDetails.class.getSimpleName();
    /**
     * Static, so every instance shares them: each onCreate overwrites them with its own arguments'
     * lists. Productid is what the save task submits, and CHANNELS feeds the table rows.
     */
    static List<String> Productid=new ArrayList<>();
    static List<String> CHANNELS=new ArrayList<>();
    static List<Double> CHANNELAMOUNT = new ArrayList<>();

    /**
     * Filled by ArchiveAlacarteRechargeDetails_ViewBinding when onCreateView calls
     * ButterKnife.bind; they are null before that.
     */
    @BindView(R.id.histv_amount2)
    TextView mamount;
    @BindView(R.id.hiscan)
    Button mcancel;
    @BindView(R.id.Tv_managepackage_customeramount)
    TextView mmrpamount;
    @BindView(R.id.histv_opamount2)
    TextView mamountoperator;
    @BindView(R.id.histv_optotalamount2)
    TextView moperatorbal;
    @BindView(R.id.hissave)
    Button msave;
    @BindView(R.id.table_layout_hisalacarte)
    TableLayout mTableLayout;
    private Dialog dialog;
    private TableLayout mTablelayoutcomplete;
    private TableRow mTableRow;
    private Dialog CompleteInfoDialog;
    private NetworkTask networkTask;
    private AlertDialog mInfo;
    private ProgressDialog progressDialog;
    /**
     * Holds one Post per onUpdate callback, in arrival order; startNewTask recreates it, and
     * showcompletedialog renders it.
     */
    private List<Post> responseList;
    Button mCancelBtn;
    private Double total;
    private Double newbal;
    private Double packageamount;
    private String smartcard;
    private Integer planid;
    private Dialog loadingdialog;
    private ServiceThread serviceThread;
    TextView Totalcount;
    TextView successcount;
    TextView responseTv;
    TextView packagename;
    private boolean is_recuring;
    private Double mrp;
    private Double tax;
    /**
     * Only its size is read, as the initial capacity of responseList; nothing here adds to it, so
     * that capacity is zero and the list simply grows.
     */
    private List<Post> mAddedProductList = new ArrayList<>();
    /**
     * Stays null unless the target fragment is an ArchiveFragment; the completion and error
     * callbacks dereference it, so callers must set such a target.
     */
    private ArchiveFragment mTargetFragment;


    public ArchiveAlacarteRechargeDetails() {
    }


    /**
     * Storing the inputs in the arguments Bundle lets them survive the fragment being recreated.
     * The list casts to Serializable throw ClassCastException for a non-serializable List, and a
     * null Double throws NullPointerException when putDouble unboxes it.
     */
    public static ArchiveAlacarteRechargeDetails newInstance(List<String> channelEntries,Double total,Double packageamount,
                                                             Double newbal,List<String>productid,String smartcard,
                                                             int planid, List<Double> channelamounts, boolean isrecurring,
                                                             Double mrptotal,Double taxtotal) {
        ArchiveAlacarteRechargeDetails fragment = new ArchiveAlacarteRechargeDetails();
        Bundle bundle = new Bundle();
        bundle.putDouble(TOTAL, total);
        bundle.putDouble(PACKAGEAMOUNT, packageamount);
        bundle.putDouble(NEWBAL, newbal);
        bundle.putSerializable(CHANNEL, (Serializable) channelEntries);
        bundle.putSerializable(CHANNELAMOUNTS, (Serializable) channelamounts);
        bundle.putString(SMARTCARD, smartcard);
        bundle.putSerializable(PROID,(Serializable)productid);
        bundle.putInt(PLANID,planid);
        bundle.putBoolean(ISRECURING, isrecurring);
        bundle.putDouble(MRPTOTAL,mrptotal);
        bundle.putDouble(TAXTOTAL,taxtotal);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the fragment the caller registered with setTargetFragment.
        Fragment frag = getTargetFragment();
        if(frag instanceof ArchiveFragment) {
            mTargetFragment = (ArchiveFragment) frag;
        }

        // getArguments() is null for an instance not made through newInstance, so the first read
        // would throw NullPointerException.
        CHANNELS = (List<String>) getArguments().getSerializable(CHANNEL);
        Productid=(List<String>)getArguments().getSerializable(PROID);
        total=getArguments().getDouble(TOTAL);
        newbal=getArguments().getDouble(NEWBAL);
        packageamount=getArguments().getDouble(PACKAGEAMOUNT);
        smartcard=getArguments().getString(SMARTCARD);
        planid=getArguments().getInt(PLANID);
        CHANNELAMOUNT=(List<Double>)getArguments().getSerializable(CHANNELAMOUNTS);
        is_recuring = getArguments().getBoolean(ISRECURING);
        mrp=getArguments().getDouble(MRPTOTAL);
        tax=getArguments().getDouble(TAXTOTAL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive_alacarte_recharge_details, container, false);
        ButterKnife.bind(this,view);
        progressDialog = CommonUtils.getProgressDialog(getContext());
        // Keeps at most two fraction digits, and forces '.' as the separator whatever the device
        // locale, so Double.valueOf can parse the text back. Example: 123.456 formats to "123.46",
        // which is displayed as 123.46.
        DecimalFormat df=new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        double totalamt = Double.valueOf(df.format(total));
        mamount.setText("\u20B9"+"  "+String.valueOf(totalamt));
        double newbals = Double.valueOf(df.format(newbal));
        mamountoperator.setText("\u20B9"+"  "+ String.valueOf(newbals));
        double packageamountoperator = Double.valueOf(df.format(packageamount));
        moperatorbal.setText("\u20B9"+"  "+ String.valueOf(packageamountoperator));
        double taxamount = Double.valueOf(df.format(tax));
        double mrpp = Double.valueOf(df.format(mrp));
        // This local shadows the total field. mrp and tax are rounded separately, then their sum
        // is rounded again: mrp 100.5 and tax 18.09 display as "₹    118.59  (100.5+18.09)".
        double total = Double.valueOf(df.format(mrpp + taxamount));
        mmrpamount.setText("\u20B9"+"    "+ String.valueOf(total) + "  (" + String.valueOf(mrpp) + "+" + String.valueOf(taxamount) + ")");
        dialog=new Dialog(new ContextThemeWrapper(getContext(),R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        // showdialog must run before the save button can be pressed, because the callbacks write
        // into the views it looks up. addHeaders must precede ViewChannel so that the header is
        // the first table row.
        showdialog();
        addHeaders();
        ViewChannel();
        setUpView();
        return view;
    }

    /**
     * On API levels below 21 only, gives the save button a 10-pixel left margin.
     */
    private void setUpView() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setMargins(msave,10,0,0,0);

        }

    }

    /**
     * Values are raw pixels, not dp. If the view's layout params are not margin params, nothing
     * changes.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Builds the progress dialog but does not show it; startNewTask shows it. Making it
     * non-cancelable keeps the back key from hiding progress while the task runs.
     */
    private void showdialog() {
        loadingdialog=new Dialog(new ContextThemeWrapper(getContext(),R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        loadingdialog.setContentView(R.layout.fragment_manage_package_loading_info);
        loadingdialog.setCancelable(false);
        packagename=loadingdialog.findViewById(R.id.Tv_packagename);
        successcount=loadingdialog.findViewById(R.id.Tv_successcount);
        Totalcount=loadingdialog.findViewById(R.id.total);
        responseTv=loadingdialog.findViewById(R.id.Tv_response);
    }

    private void ViewChannel() {

        // i is 1-based, so the 1st, 3rd, 5th… channel rows get the gradient background, striping
        // the table beneath the header.
        int i=0;
        for (String content:CHANNELS) {
            i=i+1;
            // Each entry must be "channelname,opamount,customeramount", for example
            // "News,50.0,59.0". With fewer than three fields this throws
            // ArrayIndexOutOfBoundsException, and extra fields are ignored. The amounts are shown
            // exactly as given, not reformatted.
            String fields[]=content.split(",");
            String channelName=fields[0];
            String opamount=fields[1];
            String customeramount=fields[2];
            mTableRow=new TableRow(getContext());
            // FILL_PARENT is the older name for MATCH_PARENT.
            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            if(i%2==1)
            {
                mTableRow.setBackgroundResource(R.drawable.bg_table_row_gradient);
            }

            TextView channel=new TextView(getContext());
            channel.setText(channelName);
            channel.setGravity(Gravity.LEFT);
            channel.setTypeface(Typeface.SERIF);
            channel.setTextColor(Color.BLACK);
            channel.setPadding(4,4,50,4);
            mTableRow.addView(channel);

            TextView opamount1=new TextView(getContext());
            opamount1.setGravity(Gravity.CENTER);
            opamount1.setTextColor(Color.BLUE);
            opamount1.setText(opamount);
            opamount1.setTypeface(Typeface.SERIF);
            opamount1.setPadding(4,4,50,4);
            mTableRow.addView(opamount1);

            TextView cusamount=new TextView(getContext());
            cusamount.setGravity(Gravity.CENTER);
            cusamount.setTextColor(Color.BLUE);
            cusamount.setText(customeramount);
            cusamount.setTypeface(Typeface.SERIF);
            cusamount.setPadding(4,4,50,4);
            mTableRow.addView(cusamount);

            mTableLayout.addView(mTableRow,new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));



        }
    }

    /**
     * Builds the header row, whose three columns match the order ViewChannel adds cells: name,
     * operator amount, customer amount.
     */
    private void addHeaders() {

        mTableRow=new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView channel =new TextView(getContext());
        channel.setText("CHANNEL");
        channel.setTextColor(Color.BLACK);
        channel.setGravity(Gravity.LEFT);
        channel.setTypeface(Typeface.SERIF, Typeface.BOLD);
        channel.setPadding(4,4,50,4);
        mTableRow.addView(channel);

        TextView opamt =new TextView(getContext());
        opamt.setText("LCO AMOUNT");
        opamt.setTextColor(Color.BLACK);
        opamt.setGravity(Gravity.CENTER);
        opamt.setTypeface(Typeface.SERIF, Typeface.BOLD);
        opamt.setPadding(4,4,50,4);
        mTableRow.addView(opamt);

        TextView cusamount =new TextView(getContext());
        cusamount.setText("CUSTOMER AMOUNT");
        cusamount.setTextColor(Color.BLACK);
        cusamount.setGravity(Gravity.CENTER);
        cusamount.setTypeface(Typeface.SERIF, Typeface.BOLD);
        cusamount.setPadding(4,4,4,4);
        mTableRow.addView(cusamount);


        mTableLayout.addView(mTableRow,new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel only closes the dialog; no network work has started at that point.
        mcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        msave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewTask();

            }
        });
    }

    /**
     * Starts the ServiceThread before the NetworkTask that is handed it. The task is configured
     * with the plan, smartcard, recurring flag, the "ArchiveAlacarte" type and the static
     * Productid list, and reports to this fragment as its Client.CallBack.
     */
    private void startNewTask()
    {
        responseList = new ArrayList<>(mAddedProductList.size());

        serviceThread=new ServiceThread(new LinkedHashMap<>());
        serviceThread.start();
        networkTask = new NetworkTask(serviceThread,this,getContext())
                .setPlanId(planid)
                .setSmartCard(smartcard)
                .setisRecurring(is_recuring)
                .typeChecking("ArchiveAlacarte")
                .setTasks(Productid);

        networkTask.start();
        loadingdialog.show();


    }

    /**
     * Arrives off the UI thread, so view updates are posted to it. getActivity() is null once the
     * fragment is detached, so a late callback throws NullPointerException.
     */
    @Override
    public void onUpdate(@NonNull final Post post) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                responseList.add(post);

                // Displays count−1 as the total and currentCount+1 as done: a Post with count 4
                // and currentCount 0 shows "1" and "/3".
                Integer TotalSize = post.getCount()-1;
                Integer sucessrate=post.getCurrentCount()+1;
                String response=post.getResponse();
                Integer packageid=post.getCasid();
                packagename.setText("PacakageId  :"+packageid);
                successcount.setText(String.valueOf(sucessrate));
                Totalcount.setText("/"+TotalSize);
                responseTv.setText(response);
                // Diagnostic output goes to standard out, which Android routes to logcat.
                System.out.println("Productid"+post.getProductId());
                System.out.println("Count"+post.getCount());
                System.out.println("Ptroducttype"+post.getProductType());
                System.out.println("Response"+post.getResponse());
                System.out.println("Sucesscount"+sucessrate);
                System.out.println("Current Count"+post.getCurrentCount());
                System.out.println(post);
            }
        });
    }

    /**
     * The order matters: stop the task thread, dismiss the loading dialog and this dialog, build
     * and show the result dialog from responseList, then refresh the target fragment and the
     * activity. The activity cast throws ClassCastException if the host is not ManagePackage.
     */
    @Override
    public void onUpdateComplete() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                networkTask.stopThread();
                clearList();
                showcompletedialog(responseList);
                CompleteInfoDialog.show();
                mTargetFragment.loadArchiveallacarte();
                mTargetFragment.loadBalancelist();
                mTargetFragment.listener.refreshexList();
                ((ManagePackage) getActivity()).loadSubscriberPackage();
                // dialog here is the ArchiveFragment's own field, closed only after its lists have
                // been told to reload.
                mTargetFragment.dialog.dismiss();

            }
        });

    }

    /**
     * Unlike completion, no result table is shown, and any responses already collected are
     * dropped; only a red "CONNECTION FAILURE" alert appears.
     */
    @Override
    public void onError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println(" ERROR CALLBACK");
                networkTask.stopThread();
                clearList();
                mInfo = Responseinfodialog.alertshow(getContext(),"CONNECTION FAILURE", Color.RED);
                mInfo.show();
                mTargetFragment.dialog.dismiss();

            }
        });
    }

    /**
     * Despite the name, it clears no list. It only dismisses the loading dialog and this
     * fragment's dialog, so responseList stays intact for showcompletedialog.
     */
    private void clearList() {
       loadingdialog.dismiss();
       getDialog().dismiss();
    }

    /**
     * Builds the result dialog but does not show it; the caller does. It gives one row per Post
     * (casid and response), or a single network-error row when no callback arrived.
     */
    private void showcompletedialog(List<Post> responseList) {
        CompleteInfoDialog=new Dialog(new ContextThemeWrapper(getContext(),
                R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        CompleteInfoDialog.setContentView(R.layout.completresponsedialog);
        CompleteInfoDialog.setCancelable(false);
        mTablelayoutcomplete=CompleteInfoDialog.findViewById(R.id.table_layout_complete);
        mCancelBtn = CompleteInfoDialog.findViewById(R.id.can);
        addcompleteHeaders();
        if (!responseList.isEmpty()) {
            for (int i = 0; i < responseList.size(); i++) {
                String content = responseList.get(i).getResponse();
                String packageid=String.valueOf(responseList.get(i).getCasid());
                mTableRow=new TableRow(getContext());
                mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                TextView packageid1=new TextView(getContext());
                packageid1.setText(packageid);
                packageid1.setGravity(Gravity.CENTER);
                packageid1.setTypeface(Typeface.SERIF);
                packageid1.setTextColor(Color.BLACK);
                packageid1.setPadding(4,4,200,4);
                mTableRow.addView(packageid1);
                TextView responses = new TextView(getContext());
                responses.setGravity(Gravity.LEFT);
                responses.setTextColor(Color.BLUE);
                // Inserts a line break after every run of 15 characters, so a 20-character reply
                // becomes 15, a newline, then 5. '.' does not match a newline, so existing breaks
                // restart the count. A null response throws NullPointerException here.
                responses.setText(content.replaceAll("(.{15})","$1\n"));
                responses.setTypeface(Typeface.SERIF);
                responses.setPadding(4, 4, 50, 4);
                mTableRow.addView(responses);
                mTablelayoutcomplete.addView(mTableRow, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        else {
            mTableRow=new TableRow(getContext());
            mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            TextView error = new TextView(getContext());
            error.setText("FAILED DUE TO NETWORK ERROR !!!");
            error.setGravity(Gravity.CENTER);
            error.setTypeface(Typeface.DEFAULT);
            error.setPadding(4, 4, 4, 4);
            mTableRow.addView(error);
            mTablelayoutcomplete.addView(mTableRow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        }
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompleteInfoDialog.dismiss();
            }
        });
    }

    /**
     * The header's 200-pixel right padding matches the data rows' package-id cells, keeping the
     * two columns aligned.
     */
    private void addcompleteHeaders() {

        mTableRow=new TableRow(getContext());
        mTableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        mTableRow.setBackgroundResource(R.drawable.table_header_bg);

        TextView packageid =new TextView(getContext());
        packageid.setText("PACKAGE ID");
        packageid.setTextColor(Color.BLACK);
        packageid.setGravity(Gravity.LEFT);
        packageid.setTypeface(Typeface.SERIF, Typeface.BOLD);
        packageid.setPadding(4,4,200,4);
        mTableRow.addView(packageid);

        TextView responses =new TextView(getContext());
        responses.setText("RESPONSE");
        responses.setTextColor(Color.BLACK);
        responses.setGravity(Gravity.LEFT);
        responses.setTypeface(Typeface.SERIF, Typeface.BOLD);
        responses.setPadding(4,4,4,4);
        mTableRow.addView(responses);

        mTablelayoutcomplete.addView(mTableRow,new TableRow.LayoutParams(
                TableRow.LayoutParams.FILL_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

    }

}
