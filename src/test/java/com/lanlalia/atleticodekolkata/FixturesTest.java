package com.lanlalia.atleticodekolkata;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.FilterAdapter;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixtureFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixturesFragment2;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixturesMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FixturesTest extends AppTestCase {

    /**
     * Both tabs use the same list id, fixture_rev, so the page's own view is searched; searching
     * the whole activity would find only one of the two lists.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.fixture_rev);
    }

    private static HomeActivity openFixtures() {
        HomeActivity activity = startHome();
        assertEquals(View.GONE, activity.filter.getVisibility());
        openScreen(activity, R.id.drawer_fixture, R.id.fixture_rev);
        // These are laid-out child rows, not adapter items; AppTestCase's tall screen lets all
        // three and all four rows lay out.
        waitUntil(() -> list(fragment(activity, FixtureFragment.class)).getChildCount() == 3
                && list(fragment(activity, FixturesFragment2.class)).getChildCount() == 4);
        return activity;
    }

    private static int count(Fragment page) {
        // The adapter's count is right as soon as filtering is done, before the list lays out
        // again.
        return list(page).getAdapter().getItemCount();
    }

    /**
     * Builds club models with only the name set, in the shape that filterTheList and FilterAdapter
     * take.
     */
    private static List<ClubImageModel> checked(String... names) {
        List<ClubImageModel> clubs = new ArrayList<>();
        for (String name : names) {
            ClubImageModel club = new ClubImageModel();
            club.name = name;
            clubs.add(club);
        }
        return clubs;
    }

    /** Opens the filter popup, checks its last club (Hilltop Athletic), taps Done and gives the popup. */
    private static Dialog filterByLastClub(HomeActivity activity) {
        activity.filter.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView clubs = popup.findViewById(R.id.filter_rev);
        // The popup holds seven rows, All followed by the six saved clubs, so row 6 is the last
        // club.
        waitUntil(() -> clubs.getChildCount() == 7);
        clubs.getChildAt(6).performClick();
        popup.findViewById(R.id.filter_done).performClick();
        return popup;
    }

    @Test
    public void fixturesSplitIntoUpcomingAndPastGames() {
        HomeActivity activity = openFixtures();
        assertEquals(View.VISIBLE, activity.filter.getVisibility());
        TabLayout tabs = activity.findViewById(R.id.standings_tab_lay);
        assertEquals("Upcoming", tabs.getTabAt(0).getText().toString());
        assertEquals("Past Games", tabs.getTabAt(1).getText().toString());
        // "vs" appears once per upcoming fixture; past games show scores such as "2 - 1" in its
        // place.
        assertEquals(3, Collections.frequency(shownTexts(list(fragment(activity, FixtureFragment.class))), "vs"));
        List<String> past = shownTexts(list(fragment(activity, FixturesFragment2.class)));
        assertFalse(past.contains("vs"));
        assertTrue(past.containsAll(Arrays.asList("2 - 1", "0 - 0", "1 - 3", "2 - 2")));
    }

    @Test
    public void filterPopupListsSavedClubsAndDoneKeepsTheCheckedClubsFixtures() {
        HomeActivity activity = openFixtures();
        activity.filter.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView clubs = popup.findViewById(R.id.filter_rev);
        waitUntil(() -> clubs.getChildCount() == 7);
        assertEquals(Arrays.asList("All", "City Lions", "Riverside FC", "Harbour City", "Northfield United",
                "Eastgate Rovers", "Hilltop Athletic"), shownTexts(clubs));
        popup.findViewById(R.id.filter_cancel).performClick();
        assertFalse(popup.isShowing());

        assertFalse(filterByLastClub(activity).isShowing());
        // Done with one club checked leaves only that club's single upcoming fixture in the
        // adapter; the wait covers the list laying out again.
        assertEquals(1, count(fragment(activity, FixtureFragment.class)));
        waitUntil(() -> list(fragment(activity, FixtureFragment.class)).getChildCount() == 1);
        assertTrue(shownTexts(list(fragment(activity, FixtureFragment.class))).contains("Hilltop Athletic"));

        FixturesMainFragment main = fragment(activity, FixturesMainFragment.class);
        // The same Done filters the past tab too, which shows once the pager switches to it.
        main.viewPager.setCurrentItem(1, false);
        waitUntil(() -> list(fragment(activity, FixturesFragment2.class)).getChildCount() == 1);
        assertTrue(shownTexts(list(fragment(activity, FixturesFragment2.class))).contains("Hilltop Athletic"));
    }

    @Test
    public void filterRowRecycledForAnotherClubKeepsEachClubsCheck() {
        // All is checked and City Lions is not. Binding one holder to row 0 and then to row 1, as
        // recycling does, must not carry row 0's check over to City Lions, so only All is in the
        // filtered list.
        List<ClubImageModel> clubs = checked("All", "City Lions");
        clubs.get(0).isChecked = true;
        FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication(), clubs);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(Collections.singletonList(clubs.get(0)), adapter.getFilteredList());
    }

    @Test
    public void fixturesComeBackFilledOnASecondVisitAndStillFilter() {
        HomeActivity activity = openFixtures();
        // Going home and back rebuilds the fixtures screen; the list must fill again, and the
        // filter must act on the new list.
        activity.findViewById(R.id.drawer_home).performClick();
        waitForHome(activity);
        activity.findViewById(R.id.drawer_fixture).performClick();
        waitUntil(() -> Collections.frequency(shownTexts(activity.findViewById(R.id.fixture_rev)), "vs") == 3);
        filterByLastClub(activity);
        waitUntil(() -> Collections.frequency(shownTexts(activity.findViewById(R.id.fixture_rev)), "vs") == 1);
    }

    @Test
    public void filterKeepsFixturesOfEitherTeamAndFallsBackToAllForAllOrNoMatch() {
        FixtureFragment upcoming = fragment(openFixtures(), FixtureFragment.class);
        // Two clubs keep the fixtures where either one plays, 2 of the 3. A check on All brings
        // all three back, and so does a club with no upcoming fixture, rather than leaving the
        // list empty.
        upcoming.filterTheList(checked("Eastgate Rovers", "Hilltop Athletic"));
        assertEquals(2, count(upcoming));
        upcoming.filterTheList(checked("All", "Hilltop Athletic"));
        assertEquals(3, count(upcoming));
        upcoming.filterTheList(checked("Riverside FC"));
        assertEquals(3, count(upcoming));
    }
}
