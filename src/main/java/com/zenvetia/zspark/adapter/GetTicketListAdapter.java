/*
 * Renders a list of parking coupons and lets the user expand one coupon's description at a time
 * and claim active coupons. Rows come from an AsyncListDiffer that setData feeds. onBindViewHolder
 * fills a row in three switches on string codes: discount kind sets the name and description,
 * discount type sets the price block, and discount state sets the dates, the claim button and
 * expansion. The field opened holds the single expanded position, and explainClick changes it and
 * rebinds the rows affected. Claim taps reach the SimpleRecAdapter item click listener with type
 * 1.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.DiscountInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class GetTicketListAdapter extends SimpleRecAdapter<DiscountInfoItem, GetTicketListAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int TAG_USER = 1;
    public int adpatertype = 0;
    public int getAdpatertype() {
        return adpatertype;
    }

    public void setAdpatertype(int adpatertype) {
        this.adpatertype = adpatertype;
    }

    private DiffUtil.ItemCallback<DiscountInfoItem> diffCallback = new DiffUtil.ItemCallback<DiscountInfoItem>() {
        /**
         * 判断是否是同一个item
         *
         * @param oldItem old data
         * @param newItem new data
         */
        @Override
        public boolean areItemsTheSame(DiscountInfoItem oldItem, DiscountInfoItem newItem) {
            // Rows match when their discount ids compare equal with ==. Matching lets the differ
            // keep a row in place rather than removing and re-adding it.
            return oldItem.getDiscountid() == newItem.getDiscountid();
        }

        /**
         * 当是同一个item时，再判断内容是否发生了改变
         *
         * @param oldItem old data
         * @param newItem new data
         */
        @Override
        public boolean areContentsTheSame(DiscountInfoItem oldItem, DiscountInfoItem newItem) {
            // Reference comparison, so a new DiscountInfoItem object with the same id is always
            // treated as changed and rebound.
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<DiscountInfoItem> mDiffer = new AsyncListDiffer<>(this, diffCallback);

    public void submitList(List<DiscountInfoItem> list) {
        mDiffer.submitList(list);
    }

    public GetTicketListAdapter(Context context) {
        super(context);
    }


    @Override
    public void setData(List<DiscountInfoItem> maps) {
        this.data.clear();
        if (maps != null) {
            this.data.addAll(maps);
        }
        // The differ receives the same list instance that data holds, and notifyDataSetChanged
        // rebinds every visible row at once.
        submitList(data);
        notifyDataSetChanged();
    }

    public DiscountInfoItem getItem(int pos) {
        // pos must lie inside the differ's current list, or get throws IndexOutOfBoundsException.
        return mDiffer.getCurrentList().get(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Position of the one expanded row, or -1 when none is expanded. Only explainClick changes it,
     * and onBindViewHolder compares each bound position with it.
     */
    public int opened = -1;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DiscountInfoItem item = getItem(position);
        // setTextSize(float) takes sp, so the validity text is 10sp.
        holder.tvCouponTime.setTextSize(10);
        holder.tvRange.setText(item.getTitle());
        // Kind codes "0" to "5" each set a label and a two-line description, with the range on the
        // first line and discountinfo after a CRLF. Kinds 0 and 1 use a fixed range text, and
        // kinds 2 to 5 use the park name. Any other code leaves both views as they were when the
        // recycled holder was last bound.
        switch (item.getDiscountkind()) {
            case "0":
                holder.schemeName.setText("全市通用券");
                holder.tvCouponDescription.setText("适用范围：全大市通用" + "\r\n" + item.getDiscountinfo());
                break;
            case "1":
                holder.schemeName.setText("路内通用券");
                holder.tvCouponDescription.setText("适用范围：全大市路内通用" + "\r\n" + item.getDiscountinfo());
                break;
            case "2":
                holder.schemeName.setText("停车场停车券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getDiscountinfo());
                break;
            case "3":
                holder.schemeName.setText("商家停车券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getDiscountinfo());
                break;
            case "4":
                holder.schemeName.setText("路内专区通用券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getDiscountinfo());
                break;

            case "5":
                holder.schemeName.setText("【车牌券】");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getDiscountinfo());
                break;
        }

        // These reset steps run before the type switch. The add flag is always hidden, and the
        // left image starts in colour; state "2" later turns it grey.
        holder.tvIsCanAdd.setVisibility(View.GONE);
        holder.ivCouponLeft.setImageResource(R.drawable.parking_coupon_bg_left);
        // Type "0" shows a money amount, "1" hours of free parking, and "2" a free-parking coupon
        // with no amount. Each case chooses which of the price and free groups is visible.
        switch (item.getDiscounttype()) {
            case "0":
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.couponType.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
                holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                // The amount and the threshold both go through StringUtils.fen2yuanSecond before
                // display. A zero fullcutamount gives the no-minimum label instead of a threshold.
                String yuan = StringUtils.fen2yuanSecond(item.getDiscountamount());
                holder.couponPrice.setText(yuan);
                holder.couponDw.setText("元");
                if (item.getFullcutamount() != 0) {
                    String mj = StringUtils.fen2yuanSecond(item.getFullcutamount());
                    holder.couponType.setText("满" + mj + "元可用");
                } else {
                    holder.couponType.setText("无金额门槛");
                }
                break;
            case "1":
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.couponType.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.ivCouponLeft.setImageResource(R.drawable.parking_coupon_bg_left);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
                holder.ivExplain.setImageResource(R.drawable.coupon_listarrow_down);
                // Type "1" shows the raw amount number with an hours unit, with no conversion.
                holder.couponPrice.setText(item.getDiscountamount() + "");
                holder.couponDw.setText("小时");
                holder.couponType.setText("免费停车");
                break;
            case "2":
                holder.rlCouponPrice.setVisibility(View.GONE);
                holder.couponType.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.VISIBLE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_cishu1));
                holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                holder.couponType.setText("免费停车");
                break;
        }
        // Dates arrive as yyyy-MM-dd and are shown as yy.MM.dd. They are computed before the state
        // switch so both states can use them.
        String startTime = DateUtils.convertFormat(item.getStartdatestr(), "yyyy-MM-dd", "yy.MM.dd");
        String endTime = DateUtils.convertFormat(item.getEnddatestr(), "yyyy-MM-dd", "yy.MM.dd");
        // State "1" is a coupon that can be claimed and expanded. State "2" is an ended coupon,
        // shown greyed and disabled. Any other state skips this whole part of the bind.
        switch (item.getDiscountstate()) {
            case "1":
                // The arrow and the whole row both toggle expansion through explainClick.
                holder.ivExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        explainClick(holder);
                    }
                });
                // The expanded row shows the description and the collapse icon. This overrides the
                // arrow icon chosen by the type switch.
                if (position == opened) {
                    holder.llCouponDescription.setVisibility(View.VISIBLE);
                    holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
                } else {
                    holder.llCouponDescription.setVisibility(View.GONE);
                    holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                }
                // activitydate "0" gives a long-term validity text; any other value shows the end
                // date. When compare_date(start, today) is positive, the start date is added too.
                // The result is either start to end (or start to long-term), or only the end (or
                // only long-term).
                String systemTime = DateUtils.currentTime("yyyy-MM-dd");
                if (item.getActivitydate().equals("0")) {
                    if (DateUtils.compare_date(item.getStartdatestr(), systemTime) > 0) {
                        holder.tvCouponTime.setText("活动:" + startTime + "至长期有效");
                    } else {
                        holder.tvCouponTime.setText("活动:长期有效");
                    }
                } else {
                    if (DateUtils.compare_date(item.getStartdatestr(), systemTime) > 0) {
                        holder.tvCouponTime.setText("活动:" + startTime + "至" + endTime);
                    } else {
                        holder.tvCouponTime.setText("活动:有效期至" + endTime);
                    }
                }

                // The claim area is given its enabled blue look on every bind, because state "2"
                // greys and disables the same views on recycled holders.
                holder.llRightTxt.setBackgroundResource(R.color.cDFECFF);
                holder.tvRightTxt.setTextColor(context.getResources().getColor(R.color.C4C8EFF));
                holder.tvRightTxt.setText("立即领取");
                holder.llRightTxt.setEnabled(true);


                // throttleFirst passes only the first click in each 1500 ms window. For example,
                // taps at 0, 900 and 1600 ms produce claims at 0 and 1600 ms. The callback gets
                // the bind-time position, the item and type 1.
                RxView.clicks(holder.llRightTxt)
                        .throttleFirst(1500, TimeUnit.MILLISECONDS)
                        .subscribe(click -> {
                            if (getRecItemClick() != null) {
                                getRecItemClick().onItemClick(position, item, 1, holder);
                            }
                        });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        explainClick(holder);
                    }
                });

                break;
            case "2":
                // An ended coupon gets a grey left image and grey backgrounds, a disabled claim
                // area with the ended label, and validity text showing only the end date.
                holder.ivCouponLeft.setImageResource(R.drawable.parking_coupon_bg_left_gray);
                holder.llLeftContent.setBackgroundColor(Color.parseColor("#DDDDDD"));
                holder.llRightTxt.setBackgroundColor(Color.parseColor("#CCCCCC"));
                holder.tvRightTxt.setEnabled(false);
                holder.llRightTxt.setEnabled(false);
                holder.tvRightTxt.setTextColor(Color.parseColor("#ffffffff"));
                holder.tvRightTxt.setText("已结束");
                holder.tvCouponTime.setText(endTime);
                break;
        }


    }

    /**
     * Keeps at most one row expanded. For example, with opened at 2, tapping row 5 sets opened to
     * 5 and rebinds rows 2 and 5, so row 2 collapses and row 5 expands. Tapping row 5 again sets
     * opened to -1 and rebinds row 5 collapsed. getLayoutPosition gives the holder's current
     * position, not the position captured at bind.
     */
    private void explainClick(ViewHolder holder) {
        if (opened == holder.getLayoutPosition()) {
            opened = -1;
            notifyItemChanged(holder.getLayoutPosition());
        } else {
            int temp = opened;
            opened = holder.getLayoutPosition();
            notifyItemChanged(temp);
            notifyItemChanged(opened);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coupon_left)
        ImageView ivCouponLeft;
        @BindView(R.id.tv_coupon_free)
        TextView tvCouponFree;
        @BindView(R.id.rl_coupon_free)
        AutoLinearLayout rlCouponFree;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.coupon_dw)
        TextView couponDw;
        @BindView(R.id.rl_coupon_price)
        AutoRelativeLayout rlCouponPrice;
        @BindView(R.id.coupon_type)
        TextView couponType;
        @BindView(R.id.tv_IsCanAdd)
        TextView tvIsCanAdd;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.scheme_name)
        TextView schemeName;
        @BindView(R.id.tv_range)
        TextView tvRange;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.iv_explain)
        ImageView ivExplain;
        @BindView(R.id.rl_middle_content)
        AutoRelativeLayout rlMiddleContent;
        @BindView(R.id.tv_right_txt)
        TextView tvRightTxt;
        @BindView(R.id.ll_right_txt)
        AutoLinearLayout llRightTxt;
        @BindView(R.id.iv_coupon_state)
        ImageView ivCouponState;
        @BindView(R.id.btn_suit_goods)
        TextView btnSuitGoods;
        @BindView(R.id.ll_item_coupon)
        AutoLinearLayout llItemCoupon;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.ll_coupon_description)
        AutoLinearLayout llCouponDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
