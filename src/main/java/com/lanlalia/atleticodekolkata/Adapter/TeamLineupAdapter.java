/*
 * Builds rows from the item_lineup layout for a list of SquadModel entries, using a holder that
 * keeps no view references.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlalia.atleticodekolkata.Models.SquadModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

public class TeamLineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SquadModel> itemList=new ArrayList<>();

    public TeamLineupAdapter(Context context,List<SquadModel> items) {
        this.context=context;
        this.itemList=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup, parent,false);
         return new LineUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The count is fixed at zero rather than taken from itemList. As a result the RecyclerView
     * never creates or binds a row, and the empty onBindViewHolder is never reached.
     */
    @Override
    public int getItemCount() {
        return 0;
    }

    public class LineUpViewHolder extends RecyclerView.ViewHolder{

        public LineUpViewHolder(View itemView) {
            super(itemView);
        }
    }
}
