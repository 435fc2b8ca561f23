/*
 * Lists news items as cards with a title, date, thumbnail and short description, and forwards the
 * tapped card's NewsModel to a registered listener. Each card's root view is tagged with its model
 * during binding, and the click handler reads the model back from the tag. The listener therefore
 * gets the item currently shown, even after recycling. The listener must be set before cards can
 * be tapped, because the click handler calls it directly.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.NewsModel;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.Constants;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	Context context;
	List<NewsModel> itemList;
	public OnItemClickListener onItemClickListener;
	SimpleDateFormat sdf = new SimpleDateFormat("dd Mm, yyyy");

	public NewsAdapter(Context context, List<NewsModel> itemList) {
		this.context = context;
		this.itemList = itemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
		RecyclerView.ViewHolder viewHolder = new NewsViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
		final NewsModel newsModel = itemList.get(position);
		newsViewHolder.titleTxt.setText(newsModel.title);
		// The date string is shown exactly as the model holds it, with no formatting applied here.
		newsViewHolder.date.setText(newsModel.date);
		// The thumbnail is the short_image name under the upload folder, and Glide loads it into
		// the card.
		Glide.with(context).load(Constants.IMAGE_BASE_URL+newsModel.short_image).into(newsViewHolder.imageView);
		newsViewHolder.rootView.setTag(newsModel);
		newsViewHolder.contentTxt.setText(newsModel.short_description);
		// A new click listener is created on every bind. It reads the tag, not the bound position,
		// so it stays correct when the holder is reused.
		newsViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.OnItemClick(v, (NewsModel) v.getTag());
			}
		});
	}

	@Override
	public int getItemCount() {
		return itemList.size();
	}

	/**
	 * Stores one listener for all cards, and a later call replaces it.
	 */
	public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void OnItemClick(View view, NewsModel newsModel);
	}


	public class NewsViewHolder extends RecyclerView.ViewHolder{

		public ImageView imageView;
		public TextView titleTxt, date, contentTxt;
		public LinearLayout rootView;
		public NewsViewHolder(View view) {
			super(view);
			titleTxt = view.findViewById(R.id.news_title);
			contentTxt = view.findViewById(R.id.news_content);
			imageView = view.findViewById(R.id.news_image);
			rootView = view.findViewById(R.id.news_root);
			date = view.findViewById(R.id.news_date);

		}
	}
}
