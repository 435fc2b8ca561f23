package com.lanlalia.atleticodekolkata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.SlideTabAdapter;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixturesMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.GalleryMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.HomeFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.LiveFeedFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.ManagemetFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.NewsMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.ProfileFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.SquadFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.StandingsFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.SupportStafFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestCase {

    /**
     * Drawer rows place their screens in frame_container, so the fragment there is the screen now
     * shown.
     */
    private static Fragment shownScreen(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Draws a second of frames, so the drawer's slide runs to its end. */
    private static void drawFrames(HomeActivity activity) {
        // The bitmap only gives drawing a target. DrawerLayout moves its slide forward from
        // computeScroll, which runs while the view draws, so each frame advances the looper clock
        // and then draws the window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each make 960 ms, close to one second.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static String title(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.home_title_txt)).getText().toString();
    }

    @Test
    public void upButtonOpensDrawerAndEachRowShowsItsScreenAndTitle() {
        HomeActivity activity = startHome();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // Calling onSupportNavigateUp stands in for a tap on the action bar's up button.
        activity.onSupportNavigateUp();
        drawFrames(activity);
        assertTrue(drawerLayout.isDrawerOpen(activity.findViewById(R.id.navigation_view)));

        // Each row holds the drawer row id, the fragment class expected, the title, and the id of
        // a view to wait for texts in; 0 marks Profile and Management, which have no list to load.
        Object[][] rows = {
                {R.id.drawer_profile, ProfileFragment.class, "Profile", 0},
                {R.id.drawer_live_feed, LiveFeedFragment.class, "Live Feed", R.id.live_view_pager},
                {R.id.drawer_squad, SquadFragment.class, "Squad", R.id.squadRev},
                {R.id.drawer_management, ManagemetFragment.class, "Management", 0},
                {R.id.drawer_supp_staf, SupportStafFragment.class, "Supporting Staff", R.id.supp_staf_rev},
                {R.id.drawer_fixture, FixturesMainFragment.class, "Fixtures", R.id.fixture_rev},
                {R.id.drawer_standing, StandingsFragment.class, "Standings", R.id.standings_rev},
                {R.id.drawer_news, NewsMainFragment.class, "News", R.id.news_main_view_pager},
                {R.id.drawer_gallery, GalleryMainFragment.class, "Gallery", R.id.albumRev},
                {R.id.drawer_home, HomeFragment.class, "ATK", R.id.homeRev},
        };
        for (Object[] row : rows) {
            // Screens with a list go through openScreen, which waits for texts and for the
            // progress dialog to close; the others only wait until their fragment is shown.
            if ((Integer) row[3] != 0) {
                openScreen(activity, (Integer) row[0], (Integer) row[3]);
            } else {
                activity.findViewById((Integer) row[0]).performClick();
                waitUntil(() -> ((Class<?>) row[1]).isInstance(shownScreen(activity)));
            }
            assertTrue(((Class<?>) row[1]).isInstance(shownScreen(activity)));
            // Both the custom title text and the action bar title must match; the home row, for
            // example, sets both to "ATK".
            assertEquals(row[2], title(activity));
            assertEquals(row[2], activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void backClosesTheDrawerElseReturnsHome() {
        HomeActivity activity = startHome();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        View drawer = activity.findViewById(R.id.navigation_view);
        openScreen(activity, R.id.drawer_standing, R.id.standings_rev);

        // openDrawer with animate false opens the drawer at once, so no frames are drawn before
        // back is pressed.
        drawerLayout.openDrawer(drawer, false);
        activity.onBackPressed();
        // The frames let the closing slide finish; back must have closed the drawer and left the
        // standings screen in place.
        drawFrames(activity);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertTrue(shownScreen(activity) instanceof StandingsFragment);

        // A second back, with the drawer closed, returns to the home screen.
        activity.onBackPressed();
        waitUntil(() -> shownScreen(activity) instanceof HomeFragment);
        assertEquals("ATK", title(activity));

        // On home too, back with the drawer open only closes the drawer and keeps home.
        drawerLayout.openDrawer(drawer, false);
        activity.onBackPressed();
        drawFrames(activity);
        assertFalse(drawerLayout.isDrawerOpen(drawer));
        assertTrue(shownScreen(activity) instanceof HomeFragment);
    }

    @Test
    public void ticketAndShopRowsOpenTheServersLinks() {
        HomeActivity activity = startHome();
        // The link rows use the activity's linksModel, so the test waits for that answer before it
        // taps them.
        waitUntil(() -> activity.linksModel != null);
        activity.findViewById(R.id.drawer_book_tickets).performClick();
        // getNextStartedActivity gives the intent the tap started; its data must be the ticket
        // link from the served data.
        Intent tickets = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tickets.getAction());
        assertEquals("https://tickets.example.com/city-lions", tickets.getDataString());

        activity.findViewById(R.id.drawer_merchandise).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://shop.example.com/city-lions", shop.getDataString());
    }

    @Test
    public void supportingStaffShowsNamesAndDesignations() {
        HomeActivity activity = startHome();
        // shownTexts returns texts in layout order, so each staff member's name is followed by
        // their designation.
        List<String> staff = shownTexts(openScreen(activity, R.id.drawer_supp_staf, R.id.supp_staf_rev));
        assertEquals(Arrays.asList("Maria Coach", "Head Coach", "Ken Fitness", "Fitness Coach",
                "Priya Physio", "Physiotherapist"), staff);
    }

    @Test
    public void liveFeedShowsLineupAndTwoSquadTabs() {
        HomeActivity activity = startHome();
        View pager = openScreen(activity, R.id.drawer_live_feed, R.id.live_view_pager);
        TabLayout tabs = activity.findViewById(R.id.live_tab_lay);
        // The tabs are a lineup tab followed by two squad tabs.
        assertEquals(3, tabs.getTabCount());
        assertEquals("LINEUP", tabs.getTabAt(0).getText().toString());
        assertEquals("Squad2", tabs.getTabAt(1).getText().toString());
        assertEquals("Squad3", tabs.getTabAt(2).getText().toString());
        assertTrue(shownTexts(pager).contains("Arun Keeper"));

        ViewPager tabPager = (ViewPager) pager;
        // The third page's fragment is taken from the adapter before the pager switches to it, so
        // the same instance is checked after the later switches.
        Fragment squad3 = ((SlideTabAdapter) tabPager.getAdapter()).getItem(2);
        // With the pager's default offscreen limit of one, going to page 0 removes page 2's view
        // and coming back rebuilds it; after that second visit the squad list must still hold
        // exactly eight rows.
        tabPager.setCurrentItem(2, false);
        // Each wait lasts until the progress dialog shown during that page's load is gone.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tabPager.setCurrentItem(0, false);
        tabPager.setCurrentItem(2, false);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(8, ((RecyclerView) squad3.getView().findViewById(R.id.squadRev)).getAdapter().getItemCount());
    }
}
