/*
 * Lists InVoiceRecordInfoItem entries in a RecyclerView, with a selection mark on each row. Each
 * bind copies the invoice type, payment time and payment amount into the row. It then picks a
 * checked or unchecked drawable from the item's isSelect flag. Row clicks go to the base adapter's
 * item-click listener along with TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.InVoiceRecordInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class InVoiceRecordAdapter extends SimpleRecAdapter<InVoiceRecordInfoItem, InVoiceRecordAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;

    public InVoiceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InVoiceRecordInfoItem item = this.data.get(position);
        holder.tvTitle.setText(item.getInvoicetype());
        holder.tvJfTime.setText(item.getPaytime());
        // A payment of 0 skips StringUtils.fen2yuan and is shown as ¥0. Any other value, negative
        // ones included, is shown as ¥ followed by that method's result.
        int payment = item.getPayment();
        if (payment != 0) {
            String money = StringUtils.fen2yuan(payment);
            holder.tvMoney.setText("¥" + money);
        } else {
            holder.tvMoney.setText("¥" + 0);
        }
        // The mark is set on every bind, in both branches, so a recycled row never keeps another
        // item's selection image.
        if (item.isSelect()) {
            holder.checkBox.setImageResource(R.drawable.check_zf_checked);
        } else {
            holder.checkBox.setImageResource(R.drawable.check_zf_uncheck);
        }
        // Clicks report the bound position and item only while a listener is set, and nothing here
        // changes isSelect.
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
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_invioice_record;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jf_time)
        TextView tvJfTime;
        @BindView(R.id.ll_left_parktime)
        AutoLinearLayout llLeftParktime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
