/*
 * Shows one photo album as a three-column grid and opens a full-screen viewer when a photo is
 * tapped. onCreate decodes the album from a JSON intent extra and copies its image strings into
 * itemList, which PhotoAdapter displays. It also titles the toolbar with the album name. A tap
 * sends the whole album back out as JSON, plus the tapped index, so the viewer receives every
 * image and not only the chosen one.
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

import com.lanlalia.atleticodekolkata.Adapter.PhotoAdapter;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.AlbumModel;
import com.lanlalia.atleticodekolkata.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseActivity implements PhotoAdapter.OnItemClickListener{

	public Toolbar toolbar;
	public RecyclerView recyclerView;
	/**
	 * Holds the image strings shown by PhotoAdapter. It is filled before the adapter is built, so
	 * the grid has every entry on its first layout.
	 */
	public List<String> itemList = new ArrayList<>();
	public PhotoAdapter photoAdapter;

	public AlbumModel albumModel;


	public ActionBar actionBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_list);
		if (getIntent().hasExtra("alubumPhotos")){
			// The lines below read albumModel without a check, so starting this screen requires
			// the "alubumPhotos" extra.
			albumModel = new Gson().fromJson(getIntent().getStringExtra("alubumPhotos"), AlbumModel.class);
		}
		toolbar = findViewById(R.id.photo_toolbar);
		recyclerView = findViewById(R.id.photo_rev);
		itemList.addAll(albumModel.album_images);
		toolbar.setTitle(albumModel.album_details.name);
		toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
		// Title and colour are set on the toolbar before it becomes the action bar, so the action
		// bar configured below is this toolbar.
		setSupportActionBar(toolbar);


		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_button, null);
		actionBar.setHomeAsUpIndicator(drawable);


		recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
		photoAdapter = new PhotoAdapter(getApplicationContext(), itemList);
		recyclerView.setAdapter(photoAdapter);
		photoAdapter.setOnItemClickListener(this);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation behaves exactly like the back button and returns to the screen that
		// started this one.
		onBackPressed();
		return true;
	}

	@Override
	public void OnItemClick(View view, String item, int position) {
		Intent intent = new Intent(PhotoListActivity.this, FinalImageViewActivity.class);
		// The position indexes itemList, which mirrors album_images in order, so the receiver can
		// pick the same image from the re-serialised album.
		intent.putExtra("allImages", new Gson().toJson(albumModel));
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
