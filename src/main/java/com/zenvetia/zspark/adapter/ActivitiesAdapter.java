/*
 * Shows MessageInfoItem entries from the base class's data list as rows of item_activities_list.
 * Each row gets the item's text as its title, and its msgImage is loaded through the image loader
 * with R.drawable.banner1 passed as both Options arguments. Tapping a row passes the position,
 * item, TAG_VIEW and holder to the listener from getRecItemClick, if one is set. The time and
 * go-detail views are bound but not filled here.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;

public class ActivitiesAdapter extends SimpleRecAdapter<MessageInfoItem, ActivitiesAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;

    public ActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activities_list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageInfoItem item = data.get(position);
        holder.tvActivitiesTitle.setText(item.getText());
        ILFactory.getLoader().loadNet(holder.ivActivities,item.getMsgImage(),
                new ILoader.Options(R.drawable.banner1, R.drawable.banner1));

        // Each time a recycled holder is bound, a new listener replaces the old one, so a tap
        // always carries this bind's position and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick()!=null){
                    getRecItemClick().onItemClick(position,item,TAG_VIEW,holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_activities_title)
        TextView tvActivitiesTitle;

        @BindView(R.id.tv_activities_time)
        TextView tvActivitiesTime;

        @BindView(R.id.tv_go_detail)
        TextView tvGoDetail;

        @BindView(R.id.iv_activities)
        ImageView ivActivities;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
