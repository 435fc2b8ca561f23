/*
 * Checks what the home screen shows once its requests return: the loading dialog, the feature news
 * list, the last and next match card, and the auto-scrolling banner. Two tests change the served
 * data, or take the server away, before the activity is built. This reaches the empty match card
 * and the failed-request toast. The loading dialog is captured right after setup and later
 * asserted closed.
 */
package com.lanlalia.atleticodekolkata;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.UI.Fragment.HomeFragment;
import com.lanlalia.atleticodekolkata.Utilities.AutoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeScreenTest extends AppTestCase {

    @Test
    public void homeShowsFeatureNewsReversedBannersAndMatchCard() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Right after setup the loading dialog is the newest dialog. It is kept so the test can
        // check it closes once data arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.avi_main) != null);
        assertEquals("ATK", ((TextView) activity.findViewById(R.id.home_title_txt)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);

        TextView nextDate = activity.findViewById(R.id.home_up_date);
        // Waits on both the match card date and the news list, since they fill from separate
        // responses.
        waitUntil(() -> nextDate.length() > 0 && shownTexts(activity.findViewById(R.id.homeRev)).size() > 0);
        assertFalse(progress.isShowing());
        // Entries 0, 3 and 6 of the flattened texts are compared as the first three titles, so
        // each news row is read as three texts.
        List<String> news = shownTexts(activity.findViewById(R.id.homeRev));
        assertEquals(Arrays.asList("Training camp diary", "A point at the harbour", "Opening day win"),
                Arrays.asList(news.get(0), news.get(3), news.get(6)));
        // The finished match shows its date and score. The upcoming one shows vs in place of a
        // score.
        assertEquals("Sat, 2026-10-31, 19:30", ((TextView) activity.findViewById(R.id.home_past_date)).getText().toString());
        assertEquals("2 - 2", ((TextView) activity.findViewById(R.id.home_score_past)).getText().toString());
        assertEquals("Sat, 2026-11-07, 19:30", nextDate.getText().toString());
        assertEquals("vs", ((TextView) activity.findViewById(R.id.home_score_up)).getText().toString());

        AutoScrollViewPager banner = activity.findViewById(R.id.banner);
        waitUntil(() -> banner.getAdapter() != null);
        // The banner starts at page 1500, not 0. After four seconds of main-looper time it has
        // moved exactly one page, to 1501.
        assertEquals(3 * 500, banner.getCurrentItem());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(3 * 500 + 1, banner.getCurrentItem());
    }

    @Test
    public void teamLogosAreMatchedByExactClubName() {
        HomeActivity activity = startHome();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ClubImageModel club = new ClubImageModel();
        club.name = "Riverside FC";
        club.img = "riverside.png";
        List<ClubImageModel> clubs = Arrays.asList(club);
        // Lookup is by exact, case-sensitive name. A name in different case, or an unknown club,
        // gives an empty string rather than null.
        assertEquals("riverside.png", home.getImageFromList(clubs, "Riverside FC"));
        assertEquals("", home.getImageFromList(clubs, "riverside fc"));
        assertEquals("", home.getImageFromList(clubs, "Unknown Town"));
    }

    @Test
    public void matchCardShowsEmptyTextsWhenNoMatchIsCounted() throws Exception {
        // With an empty schedule no past or upcoming match is found. Both empty texts show, and
        // both match layouts go INVISIBLE, so they keep their space.
        useData(data -> data.add("schedule", new JsonArray()));
        HomeActivity activity = startHome();
        View emptyPast = activity.findViewById(R.id.emptyView_past);
        waitUntil(() -> emptyPast.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView_up).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_past_lay).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_up_lay).getVisibility());
    }

    @Test
    public void failedNewsRequestHidesProgressAndToasts() throws Exception {
        // With no server the news request fails. The activity must both close its progress dialog
        // and toast the network-failure string.
        useNoServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.net_faliour_txt), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
    }
}
