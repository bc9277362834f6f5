/*
 * Shows CategoryItem names as tappable rows. The selected flag is stored on the items themselves,
 * so the adapter shares that state with whoever passed the list in. The constructor selects the
 * first item. A tap on an unselected row moves the flag and tells the ItemClickListener.
 * updateSelect moves the flag from code without telling the listener. Each bind copies the flag
 * into the TextView's selected state.
 */
package com.zenvetia.zspark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.CategoryItem;

import java.util.ArrayList;

public class ItemInformationAdapter extends RecyclerView.Adapter<ItemInformationAdapter.ViewHolder> {
	public ArrayList<CategoryItem> stringArrayList;
	public Context mContext;
	public ItemClickListener itemClickListener;


	public interface ItemClickListener {
		void OnItemClick(CategoryItem bean, int position);
	}


	public ItemClickListener getItemClickListener() {
		return itemClickListener;
	}


	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}



	/**
	 * The list is kept by reference, so marking item 0 changes the caller's objects; an empty list
	 * starts with nothing selected.
	 */
	public ItemInformationAdapter(ArrayList<CategoryItem> stringArrayList, Context mContext) {
		this.stringArrayList = stringArrayList;
		this.mContext = mContext;
		if(stringArrayList.size()>0){
			stringArrayList.get(0).setSelectByBean(true);
		}
	}

	@SuppressLint("ResourceType")
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_information_layout, parent,false));
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		holder.tvInformationName.setText(stringArrayList.get(position).getCatname());
		holder.tvInformationName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap on the row that is already selected does nothing, so the listener fires
				// only on a change; it is called without a null check, so one must be set first.
				if (!stringArrayList.get(position).isSelectByBean()) {
					for(int i=0; i<stringArrayList.size(); i++){
						stringArrayList.get(i).setSelectByBean(false);
					}
					stringArrayList.get(position).setSelectByBean(true);
					// refresh all rows so the previously selected one is cleared too
					notifyDataSetChanged();
					itemClickListener.OnItemClick(stringArrayList.get(position),position);
				}
			}
		});

		// Both branches are needed because a recycled holder keeps the selected state of the row
		// it showed before.
		if (stringArrayList.get(position).isSelectByBean()){
			holder.tvInformationName.setSelected(true);
		}else{
			holder.tvInformationName.setSelected(false);
		}
	}

	@Override
	public int getItemCount() {
		return stringArrayList.size();
	}



	public  class ViewHolder extends RecyclerView.ViewHolder{
		TextView tvInformationName;
		public ViewHolder(View view) {
			super(view);
			tvInformationName=view.findViewById(R.id.tv_InformationName);
		}
	}

	/**
	 * Selects only the given index and skips the listener; e.g. position 2 of four items leaves
	 * items 0, 1 and 3 cleared, while an out-of-range position clears all.
	 */
	public void updateSelect(int position) {
		for (int i = 0; i < stringArrayList.size(); i ++) {
			if(position == i){
				stringArrayList.get(i).setSelectByBean(true);
			}else{
				stringArrayList.get(i).setSelectByBean(false);
			}
		}
		notifyDataSetChanged();
	}


}
