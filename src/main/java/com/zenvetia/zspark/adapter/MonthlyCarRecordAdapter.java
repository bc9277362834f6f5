/*
 * Fills one row per VehicleVipListRecordResponse.MonthlyRecord in the list that SimpleRecAdapter
 * holds; the layout id and the holder factory come from this class. Each bind writes the plate,
 * parking lot, monthly period, payment time and amount into the row. The cityAdapter flag, set by
 * the caller, picks which group of record fields is read.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleVipListRecordResponse;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

public class MonthlyCarRecordAdapter extends SimpleRecAdapter<VehicleVipListRecordResponse.MonthlyRecord, MonthlyCarRecordAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int TAG_DELETE_VIEW = 1;
    private Context mContext;
    public boolean cityAdapter=false;

    public MonthlyCarRecordAdapter(Context mContext) {
        super(mContext);
        this.mContext=mContext;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // data is the inherited item list, and position must fall within it.
        VehicleVipListRecordResponse.MonthlyRecord stateLittle = data.get(position);
            holder.tvMonthlyCarHphm.setText(stateLittle.getHphm());
            holder.tvMonthlyParkPotName.setText("停车场:"+stateLittle.getParkpotname());
        // With cityAdapter true the raw date fields, paytime and payment are read; otherwise the
        // ...str fields and vipfee are read. A flag change affects only rows bound after it.
        if(cityAdapter){
            // An empty start or end date becomes empty text, so the "~" still shows: an empty
            // start with end "B" gives "包月时间:~B".
            holder.tvMonthlyTime.setText("包月时间:" + (TextUtils.isEmpty(stateLittle.getVipstartdate()) ? "" : stateLittle.getVipstartdate())+"~"+(TextUtils.isEmpty(stateLittle.getVipenddate()) ? "" : stateLittle.getVipenddate()));
            holder.tvMonthlyCarRecordDate.setText(!TextUtils.isEmpty(stateLittle.getPaytime())?stateLittle.getPaytime():"");
            holder.tvMonthlyRecordAmount.setText("￥"+ StringUtils.fen2yuan(stateLittle.getPayment()) );
        }else{
            holder.tvMonthlyTime.setText("包月时间:" + (TextUtils.isEmpty(stateLittle.getVipstartdatestr()) ? "" : stateLittle.getVipstartdatestr())+"~"+(TextUtils.isEmpty(stateLittle.getVipenddatestr()) ? "" : stateLittle.getVipenddatestr()));
            holder.tvMonthlyCarRecordDate.setText(!TextUtils.isEmpty(stateLittle.getpaytimestr())?stateLittle.getpaytimestr():"");
            holder.tvMonthlyRecordAmount.setText("￥"+ StringUtils.fen2yuan(stateLittle.getVipfee()) );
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

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
