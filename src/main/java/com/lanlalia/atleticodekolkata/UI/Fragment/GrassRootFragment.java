/*
 * Lists grass-root news items and opens a detail screen for a tapped one. onCreateView wires the
 * adapter to itemList and calls getNews. getNews shows the host activity's progress indicator and,
 * on a successful reply without the error flag, replaces itemList with the grass_root_news entries
 * and refreshes the list. There is no empty view: after an error flag or a failure, the previous
 * items stay on screen.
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

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.NewsDetailActivity;
import com.lanlalia.atleticodekolkata.Adapter.NewsAdapter;
import com.lanlalia.atleticodekolkata.Models.NewsMainModel;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrassRootFragment extends BaseFragment implements NewsAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    List<NewsModel> itemList = new ArrayList<>();
    NewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);

        recyclerView = view.findViewById(R.id.news_rev);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(getContext(), itemList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        getNews();

        return view;
    }

    /**
     * Clears before adding, so calling it again reloads rather than appends. It needs recyclerView
     * assigned and the fragment attached to HomeActivity, because the progress call uses both.
     */
    public void getNews() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        new ApiManager().service.getGrassRootNews().enqueue(new Callback<NewsMainModel>() {
            @Override
            public void onResponse(Call<NewsMainModel> call, Response<NewsMainModel> response) {
                // A detached fragment skips all work, including hiding the progress, since
                // getActivity() may be null.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        itemList.clear();
                        itemList.addAll(response.body().grass_root_news);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsMainModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void OnItemClick(View v, NewsModel newsModel) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        intent.putExtra("newsModelExtra", new Gson().toJson(newsModel));
        startActivity(intent);
    }
}
