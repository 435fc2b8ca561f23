/*
 * Shows feature news in a vertical list and opens a detail screen when an item is tapped.
 * onCreateView builds the adapter around itemList and immediately starts getNews, whose callback
 * refills that same list and notifies the adapter. A failed request only shows a toast and leaves
 * the list as it was.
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
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.NewsDetailActivity;
import com.lanlalia.atleticodekolkata.Adapter.NewsAdapter;
import com.lanlalia.atleticodekolkata.Models.NewsMainModel;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.Network.ApiService;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturesNewsFragment extends BaseFragment implements
        NewsAdapter.OnItemClickListener{
    /**
     * Handed to the adapter when it is built, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<NewsModel> itemList = new ArrayList<>();
    RecyclerView recyclerView;
    NewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.news_rev);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(getContext(), itemList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Every call to onCreateView issues a new request.
        getNews();

        return v;
    }

    public void getNews(){
        ApiService apiService = new ApiManager().service;

        apiService.getFeaturesNews().enqueue(new Callback<NewsMainModel>() {
            @Override
            public void onResponse(Call<NewsMainModel> call, Response<NewsMainModel> response) {
                // Only a successful HTTP status with error false replaces the list; any other
                // reply keeps the old items and shows no message.
                if (response.isSuccessful()){
                    if (!response.body().error){
                        itemList.clear();
                        itemList.addAll(response.body().feature_news);

                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<NewsMainModel> call, Throwable t) {
                // getContext() returns null once the fragment is detached, so the toast is skipped
                // then.
                if (!isAdded()) return;
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void OnItemClick(View view, NewsModel newsModel) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        // The whole item travels as a Gson JSON string under the extra newsModelExtra, so fields
        // added to NewsModel are carried without changing this code.
        String json = new Gson().toJson(newsModel);
        intent.putExtra("newsModelExtra", json);
        startActivity(intent);

    }
}
