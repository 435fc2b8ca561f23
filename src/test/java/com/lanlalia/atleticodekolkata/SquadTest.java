/*
 * Checks the squad list built from the players data. Players are grouped by designation with one
 * title per group, rows alternate in colour, and a player with an unknown designation is dropped.
 * The last test follows a tap into the player details screen. openSquad opens the squad screen
 * from the drawer and returns its RecyclerView.
 */
package com.lanlalia.atleticodekolkata;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.PlayerDetailsActicity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SquadTest extends AppTestCase {

    private static RecyclerView openSquad(HomeActivity activity) {
        return (RecyclerView) openScreen(activity, R.id.drawer_squad, R.id.squadRev);
    }

    @Test
    public void squadIsGroupedByDesignationWithOneTitleEachAndAlternatingRows() {
        RecyclerView squad = openSquad(startHome());
        // The flattened texts show each group's title once, followed by jersey number and name
        // pairs, in keeper, defender, midfield, striker order.
        assertEquals(Arrays.asList(
                "GOAL KEEPER", "1", "Arun Keeper", "13", "Sam Glove",
                "DEFENDERS", "4", "Mateo Defender", "2", "Luis Back",
                "MID FIELDER", "8", "Ravi Mid", "6", "Dev Anchor",
                "STRIKER", "9", "Tom Striker", "11", "Nico Winger"), shownTexts(squad));
        // Colour goes by child index across the whole list and does not restart per group. Even
        // rows are white, odd rows light gray.
        for (int i = 0; i < squad.getChildCount(); i++) {
            int colour = ((ColorDrawable) squad.getChildAt(i).findViewById(R.id.rootView).getBackground()).getColor();
            assertEquals(squad.getContext().getColor(i % 2 == 0 ? R.color.white : R.color.light_gray), colour);
        }
    }

    @Test
    public void playerWithUnknownDesignationIsLeftOut() throws Exception {
        // Appends a player with designation Coach, which none of the groups matches.
        useData(data -> {
            JsonObject coach = new JsonObject();
            coach.addProperty("name", "Unlisted Coach");
            coach.addProperty("designation", "Coach");
            data.getAsJsonArray("players").add(coach);
        });
        List<String> texts = shownTexts(openSquad(startHome()));
        assertTrue(texts.contains("Nico Winger"));
        assertFalse(texts.contains("Unlisted Coach"));
    }

    @Test
    public void tappingAPlayerOpensHisDetailsWithOverviewAndDescription() {
        HomeActivity activity = startHome();
        RecyclerView squad = openSquad(activity);
        // Child 2 is the first row of the defenders group, because each title sits in its group's
        // first row.
        Intent intent = tap(activity, squad, 2, R.id.rootView);
        assertEquals(PlayerDetailsActicity.class.getName(), intent.getComponent().getClassName());

        PlayerDetailsActicity details = Robolectric.buildActivity(PlayerDetailsActicity.class, intent).setup().get();
        assertEquals("Mateo Defender", ((TextView) details.findViewById(R.id.player_act_name)).getText().toString());
        assertEquals("4", ((TextView) details.findViewById(R.id.player_act_j_no)).getText().toString());
        TabLayout tabs = details.findViewById(R.id.player_details_tab_lay);
        assertEquals("Overview", tabs.getTabAt(0).getText().toString());
        assertEquals("Description", tabs.getTabAt(1).getText().toString());
        // The description text view appears only after the tab fragments are laid out, so the test
        // waits for it.
        waitUntil(() -> details.findViewById(R.id.player_details_txt) != null);
        assertEquals(Arrays.asList("Spanish", "Defender", "1998-03-12", "Lionsville", "182 cm", "72 kg", "Left", "CB"),
                shownTexts((View) details.findViewById(R.id.player_nationality).getParent()));
        // The description puts appearances and goals on separate lines.
        assertEquals("Appearances: 12\nGoals: 2",
                ((TextView) details.findViewById(R.id.player_details_txt)).getText().toString().trim());
    }
}
