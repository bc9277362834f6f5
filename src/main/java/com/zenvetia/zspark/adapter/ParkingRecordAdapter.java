/*
 * Shows parking records in a RecyclerView list. setData copies the given list into the inherited
 * data list and hands it to an AsyncListDiffer. getItem and onBindViewHolder read rows from the
 * differ's current list, not from data. Each row shows the record's Hphm in upper case, its park
 * name, its park and leave times joined by "~", the unpaid amount and a selection icon. Row taps
 * go to the inherited item-click listener with TAG_VIEW.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ParkingRecordAdapter extends SimpleRecAdapter<ParkRecordInfoItem,ParkingRecordAdapter.ViewHolder> {
    /**
     * Passed as the tag argument of every row tap, so the listener can tell a whole-row tap from
     * other tags.
     */
    public static final int TAG_VIEW = 0;

    private DiffUtil.ItemCallback<ParkRecordInfoItem> diffCallback = new DiffUtil.ItemCallback<ParkRecordInfoItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ParkRecordInfoItem oldItem,
                @NonNull ParkRecordInfoItem newItem) {
            // Two rows count as the same record when their uuid strings match; TextUtils.equals
            // also treats two null uuids as equal.
            return TextUtils.equals(oldItem.getUuid(),newItem.getUuid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ParkRecordInfoItem oldItem,
                @NonNull ParkRecordInfoItem newItem) {
            // Contents match only when both references are the same object, so a new instance with
            // equal fields still counts as changed and its row is rebound.
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<ParkRecordInfoItem> mDiffer = new AsyncListDiffer<>(this, diffCallback);


    public ParkingRecordAdapter(Context context) {
        super(context);
    }

    public void submitList(List<ParkRecordInfoItem> items) {
        mDiffer.submitList(items);
    }

    @Override
    public void setData(List<ParkRecordInfoItem> data) {
        // Clearing first means a null argument leaves the adapter with no rows;
        // notifyDataSetChanged after the submission makes every visible row rebind as well.
        this.data.clear();
        if (data != null) {
            this.data.addAll (data);
        }
        submitList(this.data);
        notifyDataSetChanged ();
    }


    public ParkRecordInfoItem getItem(int position) {
        // Positions index the list the differ has most recently applied, so callers must use
        // positions from this adapter's own notifications.
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ParkRecordInfoItem item = getItem (position);
        //停车记录车牌号
        if (item.getHphm() != null && !item.getHphm ().equals ("")) {
            String carNumber = item.getHphm ().toUpperCase ();
            holder.tvCarNumber.setText (carNumber);
        }
        //停车记录停车名字
        holder.tvParkingName.setText (item.getParkname ());
        //停车记录停车时间
        holder.tvParkingTime.setText (item.getParktimestr () + "~" + item.getLeavetimestr ());
        //停车记录停车费用
        int paymentTotal = item.getPaymenttotal ();//总费用
        int payment = item.getPayment ();//实收费用
        int paypreferential = item.getPaypreferential (); //抵扣费用
        // Unpaid amount is the total minus paid plus deducted, e.g. paymentTotal 1000, payment
        // 600, paypreferential 200 gives 200, which fen2yuan formats; a zero result is shown as
        // "0" without formatting, and a negative result also goes through fen2yuan.
        int leftToPay = paymentTotal - (payment + paypreferential);
        if (leftToPay != 0) {
            String money = StringUtils.fen2yuan (leftToPay);
            holder.tvMoney.setText (money);
        } else {
            holder.tvMoney.setText ("0");
        }
        // The icon follows the item's isSelect flag on every bind.
        if (item.isSelect ()) {
            holder.checkBox.setImageResource (R.drawable.radio3_1);
        } else {
            holder.checkBox.setImageResource (R.drawable.radio1_0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // the position and item are those captured for this bind.
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick (position, item, TAG_VIEW, holder);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_parking_record;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.check_box)
        ImageView checkBox;
        @BindView(R.id.tv_car_number)
        TextView tvCarNumber;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_parking_name)
        TextView tvParkingName;
        @BindView(R.id.tv_parking_time)
        TextView tvParkingTime;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;

        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind (this, view);

        }
    }


}
