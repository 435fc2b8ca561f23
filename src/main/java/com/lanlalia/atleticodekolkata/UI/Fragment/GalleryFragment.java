/*
 * Shows photo albums in a two-column grid and opens a photo list screen for a tapped album.
 * getAllAlbumData shows the host activity's progress indicator and fetches the albums. When the
 * reply comes back, it hides the indicator again before choosing between the grid and the empty
 * view. itemList is the list the adapter was built on, so refilling it and notifying refreshes the
 * grid. The fragment must sit inside HomeActivity, because the request and both callbacks cast
 * getActivity() to that type.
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

import com.lanlalia.atleticodekolkata.Activities.HomeActivity;
import com.lanlalia.atleticodekolkata.Activities.PhotoListActivity;
import com.lanlalia.atleticodekolkata.Adapter.AlbumListAdapter;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.AlbumModel;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.ImageListModel;
import com.lanlalia.atleticodekolkata.Network.ApiManager;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends BaseFragment implements AlbumListAdapter.OnItemClickListener {

    public AlbumListAdapter adapter;
    public List<AlbumModel> itemList = new ArrayList<>();
    RecyclerView recyclerView;
    TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alum, container, false);

        adapter = new AlbumListAdapter(getContext(), itemList);
        recyclerView = view.findViewById(R.id.albumRev);
        emptyView = view.findViewById(R.id.emptyView_albumList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        getAllAlbumData();
        return view;
    }

    /**
     * Must run after recyclerView is assigned, since the progress call takes its context;
     * onCreateView keeps that order.
     */
    private void getAllAlbumData() {
        ((HomeActivity) getActivity()).showProgress(recyclerView.getContext());
        new ApiManager().service.getAlbumList().enqueue(new Callback<ImageListModel>() {
            @Override
            public void onResponse(Call<ImageListModel> call, Response<ImageListModel> response) {
                // Checked before hideProgress, because a detached fragment may have no activity to
                // cast.
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                if (response.isSuccessful()) {
                    // An error flag, an empty album list and a non-successful HTTP status all hide
                    // the grid; only a filled list shows it.
                    if (!response.body().error) {
                        if (response.body().image_album.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Cleared first, so a second load does not duplicate albums.
                            itemList.clear();
                            itemList.addAll(response.body().image_album);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            // A network failure ends with the same empty view as an empty reply, plus a toast.
            @Override
            public void onFailure(Call<ImageListModel> call, Throwable t) {
                if (!isAdded()) return;
                ((HomeActivity) getActivity()).hideProgress();
                Toast.makeText(getContext(), R.string.net_faliour_txt, Toast.LENGTH_SHORT).show();
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void OnItemClick(View v, AlbumModel albumModel) {
        Intent intent = new Intent(getContext(), PhotoListActivity.class);
        intent.putExtra("alubumPhotos", new Gson().toJson(albumModel));
        startActivity(intent);
    }


}
