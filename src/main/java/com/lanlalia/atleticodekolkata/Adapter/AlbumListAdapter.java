/*
 * Binds a list of albums to grid cards showing the album name and cover image, and reports taps to
 * one listener. Each card's root view carries its AlbumModel as a tag, and the adapter itself is
 * the shared click handler. onClick therefore recovers the tapped album from the tag rather than
 * from a position. setOnItemClickListener must be called before the user can tap, because onClick
 * calls the listener without a check.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.GallaryModel.AlbumModel;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.Constants;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	public Context context;
	/**
	 * Kept by reference, so changes made to the list elsewhere appear only after the adapter is
	 * notified.
	 */
	public List<AlbumModel> itemList;
	public OnItemClickListener onItemClickListener;

	public AlbumListAdapter(Context context, List<AlbumModel> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final AlbumModel albumModel = itemList.get(position);
		final MyViewHolder viewHolder = (MyViewHolder) holder;
		// Rebinding a recycled card overwrites the tag, so the tag always matches the album
		// currently shown.
		viewHolder.rootView.setTag(albumModel);
		viewHolder.albumName.setText(albumModel.album_details.name);
		// The cover is the album_details.image name under the upload folder; the placeholder shows
		// until Glide finishes loading.
		Glide.with(context)
				.load(Constants.IMAGE_BASE_URL + albumModel.album_details.image)
				.placeholder(R.drawable.blog_placeholder)
				.into(viewHolder.albumCoverImage);

		// A single listener instance, this adapter, handles clicks for all cards.
		viewHolder.rootView.setOnClickListener(this);

	}

	@Override
	public int getItemCount() {

		return itemList.size();

	}


	public class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView albumCoverImage;
		TextView albumName;
		RelativeLayout rootView;


		public MyViewHolder(View itemView) {
			super(itemView);
			rootView = itemView.findViewById(R.id.album_lay);
			albumCoverImage = itemView.findViewById(R.id.album_image);
			albumName = itemView.findViewById(R.id.album_name);


		}
	}


	public interface OnItemClickListener {
		void OnItemClick(View view, AlbumModel albumModel);
	}

	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public void onClick(View v) {
		// The cast relies on every root view having been tagged with an AlbumModel in
		// onBindViewHolder.
		onItemClickListener.OnItemClick(v, (AlbumModel) v.getTag());
	}
}
