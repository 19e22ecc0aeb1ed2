/*
 * Walks operator 101's package list, opened from screen 12, across its four ViewPager tabs. The
 * tabs hold base packages in a spinner, add-ons with a channel dialog and PDF export, à-la-carte
 * and FTA. Tabs are read through page() and pageView(), which take the fragment the
 * FragmentPagerAdapter gives for a position and collect the texts its view shows. Other tests open
 * the activity directly, after saving a stale password or routing the add-on list to a failure,
 * and check that empty lists export nothing. One test destroys the screen while replies are held.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.holdReplies;
import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.PackageListActivity;
import com.melvaria.rlcopro.dialogFragments.Totalchannellist;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.Backend;

/** The operator's package list: base, add-on, à-la-carte and FTA tabs, an add-on's channels and their PDF. */
@RunWith(RobolectricTestRunner.class)
public class PackageListTest {

    private Backend backend;
    /**
     * Replaced in tests that change preferences or backend routes before the screen starts.
     */
    private PackageListActivity packages;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
        NavigationActivity navigation = screen(12);
        Intent started = shadowOf(navigation).getNextStartedActivity();
        packages = open(PackageListActivity.class, started);
    }

    @Test
    public void eachTabListsItsPackagesAndAnAddonShowsItsChannelsAsPdf() throws Exception {
        ViewPager pager = packages.findViewById(R.id.ViewPager_packagelist);
        Spinner base = packages.findViewById(R.id.spinnerlcobase_package_name);
        // Exactly two base packages must arrive before one is picked.
        waitFor("the base packages", () -> base.getAdapter() != null && base.getAdapter().getCount() == 2);
        // Their arrival selects the first package and loads its channels: let that reply land
        // before the picked package's.
        waitForReplies();
        // Family Pack at 350.0 is picked by its exact spinner text, spacing included, and its
        // channel request goes out with order_id 2.
        pick(base, "Family Pack    RS  :350.0");
        waitFor("the base channels", () -> page(pager, 0).contains("Kids Fun"));
        assertEquals("2", backend.last("/RSMS/lcogetpackagechannellist.do").fields.get("order_id"));

        pager.setCurrentItem(1);
        waitFor("the add-on packages", () -> page(pager, 1).contains("Sports Plus"));
        // "Total  2" and "RATE  : 120.0" come from the Sports Plus add-on's row.
        assertTrue(page(pager, 1).containsAll(List.of("Total  2", "RATE  : 120.0")));
        RecyclerView addons = pageView(pager, 1).findViewById(R.id.rv_packagelist_addon);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the add-on must
        // be bound at position 0.
        addons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Btn_addon_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info button adds a Totalchannellist fragment tagged Title once the looper has run.
        Totalchannellist channels = (Totalchannellist) packages.getSupportFragmentManager().findFragmentByTag("Title");
        waitFor("the add-on's channels", () -> visibleTexts(channels.getView()).contains("Football Plus"));
        assertTrue(visibleTexts(channels.getView()).contains("Cricket Live"));

        channels.getView().findViewById(R.id.m_innerchannelpdfdownload).performClick();
        // The PDF is found by its file-name prefix in the app path, and exactly one such file must
        // be there.
        File[] pdfs = new File(FileUtils.getAppPath(packages)).listFiles((dir, name) -> name.startsWith("Addon ChannelList"));
        assertEquals(1, pdfs.length);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        // The header upper-cases the package name while channel names keep their case.
        assertTrue(text, text.contains("PACKAGE NAME : SPORTS PLUS") && text.contains("Football Plus"));
        // Exporting also starts a viewer with ACTION_VIEW.
        Intent viewer = shadowOf(packages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());

        pager.setCurrentItem(2);
        waitFor("the à-la-carte channels", () -> page(pager, 2).containsAll(List.of("News 24", "Cartoon World")));
        pager.setCurrentItem(3);
        waitFor("the FTA channels", () -> page(pager, 3).contains("National One"));
    }

    @Test
    public void refusedCredentialsLeaveTheTabsEmptyAndNothingToExport() throws Exception {
        // Saving a stale password before the screen opens makes the backend refuse its list
        // requests.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("passWord", "stale").commit();
        packages = open(PackageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class));
        ViewPager pager = packages.findViewById(R.id.ViewPager_packagelist);
        pager.setCurrentItem(1);
        // The empty notice shows before any reply: wait for the tabs' (refused) replies themselves.
        waitForReplies();
        assertEquals(View.VISIBLE, pageView(pager, 1).findViewById(R.id.Tv_PackageList_addonListEmpty).getVisibility());
        pageView(pager, 1).findViewById(R.id.m_adddownload).performClick();
        // Both export buttons toast NO LIST AVAILABLE when their lists are empty, and the base
        // spinner holds no entries.
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
        pageView(pager, 0).findViewById(R.id.m_newpdfdownload).performClick();
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Spinner) packages.findViewById(R.id.spinnerlcobase_package_name)).getAdapter().getCount());
    }

    @Test
    public void aFailedAddonListHasNothingToExport() {
        // The route throws, so the add-on request fails instead of returning a list, and the
        // export must still find nothing to write.
        backend.route("/RSMS/lcogetalladdonpackagelist.do", form -> {
            throw new IllegalStateException("down");
        });
        packages = open(PackageListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class));
        ViewPager pager = packages.findViewById(R.id.ViewPager_packagelist);
        pager.setCurrentItem(1);
        waitForReplies();
        pageView(pager, 1).findViewById(R.id.m_adddownload).performClick();
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listRepliesAfterThePackageListIsLeftAreLeftAlone() {
        // Replies from the setup's screen are drained first, so only the new controller's requests
        // are held.
        waitForReplies();
        Runnable release = holdReplies(backend);
        ActivityController<PackageListActivity> list = Robolectric.buildActivity(PackageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageListActivity.class)).setup();
        ((ViewPager) list.get().findViewById(R.id.ViewPager_packagelist)).setCurrentItem(3);
        list.pause().stop().destroy();
        // Releasing after destroy delivers replies to a screen that is gone; the test passes as
        // long as nothing throws while they land.
        release.run();
        waitForReplies();
    }

    /** The texts that the pager's page at a position shows. */
    private static List<String> page(ViewPager pager, int position) {
        View view = pageView(pager, position);
        // A page with no view yet counts as showing no texts, so waits keep polling instead of
        // failing.
        return view == null ? List.of() : visibleTexts(view);
    }

    private static View pageView(ViewPager pager, int position) {
        // Returns the view of the fragment that getItem gives for the position; it can be null,
        // which page() handles.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
