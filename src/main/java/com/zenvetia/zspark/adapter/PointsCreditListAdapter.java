/*
 * Shows coupons that can be exchanged for points in a RecyclerView and reports taps on a row or on
 * its exchange button. The constructor reads the current user's point balance from the app's user
 * manager and registers for later changes. onBindViewHolder compares each coupon's score with that
 * cached balance to enable or disable the button. Rows are read through an AsyncListDiffer fed by
 * setData or submitList. Each row is styled by coupon type, and validity text, colours, margins
 * and button style are written on every bind because holders are recycled.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.IntegralDiscountItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PointsCreditListAdapter extends SimpleRecAdapter<IntegralDiscountItem, PointsCreditListAdapter.ViewHolder> implements MyUserBeanManager.UserStateChangeListener {

    /**
     * These tag values match the literals in onBindViewHolder: 0 for a tap on the whole row, 1 for
     * the exchange button.
     */
    public static final int TAG_VIEW = 0;
    public static final int TAG_DH = 1;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    private WidgetClick widgetClick;
    private Context mContext;
    private MyUserBeanManager myUserBeanManager;
    /**
     * The cached balance of the current user. It is set in the constructor and by
     * onUserStateChanged, and read on every bind to decide whether the exchange button works.
     */
    private int points;
    private UserBean userBean;

    /**
     * Two coupons are the same row when their discount ids match. Their contents count as equal
     * only when both are the same object, so a freshly built list of equal-valued items still
     * marks every row as changed.
     */
    private DiffUtil.ItemCallback<IntegralDiscountItem> diffCallback = new DiffUtil.ItemCallback<IntegralDiscountItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull IntegralDiscountItem oldItem, @NonNull IntegralDiscountItem newItem) {
            return oldItem.getDiscountid() == newItem.getDiscountid();
        }

        @Override
        public boolean areContentsTheSame(@NonNull IntegralDiscountItem oldItem, @NonNull IntegralDiscountItem newItem) {
            return oldItem == newItem;
        }
    };

    // 异步对比数据源
    private AsyncListDiffer<IntegralDiscountItem> mDiffer;

    public PointsCreditListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        // The context is cast to BaseActivity1 to reach the app-wide user manager, so any other
        // kind of context throws ClassCastException here.
        myUserBeanManager = ((BaseActivity1) mContext).getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // Registering as a listener lets later balance changes reach points. The starting balance
        // is taken directly from the current user on the next line.
        myUserBeanManager.addOnUserStateChangeListener(this);
        points = userBean.getPoints();
        // The differ is given this adapter so it can post change notifications to it after
        // comparing the old and new lists off the main thread.
        mDiffer = new AsyncListDiffer<IntegralDiscountItem>(this, diffCallback);
    }

    public void submitList(List<IntegralDiscountItem> dataList){
        mDiffer.submitList(dataList);
    }

    @Override
    public void setData(List<IntegralDiscountItem> dataList) {
        // The base data list is refilled in place and then handed to the differ, so both hold the
        // same list object. A null argument leaves it empty.
        data.clear();
        if (dataList != null) {
            data.addAll(dataList);
        }
        submitList(data);
        // A full refresh is requested on top of the differ's updates, so every visible row is
        // rebound even when the diff finds no change.
        notifyDataSetChanged();
    }

    public IntegralDiscountItem getItem(int position) {
        // Positions index the differ's current list, not data directly.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final IntegralDiscountItem item = getItem(position);
        // An activity date of "0" marks a coupon with no expiry. That case shows the long-term
        // label and hides the date. Any other value shows the end date, reformatted by DateUtils
        // into a year-month-day form with Chinese unit characters.
        if (item.getActivitydate().equals("0")) {
            holder.tvYxq.setText("长期有效");
            holder.tvCouponDate.setVisibility(View.GONE);
        } else {
            holder.tvYxq.setText("有效期至");
            holder.tvCouponDate.setVisibility(View.VISIBLE);
            String s = DateUtils.convertFormat(item.getEnddatestr(), "yyyy-mm-dd", "yyyy年mm月dd日");
            holder.tvCouponDate.setText(s);
        }
        // Both blocks must sit in a RelativeLayout for these casts to succeed. The margins edited
        // below only take effect once they are passed back through setLayoutParams.
        RelativeLayout.LayoutParams layoutParamsLeft = (RelativeLayout.LayoutParams) holder.llCouponLeft.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) holder.llCouponRight.getLayoutParams();
        // Discount type picks the look. "0" (cash) and "1" (time) share the green theme and show
        // the value block. "2" (free) hides that block and uses blue. Any other type changes none
        // of these views, so they keep whatever the recycled holder last showed.
        switch (item.getDiscounttype()){
            case "0":
                // 现金券
                String s = StringUtils.fen2yuanSecond(item.getDiscountamount());
                holder.tvCouponValue.setText(s);
                holder.tvCouponDw.setVisibility(View.GONE);
                holder.llCouponLeft.setVisibility(View.VISIBLE);
                holder.ivCouponType.setImageResource(R.drawable.coupon_integral_type_money);
                holder.ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left);
                holder.ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right);
                // The green branches write every margin because the holder may last have shown a
                // free coupon with a shifted right block. The value block gets 37 dp on the left
                // and 18 dp on the right, and the right block's left margin returns to 0.
                layoutParamsLeft.leftMargin = ViewUtil.dp2px(mContext,37);
                layoutParamsLeft.rightMargin = ViewUtil.dp2px(mContext,18);
                holder.llCouponLeft.setLayoutParams(layoutParamsLeft);
                layoutParamsRight.leftMargin = 0;
                holder.flCoupon.setBackgroundResource(R.color.coupon_green);
                holder.llCouponRight.setLayoutParams(layoutParamsRight);
                // Below API 23 only the Context-taking setTextAppearance exists, and from API 23
                // the single-argument form is used. Both apply the same style.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    holder.btnCouponDh.setTextAppearance(context,R.style.btn_ljdh_green_middle);
                } else {
                    holder.btnCouponDh.setTextAppearance(R.style.btn_ljdh_green_middle);
                }
                holder.btnCouponDh.setBackgroundResource(R.drawable.selector_btn_green_ljdh);
                break;
            // 时长券
            case "1":
                holder.tvCouponValue.setText(item.getDiscountamount() + "");
                holder.tvCouponDw.setVisibility(View.VISIBLE);
                holder.llCouponLeft.setVisibility(View.VISIBLE);
                holder.tvCouponDw.setText("小时");
                holder.ivCouponType.setImageResource(R.drawable.coupon_integral_type_time);
                holder.ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left);
                holder.ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right);
                layoutParamsLeft.leftMargin = ViewUtil.dp2px(mContext,37);
                layoutParamsLeft.rightMargin = ViewUtil.dp2px(mContext,18);
                holder.llCouponLeft.setLayoutParams(layoutParamsLeft);
                layoutParamsRight.leftMargin = 0;
                holder.flCoupon.setBackgroundResource(R.color.coupon_green);
                holder.llCouponRight.setLayoutParams(layoutParamsRight);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    holder.btnCouponDh.setTextAppearance(context,R.style.btn_ljdh_green_middle);
                } else {
                    holder.btnCouponDh.setTextAppearance(R.style.btn_ljdh_green_middle);
                }
                holder.btnCouponDh.setBackgroundResource(R.drawable.selector_btn_green_ljdh);
                break;
            // 免费券
            case "2":
                holder.ivCouponType.setImageResource(R.drawable.coupon_integral_type_free);
                // The value block is hidden, so its margins are left alone. Instead the right
                // block is moved 37 dp in from the left to fill that space.
                holder.llCouponLeft.setVisibility(View.GONE);
                holder.ivCouponBgLeft.setImageResource(R.drawable.integral_coupon_bg_left_blue);
                holder.ivCouponBgRight.setImageResource(R.drawable.integral_coupon_bg_right_blue);
                layoutParamsRight.leftMargin = ViewUtil.dp2px(mContext,37);
                holder.llCouponRight.setLayoutParams(layoutParamsRight);
                holder.flCoupon.setBackgroundResource(R.color.blue);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    holder.btnCouponDh.setTextAppearance(context,R.style.btn_ljdh_middle);
                } else {
                    holder.btnCouponDh.setTextAppearance(R.style.btn_ljdh_middle);
                }
                holder.btnCouponDh.setBackgroundResource(R.drawable.selector_btn_blue_ljdh);
                break;
            default:
                break;
        }
        holder.tvCouponJf.setText(item.getScore() + "积分");
        // The button is enabled only when the score does not exceed the cached balance. With 100
        // points, a 100-point coupon is enabled and a 101-point one is disabled. Removing the
        // listener stops a recycled holder from keeping an earlier row's click handler.
        if (item.getScore() > points) {
            holder.btnCouponDh.setEnabled(false);
            holder.btnCouponDh.setText("立即兑换");
            holder.btnCouponDh.setOnClickListener(null);
        } else {
            holder.btnCouponDh.setEnabled(true);
            holder.btnCouponDh.setText("立即兑换");
            // A tap reports tag 1 with the position and item captured at bind time. Nothing
            // happens when no item-click callback is set.
            holder.btnCouponDh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, item, 1, holder);
                    }
                }
            });
        }
        // A tap elsewhere on the row reports tag 0 in the same way.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        // A null user is ignored and the previous balance stays in use.
        if (userBean == null) {
            return;
        }
        // Only the cached value changes. Rows already on screen keep their button state until they
        // are bound again, since nothing here asks for a rebind.
        points = userBean.getPoints();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_point_credit;
    }

    /**
     * Holds one coupon row's views. Each field is filled from the row view by its id during the
     * KnifeKit.bind call in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_coupon_bg_left)
        ImageView ivCouponBgLeft;
        @BindView(R.id.tv_coupon_value)
        TextView tvCouponValue;
        @BindView(R.id.tv_coupon_dw)
        TextView tvCouponDw;
        @BindView(R.id.ll_coupon_left)
        AutoLinearLayout llCouponLeft;
        @BindView(R.id.tv_coupon_yxq)
        TextView tvYxq;
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;
        @BindView(R.id.ll_coupon_right)
        AutoLinearLayout llCouponRight;
        @BindView(R.id.iv_coupon_type)
        ImageView ivCouponType;
        @BindView(R.id.fl_coupon)
        AutoFrameLayout flCoupon;
        @BindView(R.id.iv_coupon_bg_right)
        ImageView ivCouponBgRight;
        @BindView(R.id.coupon_info)
        AutoLinearLayout couponInfo;
        @BindView(R.id.tv_coupon_jf)
        TextView tvCouponJf;
        @BindView(R.id.btn_coupon_dh)
        TextView btnCouponDh;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Has no methods. An instance can only be stored and read back through the accessors above.
     */
    public interface WidgetClick {
    }
}
