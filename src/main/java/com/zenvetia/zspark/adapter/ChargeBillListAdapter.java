/*
 * Lists TransInfo bill entries, each showing a formatted date and time, a two-decimal amount
 * signed by transaction type, and a detail line that names the payment channel for some types.
 * Data flows from setData into the inherited data list and then into an AsyncListDiffer, and
 * onBindViewHolder reads rows through getItem from that differ. Taps on a row go to the inherited
 * item-click listener with TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.TransInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充电 账单
 */
public class ChargeBillListAdapter extends SimpleRecAdapter<TransInfo, ChargeBillListAdapter.ViewHolder>{
    public static  final int TAG_VIEW = 0;
    public ChargeBillListAdapter(Context context) {
        super(context);
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * Diff 相关配置
     */
    private DiffUtil.ItemCallback <TransInfo> diffCallback = new DiffUtil.ItemCallback<TransInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull TransInfo oldItem, @NonNull TransInfo newItem) {
            return oldItem.getTransid() == newItem.getTransid();
        }

        // Identity check: any freshly built TransInfo counts as changed, even when its fields are
        // equal.
        @Override
        public boolean areContentsTheSame(@NonNull TransInfo oldItem, @NonNull TransInfo newItem) {
            return oldItem == newItem;
        }


    };

    private AsyncListDiffer<TransInfo> mDiffer;

    public void submitList(List<TransInfo> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<TransInfo> data) {
        // A null list clears every row.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        // Forces a full redraw, since AsyncListDiffer ignores a second submit of the same list
        // object, which is what happens here after the first call.
        notifyDataSetChanged();
    }

    public TransInfo getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }



    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
          final TransInfo item = getItem(position);

        // Cleared first so a recycled row never keeps the previous time when this item has none.
        holder.tvTranstime.setText("");
        // The time is shown only when both date and time are non-empty. The date is converted from
        // yyyyMMdd to yyyy-MM-dd and the time from HHmmss to HH:mm, which drops the seconds.
        if (item.getTransdate()!=null&&!item.getTransdate().isEmpty()){
            String transdate = DateUtils.convertFormat(item.getTransdate(),"yyyyMMdd","yyyy-MM-dd");
            if (item.getTranstime()!=null&&!item.getTranstime().isEmpty()){
                String transtime = DateUtils.convertFormat(item.getTranstime(),"HHmmss","HH:mm");
                holder.tvTranstime.setText(transdate+" "+transtime);
            }
        }
        // The fen2yuan result is parsed as a double and printed with two decimals, so a result of
        // 12.5 shows as 12.50. A non-numeric result makes parseDouble throw NumberFormatException.
        String s = StringUtils.fen2yuan(item.getTransmoney());
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(Double.parseDouble(s));
        // Types 2 to 6 get a leading plus sign, while type 1 and unknown types show the bare
        // amount. A null transtype throws NullPointerException in the switch.
        switch (item.getTranstype()){
            case "1":
                holder.tvTransmoney.setText(format);
                break;
            case "2":
                holder.tvTransmoney.setText("+"+format);
                break;
            case "3":
                holder.tvTransmoney.setText("+"+format);
                break;
            case "4":
                holder.tvTransmoney.setText("+"+format);
                break;
            case "5":
                holder.tvTransmoney.setText("+"+format);
                break;
            case "6":
                holder.tvTransmoney.setText("+"+format);
                break;
                default:
                    holder.tvTransmoney.setText(format);

        }

        // For types 2 and 5, the detail gets a dash and a channel label chosen by paymode. Code 1,
        // or any unlisted code, keeps the default wallet label; 2 and 12 share one label, 3 and 13
        // another, and 14 a third. paymode must be non-null here.
        if (item.getTranstype().equals("2")||item.getTranstype().equals("5")){
            String paymode = "舟山钱包";
            if (item.getPaymode().equals("1")){
                paymode ="舟山钱包";
            }else if (item.getPaymode().equals("2")||item.getPaymode().equals("12")){
                paymode ="微信";
            }else if (item.getPaymode().equals("3")||item.getPaymode().equals("13")){
                paymode ="支付宝";
            }else if (item.getPaymode().equals("14")){
                paymode ="分区钱包";
            }
            holder.tvTransdetail.setText(item.getTransdetail()+"-"+paymode);
        }else {
            holder.tvTransdetail.setText(item.getTransdetail());
        }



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
        return R.layout.item_chargebill_layout;
    }

    public interface  WidgetClick{

    }

    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transdetail)
        TextView tvTransdetail;
        @BindView(R.id.tv_transtime)
        TextView tvTranstime;
        @BindView(R.id.tv_transmoney)
        TextView tvTransmoney;
        @BindView(R.id.tv_transye)
        TextView tvTransye;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
