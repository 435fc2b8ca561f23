/*
 * Holds the pages of a tab screen in two parallel lists that addFragment fills together, so the
 * fragment at index i always goes with the title at index i; getCount follows the fragment list.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab screen: each fragment is added with the title its tab shows.
 */
public class SlideTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public SlideTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages added after the adapter is attached to a ViewPager reach the pager only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
