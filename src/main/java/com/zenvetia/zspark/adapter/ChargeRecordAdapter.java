/*
 * Lists EvBusinessInfo records, showing the station name, connector number, start time and a
 * negated amount, plus either a pay button or a status label chosen by leavebusinesstype. Data
 * passes from setData into the inherited data list and an AsyncListDiffer, and binding reads rows
 * back through getItem. Taps go to the inherited item-click listener: TAG_PAYVIEW for the pay
 * button and TAG_VIEW for the row, except that row taps on type "25" records are not reported.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.EvBusinessInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.util.List;

/**
 * 充电记录
 */
public class ChargeRecordAdapter extends SimpleRecAdapter<EvBusinessInfo, ChargeRecordAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    /**
     * Tag reported when the pay button is tapped.
     */
    public static final int TAG_PAYVIEW = 1;

    public ChargeRecordAdapter(Context context) {
        super(context);
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }


    private DiffUtil.ItemCallback<EvBusinessInfo> diffCallback = new DiffUtil.ItemCallback<EvBusinessInfo>() {
        // Rows match by uuid via TextUtils.equals, which also treats two null uuids as equal.
        @Override
        public boolean areItemsTheSame(EvBusinessInfo oldItem, EvBusinessInfo newItem) {
            return android.text.TextUtils.equals(oldItem.getUuid(), newItem.getUuid());
        }

        // Reference check: a newly built object is always treated as having changed content.
        @Override
        public boolean areContentsTheSame(EvBusinessInfo oldItem, EvBusinessInfo newItem) {
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<EvBusinessInfo> mDiffer;

    public void submitList(List<EvBusinessInfo> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<EvBusinessInfo> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // Hands the same list to the differ; notifyDataSetChanged then redraws every row, since
        // AsyncListDiffer skips a submit of the list it already holds.
        submitList(this.data);
        notifyDataSetChanged();
    }

    public EvBusinessInfo getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ChargeRecordAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChargeRecordAdapter.ViewHolder holder, final int position) {
        final EvBusinessInfo item = getItem(position);
        holder.tvChargename.setText(item.getStation_name());
        holder.tvChargeNmber.setText("NO:" + item.getConnectorsn());
        // The start time, read as yyyy-MM-dd HH:mm:ss, loses its seconds. An empty or null value
        // blanks the view so a recycled row does not keep old text.
        if (item.getStarttime() != null && !item.getStarttime().isEmpty()) {
            String paytime = DateUtils.convertFormat(item.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            holder.tvChargetime.setText(paytime);
        } else {
            holder.tvChargetime.setText("");
        }
        String s = StringUtils.fen2yuan(item.getPaymenttotal());
        // The fen2yuan result is shown as it is with a minus in front, with no extra decimal
        // formatting.
        holder.tvChargePrice.setText("-"+s);
        // With no leave type yet, the pay button is shown and the status is hidden.
        if (item.getLeavebusinesstype() == null || TextUtils.isEmpty(item.getLeavebusinesstype())) {
            holder.tvGotopay.setVisibility(View.VISIBLE);
            holder.tvChargeStatus.setVisibility(View.GONE);
        } else {
            // Codes 21, 23 and 24 show a status label (free leave, free leave after a device
            // fault, paid leave) and hide the button. Code 25 (left in arrears) shows the button
            // instead, and any other code hides both. Every branch sets both visibilities because
            // rows are recycled.
            switch (item.getLeavebusinesstype()) {
                case "21":
                    holder.tvChargeStatus.setText("免费离开");
                    holder.tvGotopay.setVisibility(View.GONE);
                    holder.tvChargeStatus.setVisibility(View.VISIBLE);
                    break;
                case "23":
                    holder.tvChargeStatus.setText("设备异常免费离开");
                    holder.tvGotopay.setVisibility(View.GONE);
                    holder.tvChargeStatus.setVisibility(View.VISIBLE);
                    break;
                case "24":
                    holder.tvChargeStatus.setText("付费离开");
                    holder.tvGotopay.setVisibility(View.GONE);
                    holder.tvChargeStatus.setVisibility(View.VISIBLE);
                    break;
                case "25":
                    holder.tvChargeStatus.setText("欠费离开");
                    holder.tvGotopay.setVisibility(View.VISIBLE);
                    holder.tvChargeStatus.setVisibility(View.GONE);
                    break;
                default:
                    holder.tvChargeStatus.setText("");
                    holder.tvGotopay.setVisibility(View.GONE);
                    holder.tvChargeStatus.setVisibility(View.GONE);
                    break;
            }
        }
        // The listener is set on every bind, but it only fires while the button is visible; it
        // reports the bind-time position.
        holder.tvGotopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_PAYVIEW, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps on arrears records (type 25) are swallowed, so only the pay button acts
                // on them; a null type still reports TAG_VIEW.
                if (!"25".equals(item.getLeavebusinesstype())) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_charge_record;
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chargename)
        TextView tvChargename;
        @BindView(R.id.tv_charge_nmber)
        TextView tvChargeNmber;
        @BindView(R.id.tv_chargetime)
        TextView tvChargetime;
        @BindView(R.id.tv_charge_price)
        TextView tvChargePrice;
        @BindView(R.id.tv_gotopay)
        TextView tvGotopay;
        @BindView(R.id.tv_charge_status)
        TextView tvChargeStatus;
        @BindView(R.id.iv_jiantou)
        ImageView ivJiantou;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
