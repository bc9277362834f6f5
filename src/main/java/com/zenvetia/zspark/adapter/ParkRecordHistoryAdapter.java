/*
 * Lists a user's past parking records, one row per record. Each row shows the plate, park, leave
 * type, time span, operator, amounts and an optional third-party-payment mark. Items are read from
 * an AsyncListDiffer that setData feeds with the inherited data list, and records are matched by
 * uuid. A row tap goes to the base class's item-click listener with TAG_VIEW. The more icon and
 * the more area open a shared RecordOperationWindow, whose picture and delete actions report
 * TAG_PREPICTURE and TAG_DELETE_VIEW. The popup is placed using the tapped view's screen position
 * and getScreenHeight.
 */
package com.zenvetia.zspark.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.widget.popupwindow.RecordOperationWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * Describe: 停车记录历史适配器
 */

public class ParkRecordHistoryAdapter extends SimpleRecAdapter<ParkRecordInfoItem, ParkRecordHistoryAdapter.ViewHolder> {

    /**
     * Tags handed to the item-click listener: TAG_VIEW for a row tap, and TAG_DELETE_VIEW and
     * TAG_PREPICTURE for the popup's delete and picture actions.
     */
    public static final int TAG_VIEW = 0;
    public static final int TAG_DELETE_VIEW = 1;
    public static final int TAG_PREPICTURE = 2;    //查看图片

    private Context mContext;
    private Activity mActivity;

    /**
     * Only "3" and "4" allow the third-party mark to appear. This must stay non-null because
     * onBindViewHolder calls equals on it.
     */
    private String getType = "";//3或4:显示"有三方支付"
    private int businessType = 1;

    public String getGetType() {
        return getType;
    }

    public void setGetType(String getType) {
        this.getType = getType;
    }

    /**
     * mActivity is passed to the popup window. diffCallback, although declared below, is already
     * set here because field initializers run before the constructor body.
     */
    public ParkRecordHistoryAdapter(Context mContext, Activity activity) {
        super(mContext);
        this.mContext = mContext;
        this.mActivity = activity;

        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }

    private AsyncListDiffer<ParkRecordInfoItem> mDiffer;
    /**
     * Records are the same when their uuids match. Contents count as equal only for the identical
     * object, so a fresh object with the same uuid is rebound.
     */
    private DiffUtil.ItemCallback<ParkRecordInfoItem> diffCallback = new DiffUtil.ItemCallback<ParkRecordInfoItem>() {
        @Override
        public boolean areItemsTheSame(ParkRecordInfoItem oldItem, ParkRecordInfoItem newItem) {
            return TextUtils.equals(oldItem.getUuid(), newItem.getUuid());
        }

        @Override
        public boolean areContentsTheSame(ParkRecordInfoItem oldItem, ParkRecordInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    public void submitList(List<ParkRecordInfoItem> newList) {
        mDiffer.submitList(newList);
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * A null argument just empties the list. The inherited list itself goes to the differ, and
     * notifyDataSetChanged redraws every row.
     */
    @Override
    public void setData(List<ParkRecordInfoItem> data) {
        this.data.clear();

        if (data != null) {
            this.data.addAll(data);
        }

        submitList(this.data);
        notifyDataSetChanged();
    }

    /**
     * Reads the differ's current list, not the inherited data list.
     */
    public ParkRecordInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parking_history;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ParkRecordInfoItem item = getItem(position);


        // Park name and plate are set only for a non-empty plate, and are cleared otherwise. The
        // plate is shown in upper case.
        if (item.getHphm() != null && !item.getHphm().equals("")) {
            String toUpperCase = item.getHphm().toUpperCase();
            holder.tvParkingName.setText(item.getParkname());
            holder.tvCarNumber.setText(toUpperCase);
        } else {
            holder.tvParkingName.setText("");
            holder.tvCarNumber.setText("");
        }

        // Every branch sets the mark's visibility, because a recycled row keeps whatever an
        // earlier record left. Example: getType "3" with is_third_pay "1" shows the mark, while
        // getType "1" hides it whatever is_third_pay is.
        if (getType.equals("4") || getType.equals("3")){
            if (!StringUtils.isEmpty(item.getIs_third_pay())&&item.getIs_third_pay().equals("1")) {
                holder.tvHasThirdPay.setVisibility(View.VISIBLE);
            } else {
                holder.tvHasThirdPay.setVisibility(View.GONE);
            }
        } else {
            holder.tvHasThirdPay.setVisibility(View.GONE);
        }

        // A null leave type becomes "" and so falls to the default text, the same text as code 21.
        // Example: "24" shows 付费离开, and null shows 免费离开.
        String leavebusinesstype = item.getLeavebusinesstype() != null ? item.getLeavebusinesstype() : "";
        switch (leavebusinesstype) {
            case "22": //包月离开
                holder.tvMethod.setText("包月离开");
                break;
            case "21": //免费离开
                holder.tvMethod.setText("免费离开");

                break;
            case "24"://付费离开
                holder.tvMethod.setText("付费离开");

                break;
            case "25": //欠费离开
                holder.tvMethod.setText("欠费离开");
                break;
            case "23": //设备异常免费
                holder.tvMethod.setText("设备异常免费");
                break;
            default:
                holder.tvMethod.setText("免费离开");
                break;
        }


        holder.llYS.setVisibility(View.VISIBLE);

        String paymentotal = StringUtils.fen2yuan(item.getPaymenttotal()); // 元
        holder.tvMoneyYS.setText(paymentotal + "");

        // 判断是否有优惠
        if (!StringUtils.isEmpty(item.getHas_discount()) && item.getHas_discount().equals("1")) {
            // Reached only when has_discount is "1". A discount without a name is handled like no
            // discount. Otherwise the label is the name plus "(元)". Whenever no discount is shown,
            // the amount is cleared and the row is hidden, so a recycled holder drops an older
            // record's discount.
            if (StringUtils.isEmpty(item.getDiscount_name())) {
                holder.tvMoneyYH.setText("");
                holder.llYH.setVisibility(View.GONE);
            } else {
                String paypreferential = StringUtils.fen2yuan(item.getPaypreferential());

                holder.tvMoneyYH.setText(paypreferential);
                holder.llYH.setVisibility(View.VISIBLE);
                holder.tvMoneyYHBiao.setText(item.getDiscount_name() + "(元)");
            }
        } else {
            holder.tvMoneyYH.setText("");
            holder.llYH.setVisibility(View.GONE);
        }

        // 时间
        String one = item.getParktimestr();
        String two = item.getLeavetimestr();
        // The two strings are joined with "~" exactly as they are, so a missing time shows as the
        // text null.
        holder.tvParkingTime.setText(one + "~" + two);

        holder.tvYunYing.setText(item.getOptunitName() != null ? item.getOptunitName() : "");
        // The photo link is hidden on every bind. Pictures are reached through the popup's
        // lookPicture action instead.
        holder.tvlookPhoto.setVisibility(View.GONE);

        // A zero payment shows "0.00" directly. Any other value is formatted by
        // StringUtils.fen2yuan.
        if (item.getPayment() != 0) {
            String money_total = StringUtils.fen2yuan(item.getPayment());
            holder.tvMoney.setText(money_total);
        } else {
            holder.tvMoney.setText("0.00");
        }

        // The listener reports the position and item captured at this bind. It does nothing when
        // no item-click listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });

        // 更多的操作
        holder.ivGenduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupResult(view, position, item, holder);
            }
        });
        // The more area and the more icon both open the same popup for this row.
        holder.llInfoGenduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupResult(view, position, item, holder);
            }
        });
    }

    /**
     * One popup instance, created on first use and reused for every row.
     */
    private RecordOperationWindow recordOperationWindow;

    /**
     * If the popup is already showing, the tap does nothing and the listener keeps pointing at the
     * row that opened it. Otherwise the listener is rebound to this row before the popup is shown,
     * so its actions report this row's position, item and holder.
     */
    public void PopupResult(View parent,  final int position, final ParkRecordInfoItem item, final ParkRecordHistoryAdapter.ViewHolder holder) {
        //确定popupwindow的位置
        int[] mArrayLocation = new int[2];
        parent.getLocationOnScreen(mArrayLocation);
        if (recordOperationWindow == null) {
            recordOperationWindow = new RecordOperationWindow(mActivity, mContext, 120, 100);
        }

        if (!recordOperationWindow.isShowing()) {
            recordOperationWindow.setPopupOperationListener(new RecordOperationWindow.PopupOperationListener() {
                @Override
                public void lookPicture() {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, item, TAG_PREPICTURE, holder);
                    }
                }

                @Override
                public void deleteRecord() {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, item, TAG_DELETE_VIEW, holder);
                    }
                }
            });
            // Only the y coordinate of the tapped view is used, together with the usable screen
            // height. The popup is always anchored on ivGenduo, even when llInfoGenduo was the
            // view tapped.
            recordOperationWindow.showPop(holder.ivGenduo, mArrayLocation[1], getScreenHeight());
        }


    }
    /**
     * Returns the height of the display reported for ZSParkApp's mActivity minus the status bar
     * height. The bar's size comes from the platform's status_bar_height dimen, and if no such
     * resource exists the id is 0 and nothing is subtracted. Example: a 1920-pixel display with a
     * 72-pixel bar gives 1848.
     */
    public int getScreenHeight() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ZSParkApp.getInstance().mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // 窗口的高度
        int height = outMetrics.heightPixels;
        // 状态栏的高度
        int mStatusBarHeight = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mStatusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }

        return height - mStatusBarHeight;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_parking_name)
        TextView tvParkingName;
        @BindView(R.id.tv_parking_time)
        TextView tvParkingTime;

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_left_yy)
        AutoLinearLayout llLeftYy;
        @BindView(R.id.tv_yunying)
        TextView tvYunYing;
        @BindView(R.id.tv_lookphoto)
        TextView tvlookPhoto;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.ll_info_gengduo)
        AutoLinearLayout llInfoGenduo;
        @BindView(R.id.iv_genduo)
        ImageView ivGenduo;
        @BindView(R.id.ll_YS)
        LinearLayout llYS;
        @BindView(R.id.ll_YH)
        LinearLayout llYH;
        @BindView(R.id.tv_moneyYS)
        TextView tvMoneyYS;
        @BindView(R.id.tv_moneyYH)
        TextView tvMoneyYH;
        @BindView(R.id.tv_moneyYHBiao)
        TextView tvMoneyYHBiao;
        @BindView(R.id.tv_HasThirdPay)
        TextView tvHasThirdPay;

        public ViewHolder(View view) {
            super(view);

            KnifeKit.bind(this, view);
        }
    }
}
