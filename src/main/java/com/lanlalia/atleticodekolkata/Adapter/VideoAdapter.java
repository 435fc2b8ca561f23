/*
 * Shows a list of videos from plain id strings, each row showing a YouTube thumbnail built from
 * its id. The row container and its image both forward clicks to the same OnItemClickListener,
 * passing the id and position, so a tap reaches the callback whichever view takes it.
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

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<String> itemList;
    public OnItemClickListener onItemClickListener;

    public VideoAdapter(Context context, List<String> list) {
        this.itemList = list;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final String item = itemList.get(position);
        final MyViewHolder videoViewHolder = (MyViewHolder) holder;

        // The id is stored as the row's tag, so code holding only the view can still recover which
        // video it shows.
        videoViewHolder.root.setTag(item);

        // The id is placed into YouTube's thumbnail path, and blog_placeholder is shown while the
        // image loads.
        Glide.with(context)
                .load("http://img.youtube.com/vi/" + item + "/0.jpg")
                .placeholder(R.drawable.blog_placeholder)
                .into(videoViewHolder.image);

        // The position is captured at bind time. If items are inserted or removed without a
        // rebind, the callback receives the old index.
        videoViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.OnItemClick(view, item, position);
            }


        });

        // Setting a listener makes the image clickable, so it consumes its own taps; for that
        // reason it forwards the same call as the container.
        videoViewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

            root = (RelativeLayout) itemView.findViewById(R.id.video_root_view);
            image = (ImageView) itemView.findViewById(R.id.video_image);
        }
    }
}
