/*
 * Inflates the lineup screen, binds one RecyclerView per team, then calls setUpRecyclerView to
 * configure the lists.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalia.atleticodekolkata.Adapter.TeamLineupAdapter;
import com.lanlalia.atleticodekolkata.R;

public class LiveLineupFragment extends BaseFragment {
    RecyclerView team1, team2;
    TeamLineupAdapter adapter1, adapter2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_lineup, container, false);
        team1 = view.findViewById(R.id.rev_team1);
        team2 = view.findViewById(R.id.rev_team2);
        // Called only after both lists are bound, so setup code there can rely on team1 and team2
        // being non-null.
        setUpRecyclerView();
        return view;
    }

    private void setUpRecyclerView() {

    }
}
