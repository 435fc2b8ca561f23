/*
 * Shows a player's profile fields and nationality flag, taken from the item held by the hosting
 * PlayerDetailsActicity. Each text view is bound and filled directly, and the flag image is loaded
 * with Glide.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Activities.PlayerDetailsActicity;
import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.R;

public class PlayerDetailsFragment1 extends BaseFragment {
    ImageView flag;
    TextView dob, pob, nationality, designation, fieldPosition,
            weight, height, foot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_detils1, container, false);
        // The host must be PlayerDetailsActicity, with item set before this view is created;
        // otherwise the cast or the field reads below fail.
        SquadModel item = ((PlayerDetailsActicity) getActivity()).item;
        nationality = view.findViewById(R.id.player_nationality);
        designation = view.findViewById(R.id.player_designation);
        dob = view.findViewById(R.id.player_dob);
        pob = view.findViewById(R.id.player_pob);
        height = view.findViewById(R.id.player_height);
        weight = view.findViewById(R.id.player_weight);
        foot = view.findViewById(R.id.player_foot);
        fieldPosition = view.findViewById(R.id.player_field_position);
        flag = view.findViewById(R.id.player_flag);
        // Each value is shown exactly as it arrives; no units or formatting are added, for example
        // to height or weight.
        nationality.setText(item.nationality);
        designation.setText(item.designation);
        dob.setText(item.dob);
        pob.setText(item.birth_place);
        height.setText(item.height);
        weight.setText(item.weight);
        foot.setText(item.foot);
        fieldPosition.setText(item.field_position);
        // The flag URL is a fixed upload base path with flag_image appended, so flag_image must be
        // a file name relative to that path.
        String flag_url = "http://club-media.example/public/upload/" + item.flag_image;
        Glide.with(getContext()).load(flag_url).into(flag);

        return view;
    }


}
