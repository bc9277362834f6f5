/*
 * Shows charging stations in a RecyclerView, one row per StationInfo. setData copies the given
 * list into the inherited data list and hands that list to an AsyncListDiffer. getItem and
 * onBindViewHolder read rows back from the differ's current list, not from data. The first row
 * alone shows the type icon and the tvLookMore view. Taps on a row are reported through the
 * inherited item-click callback, with a TAG constant that tells which part was tapped.
 */
package com.zenvetia.zspark.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.util.List;

public class ChargeInfoListAdapter extends SimpleRecAdapter<StationInfo, ChargeInfoListAdapter.ViewHolder> {
    /**
     * These are the click kinds passed to onItemClick: TAG_VIEW for the whole row, TAG_NAVI for
     * llLaunchNavi, and TAG_MORE for tvLookMore.
     */
    public static final int TAG_VIEW = 0;
    public static final int TAG_NAVI = 1;
    public static final int TAG_MORE = 2;
    private Context mContext;
    /**
     * When true, tvLookMore stays hidden even on the first row. Change it only through setHideMore
     * so that the rows are redrawn.
     */
    private boolean hideMore = false;
    private AsyncListDiffer<StationInfo> mDiffer;
    private WidgetClick widgetClick;
    /**
     * Two rows are the same station when their station ids match, and TextUtils.equals counts two
     * nulls as equal. Their contents count as unchanged only when both sides are the very same
     * object, so a new StationInfo with the same id is always rebound.
     */
    private DiffUtil.ItemCallback<StationInfo> diffCallback = new DiffUtil.ItemCallback<StationInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull StationInfo oldItem, @NonNull StationInfo newItem) {
            return TextUtils.equals(oldItem.getStationid(), newItem.getStationid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull StationInfo oldItem, @NonNull StationInfo newItem) {
            return oldItem == newItem;
        }
    };

    public ChargeInfoListAdapter(Context context) {
        super(context);
        this.mContext = context;
        // The differ sends its update notifications to this adapter, so it is built from the
        // adapter instance after super(context) returns.
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    /**
     * AsyncListDiffer works out the differences off the main thread and applies them later. For a
     * new list, getItem can still return the old rows right after this call.
     */
    public void submitList(List<StationInfo> parkingInfoList) {
        mDiffer.submitList(parkingInfoList);
    }

    @Override
    public void setData(List<StationInfo> parkingInfoList) {
        // The caller's items are copied, so later changes to that list do not reach the adapter. A
        // null argument leaves the adapter empty.
        data.clear();
        if (parkingInfoList != null) {
            data.addAll(parkingInfoList);
        }
        // The differ receives the adapter's own data list, and notifyDataSetChanged then rebinds
        // every visible row at once.
        submitList(data);
        notifyDataSetChanged();
    }

    public StationInfo getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the differ's current list.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View item) {
        return new ViewHolder(item);
    }

    public boolean isHideMore() {
        return hideMore;
    }

    /**
     * Turning hiding on redraws only if it was off, while turning it off always redraws. For
     * example, true on an adapter that is already hiding does nothing, but false twice redraws
     * twice.
     */
    public void setHideMore(boolean hideMore) {
        if (hideMore) {
            if (!this.hideMore) {
                this.hideMore = hideMore;
                notifyDataSetChanged();
            }
        } else {
            this.hideMore = hideMore;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_playground_list_charge;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StationInfo stationInfo = getItem(position);
        holder.tvPlaygroundName.setText(TextUtils.isEmpty(stationInfo.getStation_name()) ? "" : stationInfo.getStation_name());
        holder.tvLaunchNavi.setText(StringUtils.getDistance(stationInfo.getDistance()));
        // Both branches set visibility because recycled holders keep whatever was set for their
        // previous row. Row 0 shows the icon, and shows tvLookMore unless hideMore is set. Every
        // other row hides both.
        if (position == 0) {
            holder.ivParkingType.setVisibility(View.VISIBLE);
            if (hideMore) {
                holder.tvLookMore.setVisibility(View.GONE);
            } else {
                holder.tvLookMore.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivParkingType.setVisibility(View.GONE);
            holder.tvLookMore.setVisibility(View.GONE);
        }
        // A null or empty field falls back to fixed text: a placeholder word for the platform, "0"
        // for both counts, and a no-address message for the address. For the operator, the label
        // is shown with nothing after it.
        holder.tvRoadMonthly.setText(TextUtils.isEmpty(stationInfo.getPlantformName()) ? "未知" : stationInfo.getPlantformName());
        holder.tvPlaygroundCwztCount.setText(TextUtils.isEmpty(stationInfo.getTotalConnectCount()) ? "0" : stationInfo.getTotalConnectCount());
        holder.tvPlaygroundFreecount.setText(TextUtils.isEmpty(stationInfo.getTotalPileCount()) ? "0" : stationInfo.getTotalPileCount());
        holder.tvParkType.setText(JsonUtil.stationType(stationInfo.getStation_type()));
        holder.tvPlaygroundDesc.setText(TextUtils.isEmpty(stationInfo.getStation_address()) ? "暂无地址" : "地址：" + stationInfo.getStation_address());
        holder.tvYYS.setText("运营商：" + (TextUtils.isEmpty(stationInfo.getOperatorName()) ? "" : stationInfo.getOperatorName()));
        // Each listener captures the position and station from this bind, so a tap reports them as
        // they were when the row was last bound. Nothing is sent if no item-click callback is set.
        holder.llLaunchNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, stationInfo, TAG_NAVI, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, stationInfo, TAG_VIEW, holder);
                }
            }
        });
        holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, stationInfo, TAG_MORE, holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_parking_type)
        ImageView ivParkingType;
        @BindView(R.id.tv_playground_name)
        TextView tvPlaygroundName;
        @BindView(R.id.tv_park_type)
        TextView tvParkType;
        @BindView(R.id.tv_road_monthly)
        TextView tvRoadMonthly;
        @BindView(R.id.tv_launch_navi)
        TextView tvLaunchNavi;
        @BindView(R.id.tv_playground_cwztCount)
        TextView tvPlaygroundCwztCount;
        @BindView(R.id.tv_playground_freecount)
        TextView tvPlaygroundFreecount;
        @BindView(R.id.tv_playground_desc)
        TextView tvPlaygroundDesc;
        @BindView(R.id.ll_launch_navi)
        LinearLayout llLaunchNavi;
        @BindView(R.id.tv_LookMore)
        TextView tvLookMore;
        @BindView(R.id.tv_YYS)
        TextView tvYYS;

        /**
         * KnifeKit.bind receives this holder and its row view. onBindViewHolder uses the annotated
         * fields without null checks, so they must be filled here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public interface WidgetClick {
    }
}
