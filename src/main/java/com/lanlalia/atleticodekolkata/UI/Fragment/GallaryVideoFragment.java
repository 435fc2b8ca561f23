/*
 * Shows video albums in a two-column grid, loaded once when the view is built, and opens a video
 * list screen for a tapped album. getVideos fills itemList, the list the adapter was built on, and
 * refreshes it; an empty, error-flagged or unsuccessful response shows the empty text instead. The
 * fragment is its own item click listener and passes the tapped album on as JSON.
 */
package com.lanlalia.atleticodekolkata.UI.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlalia.atleticodekolkata.Activities.VideooListActivity;
import com.lanlalia.atleticodekolkata.Adapter.VideoListAdapter;
import com.lanlalia.atleticodekolkata.Models.VideoAlbumModel;
import com.lanlalia.atleticodekolkata.Models.VideoListModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GallaryVideoFragment extends BaseFragment implements VideoListAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    /**
     * Cleared and refilled on each load, so a reload does not add the albums again.
     */
    List<VideoAlbumModel> itemList = new ArrayList<>();
    TextView emptyText;
    VideoListAdapter adapter;

    String url2 = "http://img.youtube.com/vi/bG0ob8VbwP4/0.jpg";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        recyclerView = view.findViewById(R.id.videoAlbumRev);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new VideoListAdapter(getContext(), itemList);
        recyclerView.setAdapter(adapter);
        emptyText = view.findViewById(R.id.emptyView_videoAlbumList);

        adapter.setOnItemClickListener(this);
        getVideos();

        return view;
    }

    /**
     * No progress indicator is shown for this request. A network failure only shows a toast and
     * leaves the grid and empty text as they were.
     */
    private void getVideos() {
        new ApiManager().service.getAllVideos().enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(Call<VideoListModel> call, Response<VideoListModel> response) {

                if (response.isSuccessful()) {
                    if (!response.body().error) {
                        // An album list of size zero is handled like an error: the grid hides and
                        // the empty text shows.
                        if (response.body().video_album.size() > 0) {
                            emptyText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            itemList.clear();
                            itemList.addAll(response.body().video_album);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<VideoListModel> call, Throwable t) {
                // Returns when detached, because getContext() may then be null and the toast could
                // not be built.
                if (!isAdded()) return;
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void OnItemClick(View v, VideoAlbumModel videoAlbumModel) {
        Intent intent = new Intent(getContext(), VideooListActivity.class);
        intent.putExtra("alubumPhotos", new Gson().toJson(videoAlbumModel));
        startActivity(intent);
    }
}
