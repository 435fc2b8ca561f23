/*
 * Retrofit declarations of the backend endpoints, each returning a Call that a caller runs with
 * enqueue, as the fragments do, or with execute. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance. Apart from one form POST they are parameterless GETs whose
 * JSON maps onto the wrapper models.
 */
package com.lanlalia.atleticodekolkata.Network;

import com.lanlalia.atleticodekolkata.Models.BannerMainModel;
import com.lanlalia.atleticodekolkata.Models.ClubImageMainModel;
import com.lanlalia.atleticodekolkata.Models.FixtureMainModel;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.ImageListModel;
import com.lanlalia.atleticodekolkata.Models.HomeMatchModel;
import com.lanlalia.atleticodekolkata.Models.LinksModel;
import com.lanlalia.atleticodekolkata.Models.NewsMainModel;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.Models.SquadMainModel;
import com.lanlalia.atleticodekolkata.Models.StaffMainModel;
import com.lanlalia.atleticodekolkata.Models.StandingsMainModel;
import com.lanlalia.atleticodekolkata.Models.VideoListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    @GET("api/get_images")
    Call<ImageListModel> getAlbumList();

    /**
     * The only form-encoded POST: it sends email as a field named email and maps the reply to a
     * single NewsModel. It shares the name getPressNews with the GET below, and Java tells the two
     * apart by this String parameter.
     */
    @FormUrlEncoded
    @POST("api/get_facility")
    Call<NewsModel>  getPressNews(
            @Field("email") String email
    );

    @GET("api/get_banner")
    Call<BannerMainModel> getAllBanner();

    @GET("api/get_schedule")
    Call<FixtureMainModel> getAllFixtures();

    @GET("api/get_club")
    Call<ClubImageMainModel> getAllImages();

    @GET("api/get_feature_news")
    Call<NewsMainModel> getFeaturesNews();

    @GET("api/get_grass_root_news")
    Call<NewsMainModel> getGrassRootNews();

    @GET("api/get_links")
    Call<LinksModel> getAllLinks();

    @GET("api/get_players")
    Call<SquadMainModel> getSquad();

    @GET("api/get_staffs")
    Call<StaffMainModel> getAllStaff();

    @GET("api/get_standing")
    Call<StandingsMainModel> getAllStandings();

    @GET("api/get_videos")
    Call<VideoListModel> getAllVideos();

    @GET("api/get_press_news")
    Call<NewsMainModel> getPressNews();

    @GET("api/get_schedule_home_android")
    Call<HomeMatchModel> getPastUpcomingMatch();

}
