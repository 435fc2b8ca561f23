/*
 * Hosts the fixtures screen as two tabs, upcoming and past games, and owns the club filter they
 * share. The host activity's filter button opens a dialog listing clubs read from preferences as
 * JSON. On done, the chosen clubs go to finalList, the visible tab is filtered at once and the
 * other tab's filterList field is set. While the pager scrolls, the current tab is filtered again
 * with finalList whenever it holds any club. The done handler casts by position, so index 0 must
 * be a FixtureFragment and index 1 a FixturesFragment2.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.FilterAdapter;
import com.lanlalia.atleticodekolkata.Adapter.SlideTabAdapter;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.AppPreference;
import com.lanlalia.atleticodekolkata.Utilities.Constants;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FixturesMainFragment extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    private SlideTabAdapter slideTabAdapter;
    private FilterAdapter filterAdapter;
    /**
     * Clubs confirmed in the last filter dialog. Each done click replaces this with a new list, so
     * a tab still holding the earlier reference keeps the earlier choice.
     */
    List<ClubImageModel> finalList = new ArrayList<>();
    AppPreference appPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so it already exists when the filter button wired in onCreateView
        // reads from it.
        appPreference = new AppPreference(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_standings, container, false);

        viewPager = view.findViewById(R.id.standings_view_pager);
        tabLayout = view.findViewById(R.id.standings_tab_lay);

        setUpViewPager();

        ((HomeActivity) getActivity()).filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterShowFixtures();
            }
        });

        return view;
    }

    /**
     * Tabs are added in display order, and the done handler relies on Upcoming being position 0
     * and Past Games position 1. The child fragment manager is used because the tab fragments are
     * nested inside this fragment.
     */
    private void setUpViewPager() {
        slideTabAdapter = new SlideTabAdapter(getChildFragmentManager());
        slideTabAdapter.addFragment(new FixtureFragment(), "Upcoming");
        slideTabAdapter.addFragment(new FixturesFragment2(), "Past Games");
        viewPager.setAdapter(slideTabAdapter);

        tabLayout.setupWithViewPager(viewPager);


        // onPageScrolled fires repeatedly during a swipe, so the current tab can be filtered
        // several times per swipe; with no clubs chosen it does nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (finalList.size() > 0) {
                    if (slideTabAdapter.getItem(viewPager.getCurrentItem()) instanceof FixtureFragment) {
                        FixtureFragment fixtureFragment = (FixtureFragment) slideTabAdapter.getItem(viewPager.getCurrentItem());
                        fixtureFragment.filterTheList(finalList);
                    } else if (slideTabAdapter.getItem(viewPager.getCurrentItem()) instanceof FixturesFragment2) {
                        FixturesFragment2 fixturesFragment2 = (FixturesFragment2) slideTabAdapter.getItem(viewPager.getCurrentItem());
                        fixturesFragment2.filterTheList(finalList);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Runs from the host activity's filter view, whose click listener is set again each time this
     * fragment builds its view.
     */
    private void filterShowFixtures() {
        List<ClubImageModel> itemList = new ArrayList<>();
        itemList.clear();
        // Reads the club list saved under Constants.FILTER_LIST; if nothing is saved yet, mainModel
        // is null and the popup lists no clubs.
        ClubImageMainModel mainModel = new Gson().fromJson(appPreference.getStringExtra(Constants.FILTER_LIST), ClubImageMainModel.class);
        if (mainModel != null) itemList.addAll(mainModel.club);
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_filter);
        RecyclerView recyclerView = dialog.findViewById(R.id.filter_rev);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextView cancel = dialog.findViewById(R.id.filter_cancel);
        TextView done = dialog.findViewById(R.id.filter_done);

        // The adapter gets the stored clubs and supplies the ones picked in the dialog through
        // getFilteredList, which is read when done is pressed.
        filterAdapter = new FilterAdapter(dialog.getContext(), itemList);
        recyclerView.setAdapter(filterAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is copied into a fresh list, so later changes to the adapter's own
                // list do not alter finalList.
                dialog.dismiss();
                finalList = new ArrayList<>();
                finalList.addAll(filterAdapter.getFilteredList());

                // Filter the visible tab now; the other tab applies the filter once its data loads
                if (slideTabAdapter.getItem(viewPager.getCurrentItem()) instanceof FixtureFragment) {
                    FixtureFragment fixtureFragment = (FixtureFragment) slideTabAdapter.getItem(viewPager.getCurrentItem());
                    fixtureFragment.filterTheList(finalList);

                    // Position 1 is the past-games tab by the order set in setUpViewPager. It only
                    // stores the choice here; arrangeImages or a later scroll applies it.
                    FixturesFragment2 fixturesFragment2 = (FixturesFragment2) slideTabAdapter.getItem(1);
                    fixturesFragment2.filterList = finalList;

                } else if (slideTabAdapter.getItem(viewPager.getCurrentItem()) instanceof FixturesFragment2) {
                    FixturesFragment2 fixturesFragment2 = (FixturesFragment2) slideTabAdapter.getItem(viewPager.getCurrentItem());
                    fixturesFragment2.filterTheList(finalList);

                    // Position 0 is the upcoming tab, which receives the same list in its
                    // filterList field.
                    FixtureFragment fixtureFragment = (FixtureFragment) slideTabAdapter.getItem(0);
                    fixtureFragment.filterList = finalList;
                }
            }
        });

        dialog.show();
    }

}
