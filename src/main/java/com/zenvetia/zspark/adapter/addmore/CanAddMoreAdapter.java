/*
 * Shows a list of parking coupons and lets the user select several that can be combined. Rows come
 * from an AsyncListDiffer, and each bind draws the coupon's kind, value and validity. Each bind
 * then decides whether the row can be ticked. That depends on the coupons already held in a shared
 * selection map, the payment amount and the constructor's max ids and business type. Tapping a
 * row's check area toggles it in the map, tells the listener, and re-binds every row so the others
 * re-check their eligibility against the new selection. Tapping the row or its arrow expands one
 * description at a time, tracked in opened.
 */
package com.zenvetia.zspark.adapter.addmore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.ChooseTicketActivity;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are read through mDiffer's current list for drawing, while data (from SimpleRecAdapter) is
 * what setData fills and what the check-area click reads.
 */
public class CanAddMoreAdapter extends SimpleRecAdapter<TicketInfoItem, CanAddMoreAdapter.ViewHolder> {
    /**
     * The check-area click calls this without a null check, so it has to be set before the user
     * can tap a row.
     */
    private ChooseTicketListener chooseTicketListener;

    /**
     * Callbacks for selection changes; within this adapter only ChooseItemList and
     * ChooseItemRemove are called.
     */
    public interface ChooseTicketListener {
        void ChooseItem(TicketInfoItem item);

        /**
         * Receives the adapter's own selection map, not a copy, after a coupon is added.
         */
        void ChooseItemList(HashMap<String, TicketInfoItem> items);

        /**
         * Receives the coupon id as a string after that coupon is removed from the selection.
         */
        void ChooseItemRemove(String couponid);

    }

    public ChooseTicketListener getChooseTicketListener() {
        return chooseTicketListener;
    }

    public void setChooseTicketListener(ChooseTicketListener chooseTicketListener) {
        this.chooseTicketListener = chooseTicketListener;
    }

    /**
     * Index compared with the bound position to decide which row shows its description; -1 means
     * none is open.
     */
    public int opened = -1;
    private TicketInfoItem currentTicketInfoItem;
    /**
     * Selected coupons keyed by String.valueOf(couponid). Reset and ResetMap replace it with a new
     * map rather than clearing it, so a map handed earlier to ChooseItemList keeps its old
     * contents.
     */
    private HashMap<String, TicketInfoItem> currentTicketInfoItems = new HashMap<String, TicketInfoItem>();
    private String maxparkpotid;
    private String maxGroupid;
    /**
     * Compared with each coupon's getExceedamount() in couponCanUse; a coupon is selectable only
     * when payment is at least that threshold.
     */
    private int payment;
    private String maxbusinesstype;
    private ChooseTicketActivity chooseTicketActivity;
    /**
     * Tells the differ which items match: identity by couponid, and content equality only when
     * both references are the same object.
     */
    private DiffUtil.ItemCallback<TicketInfoItem> diffCallback = new DiffUtil.ItemCallback<TicketInfoItem>() {
        @Override
        public boolean areItemsTheSame(TicketInfoItem oldItem, TicketInfoItem newItem) {
            return (oldItem.getCouponid() == newItem.getCouponid());
        }

        @Override
        public boolean areContentsTheSame(TicketInfoItem oldItem, TicketInfoItem newItem) {
            return oldItem == newItem;
        }
    };
    private int old_position;

    /**
     * The activity argument is cast to ChooseTicketActivity, so passing any other Activity throws
     * ClassCastException.
     */
    public CanAddMoreAdapter(Activity activity, Context context, int payment, String maxparkpotid, String maxGroup, String maxbusinesstype) {
        super(context);
        this.payment = payment;
        this.maxparkpotid = maxparkpotid;
        this.maxGroupid = maxGroup;
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
        chooseTicketActivity = (ChooseTicketActivity) activity;
        this.maxbusinesstype = maxbusinesstype;

    }

    /**
     * Leaves payment at 0 and the max ids and business type null.
     */
    public CanAddMoreAdapter(Context context) {
        super(context);
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    private AsyncListDiffer<TicketInfoItem> mDiffer;

    /**
     * A null list leaves the adapter empty. The same data list is then handed to the differ, and
     * the whole view is refreshed.
     */
    @Override
    public void setData(List<TicketInfoItem> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        submitList(data);
        notifyDataSetChanged();
    }

    public void submitList(List<TicketInfoItem> list) {
        mDiffer.submitList(list);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout_add;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Reads from the differ's current list, so it is only valid for positions within that list.
     */
    public TicketInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }


    /**
     * The bind runs in four stages: reset widgets to defaults, fill text from the coupon, apply
     * selection eligibility, then apply the validity check. Later stages override earlier ones.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TicketInfoItem currentTicketInfoItem = getItem(position);
        // Rows are recycled, so every visibility and background is reset here before the
        // coupon-specific branches change it.
        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.tvRange.setText(currentTicketInfoItem.getTitle());

        // Sets the title and the description text by discount kind. A kind not listed leaves the
        // previous row's text in place.
        switch (currentTicketInfoItem.getDiscountkind()) {
            case "0":
                holder.schemeName.setText("全市通用券");
                holder.tvCouponDescription.setText("适用范围：全大市通用\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
            case "1":
                holder.schemeName.setText("路内通用券");
                holder.tvCouponDescription.setText("适用范围：全大市路内通用\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
            case "2":
                holder.schemeName.setText("停车场停车券");
                holder.tvCouponDescription.setText("适用范围：" + currentTicketInfoItem.getParkpotname() + "\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
            case "4":
                holder.schemeName.setText("路内专区通用券");
                holder.tvCouponDescription.setText("适用范围：" + currentTicketInfoItem.getParkpotname() + "\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
            case "5":
                holder.schemeName.setText("【车牌券】");
                holder.tvCouponDescription.setText("适用范围：" + currentTicketInfoItem.getParkpotname() + "\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
            case "3":
                holder.schemeName.setText("商家停车券");
                holder.tvCouponDescription.setText("适用范围：" + currentTicketInfoItem.getParkpotname() + "\r\n" + currentTicketInfoItem.getCouponinfo());
                break;
        }
        holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
        holder.tvIsCanAdd.setVisibility(View.GONE);
        holder.rlCouponPrice.setVisibility(View.VISIBLE);
        holder.couponType.setVisibility(View.VISIBLE);
        holder.rlCouponFree.setVisibility(View.GONE);
        holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
        // Discount type "0" is an amount coupon, "1" shows getAmount() as a count of hours, and
        // "2" hides the price block and shows the free block with another background.
        switch (currentTicketInfoItem.getDiscounttype()) {
            case "0":
                holder.tvIsCanAdd.setVisibility(View.VISIBLE);
                holder.tvIsCanAdd.setText("可叠加");

                // The amount and threshold go through StringUtils.fen2yuanSecond before display; a
                // threshold of 0 shows a fixed no-threshold label instead.
                String price = StringUtils.fen2yuanSecond(currentTicketInfoItem.getAmount());
                holder.couponPrice.setText(price);
                holder.couponDw.setText("元");
                if (currentTicketInfoItem.getExceedamount() != 0) {
                    String exceedamount = StringUtils.fen2yuanSecond(currentTicketInfoItem.getExceedamount());
                    holder.couponType.setText("满" + exceedamount + "元可用");
                } else {
                    holder.couponType.setText("无金额门槛");
                }
                break;

            case "1":
                holder.couponPrice.setText(currentTicketInfoItem.getAmount() + "");
                holder.couponDw.setText("小时");
                holder.couponType.setText("免费停车");

                break;
            case "2":
                holder.rlCouponPrice.setVisibility(View.GONE);
                holder.couponType.setText("免费停车");
                holder.rlCouponFree.setVisibility(View.VISIBLE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_cishu1));
                break;
        }
        // A plate coupon shows its plate in place of the type's text.
        if ("5".equals(currentTicketInfoItem.getDiscountkind())) {
            holder.couponType.setText(currentTicketInfoItem.getHphm());
        }
        // Only the row whose position equals opened shows its description and the other arrow
        // icon.
        if (position == opened) {
            holder.llCouponDescription.setVisibility(View.VISIBLE);
            holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
        } else {
            holder.llCouponDescription.setVisibility(View.GONE);
            holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
        }
        // Applied before the date check, so an expired or not-yet-started coupon ends up greyed
        // even when it is selected.
        PageRefresh(holder, currentTicketInfoItem);

        // couponTimeOut returns false for a missing or future start date, and
        // showCanotChooseTicket then disables the check area.
        if (!couponTimeOut(currentTicketInfoItem, holder)) {
            showCanotChooseTicket(holder);
        }
        // The listener captures this bind's position and holder, so it acts on the position the
        // row had when it was last bound.
        holder.rlRightTxtCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TicketInfoItem ticketInfoItem = data.get(position);
                // Toggle: an id already in the map is removed and reported by id; otherwise it is
                // added, and the whole map is reported.
                if (currentTicketInfoItems.size() > 0 && currentTicketInfoItems.containsKey(ticketInfoItem.getCouponid() + "")) {
                    currentTicketInfoItems.remove(ticketInfoItem.getCouponid() + "");
                    holder.cbchooseticket.setChecked(false);
                    chooseTicketListener.ChooseItemRemove(ticketInfoItem.getCouponid() + "");
                } else {
                    currentTicketInfoItems.put(ticketInfoItem.getCouponid() + "", ticketInfoItem);
                    holder.cbchooseticket.setChecked(true);
                    chooseTicketListener.ChooseItemList(currentTicketInfoItems);
                }
                // Every row is re-bound, because adding or removing one coupon changes which kind
                // the others must match in couponCanUse.
                for (int i = 0; i < getDataSource().size(); i++) {
                    notifyItemChanged(i);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explainClick(holder);
            }
        });
        holder.ivExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainClick(holder);
            }
        });

    }

    /**
     * With nothing selected, or when this coupon is not selected, eligibility is worked out by
     * couponCanUse. A selected coupon is ticked and shown usable without further checks.
     */
    public void PageRefresh(ViewHolder holder, TicketInfoItem currentTicketInfoItem) {
        if (currentTicketInfoItems.size() == 0) {
            couponCanUse(currentTicketInfoItem, holder);
        } else {
            if (currentTicketInfoItems.containsKey(currentTicketInfoItem.getCouponid() + "")) {
                holder.cbchooseticket.setChecked(true);
                showCanUse(holder, currentTicketInfoItem);
            } else {
                couponCanUse(currentTicketInfoItem, holder);
            }
        }
    }

    /**
     * Greys the texts, swaps the backgrounds, and disables the check area so its click listener
     * cannot fire. Row taps still expand the description.
     */
    private void showCanotChooseTicket(final ViewHolder holder) {
        holder.schemeName.setTextColor(Color.parseColor("#999999"));
        holder.tvRange.setTextColor(Color.parseColor("#999999"));
        holder.tvCouponTime.setTextColor(Color.parseColor("#999999"));
        holder.tvUseRule.setTextColor(Color.parseColor("#999999"));
        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(false);
        holder.rlRightTxtCb.setEnabled(false);
        holder.llLeftContent.setBackgroundResource(R.drawable.bg_guoqi1);
        holder.cbchooseticket.setBackgroundResource(R.drawable.icon_jin);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explainClick(holder);
            }
        });

    }

    /**
     * Undoes showCanotChooseTicket for a selectable row. Text colors, the checkbox background and
     * clickability are restored, and the left background is chosen by discount type; other types
     * keep the current background.
     */
    private void showCanUse(final ViewHolder holder, TicketInfoItem currentTicketInfoItem) {
        holder.schemeName.setTextColor(Color.parseColor("#333333"));
        holder.tvRange.setTextColor(Color.parseColor("#666666"));
        holder.tvUseRule.setTextColor(Color.parseColor("#333333"));
        holder.llRightTxt.setVisibility(View.GONE);
        holder.cbchooseticket.setBackgroundResource(R.drawable.checkbox_select_zf);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(true);
        holder.rlRightTxtCb.setEnabled(true);
        if (currentTicketInfoItem.getDiscounttype().equals("0") || currentTicketInfoItem.getDiscounttype().equals("1")) {
            holder.llLeftContent.setBackgroundResource(R.drawable.bg_jine1);

        } else if (currentTicketInfoItem.getDiscounttype().equals("2")) {
            holder.llLeftContent.setBackgroundResource(R.drawable.bg_cishu1);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                explainClick(holder);

            }
        });

    }

    /**
     * opened holds the layout position minus one. Example: opened is -1 and the tapped holder is
     * at layout position 3, so opened becomes 2 and rows -1 and 2 are refreshed. Tapping the same
     * holder again matches opened + 1 == 3, refreshes row 2 and resets opened to -1.
     */
    private void explainClick(ViewHolder holder) {
        if (opened + 1 == holder.getLayoutPosition()) {
            notifyItemChanged(opened);
            opened = -1;
        } else {
            int oldOpened = opened;
            opened = holder.getLayoutPosition() - 1;
            notifyItemChanged(oldOpened);
            notifyItemChanged(opened);
        }
    }

    /**
     * Same as Reset: empties the selection and re-binds every row.
     */
    public void notifyJuBu() {
        Reset();
    }

    /**
     * Also writes the validity text into the holder, so it has to be called during binding. Dates
     * arrive as yyyyMMdd and are shown as yy.MM.dd.
     */
    public boolean couponTimeOut(TicketInfoItem currentTicketInfoItem, ViewHolder holder) {
        if (currentTicketInfoItem.getStartdate() == null || currentTicketInfoItem.getStartdate().isEmpty()) {
            return false;
        }
        String currentTime = DateUtils.currentTime("yyyy-MM-dd");
        String STime = DateUtils.convertFormat(currentTicketInfoItem.getStartdate(), "yyyyMMdd", "yyyy-MM-dd");
        String STime_long = DateUtils.convertFormat(currentTicketInfoItem.getStartdate(), "yyyyMMdd", "yy.MM.dd");
        String ETime_long = DateUtils.convertFormat(currentTicketInfoItem.getEnddate(), "yyyyMMdd", "yy.MM.dd");
        // A positive compare_date result for start against today returns false with a start-based
        // text. A getDays() of 9999 gets a fixed suffix instead of an end date.
        if (DateUtils.compare_date(STime, currentTime) > 0) {
            if (currentTicketInfoItem.getDays() == 9999) {
                holder.tvCouponTime.setText(STime_long + "(长期有效)");
            } else {
                holder.tvCouponTime.setText(STime_long + "至" + ETime_long);
            }
            return false;
        }
        // A coupon that has started is usable. A missing end date gets a fixed label; otherwise
        // the end date is shown.
        if (currentTicketInfoItem.getEnddate() == null || currentTicketInfoItem.getEnddate().isEmpty()) {
            holder.tvCouponTime.setText("长期有效");
        } else {
            holder.tvCouponTime.setText("有效期至" + ETime_long);
        }

        return true;
    }

    /**
     * Sets whether an unselected coupon may be ticked. It must share the discount kind of the
     * selection, or its own kind when nothing is selected. It must also have discount type "0" and
     * a threshold no higher than payment. A kind check then follows. Example: one kind "0" coupon
     * is selected and this row is kind "2", so the kinds differ and the row is greyed.
     */
    public void couponCanUse(TicketInfoItem currentTicketInfoItem, final ViewHolder holder) {
        String lasttype = "";
        if (currentTicketInfoItems.size() > 0) {
            // With several coupons selected, the kind is read from whichever entry the HashMap
            // yields first. Its iteration order is unspecified, but the selection is kept to one
            // kind.
            TicketInfoItem ticketInfoItem = (TicketInfoItem) currentTicketInfoItems.values().toArray()[0];
            lasttype = ticketInfoItem.getDiscountkind();
        } else {
            lasttype = currentTicketInfoItem.getDiscountkind();
        }
        holder.cbchooseticket.setChecked(false);
        if (lasttype.equals(currentTicketInfoItem.getDiscountkind()) && currentTicketInfoItem.getDiscounttype().equals("0") && (payment >= currentTicketInfoItem.getExceedamount())) {
            if (lasttype.equals("0")) {
                showCanUse(holder, currentTicketInfoItem);
            } else if (lasttype.equals("1")) {
                // Kinds "1" and "4" need maxbusinesstype "1", and kind "4" also needs its extid to
                // contain maxGroupid. Kinds "2" and "3" need maxbusinesstype "2" and an extid
                // containing maxparkpotid.
                if (maxbusinesstype.equals("1")) {
                    showCanUse(holder, currentTicketInfoItem);
                } else {
                    showCanotChooseTicket(holder);
                }
            } else if (lasttype.equals("2") || lasttype.equals("3")) {
                if (currentTicketInfoItem.getExtid().contains(maxparkpotid) && maxbusinesstype.equals("2")) {
                    showCanUse(holder, currentTicketInfoItem);
                } else {
                    showCanotChooseTicket(holder);
                }
            } else if (lasttype.equals("4")) {

                if (currentTicketInfoItem.getExtid().contains(maxGroupid) && maxbusinesstype.equals("1")) {
                    showCanUse(holder, currentTicketInfoItem);
                } else {
                    showCanotChooseTicket(holder);
                }
            } else if (lasttype.equals("8")) {
                // Kind "8" is usable with an empty or null extid. Otherwise its extid must contain
                // the group id or park id matching maxbusinesstype. Any other business type calls
                // neither show method.
                if (currentTicketInfoItem.getExtid() == null || currentTicketInfoItem.getExtid().isEmpty()) {
                    showCanUse(holder, currentTicketInfoItem);
                } else {
                    if (maxbusinesstype.equals("1")) {
                        if (currentTicketInfoItem.getExtid().contains(maxGroupid)) {
                            showCanUse(holder, currentTicketInfoItem);
                        } else {
                            showCanotChooseTicket(holder);
                        }
                    } else if (maxbusinesstype.equals("2")) {
                        if (currentTicketInfoItem.getExtid().contains(maxparkpotid)) {
                            showCanUse(holder, currentTicketInfoItem);
                        } else {
                            showCanotChooseTicket(holder);
                        }
                    }
                }

            } else {
                showCanotChooseTicket(holder);
            }
        } else {
            showCanotChooseTicket(holder);
        }

    }


    /**
     * Replaces the selection and re-binds every row, so every checkbox and eligibility state is
     * recomputed from an empty map.
     */
    public void Reset() {
        currentTicketInfoItems = new HashMap<String, TicketInfoItem>();
        for (int i = 0; i < getDataSource().size(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * Replaces the selection without refreshing rows, so on-screen checkboxes stay as drawn until
     * the next bind.
     */
    public void ResetMap() {
        currentTicketInfoItems = new HashMap<String, TicketInfoItem>();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_userule)
        TextView tvUseRule;
        @BindView(R.id.cb_chooseticket)
        CheckBox cbchooseticket;
        @BindView(R.id.rl_right_txt_cb)
        AutoRelativeLayout rlRightTxtCb;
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
        @BindView(R.id.coupon_type)
        TextView couponType;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.scheme_name)
        TextView schemeName;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.tv_range)
        TextView tvRange;
        @BindView(R.id.tv_IsCanAdd)
        TextView tvIsCanAdd;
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
