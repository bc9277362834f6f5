/*
 * Binds a list of coupon records into rows, deciding for each row whether the coupon can be chosen
 * for the current payment and place, and tracking one chosen coupon and one expanded description.
 * Data enters through setData, which hands the same list to an AsyncListDiffer; getItem reads
 * through the differ, while selection code reads data directly. Choice state lives in
 * currentTicketInfoItem, old_position and the static ChooseTicketActivity.CHOOSEFIRST, which makes
 * row 0 chosen on bind while it is 0 and nothing is chosen. A click on an enabled row updates that
 * state, refreshes the previous row and reports the coupon to the ChooseTicketListener.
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

import java.util.List;

public class CannotAddMoreAdapter extends SimpleRecAdapter<TicketInfoItem, CannotAddMoreAdapter.ViewHolder> {
    public int opened = -1;//-1默认都不展开
    /**
     * Called with no null check each time an enabled row is tapped, so it must be set before rows
     * can be clicked.
     */
    private ChooseTicketListener chooseTicketListener;
    /**
     * The chosen coupon, or null when none is chosen; a row shows as checked when its couponid
     * equals this one's.
     */
    private TicketInfoItem currentTicketInfoItem;
    private ChooseTicketActivity chooseTicketActivity;

    public ChooseTicketListener getChooseTicketListener() {
        return chooseTicketListener;
    }

    public void setChooseTicketListener(ChooseTicketListener chooseTicketListener) {
        this.chooseTicketListener = chooseTicketListener;
    }

    public interface ChooseTicketListener {
        void ChooseItem(TicketInfoItem ticketInfoItem);
    }

    /**
     * Context used by dealView: payment is compared with each coupon's exceedamount, maxparkpotid
     * and maxGroupid are searched for inside the coupon's extid, and maxbusinesstype "1" selects
     * the on-street rules.
     */
    private String maxparkpotid, maxGroupid;
    private int payment;
    private String maxbusinesstype;

    /**
     * The activity must be a ChooseTicketActivity, or the cast below throws ClassCastException.
     */
    public CannotAddMoreAdapter(final Activity activity, Context context, int payment, String maxparkpotid, String maxGroupid, String maxbusinesstype) {
        super(context);
        this.payment = payment;
        this.maxparkpotid = maxparkpotid;
        this.maxGroupid = maxGroupid;
        this.mDiffer = new AsyncListDiffer<>(this, diffCallback);
        chooseTicketActivity = ((ChooseTicketActivity) activity);
        this.maxbusinesstype = maxbusinesstype;
    }

    /**
     * Leaves payment at 0 and maxparkpotid, maxGroupid and maxbusinesstype null.
     */
    public CannotAddMoreAdapter(Context context) {
        super(context);
        this.mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * The differ is handed this.data itself rather than a copy, so getItem and data.get refer to
     * the same list; notifyDataSetChanged then redraws every row. A null argument leaves the
     * adapter empty.
     */
    @Override
    public void setData(List<TicketInfoItem> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        submitList(this.data);
        this.notifyDataSetChanged();
    }

    public TicketInfoItem getCurrentTicketInfoItem() {
        return currentTicketInfoItem;
    }

    public void setCurrentTicketInfoItem(TicketInfoItem currentTicketInfoItem) {
        this.currentTicketInfoItem = currentTicketInfoItem;
    }

    private AsyncListDiffer<TicketInfoItem> mDiffer;

    /**
     * Items match when their couponid values are equal under ==, and contents match only for the
     * very same object, so a new object with the same id counts as changed.
     */
    private DiffUtil.ItemCallback<TicketInfoItem> diffCallback = new DiffUtil.ItemCallback<TicketInfoItem>() {
        @Override
        public boolean areItemsTheSame(TicketInfoItem oldItem, TicketInfoItem newItem) {
            return oldItem.getCouponid() == newItem.getCouponid();
        }

        @Override
        public boolean areContentsTheSame(TicketInfoItem oldItem, TicketInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    public void submitList(List<TicketInfoItem> list) {
        mDiffer.submitList(list);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Reads the differ's current list; a position outside it throws IndexOutOfBoundsException.
     */
    public TicketInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    /**
     * Adapter position of the row last chosen by a click, refreshed on the next choice so its
     * check clears. It starts at 0, which matches the row auto-chosen while CHOOSEFIRST is 0.
     */
    private int old_position;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Views are reset on every bind because holders are recycled. The discountkind switch sets
        // title and description; any other kind leaves both as they were.
        final TicketInfoItem item = getItem(position);

        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.tvRange.setText(item.getTitle());
        // Switching on a null String throws NullPointerException, so discountkind must not be
        // null.
        switch (item.getDiscountkind()) {
            case "0"://全市通用
                holder.schemeName.setText("全市通用券");
                holder.tvCouponDescription.setText("适用范围：全大市通用\r\n" + item.getCouponinfo());
                break;
            case "1"://路内通用
                holder.schemeName.setText("路内通用券");
                holder.tvCouponDescription.setText("适用范围：全大市路内通用\r\n" + item.getCouponinfo());
                break;
            case "2"://停车场停车券
                holder.schemeName.setText("停车场停车券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getCouponinfo());
                break;
            case "3"://商家停车券
                holder.schemeName.setText("商家停车券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getCouponinfo());
                break;
            case "4"://路内专区通用券
                holder.schemeName.setText("路内专区通用券");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n" + item.getCouponinfo());
                break;
            case "5"://车牌券
                holder.schemeName.setText("【车牌券】");
                holder.tvCouponDescription.setText("适用范围：" + item.getParkpotname() + "\r\n"
                        + item.getCouponinfo());
                break;
            default:
                break;
        }
        holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
        holder.tvIsCanAdd.setVisibility(View.GONE);

        holder.rlCouponPrice.setVisibility(View.VISIBLE);
        holder.couponType.setVisibility(View.VISIBLE);
        holder.rlCouponFree.setVisibility(View.GONE);
        holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
        // Type "0" shows a formatted amount with 元, the non-stacking label and a threshold line,
        // or the no-threshold text when exceedamount is 0. Type "1" shows the raw amount in hours.
        // Type "2" swaps the price block for the free block and its background. Any other type
        // hides couponType but keeps its space.
        switch (item.getDiscounttype()) {
            case "0":

                holder.tvIsCanAdd.setVisibility(View.VISIBLE);
                holder.tvIsCanAdd.setText("不可叠加");

                String str1 = StringUtils.fen2yuanSecond(item.getAmount());
                holder.couponPrice.setText(str1);
                holder.couponDw.setText("元");
                if (item.getExceedamount() != 0) {
                    String str11 = StringUtils.fen2yuanSecond(item.getExceedamount());
                    holder.couponType.setText("满" + str11 + "元可用");
                } else {
                    holder.couponType.setText("无金额门槛");
                }

                break;
            case "1":
                holder.couponPrice.setText("" + item.getAmount());
                holder.couponDw.setText("小时");
                holder.couponType.setText("免费停车");
                break;
            case "2":

                holder.rlCouponPrice.setVisibility(View.GONE);
                holder.couponType.setText("免费停车");
                holder.rlCouponFree.setVisibility(View.VISIBLE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_cishu1));
                break;

            default:
                holder.couponType.setVisibility(View.INVISIBLE);
                break;
        }
        // A plate coupon shows its plate in place of the type's text.
        if ("5".equals(item.getDiscountkind())) {
            holder.couponType.setText(item.getHphm());
        }
        // Compares the bind position with opened, which explainClick sets from layout position
        // minus one; the icon set earlier is replaced in both branches.
        if (position == opened) {
            holder.llCouponDescription.setVisibility(View.VISIBLE);
            holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
        } else {
            holder.llCouponDescription.setVisibility(View.GONE);
            holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
        }

        // While CHOOSEFIRST is 0 and nothing is chosen, binding row 0 makes its item the chosen
        // one without calling the listener. Otherwise a row is checked only when its couponid
        // equals the chosen one's.
        if (ChooseTicketActivity.CHOOSEFIRST == 0 && currentTicketInfoItem == null && position==0){
            currentTicketInfoItem = data.get(position);
            holder.cbchooseticket.setChecked(true);
        }else{
            if (currentTicketInfoItem != null && currentTicketInfoItem.getCouponid() == item.getCouponid()) {//电子券id一致
                holder.cbchooseticket.setChecked(true);
            } else {
                holder.cbchooseticket.setChecked(false);
            }
        }

        //根据电子券状态进行展示
        if (item.getStartdate() != null && !item.getStartdate().isEmpty()) {
            //判断是否已到开始日期
            String dateNow = DateUtils.currentTime("yyyy-MM-dd");
            // Rows with a null or empty start date are shown as not choosable.
            String dateStartDate = DateUtils.convertFormat(item.getStartdate(), "yyyyMMdd", "yyyy-MM-dd");

            // Both dates are in yyyy-MM-dd before comparing; a positive result means the start
            // date is after today, so the row is greyed and shows its validity period. A days
            // value of 9999 shows only the start date.
            if (DateUtils.compare_date(dateStartDate, dateNow) > 0) {//还未开始使用
                dateStartDate = DateUtils.convertFormat(item.getStartdate(), "yyyyMMdd", "yy.MM.dd");
                String dateEndDate = DateUtils.convertFormat(item.getEnddate(), "yyyyMMdd", "yy.MM.dd");
                if (item.getDays() == 9999) {
                    holder.tvCouponTime.setText(dateStartDate + "(长期有效)");
                } else {
                    holder.tvCouponTime.setText(dateStartDate + "至" + dateEndDate);
                }

                showCanotChooseTicket(holder);//不可选择

            } else {
                //可选择
                holder.cbchooseticket.setBackgroundResource(R.drawable.checkbox_select_zf);
                // Started coupons get the selectable checkbox background, but dealView may still
                // grey and disable the row.
                if (item.getEnddate() != null && !item.getEnddate().isEmpty()) {
                    String dateEndDate = DateUtils.convertFormat(item.getEnddate(), "yyyyMMdd", "yy.MM.dd");
                    holder.tvCouponTime.setText("有效期至" + dateEndDate);
                } else {
                    holder.tvCouponTime.setText("长期有效");
                }
                dealView(holder, item,position);

                // setOnClickListener makes the view clickable again, so on a row that dealView
                // disabled it is setEnabled(false) that keeps this handler from running.
                holder.rlRightTxtCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the coupon already chosen returns with no callback. Otherwise
                        // the item at the captured position becomes chosen, the previous row is
                        // refreshed so its check clears, and CHOOSEFIRST becomes -1 so row 0 is no
                        // longer auto-chosen. Example: with row 2 chosen, tapping row 5 refreshes
                        // row 2, sets old_position to 5 and reports row 5's item.
                        if (currentTicketInfoItem != null) {
                            if (currentTicketInfoItem.getCouponid() == item.getCouponid()) {
                                return;
                            }
                            currentTicketInfoItem = data.get(position);
                            notifyItemChanged(old_position);
                             old_position = position;
                            holder.cbchooseticket.setChecked(true);
                            ChooseTicketActivity.CHOOSEFIRST = -1;
                        } else {
                            currentTicketInfoItem = data.get(position);
                            old_position = position;
                            holder.cbchooseticket.setChecked(true);
                            ChooseTicketActivity.CHOOSEFIRST = -1;
                        }

                        //回调选中的电子券
                        chooseTicketListener.ChooseItem(currentTicketInfoItem);
                    }
                });

            }
        } else {
            showCanotChooseTicket(holder);
        }
        // The row and the explain icon both toggle the description; this replaces the itemView
        // listener set by showCanotChooseTicket or showCanUse.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Greys the texts, disables the choose area, and swaps in the expired background and the
     * blocked checkbox icon.
     */
    private void showCanotChooseTicket(ViewHolder holder) {
        int canotSelectTiTle = Color.parseColor("#999999");
        holder.schemeName.setTextColor(canotSelectTiTle);
        holder.tvRange.setTextColor(canotSelectTiTle);
        holder.tvCouponTime.setTextColor(canotSelectTiTle);
        holder.tvUseRule.setTextColor(canotSelectTiTle);

        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(false);
        holder.rlRightTxtCb.setEnabled(false);
        holder.llLeftContent.setBackgroundResource(R.drawable.bg_guoqi1);

        holder.cbchooseticket.setBackgroundResource(R.drawable.icon_jin);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainClick(holder);
            }
        });
    }

    /**
     * Restores normal colours and enables the choose area. The background follows discounttype; a
     * type other than "0", "1" or "2" keeps the current background.
     */
    private void showCanUse(final ViewHolder holder, TicketInfoItem item, int position) {
        int normalTiTle = Color.parseColor("#333333");
        int normalDes = Color.parseColor("#666666");
        holder.schemeName.setTextColor(normalTiTle);
        holder.tvRange.setTextColor(normalDes);
        holder.tvUseRule.setTextColor(normalTiTle);

        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(true);
        holder.rlRightTxtCb.setEnabled(true);

        if (item.getDiscounttype().equals("0") || item.getDiscounttype().equals("1")) {
            holder.llLeftContent.setBackgroundResource(R.drawable.bg_jine1);
        } else if (item.getDiscounttype().equals("2")) {
            holder.llLeftContent.setBackgroundResource(R.drawable.bg_cishu1);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainClick(holder);
            }
        });
    }

    /**
     * A payment below exceedamount always greys the row. Kind "0" is usable anywhere. Kinds "2"
     * and "3" need maxbusinesstype other than "1" and an extid containing maxparkpotid. Every
     * other kind needs maxbusinesstype "1", and kind "4" also needs an extid containing
     * maxGroupid. Example: a payment of 800 against an exceedamount of 1000 fails the first check.
     */
    private void dealView(ViewHolder holder, TicketInfoItem item,int position) {
        holder.llRightTxt.setVisibility(View.GONE);
        if (payment >= item.getExceedamount()) {
            if (item.getDiscountkind().equals("0")) {
                //全市
                showCanUse(holder, item,position);
            } else if (item.getDiscountkind().equals("2") || item.getDiscountkind().equals("3")) {
                //专用
                if (maxbusinesstype.equals("1")) {
                    showCanotChooseTicket(holder);
                } else {
                    // contains is a substring test, so an id that is part of a longer id in extid
                    // also matches.
                    if (!item.getExtid().contains(maxparkpotid)) {
                        showCanotChooseTicket(holder);
                    } else {
                        showCanUse(holder, item,position);
                    }
                }
            } else {
                //路内
                if (maxbusinesstype.equals("1")) {
                    if (item.getDiscountkind().equals("4") && !item.getExtid().contains(maxGroupid)) {

                        showCanotChooseTicket(holder);
                    } else {
                        showCanUse(holder, item,position);
                    }
                } else {
                    showCanotChooseTicket(holder);
                }
            }
        } else {
            //不可用
            showCanotChooseTicket(holder);
        }
    }

    /**
     * opened holds layout position minus one. Tapping the row at layout position 3 with opened at
     * -1 sets opened to 2 and refreshes row 2. Tapping it again finds 2 + 1 == 3, refreshes row 2
     * and sets opened back to -1. A tap at layout position 0 while opened is -1 takes the collapse
     * branch.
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

    static public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }

    /**
     * Clears the choice and redraws every row. CHOOSEFIRST is left as it is, so if it is still 0,
     * row 0 becomes chosen again when it is rebound.
     */
    public void Reset() {
        currentTicketInfoItem = null;
        for (int i = 0; i < getDataSource().size(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * Clears the choice but redraws only the row at old_position, so a check shown on any other
     * row stays until that row is rebound.
     */
    public void notifyJuBu(){
        currentTicketInfoItem = null;
        notifyItemChanged(old_position);
    }
    /**
     * Row layout; it must contain every id the ViewBinding looks up, because those lookups are
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout_add;
    }
}
