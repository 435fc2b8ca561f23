/*
 * Pages through a list of slider images, one zoomable GestureImageView per page. The recycling
 * pager base class calls onCreateViewHolder when it has no spare page to reuse, then
 * onBindViewHolder loads the image for that position with Glide. getCount keeps positions within
 * the list size.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.Slider;

import java.util.List;

public class PaintingsPagerAdapter extends RecyclePagerAdapter<PaintingsPagerAdapter.ViewHolder> {

    public List<Slider> itemList;
    public Context context;

    public AppCompatActivity activity;


    private final ViewPager viewPager;

    public PaintingsPagerAdapter(ViewPager viewPager, Context context, List<Slider> itemList, AppCompatActivity activity) {
        this.viewPager = viewPager;
        this.activity = activity;
        this.context = context;
        this.itemList = itemList;
    }




    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container) {
        return new ViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull PaintingsPagerAdapter.ViewHolder holder, int position) {

        // The model's image file name is appended to the fixed upload address, and Glide replaces
        // whatever a reused page was showing.
        Glide.with(context)
                .load("http://media.example/public/upload/" + itemList.get(position).image)
                .into(holder.image);
    }


    /**
     * Holds a GestureImageView built in code rather than inflated, so itemView is the image itself
     * and the cast in the constructor always succeeds.
     */
    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {

        final GestureImageView image;

        ViewHolder(ViewGroup container) {
            super(new GestureImageView(container.getContext()));
            image = (GestureImageView) itemView;
        }


    }
}
