/*
 * Runs the main screen: a navigation drawer whose rows swap fragments into one container and
 * retitle the toolbar, and two rows that open web links. onCreate initializes Firebase and starts
 * two Retrofit requests, for links and for club images, whose results land later in linksModel and
 * filterItemLIst. It then wires the drawer rows to onClick and shows HomeFragment. setUpFragment
 * decides whether a fragment is shown anew or left as it is. Back closes an open drawer first,
 * then returns to HomeFragment, and leaves only from HomeFragment. The toolbar's up button opens
 * the drawer.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.Models.LinksModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.UI.Fragment.FixturesMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.GalleryMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.HomeFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.LiveFeedFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.ManagemetFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.NewsMainFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.ProfileFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.SquadFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.StandingsFragment;
import com.lanlalia.atleticodekolkata.UI.Fragment.SupportStafFragment;
import com.lanlalia.atleticodekolkata.Utilities.AppPreference;
import com.lanlalia.atleticodekolkata.Utilities.Constants;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    DrawerLayout drawerLayout;
    NavigationView drawer;
    TextView titleTxt;

    /**
     * Empty until getAllImages gets a successful response; after that it holds an "All" entry at
     * index 0 followed by the server's clubs.
     */
    public List<ClubImageModel> filterItemLIst = new ArrayList<>();
    /**
     * Visible only after setUpFragment is given a FixturesMainFragment; hidden for every other
     * fragment.
     */
    public ImageView filter;
    LinearLayout home, profile, liveFeed, squad, management, supportStaff, fixture, standing, news, gallery,
            bookTickets, merchandise, blog, fanAtk;
    AppPreference appPreference;
    /**
     * Stays null until getLinks succeeds with error false, and stays null if that request fails,
     * so the ticket and shop rows must check it.
     */
    public LinksModel linksModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home1);
        // The default FirebaseApp must exist before FirebaseInstanceId.getInstance() is called on
        // the next line.
        FirebaseApp.initializeApp(this);
        // requests the push token without writing it to the log
        FirebaseInstanceId.getInstance().getToken();

        appPreference = new AppPreference(getApplicationContext());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer = (NavigationView) findViewById(R.id.navigation_view);
        titleTxt = (TextView) findViewById(R.id.home_title_txt);
        setUpToolBar("ATK");
        getAllImages();
        // filter must be assigned before setUpFragment runs at the end of onCreate, since
        // setUpFragment changes its visibility.
        filter = (ImageView) findViewById(R.id.filter);
        home = (LinearLayout) findViewById(R.id.drawer_home);
        profile = (LinearLayout) findViewById(R.id.drawer_profile);
        liveFeed = (LinearLayout) findViewById(R.id.drawer_live_feed);
        squad = (LinearLayout) findViewById(R.id.drawer_squad);
        management = (LinearLayout) findViewById(R.id.drawer_management);
        supportStaff = (LinearLayout) findViewById(R.id.drawer_supp_staf);
        fixture = (LinearLayout) findViewById(R.id.drawer_fixture);
        standing = (LinearLayout) findViewById(R.id.drawer_standing);
        news = (LinearLayout) findViewById(R.id.drawer_news);
        gallery = (LinearLayout) findViewById(R.id.drawer_gallery);
        bookTickets = (LinearLayout) findViewById(R.id.drawer_book_tickets);
        merchandise = (LinearLayout) findViewById(R.id.drawer_merchandise);
        blog = (LinearLayout) findViewById(R.id.drawer_blog);
        fanAtk = (LinearLayout) findViewById(R.id.drawer_fan_atk);

        home.setOnClickListener(this);
        profile.setOnClickListener(this);
        liveFeed.setOnClickListener(this);
        squad.setOnClickListener(this);
        management.setOnClickListener(this);
        supportStaff.setOnClickListener(this);
        fixture.setOnClickListener(this);
        standing.setOnClickListener(this);
        news.setOnClickListener(this);
        gallery.setOnClickListener(this);
        bookTickets.setOnClickListener(this);
        merchandise.setOnClickListener(this);
        blog.setOnClickListener(this);
        fanAtk.setOnClickListener(this);
        getLinks();
        setUpFragment(new HomeFragment());

    }

    /**
     * Keeps the response only when the HTTP call succeeds and the body's error flag is false.
     * Failures are ignored, which leaves linksModel as it was.
     */
    private void getLinks() {
        ApiManager apiManager = new ApiManager();
        apiManager.service.getAllLinks().enqueue(new Callback<LinksModel>() {
            @Override
            public void onResponse(Call<LinksModel> call, Response<LinksModel> response) {
                if (response.isSuccessful()){
                    if (!response.body().error){
                        linksModel = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<LinksModel> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the fragment's simple class name as both the back-stack name and the tag. It first
     * tries to pop back to an entry with that name. If nothing was popped and no fragment with
     * that tag is attached, it replaces the container's content. Example: tapping Squad while
     * SquadFragment is shown finds the tag "SquadFragment", so no transaction runs and the new
     * instance is discarded.
     */
    public void setUpFragment(Fragment fragment) {
        if (fragment != null) {
            String backStateName = fragment.getClass().getSimpleName();
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragment instanceof FixturesMainFragment) {
                filter.setVisibility(View.VISIBLE);
            } else {
                filter.setVisibility(View.GONE);
            }
            boolean fragmentPopped = false;
            try {
                // popBackStackImmediate throws IllegalStateException once the activity's state has
                // been saved; catching it leaves fragmentPopped false, so the tag check below
                // decides.
                fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
            } catch (IllegalStateException e) {

            }
            if (!fragmentPopped && fragmentManager.findFragmentByTag(backStateName) == null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();

                // replace removes whatever fragment is currently in frame_container, so the
                // container holds one fragment at a time.
                ft.replace(R.id.frame_container, fragment, backStateName);
                ft.commit();
            }
        }


    }

    /**
     * With the drawer open, back only closes it. With the drawer closed, HomeFragment lets the
     * activity finish, and any other fragment is replaced by HomeFragment with the home title.
     */
    @Override
    public void onBackPressed() {
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.frame_container);

        if (frg instanceof HomeFragment) {
            if (drawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(drawer);
            } else {
                super.onBackPressed();
            }
        } else if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            setUpFragment(new HomeFragment());
            setUpToolBar("ATK");
        }
    }

    /**
     * Re-registers the toolbar as the action bar on every call and sets the menu icon as the up
     * indicator. It writes the same title to the action bar and to titleTxt, and changes nothing
     * if no action bar is available.
     */
    private void setUpToolBar(String s) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(s);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_menu_2);
            getSupportActionBar().setHomeAsUpIndicator(drawable);

            titleTxt.setText(s);
        }
    }


    /**
     * The up button shows the menu icon, so tapping it opens the drawer instead of going back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        drawerLayout.openDrawer(drawer);
        return true;
    }

    /**
     * Dispatches on the tapped drawer row's id. Fragment rows close the drawer, set the title and
     * swap the fragment. The ticket and shop rows close the drawer and open a link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_home:
                drawerLayout.closeDrawer(drawer);

                setUpFragment(new HomeFragment());
                setUpToolBar("ATK");
                break;
            case R.id.drawer_live_feed:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Live Feed");
                setUpFragment(new LiveFeedFragment());
                break;
            case R.id.drawer_squad:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Squad");
                setUpFragment(new SquadFragment());
                break;
            case R.id.drawer_management:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Management");
                setUpFragment(new ManagemetFragment());
                break;
            case R.id.drawer_supp_staf:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Supporting Staff");
                setUpFragment(new SupportStafFragment());

                break;
            case R.id.drawer_fixture:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Fixtures");
                setUpFragment(new FixturesMainFragment());
                break;
            case R.id.drawer_standing:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Standings");
                setUpFragment(new StandingsFragment());
                break;
            case R.id.drawer_news:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("News");
                setUpFragment(new NewsMainFragment());
                break;
            case R.id.drawer_gallery:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Gallery");
                setUpFragment(new GalleryMainFragment());
                break;
            case R.id.drawer_profile:
                drawerLayout.closeDrawer(drawer);
                setUpToolBar("Profile");
                setUpFragment(new ProfileFragment());
                break;
            case R.id.drawer_book_tickets:
                drawerLayout.closeDrawer(drawer);
                // links arrive asynchronously and may be missing
                if (linksModel == null) {
                    break;
                }
                // ACTION_VIEW with the parsed ticket URL hands it to whichever installed app
                // handles that kind of address.
                String ticketLink = linksModel.ticket;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ticketLink));
                startActivity(intent);
                break;
            case R.id.drawer_merchandise:
                drawerLayout.closeDrawer(drawer);
                if (linksModel == null) {
                    break;
                }
                String merchandiseLink = linksModel.shop;
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(merchandiseLink));
                startActivity(intent1);
                break;
            // The blog and fan rows have click listeners but take no action and leave the drawer
            // open.
            case R.id.drawer_blog:


                break;
            case R.id.drawer_fan_atk:

                break;


        }
    }


    /**
     * On success it appends the server's clubs to filterItemLIst, inserts a synthetic "All" entry
     * at index 0 and copies the whole list into a new ClubImageMainModel. Example: a response with
     * clubs [A, B] yields [All, A, B], which is stored and kept in memory.
     */
    private void getAllImages() {
        ApiManager manager = new ApiManager();
        manager.service.getAllImages().enqueue(new Callback<ClubImageMainModel>() {
            @Override
            public void onResponse(Call<ClubImageMainModel> call, Response<ClubImageMainModel> response) {
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        filterItemLIst.addAll(response.body().club);
                        ClubImageModel model = new ClubImageModel();
                        model.name = "All";
                        filterItemLIst.add(0, model);
                        ClubImageMainModel model1 = new ClubImageMainModel();
                        // Relies on ClubImageMainModel creating its club list on construction,
                        // since the list is appended to at once.
                        model1.club.addAll(filterItemLIst);
                        // Saved as JSON under Constants.FILTER_LIST so other screens can read the
                        // filter choices without another request.
                        appPreference.putStringExtra(Constants.FILTER_LIST, new Gson().toJson(model1));
                    }


                }
            }

            @Override
            public void onFailure(Call<ClubImageMainModel> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the live list, not a copy: it is empty before the images response arrives, and
     * changes made by a caller affect this activity's list.
     */
    public List<ClubImageModel> getFilterList() {
        return filterItemLIst;
    }
}
