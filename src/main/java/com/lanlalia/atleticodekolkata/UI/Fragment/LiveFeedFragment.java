/*
 * Shows a tab strip over a pager holding three child pages, a lineup page and two squad pages,
 * with titles in the order they are added.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalia.atleticodekolkata.Adapter.SlideTabAdapter;
import com.lanlalia.atleticodekolkata.R;

public class LiveFeedFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_feed, container, false);
        tabLayout = view.findViewById(R.id.live_tab_lay);
        viewPager = view.findViewById(R.id.live_view_pager);
        setUpViewPager();
        return view;
    }

    private void setUpViewPager() {
        // The child fragment manager ties the pages to this fragment rather than the activity.
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        SlideTabAdapter adapter = new SlideTabAdapter(getChildFragmentManager());
        adapter.addFragment(new LiveLineupFragment(), "LINEUP");
        adapter.addFragment(new SquadFragment(), "Squad2");
        adapter.addFragment(new SquadFragment(), "Squad3");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
