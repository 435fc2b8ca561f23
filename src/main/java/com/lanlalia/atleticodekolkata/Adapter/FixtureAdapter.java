/*
 * Renders match fixtures; each row shows both teams with names and badges, the score, date and
 * time, venue and matchday. Binding reads one FixtureModel by position and copies its fields
 * straight into the row's views. The list can be swapped through setFixtureItemList.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.FixtureModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

public class FixtureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	Context context;
	List<FixtureModel> itemList = new ArrayList<>();

	public FixtureAdapter(Context context, List<FixtureModel> itemList) {
		this.context = context;
		this.itemList = itemList;
	}
	/**
	 * Replaces only the list reference and makes no notify call. getItemCount reads the new size
	 * immediately, but visible rows keep their old content until the caller notifies the adapter.
	 */
	public void setFixtureItemList(List<FixtureModel> itemList){
		this.itemList = itemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixture, parent, false);
		RecyclerView.ViewHolder viewHolder = new FixtureViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FixtureViewHolder fixtureHolder = (FixtureViewHolder) holder;
		FixtureModel fixtureModel = itemList.get(position);
		fixtureHolder.team1Name.setText(fixtureModel.team1);
		fixtureHolder.team2Name.setText(fixtureModel.team2);
		// Team images load from the model's values directly, with no upload-folder prefix added,
		// unlike the other adapters here.
		Glide.with(context).load(fixtureModel.imageTeam1).into(fixtureHolder.team1Image);
		Glide.with(context).load(fixtureModel.imageTeam2).into(fixtureHolder.team2Image);
		fixtureHolder.score.setText(fixtureModel.score);
		// Example: day D, date X and time T show as "D, X" on one line and T on the next, with a
		// space on each side of the break.
		fixtureHolder.date.setText(fixtureModel.day + ", " + fixtureModel.date + " \n "+ fixtureModel.time);
		fixtureHolder.matchVenue.setText(fixtureModel.vanue);
		fixtureHolder.matchDay.setText(fixtureModel.matchday);
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	/**
	 * Looks up all eight views once per holder, so binding only sets their values.
	 */
	public class FixtureViewHolder extends RecyclerView.ViewHolder{
		ImageView team1Image, team2Image;
		TextView team1Name, team2Name, score, matchVenue, date, matchDay;
		public FixtureViewHolder(View v) {
			super(v);
			team1Image = v.findViewById(R.id.team1_image);
			team2Image = v.findViewById(R.id.team2_image);
			team1Name = v.findViewById(R.id.team1_name);
			team2Name = v.findViewById(R.id.team2_name);
			score = v.findViewById(R.id.score);
			matchVenue = v.findViewById(R.id.match_venue);
			date = v.findViewById(R.id.match_date);
			matchDay = v.findViewById(R.id.match_day);
		}
	}
}
