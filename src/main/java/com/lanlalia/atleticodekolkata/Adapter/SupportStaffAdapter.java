/*
 * Lists support staff as rows of name, designation and thumbnail, inflated from item_sup_staff.
 * Binding copies the SuppStaffModel at the position straight into the holder. The row count is
 * read from the list the adapter holds, so later changes to that list appear only after the caller
 * notifies the adapter.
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
import com.lanlalia.atleticodekolkata.Models.SuppStaffModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.List;

public class SupportStaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<SuppStaffModel> itemList;

    public SupportStaffAdapter(Context context, List<SuppStaffModel> items) {
        this.context=context;
        this.itemList=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sup_staff, parent,false);
        return new SupportStaffVieHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuppStaffModel model=itemList.get(position);
        SupportStaffVieHolder supportStaffVieHolder=(SupportStaffVieHolder)holder;
        supportStaffVieHolder.name.setText(model.name);
        supportStaffVieHolder.designation.setText(model.designation);

        // The thumbnail file name is appended to the fixed upload address, and Glide replaces any
        // image a recycled holder was still showing.
        Glide.with(context)
                .load("http://media.example/public/upload/" + model.thumbnail_image)
                .into(supportStaffVieHolder.staffImage);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Finds the three row views once, when the holder is created, so onBindViewHolder only sets
     * their contents.
     */
    public class SupportStaffVieHolder extends RecyclerView.ViewHolder{

        TextView name,designation;
        ImageView staffImage;

        public SupportStaffVieHolder(View itemView) {
            super(itemView);
            staffImage=(ImageView)itemView.findViewById(R.id.staff_image);
            name=(TextView)itemView.findViewById(R.id.staff_name);
            designation=(TextView)itemView.findViewById(R.id.staff_desig);

        }
    }
}
