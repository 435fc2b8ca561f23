/*
 * Checks that the standings table lists the teams sorted by position, with its column header shown
 * in the first row only.
 */
package com.lanlalia.atleticodekolkata;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class StandingsTest extends AppTestCase {

    @Test
    public void standingsAreSortedByPositionWithTheHeaderOnTheFirstRowOnly() {
        RecyclerView table = (RecyclerView) openScreen(startHome(), R.id.drawer_standing, R.id.standings_rev);
        // Rows arrive after the standings request returns, so the test waits for all six.
        waitUntil(() -> table.getChildCount() == 6);
        List<String> teams = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            teams.add(((TextView) row.findViewById(R.id.standing_sl_no)).getText() + " "
                    + ((TextView) row.findViewById(R.id.team_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.team_pts)).getText());
            // Each row carries a header layout. Only row 0 shows it; the rest are GONE, so they
            // take no space.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.standing_title_lay).getVisibility());
        }
        // Teams level on points keep their position order, as the two teams on 4 do.
        assertEquals(Arrays.asList("1 Northfield United 7", "2 City Lions 4", "3 Riverside FC 4",
                "4 Harbour City 3", "5 Hilltop Athletic 1", "6 Eastgate Rovers 0"), teams);
    }
}
