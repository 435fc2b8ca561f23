/*
 * Shows one squad member: a header with name, jersey number and photo, above two tabs. onCreate
 * decodes the player from the "playerDetails" JSON extra into the public item field and fills the
 * header. It then calls setUpViewPager to attach the two tab fragments. The fragments receive no
 * arguments from here, and item is assigned before the pager is built.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Adapter.SlideTabAdapter;
import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.UI.Fragment.PlayerDetailsFragment1;
import com.lanlalia.atleticodekolkata.UI.Fragment.PlayerDetailsFragment2;
import com.lanlalia.atleticodekolkata.Utilities.Constants;
import com.google.gson.Gson;

public class PlayerDetailsActicity extends BaseActivity {

	ViewPager viewPager;
	TabLayout tabLayout;
	Toolbar toolbar;
	ImageView imageView;
	TextView name;
	TextView jNo;
	public SquadModel item;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_details);
		item = new Gson().fromJson(getIntent().getStringExtra("playerDetails"), SquadModel.class);
		viewPager = findViewById(R.id.player_details_view_pager);
		tabLayout = findViewById(R.id.player_details_tab_lay);
		toolbar = findViewById(R.id.player_details_toolbar);
		imageView = findViewById(R.id.player_profile_pic);
		name = findViewById(R.id.player_act_name);
		jNo = findViewById(R.id.player_act_j_no);
		// The player's name appears twice, as the toolbar title and in the header text below.
		toolbar.setTitle(item.name);
		toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_button, null);
		actionBar.setHomeAsUpIndicator(drawable);

		name.setText(item.name);

		// The photo path is the thumbnail_image name appended to the server's upload folder, and
		// Glide loads it into the header image asynchronously.
		Glide.with(PlayerDetailsActicity.this)
				.load(Constants.IMAGE_BASE_URL + item.thumbnail_image)
				.into(imageView);
		// setText receives jersey_no as text; an int argument would instead be looked up as a
		// string resource id.
		jNo.setText(item.jersey_no);
		setUpViewPager();

	}



	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}



	/**
	 * Adds the pages in order, so the first fragment becomes the "Overview" tab and the second the
	 * "Description" tab. setupWithViewPager takes the tab labels from the titles passed to
	 * addFragment.
	 */
	private void setUpViewPager(){
		SlideTabAdapter adapter = new SlideTabAdapter(getSupportFragmentManager());
		adapter.addFragment(new PlayerDetailsFragment1(), "Overview");
		adapter.addFragment(new PlayerDetailsFragment2(), "Description");
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
	}
}
