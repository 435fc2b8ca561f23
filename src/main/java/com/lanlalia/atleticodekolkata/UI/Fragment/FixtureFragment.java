/*
 * Shows upcoming fixtures with club logos inside HomeActivity. getAllFixtures keeps only schedule
 * entries whose score is vs, then chains getAllImages; arrangeImages uses that result to attach
 * logo URLs by exact team name. The filled list is copied into itemList2, the list the adapter was
 * built with, and filterTheList narrows it when filterList holds clubs. The progress dialog shown
 * at the start stays up across both requests and is hidden when the chain ends, unless the
 * fragment has been detached by then.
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
import com.lanlalia.atleticodekolkata.Adapter.FixtureAdapter;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.Models.FixtureMainModel;
import com.lanlalia.atleticodekolkata.Models.FixtureModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.Network.ApiService;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FixtureFragment extends BaseFragment {
    /**
     * Set true by the first getAllFixtures call and never reset in this class, so only that first
     * call shows the progress dialog; later calls still hide it.
     */
    private boolean isLoading = false;

    FixtureAdapter adapter;
    RecyclerView recyclerView;
    List<FixtureModel> itemList = new ArrayList<>();
    List<FixtureModel> itemList2 = new ArrayList<>();
    /**
     * Public, so callers can set the clubs to filter by. When it is empty, arrangeImages shows the
     * full list without filtering.
     */
    public List<ClubImageModel> filterList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_fixture, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.fixture_rev);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new FixtureAdapter(getContext(), itemList2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        getAllFixtures();
       return v;
    }

    public void getAllFixtures(){
        // Casting getActivity() to HomeActivity assumes this fragment is hosted there; any other
        // host throws ClassCastException here and in the callbacks.
        if (!isLoading) {
            ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        }

        isLoading = true;
        ApiService apiService = new ApiManager().service;
        apiService.getAllFixtures().enqueue(new Callback<FixtureMainModel>() {
            @Override
            public void onResponse(Call<FixtureMainModel> call, Response<FixtureMainModel> response) {
                // The callback can arrive after the fragment is detached; returning early avoids
                // using a null activity or context.
                if (!isAdded()) return;
                if (response.isSuccessful()){
                    // When error is true, or the response is unsuccessful, the progress dialog
                    // is hidden below.
                    if (!response.body().error){
                        // Only entries whose score equals "vs", ignoring case, are kept as
                        // upcoming. The list is cleared first, so a second call replaces them.
                        itemList.clear();
                        for (int j = 0; j < response.body().schedule.size(); j++) {
                            if (response.body().schedule.get(j).score.equalsIgnoreCase("vs")){
                                itemList.add(response.body().schedule.get(j));

                            }
                        }
                        // Returning here leaves the progress dialog visible; arrangeImages hides
                        // it once the logos are attached.
                        getAllImages();
                        return;
                    }
                }
                ((HomeActivity) getActivity()).hideProgress();
            }

            @Override
            public void onFailure(Call<FixtureMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();

            }
        });
    }

    //---------------------Get All Images----------------
    public void getAllImages(){
        ApiService apiService = new ApiManager().service;
        apiService.getAllImages().enqueue(new Callback<ClubImageMainModel>() {
            @Override
            public void onResponse(Call<ClubImageMainModel> call, Response<ClubImageMainModel> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()){
                    if (!response.body().error){
                        List<ClubImageModel> imageList = response.body().club;
                        arrangeImages(imageList);
                        return;
                    }
                }
                // Without the club list the fixtures are shown with no logos.
                arrangeImages(new ArrayList<ClubImageModel>());
            }
            @Override
            public void onFailure(Call<ClubImageMainModel> call, Throwable t) {
                // On failure, the fixtures already in itemList are not copied into itemList2, so
                // the screen keeps whatever it showed before.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Mutates the FixtureModel objects held in itemList, so the same objects carry the logos in
     * every list that holds them. With an empty imageList, every logo becomes the empty string.
     */
    public void arrangeImages(List<ClubImageModel> imageList){

        for (int j = 0; j < itemList.size(); j++) {
            FixtureModel model = itemList.get(j);
            model.imageTeam1 = getImageFromList(imageList, model.team1);
            model.imageTeam2 = getImageFromList(imageList, model.team2);
        }
        // itemList2 is refilled, not replaced. The adapter's own list shows the result only
        // while it is still this instance.
        itemList2.clear();
        itemList2.addAll(itemList);


        if (filterList.size()>0){
            filterTheList(filterList);

        }else {
            adapter.notifyDataSetChanged();

        }
        ((HomeActivity) getActivity()).hideProgress();
    }


    /**
     * Linear, case-sensitive search that returns the first club whose name equals the team name,
     * else the empty string. For example, team Club A finds no match in a club named club a.
     */
    public String getImageFromList(List<ClubImageModel> imageList, String name) {

        for (int k = 0; k < imageList.size(); k++) {
            ClubImageModel imageModel = imageList.get(k);
            if (imageModel.name.equals(name)){
                return imageModel.img;
            }
        }

        return "";
    }

    /**
     * Keeps fixtures in which either team exactly matches a selected club name. For example, clubs
     * [A, B] with fixtures A-C, D-B and D-E give [A-C, D-B]. A fixture A-B is added once, because
     * contains compares FixtureModel by reference, as FixtureModel defines no equals.
     */
    public void filterTheList(List<ClubImageModel> list){

        if (list.size()>0){
            List<FixtureModel> newList = new ArrayList<>();
            newList.clear();

            for (int i = 0; i < itemList.size(); i++) {
                FixtureModel fixtureModel = itemList.get(i);

                for (int j = 0; j < list.size(); j++) {
                    ClubImageModel clubImageModel = list.get(j);
                    String clubName = clubImageModel.name;

                    if (fixtureModel.team1.equals(clubName) || fixtureModel.team2.equals(clubName)){
                        if (!newList.contains(fixtureModel)){
                            newList.add(fixtureModel);
                        }
                    }

                    // A club named All clears newList during every fixture's pass. The last
                    // fixture's pass leaves it empty wherever All sits in the list, so the result
                    // falls through to the full itemList.
                    if (clubName.equals("All")){
                        newList.clear();
                        break;
                    }
                }
            }

            // An empty result, from no matches or from All, shows the whole itemList instead of an
            // empty screen. Either way the adapter's list is replaced, not refilled.
            if (newList.size()>0){
                adapter.setFixtureItemList(newList);

            }else {
                adapter.setFixtureItemList(itemList);
            }

            adapter.notifyDataSetChanged();
        }
    }



}
