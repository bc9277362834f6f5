/*
 * Shows discount coupons, one DiscountInfoBean per row, in three visual styles chosen by the
 * discount type code. Items reach the screen through an AsyncListDiffer. setData copies the list
 * into the inherited data field, submits it to the differ and also requests a full redraw.
 * getItem, and so onBindViewHolder, reads the differ's current list rather than data. Binding
 * picks the price or free block, the left image and colour, and the title and info text, then
 * shows or hides the park point name and wires a row click that reports TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.DiscountInfoBean;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class DiscountInfoAdapter extends SimpleRecAdapter<DiscountInfoBean, DiscountInfoAdapter.ViewHolder> {

    /**
     * Third argument of onItemClick for a whole-row click.
     */
    public static final int TAG_VIEW = 0;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coupon_left)
        ImageView ivCouponLeft;
        @BindView(R.id.tv_coupon_free)
        TextView tvCouponFree;
        @BindView(R.id.rl_coupon_free)
        AutoRelativeLayout rlCouponFree;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.coupon_dw)
        TextView couponDw;
        @BindView(R.id.rl_coupon_price)
        AutoRelativeLayout rlCouponPrice;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.tv_discount_title)
        TextView tvDiscountTitle;
        @BindView(R.id.tv_discount_info)
        TextView tvDiscountInfo;
        @BindView(R.id.tv_parkpot_name)
        TextView tvParkpotname;
        @BindView(R.id.ll_middle_content)
        AutoLinearLayout llMiddleContent;
        @BindView(R.id.ll_discount_info)
        AutoLinearLayout llDiscountInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Items count as the same when their discount ids compare equal with ==. Contents match only
     * when both refer to the very same object, so any new object for an existing id is treated as
     * changed and rebound.
     */
    private DiffUtil.ItemCallback<DiscountInfoBean> diffCallback = new DiffUtil.ItemCallback<DiscountInfoBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull DiscountInfoBean oldItem, @NonNull DiscountInfoBean newItem) {
            return oldItem.getDiscountid() == newItem.getDiscountid();
        }

        @Override
        public boolean areContentsTheSame(@NonNull DiscountInfoBean oldItem, @NonNull DiscountInfoBean newItem) {
            return oldItem == newItem;
        }
    };
    /**
     * Built with this adapter as its target, so the updates the differ computes are dispatched to
     * this adapter; it is created as a field initialiser, which runs after super(context).
     */
    private AsyncListDiffer<DiscountInfoBean> mDiffer = new AsyncListDiffer<>(this, diffCallback);

    public DiscountInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_discount_info;
    }


    /**
     * AsyncListDiffer keeps the list object it is given and computes the difference from its
     * previous list on a background thread before making the new one current.
     */
    public void submitList(List<DiscountInfoBean> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<DiscountInfoBean> datas) {
        // data is cleared and refilled in place, and that same list object is what goes to the
        // differ; a null argument leaves it empty.
        this.data.clear();
        if (datas != null) {
            this.data.addAll(datas);
        }
        submitList(data);
        // Redraws every row immediately, in addition to any updates the differ dispatches.
        notifyDataSetChanged();
    }

    public DiscountInfoBean getItem(int position) {
        // Reads the differ's current list, so position must be within that list's size.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final DiscountInfoBean item = getItem(position);
        // Converted once up front for the money-style branches; type "2" does not use it.
        String discountPrice = StringUtils.fen2yuanSecond(item.getDiscountamount());
        // Every branch sets both blocks' visibility, the left image, the background, the title and
        // the info text, so a recycled row never keeps another type's look. A null type would
        // throw here, because a String switch calls hashCode.
        switch (item.getDiscounttype()) {
            // Type "0" is a money coupon: the converted amount with the unit 元, plus 满…元可用 when
            // fullcutamount is non-zero, or 无金额门槛 when it is zero.
            case "0":
                holder.tvDiscountTitle.setText(item.getTitle());
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.ivCouponLeft.setImageResource(R.drawable.active_coupon_bg_left);
                holder.llLeftContent.setBackgroundResource(R.color.coupon_green);
                holder.couponPrice.setText(discountPrice);
                holder.couponDw.setText("元");
                if (item.getFullcutamount() != 0) {
                    String cutAmount = StringUtils.fen2yuanSecond(item.getFullcutamount());
                    holder.tvDiscountInfo.setText("满" + cutAmount + "元可用");
                } else {
                    holder.tvDiscountInfo.setText("无金额门槛");
                }
                break;
            // Type "1" shows the raw discountamount as hours without conversion; for example, a
            // discountamount of 2 shows 2 with the unit 小时.
            case "1":
                holder.tvDiscountTitle.setText(item.getTitle());
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.ivCouponLeft.setImageResource(R.drawable.active_coupon_bg_left);
                holder.llLeftContent.setBackgroundResource(R.color.coupon_green);
                holder.tvDiscountInfo.setText("免费停车券");
                holder.couponPrice.setText(item.getDiscountamount() + "");
                holder.couponDw.setText("小时");
                break;
            // Type "2" hides the price block and shows the free block in blue. discountamount is a
            // use count, where 0 means a single use; for example, 3 gives 3次停车券 and 3次免费停车.
            case "2":
                holder.rlCouponPrice.setVisibility(View.GONE);
                holder.rlCouponFree.setVisibility(View.VISIBLE);
                holder.ivCouponLeft.setImageResource(R.drawable.active_coupon_bg_left_blue);
                holder.llLeftContent.setBackgroundResource(R.color.coupon_blue);
                if (item.getDiscountamount() == 0) {
                    holder.tvDiscountTitle.setText("单次停车券");
                    holder.tvDiscountInfo.setText("单次免费停车");
                } else {
                    holder.tvDiscountTitle.setText(item.getDiscountamount() + "次停车券");
                    holder.tvDiscountInfo.setText(item.getDiscountamount() + "次免费停车");
                }
                break;
            // Any other type is drawn like type "0", except that the threshold goes through
            // StringUtils.fen2yuan rather than fen2yuanSecond.
            default:
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.ivCouponLeft.setImageResource(R.drawable.active_coupon_bg_left);
                holder.llLeftContent.setBackgroundResource(R.color.coupon_green);

                holder.tvDiscountTitle.setText(item.getTitle());

                holder.couponPrice.setText(discountPrice);
                holder.couponDw.setText("元");
                if (item.getFullcutamount() != 0) {
                    String cutAmount = StringUtils.fen2yuan(item.getFullcutamount());
                    holder.tvDiscountInfo.setText("满" + cutAmount + "元可用");
                } else {
                    holder.tvDiscountInfo.setText("无金额门槛");
                }
                break;
        }

        // A null or empty park point name hides the line; otherwise it is shown after the 适用停车场:
        // prefix.
        if (item.getParkpotname() != null && !item.getParkpotname().isEmpty()) {
            holder.tvParkpotname.setVisibility(View.VISIBLE);
            holder.tvParkpotname.setText("适用停车场:" + item.getParkpotname());
        } else {
            holder.tvParkpotname.setVisibility(View.GONE);
        }


        // The listener captures the position and item from this bind, and does nothing unless an
        // item-click callback is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });

    }
}
