/*
 * Drives a swipeable banner of vehicle cards, one page per VehicleInfo. bindData picks what each
 * card shows from parkstate, businesstype, parkbusinesstype, is_local and the payment amounts. For
 * some payable records it starts a countdown of the free-exit window after payment, ticking once a
 * second until the pay button is enabled again. Each banner position owns a Handler and
 * ItemRunnable pair at the same index, built by setData, and setData must run before pages bind so
 * those pairs exist. Taps on the card are handed to the WidgetClick listener.
 */
package com.zenvetia.zspark.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.MyRunnable;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerVehicleAdapter extends BaseBannerAdapter<VehicleInfo> {

    /**
     * Receives card taps. Every call site checks for null, so with no listener set, taps do
     * nothing.
     */
    private WidgetClick widgetClick;
    /**
     * Index i of this list, index i of itemRunnableArrayList and banner position i belong
     * together. Both lists are rebuilt only by setData.
     */
    private ArrayList<Handler> handlerArrayList = new ArrayList<Handler>();
    private ArrayList<ItemRunnable> itemRunnableArrayList = new ArrayList<ItemRunnable>();

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    /**
     * Seconds left in the window most recently computed by bindData. The field is shared by all
     * positions and is overwritten on each bind, so only its value at that moment matters.
     */
    private Long time;

    private AsyncListDiffer<VehicleInfo> mDiffer;

    /**
     * Two items count as the same vehicle when their plates match; TextUtils.equals treats two
     * null plates as equal. Contents count as the same only for the same object reference, so any
     * new instance with equal fields is reported as changed.
     */
    private DiffUtil.ItemCallback<VehicleInfo> diffCallback = new DiffUtil.ItemCallback<VehicleInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull VehicleInfo oldItem, @NonNull VehicleInfo newItem) {
            return TextUtils.equals(oldItem.getHphm(), newItem.getHphm());
        }

        @Override
        public boolean areContentsTheSame(@NonNull VehicleInfo oldItem, @NonNull VehicleInfo newItem) {
            return oldItem == newItem;
        }
    };

    /**
     * Hands the list to the AsyncListDiffer; getItem reads positions back from the differ's
     * current list.
     */
    public void submitList(List<VehicleInfo> list) {
        mDiffer.submitList(list);
    }

    //为每条车辆数据新建handler和runnable
    public void setData(ArrayList<VehicleInfo> vehicleInfoArrayList) {
        // Pending ticks of the previous pairs are removed, and both lists are rebuilt from
        // scratch. Call this with at least as many vehicles as the banner shows, or the countdown
        // pairs for later positions stay null.
        for (int i = 0; i < handlerArrayList.size() && i < itemRunnableArrayList.size(); i++) {
            handlerArrayList.get(i).removeCallbacks(itemRunnableArrayList.get(i));
        }
        handlerArrayList.clear();
        itemRunnableArrayList.clear();
        for (int i = 0; i < vehicleInfoArrayList.size(); i++) {
            Handler item_handler = new Handler();
            handlerArrayList.add(item_handler);
            ItemRunnable itemRunnable = new ItemRunnable();
            itemRunnableArrayList.add(itemRunnable);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside the differ's current list.
     */
    public VehicleInfo getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    /**
     * Per-position countdown. runnable_time holds the remaining seconds, runnable_handler is where
     * run re-posts itself, and mholder is the card it writes to. vehicleInfo picks the hint text
     * and hides the hint when null. setTime and setParam must both be called before the first
     * post, because run dereferences the handler and the holder.
     */
    public class ItemRunnable implements MyRunnable {
        private long runnable_time;
        private Handler runnable_handler;

        private VehicleInfo vehicleInfo;

        BaseViewHolder<VehicleInfo> mholder;

        public void setVehicleInfo(VehicleInfo vehicleInfo) {
            this.vehicleInfo = vehicleInfo;
        }

        @Override
        public MyRunnable setParam(BaseViewHolder<VehicleInfo> mholder) {
            this.mholder = mholder;
            return null;
        }

        @Override
        public MyRunnable setParam(BaseViewHolder<VehicleInfo> holder, String... path) {
            return null;
        }

        @Override
        public void setTime(long time, Handler handler) {
            runnable_time = time;
            runnable_handler = handler;
        }

        @Override
        public void run() {
            // Decrements before formatting, so the first tick, one second after posting, already
            // shows one second less. For example, time 300 makes the first display format 299.
            runnable_time--;
            String formatLongToTimeStr = DateUtils.formatLongToTimeStr(runnable_time);
            mholder.setText(R.id.tv_info_jftime, formatLongToTimeStr + " 后将继续计费");

            if (vehicleInfo != null) {
                // Type "1" hints with the configurable Global.sys_free_period_after_pay minutes,
                // and every other type uses a fixed 15. This matches the window sizes bindData
                // used to compute the countdown.
                if ("1".equals(vehicleInfo.getBusinesstype())) {//1代表路边停车，2停车场
                    mholder.setText(R.id.tv_PreDes, "支付后需要在" + Global.sys_free_period_after_pay + "分钟内出场，超时重新计费");
                } else {
                    mholder.setText(R.id.tv_PreDes, "支付后需要在15分钟内出场，超时重新计费");
                }
                mholder.findViewById(R.id.tv_PreDes).setVisibility(View.VISIBLE);
            } else {
                mholder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);//tv_PreDes;
            }

            mholder.findViewById(R.id.tv_info_jftime).setVisibility(View.VISIBLE);
            mholder.findViewById(R.id.tv_info_jftime).invalidate();
            // Attaching an empty listener makes the label clickable, so taps on it are consumed
            // there instead of passing to the card.
            mholder.findViewById(R.id.tv_info_jftime).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Re-posts itself every second while time remains. At zero it enables the pay button
            // and hides the countdown and the hint. For example, with time 2 the first tick shows
            // 1 and posts again; the next tick reaches 0 and stops.
            if (runnable_time > 0) {
                runnable_handler.postDelayed(this, 1 * 1000);
            } else {
                setEnableBtGopay(mholder, true);
                mholder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);
                mholder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Amounts are in fen and converted by fen2yuan. The label shows paid plus discount, or only
     * the discount, or only the paid amount, depending on which values are positive. When neither
     * is positive, the view is made INVISIBLE and keeps its space in the layout.
     */
    public void PayedDiscountString(VehicleInfo data, TextView view) {
        if (data.getPaypreferential() > 0 && data.getPayment() > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText("(已付:" + StringUtils.fen2yuan(data.getPayment()) + " 优惠：" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
        } else if (data.getPaypreferential() > 0 && data.getPayment() <= 0) {
            view.setVisibility(View.VISIBLE);
            view.setText("(优惠:" + StringUtils.fen2yuan(data.getPaypreferential()) + ")");
        } else if (data.getPayment() > 0 && data.getPaypreferential() <= 0) {
            view.setVisibility(View.VISIBLE);
            view.setText("(已付:" + StringUtils.fen2yuan(data.getPayment()) + ")");
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Despite the name, it keeps bt_gopay visible but disabled with a "pay after leaving" label,
     * and hides the countdown and the hint.
     */
    private void hideGoPayView(BaseViewHolder<VehicleInfo> holder) {
        holder.setVisibility(R.id.bt_gopay, View.VISIBLE);
        setEnableBtGopay(holder, false);
        holder.setText(R.id.bt_gopay, "驶离后缴费");
        holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);
        holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);
    }

    /**
     * Branches on String.hashCode and confirms each case with equals, so a hash match on a
     * different string keeps the initial monthly label. Codes 12, 14 and 16 get the monthly,
     * property and special-vehicle labels; any other code also shows monthly. A null
     * parkbusinesstype throws at hashCode. The button is always disabled here.
     */
    private void setGotoPayBtn(BaseViewHolder<VehicleInfo> holder, VehicleInfo data) {
        String txt = "包月车辆";
        String parkbusinesstype = data.getParkbusinesstype();
        int hashCode = parkbusinesstype.hashCode();

        switch (hashCode) {
            case 1569://12 包月车
                if (parkbusinesstype.equals("12")) {
                    txt = "包月车辆";
                }
                break;
            case 1571://14 产权车
                if (parkbusinesstype.equals("14")) {
                    txt = "产权车辆";
                }
                break;
            case 1573://16 特殊车
                if (parkbusinesstype.equals("16")) {
                    txt = "特殊车辆";
                }
                break;
            default:
                txt = "包月车辆";
        }
        holder.setVisibility(R.id.bt_gopay, View.VISIBLE);
        holder.setText(R.id.bt_gopay, txt);
        setEnableBtGopay(holder, false);
        holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);
        holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the enabled flag and the text colour together, so a disabled button always appears grey
     * and an enabled one blue.
     */
    private void setEnableBtGopay(BaseViewHolder<VehicleInfo> holder, boolean enable) {
        if (enable) {
            holder.findViewById(R.id.bt_gopay).setEnabled(true);
            holder.setTextColor(R.id.bt_gopay, Color.parseColor("#5989C7"));
        } else {
            holder.findViewById(R.id.bt_gopay).setEnabled(false);
            holder.setTextColor(R.id.bt_gopay, Color.parseColor("#999999"));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_card_view_item_out;
    }

    @Override
    protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo data, int position, int pageSize) {
        if (data != null && data.getHphm() != null) {
            try {
                Handler item_handler = null;
                ItemRunnable itemRunnable = null;
                if (handlerArrayList.size() > position && itemRunnableArrayList.size() > position) {
                    item_handler = handlerArrayList.get(position);
                    itemRunnable = itemRunnableArrayList.get(position);
                }
                //停车场名称
                if (!StringUtils.isEmpty(data.getAuthenticatedstate()) && data.getAuthenticatedstate().equals("1")) {
                    holder.setText(R.id.tv_info_parkname, data.getParkname());
                    holder.setVisibility(R.id.ll_park_time, View.VISIBLE);
                } else {
                    if (!StringUtils.isEmpty(data.getBusinesstype()) && data.getBusinesstype().equals("2")) {//停车场
                        holder.setText(R.id.tv_info_parkname, "停车场");
                    } else {
                        holder.setText(R.id.tv_info_parkname, "路内停车点");
                    }
                    holder.setVisibility(R.id.ll_park_time, View.GONE);
                }
                // Clears the countdown text, so a reused holder does not show another vehicle's
                // time before the first tick.
                holder.setText(R.id.tv_info_jftime, "");//jftime

                // Non-local vehicles ("0") show the area text instead of the car icon. The same
                // flag later forces roadside cards onto the query-amount path.
                if (!TextUtils.isEmpty(data.getIs_local()) && data.getIs_local().equals("0")) {
                    holder.setText(R.id.tv_Area, "宁波");
                    holder.setVisibility(R.id.tv_Area, View.VISIBLE);
                    holder.setVisibility(R.id.iv_CarIcon, View.GONE);
                } else {
                    holder.setText(R.id.tv_Area, "舟山");
                    holder.setVisibility(R.id.tv_Area, View.GONE);
                    holder.setVisibility(R.id.iv_CarIcon, View.VISIBLE);
                }

                // getParkstate must not be null. A value other than "0" or "1" leaves both card
                // bodies as they were in the reused holder.
                if (data.getParkstate().equals("0")) {//无查询到在停车辆,显示车牌号
                    holder.setVisibility(R.id.ll_carqf, View.VISIBLE);
                    holder.setVisibility(R.id.rl_carview, View.GONE);
                    holder.setText(R.id.tv_hphm, data.getHphm());
                    // The switch appears selected exactly when isautopay is "1".
                    holder.findViewById(R.id.iv_switch).setSelected("1".equals(data.getIsautopay()));
                    holder.setOnClickListener(R.id.iv_switch, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (widgetClick != null) {
                                widgetClick.switchClick(data, ((ImageView) holder.findViewById(R.id.iv_switch)));
                            }
                        }
                    });
                } else if (data.getParkstate().equals("1")) {//有在停车辆
                    holder.setVisibility(R.id.ll_carqf, View.GONE);
                    holder.setVisibility(R.id.rl_carview, View.VISIBLE);
                    holder.setText(R.id.tv_info_hphm, data.getHphm());

                    holder.setVisibility(R.id.tv_tcc_startdate, View.VISIBLE);
                    if (data.getParktimestr() != null && !data.getParktimestr().isEmpty()) {
                        // Reformats "yyyy-MM-dd HH:mm:ss" to "yy-MM-dd HH:mm" and adds the entry
                        // suffix. If parktimestr is null or empty, the text from an earlier bind
                        // stays.
                        String date = DateUtils.convertFormat(data.getParktimestr(), "yyyy-MM-dd HH:mm:ss", "yy-MM-dd HH:mm");
                        date += "入场";
                        holder.setText(R.id.tv_tcc_startdate, date);
                    }
                    // A zero holding time shows a fixed zero-minute text instead of calling
                    // getHoldingTime.
                    if (data.getHodingtime() != 0) {
                        holder.setText(R.id.tv_tcc_parktime, "已停:" + DateUtils.getHoldingTime(data.getHodingtime()));
                    } else {
                        holder.setText(R.id.tv_tcc_parktime, "已停:0分");
                    }
                    holder.setVisibility(R.id.tv_tcc_parktime, View.VISIBLE);

                    // The runnable is detached from its vehicle first. Only the countdown branch
                    // below attaches the current record again.
                    if (data.getBusinesstype().equals("2")) {//判断是否是停车场的停车记录
                        itemRunnable.setVehicleInfo(null);
                        holder.setVisibility(R.id.tv_LookCurrentAmount, View.GONE);
                        holder.setVisibility(R.id.tv_refreshcar, View.GONE);
                        // Car-park types 11, 12 and 13 get a pay-now button. Every other type gets
                        // a disabled label from setGotoPayBtn.
                        if (data.getParkbusinesstype().equals("11") || data.getParkbusinesstype().equals("12") || data.getParkbusinesstype().equals("13")) {//11 12 13可立即支付
                            holder.setVisibility(R.id.bt_gopay, View.VISIBLE);
                            holder.setText(R.id.bt_gopay, "立即支付");

                            // There are three cases. A positive paymenttotal enables paying and
                            // shows the amounts. With nothing paid and no discount, paying is
                            // enabled and the amount label hidden. Any other mix falls through to
                            // the free-exit countdown.
                            if (data.getPaymenttotal() > 0) {
                                item_handler.removeCallbacks(itemRunnable);
                                setEnableBtGopay(holder, true);
                                holder.setVisibility(R.id.tv_info_jftime, View.GONE);
                                holder.setVisibility(R.id.tv_PreDes, View.INVISIBLE);
                                PayedDiscountString(data, holder.findViewById(R.id.tv_info_pmoney)); //已付，并有优惠
                            } else if (data.getPayment() <= 0 && data.getPaypreferential() <= 0) {
                                item_handler.removeCallbacks(itemRunnable);
                                setEnableBtGopay(holder, true);
                                holder.setVisibility(R.id.tv_info_pmoney, View.INVISIBLE);
                                holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);//jftime
                                holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);//tv_PreDes
                            } else {
                                if (data.getPayment() > 0 || data.getPaypreferential() > 0) {//缴费时候优惠金额大于0的情况
                                    PayedDiscountString(data, holder.findViewById(R.id.tv_info_pmoney));
                                }
                                // Remaining seconds equal 900 minus the billable seconds
                                // (hodingsecond minus freesecond). For example, hodingsecond 1000
                                // and freesecond 400 give 600 billable seconds, so 300 remain. A
                                // negative result means the window has passed, so paying is
                                // enabled.
                                if ((15 * 60 - (data.getHodingsecond() - data.getFreesecond())) >= 0) {
                                    time = (long) (15 * 60 - (data.getHodingsecond() - data.getFreesecond()));//15分钟内剩余时间
                                    //使用Runnable倒计时
                                    itemRunnable.setTime(time, item_handler);
                                    itemRunnable.setVehicleInfo(data);
                                    setEnableBtGopay(holder, false);
                                    itemRunnable.setParam(holder);
                                    if (itemRunnable != null)
                                        item_handler.removeCallbacks(itemRunnable);
                                    item_handler.postDelayed(itemRunnable, 1000);
                                } else {
                                    if (itemRunnable != null)
                                        item_handler.removeCallbacks(itemRunnable);
                                    setEnableBtGopay(holder, true);
                                    holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);
                                    holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            // Non-payable car-park types hide the amount label, and the button
                            // gets its type label.
                            holder.setVisibility(R.id.tv_info_pmoney, View.INVISIBLE);
                            //包月、产权、特殊车辆
                            setGotoPayBtn(holder, data);
                        }
                    } else {
                        //路内停车点有在停车辆
                        holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);//jftime
                        // The countdown views are hidden up front. Only the payable branch below
                        // may show them again, through a new countdown.
                        holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);//tv_PreDes
                        itemRunnable.setVehicleInfo(null);
                        // When roadside prepay is switched off ("0") or the vehicle is non-local,
                        // there is no pay-now. The card shows either the monthly tag (type 12) or
                        // a link to query the current amount, plus the disabled pay-after-leaving
                        // button.
                        if ("0".equals(Global.sys_roadside_prepay) || (!TextUtils.isEmpty(data.getIs_local()) && data.getIs_local().equals("0"))) {
                            if (data.getParkbusinesstype().equals("12")) {
                                holder.setVisibility(R.id.tv_LookCurrentAmount, View.GONE);
                                holder.setVisibility(R.id.tv_MontlyType, View.VISIBLE);
                            } else {
                                holder.setVisibility(R.id.tv_LookCurrentAmount, View.VISIBLE);
                                holder.setVisibility(R.id.tv_MontlyType, View.GONE);
                            }

                            holder.setVisibility(R.id.tv_info_pmoney, View.INVISIBLE);
                            holder.setOnClickListener(R.id.tv_LookCurrentAmount, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (widgetClick != null) {
                                        widgetClick.QueryCurrentAmount(data);
                                    }
                                }
                            });
                            hideGoPayView(holder);
                        } else {
                            holder.setVisibility(R.id.tv_LookCurrentAmount, View.GONE);
                            if (data.getParkbusinesstype().equals("12")) {
                                holder.setVisibility(R.id.tv_MontlyType, View.VISIBLE);
                            } else {
                                holder.setVisibility(R.id.tv_MontlyType, View.GONE);
                            }
                            // Unlike car parks, roadside type 12 is not payable here, so it gets
                            // the monthly label from setGotoPayBtn.
                            if (data.getParkbusinesstype().equals("11") || data.getParkbusinesstype().equals("13")) {//11 13可立即支付
                                //支付后免费出场时长（分钟）
                                int outTime = Global.sys_free_period_after_pay;
                                holder.setVisibility(R.id.bt_gopay, View.VISIBLE);
                                holder.setText(R.id.bt_gopay, "立即支付");

                                if (data.getPaymenttotal() > 0) {
                                    item_handler.removeCallbacks(itemRunnable);
                                    setEnableBtGopay(holder, true);
                                    holder.setVisibility(R.id.tv_info_jftime, View.GONE);
                                    holder.setVisibility(R.id.tv_PreDes, View.INVISIBLE);
                                    PayedDiscountString(data, holder.findViewById(R.id.tv_info_pmoney)); //已付，并有优惠
                                } else if (data.getPayment() <= 0 && data.getPaypreferential() <= 0) {
                                    item_handler.removeCallbacks(itemRunnable);
                                    setEnableBtGopay(holder, true);
                                    holder.setVisibility(R.id.tv_info_pmoney, View.INVISIBLE);
                                    holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);//jftime
                                    holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);//tv_PreDes
                                } else {
                                    if (data.getPayment() > 0 || data.getPaypreferential() > 0) {//缴费时候优惠金额大于0的情况
                                        PayedDiscountString(data, holder.findViewById(R.id.tv_info_pmoney));
                                    }
                                    // Same formula as the car-park case, but the window is outTime
                                    // minutes. For example, outTime 20 gives 1200 seconds, so 1000
                                    // billable seconds leave 200.
                                    if ((outTime * 60 - (data.getHodingsecond() - data.getFreesecond())) >= 0) {
                                        time = (long) (outTime * 60 - (data.getHodingsecond() - data.getFreesecond()));
                                        //使用Runnable倒计时
                                        itemRunnable.setTime(time, item_handler);
                                        itemRunnable.setVehicleInfo(data);
                                        setEnableBtGopay(holder, false);
                                        itemRunnable.setParam(holder);
                                        if (itemRunnable != null)
                                            item_handler.removeCallbacks(itemRunnable);
                                        item_handler.postDelayed(itemRunnable, 1000);
                                    } else {
                                        if (itemRunnable != null)
                                            item_handler.removeCallbacks(itemRunnable);
                                        setEnableBtGopay(holder, true);
                                        holder.findViewById(R.id.tv_info_jftime).setVisibility(View.GONE);
                                        holder.findViewById(R.id.tv_PreDes).setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {
                                holder.setVisibility(R.id.tv_info_pmoney, View.INVISIBLE);
                                //包月、产权、特殊车辆
                                setGotoPayBtn(holder, data);
                            }
                        }
                    }

                    //立即支付操作
                    holder.setOnClickListener(R.id.bt_gopay, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A second tap on bt_gopay within 500 ms is dropped. Businesstype "1"
                            // goes to gotoPayForRoad and "2" to gotoPayForPark; other values do
                            // nothing. A disabled button never receives the tap.
                            if (ButtonUtils.isFastDoubleClick(R.id.bt_gopay, 500)) {
                                return;
                            }
                            if (data.getBusinesstype().equals("1")) {
                                if (widgetClick != null) {
                                    widgetClick.gotoPayForRoad(data);
                                }
                            } else if (data.getBusinesstype().equals("2")) {
                                if (widgetClick != null) {
                                    widgetClick.gotoPayForPark(data);
                                }
                            }
                        }
                    });
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Callbacks to the host. Each receives the VehicleInfo bound to the card where the tap
     * happened.
     */
    public interface WidgetClick {
        void switchClick(VehicleInfo data, ImageView ivSwitch);

        void refreshCar(VehicleInfo data, int position);

        void gotoPayForRoad(VehicleInfo data);

        void gotoPayForPark(VehicleInfo data);

        void ReverseSearch(VehicleInfo data);

        void QueryCurrentAmount(VehicleInfo data);
    }
}
