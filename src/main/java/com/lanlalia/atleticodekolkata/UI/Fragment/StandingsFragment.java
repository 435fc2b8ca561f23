/*
 * Displays the league table: the view binds a StandingsAdapter to itemList and starts an
 * asynchronous standings request. On a successful reply the rows are replaced, sorted by ascending
 * pos and the adapter notified; on failure a short network error toast appears. The progress
 * indicator belongs to the hosting activity, which must be a HomeActivity.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.StandingsAdapter;
import com.lanlalia.atleticodekolkata.Models.StandingsMainModel;
import com.lanlalia.atleticodekolkata.Models.StandingsModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandingsFragment extends BaseFragment {
    RecyclerView recyclerView;
    StandingsAdapter adapter;
    List<StandingsModel> itemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnt_standings, container, false);
        recyclerView = view.findViewById(R.id.standings_rev);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list, which is why the reply refills it in place instead of
        // replacing it.
        adapter = new StandingsAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);
        getAllStandings();
        return view;
    }

    private void getAllStandings() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        new ApiManager().service.getAllStandings().enqueue(new Callback<StandingsMainModel>() {
            @Override
            public void onResponse(Call<StandingsMainModel> call, Response<StandingsMainModel> response) {
                // Returning early for a detached fragment avoids casting a missing activity and
                // updating a view that is gone.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                if (response.isSuccessful() && !(response.body().error)) {
                    // Cleared first, so a repeated fetch on the same instance does not double the
                    // table.
                    itemList.clear();
                    itemList.addAll(response.body().stangind);
                    // Sorting comes after the fill, so the order rows arrive in does not matter;
                    // e.g. pos values 3, 1, 2 become 1, 2, 3. Collections.sort is stable, so rows
                    // with equal pos keep their reply order.
                    Collections.sort(itemList, new Comparator<StandingsModel>() {
                        @Override
                        public int compare(StandingsModel o1, StandingsModel o2) {
                            // Explicit comparisons return only 1, -1 or 0, giving ascending order
                            // by pos.
                            if(o1.pos>o2.pos) return 1;
                            if(o1.pos<o2.pos) return -1;
                            return 0;
                        }
                    });
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StandingsMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                // A failed request leaves the rows already shown unchanged.
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
