/*
 * Hosts the news section as a tab strip bound to a pager whose pages are three child fragments.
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

/**
 * Three tabs, Press, Feature and Grass Root, in the order they are added.
 */
public class NewsMainFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewPager ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_main, container, false);
        tabLayout = view.findViewById(R.id.news_main_tab_lay);
        viewPager = view.findViewById(R.id.news_main_view_pager);
        setUpViewPager();
        return view;
    }

    private void setUpViewPager() {
        // The child fragment manager ties the three news pages to this fragment's lifecycle. Tab
        // order and titles follow the addFragment calls, and setupWithViewPager must come after
        // setAdapter so the tabs can read those titles.
        SlideTabAdapter adapter = new SlideTabAdapter(getChildFragmentManager());
        adapter.addFragment(new PressNewsFragment(),"Press");
        adapter.addFragment(new FeaturesNewsFragment(),"Feature");
        adapter.addFragment(new GrassRootFragment(),"Grass Root");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

}
