/*
 * Shows parking discount coupons as rows that can be expanded. setData copies incoming data into
 * the adapter's list and hands it to an AsyncListDiffer, and onBindViewHolder reads every row back
 * from the differ through getItem. The public opened field holds the one expanded position, or
 * NO_POSITION. Taps on a row or its explain icon go through explainClick, which moves opened and
 * rebinds the rows concerned; binding then shows or hides the description and swaps the icon to
 * match.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.DiscountInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class CarCouponListAdapter extends SimpleRecAdapter<DiscountInfoItem, CarCouponListAdapter.ViewHolder> {
    /**
     * The only expand state is this position index. setData does not reset it, so after new data
     * the same index stays expanded.
     */
    public int opened = RecyclerView.NO_POSITION;
    private AsyncListDiffer<DiscountInfoItem> mDiffer;
    private DiffUtil.ItemCallback<DiscountInfoItem> diffCallback = new DiffUtil.ItemCallback<DiscountInfoItem>() {
        @Override
        public boolean areItemsTheSame(DiscountInfoItem oldItem, DiscountInfoItem newItem) {
            // Rows with equal discount ids count as the same coupon for the differ.
            return oldItem.getDiscountid() == newItem.getDiscountid();  // 判断是否为同一个 item，如果不涉及动画效果，则直接返回 false 即可
        }

        @Override
        public boolean areContentsTheSame(DiscountInfoItem oldItem, DiscountInfoItem newItem) {
            return oldItem == newItem;  // 仅当 areItemsTheSame 返回 true 时，才调用本方法判断内容是否相同，如果相同则不会重绘此 item，返回 false 则会重绘
        }
    };

    public CarCouponListAdapter(Context context) {
        super(context);
        mDiffer = new AsyncListDiffer(this, diffCallback);
    }

    public void submitList(List<DiscountInfoItem> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<DiscountInfoItem> data) {
        // The caller's list is copied, and null is treated as empty.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        // A full redraw follows the differ submission, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * This reads from the differ's current list, not from this.data.
     */
    public DiscountInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscountInfoItem item = getItem(position);

        holder.tvCouponTime.setTextSize(10);
        holder.tvRange.setText(item.getTitle());
        holder.schemeName.setText("停车券名称");
        // The description always starts with a fixed scope line (usable on all city on-street
        // parking), then a line break and the coupon's own discount text.
        holder.tvCouponDescription.setText("适用范围：全大市路内通用\r\n" + item.getDiscountinfo());
        holder.couponType.setText("车牌券");

        String discounttype = item.getDiscounttype();
        // Type "0" shows the amount plus the yuan sign, e.g. an amount of 5 gives "5元". Type "2"
        // shows the single-use label. Any other value blanks the text so a recycled row does not
        // keep old text. A null type throws NullPointerException in the string switch.
        switch (discounttype) {
            case "0":
                holder.tvCouponFree.setText(item.getDiscountamount() + "元");
                break;
            case "2":
                holder.tvCouponFree.setText("单次");
                break;
            default:
                holder.tvCouponFree.setText("");
                break;
        }

        holder.ivExplain.setOnClickListener(v -> explainClick(holder));
        // Both branches set visibility and icon, because recycled holders carry the previous row's
        // state.
        if (position == opened) {
            holder.llCouponDescription.setVisibility(View.VISIBLE);
            holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
        } else {
            holder.llCouponDescription.setVisibility(View.GONE);
            holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
        }

        // Dates arrive as yyyy-MM-dd and are shown with a two-digit year and dots. The comparisons
        // below use the raw strings.
        String startDate = DateUtils.convertFormat(item.getStartdatestr(), "yyyy-MM-dd", "yy.MM.dd");
        String endDate = DateUtils.convertFormat(item.getEnddatestr(), "yyyy-MM-dd", "yy.MM.dd");
        String today = DateUtils.currentTime("yyyy-MM-dd");
        // Activity date "0" takes the open-ended wording. In either branch, a positive
        // compare_date of start against today puts the start date in the text.
        if (item.getActivitydate().equals("0")) {
            if (DateUtils.compare_date(item.getStartdatestr(), today) > 0) {
                holder.tvCouponTime.setText("活动:" + startDate + "至长期有效");
            } else {
                holder.tvCouponTime.setText("活动:长期有效");
            }
        } else {
            if (DateUtils.compare_date(item.getStartdatestr(), today) > 0) {
                holder.tvCouponTime.setText("活动:" + startDate + "至" + endDate);
            } else {
                holder.tvCouponTime.setText("活动:有效期至" + endDate);
            }
        }

        holder.llRightTxt.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> explainClick(holder));
    }

    /**
     * Tapping the open row closes it and rebinds only that row. Otherwise, e.g. with row 2 open, a
     * tap on row 5 sets opened to 5 and notifies 2 and 5, so row 2 collapses and row 5 expands.
     */
    private void explainClick(ViewHolder holder) {
        if (opened == holder.getLayoutPosition()) {
            opened = RecyclerView.NO_POSITION;
            notifyItemChanged(holder.getLayoutPosition());
        } else {
            int oldOpened = opened;
            opened = holder.getLayoutPosition();

            notifyItemChanged(oldOpened);
            notifyItemChanged(opened);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 优惠券左边的
         */
        @BindView(R.id.iv_coupon_left)
        ImageView ivCouponLeft;
        @BindView(R.id.tv_coupon_free)
        TextView tvCouponFree;//免费
        @BindView(R.id.rl_coupon_free)
        AutoLinearLayout rlCouponFree;//优惠券免费
        @BindView(R.id.coupon_price)
        TextView couponPrice;//价格
        @BindView(R.id.coupon_dw)
        TextView couponDw;//￥ 单位元
        @BindView(R.id.rl_coupon_price)
        AutoRelativeLayout rlCouponPrice;//带价格的优惠券
        @BindView(R.id.coupon_type)
        TextView couponType;//优惠券类型
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;//左侧布局

        //中间布局
        @BindView(R.id.scheme_name)
        TextView schemeName;
        @BindView(R.id.tv_range)
        TextView tvRange;//适用范围
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;//优惠券时间
        @BindView(R.id.iv_explain)
        ImageView ivExplain;//说明
        @BindView(R.id.rl_middle_content)
        AutoRelativeLayout rlMiddleContent;//中间布局

        //右侧布局
        @BindView(R.id.tv_right_txt)
        TextView tvRightTxt;
        @BindView(R.id.ll_right_txt)
        AutoLinearLayout llRightTxt;
        @BindView(R.id.iv_coupon_state)
        ImageView ivCouponState;

        @BindView(R.id.btn_suit_goods)
        TextView btnSuitGoods;

        //主内容布局
        @BindView(R.id.ll_item_coupon)
        AutoLinearLayout llItemCoupon;

        //适用商品
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.ll_coupon_description)
        AutoLinearLayout llCouponDescription;//适用商品

        public ViewHolder(View itemView) {
            super(itemView);
            // Views must be bound here, before onBindViewHolder reads any field.
            KnifeKit.bind(this, itemView);
        }
    }
}
