/*
 * Loads press news into a list and opens each item's link in an external browser. onCreateView
 * binds the list and the empty view, then getNews fetches the items. Any outcome other than a
 * successful, non-error, non-empty list hides the list and shows the empty view; a network failure
 * also shows a toast. The host must be HomeActivity, whose progress indicator is shown before the
 * request and hidden in both callbacks.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Adapter.NewsAdapter;
import com.lanlalia.atleticodekolkata.Models.NewsMainModel;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PressNewsFragment extends BaseFragment implements NewsAdapter.OnItemClickListener {
    NewsAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyView ;
    /**
     * Backing list handed to the adapter; getNews clears and refills it in place before notifying
     * the adapter.
     */
    List<NewsModel> itemList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        recyclerView = view.findViewById(R.id.news_rev);
        emptyView = view.findViewById(R.id.press_empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsAdapter(getContext(),itemList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasTransientState(true);
        getNews();
        return view;
    }
    public void getNews() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        ApiManager apiManager = new ApiManager();
        Call<NewsMainModel> call = apiManager.service.getPressNews();
        call.enqueue(new Callback<NewsMainModel>() {
            @Override
            public void onResponse(Call<NewsMainModel> call, Response<NewsMainModel> response) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                if (response.isSuccessful()){
                    if (!response.body().error) {
                        // When the server returns an empty list, the previous items stay in
                        // itemList, but the list view is hidden and the empty text is shown
                        // instead.
                        if(response.body().press_news.size()>0) {
                            itemList.clear();
                            itemList.addAll(response.body().press_news);
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    else{
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<NewsMainModel> call, Throwable t) {
                if (!isAdded()) return;
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void OnItemClick(View view, NewsModel model) {
        String url = model.url;
        if (!url.startsWith("http://")) {
            if (!url.startsWith("https://"))
                url = "https://" + url;
            else if (!url.startsWith("https://"))
                url = "http://" + url;
        }
        // ACTION_VIEW with a web URI lets the system choose a browser; if no app can handle it,
        // startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
