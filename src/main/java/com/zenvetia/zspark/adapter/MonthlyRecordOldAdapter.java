/*
 * Fills one row per VehicleVipListRecordOldResponse.MonthlyRecord through SimpleRecAdapter. Dates
 * always come from the ...str fields and the amount always from vipfee. A status label is added
 * whose text and colour depend on the fromtype given to the second constructor. When fromtype is
 * "1", the label also depends on each record's vip and audit states.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleVipListRecordOldResponse;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

public class MonthlyRecordOldAdapter extends SimpleRecAdapter<VehicleVipListRecordOldResponse.MonthlyRecord, MonthlyRecordOldAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int TAG_DELETE_VIEW = 1;
    private Context mContext;
    public boolean cityAdapter=false;

    /**
     * Stays null with the one-argument constructor, and then no status text is written.
     */
    private String fromtype;

    public MonthlyRecordOldAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    public MonthlyRecordOldAdapter(Context mContext, String fromtype) {
        super(mContext);
        this.mContext=mContext;
        this.fromtype=fromtype;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VehicleVipListRecordOldResponse.MonthlyRecord stateLittle = data.get(position);
        holder.tvMonthlyCarHphm.setText(stateLittle.getHphm());
        holder.tvMonthlyParkPotName.setText("停车场:"+stateLittle.getParkpotname());
            // Empty start or end dates print as empty text around the "~", so the separator is
            // always shown.
            holder.tvMonthlyTime.setText("包月时间:" + (TextUtils.isEmpty(stateLittle.getVipstartdatestr()) ? "" : stateLittle.getVipstartdatestr())+"~"+(TextUtils.isEmpty(stateLittle.getVipenddatestr()) ? "" : stateLittle.getVipenddatestr()));
            holder.tvMonthlyCarRecordDate.setText(!TextUtils.isEmpty(stateLittle.getpaytimestr())?stateLittle.getpaytimestr():"");
            holder.tvMonthlyRecordAmount.setText("￥"+ StringUtils.fen2yuan(stateLittle.getVipfee()) );

        // Status rules: "1" branches on vip_state, "2" always shows 已过期, "3" always shows 未通过, and
        // any other fromtype leaves the label untouched.
        if (!StringUtils.isEmpty(fromtype)) {
            if (fromtype.equals("1")) {
                // vip_state "0" shows 未开始, and "1" goes on to check audit_state; equals is called
                // on the returned state, so it must be non-null whenever fromtype is "1".
                if ((stateLittle.getVip_state()).equals("0")){
                    holder.tvMonthlyStatus.setText("未开始");
                    holder.tvMonthlyStatus.setTextColor(Color.parseColor("#999999"));
                }else if ((stateLittle.getVip_state()).equals("1")){
                    // audit_state "0" shows 待审核 and any other value 进行中; e.g. fromtype "1",
                    // vip_state "1", audit_state "2" ends as 进行中 in colour #F78812.
                    if ((stateLittle.getAudit_state()).equals("0")){
                        holder.tvMonthlyStatus.setText("待审核");
                        holder.tvMonthlyStatus.setTextColor(Color.parseColor("#03AABA"));
                    }else {
                        holder.tvMonthlyStatus.setText("进行中");
                        holder.tvMonthlyStatus.setTextColor(Color.parseColor("#F78812"));
                    }
                }
            } else if (fromtype.equals("2")) {
                holder.tvMonthlyStatus.setText("已过期");
                holder.tvMonthlyStatus.setTextColor(Color.parseColor("#999999"));
            } else if (fromtype.equals("3")) {
                holder.tvMonthlyStatus.setText("未通过");
                holder.tvMonthlyStatus.setTextColor(Color.parseColor("#F13333"));
            }
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_monthly_record;
    }

    public boolean isCityAdapter() {
        return cityAdapter;
    }

    public void setCityAdapter(boolean cityAdapter) {
        this.cityAdapter = cityAdapter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_MonthlyCarHphm)
        TextView tvMonthlyCarHphm;
        @BindView(R.id.tv_MonthlyCarAmount)
        TextView tvMonthlyCarAmount;
        @BindView(R.id.tv_MonthlyParkPotName)
        TextView tvMonthlyParkPotName;
        @BindView(R.id.tv_MonthlyRecordAmount)
        TextView tvMonthlyRecordAmount;
        @BindView(R.id.tv_MonthlyTime)
        TextView tvMonthlyTime;
        @BindView(R.id.tv_MonthlyCarRecordDate)
        TextView tvMonthlyCarRecordDate;
        @BindView(R.id.tv_MonthlyStatus)
        TextView tvMonthlyStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
