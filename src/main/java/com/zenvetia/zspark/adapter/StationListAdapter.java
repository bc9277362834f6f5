/*
 * Fills ListView rows with charging-station information. SimpleListAdapter handles inflation and
 * holder reuse, so this class supplies only the layout, the holder and convert. convert writes the
 * station name, the free and charging counts, the parking-lot name, the address and the formatted
 * distance. The navigation area of each row forwards taps to an optional WidgetClick listener.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class StationListAdapter extends
		SimpleListAdapter<StationInfo, StationListAdapter.ViewHolder> {

	public StationListAdapter(Context context) {
		super(context);
		mcontext = context;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.adapter_charge_search;
	}

	/**
	 * This is a plain holder rather than a RecyclerView.ViewHolder, because SimpleListAdapter
	 * keeps it in the row view's tag.
	 */
	public static class ViewHolder {
		@BindView(R.id.tv_chargename)
		TextView tvChargename;
		@BindView(R.id.tv_charge_status)
		TextView tvChargeStatus;
		@BindView(R.id.tv_charging_count)
		TextView tvChargingCount;
		@BindView(R.id.tv_charge_fy)
		TextView tvChargeFy;
		@BindView(R.id.iv_dizhi)
		ImageView ivDizhi;
		@BindView(R.id.tv_charge_address)
		TextView tvChargeAddress;
		@BindView(R.id.tv_distance)
		TextView tvDistance;
		@BindView(R.id.ll_launch_navi)
		AutoLinearLayout llLaunchNavi;

		public ViewHolder(View view) {
			KnifeKit.bind(this, view);
		}
	}


	@Override
	protected void convert(ViewHolder hodler, final StationInfo item, final int position) {
		// The same texts as the station panel of the charging map.
		hodler.tvChargename.setText(item.getStation_name());
		// Both counts are clamped at zero: with 10 total and 3 free, the row shows 3 free and 7
		// charging; with 10 total and 12 free, it shows 12 free and 0 charging.
		hodler.tvChargeStatus.setText("空闲：" + Math.max(0, item.getFreecount()));
		hodler.tvChargingCount.setText("在充：" + Math.max(0, item.getTotalparklotcount() - item.getFreecount()));
		hodler.tvChargeFy.setText("停车场：" + item.getParkpotname_ev());
		hodler.tvChargeAddress.setText(item.getStation_address());
		hodler.tvDistance.setText(StringUtils.getDistance(item.getDistance()));
		// A new listener is set on every convert, so a recycled row reports its current item and
		// position; when widgetClick is null, the tap does nothing.
		hodler.llLaunchNavi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (widgetClick != null) {
					widgetClick.onNaviClick(item, position);
				}
			}
		});
	}

	@Override
	protected ViewHolder newViewHolder(View convertView) {
		return new ViewHolder(convertView);
	}

	private Context mcontext;

	public WidgetClick getWidgetClick() {
		return widgetClick;
	}

	public void setWidgetClick(WidgetClick widgetClick) {
		this.widgetClick = widgetClick;
	}

	private WidgetClick widgetClick;



	public interface WidgetClick {
		void onItemClick(StationInfo model, int position);
		void onNaviClick(StationInfo model, int position);
	}

}
