/*
 * Lists InVoiceInfoItem entries in a RecyclerView with one row layout, item_invioice_list. Each
 * row's holder is bound to its title, time, status and two container views. Binding a row attaches
 * a click handler that passes the position, item, TAG_VIEW and holder to the base adapter's
 * item-click listener, whenever one is set.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.InVoiceInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zhy.autolayout.AutoLinearLayout;

public class InVoiceListAdapter extends SimpleRecAdapter<InVoiceInfoItem, InVoiceListAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;
    /**
     * Listener kept for callers through getWidgetClick and setWidgetClick. It stays null until it
     * is set.
     */
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public InVoiceListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InVoiceInfoItem item = this.data.get(position);
        // The handler is replaced on every bind, so a recycled row reports its newest position and
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invioice_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jf_time)
        TextView tvJfTime;
        @BindView(R.id.tv_invoice_status)
        TextView tvInvoiceStatus;
        @BindView(R.id.ll_right_content)
        AutoLinearLayout llRightContent;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public interface WidgetClick {

    }
}
