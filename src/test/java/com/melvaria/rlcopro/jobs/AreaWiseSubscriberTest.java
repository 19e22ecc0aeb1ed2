/*
 * Drives the area-wise subscriber tile (9) inside the navigation screen's frame. Picking an area
 * loads its subscribers and its streets, picking a street narrows the list, and search text
 * filters the loaded rows. The PDF button exports the list or refuses an empty one. The second
 * test removes an area's rows from the backend's subscribers table before picking that area.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.screen;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.click;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.rows;
import static com.melvaria.rlcopro.jobs.SubscriberSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.helper.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The home tile Area-wise subscribers (AreaWiseSubscriberFragment). */
@RunWith(RobolectricTestRunner.class)
public class AreaWiseSubscriberTest {

    @Test
    public void areaThenStreetThenSearchAndPdf() throws Exception {
        Session.backend();
        loggedIn(101);
        NavigationActivity screen = screen(9);
        View root = screen.findViewById(R.id.frame_container_nd);
        Spinner areas = screen.findViewById(R.id.Spinner_area_name);
        // Three entries: the all-areas entry the screen selects first, plus the two areas the
        // tests pick from.
        waitFor("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        // The areas' arrival selects the first (all areas) and loads its subscribers: that reply
        // must not land after the picked area's.
        waitForReplies();

        pick(areas, "North Block");
        // "Total  2" (two spaces) is the screen's count for the picked area; the rows below must
        // be its two subscribers and no third one.
        waitFor("the area's subscribers", () -> visibleTexts(root).contains("Total  2"));
        List<String> shown = rows(root, R.id.rv_areawise);
        assertTrue(shown.containsAll(List.of("Arun Kumar", "Meena Raj")));
        assertFalse(shown.contains("Joseph Das"));

        Spinner streets = screen.findViewById(R.id.Spinner_street_name);
        // Streets arrive only after an area is picked; this area has two.
        waitFor("the streets", () -> streets.getAdapter() != null && streets.getAdapter().getCount() == 2);
        // Lets the replies started by the streets' arrival finish before a street is picked, so
        // they cannot overwrite the street's list.
        waitForReplies();
        pick(streets, "Second Street");
        waitFor("the street's subscribers", () -> visibleTexts(root).contains("Total  1"));
        assertTrue(rows(root, R.id.rv_areawise).contains("Meena Raj"));

        pick(streets, "First Street");
        waitFor("the street's subscribers", () -> rows(root, R.id.rv_areawise).contains("Arun Kumar"));
        // The search is asserted with no wait, so it filters the rows already loaded; "Mee"
        // matches none of this street's rows and "Ar" brings its row back.
        type(root, R.id.et_AreawiseSearch, "Mee");
        assertEquals(0, rows(root, R.id.rv_areawise).size());
        type(root, R.id.et_AreawiseSearch, "Ar");
        assertTrue(rows(root, R.id.rv_areawise).contains("Arun Kumar"));

        SubscriberSteps.freshFileProvider();
        click(root, R.id.area_pdf);
        // The export writes the report under the app's path with this fixed name.
        assertTrue(new File(FileUtils.getAppPath(screen), "AreaWiseSubscriberReport.pdf").exists());
    }

    @Test
    public void anAreaWithoutSubscribersShowsTheEmptyListAndNoPdf() throws Exception {
        loggedIn(101);
        standin.Backend backend = Session.backend();
        NavigationActivity screen = screen(9);
        View root = screen.findViewById(R.id.frame_container_nd);
        Spinner areas = screen.findViewById(R.id.Spinner_area_name);
        waitFor("the areas", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        // Let the first (all areas) list arrive, which hides the empty notice the screen starts with.
        waitForReplies();
        // Removing the rows after the first list arrived means only the request for the picked
        // area sees them gone; area_id 2 is the area picked next.
        backend.table("subscribers").removeIf(row -> row.get("area_id").getAsInt() == 2);
        pick(areas, "Lake View");
        waitFor("the empty list", () -> root.findViewById(R.id.areawiseEmpty).getVisibility() == View.VISIBLE);
        click(root, R.id.area_pdf);
        // With nothing listed, the PDF button only shows this toast.
        assertEquals("NO LIST AVAILABLE", ShadowToast.getTextOfLatestToast());
    }
}
