/*
 * Exercises the master settings screen reached from home tile 11, with operator 101 logged in for
 * every test. Helpers open the screen from the navigation intent and run the main looper so
 * dialogs opened by clicks attach. Other helpers find those dialog fragments by tag and read the
 * default shared preferences. Tests cover the area and street dialogs: listing, search filtering,
 * creation and validation, checked against the backend tables and the new-subscriber form. They
 * also cover the discount switch and mode, whose stored preferences must follow the backend's
 * reply, and the language dialog, which restarts home in the chosen locale.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.pick;
import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.MasterSettings;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.NewSubscriberCreation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Master settings (tile 11): areas, streets, the discount switch and mode, the language. */
@RunWith(RobolectricTestRunner.class)
public class MasterSettingsTest {

    /**
     * Taken again in start. Some tests change its tables directly before the screen opens.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101);
    }

    /**
     * screen(11) leaves the navigation activity with a pending start intent, and that intent is
     * opened as MasterSettings.
     */
    private static MasterSettings settings() {
        NavigationActivity navigation = screen(11);
        return (MasterSettings) open(MasterSettings.class, shadowOf(navigation).getNextStartedActivity());
    }

    /**
     * Runs posted main-thread work. It is needed after each click that shows a DialogFragment and
     * after typing into a search box, since the filter's results are published on the main thread.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the tag as its message when no fragment holds that tag, so a dialog that never
     * opened shows up here. The cast assumes the activity is MasterSettings.
     */
    private static View dialogView(Activity activity, String tag) {
        DialogFragment dialog = (DialogFragment) ((MasterSettings) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    /**
     * The preferences the screen writes isdiscount, is_selection and language into, as the tests
     * below read them.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void areasListSearchAndANewAreaReachesTheSubscriberForm() {
        MasterSettings settings = settings();
        settings.findViewById(R.id.set_operator_area).performClick();
        idle();
        View areas = dialogView(settings, "Area Dialogue");
        // Operator 101's seeded areas are expected. The list must show neither a "Select Area"
        // placeholder row nor Hill Side.
        waitFor("the areas", () -> visibleTexts(areas).contains("Lake View"));
        waitForReplies();
        assertTrue(visibleTexts(areas).contains("North Block"));
        assertFalse(visibleTexts(areas).contains("Select Area"));
        assertFalse(visibleTexts(areas).contains("Hill Side"));

        ((EditText) areas.findViewById(R.id.et_search_area)).setText("view");
        // The search ignores case: "view" keeps Lake View and drops North Block.
        idle();
        assertTrue(visibleTexts(areas).contains("Lake View"));
        assertFalse(visibleTexts(areas).contains("North Block"));

        areas.findViewById(R.id.btn_area_new).performClick();
        idle();
        View add = dialogView(settings, "New Area");
        ((EditText) add.findViewById(R.id.area_name)).setText("Palm Grove");
        ((EditText) add.findViewById(R.id.area_pincode)).setText("600009");
        add.findViewById(R.id.btn_new_area).performClick();
        // Creating an area reloads the list. North Block reappearing, though the "view" filter had
        // hidden it, shows that the reload brought back the full list.
        waitFor("the list reloaded", () -> visibleTexts(areas).contains("North Block"));
        waitForReplies();
        ((EditText) areas.findViewById(R.id.et_search_area)).setText("palm");
        idle();
        assertTrue(visibleTexts(areas).contains("Palm Grove"));
        // The backend row must carry the logged-in operator and the pincode stored as a number.
        JsonObject area = backend.find("areas", "area_name", "Palm Grove");
        assertEquals(101, area.get("operator_id").getAsInt());
        assertEquals(600009, area.get("pincode").getAsInt());

        // The new area must also appear in the new-subscriber form opened from home tile 4.
        NavigationActivity tile = screen(4);
        NewSubscriberCreation form = open(NewSubscriberCreation.class, shadowOf(tile).getNextStartedActivity());
        Spinner spinner = form.findViewById(R.id.spinner_operator_area);
        waitFor("the form's areas", () -> visibleTexts(spinner).contains("Palm Grove"));
    }

    @Test
    public void streetsListSearchAndANewStreetUnderAnArea() {
        MasterSettings settings = settings();
        settings.findViewById(R.id.set_operator_street).performClick();
        idle();
        View streets = dialogView(settings, "Street Dialogue");
        waitFor("the streets", () -> visibleTexts(streets).contains("First Street"));
        waitForReplies();
        ((EditText) streets.findViewById(R.id.search_street_list)).setText("lake");
        // Searching "lake" shows Shore Road even though its name lacks the word, so the filter
        // matches more than the street's own name. First Street is dropped.
        idle();
        assertTrue(visibleTexts(streets).contains("Shore Road"));
        assertFalse(visibleTexts(streets).contains("First Street"));

        streets.findViewById(R.id.btn_street_new).performClick();
        idle();
        View add = dialogView(settings, "New Street");
        Spinner areas = add.findViewById(R.id.street_spinner_area_list);
        waitFor("the areas", () -> areas.getAdapter() != null);
        waitForReplies();
        // The new-street dialog's area spinner also has no placeholder entry, so every item is a
        // real area.
        assertFalse(visibleTexts(areas).contains("Select Area"));
        pick(areas, "Lake View");
        ((EditText) add.findViewById(R.id.street_name)).setText("Bay Road");
        add.findViewById(R.id.btn_street_create).performClick();
        waitFor("the new street", () -> backend.find("streets", "street_name", "Bay Road") != null);
        // Lake View is area 2 in the seeded data, and the new street must be stored under it.
        assertEquals(2, backend.find("streets", "street_name", "Bay Road").get("area_id").getAsInt());
        waitFor("the list reloaded", () -> visibleTexts(streets).contains("First Street"));
        waitForReplies();
        ((EditText) streets.findViewById(R.id.search_street_list)).setText("bay");
        idle();
        assertTrue(visibleTexts(streets).contains("Bay Road"));
    }

    @Test
    public void aStreetNeedsAnArea() {
        // Removing operator 101's areas before the screen opens leaves the new-street spinner
        // empty.
        backend.table("areas").removeIf(area -> area.get("operator_id").getAsInt() == 101);
        MasterSettings settings = settings();
        settings.findViewById(R.id.set_operator_street).performClick();
        idle();
        dialogView(settings, "Street Dialogue").findViewById(R.id.btn_street_new).performClick();
        idle();
        View add = dialogView(settings, "New Street");
        Spinner areas = add.findViewById(R.id.street_spinner_area_list);
        waitFor("the areas", () -> areas.getAdapter() != null);
        waitForReplies();
        ((EditText) add.findViewById(R.id.street_name)).setText("Bay Road");
        add.findViewById(R.id.btn_street_create).performClick();
        idle();
        // With no area to pick, the dialog refuses with a toast and never calls the add-street
        // endpoint.
        assertEquals("Kindly Create Area Name", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/lcoaddstreet.do"));
    }

    @Test
    public void aNewAreaIsChecked() {
        MasterSettings settings = settings();
        settings.findViewById(R.id.set_operator_area).performClick();
        idle();
        dialogView(settings, "Area Dialogue").findViewById(R.id.btn_area_new).performClick();
        idle();
        View add = dialogView(settings, "New Area");
        add.findViewById(R.id.btn_new_area).performClick();
        idle();
        // Empty fields are refused locally, with no request sent.
        assertEquals("Check the Fields", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("/RSMS/lcoaddarea.do"));

        ((EditText) add.findViewById(R.id.area_name)).setText("Lake View");
        ((EditText) add.findViewById(R.id.area_pincode)).setText("600002");
        // A duplicate name does reach the backend, which refuses it. The refusal appears in a
        // dialog and the area count stays at 2.
        add.findViewById(R.id.btn_new_area).performClick();
        waitFor("the refusal", () -> com.melvaria.rlcopro.Screens.latestDialogTexts().contains("Area name already exists"));
        assertEquals(2, backend.count("areas", "operator_id", 101));
    }

    @Test
    public void discountSwitchAndModeFollowTheReply() {
        MasterSettings settings = settings();
        settings.findViewById(R.id.Discountswitch).performClick();
        // The preference changes only after the backend's reply, so this wait also shows that the
        // request went out. The backend row is then checked to agree.
        waitFor("the switch stored", () -> prefs().getBoolean("isdiscount", false));
        assertTrue(backend.find("discount_settings", "operator_id", 101).get("is_discount").getAsBoolean());

        settings.findViewById(R.id.r_subscriber).performClick();
        // The subscriber mode button stores 2, both as is_selection and as the backend's
        // sub_discount_type.
        waitFor("the mode stored", () -> prefs().getInt("is_selection", 0) == 2);
        assertEquals(2, backend.find("discount_settings", "operator_id", 101).get("sub_discount_type").getAsInt());

        // Switching off and on again keeps the mode last stored.
        settings.findViewById(R.id.Discountswitch).performClick();
        waitFor("the switch off", () -> !prefs().getBoolean("isdiscount", true));
        settings.findViewById(R.id.Discountswitch).performClick();
        waitFor("the switch on", () -> prefs().getBoolean("isdiscount", false));
        // The mode is read after the second reply, once the switch is back on.
        assertEquals(2, prefs().getInt("is_selection", 0));
        assertEquals(2, backend.find("discount_settings", "operator_id", 101).get("sub_discount_type").getAsInt());
    }

    @Test
    public void aRefusedDiscountChangeLeavesThePreferences() {
        // Changing the stored password makes the backend refuse the operator, so the discount
        // request is sent but rejected.
        backend.find("operators", "operator_id", 101).addProperty("password", "changed");
        MasterSettings settings = settings();
        settings.findViewById(R.id.Discountswitch).performClick();
        waitForReplies();
        assertNotNull(backend.last("/RSMS/lco_update_subdiscount_type.do"));
        // A refusal must leave the preference absent altogether, not written as false.
        assertFalse(prefs().contains("isdiscount"));
        assertFalse(backend.find("discount_settings", "operator_id", 101).get("is_discount").getAsBoolean());
    }

    @Test
    public void tamilRestartsHomeWithThatLocale() {
        MasterSettings settings = settings();
        settings.findViewById(R.id.Language_layout).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        // Item 1 of the language list is the one stored as "ta". performItemClick selects it
        // before the positive button applies it.
        items.performItemClick(items.getChildAt(1), 1, 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("ta", prefs().getString("language", ""));
        // Applying the language starts NavigationActivity with BALANCETITLE 0 and finishes
        // settings, so home restarts under the new locale.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("BALANCETITLE", -1));
        assertTrue(settings.isFinishing());

        NavigationActivity home = open(NavigationActivity.class, next);
        // Home's configuration carries the ta locale, yet the checked texts are still expected in
        // English.
        assertEquals("ta", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(visibleTexts(home.findViewById(R.id.frame_container_nd)).contains("Operator balance:"));
        assertEquals("Area", home.getString(R.string.m_settings_area));
    }
}
