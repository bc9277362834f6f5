/*
 * Lists the user's frequent vehicles, one row per plate, and marks each one as bound or not bound.
 * Rows are read from an AsyncListDiffer rather than from the base list. setData copies new items
 * into the inherited data list and hands that list to the differ, and getItem and onBindViewHolder
 * read the differ's current list. Bound status comes from the local vehicle database or from the
 * list set with setVehicleInfoList. Row taps and delete taps go to the base class's item-click
 * listener with TAG_VIEW or TAG_Delete.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.model.MyHphmInfoItem;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 常用车辆列表
 */

public class OftenCarAdapter extends SimpleRecAdapter<MyHphmInfoItem, OftenCarAdapter.ViewHolder> {
    /**
     * Action tags passed to the item-click listener, so one callback can tell a row tap (TAG_VIEW)
     * from a tap on the delete area (TAG_Delete).
     */
    public static final int TAG_VIEW = 0;          //item   view
    public static final int TAG_Delete = 1;        //删除

    /**
     * Second source for the bound check, read on every bind. The setter does not refresh any rows,
     * so a change shows only when a row is bound again.
     */
    private ArrayList<VehicleInfo> vehicleInfoList;

    public ArrayList<VehicleInfo> getVehicleInfoList() {
        return vehicleInfoList;
    }

    public void setVehicleInfoList(ArrayList<VehicleInfo> vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }

    private Context mcontext;

    /**
     * Rows are the same vehicle when their plates match. Contents are equal only for the very same
     * object, so a new object with the same plate counts as changed and its row is rebound.
     */
    private DiffUtil.ItemCallback<MyHphmInfoItem> diffCallback = new DiffUtil.ItemCallback<MyHphmInfoItem>() {
        @Override
        public boolean areItemsTheSame(MyHphmInfoItem oldItem, MyHphmInfoItem newItem) {
            return TextUtils.equals(oldItem.getHphm(), newItem.getHphm());
        }

        @Override
        public boolean areContentsTheSame(MyHphmInfoItem oldItem, MyHphmInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<MyHphmInfoItem> mDiffer;

    public void submitList(List<MyHphmInfoItem> newList) {
        mDiffer.submitList(newList);
    }

    /**
     * A null argument just empties the list. The adapter's own list is passed to the differ, and
     * notifyDataSetChanged then redraws every row.
     */
    @Override
    public void setData(List<MyHphmInfoItem> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        submitList(this.data);
        notifyDataSetChanged();

    }

    /**
     * Positions index the differ's current list, not the inherited data list.
     */
    public MyHphmInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    public OftenCarAdapter(Context context) {
        super(context);
        mcontext = context;

        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public OftenCarAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_often_car;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyHphmInfoItem item = getItem(position);

        String hpzl = item.getHpzl();
        switch (hpzl) {
            case "01":
                break;
            case "02":
                break;
            case "51":
                break;
            case "52":
                break;
        }
        holder.tvVehicleHphm.setText(item.getHphm());

        // 判断用户是否绑定车辆
        if (XdParkDbHelper.Vechicle.getVehicleInfo(context, item.getHphm(), item.getHpzl()) != null ||
                isBind(item.getHphm(), item.getHpzl())) {
            // Reached when the database lookup by plate and type finds a record, or, failing that,
            // when isBind finds the same pair in vehicleInfoList.
            holder.tvIsbind.setText("已绑定");
            holder.tvIsbind.setTextColor(Color.parseColor("#4B8DFF"));
        } else {
            holder.tvIsbind.setText("未绑定");
            holder.tvIsbind.setTextColor(Color.parseColor("#999999"));
        }



        // Both listeners report the position and item captured at this bind. They do nothing when
        // no item-click listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
        holder.llDeleteCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_Delete, holder);
                }
            }
        });
    }

    /**
     * Returns true on the first entry whose plate and type both equal the arguments, and false for
     * a null or empty list. Example: with one entry of plate A1 and type 02, isBind("A1", "01") is
     * false because the types differ.
     */
    public boolean isBind(String hphm, String hpzl ) {
        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
            for (VehicleInfo info: vehicleInfoList) {
                if (info.getHphm().equals(hphm) && info.getHpzl().equals(hpzl)) {
                    return true;
                }

            }
        }

        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vehicle_hphm)
        TextView tvVehicleHphm;
        @BindView(R.id.tv_isbind)
        TextView tvIsbind;
        @BindView(R.id.ll_switch)
        AutoLinearLayout llSwitch;
        @BindView(R.id.rl_item)
        AutoRelativeLayout rlItem;
        @BindView(R.id.ll_DeleteCar)
        LinearLayout llDeleteCar;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
