/*
 * Binds monthly-pass purchase records to RecyclerView rows. onBindViewHolder reads the item at the
 * row's position from the inherited data source and writes the plate, product, validity period,
 * order time and fee texts. It then picks a status icon from the audit and pass states, and the
 * isshow flag chooses which set of states is shown. Holders are recycled, so every bind sets the
 * visibility of ivTop and ivOrderStatus on every path, and nothing carries over from a previous
 * row. Row taps go to the inherited item-click callback with TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.RoadMonthlyItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

/**
 * 包月记录适配器
 */
public class RoadMonthlyRecordAdapter extends SimpleRecAdapter<RoadMonthlyItem, RoadMonthlyRecordAdapter.ViewHolder> {
    public Context mContext;
    public RoadMonthlyRecordAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * This tag goes to the item-click callback for a whole-row tap, and it is the only tag this
     * adapter sends.
     */
    public static final int TAG_VIEW = 0;

    /**
     * Chooses between the two status-icon rule sets in onBindViewHolder. It is false by default
     * and is read at bind time, so a change affects only rows bound afterwards.
     */
    private boolean isshow=false;
    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RoadMonthlyItem item = getDataSource().get(position);

        String time = "";
        String endTime = "";

        // The interval code chooses the clock times appended to the start and end dates; a code
        // other than "0", "1" or "2" leaves both empty, so only the dates show.
        if(item.getTimeInterval().equals("0")){
            //全天包月
            time = " 08:00:00";
            endTime=" 08:00:00";

        } else if(item.getTimeInterval().equals("1")){
            //白天包月
            time = " 08:00:00";
            endTime=" 17:30:00";
        } else {
            //夜间包月
            if(item.getTimeInterval().equals("2")) {
                time = " 17:30:00";
                endTime=" 08:00:00";
            }
        }
         // Each date gets its time only when the date itself is non-empty. For example, interval
         // "1" with start S and end E gives the label, "S 08:00:00", the separator, then "E
         // 17:30:00", and an empty end date leaves nothing after the separator.
         holder.tvProductDate.setText("包月时间:" + (TextUtils.isEmpty(item.getVipStartDateStr()) ? "" : (item.getVipStartDateStr() +time )) + "至" + (TextUtils.isEmpty(item.getVipEndDateStr()) ? "" : (item.getVipEndDateStr()+endTime)));

            holder.tvMonthlyCarHphm.setText("" + (TextUtils.isEmpty(item.getPlateNo()) ? "" : item.getPlateNo()));
        holder.tvMonthlyParkPotName.setText("包月产品：" + (TextUtils.isEmpty(item.getVipTypeName()) ? "" : item.getVipTypeName()));
        holder.tvMonthlyOrderDate.setText("下单时间:" + (TextUtils.isEmpty(item.getPayTimeStr()) ? "" : item.getPayTimeStr()));
        // The raw fee is passed through StringUtils.fen2yuan and shown after the ￥ sign.
        holder.tvFee.setText("￥" + StringUtils.fen2yuan(item.getVipFee()));
        // Only the first row shows ivTop; the else branch is needed because a recycled holder may
        // still be VISIBLE from position 0.
        if (position == 0) {
            holder.ivTop.setVisibility(View.VISIBLE);
        } else {
            holder.ivTop.setVisibility(View.GONE);
        }


        // With isshow on and a non-empty audit state, audit state "2" takes priority over the pass
        // state; otherwise pass state "1" or "0" picks the icon, and any other value hides it.
        if(isshow&&!TextUtils.isEmpty(item.getAuditState())) {
            holder.ivOrderStatus.setVisibility(View.VISIBLE);
            if (item.getAuditState().equals("2")) {
                //待审核
                holder.ivOrderStatus.setImageResource(R.drawable.icon_status_wait);
            } else if (!TextUtils.isEmpty(item.getVipState()) && item.getVipState().equals("1")) {
                //包月中
                holder.ivOrderStatus.setImageResource(R.drawable.icon_status_ing);
            } else if (!TextUtils.isEmpty(item.getVipState()) && item.getVipState().equals("0")) {
                //未开通
                holder.ivOrderStatus.setImageResource(R.drawable.icon_status_unstart);
            } else {
                holder.ivOrderStatus.setVisibility(View.GONE);
            }
        }else{
            // This branch runs when isshow is off or the audit state is empty, and only audit
            // state "0" shows an icon here; with isshow off and audit state "2", for example, the
            // status is hidden.
            holder.ivOrderStatus.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.getAuditState()) && item.getAuditState().equals("0")){
                holder.ivOrderStatus.setImageResource(R.drawable.icon_status_unpass);
            }else{
                holder.ivOrderStatus.setVisibility(View.GONE);
            }
        }

        // The listener captures this bind's position and item but looks up the callback at tap
        // time, so a callback set after binding is still used.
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
        return R.layout.item_road_monthly_record;
    }


    /**
     * The fields are package-private, so the binding class in this package assigns them directly
     * when KnifeKit.bind runs on the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Hphm)
        TextView tvMonthlyCarHphm;
        @BindView(R.id.tv_ProductName)
        TextView tvMonthlyParkPotName;
        @BindView(R.id.tv_ProductDate)
        TextView tvProductDate;
        @BindView(R.id.tv_MonthlyOrderDate)
        TextView tvMonthlyOrderDate;
        @BindView(R.id.iv_OrderStatus)
        ImageView ivOrderStatus;
        @BindView(R.id.iv_Top)
        View ivTop;
        @BindView(R.id.tv_Fee)
        TextView tvFee;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);

        }
    }

}
