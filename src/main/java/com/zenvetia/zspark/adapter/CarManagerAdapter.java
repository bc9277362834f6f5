/*
 * Lists the user's vehicles by plate number and passes every tap to a WidgetClick listener set by
 * the owner. Data goes through setData into an AsyncListDiffer, and rows are read back from it by
 * position. Binding shows the auto-pay switch and the verification state from the item's string
 * flags. If no listener is set, taps do nothing.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.Agree;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarManagerAdapter extends SimpleRecAdapter<VehicleInfo, CarManagerAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int Sign_TAG = 1;
    private WidgetClick widgetClick;
    private Context mcontext;
    private boolean isFinish;
    private AsyncListDiffer<VehicleInfo> mDiffer;
    private DiffUtil.ItemCallback<VehicleInfo> diffCallback = new DiffUtil.ItemCallback<VehicleInfo>() {
        @Override
        public boolean areItemsTheSame(VehicleInfo oldItem, VehicleInfo newItem) {
            // Vehicles are matched by plate number; TextUtils.equals also treats two null plates
            // as equal.
            return TextUtils.equals(oldItem.getHphm(), newItem.getHphm());  // 判断是否为同一个 item，如果不涉及动画效果，则直接返回 false 即可
        }

        @Override
        public boolean areContentsTheSame(VehicleInfo oldItem, VehicleInfo newItem) {
            return oldItem == newItem;  // 仅当 areItemsTheSame 返回 true 时，才调用本方法判断内容是否相同，如果相同则不会重绘此 item，返回 false 则会重绘
        }
    };

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public CarManagerAdapter(Context context) {
        super(context);
        mcontext = context;
        mDiffer = new AsyncListDiffer(this, diffCallback);
    }

    public void submitList(List<VehicleInfo> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<VehicleInfo> data) {
        // The incoming list is copied into this.data, and null gives an empty list before the
        // differ and a full redraw are triggered.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        notifyDataSetChanged();
    }

    public VehicleInfo getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VehicleInfo item = getItem(position);

        // A vehicle with a null or empty agreement list gets a single default Agree built from its
        // plate type and number. The item itself is changed, so the operation tap below can always
        // read element 0.
        if (item.getAgreements() == null || item.getAgreements().size() <= 0) {
            Agree agree = new Agree(item.getHpzl(), item.getHphm(), "20", "0");
            ArrayList<Agree> agrees = new ArrayList<>();
            agrees.add(agree);
            item.setArgeements(agrees);
        }

        holder.tvQygl.setOnClickListener(v -> {
            if (widgetClick != null) {
                widgetClick.onOperation(item, item.getAgreements().get(0), position);
            }
        });
        holder.tvVehicleHphm.setText(item.getHphm());
        // The row opens the car's contracts (SignManagerActivity).
        holder.itemView.setOnClickListener(v -> {
            if (widgetClick != null) {
                widgetClick.onSignManager(item, position);
            }
        });

        // Auto-pay is on only for the string "1"; any other value, null included, shows the closed
        // switch.
        if ("1".equals(item.getIsautopay()))
            setZdzf(holder, true);
        else
            setZdzf(holder, false);


        // Only authenticated state "1" shows the certified icon and hides the verification prompt.
        // Every other value shows the unverified icon and the prompt.
        if (!StringUtils.isEmpty(item.getAuthenticatedstate()) && item.getAuthenticatedstate().equals("1")) {
            holder.imgCertification.setBackgroundResource(R.drawable.car_certification);
            holder.rlCarCertification.setVisibility(View.GONE);
        } else {
            holder.imgCertification.setBackgroundResource(R.drawable.car_unverified);
            holder.rlCarCertification.setVisibility(View.VISIBLE);
        }

        //删除车辆
        holder.imgDelete.setOnClickListener(v -> {
            if (widgetClick != null) {
                widgetClick.onDeleteVechicleClick(item, position);
            }
        });


        //自动扣费
        holder.ivSwitch.setOnClickListener(v -> {
            // The flag sent is the requested new state. An item already on ("1") sends 0, and any
            // other item sends 1. The item is not changed here.
            int clickFlag = 1;
            if ("1".equals(item.getIsautopay()))
                clickFlag = 0;
            if (widgetClick != null) {
                widgetClick.switchClick(item, position, clickFlag);
            }
        });

        //获取认证
        holder.tvCarCertification.setOnClickListener(v -> {
            if (widgetClick != null) {
                widgetClick.certificationClick(item, position);

            }
        });


    }

    private void setZdzf(ViewHolder holder, boolean flag) {
        if (flag) {
            holder.ivSwitch.setBackgroundResource(R.drawable.open);
        } else {
            holder.ivSwitch.setBackgroundResource(R.drawable.close);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_carmanger_vehicle;
    }

    /**
     * Callbacks for row actions. Each receives the item and the position captured when the row was
     * bound.
     */
    public interface WidgetClick {
        void onItemClick(VehicleInfo vehicleInfo, int position);

        void onSignManager(VehicleInfo vehicleInfo, int position);

        void onOperation(VehicleInfo vehicleInfo, Agree mAgree, int position);

        void onDeleteVechicleClick(VehicleInfo vehicleInfo, int position);

        void switchClick(VehicleInfo vehicleInfo, int position, int clickFlag);

        //点击去认证
        void certificationClick(VehicleInfo item, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vehicle_hphm)
        TextView tvVehicleHphm;//车牌
        @BindView(R.id.img_delete)
        ImageView imgDelete; //删除车辆
        @BindView(R.id.iv_switch)
        ImageView ivSwitch; //打开自动扣费
        @BindView(R.id.tv_qygl)
        TextView tvQygl;
        @BindView(R.id.tv_car_certification)
        TextView tvCarCertification; //去认证
        @BindView(R.id.img_certification)
        ImageView imgCertification; //是否认证
        @BindView(R.id.rl_car_certification)
        RelativeLayout rlCarCertification; //车辆认证

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
