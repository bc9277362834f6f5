/*
 * Shows parking points as RecyclerView rows, each with a name, type, occupancy band, free-space
 * count, address, distance and a navigation button. Callers fill it through setData, which copies
 * the list into the base class's data and hands it to an AsyncListDiffer. onBindViewHolder then
 * reads rows from the differ's current list through getItem, not from data. Taps on the row, the
 * navigation area and the "look more" text all go to the base class's item-click listener, tagged
 * TAG_VIEW, TAG_NAVI or TAG_MORE. The hideMore flag only matters for the first row, the only one
 * that can show "look more".
 */
package com.zenvetia.zspark.map.adapter;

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
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ParkListAdapter extends SimpleRecAdapter<ParkPotInfo, ParkListAdapter.ViewHolder> {

    /**
     * These values are passed as the tag argument of onItemClick so that a single listener can
     * tell which control in the row was tapped.
     */
    public static final int TAG_VIEW = 0;
    public static final int TAG_NAVI = 1;
    public static final int TAG_MORE = 2;
    /**
     * When true, the first row's "look more" text stays hidden.
     */
    private boolean hideMore = false;
    private Context mContext;
    private AsyncListDiffer<ParkPotInfo> mDiffer;
    /**
     * Rows are matched by parking-point id. Contents count as unchanged only when both sides are
     * the very same object, so a fresh object with the same id is treated as changed and its row
     * is rebound.
     */
    private DiffUtil.ItemCallback<ParkPotInfo> diffCallback = new DiffUtil.ItemCallback<ParkPotInfo>() {
        @Override
        public boolean areItemsTheSame(ParkPotInfo oldItem, ParkPotInfo newItem) {
            return TextUtils.equals(oldItem.getParkpotid(), newItem.getParkpotid());
        }

        @Override
        public boolean areContentsTheSame(ParkPotInfo oldItem, ParkPotInfo newItem) {
            return oldItem == newItem;
        }
    };
    private WidgetClick widgetClick;

    public ParkListAdapter(Context context) {
        super(context);
        mContext = context;

        // The differ reports list changes to this adapter and holds the list that getItem reads
        // from.
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    public ParkListAdapter.WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(ParkListAdapter.WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public interface WidgetClick {
    }

    public void submitList(List<ParkPotInfo> list) {
        mDiffer.submitList(list);
    }

    /**
     * 设置列表集合
     *
     * @param list
     */
    @Override
    public void setData(List<ParkPotInfo> list) {
        // data is cleared in place rather than replaced, and a null list leaves the adapter empty.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }

        // The differ receives the same list object that the adapter keeps in data.
        // notifyDataSetChanged then redraws every row, whatever the differ computed.
        submitList(data);

        notifyDataSetChanged();
    }

    public ParkPotInfo getItem(int position) {
        // Positions index the differ's current list, which is not necessarily the same object as
        // data.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ParkListAdapter.ViewHolder newViewHolder(View view) {
        return new ParkListAdapter.ViewHolder(view);
    }


    public boolean isHideMore() {
        return hideMore;
    }

    /**
     * Setting true redraws only when the flag was false before, which avoids a full redraw.
     * Setting false always stores the flag and redraws.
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
    public void onBindViewHolder(final ParkListAdapter.ViewHolder holder, final int position) {

        final ParkPotInfo item = getItem(position);

        holder.tvPlaygroundName.setText(item.getParkpotname());

        // Only position 0 shows the type icon and may show "look more". Every other row hides
        // both, which also resets views recycled from the first row.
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

        // Occupancy is shown only when the classification is not "10" and the total lot count is
        // non-zero. Otherwise the row shows the no-data icon and hides both count views.
        if (!item.getParkpotclassify().equals("10") && item.getTotalparklotcount() != 0) { // 当该停车点有车位信息
            float parkedCount = StringUtils.getParkedCount(item);
            holder.tvPlaygroundSitStatus.setVisibility(View.VISIBLE);
            holder.tvPlaygroundFreecount.setVisibility(View.VISIBLE);
            showParkPotView(holder, item);

            // The value from StringUtils picks the band: 0 to 70 is plentiful, above 70 up to 90
            // is few, and above 90 up to 100 is tight. For example, 85 gives the few-spaces icon
            // and label. A value below 0 or above 100 matches no branch, so this call sets neither
            // icon nor label.
            if (parkedCount >= 0 && parkedCount <= 70f) {
                holder.ivPlaygroundSitStatus.setImageResource(R.drawable.icon_chongzu);
                holder.tvPlaygroundCwzt.setText("车位充足");
            } else if (parkedCount > 70f && parkedCount <= 90) {
                holder.ivPlaygroundSitStatus.setImageResource(R.drawable.icon_shaoliang);
                holder.tvPlaygroundCwzt.setText("车位少量");
            } else if (parkedCount > 90f && parkedCount <= 100f) {
                holder.ivPlaygroundSitStatus.setImageResource(R.drawable.icon_jingzhang);
                holder.tvPlaygroundCwzt.setText("车位紧张");

            }


        } else { // 当该停车点无车位信息
            holder.ivPlaygroundSitStatus.setImageResource(R.drawable.icon_wushuju);
            holder.tvPlaygroundCwzt.setText("车位暂无数据");
            holder.tvPlaygroundSitStatus.setVisibility(View.GONE);
            holder.tvPlaygroundFreecount.setVisibility(View.GONE);


        }

        // The null check comes first, so an absent flag simply hides the monthly-parking label.
        if (item.getCan_VIP() != null && item.getCan_VIP().equals("1")) {
            holder.tvRoadMonthly.setVisibility(View.VISIBLE);
        } else {
            holder.tvRoadMonthly.setVisibility(View.GONE);

        }

        // Only "01" is labelled a roadside point. Every other classification, including "10",
        // reads as an enclosed car park.
        switch (item.getParkpotclassify()) {
            case "01": // 路内
                holder.tvParkType.setText("路内停车点");
                break;
            default:
                holder.tvParkType.setText("封闭停车场");
                break;
        }

        // A null or empty address falls back to placeholder text.
        holder.tvPlaygroundDesc.setText(item.getAddress() == null || item.getAddress().equals("") ? "暂无地址" : item.getAddress());

        holder.tvLaunchNavi.setText(StringUtils.getDistance(item.getDistance()));
        // Each listener captures position and item as they were at bind time. It does nothing when
        // no item-click listener is set.
        holder.llLaunchNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_NAVI, holder);
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });

        holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_MORE, holder);
                }
            }
        });

    }

    /**
     * 显示空闲车位数，负数显示为 0
     *
     * @param holder
     * @param item
     */
    private void showParkPotView(ParkListAdapter.ViewHolder holder, ParkPotInfo item) {


        holder.tvPlaygroundSitStatus.setVisibility(View.VISIBLE);
        holder.tvPlaygroundFreecount.setVisibility(View.VISIBLE);

        // A negative free count is clamped to zero for display only; the item keeps its own value.
        if (item.getFreecount() < 0) {
            holder.tvPlaygroundFreecount.setText("0");

        } else {
            // Concatenating with an empty string turns the count into text. If it is an int,
            // passing it bare to setText would be read as a string resource id.
            holder.tvPlaygroundFreecount.setText("" + item.getFreecount());

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_playground_list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_parking_type)
        ImageView ivParkingType;
        @BindView(R.id.tv_playground_name)
        TextView tvPlaygroundName;
        @BindView(R.id.tv_park_type)
        TextView tvParkType;
        @BindView(R.id.ll_playground_name)
        AutoLinearLayout llPlaygroundName;
        @BindView(R.id.iv_playground_sit_status)
        ImageView ivPlaygroundSitStatus;
        @BindView(R.id.tv_playground_cwzt)
        TextView tvPlaygroundCwzt;
        @BindView(R.id.tv_playground_sit_status)
        TextView tvPlaygroundSitStatus;
        @BindView(R.id.tv_playground_freecount)
        TextView tvPlaygroundFreecount;
        @BindView(R.id.linear_playground_position)
        AutoLinearLayout linearPlaygroundPosition;
        @BindView(R.id.tv_playground_desc)
        TextView tvPlaygroundDesc;
        @BindView(R.id.ll_playground_desc)
        AutoLinearLayout llPlaygroundDesc;
        @BindView(R.id.tv_launch_navi)
        TextView tvLaunchNavi;
        @BindView(R.id.ll_launch_navi)
        AutoLinearLayout llLaunchNavi;
        @BindView(R.id.tv_LookMore)
        TextView tvLookMore;
        @BindView(R.id.al_item)
        AutoLinearLayout autoLinearLayout;
        @BindView(R.id.tv_road_monthly)
        TextView tvRoadMonthly;


        public ViewHolder(View view) {
            super(view);

            KnifeKit.bind(this, view);
        }
    }
}
