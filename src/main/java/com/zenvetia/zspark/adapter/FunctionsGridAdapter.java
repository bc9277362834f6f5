/*
 * Shows a grid of function tiles, each with an icon, a title and up to two badge images, and
 * passes taps to the item click listener inherited from SimpleRecAdapter. setData copies the given
 * list into the inherited data list and hands it to an AsyncListDiffer. getItem, and so
 * onBindViewHolder, read rows from the differ's current list rather than from data. The diff
 * callback matches rows by id and counts contents as unchanged only when both sides are the same
 * object.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.javonlee.dragpointview.view.DragPointView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.FunctionItem;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

@SuppressWarnings("ALL")
public class FunctionsGridAdapter extends SimpleRecAdapter<FunctionItem, FunctionsGridAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    private WidgetClick widgetClick;
    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }
    private DiffUtil.ItemCallback<FunctionItem> diffCallback = new DiffUtil.ItemCallback<FunctionItem>() {
        /**
         * 判断是否是同一个item
         *
         * @param oldItem old data
         * @param newItem new data
         */
        @Override
        public boolean areItemsTheSame(FunctionItem oldItem, FunctionItem newItem) {
            // Rows count as the same row when their ids compare equal with ==, which lets the
            // differ move or update a row instead of removing and re-adding it.
            return oldItem.id == newItem.id;
        }

        /**
         * 当是同一个item时，再判断内容是否发生了改变
         *
         * @param oldItem old data
         * @param newItem new data
         */
        @Override
        public boolean areContentsTheSame(FunctionItem oldItem, FunctionItem newItem) {
            // This is a reference comparison, so a new FunctionItem object with the same id is
            // always treated as changed and its row is rebound.
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<FunctionItem> mDiffer = new AsyncListDiffer<>(this, diffCallback);

    public void submitList(List<FunctionItem> list) {
        mDiffer.submitList(list);
    }

    public FunctionsGridAdapter(Context context) {
        super(context);
    }


    @Override
    public void setData(List<FunctionItem> maps) {
        this.data.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (maps != null) {
            this.data.addAll(maps);
        }
        // The differ receives the list instance that data holds, and notifyDataSetChanged then
        // rebinds every visible row at once without waiting for the background diff.
        submitList(data);
        notifyDataSetChanged();
    }

    public FunctionItem getItem(int pos) {
        // pos must lie inside the differ's current list, or get throws IndexOutOfBoundsException.
        return mDiffer.getCurrentList().get(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_funtion_grid;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FunctionItem item = getItem(position);
        holder.ivHomeMenu.setImageResource(item.resourceId);
        holder.tvHomeMenu.setText(item.title);
        // All three drag-related listeners are cleared on each bind, so a recycled holder does not
        // keep listeners from the row it showed before.
        holder.dragPointView.setOnPointDragListener(null);
        holder.dragPointView.setOnDragListener(null);
        holder.dragPointView.setOnTouchListener(null);
        // A positive count takes precedence over state; ivCdz is hidden in this branch.
        if (item.count > 0) {
            holder.ivQianfei.setVisibility(View.VISIBLE);
            holder.ivCdz.setVisibility(View.GONE);
        } else {
            // When count is 0 or less, state picks the badge. State 0 shows neither badge, state 1
            // shows ivCdz, and any other value, such as 2, shows ivQianfei.
            if (item.state == 0) {
                holder.ivQianfei.setVisibility(View.GONE);
                holder.ivCdz.setVisibility(View.GONE);
            } else if (item.state == 1) {
                holder.ivQianfei.setVisibility(View.GONE);
                holder.ivCdz.setVisibility(View.VISIBLE);
            } else {
                holder.ivQianfei.setVisibility(View.VISIBLE);
                holder.ivCdz.setVisibility(View.GONE);
            }

        }
        // The listener captures the position and item from this bind and passes 0 as the third
        // argument. A tap does nothing when no item click listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_menu)
        ImageView ivHomeMenu;

        @BindView(R.id.iv_qianfei)
        ImageView ivQianfei;

        @BindView(R.id.drag_point_view)
        DragPointView dragPointView;
        @BindView(R.id.tv_home_menu)
        TextView tvHomeMenu;
        @BindView(R.id.iv_cdz)
        ImageView ivCdz;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * WidgetClick declares no methods; the adapter only stores it and returns it through its
     * setter and getter.
     */
    public interface WidgetClick {


    }


}
