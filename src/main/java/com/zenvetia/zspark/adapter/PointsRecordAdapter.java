/*
 * Lists point transactions, showing each one's time, detail text and signed score, and reports row
 * taps with TAG_VIEW. Data arrives through setData or submitList into an AsyncListDiffer. Every
 * bind reads its item from the differ's current list.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.TransInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

public class PointsRecordAdapter extends SimpleRecAdapter<TransInfoItem, PointsRecordAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    /**
     * Rows are matched by their detail text, with null-tolerant comparison, so two records with
     * identical detail are taken for the same row. Contents match only when both are the same
     * object.
     */
    private DiffUtil.ItemCallback<TransInfoItem> diffCallback = new DiffUtil.ItemCallback<TransInfoItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull TransInfoItem oldItem, @NonNull TransInfoItem newItem) {
            return TextUtils.equals(oldItem.getTransdetail(),newItem.getTransdetail());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TransInfoItem oldItem, @NonNull TransInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    // 异步对比数据源
    private AsyncListDiffer<TransInfoItem> mDiffer = new AsyncListDiffer<TransInfoItem>(this, diffCallback);


    public PointsRecordAdapter(Context context) {
        super(context);
    }

    public void submitList(List<TransInfoItem> dataList){
        mDiffer.submitList(dataList);
    }

    @Override
    public void setData(List<TransInfoItem> dataList) {
        // data is refilled in place and passed to the differ as the same list object. The full
        // refresh that follows rebinds every visible row.
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        submitList(data);
        notifyDataSetChanged();
    }

    public TransInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TransInfoItem item = getItem(position);
        holder.tvPointstime.setText(item.getTranstimestr());
        // Type "1" shows the score unchanged, and type "2" adds a plus sign, so a score of 20
        // reads "+20". Any other type leaves the text the recycled holder last showed.
        if (item.getTranstype().equals("1")) {
            holder.tvPointsvalue.setText(item.getScore() + "");
        } else if (item.getTranstype().equals("2")) {
            holder.tvPointsvalue.setText("+" + item.getScore());
        }
        holder.tvPointsdetail.setText(item.getTransdetail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    // Reports the position and item from bind time. Nothing happens when no
                    // item-click callback is set.
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pointsrecord_layout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pointsdetail)
        TextView tvPointsdetail;
        @BindView(R.id.tv_pointstime)
        TextView tvPointstime;
        @BindView(R.id.tv_pointsvalue)
        TextView tvPointsvalue;
        @BindView(R.id.iv_divider)
        ImageView ivDivider;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    public interface WidgetClick {
    }
}
