/*
 * Lists the videos of one album in a three-column grid and opens a web view for the tapped video.
 * It reuses the photo list layout and the same "alubumPhotos" extra key, but decodes a
 * VideoAlbumModel. It copies the album_videos strings into itemList for VideoAdapter. A tap
 * forwards only the tapped string as "videoCode", with its index, and not the whole album.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lanlalia.atleticodekolkata.Adapter.VideoAdapter;
import com.lanlalia.atleticodekolkata.Models.VideoAlbumModel;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class VideooListActivity extends BaseActivity implements VideoAdapter.OnItemClickListener{

	public Toolbar toolbar;
	public RecyclerView recyclerView;
	/**
	 * Filled from album_videos before the adapter is created, so the first layout already shows
	 * every video.
	 */
	public List<String> itemList = new ArrayList<>();
	public VideoAdapter videoAdapter;

	public VideoAlbumModel albumModel;


	public ActionBar actionBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		if (getIntent().hasExtra("alubumPhotos")){
			// The lines below read albumModel unconditionally, so starting this screen requires
			// the extra.
			albumModel = new Gson().fromJson(getIntent().getStringExtra("alubumPhotos"), VideoAlbumModel.class);
		}
		toolbar = findViewById(R.id.photo_toolbar);
		recyclerView = findViewById(R.id.photo_rev);
		itemList.addAll(albumModel.album_videos);
		toolbar.setTitle(albumModel.album_details.name);
		toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
		setSupportActionBar(toolbar);


		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_button, null);
		actionBar.setHomeAsUpIndicator(drawable);


		// Three columns: an album of 7 videos lays out as rows of 3, 3 and 1.
		recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
		videoAdapter = new VideoAdapter(getApplicationContext(), itemList);
		recyclerView.setAdapter(videoAdapter);
		videoAdapter.setOnItemClickListener(this);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void OnItemClick(View view, String item, int position) {
		Intent intent = new Intent(VideooListActivity.this, WebViewActivity.class);
		// item is the string at this position in album_videos, and WebViewActivity receives it
		// unchanged.
		intent.putExtra("videoCode", item);
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
