/*
 * Shows a list of strings as selectable drop-down rows, highlights one position and reports taps
 * through the inherited item-click callback. setData copies the given list into the inherited data
 * list and passes that list to an AsyncListDiffer. getItem and onBindViewHolder read rows back
 * from the differ's current list. setCheckItem moves the highlight and rebinds every row.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

public class GridDropDownAdapter extends SimpleRecAdapter<String, GridDropDownAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;


    private WidgetClick widgetClick;

    public interface WidgetClick {

    }

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }


    /**
     * Row drawn with the highlighted style. It starts at 0, so the first row is highlighted until
     * setCheckItem is called, and -1 leaves every row's style as it already is.
     */
    private int checkItemPosition = 0;

    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }


    /**
     * Two rows count as the same item when their strings are equal; TextUtils.equals also treats
     * two nulls as equal.
     */
    private DiffUtil.ItemCallback<String> diffCallback = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(String item1, String item2) {
            return TextUtils.equals(item1, item2);
        }

        @Override
        public boolean areContentsTheSame(String item1, String item2) {
            return item1.equals(item2);
        }
    };

    private AsyncListDiffer<String> mDiffer = new AsyncListDiffer<String>(this, diffCallback);

    public void submitList(List<String> mlist) {
        mDiffer.submitList(mlist);
    }

    /**
     * A null list leaves the adapter empty; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<String> mList) {
        data.clear();
        if (mList != null) {
            data.addAll(mList);
        }
        submitList(data);
        notifyDataSetChanged();
    }


    public String getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }


    public GridDropDownAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int i = position;
        final String dataBean = getItem(i);
        holder.text.setText(dataBean);


        //checkItemPosition=-1时不改变任何item的选中样式
        if (checkItemPosition != -1) {
            // With checkItemPosition 2, row 2 gets blue text and the rounded background, and every
            // other row gets gray text and the unchecked background. Rows are restyled on each
            // bind because holders are reused.
            if (checkItemPosition == i) {
                holder.text.setTextColor(Color.parseColor("#5989C7"));
                holder.text.setBackgroundResource(R.drawable.bg_radius90_jian3);
            } else {
                holder.text.setTextColor(Color.parseColor("#333333"));
                holder.text.setBackgroundResource(R.drawable.uncheck_bg);
            }
        }


        // The listener keeps the bind-time position and string. It passes them with TAG_VIEW and
        // the holder, but only when an item-click listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //抛出item点击回调
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(i, dataBean, TAG_VIEW, holder);
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_list_drop_down;
    }


    /**
     * KnifeKit.bind fills the text field from the row layout when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
