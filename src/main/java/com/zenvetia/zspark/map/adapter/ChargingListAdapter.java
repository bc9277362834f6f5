/*
 * Adapter for a RecyclerView of ChargingInfo rows inflated from item_map_charge_detail. setData
 * copies the list into the inherited data list and submits it to an AsyncListDiffer. getItem reads
 * rows back from the differ's current list. The differ matches items by getParkpotid.
 */
package com.zenvetia.zspark.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.ChargingInfo;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

public class ChargingListAdapter extends SimpleRecAdapter<ChargingInfo, ChargingListAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int TAG_NAVI = 1;
    private AsyncListDiffer<ChargingInfo> mDiffer;
    /**
     * Two items are the same when their getParkpotid values match under TextUtils.equals, where
     * two nulls are equal. Their contents are equal only when both are the same object instance.
     */
    private DiffUtil.ItemCallback<ChargingInfo> diffCallback = new DiffUtil.ItemCallback<ChargingInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChargingInfo oldItem, @NonNull ChargingInfo newItem) {
            return TextUtils.equals(oldItem.getParkpotid(), newItem.getParkpotid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChargingInfo oldItem, @NonNull ChargingInfo newItem) {
            return oldItem == newItem;
        }
    };

    public ChargingListAdapter(Context item) {
        super(item);
        // The differ reports its updates to this adapter, so it is created only after super(item)
        // returns.
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    public void submitList(List<ChargingInfo> battInfoList) {
        mDiffer.submitList(battInfoList);
    }

    @Override
    public void setData(List<ChargingInfo> battInfoList) {
        // A null list empties the adapter. Otherwise the items are copied in before the data list
        // is submitted and every row is redrawn.
        data.clear();
        if (battInfoList != null) {
            data.addAll(battInfoList);
        }
        submitList(data);
        notifyDataSetChanged();
    }

    public ChargingInfo getItem(int position) {
        // Reads from the differ's current list and throws IndexOutOfBoundsException when the
        // position is outside it.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_charge_detail;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
