/*
 * Shows parking records as selectable rows in a RecyclerView list. setData copies the incoming
 * list into the inherited data list and passes that list to an AsyncListDiffer. getItem, and
 * therefore onBindViewHolder, read the differ's current list. Each bound row shows the plate, lot
 * name, time span, remaining amount and a check icon taken from the item's selection flag. A click
 * on a row is forwarded to the inherited item-click listener with TAG_VIEW.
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
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 * 停车记录
 */
public class NobindParkingRecordAdapter extends SimpleRecAdapter<ParkRecordInfoItem,NobindParkingRecordAdapter.ViewHolder> {

    /**
     * Tag handed to the click listener for a whole-row click; it is the only tag this adapter
     * sends.
     */
    public final static int TAG_VIEW = 0;

    /**
     * Rows are the same item when their uuids match; TextUtils.equals also treats two null uuids
     * as equal.
     */
    private DiffUtil.ItemCallback<ParkRecordInfoItem> diffCallback = new DiffUtil.ItemCallback<ParkRecordInfoItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ParkRecordInfoItem oldItem, @NonNull ParkRecordInfoItem newItem) {
            return TextUtils.equals(oldItem.getUuid(), newItem.getUuid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ParkRecordInfoItem oldItem, @NonNull ParkRecordInfoItem newItem) {
            // Contents match only for the very same object, so a new instance with an equal uuid
            // is always rebound.
            return oldItem == newItem;
        }
    };

    /* list更新 */
    private AsyncListDiffer<ParkRecordInfoItem> mDiffer = new AsyncListDiffer<>(this,
            diffCallback);

    public NobindParkingRecordAdapter(Context context) {
        super(context);
    }

    /**
     * AsyncListDiffer ignores a list that is the same object as its current one, so repeat
     * submissions of the same list trigger no diff.
     */
    public void submitList(List<ParkRecordInfoItem> data) {
        mDiffer.submitList(data);
    }

    /**
     * 当数据发生改变的时候，我们需要调用此方法来更新数据
     *
     * @param data 要更新的数据
     */
    @Override
    public void setData(List<ParkRecordInfoItem> data) {
        // The list is refilled in place; null input leaves it empty rather than failing.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // After the first call this is the same list object every time, so the differ skips
        // diffing and the following notifyDataSetChanged is what redraws the rows.
        submitList(this.data);
        notifyDataSetChanged();
    }

    /**
     * Reads the differ's list, not this.data; a position outside it throws
     * IndexOutOfBoundsException.
     */
    public ParkRecordInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ParkRecordInfoItem item = getItem(position);
        // A null or empty plate clears the text view.
        if (item.getHphm() != null && !item.getHphm().equals("")) {//车牌
            // Upper-cases the value for display, for example "abc123" becomes "ABC123".
            String hphm = item.getHphm().toUpperCase();
            holder.tvCarNumber.setText(hphm);
        } else {
            // Clearing is needed because holders are recycled, and a reused row would otherwise
            // keep the previous record's text.
            holder.tvCarNumber.setText("");
        }
        holder.tvParkingName.setText(item.getParkname());
        // Both times are reformatted from a pattern with seconds to one ending at minutes.
        String parkdate = DateUtils.convertFormat(item.getParktimestr(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        String leavetime = DateUtils.convertFormat(item.getLeavetimestr(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        // The two formatted times are joined as "start~end".
        String time = parkdate + "~" + leavetime;
        holder.tvParkingTime.setText(time);
        // Remaining amount is total minus paid plus discount, for example 1000 - (600 + 100) =
        // 300, which is passed to fen2yuan. Negative results are formatted too.
        int money = item.getPaymenttotal() - ( item.getPayment()+ item.getPaypreferential());
        if(money != 0) {
            String moneystr = StringUtils.fen2yuan(money);
            holder.tvMoney.setText(moneystr);
        }else{
            // A zero amount is shown as a plain "0" without going through the formatter.
            holder.tvMoney.setText("0");
        }
        // The icon is set in both branches so a recycled row never keeps another record's
        // selection state.
        if(item.isSelect()){//选中效果
            holder.checkBox.setImageResource(R.drawable.radio3_1);
        }else {
            holder.checkBox.setImageResource(R.drawable.radio1_0);
        }
        // The listener captures the position and item from this bind. The listener is looked up at
        // click time, so one set after binding still receives the click.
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
    public ViewHolder newViewHolder(@NonNull View view) {
        // Wraps the inflated row view; the holder binds its own fields on construction.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // Row layout; it must contain every id the holder binds.
        return R.layout.item_nobindparking_record;
    }

    /**
     * The annotated fields are package-private so the binding class in this package can assign
     * them. The ids must exist in item_nobindparking_record.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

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
            KnifeKit.bind(this, view);
        }
    }
}
