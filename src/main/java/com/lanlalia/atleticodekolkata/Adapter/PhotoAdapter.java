/*
 * Binds a list of image names to photo rows in a RecyclerView. Each row loads
 * Constants.IMAGE_BASE_URL plus the name through Glide, with a placeholder until the picture
 * arrives. A tap on the row's root layout passes the name and its position to the listener set
 * through setOnItemClickListener. The list is kept by reference, so changes the caller makes to it
 * appear only after the adapter is notified.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.Constants;

import java.util.List;

/**
 * Shows the photos of an album from their image names in the upload folder, and reports taps with
 * the name and position.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> itemList;
    public OnItemClickListener onItemClickListener;

    public PhotoAdapter(Context context, List<String> list) {
        this.itemList = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // item and position are final so the click listener below can capture them; a new listener
        // is set on each bind, so a recycled holder reports the row it now shows.
        final String item = itemList.get(position);
        MyViewHolder photoViewHolder = (MyViewHolder) holder;

        Glide.with(context)
                .load(Constants.IMAGE_BASE_URL + item)
                .placeholder(R.drawable.blog_placeholder)
                .into(photoViewHolder.image);

        photoViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, not when the row is bound, so it may
                // be set after binding; it must be set before any row is tapped because it is
                // called with no null check.
                onItemClickListener.OnItemClick(view, item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, String item, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These casts require item_photo to hold a RelativeLayout photo_root_view and an
            // ImageView photo_image.
            root = (RelativeLayout) itemView.findViewById(R.id.photo_root_view);
            image = (ImageView) itemView.findViewById(R.id.photo_image);
        }
    }
}
