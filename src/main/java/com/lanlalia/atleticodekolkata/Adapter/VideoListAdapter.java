/*
 * Lists video albums by name and cover image, and routes every row's clicks through the adapter
 * itself. onBindViewHolder stores the bound VideoAlbumModel in the row's tag and registers the
 * adapter as the row's click listener. onClick reads the tag back and passes the model to the
 * OnItemClickListener set with setOnItemClickListener. Because one shared listener serves all
 * rows, the tag is the only thing that tells rows apart.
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
import com.lanlalia.atleticodekolkata.Models.VideoAlbumModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context context;
    public List<VideoAlbumModel> itemList;
    public OnItemClickListener onItemClickListener;

    public VideoListAdapter(Context context, List<VideoAlbumModel> list) {
        this.context = context;
        this.itemList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoAlbumModel item = itemList.get(position);
        MyViewHolder albumViewHolder = (MyViewHolder) holder;
        // The tag must be rewritten on each bind, since a recycled row would otherwise report the
        // album it showed before.
        albumViewHolder.rootView.setTag(item);
        // album_details supplies both the album name and the cover file name, so a model whose
        // album_details is null throws here.
        albumViewHolder.albumName.setText(item.album_details.name);

        Glide.with(context)
                .load("http://media.example/public/upload/" + item.album_details.image)
                .placeholder(R.drawable.blog_placeholder)
                .into(albumViewHolder.albumCoverImage);

        // The same adapter instance is set on every row, so no listener object is created per
        // bind.
        albumViewHolder.rootView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // The cast holds because only album_lay views, each tagged in onBindViewHolder, are given
        // this listener.
        VideoAlbumModel item = (VideoAlbumModel) view.getTag();
        onItemClickListener.OnItemClick(view, item);

    }

    public interface OnItemClickListener {
        void OnItemClick(View view, VideoAlbumModel item);
    }

    /**
     * Finds the row container, cover image and name label once per holder, so binding only fills
     * them in.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView albumName;
        ImageView albumCoverImage;
        RelativeLayout rootView;

        public MyViewHolder(View itemView) {
            super(itemView);

            rootView = (RelativeLayout) itemView.findViewById(R.id.album_lay);
            albumCoverImage = (ImageView) itemView.findViewById(R.id.album_image);
            albumName = (TextView) itemView.findViewById(R.id.album_name);
        }
    }
}
