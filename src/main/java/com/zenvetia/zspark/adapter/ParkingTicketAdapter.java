/*
 * Shows a list of parking coupons in a RecyclerView and, when from is "2", lets the user pick one
 * coupon and reports the pick through ChooseTicketListener. setData refills the inherited data
 * list and hands it to an AsyncListDiffer. getItem reads the differ's current list, while several
 * branches read data.get(position), so the two must hold the same rows. Each bind styles the row
 * in a fixed order: mode, then discountkind, then discounttype, then couponstate. For still-valid
 * coupons, dealView then decides whether the row can be chosen. Bindings share several pieces of
 * state: opened for the expanded row, currentTicketInfoItem and old_position for the selection,
 * and the static ChooseTicketActivity.CHOOSEFIRST, which lets the first row be preselected until
 * the user chooses a coupon.
 */
package com.zenvetia.zspark.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.ChooseTicketActivity;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * 优惠券适配器
 */
public class ParkingTicketAdapter extends SimpleRecAdapter<TicketInfoItem, ParkingTicketAdapter.ViewHolder> {

    public static final int TAG_VIEW = 0;
    public static final int TAG_USER = 1;
    public static final int TAG_CHECK = 2;

    /**
     * Position of the row whose description is expanded, compared against the bind position; -1
     * means no row is expanded.
     */
    public int opened = -1;
    /**
     * "1" hides the checkbox area and shows the right-hand text; "2" shows the checkbox area and
     * turns on the selection checks in dealView. Other values skip both.
     */
    private String from = "1";
    private String type = "1";

    /**
     * The chosen coupon. Rows compare against it by couponid, so a rebound row shows as checked
     * when its couponid matches, even if it is a different object.
     */
    private TicketInfoItem currentTicketInfoItem;
    private ChooseTicketActivity chooseTicketActivity;

    /**
     * Two rows are the same item when their couponid values compare equal with ==. They count as
     * unchanged only when both references are the same object, so a new instance with equal fields
     * is still rebound.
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
    private AsyncListDiffer<TicketInfoItem> mDiffer;

    private ChooseTicketListener chooseTicketListener;
    /**
     * Compared with each coupon's exceedamount in dealView; a coupon whose threshold is above this
     * value cannot be chosen.
     */
    private int payment;
    private String maxparktime;
    /**
     * "1" permits coupon kinds 1, 4 and 5 and rejects kinds 2 and 3. Any other value does the
     * reverse, allowing kinds 2 and 3 only when their extid contains maxparkpotid.
     */
    private String maxbusinesstype;
    private String maxparkpotid;
    private String maxGroupid;
    /**
     * Position of the last row selected by a click; it is rebound when the selection moves or is
     * cleared, so its checkbox turns off.
     */
    private int old_position;

    public ChooseTicketListener getChooseTicketListener() {
        return chooseTicketListener;
    }

    public void setChooseTicketListener(ChooseTicketListener chooseTicketListener) {
        this.chooseTicketListener = chooseTicketListener;
    }


    /**
     * Setting CHOOSEFIRST to 0 re-arms preselection of the first row for every new adapter built
     * this way. This is the only constructor that stores the activity that the selection click
     * asks through JudgeUseHeaderView.
     */
    public ParkingTicketAdapter(Activity activity, Context context, String from, int payment, String maxparktime, String maxbusinesstype, String maxparkpotid, String maxGroupid) {
        super(context);
        chooseTicketActivity = (ChooseTicketActivity) activity;
        this.from = from;
        this.payment = payment;
        this.maxparktime = maxparktime;
        this.maxbusinesstype = maxbusinesstype;
        this.maxparkpotid = maxparkpotid;
        this.maxGroupid = maxGroupid;
        ChooseTicketActivity.CHOOSEFIRST = 0;
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * from keeps its default "1", so rows are display-only and dealView does nothing.
     */
    public ParkingTicketAdapter(Context context) {
        super(context);
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * Leaves chooseTicketActivity and maxGroupid unset and does not reset CHOOSEFIRST.
     */
    public ParkingTicketAdapter(Context context, String from, int payment, String maxparktime, String maxbusinesstype, String maxparkpotid) {
        super(context);
        this.from = from;
        this.payment = payment;
        this.maxparktime = maxparktime;
        this.maxbusinesstype = maxbusinesstype;
        this.maxparkpotid = maxparkpotid;

        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    /**
     * AsyncListDiffer computes the difference off the main thread and then posts the row updates
     * to this adapter.
     */
    public void submitList(final List<TicketInfoItem> newList) {
        mDiffer.submitList(newList);
    }

    /**
     * Clears and refills the inherited list, where a null argument leaves it empty, and gives that
     * same list object to the differ. notifyDataSetChanged then rebinds every row without waiting
     * for any diff result.
     */
    @Override
    public void setData(List<TicketInfoItem> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_layout;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Indexes the differ's current list, so a position outside that list throws
     * IndexOutOfBoundsException.
     */
    public TicketInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }


    /**
     * The order of steps matters. dealView runs after the state styling and overrides colours,
     * background and clickability, and click listeners are attached last for each state. Views
     * that a branch does not touch keep whatever a recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Log.i("xyh", "当前position:" + position);
        final TicketInfoItem ticketInfoItem = getItem(position);
        // Mode "2" turns the checkbox area back on because showCanotChooseTicket may have disabled
        // it on a recycled holder.
        if (from.equals("1")) {
            holder.rlRightTxtCb.setVisibility(View.GONE);
            holder.llRightTxt.setVisibility(View.VISIBLE);
        } else if (from.equals("2")) {
            holder.rlRightTxtCb.setClickable(true);
            holder.rlRightTxtCb.setEnabled(true);
            holder.rlRightTxtCb.setVisibility(View.VISIBLE);
            holder.llRightTxt.setVisibility(View.GONE);
        }
        holder.tvRange.setText(ticketInfoItem.getTitle());
        // A null discountkind throws in this switch. Kinds "0" and "1" use a fixed scope text,
        // kinds "2" to "5" put getParkpotname() in the scope line, and any other value leaves both
        // texts from the previous bind.
        switch (ticketInfoItem.getDiscountkind()) {
            case "0":
                holder.schemeName.setText("全市通用券");
                holder.tvCouponDescription.setText("适用范围：全大市通用\r\n" + ticketInfoItem.getCouponinfo());
                break;
            case "1":
                holder.schemeName.setText("路内通用券");
                holder.tvCouponDescription.setText("适用范围：全大市路内通用\r\n" + ticketInfoItem.getCouponinfo());
                break;
            case "2":
                holder.schemeName.setText("停车场停车券");
                holder.tvCouponDescription.setText("适用范围：" + ticketInfoItem.getParkpotname() + "\r\n" + ticketInfoItem.getCouponinfo());
                break;
            case "3":
                holder.schemeName.setText("商家停车券");
                holder.tvCouponDescription.setText("适用范围：" + ticketInfoItem.getParkpotname() + "\r\n" + ticketInfoItem.getCouponinfo());
                break;
            case "4":
                holder.schemeName.setText("路内专区通用券");
                holder.tvCouponDescription.setText("适用范围：" + ticketInfoItem.getParkpotname() + "\r\n" + ticketInfoItem.getCouponinfo());
                break;
            case "5":
                holder.schemeName.setText("【车牌券】");
                holder.tvCouponDescription.setText("适用范围：" + ticketInfoItem.getParkpotname() + "\r\n" + ticketInfoItem.getCouponinfo());
                break;
        }


        // "0" shows the amount block, "1" the block that shows getAmount() unconverted, and "2"
        // the free block. Only these three set the left background and the explain icon.
        switch (ticketInfoItem.getDiscounttype()) {
            case "0":
                holder.llManjian.setVisibility(View.VISIBLE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.llTimeLayout.setVisibility(View.GONE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
                holder.ivExplain.setImageResource(R.drawable.icon_zhankai);

                // The amount is formatted by StringUtils.fen2yuanSecond and followed by the "元"
                // unit.
                String couponPrice = StringUtils.fen2yuanSecond(ticketInfoItem.getAmount());
                holder.couponPrice.setText(couponPrice);
                holder.couponDw.setText("元");

                // An exceedamount of 0 means there is no minimum and shows "无金额门槛". Any other
                // value is formatted the same way as the amount.
                if (ticketInfoItem.getExceedamount() != 0) {
                    String limitamount = StringUtils.fen2yuanSecond(ticketInfoItem.getExceedamount());
                    holder.couponType.setText("满" + limitamount + "元可用");
                } else {
                    holder.couponType.setText("无金额门槛");
                }
                // For kind "5" the threshold text is replaced by getHphm(), read from data rather
                // than from the differ's list.
                if (ticketInfoItem.getDiscountkind().equals("5")) {
                    holder.couponType.setText(data.get(position).getHphm());
                }

                holder.tvIsCanAdd.setVisibility(View.VISIBLE);
                // Only "0" or "" marks the coupon as not stackable; null or any other value shows
                // "可叠加".
                if (ticketInfoItem.getUsage_mode() != null && (ticketInfoItem.getUsage_mode().equals("0") || ticketInfoItem.getUsage_mode().equals(""))) {
                    holder.tvIsCanAdd.setText("不可叠加");
                } else {
                    holder.tvIsCanAdd.setText("可叠加");
                }
                break;
            case "1":
                holder.llManjian.setVisibility(View.GONE);
                holder.rlCouponFree.setVisibility(View.GONE);
                holder.llTimeLayout.setVisibility(View.VISIBLE);
                // rlCouponPrice is made visible only in this branch; the other types leave it as
                // the recycled holder had it.
                holder.rlCouponPrice.setVisibility(View.VISIBLE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_jine1));
                holder.ivExplain.setImageResource(R.drawable.coupon_listarrow_down);
                holder.couponTime.setText(ticketInfoItem.getAmount() + "");
                break;
            case "2":
                holder.llManjian.setVisibility(View.GONE);
                holder.rlCouponFree.setVisibility(View.VISIBLE);
                holder.llTimeLayout.setVisibility(View.GONE);
                holder.llLeftContent.setBackground(context.getResources().getDrawable(R.drawable.bg_cishu1));
                holder.ivExplain.setImageResource(R.drawable.icon_zhankai);

                // Cleared for other kinds so a recycled holder does not keep an earlier row's
                // getHphm() text.
                if (ticketInfoItem.getDiscountkind().equals("5")) {
                    holder.tvFreeHphm.setText(data.get(position).getHphm());
                } else {
                    holder.tvFreeHphm.setText("");
                }
                break;
        }

        // "2", "1" and "0" are handled here; any other state adds no click listeners, so the
        // holder keeps those of its previous row.
        switch (ticketInfoItem.getCouponstate()) {
            case "2": //已过期
                holder.llLeftContent.setBackgroundResource(R.drawable.bg_guoqi1);
                holder.llRightTxt.setVisibility(View.GONE);
                holder.ivCouponState.setVisibility(View.VISIBLE);
                holder.ivCouponState.setImageResource(R.drawable.pic_yiguoqi);
                holder.schemeName.setTextColor(Color.parseColor("#999999"));
                holder.tvRange.setTextColor(Color.parseColor("#999999"));

                // Turns the yyyyMMdd end date into yy.MM.dd text.
                String enddate2 = DateUtils.convertFormat(ticketInfoItem.getEnddate(), "yyyyMMdd", "yy.MM.dd");
                holder.tvCouponTime.setText("有效期至 " + enddate2);
                // For expired coupons, tapping either the explain icon or the whole row toggles
                // the description.
                holder.ivExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        explainClick(holder);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        explainClick(holder);
                    }
                });
                // The expanded state is restored from opened on every bind, because the holder may
                // have been recycled from another row.
                if (position == opened) {
                    holder.llCouponDescription.setVisibility(View.VISIBLE);
                    holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
                } else {
                    holder.llCouponDescription.setVisibility(View.GONE);
                    holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                }
                break;
            case "1": //已使用
                holder.llRightTxt.setVisibility(View.GONE);
                holder.ivCouponState.setVisibility(View.VISIBLE);
                holder.ivCouponState.setImageResource(R.drawable.pic_yishiyong);

                // The use time is expected as yyyy-MM-dd HH:mm:ss and is shown as yy.MM.dd.
                String usedate = DateUtils.convertFormat(ticketInfoItem.getUsetimestr(), "yyyy-MM-dd HH:mm:ss", "yy.MM.dd");
                holder.tvCouponTime.setText("使用日期" + usedate);
                holder.ivExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        explainClick(holder);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        explainClick(holder);
                    }
                });
                if (position == opened) {
                    holder.llCouponDescription.setVisibility(View.VISIBLE);
                    holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
                } else {
                    holder.llCouponDescription.setVisibility(View.GONE);
                    holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                }
                break;
            case "0": //未过期
                holder.ivCouponState.setVisibility(View.GONE);
                holder.ivExplain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        explainClick(holder);
                    }
                });
                if (position == opened) {
                    holder.llCouponDescription.setVisibility(View.VISIBLE);
                    holder.ivExplain.setImageResource(R.drawable.icon_shouhui);
                } else {
                    holder.llCouponDescription.setVisibility(View.GONE);
                    holder.ivExplain.setImageResource(R.drawable.icon_zhankai);
                }
                // Preselection takes row 0 only when no choice has been made yet (CHOOSEFIRST
                // still 0 and no current item) and row 0 is in state "0". It happens during
                // binding, before dealView decides whether the row may be chosen, and it does not
                // call the listener.
                if ((ChooseTicketActivity.CHOOSEFIRST == 0) && currentTicketInfoItem == null && position == 0) {
                    currentTicketInfoItem = data.get(position);
                    holder.cbchooseticket.setChecked(true);
                } else if (currentTicketInfoItem != null && currentTicketInfoItem.getCouponid() == ticketInfoItem.getCouponid()) {
                    holder.cbchooseticket.setChecked(true);
                } else {
                    holder.cbchooseticket.setChecked(false);
                }
                //显示是否可以使用
                if (ticketInfoItem.getStartdate() != null && !ticketInfoItem.getStartdate().isEmpty()) {
                    String currentTime = DateUtils.currentTime("yyyy-MM-dd");
                    // Both dates are compared in yyyy-MM-dd form; a positive result takes the
                    // not-yet-valid branch. A null or empty start date skips this whole block,
                    // leaving tvCouponTime and the checkbox listener as the recycled holder had
                    // them.
                    int d = DateUtils.compare_date(DateUtils.convertFormat(ticketInfoItem.getStartdate(), "yyyyMMdd", "yyyy-MM-dd"), currentTime);
                    if (d > 0) {
                        //未生效
                        String startDate = DateUtils.convertFormat(ticketInfoItem.getStartdate(), "yyyyMMdd", "yy.MM.dd");
                        String enddate = DateUtils.convertFormat(ticketInfoItem.getEnddate(), "yyyyMMdd", "yy.MM.dd");
                        // A days value of 9999 shows only the start date with "(长期有效)" instead of
                        // a date range.
                        if (ticketInfoItem.getDays() == 9999) {
                            holder.tvCouponTime.setText(startDate + "(长期有效)");
                        } else {
                            holder.tvCouponTime.setText(startDate + "至" + enddate);
                        }
                        holder.llRightTxt.setVisibility(View.VISIBLE);
                        if (from.equals("2")) {
                            // In selection mode a coupon that is not yet valid is greyed and
                            // disabled.
                            showCanotChooseTicket(holder, ticketInfoItem, position);
                        }
                    } else {
                        //已生效
                        holder.cbchooseticket.setBackgroundResource(R.drawable.checkbox_select_zf);

                        //显示有效期
                        if (ticketInfoItem.getEnddate() != null && !ticketInfoItem.getEnddate().isEmpty()) {
                            String enddate = DateUtils.convertFormat(ticketInfoItem.getEnddate(), "yyyyMMdd", "yy.MM.dd");
                            holder.tvCouponTime.setText("有效期至" + enddate);
                        } else {
                            //显示长期有效
                            holder.tvCouponTime.setText("长期有效");
                        }

                        holder.llRightTxt.setVisibility(View.GONE);

                        // dealView may disable rlRightTxtCb. The listener below is still attached,
                        // but a disabled view does not deliver clicks.
                        dealView(holder, ticketInfoItem, position);
                        holder.rlRightTxtCb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("第几个被选中", "" + position);
                                //选中操作
                                if (chooseTicketActivity.JudgeUseHeaderView()) {
                                    currentTicketInfoItem = data.get(position);
                                    old_position = position;
                                    holder.cbchooseticket.setChecked(true);
                                    ChooseTicketActivity.CHOOSEFIRST = -1;
                                } else {

                                    if (currentTicketInfoItem != null) {
                                        // Matching couponid means the row is already chosen, so
                                        // the method returns before the listener is called.
                                        if (currentTicketInfoItem.getCouponid() == ticketInfoItem.getCouponid()) {
                                            //点击的是已选中的券，不做处理
                                            return;
                                        } else {
                                            currentTicketInfoItem = data.get(position);
                                            // Rebinding the old row makes its checkbox turn off,
                                            // because its couponid no longer matches
                                            // currentTicketInfoItem.
                                            notifyItemChanged(old_position);
                                            old_position = position;
                                            holder.cbchooseticket.setChecked(true);
                                            // Setting CHOOSEFIRST to -1 stops later binds from
                                            // preselecting row 0.
                                            ChooseTicketActivity.CHOOSEFIRST = -1;
                                        }
                                    } else {
                                        currentTicketInfoItem = data.get(position);
                                        old_position = position;
                                        holder.cbchooseticket.setChecked(true);
                                        ChooseTicketActivity.CHOOSEFIRST = -1;
                                    }
                                }

                                // Reached after every click that sets a selection;
                                // chooseTicketListener must have been set, or this call throws
                                // NullPointerException.
                                chooseTicketListener.ChooseItem(currentTicketInfoItem);
                            }
                        });
                    }
                }
                // Set after dealView, and replaces the row listener that showCanUse or
                // showCanotChooseTicket attached.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("xyh", "当前点击position:" + position);
                        explainClick(holder);
                    }
                });
                break;

        }
    }


    /**
     * Toggles the description of the tapped row. In mode "1", with opened at -1, tapping layout
     * row 3 sets opened to 3 and rebinds rows -1 and 3; tapping row 3 again matches, rebinds 3 and
     * resets opened to -1. In mode "2", opened stores the layout position minus one, so tapping
     * layout row 4 stores 3, and the comparison adds 1 back.
     */
    private void explainClick(ViewHolder holder) {
        int positionS = opened;
        if (from.equals("2")) {
            positionS = opened + 1;
        }
        if (positionS == holder.getLayoutPosition()) {
            notifyItemChanged(opened);
            opened = -1;
        } else {
            int oldopened = opened;
            if (from.equals("2")) {
                opened = holder.getLayoutPosition() - 1;
            } else if (from.equals("1")) {
                opened = holder.getLayoutPosition();
            }
            notifyItemChanged(oldopened);
            notifyItemChanged(opened);
        }
    }


    /**
     * Drops the current choice and rebinds the last clicked row so it shows unchecked. It does not
     * call the listener.
     */
    public void notifyJuBu() {
        currentTicketInfoItem = null;
        notifyItemChanged(old_position);
    }


    /**
     * Only in mode "2". A coupon whose exceedamount is above payment is disabled; for example
     * payment 500 with exceedamount 1000 fails. Kind "0" is always allowed. Kinds other than "2"
     * and "3" need maxbusinesstype "1", and kind "4" also needs extid to contain maxGroupid. Kinds
     * "2" and "3" need maxbusinesstype other than "1" and extid containing maxparkpotid.
     */
    private void dealView(ViewHolder holder, TicketInfoItem ticketInfoItem, int position) {
        holder.llRightTxt.setVisibility(View.GONE);
        if (from.equals("2")) {
            //只有选择模式需要做判断
            if (payment >= ticketInfoItem.getExceedamount()) {
                //是否可用使用
                if (ticketInfoItem.getDiscountkind().equals("0")) {
                    //根据区域判断是否可用,全市通用直接可用
                    showCanUse(holder, ticketInfoItem, position);
                } else if (!(ticketInfoItem.getDiscountkind().equals("2") || ticketInfoItem.getDiscountkind().equals("3"))) {
                    //再判断是否可以使用
                    if (maxbusinesstype.equals("1")) {
                        if (ticketInfoItem.getDiscountkind().equals("4") && !ticketInfoItem.getExtid().contains(maxGroupid)) {
                            showCanotChooseTicket(holder, ticketInfoItem, position);
                        } else {
                            showCanUse(holder, ticketInfoItem, position);
                        }
                    } else {
                        showCanotChooseTicket(holder, ticketInfoItem, position);
                    }
                } else {
                    if (maxbusinesstype.equals("1")) {
                        showCanotChooseTicket(holder, ticketInfoItem, position);
                    } else {
                        if (!ticketInfoItem.getExtid().contains(maxparkpotid)) {
                            showCanotChooseTicket(holder, ticketInfoItem, position);
                        } else {
                            showCanUse(holder, ticketInfoItem, position);
                        }
                    }
                }
            } else {
                //不能使用
                showCanotChooseTicket(holder, ticketInfoItem, position);
            }
        }
    }

    //set 可用时的颜色
    private void showCanUse(ViewHolder holder, TicketInfoItem ticketInfoItem, int position) {
        int titleColor = Color.parseColor("#333333");
        int timeColor = Color.parseColor("#666666");
        holder.schemeName.setTextColor(titleColor);
        holder.tvRange.setTextColor(timeColor);
        holder.tvUseRule.setTextColor(titleColor);
        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(true);
        holder.rlRightTxtCb.setEnabled(true);

        if (ticketInfoItem.getDiscounttype().equals("0")) {
            //金额
            holder.llLeftContent.setBackgroundResource(R.drawable.bg_jine1);
        } else if (ticketInfoItem.getDiscounttype().equals("2")) {
            //次数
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
     * Greys the texts, disables the checkbox area so its click listener never fires, and switches
     * the checkbox to the disabled icon. Tapping the row still toggles the description.
     */
    private void showCanotChooseTicket(ViewHolder holder, TicketInfoItem ticketInfoItem, int position) {
        int titleColor = Color.parseColor("#999999");
        Log.i("不能用", "" + holder.schemeName.getText().toString());
        holder.schemeName.setTextColor(titleColor);
        holder.tvRange.setTextColor(titleColor);
        holder.tvCouponTime.setTextColor(titleColor);
        holder.tvUseRule.setTextColor(titleColor);
        holder.llRightTxt.setVisibility(View.GONE);
        holder.rlRightTxtCb.setVisibility(View.VISIBLE);
        holder.rlRightTxtCb.setClickable(false);
        holder.rlRightTxtCb.setEnabled(false);
        holder.llLeftContent.setBackgroundResource(R.drawable.bg_guoqi1);

        //不能用的优惠券显示禁用图标
        holder.cbchooseticket.setBackgroundResource(R.drawable.icon_jin);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainClick(holder);
            }
        });
    }


    /**
     * Receives the chosen coupon after a click on a usable, already-valid row changes or first
     * sets the selection.
     */
    public interface ChooseTicketListener {
        void ChooseItem(TicketInfoItem ticketInfoItem);
    }


    /**
     * Its fields are package-private so the binding class can assign them. The constructor's
     * KnifeKit.bind call fills them for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_userule)
        TextView tvUseRule;
        @BindView(R.id.cb_chooseticket)
        CheckBox cbchooseticket;

        //新拼接的右侧布局
        @BindView(R.id.rl_right_txt_cb)
        AutoRelativeLayout rlRightTxtCb;

        @BindView(R.id.iv_coupon_left)
        ImageView ivCouponLeft;
        @BindView(R.id.tv_coupon_free)
        TextView tvCouponFree;
        @BindView(R.id.rl_coupon_free)
        AutoLinearLayout rlCouponFree;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.coupon_time)
        TextView couponTime;
        @BindView(R.id.coupon_dw)
        TextView couponDw;
        @BindView(R.id.rl_coupon_price)
        AutoRelativeLayout rlCouponPrice;

        @BindView(R.id.ll_manjian)
        LinearLayout llManjian;

        @BindView(R.id.ll_TimeLayout)
        LinearLayout llTimeLayout;

        @BindView(R.id.coupon_type)
        TextView couponType;
        @BindView(R.id.tv_IsCanAdd)
        TextView tvIsCanAdd;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;

        //中间布局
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


        //右侧布局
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
        @BindView(R.id.tv_freeHphm)
        TextView tvFreeHphm;
        @BindView(R.id.ll_coupon_description)
        AutoLinearLayout llCouponDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
