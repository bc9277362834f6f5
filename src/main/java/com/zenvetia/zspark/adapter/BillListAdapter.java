/*
 * Shows bill records in a RecyclerView, one row per item, with time, pay-mode icon, signed and
 * coloured amount, and detail text. setData copies the items into the inherited data list and
 * hands that list to an AsyncListDiffer. Rows are read back from the differ's current list, so
 * binding reflects what the differ last published. A row click is forwarded to the inherited
 * item-click callback together with the item, its position, TAG_VIEW and the holder.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.BillInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BillListAdapter extends SimpleRecAdapter<BillInfoItem, BillListAdapter.ViewHolder> {

    /**
     * Passed as the tag argument of onItemClick to mark a click on the whole row.
     */
    public static final int TAG_VIEW = 0;
    private WidgetClick widgetClick;

    /**
     * Two items are the same record when their transid values compare equal with ==. Their
     * contents count as unchanged only when both are the same object, so a new instance for an
     * existing record is always rebound.
     */
    private DiffUtil.ItemCallback<BillInfoItem> diffCallback = new DiffUtil.ItemCallback<BillInfoItem>() {
        @Override
        public boolean areItemsTheSame(BillInfoItem oldItem, BillInfoItem newItem) {
            //Called by the DiffUtil to decide whether two objects represent the same Item.
            return oldItem.getTransid() == newItem.getTransid();
        }

        @Override
        public boolean areContentsTheSame(BillInfoItem oldItem, BillInfoItem newItem) {
            //Called by the DiffUtil when it wants to check whether two items have the same data.
            return oldItem == newItem;
        }
    };

    /**
     * Built with this adapter, so the differ sends its computed insert, remove, move and change
     * events to this adapter.
     */
    private AsyncListDiffer<BillInfoItem> mDiffer = new AsyncListDiffer<>(this, diffCallback);

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }


    public interface WidgetClick {

    }

    public BillListAdapter(Context mContext) {
        super(mContext);
    }


    /**
     * The differ compares the new list with its current one off the main thread before publishing
     * it.
     */
    public void submitList(List<BillInfoItem> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<BillInfoItem> data) {
        // A null argument leaves an empty list; otherwise the items are copied into the inherited
        // list.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        // Redraws every row regardless of which events the differ sends.
        notifyDataSetChanged();
    }

    /**
     * Positions index the differ's current list, not the inherited data list; an index outside it
     * throws IndexOutOfBoundsException.
     */
    public BillInfoItem getItem(int position) {
        List<BillInfoItem> tempData = mDiffer.getCurrentList();
        return tempData.get(position);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_bill_layout;
    }

    @Override
    public BillListAdapter.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillListAdapter.ViewHolder holder, final int position) {
        // Holders are recycled, so every view below is set on each bind.
        final BillInfoItem item = getItem(position);

        // 1. 显示交易 时间 和 日期
        holder.tvTranstime.setText("");
        // The time text stays empty unless both date and time are present; the date is reformatted
        // from yyyyMMdd to yyyy-MM-dd and the time from HHmmss to HH:mm.
        if (item.getTransdate() != null && !item.getTransdate().isEmpty()) {
            String date = DateUtils.convertFormat(item.getTransdate(), "yyyyMMdd", "yyyy-MM-dd");
            if (item.getTranstime() != null && !item.getTranstime().isEmpty()) {
                String time = DateUtils.convertFormat(item.getTranstime(), "HHmmss", "HH:mm");
                holder.tvTranstime.setText(date + " " + time);
            }
        }

        // 2. 交易方式 “显示对应图片”
        switch (item.getPaymode()) {
            // Pay-mode codes without a case here fall to the default icon.
            case "1"://余额
                holder.ivPaymode.setImageResource(R.drawable.icon_yue);
                break;
            case "2":
            case "12"://微信
                holder.ivPaymode.setImageResource(R.drawable.icon_weixin);
                break;
            case "3"://支付宝
                holder.ivPaymode.setImageResource(R.drawable.icon_zhifubao);
                break;
            case "4":
            case "20":
                holder.ivPaymode.setImageResource(R.drawable.pic_jianhang);
                break;
            case "23"://ETC
                holder.ivPaymode.setImageResource(R.drawable.icon_etc);
                break;
            case "70":
                holder.ivPaymode.setImageResource(R.drawable.icon_card);
                break;
            default://其他支付方式显示停车费图片
                holder.ivPaymode.setImageResource(R.drawable.icon_tingchefei);
                break;
        }


        // 3. 显示交易金额
        int payMoneyStr = item.getTransmoney();
        // The text from StringUtils.fen2yuan is parsed to a double and formatted with two
        // decimals, so "12.5" becomes "12.50".
        String yuan = StringUtils.fen2yuan(payMoneyStr);
        DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
        String payMoney = twoDecimalFormat.format(Double.parseDouble(yuan));
        // Types 2 and 3 get a "+" prefix and dark text; type 4 has dark text and no prefix; type 1
        // and any other type use blue text and no prefix.
        switch (item.getTranstype()) {
            case "1":
                holder.tvTransmoney.setText(payMoney);
                holder.tvTransmoney.setTextColor(Color.parseColor("#4C8EFF"));
                break;
            case "2":
            case "3":
                holder.tvTransmoney.setText("+" + payMoney);
                holder.tvTransmoney.setTextColor(Color.parseColor("#333333"));
                break;
            case "4":
                holder.tvTransmoney.setText(payMoney);
                holder.tvTransmoney.setTextColor(Color.parseColor("#333333"));
                break;
            default:
                holder.tvTransmoney.setText(payMoney);
                holder.tvTransmoney.setTextColor(Color.parseColor("#4C8EFF"));
                break;
        }

        // 4. 交易记录描述
        holder.tvTransdetail.setText(item.getTransdetail());

        // 5. 点击条目回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is looked up at click time, so one set after binding still receives
                // clicks.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });

    }


    /**
     * The annotated fields are filled by BillListAdapter$ViewHolder_ViewBinding, which looks up
     * the same ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_transtime)
        TextView tvTranstime;
        @BindView(R.id.iv_paymode)
        ImageView ivPaymode;
        @BindView(R.id.tv_transmoney)
        TextView tvTransmoney;

        @BindView(R.id.tv_transdetail)
        TextView tvTransdetail;

        public ViewHolder(View view) {
            super(view);
            //绑定控件
            KnifeKit.bind(this, view);
        }
    }


}
