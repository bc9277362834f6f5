/*
 * Lists message notices in a RecyclerView. It keeps the data in the same way as the parking-record
 * adapter: setData refills the inherited list and hands it to an AsyncListDiffer that getItem
 * reads. onBindViewHolder chooses an icon and title from the message's type code, and shows the
 * message text or a fixed status text. It then shows a time string derived from the message
 * timestamp. A row click goes to the inherited item-click listener with TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

/**
 * 消息提醒
 */
public class NoticeAdapter extends SimpleRecAdapter<MessageInfoItem,NoticeAdapter.ViewHolder> {

    /**
     * Tag for a whole-row click; the only tag this adapter sends.
     */
    public final static int TAG_VIEW = 0;

    /**
     * Notices are the same item when their message ids match, and have the same contents only if
     * they are the identical object.
     */
    private DiffUtil.ItemCallback<MessageInfoItem> diffCallback = new DiffUtil.ItemCallback<MessageInfoItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MessageInfoItem oldItem, @NonNull MessageInfoItem newItem) {
            return TextUtils.equals(oldItem.getMsgId(), newItem.getMsgId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull MessageInfoItem oldItem, @NonNull MessageInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    /* list更新 */
    private AsyncListDiffer<MessageInfoItem> mDiffer = new AsyncListDiffer<>(this,
            diffCallback);

    public NoticeAdapter(Context context) {
        super(context);
    }

    /**
     * Submitting the same list object again is ignored by the differ.
     */
    public void submitList(List<MessageInfoItem> data) {
        mDiffer.submitList(data);
    }

    /**
     * 当数据发生改变的时候，我们需要调用此方法来更新数据
     *
     * @param data 要更新的数据
     */
    @Override
    public void setData(List<MessageInfoItem> data) {
        // Null input yields an empty list. Because this.data is the same object on every call,
        // notifyDataSetChanged is what refreshes rows after the first submission.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        notifyDataSetChanged();
    }

    /**
     * Position must be within the differ's current list, or an IndexOutOfBoundsException is
     * thrown.
     */
    public MessageInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeAdapter.ViewHolder holder, int position) {
        MessageInfoItem item = getItem(position);
        //消息分类
        String type = item.getMsgtype();
        // A switch on a String throws NullPointerException when the type is null, so every item
        // needs a type code.
        switch (type){
            //停车通知
            case "1":
                // Code "1" and code "5" share this icon. Every other code except "2" and "3" uses
                // icon_coupon.
                holder.ivNotice.setImageResource(R.drawable.icon_parking_notice);
                holder.tvNoticeTitle.setText("停车通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //欠费通知
            case "2":
                holder.ivNotice.setImageResource(R.drawable.icon_qf);
                holder.tvNoticeTitle.setText("欠费通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //自动扣费通知
            case "3":
                holder.ivNotice.setImageResource(R.drawable.icon_zdkf);
                holder.tvNoticeTitle.setText("自动扣费通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //停车券通知
            case "4":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                // Codes "4" and "6" show the same title, and so do codes "2" and "8".
                holder.tvNoticeTitle.setText("停车券通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //免费离开
            case "5":
                holder.ivNotice.setImageResource(R.drawable.icon_parking_notice);
                holder.tvNoticeTitle.setText("免费离开");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //停车券通知
            case "6":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("停车券通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //活动通知
            case "7":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("活动通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //欠费通知
            case "8":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("欠费通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //付费离开
            case "9":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("付费离开");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //app支付
            case "21":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("支付通知");
                // Codes "21" and "22" ignore the item text and show a fixed success or failure
                // message instead.
                holder.tvNoticeContent.setText("支付成功");
                break;
            case "22":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("支付通知");
                holder.tvNoticeContent.setText("支付失败");
                break;
            //申诉结果
            case "10":
                // Case order does not matter for a String switch; "10" works the same after "21"
                // and "22".
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("申诉结果通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //车辆解绑
            case "11":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("车辆解绑通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //车主车辆被他人绑定
            case "13":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("车主车辆被他人绑定通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            //日常处理
            case "99":
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("日常处理通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
            // Any code not listed, for example "12", gets the coupon icon with the parking-notice
            // title and the item's own text.
            default:
                holder.ivNotice.setImageResource(R.drawable.icon_coupon);
                holder.tvNoticeTitle.setText("停车通知");
                holder.tvNoticeContent.setText(item.getText());
                break;
        }
        // The compact timestamp is first converted to a dashed form, and that result is passed to
        // getDateByParse. Its return value is what the row shows.
        String msgTime = DateUtils.convertFormat(item.getMsgTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        String time = DateUtils.getDateByParse(msgTime);
        holder.tvNoticeTime.setText(time);
        // Captures this bind's position and item. The listener is checked for null only when a
        // click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
            }
        });
    }

    @NonNull
    @Override
    public NoticeAdapter.ViewHolder newViewHolder(@NonNull View view) {
        // Creates a holder for an inflated row; it binds its own view fields.
        return new NoticeAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Row layout, which must contain every id bound by the holder.
        return R.layout.item_notice_list;
    }

    /**
     * Package-private annotated fields let the binding class in this package assign them by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_notice)
        ImageView ivNotice;
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.tv_notice_time)
        TextView tvNoticeTime;
        @BindView(R.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.ll_left_content)
        LinearLayout llLeftContent;

        public ViewHolder(View view) {
            super(view);
            // Fields are filled here, so they are usable as soon as the constructor returns.
            KnifeKit.bind(this, view);
        }
    }
}
