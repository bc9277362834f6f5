/*
 * Lists CarouselInfo items in a RecyclerView using the item_carousel_layout row, reading each row
 * straight from the inherited data list. A tap on a row is passed to the inherited item-click
 * listener with TAG_VIEW as its tag.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.CarouselInfo;
import com.zenvetia.zspark.utils.KnifeKit;

/**
 * 轮播
 */
public class CarouselListAdapter extends SimpleRecAdapter<CarouselInfo, CarouselListAdapter.ViewHolder> {
    /**
     * Tag sent with a whole-row tap so listeners can tell which view was hit.
     */
    public static  final int TAG_VIEW = 0;
    public CarouselListAdapter(Context context) {
        super(context);
    }



    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position must be within the size of data, or get throws IndexOutOfBoundsException.
        final CarouselInfo item = data.get(position);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the position reported is the one from
                // bind time.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_carousel_layout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_zx_type)
        ImageView ivZxType;
        @BindView(R.id.tv_zx_date)
        TextView tvZxDate;
        @BindView(R.id.iv_zxtp)
        ImageView ivZxtp;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
