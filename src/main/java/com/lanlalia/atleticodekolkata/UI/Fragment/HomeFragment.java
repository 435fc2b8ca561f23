/*
 * Builds the home screen from three independent network requests: a featured news list, an
 * auto-scrolling banner pager, and two match blocks for the past and upcoming game. onCreateView
 * binds every view into fields first, and only then starts the requests, because all callbacks
 * write into those fields. The match request is chained after the club image request, because team
 * logos are looked up by team name in that image list. The callbacks that touch views return early
 * once the fragment is no longer added. Tapping a news item opens a detail screen with the item
 * passed as JSON.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.NewsDetailActivity;
import com.lanlalia.atleticodekolkata.Adapter.ImagePagerAdapter;
import com.lanlalia.atleticodekolkata.Adapter.NewsAdapter;
import com.lanlalia.atleticodekolkata.Models.BannerMainModel;
import com.lanlalia.atleticodekolkata.Models.BannerModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.Models.HomeMatchModel;
import com.lanlalia.atleticodekolkata.Models.HomePastModel;
import com.lanlalia.atleticodekolkata.Models.HomeUpcommingModel;
import com.lanlalia.atleticodekolkata.Models.NewsMainModel;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.AppPreference;
import com.lanlalia.atleticodekolkata.Utilities.AutoScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements NewsAdapter.OnItemClickListener {
    NewsAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Backing list for the news adapter; getNews refills this same list in place and then notifies
     * the adapter built over it.
     */
    List<NewsModel> itemList = new ArrayList<>();
    AutoScrollViewPager viewPager;
    TextView emptyPast, emptyUp;
    RelativeLayout pastDateLay, upDateLay;
    LinearLayout pastRoot, upRoot;
    TextView pastTime, pastDate, upTime, upDate, upScore, pastScore;
    ImageView pastTeam1, pastTeam2, upTeam1, upTeam2;
    AppPreference appPreference;
    /**
     * Banner items of the latest banner response; each response replaces what is here.
     */
    private List<BannerModel> bannerListFiltered = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPreference = new AppPreference(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = view.findViewById(R.id.homeRev);
        recyclerView.setHasFixedSize(true);
        adapter = new NewsAdapter(getContext(), itemList);
        viewPager = view.findViewById(R.id.banner);
        emptyPast = view.findViewById(R.id.emptyView_past);
        emptyUp = view.findViewById(R.id.emptyView_up);
        pastTeam1 = view.findViewById(R.id.home_past_team1);
        pastTeam2 = view.findViewById(R.id.home_past_team2);
        upTeam1 = view.findViewById(R.id.home_upcoming_team1);
        upTeam2 = view.findViewById(R.id.home_upcoming_team2);
        pastDate = view.findViewById(R.id.home_past_date);
        pastTime = view.findViewById(R.id.home_past_time);
        upDate = view.findViewById(R.id.home_up_date);
        upTime = view.findViewById(R.id.home_up_time);
        pastScore = view.findViewById(R.id.home_score_past);
        upScore = view.findViewById(R.id.home_score_up);
        pastRoot = view.findViewById(R.id.home_past_lay);
        upRoot = view.findViewById(R.id.home_up_lay);
        pastDateLay = view.findViewById(R.id.home_past_date_lay);
        upDateLay = view.findViewById(R.id.home_up_date_lay);

        // The adapter is attached here, before any request starts, so later notifyDataSetChanged
        // calls reach a list that is already wired up.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The three requests run in parallel and their callbacks may arrive in any order. getNews
        // must run after recyclerView is bound, since it uses the list's context for the progress
        // indicator.
        getNews();
        getBannerImage();
        getAllImages();
        return view;
    }

    /**
     * Fetches the club image list and hands it to getGames only for a successful, non-error reply.
     * On failure nothing further happens, so the match blocks keep whatever visibility the layout
     * gave them.
     */
    private void getAllImages() {
        ApiManager apiManager = new ApiManager();
        Call<ClubImageMainModel> imageMainModelCall = apiManager.service.getAllImages();
        imageMainModelCall.enqueue(new Callback<ClubImageMainModel>() {
            @Override
            public void onResponse(Call<ClubImageMainModel> call, Response<ClubImageMainModel> response) {
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        getGames(response.body().club);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClubImageMainModel> call, Throwable t) {

            }
        });
    }

    /**
     * imageList is captured by the callback so fillTheDetails can turn team names into logo URLs.
     */
    private void getGames(List<ClubImageModel> imageList) {
        ApiManager apiManager = new ApiManager();
        Call<HomeMatchModel> call = apiManager.service.getPastUpcomingMatch();
        call.enqueue(new Callback<HomeMatchModel>() {
            @Override
            public void onResponse(Call<HomeMatchModel> call, Response<HomeMatchModel> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        HomeMatchModel model = response.body();
                        // Only a count of exactly 1 shows the upcoming block; 0 or any other value
                        // shows the empty text. INVISIBLE, unlike GONE, keeps the block's space in
                        // the layout.
                        if (model.upcommingCount == 1) {
                            upRoot.setVisibility(View.VISIBLE);
                            upDateLay.setVisibility(View.VISIBLE);
                            emptyUp.setVisibility(View.GONE);

                        } else {
                            emptyUp.setVisibility(View.VISIBLE);
                            upRoot.setVisibility(View.INVISIBLE);
                            upDateLay.setVisibility(View.INVISIBLE);
                        }

                        // Same rule for the past block: a count of 1 shows it, anything else shows
                        // the empty text.
                        if (model.pastCount == 1) {
                            emptyPast.setVisibility(View.GONE);
                            pastRoot.setVisibility(View.VISIBLE);
                            pastDateLay.setVisibility(View.VISIBLE);
                        } else {
                            emptyPast.setVisibility(View.VISIBLE);
                            pastRoot.setVisibility(View.INVISIBLE);
                            pastDateLay.setVisibility(View.INVISIBLE);

                        }

                        // Runs after visibility is set. fillTheDetails checks the count again and
                        // also skips an empty JSON string, so a count of 1 with an empty string
                        // leaves the block visible but unfilled.
                        fillTheDetails(model, imageList);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeMatchModel> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the blocks from JSON strings that are parsed a second time with Gson. Each block needs
     * its count to be 1 and a non-empty string.
     */
    private void fillTheDetails(HomeMatchModel model, List<ClubImageModel> imageList) {
        if (model.pastCount == 1 && !model.past.equals("")) {

            Gson gson = new Gson();
            HomePastModel pastModel = gson.fromJson(model.past, HomePastModel.class);
            // The header text joins day, date and time with ", " separators, in that order.
            pastDate.setText(pastModel.day + ", " + pastModel.date + ", " + pastModel.time);
            pastScore.setText(pastModel.score);
            // Logo URLs come from the club image list, not from the match JSON. A team name with
            // no match yields an empty string, which is still passed to Glide.
            pastModel.imageTeam1 = getImageFromList(imageList, pastModel.team1);
            pastModel.imageTeam2 = getImageFromList(imageList, pastModel.team2);
            Glide.with(getContext()).load(pastModel.imageTeam1).into(pastTeam1);
            Glide.with(getContext()).load(pastModel.imageTeam2).into(pastTeam2);

        }


        if (model.upcommingCount == 1 && !model.upcomming.equals("")) {
            Gson gson = new Gson();
            HomeUpcommingModel upModel = gson.fromJson(model.upcomming, HomeUpcommingModel.class);
            upDate.setText(upModel.day + ", " + upModel.date + ", " + upModel.time);
            upScore.setText(upModel.score);
            upModel.imageTeam1 = getImageFromList(imageList, upModel.team1);
            upModel.imageTeam2 = getImageFromList(imageList, upModel.team2);
            Glide.with(getContext()).load(upModel.imageTeam1).into(upTeam1);
            Glide.with(getContext()).load(upModel.imageTeam2).into(upTeam2);


        }
    }

    /**
     * Scans the list for the first club whose name equals team exactly, including case, and
     * returns that entry's img. It returns an empty string when nothing matches or the list is
     * empty. For example, with clubs A and B, team B returns B's img and team C returns "".
     */
    public String getImageFromList(List<ClubImageModel> imageList, String team) {
        String url = "";
        for (int i = 0; i < imageList.size(); i++) {
            ClubImageModel clubImageModel = imageList.get(i);
            if (clubImageModel.name.equals(team)) {
                url = clubImageModel.img;
                break;
            }
        }

        return url;
    }

    /**
     * Loads the banners, and on a successful, non-error reply swaps them into bannerListFiltered
     * and rebuilds the pager. A failure leaves the pager as it was.
     */
    private void getBannerImage() {
        ApiManager apiManager = new ApiManager();
        Call<BannerMainModel> call = apiManager.service.getAllBanner();
        call.enqueue(new Callback<BannerMainModel>() {
            @Override
            public void onResponse(Call<BannerMainModel> call, Response<BannerMainModel> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        // Cleared first, so a second response does not double the banner list.
                        bannerListFiltered.clear();
                        bannerListFiltered.addAll(response.body().banner);
                        setUpViewPager();
                    }
                }
            }

            @Override
            public void onFailure(Call<BannerMainModel> call, Throwable t) {

            }
        });
    }

    private void setUpViewPager() {

        // A new adapter is built on every banner response, over the same shared banner list.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), bannerListFiltered);
        viewPager.setAdapter(adapter);


        viewPager.setInterval(4000);
        // Starts at a position that is a multiple of the banner count, for example item 2000 for 4
        // banners; an empty list gives item 0.
        viewPager.setCurrentItem(bannerListFiltered.size() * 500);

        // Auto-scroll starts only when there is at least one banner.
        if (bannerListFiltered.size() > 0) {
            viewPager.startAutoScroll();
        }

    }

    /**
     * Shows the host's progress indicator, then loads featured news; both callbacks hide it again.
     * The host must be HomeActivity, or the cast throws.
     */
    public void getNews() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        ApiManager apiManager = new ApiManager();
        Call<NewsMainModel> call = apiManager.service.getFeaturesNews();
        call.enqueue(new Callback<NewsMainModel>() {
            @Override
            public void onResponse(Call<NewsMainModel> call, Response<NewsMainModel> response) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        // Clear, append, then reverse, so the list ends in the reverse of the
                        // server's order: a server list [a, b, c] is shown as [c, b, a].
                        itemList.clear();
                        itemList.addAll(response.body().feature_news);
                        Collections.reverse(itemList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                // A network failure leaves the previous items in place and only shows a short
                // toast.
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void OnItemClick(View view, NewsModel model) {
        // The item is sent as a Gson JSON string under the "newsModelExtra" key, so
        // NewsDetailActivity must read that key and parse the same model type.
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("newsModelExtra", new Gson().toJson(model));
        startActivity(intent);
    }
}
