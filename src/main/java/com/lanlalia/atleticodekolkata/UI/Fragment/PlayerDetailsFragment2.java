/*
 * Shows a player's statistics, which arrive as HTML in the host activity's item, in a single
 * TextView.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.PlayerDetailsActicity;
import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.R;

public class PlayerDetailsFragment2 extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_detils2, container, false);
        TextView textView = view.findViewById(R.id.player_details_txt);
        // The host must be PlayerDetailsActicity with item already set, as in the first details
        // page.
        SquadModel item = ((PlayerDetailsActicity) getActivity()).item;
        // Html.fromHtml turns the markup into styled text, so tags show as formatting rather than
        // as raw text.
        textView.setText(Html.fromHtml(item.statistic));
        return view;
    }
}
