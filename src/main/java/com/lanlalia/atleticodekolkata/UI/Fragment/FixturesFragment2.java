/*
 * Shows completed fixtures in a list. onCreateView builds the adapter over itemList and starts
 * getAllFixtures, which keeps only schedule entries whose score is not "vs" and, if any remain,
 * requests club images. getAllImages hands the club list to arrangeImages, which writes each
 * fixture's two team image strings and then either applies the stored club filter or refreshes the
 * adapter. The parent fragment either calls filterTheList directly or leaves a pending choice in
 * filterList, which is applied only at the end of this chain, after images arrive.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.FixtureAdapter;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.Models.FixtureMainModel;
import com.lanlalia.atleticodekolkata.Models.FixtureModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixturesFragment2 extends BaseFragment {

    RecyclerView recyclerView;
    /**
     * Refilled on each response; the adapter is built on this same list.
     */
    List<FixtureModel> itemList = new ArrayList<>();
    /**
     * Club filter chosen in the parent before this tab's data arrived; arrangeImages applies it
     * once images are set, and an empty list means no filter is pending.
     */
    List<ClubImageModel> filterList = new ArrayList<>();
    TextView emptyTxt;
    FixtureAdapter adapter;
    boolean isLoading = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fixture, container, false);

        recyclerView = view.findViewById(R.id.fixture_rev);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FixtureAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);

        emptyTxt = view.findViewById(R.id.fixture_empty2);

        getAllFixtures();

        return view;
    }

    /**
     * On an error flag or a non-successful HTTP status nothing on screen changes; only a network
     * failure swaps the list for the empty message.
     */
    private void getAllFixtures() {
        isLoading = true;
        new ApiManager().service.getAllFixtures().enqueue(new Callback<FixtureMainModel>() {
            @Override
            public void onResponse(Call<FixtureMainModel> call, Response<FixtureMainModel> response) {
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        // Past games only: upcoming fixtures carry "vs" as their score
                        itemList.clear();
                        for (int i = 0; i < response.body().schedule.size(); i++) {
                            if (!response.body().schedule.get(i).score.equalsIgnoreCase("vs")) {
                                itemList.add(response.body().schedule.get(i));
                            }
                        }
                        // Images are requested only when at least one past game is listed; with
                        // none, the empty text shows and no image request is made.
                        if (itemList.size() > 0) {
                            getAllImages();
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyTxt.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyTxt.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FixtureMainModel> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                emptyTxt.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * On failure the fixture rows stay as they are, with no images assigned, and a short
     * network-failure toast appears.
     */
    private void getAllImages() {
        new ApiManager().service.getAllImages().enqueue(new Callback<ClubImageMainModel>() {
            @Override
            public void onResponse(Call<ClubImageMainModel> call, Response<ClubImageMainModel> response) {

                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        arrangeImages(response.body().club);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClubImageMainModel> call, Throwable t) {
                // The callback can run after the fragment is detached, when getActivity() may be
                // null, so it returns before touching the activity.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after fixtures load, so itemList holds only past games here. Each fixture needs two
     * lookups, one per team, so with n fixtures and m clubs this is up to 2·n·m name comparisons.
     */
    private void arrangeImages(List<ClubImageModel> imagesList) {

        for (int i = 0; i < itemList.size(); i++) {
            FixtureModel model = itemList.get(i);
            model.imageTeam1 = getImageFromList(imagesList, model.team1);
            model.imageTeam2 = getImageFromList(imagesList, model.team2);
        }

        // A pending filter goes through filterTheList, which notifies the adapter itself, so only
        // the unfiltered case needs its own refresh call.
        if (filterList.size() > 0) {
            filterTheList(filterList);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Linear scan returning the img of the first club whose name exactly and case-sensitively
     * equals the team. It returns an empty string when none matches, for example when a team is
     * spelled differently in the two responses.
     */
    private String getImageFromList(List<ClubImageModel> imagesList, String team) {
        ClubImageModel model;
        for (int i = 0; i < imagesList.size(); i++) {
            model = imagesList.get(i);
            if (model.name.equals(team)) {
                return model.img;
            }
        }
        return "";
    }

    /**
     * An empty filter list does nothing and leaves the current rows as they are. A fixture is kept
     * if either team matches any chosen club, and contains() stops it being added a second time
     * when both its teams are chosen.
     */
    public void filterTheList(List<ClubImageModel> filterListModel) {
        if (filterListModel.size() > 0) {
            List<FixtureModel> filteredList = new ArrayList<>();
            FixtureModel model;
            for (int i = 0; i < itemList.size(); i++) {
                model = itemList.get(i);
                for (int j = 0; j < filterListModel.size(); j++) {
                    String clubName = filterListModel.get(j).name;
                    if (model.team1.equals(clubName) || model.team2.equals(clubName)) {
                        if (!filteredList.contains(model))
                            filteredList.add(model);
                    }

                    // An "All" entry empties the result and ends the club scan for this fixture.
                    // Every fixture reaches it, so the list is empty after the last pass and the
                    // full itemList is shown. Clubs listed after "All" are never checked.
                    if (clubName.equals("All")) {
                        filteredList.clear();
                        break;
                    }
                }
            }


            // Both no matches and an "All" choice end here with the whole itemList; filtering on a
            // club with no past games therefore still shows every game rather than an empty list.
            if (filteredList.size() > 0) {
                adapter.setFixtureItemList(filteredList);
            } else {
                adapter.setFixtureItemList(itemList);
            }
            adapter.notifyDataSetChanged();
        }
    }


}
