/*
 * Shows a checkable list of ClubImageModel entries and returns the checked ones on demand. The
 * check state lives in each model's isChecked field, so it survives view recycling.
 * onBindViewHolder restores the checkbox from the model, and a change listener writes any change
 * back. Both list fields refer to the list passed in, so toggling also changes the caller's
 * models. getFilteredList collects the checked models in list order and leaves their flags set.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalia.atleticodekolkata.Models.ClubImageModel;
import com.lanlalia.atleticodekolkata.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<ClubImageModel> itemList = new ArrayList<>();
	private List<ClubImageModel> itemList2 = new ArrayList<>();
	Context context;

	public FilterAdapter(Context context, List<ClubImageModel> itemList) {
		this.context = context;
		this.itemList = itemList;
		// itemList2 is the same list object as itemList, not a copy. Every read and write below
		// goes through itemList2.
		this.itemList2 = itemList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
		RecyclerView.ViewHolder viewHolder = new FilterViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
		final FilterViewHolder myHolder = (FilterViewHolder) holder;
		final ClubImageModel filterModel = itemList2.get(position);
		myHolder.name.setText(filterModel.name);
		// The checkbox is restored from the model, so a recycled row shows the state of the item
		// now bound to it; the previous bind's listener is removed first so it does not write that
		// state into its own item.
		myHolder.checkBox.setOnCheckedChangeListener(null);
		myHolder.checkBox.setChecked(filterModel.isChecked);
		// Tapping anywhere on the row flips the checkbox, which fires the change listener below.
		// Row taps and checkbox taps therefore update the model the same way.
		myHolder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isChecked = myHolder.checkBox.isChecked();
				myHolder.checkBox.setChecked(!isChecked);
			}
		});
		myHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// position is captured when the row is bound, and the model at that index takes
				// the new state.
				itemList2.get(position).isChecked = isChecked;
			}
		});

	}

	public List<ClubImageModel> getFilteredList(){
		List<ClubImageModel> filterdList = new ArrayList<>();
		for (int i=0; i<itemList2.size(); i++){
			ClubImageModel filterModel = itemList2.get(i);
			if (filterModel.isChecked){
				filterdList.add(filterModel);
			}
		}
		// itemList2 may be the same list as itemList, so copy before clearing
		List<ClubImageModel> allItems = new ArrayList<>(itemList);
		// Example: with five models of which two are checked, the result holds those two, and
		// itemList2 ends with the same five models in the same order.
		itemList2.clear();
		itemList2.addAll(allItems);
		return filterdList;
	}

	@Override
	public int getItemCount() {
		return itemList2.size();
	}


	public class FilterViewHolder extends RecyclerView.ViewHolder{
		TextView name;
		CheckBox checkBox;
		LinearLayout rootView;
		public FilterViewHolder(View v) {
			super(v);
			name = v.findViewById(R.id.filter_name);
			checkBox = v.findViewById(R.id.filter_check);
			rootView = v.findViewById(R.id.filter_item_root);
		}
	}
}
