/*
 * Lists squad members grouped by role, each row showing name, jersey number, thumbnail and a
 * clickable background. onBindViewHolder shows a role heading only on rows whose model has
 * showTitle set, picks the heading text from playerType 0 to 3, and alternates the row color by
 * position. Clicks go to the OnItemClickListener registered with setOnItemClickListener. The click
 * handler calls that listener without a check, so it must be registered before any row is tapped.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<SquadModel> itemList;
    private OnItemClickListener onItemClickListener;

    /**
     * Each flag is set to true when a titled row of its role is bound. Only the constructor sets
     * them to false, so once set they stay true for the adapter's life.
     */
    public boolean goalKeeper=false;
    public boolean defence=false;
    public boolean midFielder=false;
    public boolean striker=false;


    public SquadAdapter(Context context, List<SquadModel> items) {
        this.context=context;
        itemList=items;
        goalKeeper=false;
        defence=false;
        striker=false;
        midFielder=false;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_squad, parent,false);
        return new SquadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SquadViewHolder squadViewHolder=(SquadViewHolder)holder;
        final SquadModel item=itemList.get(position);

        // The heading depends on both playerType and showTitle. For example, playerType 2 with
        // showTitle true gets MID FIELDER, while playerType 2 with showTitle false, or any type
        // outside 0 to 3, falls to the last branch.
        if (item.playerType==0 && item.showTitle ){
            squadViewHolder.titleText.setVisibility(View.VISIBLE);
            squadViewHolder.titleText.setText("GOAL KEEPER");
            goalKeeper=true;
        }
        else if (item.playerType==1 && item.showTitle){
            squadViewHolder.titleText.setVisibility(View.VISIBLE);
            squadViewHolder.titleText.setText("DEFENDERS");

            defence=true;
        }
        else if (item.playerType==2 && item.showTitle){
            squadViewHolder.titleText.setVisibility(View.VISIBLE);
            squadViewHolder.titleText.setText("MID FIELDER");
            midFielder=true;
        }
        else if (item.playerType==3 && item.showTitle){
            squadViewHolder.titleText.setVisibility(View.VISIBLE);
            squadViewHolder.titleText.setText("STRIKER");
            striker=true;
        }
        else {
            // Hiding the heading explicitly matters because holders are recycled; a holder that
            // once showed a heading would otherwise keep it on an untitled row.
            squadViewHolder.titleText.setVisibility(View.GONE);
        }

        squadViewHolder.name.setText(item.name);
        squadViewHolder.jerseyNo.setText(item.jersey_no);

        Glide.with(context)
                .load("http://media.example/public/upload/" + item.thumbnail_image)
                .into(squadViewHolder.image);


        // Even positions get white and odd positions light gray, so rows 0, 1 and 2 read white,
        // gray, white. Both branches set a color, so a recycled row never keeps its old one.
        if (position%2==0){
            squadViewHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else {
            squadViewHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));
        }

        // A new listener is attached on every bind so that it captures the current item, replacing
        // the listener left from this holder's previous binding.
        squadViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the row's views by id once, when the holder is created, so binding only has to set
     * their values.
     */
    public class SquadViewHolder extends RecyclerView.ViewHolder{

        TextView titleText,jerseyNo,name;

        ImageView image;
        LinearLayout rootView;

        public SquadViewHolder(View itemView) {
            super(itemView);
            titleText=(TextView)itemView.findViewById(R.id.squad_title);
            jerseyNo=(TextView)itemView.findViewById(R.id.player_jursy_no);
            name=(TextView)itemView.findViewById(R.id.player_name);
            image=(ImageView)itemView.findViewById(R.id.player_image);
            rootView=(LinearLayout)itemView.findViewById(R.id.rootView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,SquadModel model);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
