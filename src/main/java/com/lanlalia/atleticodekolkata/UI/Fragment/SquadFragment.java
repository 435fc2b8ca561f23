/*
 * Shows the club squad in a vertical list: creating the view wires a SquadAdapter over itemList
 * and at once requests the squad from the API. The asynchronous reply is reordered into position
 * groups by arrangeSquadModel, copied into itemList and announced to the adapter, so fragment and
 * adapter share that one list. Tapping a player opens the details screen with the player
 * serialized as JSON. The hosting activity must be a HomeActivity, because the progress indicator
 * is shown and hidden through a cast to it.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.PlayerDetailsActicity;
import com.lanlalia.atleticodekolkata.Adapter.SquadAdapter;
import com.lanlalia.atleticodekolkata.Models.SquadMainModel;
import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SquadFragment extends BaseFragment implements SquadAdapter.OnItemClickListener {
    RecyclerView recyclerView;
    /**
     * Handed to the adapter by reference, so updates must change this list in place rather than
     * assign a new one.
     */
    List<SquadModel> itemList = new ArrayList<>();
    SquadAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_squad, container, false);
        recyclerView = view.findViewById(R.id.squadRev);
        adapter = new SquadAdapter(getContext(), itemList);
        // Registering this fragment sends row taps to onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so coming back to this fragment fetches the squad again.
        getSquadS();
        return view;
    }

    private void getSquadS() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        new ApiManager().service.getSquad().enqueue(new Callback<SquadMainModel>() {
            @Override
            public void onResponse(Call<SquadMainModel> call, Response<SquadMainModel> response) {
                // A reply that arrives after the fragment is detached is ignored, since there
                // would be no HomeActivity to cast and no screen to update.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                // Only a successful HTTP status with the body's error flag false updates the list;
                // any other reply leaves the earlier rows and shows no message.
                if (response.isSuccessful() && !(response.body().error)) {
                    arrangeSquadModel(response.body().players);
                }
            }

            @Override
            public void onFailure(Call<SquadMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Groups players by position (goal keepers, defenders, midfielders, forwards),
    // marking the first player of each group to show the section title.
    private void arrangeSquadModel(List<SquadModel> squadModelList) {
        List<SquadModel> existedList = new ArrayList<>(squadModelList.size());
        int gKpos = 0, defPos = 0, midPos = 0, forPos = 0;
        // Each player is inserted at the current end of its own section, which keeps sections in
        // order and input order within a section; e.g. Forward A, Goal Keeper B, Defender C, Goal
        // Keeper D gives [A], then [B, A], then [B, C, A], then [B, D, C, A].
        for (int i = 0; i < squadModelList.size(); i++) {
            SquadModel actualModel = squadModelList.get(i);
            // Matching is exact and case-sensitive; a designation equal to none of the four
            // strings is never added, so that player does not appear.
            if (actualModel.designation.equals("Goal Keeper")) {
                // playerType numbers the section in display order, 0 for goal keepers through 3
                // for forwards.
                actualModel.playerType = 0;
                if (gKpos == 0)
                    actualModel.showTitle = true;
                else actualModel.showTitle = false;
                existedList.add(gKpos, actualModel);
                gKpos++;
            } else if (actualModel.designation.equals("Defender")) {
                actualModel.playerType = 1;
                if (defPos == 0)
                    actualModel.showTitle = true;
                else actualModel.showTitle = false;
                existedList.add(gKpos + defPos, actualModel);
                defPos++;
            } else if (actualModel.designation.equals("Midfielder")) {
                actualModel.playerType = 2;
                if (midPos == 0)
                    actualModel.showTitle = true;
                else actualModel.showTitle = false;
                existedList.add(gKpos + defPos + midPos, actualModel);
                midPos++;
            } else if (actualModel.designation.equals("Forward")) {
                actualModel.playerType = 3;
                if (forPos == 0)
                    actualModel.showTitle = true;
                else actualModel.showTitle = false;
                existedList.add(gKpos + defPos + midPos + forPos, actualModel);
                forPos++;
            }
        }
        // Results replace the list, so a second fetch into the same fragment instance does not
        // duplicate rows.
        itemList.clear();
        itemList.addAll(existedList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, SquadModel item) {
        Intent intent=new Intent(getContext(),PlayerDetailsActicity.class);
        // The player travels as a JSON string under the key playerDetails, which the details
        // screen must read with the same key.
        intent.putExtra("playerDetails",new Gson().toJson(item));
        startActivity(intent);
    }
}
