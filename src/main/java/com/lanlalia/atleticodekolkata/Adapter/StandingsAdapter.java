/*
 * Shows a league table as rows of position, team name, crest and match figures. The first row also
 * reveals a column-heading layout kept inside the same row layout, so the table needs no separate
 * header view type. Each bind copies one StandingsModel into the recycled holder's views.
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
import com.lanlalia.atleticodekolkata.Models.StandingsModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<StandingsModel> itemList=new ArrayList<>();

    public StandingsAdapter(Context context, List<StandingsModel> items) {
        this.context=context;
        this.itemList=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stadings, parent,false);
        return new StandingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StandingsViewHolder standingsViewHolder=(StandingsViewHolder)holder;
        StandingsModel model=itemList.get(position);

        // Only position 0 shows the heading. Every other row hides it, which also clears a heading
        // left on a recycled holder last bound to row 0.
        if (position==0){
            standingsViewHolder.titleLay.setVisibility(View.VISIBLE);
        }else {
            standingsViewHolder.titleLay.setVisibility(View.GONE);
        }
        standingsViewHolder.teamName.setText(model.teams);
        // String.valueOf turns each figure into text, which stops TextView.setText from reading an
        // int argument as a string resource id.
        standingsViewHolder.slNo.setText(String.valueOf(model.pos));
        standingsViewHolder.m.setText(String.valueOf(model.M));
        standingsViewHolder.w.setText(String.valueOf(model.W));
        standingsViewHolder.d.setText(String.valueOf(model.D));
        standingsViewHolder.l.setText(String.valueOf(model.L));
        standingsViewHolder.gd.setText(String.valueOf(model.GD));
        standingsViewHolder.pts.setText(String.valueOf(model.PTS));

        // Unlike the image loads in the other adapters, model.img is used as given, so it must
        // already be a complete address that Glide can load.
        Glide.with(context)
                .load(model.img)
                .into(standingsViewHolder.imageView);


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Exposes its views as public fields. In onBindViewHolder, m, w, d, l, gd and pts receive the
     * model's M, W, D, L, GD and PTS values.
     */
    public class StandingsViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout titleLay;
        public TextView teamName,slNo,m,w,d,l,gd,pts;
        public ImageView imageView;

        public StandingsViewHolder(View itemView) {
            super(itemView);
            imageView=(ImageView)itemView.findViewById(R.id.team_image);
            titleLay=(LinearLayout)itemView.findViewById(R.id.standing_title_lay);
            teamName=(TextView)itemView.findViewById(R.id.team_name);
            slNo=(TextView)itemView.findViewById(R.id.standing_sl_no);
            m=(TextView)itemView.findViewById(R.id.team_m);
            w=(TextView)itemView.findViewById(R.id.team_w);
            d=(TextView)itemView.findViewById(R.id.team_d);
            l=(TextView)itemView.findViewById(R.id.team_l);
            gd=(TextView)itemView.findViewById(R.id.team_gd);
            pts=(TextView)itemView.findViewById(R.id.team_pts);
        }
    }
}
