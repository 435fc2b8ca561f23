package com.lanlalia.atleticodekolkata.Network;

import com.lanlalia.atleticodekolkata.Utilities.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for ApiService. The base URL is Constants.BASE_URL unless the
 * system property "club.api.url" points the app at another server, such as one on this machine.
 */
public class ApiManager {
    public static final String BASE_URL_PROPERTY = "club.api.url";

    public ApiService service;

    public ApiManager() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiService.class);
    }
}
