/*
 * Lists monthly-card products with name, description and remaining count, and reports row taps
 * with TAG_VIEW. Unlike the points adapters it has no differ. setData refills the base data list
 * and asks for a full refresh, and getItem reads that list directly.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

/**
 * @desc 月卡产品
 */
public class RoadMonthlyProductAdapter extends SimpleRecAdapter<ProductListItem, RoadMonthlyProductAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;

    public RoadMonthlyProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<ProductListItem> dataList) {
        data.clear();
        // A null list leaves the adapter empty.
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public ProductListItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ProductListItem item = getItem(position);
        // A null or empty name or description is written as empty text, so a recycled row never
        // keeps an earlier product's text.
        holder.tvProductName.setText(
                TextUtils.isEmpty(item.getVipTypeName()) ? "" : item.getVipTypeName()
        );
        holder.tvProductDetail.setText(
                TextUtils.isEmpty(item.getDescription()) ? "" : item.getDescription()
        );
        // The count is appended to the remaining-quantity label, so a count of 5 gives "剩余数量：5".
        holder.tvRemain.setText("剩余数量：" + item.getVipRemainCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and item from bind time. Nothing happens when no item-click
                // callback is set.
                if (getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roadmonthly_product;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ProductName)
        TextView tvProductName;
        @BindView(R.id.tv_ProductDetail)
        TextView tvProductDetail;
        @BindView(R.id.tv_remain)
        TextView tvRemain;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
