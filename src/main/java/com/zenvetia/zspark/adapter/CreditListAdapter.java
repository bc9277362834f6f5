/*
 * Lists credit-repair records, one FixListResponse.FixDetail per row, binding plate, park point
 * name, leave time and payment into item_credit_repair_layout. setData replaces the inherited data
 * list and redraws every row. onBindViewHolder attaches no listeners.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.FixListResponse;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.util.List;

/**
 * 信用修复列表
 *
 */
public class CreditListAdapter extends SimpleRecAdapter<FixListResponse.FixDetail, CreditListAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_CreditHphm)
        TextView tvCreditHphm;
        @BindView(R.id.tv_GroupName)
        TextView tvGroupName;
        @BindView(R.id.tv_DateTime)
        TextView tvDateTime;
        @BindView(R.id.tv_Fee)
        TextView tvFee;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public interface WidgetClick {

    }

    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public CreditListAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_credit_repair_layout;
    }

    @Override
    public void setData(List<FixListResponse.FixDetail> datas) {

        // Clearing before adding means a null argument empties the list rather than keeping the
        // old rows; the adapter keeps the same list object.
        this.data.clear();
        if (datas != null)
            this.data.addAll(datas);

        // Full redraw, with no per-item change events.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {


        final FixListResponse.FixDetail carInfo = data.get(i);

        // TextUtils.isEmpty is true for null as well as "", so a missing plate, name or time shows
        // as blank text.
        viewHolder.tvCreditHphm.setText(TextUtils.isEmpty(carInfo.getHphm()) ? "" : carInfo.getHphm());

        viewHolder.tvGroupName.setText(TextUtils.isEmpty(carInfo.getParkpointname()) ? "" : carInfo.getParkpointname());

        viewHolder.tvDateTime.setText(TextUtils.isEmpty(carInfo.getLeavetime()) ? "" : carInfo.getLeavetime());
        // Payment always gets the ￥ prefix in front of the StringUtils.fen2yuan result.
        viewHolder.tvFee.setText("￥" + StringUtils.fen2yuan(carInfo.getPayment()));
    }

}
