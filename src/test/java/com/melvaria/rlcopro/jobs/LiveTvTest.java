/*
 * Drives the live TV flow. start logs in with a live-TV flag, stores a device id in preferences,
 * opens LiveTvActivity from the tile's started intent and waits for the category list. Tests read
 * what is shown through texts, which measures and lays out the whole window at 1080 by 4000 so
 * that list rows get built. They locate views with rowOf, cardOf, itemOf and the recursive find.
 * player reads a private SimpleExoPlayer field by reflection, and its media source URI is compared
 * with paths under Backend.BASE_URL. The backend's channel_log table records each play and switch.
 */
package com.melvaria.rlcopro.jobs;

import static com.melvaria.rlcopro.Screens.visibleTexts;
import static com.melvaria.rlcopro.Screens.waitFor;
import static com.melvaria.rlcopro.Screens.waitForReplies;
import static com.melvaria.rlcopro.Session.loggedIn;
import static com.melvaria.rlcopro.Session.open;
import static com.melvaria.rlcopro.Session.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.Session;
import com.melvaria.rlcopro.activities.LiveTvActivity;
import com.melvaria.rlcopro.activities.NavigationActivity;
import com.melvaria.rlcopro.activities.PlayerActivity;
import com.melvaria.rlcopro.activities.SeeAllActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import standin.Backend;

/** Live TV: the ad preview, the channel categories, see-all and watching a channel. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * Kept different from Session.ANDROID_ID, so the see-all test can show that each id is sent in
     * its own field.
     */
    private static final String DEVICE_ID = "355000111222333";

    private Backend backend;
    private LiveTvActivity liveTv;

    @Before
    public void start() throws Exception {
        backend = Session.backend();
        loggedIn(101, "is_livetv");
        // A device with its own device id, so that the android id and the device id differ.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("deviceId", DEVICE_ID).commit();
        NavigationActivity navigation = screen(28);
        Intent started = shadowOf(navigation).getNextStartedActivity();
        // The tile only records a start intent, and open turns it into the running live TV screen.
        liveTv = open(LiveTvActivity.class, started);
        waitFor("the channel categories", () -> texts(liveTv).contains("Devotional"));
        // Drains the replies still pending after the categories appear, so later requests can be
        // told apart in the backend.
        waitForReplies();
    }

    @Test
    public void liveTvPlaysTheAdAndListsTheCategoriesWithTheirChannels() throws Exception {
        // The player and its media source may both still be unset when the screen first shows, so
        // the wait checks each of them.
        waitFor("the ad", () -> player(liveTv, "player") != null
                && player(liveTv, "player").getMediaSource() != null);
        assertEquals(Backend.BASE_URL + "/media/ads/broadband.mp4",
                player(liveTv, "player").getMediaSource().getUri().toString());
        List<String> texts = texts(liveTv);
        assertTrue(texts.toString(), texts.containsAll(List.of("News", "City News Local", "Devotional", "Temple Live")));
    }

    @Test
    public void seeAllListsTheChannelsOfTheCategory() {
        ViewGroup row = (ViewGroup) rowOf(liveTv, "Devotional");
        row.findViewById(R.id.seeall).performClick();
        Intent started = shadowOf(liveTv).getNextStartedActivity();
        SeeAllActivity seeAll = open(SeeAllActivity.class, started);
        waitFor("the category's channels", () -> texts(seeAll).contains("Temple Live"));
        // Both ids are read from the last see-all request, proving the android id and the stored
        // device id go separately.
        assertEquals(Session.ANDROID_ID, backend.last("/RSMS/getchannellistby_id.do").fields.get("android_id"));
        assertEquals(DEVICE_ID, backend.last("/RSMS/getchannellistby_id.do").fields.get("device_id"));
    }

    @Test
    public void aChannelPlaysAndSwitchingChannelSwitchesTheStreamAndIsLogged() throws Exception {
        View card = cardOf(liveTv, "City News Local");
        card.performClick();
        Intent started = shadowOf(liveTv).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // Opening a channel finishes the live TV screen, so the player replaces it.
        assertTrue(liveTv.isFinishing());
        waitFor("the channel log", () -> backend.find("channel_log", "channel_id", "301") != null);
        // sub_id 101 is the id the test logged in with.
        assertEquals("101", backend.find("channel_log", "channel_id", "301").get("sub_id").getAsString());

        // The player is opened from the same started intent, so it gets the channel picked above.
        PlayerActivity player = open(PlayerActivity.class, started);
        assertEquals(Backend.BASE_URL + "/media/live/citynews.m3u8",
                player(player, "player").getMediaSource().getUri().toString());
        waitFor("the category's other channels", () -> texts(player).contains("Town Bulletin"));
        waitForReplies();
        // itemOf climbs to the row view, which is the view clicked to switch channel.
        itemOf(player, "Town Bulletin").performClick();
        // Idling lets the switch run before the player's URI is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Backend.BASE_URL + "/media/live/townbulletin.m3u8",
                player(player, "player").getMediaSource().getUri().toString());
        waitFor("the switch's log", () -> backend.find("channel_log", "channel_id", "302") != null);
        JsonObject log = backend.find("channel_log", "channel_id", "302");
        // The switch's log links the new channel, 302, to the one that was left, 301.
        assertEquals("301", log.get("old_channel_id").getAsString());

        // The next visit plays another channel; the one this visit ended on can be switched to.
        player.finish();
        LiveTvActivity again = open(LiveTvActivity.class, shadowOf(screen(28)).getNextStartedActivity());
        waitFor("the channel categories", () -> texts(again).contains("Devotional"));
        waitForReplies();
        cardOf(again, "City News Local").performClick();
        PlayerActivity next = open(PlayerActivity.class, shadowOf(again).getNextStartedActivity());
        waitFor("the category's other channels", () -> texts(next).contains("Town Bulletin"));
        waitForReplies();
        itemOf(next, "Town Bulletin").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Backend.BASE_URL + "/media/live/townbulletin.m3u8",
                player(next, "player").getMediaSource().getUri().toString());
    }

    @Test
    public void withNoAdsTheScreenStaysUpAndMuteStillWorks() {
        // Emptying the ads table before opening the screen leaves it with no ad to play.
        backend.table("ads").clear();
        LiveTvActivity noAds = open(LiveTvActivity.class, shadowOf(screen(28)).getNextStartedActivity());
        waitFor("the channel categories", () -> texts(noAds).contains("Devotional"));
        waitForReplies();
        noAds.findViewById(R.id.audio).performClick();
        // The audio-off icon shows after a mute tap, even though no ad was loaded.
        assertEquals(View.VISIBLE, noAds.findViewById(R.id.audiooff).getVisibility());
    }

    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window by hand at a fixed size, so list rows are bound and
        // their texts can be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return visibleTexts(root);
    }

    /** The category row that shows the given name. */
    private static View rowOf(Activity activity, String category) {
        // Called only for its layout, so that the list has child rows to search.
        texts(activity);
        ViewGroup list = activity.findViewById(R.id.Rv_channellist);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.manage_packageid);
            if (category.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test by name rather than returning null to a caller that would click it.
        throw new AssertionError("no category " + category);
    }

    /** The card of the channel with the given name, wherever it shows. */
    private static View cardOf(Activity activity, String channel) {
        texts(activity);
        View card = find(activity.getWindow().getDecorView(), channel);
        if (card == null) {
            throw new AssertionError("no channel " + channel);
        }
        return card;
    }

    /** The list item (the whole row view) that shows the channel. */
    private static View itemOf(Activity activity, String channel) {
        View card = cardOf(activity, channel);
        // Climbs from the card to the direct child of a RecyclerView, the row the adapter binds.
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        return card;
    }

    private static View find(View view, String channel) {
        // A card ends the search of its subtree: a card with another name gives null without its
        // children being checked.
        if (view.getId() == R.id.cardview) {
            TextView name = view.findViewById(R.id.manage_packageid);
            return channel.equals(name.getText().toString()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), channel);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen's player, which the player view draws nothing of. */
    private static SimpleExoPlayer player(Activity activity, String field) {
        try {
            // getDeclaredField looks only at the activity's own class, so the field must be
            // declared there and not in a superclass.
            Field player = activity.getClass().getDeclaredField(field);
            player.setAccessible(true);
            return (SimpleExoPlayer) player.get(activity);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so callers and waits need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
