/*
 * Binds one VehicleInfo into a card page: createView inflates the card layout and caches its child
 * views, and UpdateUI later fills those views for one item, so createView must run first. A
 * parkstate of "0" shows the signed-vehicle panel with an auto-pay switch, and "1" shows the
 * parking panel. In the parking panel, the amounts, labels and pay button depend on businesstype,
 * on parkbusinesstype and on how paymenttotal compares with payment plus paypreferential. A
 * Handler-driven Runnable counts down the remaining free seconds kept in the shared field time,
 * and holds the pay button disabled until the count reaches zero. User actions leave through the
 * WidgetClick callback, which may be null.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.widget.MyConvenientBanner.holder.Holder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * One instance owns one inflated card, plus the handler, runnable and countdown value that drive
 * that card's timer.
 */
public class HomeCardVehicleHolderView implements Holder<VehicleInfo> {
    /**
     * Root of the inflated layout; every other view field is looked up from it in createView and
     * stays null until then.
     */
    private View view;
    private AutoRelativeLayout rlItem;
    private ImageView ivCheliang;
    private AutoLinearLayout llCarinfo;
    private TextView tvHphm;
    private AutoLinearLayout llInfoPaymenttotal;
    private TextView tvInfoMc;
    private AutoLinearLayout llTopInfo; //刷新控件
    private TextView tvRefreshCar; //刷新文本
    private TextView tvInfoJftime;
    private TextView tvInfoPaymenttotal; //当前停车金额（待支付金额(剩余待支付)）
    private TextView tvTccParktime;
    private TextView tvInfoParkname;
    private TextView tvParktime;
    private TextView tvInfoPmoney; //已付、优惠金额
    private TextView tvTccStartdate;
    private TextView tvLookCurrentAmount;
    private TextView tvInfoHphm;
    private Button btGopay;
    private AutoLinearLayout ll_carqf;//签约车辆布局
    private AutoRelativeLayout rl_carview;//停车布局
    private ImageView iv_switch;


    /**
     * Receiver for card actions; each click handler checks it for null, so a card with no receiver
     * ignores taps.
     */
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    @Override
    public View createView(Context context) {
        // Inflated with a null parent and attachToRoot false, so this call attaches the view to no
        // parent.
        view = LayoutInflater.from(context).inflate(R.layout.home_card_view_item_out, null, false);
        rlItem = (AutoRelativeLayout) view.findViewById(R.id.rl_item);
        ivCheliang = (ImageView) view.findViewById(R.id.iv_cheliang);
        llCarinfo = (AutoLinearLayout) view.findViewById(R.id.ll_carinfo);
        tvHphm = (TextView) view.findViewById(R.id.tv_hphm);
        llInfoPaymenttotal = (AutoLinearLayout) view.findViewById(R.id.ll_info_paymenttotal);
        tvInfoMc = (TextView) view.findViewById(R.id.tv_info_mc);
        llTopInfo = (AutoLinearLayout) view.findViewById(R.id.ll_top_info);
        tvRefreshCar = (TextView) view.findViewById(R.id.tv_refreshcar);
        tvInfoJftime = (TextView) view.findViewById(R.id.tv_info_jftime);
        tvInfoPaymenttotal = (TextView) view.findViewById(R.id.tv_info_paymenttotal);
        tvTccParktime = (TextView) view.findViewById(R.id.tv_tcc_parktime);
        tvInfoParkname = (TextView) view.findViewById(R.id.tv_info_parkname);
        tvParktime = (TextView) view.findViewById(R.id.tv_parktime);
        tvInfoPmoney = (TextView) view.findViewById(R.id.tv_info_pmoney);
        tvTccStartdate = (TextView) view.findViewById(R.id.tv_tcc_startdate);
        tvLookCurrentAmount = (TextView) view.findViewById(R.id.tv_LookCurrentAmount);
        tvInfoHphm = (TextView) view.findViewById(R.id.tv_info_hphm);
        btGopay = (Button) view.findViewById(R.id.bt_gopay);
        ll_carqf = (AutoLinearLayout) view.findViewById(R.id.ll_carqf);
        rl_carview = (AutoRelativeLayout) view.findViewById(R.id.rl_carview);
        iv_switch = (ImageView) view.findViewById(R.id.iv_switch);

        return view;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this holder, so each
     * tick of the runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * One tick per second: it lowers time by one, shows the formatted rest, and posts itself again
     * after 1000 ms while time stays above zero. Example: starting at 3, the ticks leave 2, 1 and
     * then 0; at 0 the pay button is enabled and the text is hidden.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器，每秒倒计时一次
            time--;

            //直到秒数小于0
            String strMM = DateUtils.formatLongToTimeStr(time);
            // The suffix says that billing resumes once the shown time runs out.
            tvInfoJftime.setText(strMM + " 后将继续计费");
            tvInfoJftime.setVisibility(View.VISIBLE);

            tvInfoJftime.invalidate();
            tvInfoJftime.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                }
            });
            // The check comes after the decrement, so a start value of 0 runs a single tick that
            // takes time to -1 and then enables the button.
            if (time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                setEnableBtGopay(true);
                tvInfoJftime.setVisibility(View.GONE);

            }
        }
    };
    /**
     * Seconds left in the free window, boxed as Long; UpdateUI assigns it before posting the
     * runnable, which unboxes it on each tick.
     */
    private Long time;

    /**
     * Rewrites the card for one item. It first clears the countdown text and removes any pending
     * tick, so a countdown started by an earlier call cannot keep changing this card.
     */
    @Override
    public void UpdateUI(Context context, int position, final VehicleInfo data) {
        tvInfoParkname.setText(data.getParkname());
        tvInfoJftime.setText("");
        handler.removeCallbacks(runnable);
        //签约车辆
        if (data.getParkstate().equals("0")) {
            // Only parkstate "0" and "1" switch panels; any other value leaves both panels as the
            // last call set them.
            ll_carqf.setVisibility(View.VISIBLE);
            rl_carview.setVisibility(View.GONE);
            tvHphm.setText(data.getHphm());

            // The switch is selected only when isautopay is exactly "1".
            iv_switch.setSelected(data.getIsautopay().equals("1") ? true : false);

            // The listener captures this call's data and passes the switch view along with it, so
            // the receiver gets the widget that was tapped.
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (widgetClick != null) {
                        widgetClick.switchClick(data,iv_switch);
                    }
                }
            });

        } else if (data.getParkstate().equals("1")) {
            //停车
            ll_carqf.setVisibility(View.GONE);
            // Parking panel: the licence number, entry time and parking duration are filled before
            // the fee logic below.
            rl_carview.setVisibility(View.VISIBLE);
            tvInfoHphm.setText(data.getHphm());
            // Entry time is rewritten only when parktimestr is non-empty and is reformatted from
            // yyyy-MM-dd HH:mm:ss to yy-MM-dd HH:mm; otherwise the old text stays.
            if (data.getParktimestr() != null && !data.getParktimestr().isEmpty()) {
                String startdate = DateUtils.convertFormat(data.getParktimestr(), "yyyy-MM-dd HH:mm:ss", "yy-MM-dd HH:mm");
                tvTccStartdate.setText(startdate + "入场");
            }
            // A holding time of zero shows the literal "0" instead of going through
            // getHoldingTime.
            if (data.getHodingtime() != 0) {
                String holdingTime = DateUtils.getHoldingTime(data.getHodingtime());
                tvParktime.setText(holdingTime);
                tvTccParktime.setText(holdingTime);
            } else {
                tvParktime.setText("0");
                tvTccParktime.setText("0");
            }
            // Both duration views get the same text, but only tvTccParktime is shown.
            tvParktime.setVisibility(View.GONE);
            tvTccParktime.setVisibility(View.VISIBLE);

            // Real-time parking ("1") shows a link that asks the receiver for the current fee;
            // entry parking ("2") hides it. Both hide the refresh text and the total amount view.
            if (data.getBusinesstype().equals("1")) {
                tvLookCurrentAmount.setVisibility(View.VISIBLE);
                tvLookCurrentAmount.setText("查看当前车费");
                tvTccStartdate.setVisibility(View.VISIBLE);
                tvRefreshCar.setVisibility(View.GONE);
                tvInfoMc.setText("停车时长");
                tvInfoPaymenttotal.setVisibility(View.GONE);
                tvLookCurrentAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击查看当前车费
                        if (widgetClick != null) {
                            widgetClick.QueryCurrentAmount(data);
                        }
                    }
                });
            } else if (data.getBusinesstype().equals("2")) {
                tvLookCurrentAmount.setVisibility(View.GONE);
                tvTccStartdate.setVisibility(View.VISIBLE);
                tvRefreshCar.setVisibility(View.GONE);
                tvInfoMc.setText("停车时长");
                tvInfoPaymenttotal.setVisibility(View.GONE);
            }

            if (data.getPaymenttotal() > 0) //说明付过费
            {
                int payfee = data.getPayment();      //已支付金额（分）
                // Length of the free window in minutes: 3 by default and for real-time parking, 15
                // for entry parking.
                int type = 3;
                if (data.getBusinesstype().equals("1")) {
                    type = 3;
                } else if (data.getBusinesstype().equals("2")) {
                    type = 15;
                }
                // Raises hodingsecond to freesecond, so the elapsed part below is never negative.
                // This writes back into the data object itself.
                if (data.getFreesecond() > data.getHodingsecond()) {
                    data.setHodingsecond(data.getFreesecond());
                }
                // 剩余免费时长（秒）
                int holdingsecond = type * 60 - (data.getHodingsecond() - data.getFreesecond());

                // Worked example: entry parking with hodingsecond 1000 and freesecond 400 gives
                // 15*60 - (1000 - 400) = 300 seconds left; a negative result means the window has
                // already passed.
                LogUtils.e("免费时长:", holdingsecond + "");
                String fen2yuan = StringUtils.fen2yuan(data.getPaymenttotal());
                String fen2yuan1 = StringUtils.fen2yuan(payfee);

                // Amounts are in fen, and fen2yuan converts them for display. This first case is
                // the fully settled one, for example a total of 500 with 300 paid and 200
                // discount.
                if (data.getPaymenttotal() == payfee + data.getPaypreferential()) {
                    tvInfoPaymenttotal.setText(fen2yuan);

                    //判断当前车辆停车类型
                    if (data.getBusinesstype().equals("1")) {
                        // For real-time parking the total text is written but the view is hidden.
                        tvInfoPmoney.setText("(总计:" + fen2yuan);
                        tvInfoPmoney.setVisibility(View.GONE);
                    } else if (data.getBusinesstype().equals("2")) {
                        // For entry parking the line shows the paid part, the discount part, or
                        // both, as each is above zero.
                        if (payfee > 0 && data.getPaypreferential() > 0) {
                            tvInfoPmoney.setText("(已付:" + fen2yuan1 + "  优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
                        } else if (payfee > 0) {
                            tvInfoPmoney.setText("(已付:" + fen2yuan1 + ")");
                        } else if (data.getPaypreferential() > 0) {
                            tvInfoPmoney.setText("(优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
                        }
                        tvInfoPmoney.setVisibility(View.VISIBLE);
                    }
                    String parkbusinesstype = data.getParkbusinesstype();
                    // Per the comments, "11", "12" and "13" are property, monthly and company
                    // vehicles; every other value goes to setGotoPayBtn.
                    if (parkbusinesstype.equals("11") || parkbusinesstype.equals("12") || parkbusinesstype.equals("13")) {//如果是产权车、包月车、企业车
                        if (data.getBusinesstype().equals("1")) {//实时停车不显示,隐藏
                            hideGoPayView();
                        } else if (data.getBusinesstype().equals("2")) {//入场停车不可支付,倒计时
                            //倒计时免费时长
                            btGopay.setVisibility(View.VISIBLE);
                            btGopay.setText("立即支付");

                            // The countdown starts only while free seconds remain, and the button
                            // stays disabled until the last tick enables it.
                            if (holdingsecond >= 0) {

                                // For the 300-second example, the runnable shows the time counting
                                // down from 299 and enables the button after 300 ticks.
                                time = (long) holdingsecond;
                                setEnableBtGopay(false);
                                Log.i("xyh免费时长刷新时间", "" + System.currentTimeMillis());
                                // If the countdown is hidden, the first tick runs at once. If it
                                // is already showing, the first tick waits one second. Any pending
                                // tick was removed at the start of UpdateUI.
                                if (tvInfoJftime.getVisibility() != View.VISIBLE) {
                                    tvInfoJftime.setVisibility(View.VISIBLE);
                                    handler.postDelayed(runnable, 0);
                                } else {
                                    handler.postDelayed(runnable, 1000);
                                }
                            } else {
                                // The free window is already over, so the button is enabled at
                                // once and no countdown is shown.
                                handler.removeCallbacks(runnable);
                                setEnableBtGopay(true);
                                tvInfoJftime.setVisibility(View.GONE);
                            }
                        }
                    } else {

                        // setGotoPayBtn overwrites the amount with 0.00 and leaves the button
                        // disabled.
                        setGotoPayBtn(data);
                    }
                } else if (data.getPaymenttotal() > payfee + data.getPaypreferential()) {
                    // Amount still owed is the total minus the discount and the payment, for
                    // example 800 - (200 + 300) = 500 fen.
                    String wait = StringUtils.fen2yuan(data.getPaymenttotal() - (data.getPaypreferential() + payfee));
                    tvInfoPaymenttotal.setText(wait);
                    // For real-time parking with nothing paid, the total text is set but stays
                    // hidden; for entry parking, a discount is shown when there is one.
                    if (payfee == 0) {
                        //如果没有支付过费用
                        if (data.getBusinesstype().equals("1")) {//实时停车
                            tvInfoPmoney.setVisibility(View.GONE);
                            tvInfoPmoney.setText("(总计:" + fen2yuan + ")");
                        } else if (data.getBusinesstype().equals("2")) { //入场停车
                            if (data.getPaypreferential() > 0) {
                                tvInfoPmoney.setVisibility(View.VISIBLE);
                                tvInfoPmoney.setText("(优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
                            } else {
                                tvInfoPmoney.setVisibility(View.GONE);
                            }
                        }
                    } else {    //支付过费用
                        if (data.getBusinesstype().equals("1")) { //实时停车
                            tvInfoPmoney.setText("(总计:" + fen2yuan + ")");
                            tvInfoPmoney.setVisibility(View.GONE);
                        } else if (data.getBusinesstype().equals("2")) {//入场停车

                            tvInfoPmoney.setVisibility(View.VISIBLE);
                            if (payfee > 0 && data.getPaypreferential() > 0) {
                                tvInfoPmoney.setText("(已付:" + fen2yuan1 + "  优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
                            } else if (payfee > 0) {
                                tvInfoPmoney.setText("(已付:" + fen2yuan1 + ")");
                            } else if (data.getPaypreferential() > 0) {
                                tvInfoPmoney.setText("(优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
                            }
                        }
                    }

                    // While money is still owed, entry parking for these vehicle types enables the
                    // button at once, with no free-window countdown.
                    String str = data.getParkbusinesstype();
                    if (str.equals("11") || str.equals("12") || str.equals("13")) {//如果是产权车、包月车、企业车
                        if (data.getBusinesstype().equals("1")) {//实时停车不显示
                            hideGoPayView();
                        } else if (data.getBusinesstype().equals("2")) {//入场停车可支付
                            btGopay.setVisibility(View.VISIBLE);
                            btGopay.setText("立即支付");
                            setEnableBtGopay(true);
                            tvInfoJftime.setVisibility(View.GONE);
                            //不倒计时免费时长
                        }
                    } else {
                        setGotoPayBtn(data);
                    }

                } else {
                    //如果是产权车、包月车、企业车
                    String parkbusinesstype = data.getParkbusinesstype();
                    // Reached when payment plus discount exceeds the total. Here entry parking
                    // shows the pay button but leaves it disabled.
                    if (parkbusinesstype.equals("11") || parkbusinesstype.equals("12") || parkbusinesstype.equals("13")) {
                        if (data.getBusinesstype().equals("1")) {
                            hideGoPayView();
                        } else if (data.getBusinesstype().equals("2")) {
                            btGopay.setVisibility(View.VISIBLE);
                            btGopay.setText("立即支付");
                            setEnableBtGopay(false);
                            tvInfoJftime.setVisibility(View.GONE);
                        }
                    } else {

                        setGotoPayBtn(data);
                    }
                }

            } else {

                // Reached when paymenttotal is zero or less. Unlike the branches above, "12" and
                // "13" each get their own disabled label here, whatever the businesstype.
                tvInfoPaymenttotal.setText("0.00");
                tvInfoPmoney.setVisibility(View.GONE);
                //如果是产权车、包月车、企业车
                String parkbusinesstype = data.getParkbusinesstype();
                if (parkbusinesstype.equals("11")) {//如果是产权车
                    if (data.getBusinesstype().equals("1")) {//实时停车不显示
                        hideGoPayView();
                    } else if (data.getBusinesstype().equals("2")) {//入场停车可支付
                        btGopay.setText("立即支付");
                        setEnableBtGopay(true);
                        tvInfoJftime.setVisibility(View.GONE);
                        //不倒计时免费时长
                    }
                } else if (parkbusinesstype.equals("12")) {//包月车
                    btGopay.setVisibility(View.VISIBLE);
                    btGopay.setText("包月车辆");
                    setEnableBtGopay(false);
                    tvInfoJftime.setVisibility(View.GONE);
                } else if (parkbusinesstype.equals("13")) {//企业车
                    btGopay.setVisibility(View.VISIBLE);
                    btGopay.setText("企业车辆");
                    setEnableBtGopay(false);
                    tvInfoJftime.setVisibility(View.GONE);
                } else {
                    //处理公共车位
                    setGotoPayBtn(data);

                }
            }
            // Only entry parking forwards a pay tap to the receiver; a disabled button gets no
            // taps at all.
            btGopay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ButtonUtils reports a repeat tap on this button id within
                    // 500 ms.
                    if (ButtonUtils.isFastDoubleClick(R.id.bt_gopay, 500)) {
                        return;
                    }
                    if (data.getBusinesstype().equals("1")) {//实时停车不处理

                    } else if (data.getBusinesstype().equals("2")) {//入场停车
                        if (widgetClick != null) {
                            widgetClick.gotoPayForPark(data);
                        }
                    }
                }
            });
            // The top info area and the refresh text both forward a refresh with the same data and
            // adapter position.
            llTopInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新车辆
                    if (widgetClick != null) {
                        widgetClick.refreshCar(data, position);
                    }
                }
            });
            tvRefreshCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //刷新车辆
                    if (widgetClick != null) {
                        widgetClick.refreshCar(data, position);
                    }
                }
            });
        }
    }

    /**
     * 立即支付按钮置为不可用的“驶离后缴费”状态
     */
    private void hideGoPayView() {
        // Hides only the countdown text; a pending tick is not removed here, because UpdateUI
        // already removed it on entry.
        btGopay.setVisibility(View.VISIBLE);
        setEnableBtGopay(false);
        btGopay.setText("驶离后缴费");
        tvInfoJftime.setVisibility(View.GONE);
    }

    /**
     * 处理公共车位
     *
     * @param data
     */
    private void setGotoPayBtn(VehicleInfo data) {
        // Resets the amount to 0.00 even when a branch above wrote an owed amount. Only "14" gets
        // the property-vehicle label, every other value gets the monthly label, and the button
        // always ends up disabled.
        tvInfoPaymenttotal.setText("0.00");
        String parkbusinesstype = data.getParkbusinesstype();
        String paymentBtnTitle = "";
        switch (parkbusinesstype) {
            case "14":
                paymentBtnTitle = "产权车辆";
                break;
            default:
                paymentBtnTitle = "包月车辆";
                break;
        }
        btGopay.setVisibility(View.VISIBLE);
        btGopay.setText(paymentBtnTitle);
        setEnableBtGopay(false);
        tvInfoJftime.setVisibility(View.GONE);
    }


    /**
     * 设置立即支付按钮的状态
     */
    private void setEnableBtGopay(boolean enable) {
        // Both paths set the enabled flag along with the text color, so the color always matches
        // whether the button takes taps.
        if (enable) {
            btGopay.setEnabled(true);
            btGopay.setTextColor( Color.parseColor("#5989C7"));
        } else {
            btGopay.setEnabled(false);
            btGopay.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Callbacks fired from the listeners set in UpdateUI; each one gets the data captured by the
     * bind that set the listener.
     */
    public interface WidgetClick {
        //查看当前车费
        void QueryCurrentAmount(VehicleInfo data);

        //入场停车支付车费
        void gotoPayForPark(VehicleInfo data);

        //刷新
        void refreshCar(VehicleInfo data, int position);

        //切换
        void switchClick(VehicleInfo data, ImageView swithcButton);

    }
}
