/*
 * Shows parking points to choose from, one ParkPotVipListResponse.ParkPotInfo per row, taken from
 * the inherited data list. getLayoutId supplies item_parkpot_layout to the base adapter, and
 * newViewHolder wraps each row view. onBindViewHolder writes the name, address, berth and
 * remaining counts, the fee and a type label, then attaches a click listener that forwards to the
 * inherited item-click callback.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseParkPotAdapter extends SimpleRecAdapter<ParkPotVipListResponse.ParkPotInfo, ChooseParkPotAdapter.ViewHolder> {
    /**
     * Row views; the fields are public and are assigned by
     * ChooseParkPotAdapter$ViewHolder_ViewBinding in this package.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_parkpottype)
        public TextView tvParkpottype;
        @BindView(R.id.tv_ParkPotName)
        public TextView tvParkPotName;
        @BindView(R.id.ll_topview)
        public AutoLinearLayout llTopview;
        @BindView(R.id.tv_ParkPotAddress)
        public TextView tvParkPotAddress;
        @BindView(R.id.ll_address)
        public AutoLinearLayout llAddress;
        @BindView(R.id.tv_berthnum)
        public TextView tvBerthnum;
        @BindView(R.id.ll_berthnum)
        public AutoLinearLayout llBerthnum;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.ll_money)
        public AutoLinearLayout llMoney;
        @BindView(R.id.tv_remaincount)
        public TextView tvRemaincount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public ChooseParkPotAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows index straight into data, so position must be below its size.
        ParkPotVipListResponse.ParkPotInfo parkPotInfo = data.get(position);
        holder.tvParkPotName.setText(parkPotInfo.getParkpotname());
        holder.tvParkPotAddress.setText(parkPotInfo.getAddress());
        // The counts are appended after fixed labels for total berths and remaining count, with no
        // formatting of the value.
        holder.tvBerthnum.setText("泊位总数：" + parkPotInfo.getTotalparklotcount());
        holder.tvRemaincount.setText("剩余数量:" + parkPotInfo.getRemaincount());
        // The VIP fee goes through StringUtils.fen2yuan and is shown with no currency sign, unlike
        // the ￥ prefix in CreditListAdapter.
        String previewPrice = StringUtils.fen2yuan(parkPotInfo.getVipfee());
        holder.tvMoney.setText(previewPrice);

        // An empty code, and any code without its own case such as "08", gets the same 其他停车场 label
        // as code "09".
        if (!StringUtils.isEmpty(parkPotInfo.getParkpotclassify())) {
            switch (parkPotInfo.getParkpotclassify()) {
                case "01":
                    holder.tvParkpottype.setText("路内停车点");
                    break;
                case "02":
                    holder.tvParkpottype.setText("广场式停车场");
                    break;
                case "03":
                    holder.tvParkpottype.setText("地下停车场");
                    break;
                case "04":
                    holder.tvParkpottype.setText("室内立体停车场");
                    break;
                case "05":
                    holder.tvParkpottype.setText("升降式停车库");
                    break;
                case "06":
                    holder.tvParkpottype.setText("地上停车场");

                    break;
                case "07":
                    holder.tvParkpottype.setText("单层停车场");
                    break;
                case "09":
                    holder.tvParkpottype.setText("其他停车场");
                    break;
                default:
                    holder.tvParkpottype.setText("其他停车场");
                    break;
            }
        } else {
            holder.tvParkpottype.setText("其他停车场");
        }

        // A new listener replaces the previous one on every bind, so a recycled row reports its
        // current position. data.get(position) is read at click time and is passed with tag 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getRecItemClick() != null) {
                    getRecItemClick()
                            .onItemClick(position, data.get(position), 0, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parkpot_layout;
    }
}
