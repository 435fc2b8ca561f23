/*
 * Builds the gallery screen as a tab pager with a Photos tab and a Videos tab, and the tab layout
 * takes its titles from the pager adapter through setupWithViewPager.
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

public class GalleryMainFragment extends BaseFragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_gallery, container, false);

        viewPager = view.findViewById(R.id.gallery_view_pager);
        tabLayout = view.findViewById(R.id.gallery_tab_layout);
        setUpViewPager();

        return view;
    }

    /**
     * The child fragment manager is used because the tab fragments live inside this fragment. The
     * adapter is a local variable, since nothing here reads it after setup.
     */
    private void setUpViewPager() {
        SlideTabAdapter slideTabAdapter = new SlideTabAdapter(getChildFragmentManager());

        slideTabAdapter.addFragment(new GalleryFragment(), "Photos");
        slideTabAdapter.addFragment(new GallaryVideoFragment(), "Videos");

        viewPager.setAdapter(slideTabAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
}
