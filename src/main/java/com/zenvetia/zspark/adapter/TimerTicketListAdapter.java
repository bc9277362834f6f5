/*
 * Shows ticket rows in a RecyclerView in one of two modes chosen by the type field. Type 1 renders
 * AccountCouponTimeItem rows with counts and an end date. Type 2 renders DiscountTimeItem rows
 * with a price and a buy button. getLayoutId, newViewHolder and onBindViewHolder all branch on
 * type, so the holder class and item class must agree with it. Items live in the inherited data
 * list and are also handed to an AsyncListDiffer: binding reads data, while getItem reads the
 * differ. The opened field records the one row whose description panel is expanded, and
 * explainClick toggles it.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.AccountCouponTimeItem;
import com.zenvetia.zspark.model.DiscountTimeItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class TimerTicketListAdapter<X> extends SimpleRecAdapter<X, RecyclerView.ViewHolder> {

    /**
     * Tag handed to the item click listener when a type 2 row's buy image is tapped.
     */
    public static final int TAG_BUY = 1;
    /**
     * Layout position of the expanded row, or -1 when no row is expanded.
     */
    public int opened = -1;
    /**
     * Type 1 selects account coupon rows and type 2 purchasable rows. Any other value gets the
     * type 1 layout and holder, but onBindViewHolder only attaches the row click.
     */
    public int type = 0;

    public TimerTicketListAdapter(Context context) {
        super(context);
    }


    public int getType() {
        return type;
    }

    /**
     * Set this before holders are created: existing holders keep the layout chosen under the
     * previous type, while binding casts to the holder class of the new one.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The differ diffs against its current list off the main thread and posts item-level updates
     * to this adapter.
     */
    public void submitList(List<X> list){
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<X> data) {
        // data is refilled in place rather than replaced, and a null argument leaves it empty.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // The same data instance is submitted every time, and AsyncListDiffer ignores a list
        // identical to its current one. After the first call, notifyDataSetChanged is what redraws
        // the rows.
        submitList(this.data);
        notifyDataSetChanged();
    }

    /**
     * Reads the differ's current list, not data. An index outside that list throws.
     */
    public X getItem(int i){
        return mDiffer.getCurrentList().get(i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type == 1) {
            // Assumes data holds AccountCouponTimeItem objects whenever type is 1.
            AccountCouponTimeItem item = (AccountCouponTimeItem) data.get(position);
            ViewHolder1 holder1 = (ViewHolder1) holder;
            // Discount type "3" picks one icon and every other value the other. getDiscounttype
            // must not be null, or equals throws.
            if (item.getDiscounttype().equals("3")) {
                holder1.ivTimeTicket.setImageResource(R.drawable.baitianquan);
            } else {
                holder1.ivTimeTicket.setImageResource(R.drawable.yejianquan);
            }
            holder1.ivTicketName.setText(item.getTitle());
            // A remaining count of zero swaps the left panel's background.
            if (item.getActualnum() == 0) {
                holder1.llLeftContent.setBackgroundResource(R.drawable.zuoce);
            } else {
                holder1.llLeftContent.setBackgroundResource(R.drawable.beijing1);
            }
            // For example, actualnum 2 and totalnum 5 display 剩余2张，总共5张.
            holder1.tvSecondLine.setText("剩余" + item.getActualnum() + "张，总共" + item.getTotalnum() + "张");
            // The end date is shown only when days is not 9999 and an end date is present. It is
            // reformatted from yyyyMMdd to yyyy.MM.dd.
            if (item.getDays() != 9999 && item.getEnddate() != null && !item.getEnddate().isEmpty()) {
                String startTime = DateUtils.convertFormat(item.getStartdate(),"yyyyMMdd", "yyyy.MM.dd");
                String endTime = DateUtils.convertFormat(item.getEnddate(), "yyyyMMdd", "yyyy.MM.dd");
                holder1.tvTicketTime.setText("有效期至" + endTime);
            } else {
                // Without a date only the prefix is shown, so a recycled holder never keeps a
                // previous row's date.
                holder1.tvTicketTime.setText("有效期至");
            }
            // Listeners are reattached on every bind because holders are recycled. explainClick
            // reads the holder's position at click time, not the bound position.
            holder1.ivExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    explainClick(holder);
                }
            });

            // Expansion depends only on opened, so each bind resets both the panel and the icon.
            if (position == opened) {
                holder1.llCouponDescription.setVisibility(View.VISIBLE);
                holder1.ivExplain.setImageResource(R.drawable.icon_shouhui);
            } else {
                holder1.llCouponDescription.setVisibility(View.GONE);
                holder1.ivExplain.setImageResource(R.drawable.icon_zhankai);
            }
            // A null coupon text becomes empty, which clears any text left from a recycled row.
            holder1.tvCouponDescription.setText(item.getCouponinfo() != null ? item.getCouponinfo() : "");

        } else if (type == 2) {
            // Assumes data holds DiscountTimeItem objects whenever type is 2.
            DiscountTimeItem item1 = (DiscountTimeItem) data.get(position);
            ViewHolder holder1 = (ViewHolder) holder;
            if (item1.getDiscounttype().equals("3")) {
                holder1.ivTimeTicketBuy.setImageResource(R.drawable.baitianquanbuy);
            } else {
                holder1.ivTimeTicketBuy.setImageResource(R.drawable.yemianquan);
            }
            holder1.ivTicketNameBuy.setText(item1.getTitle());
            // INVISIBLE keeps the second line's space in the layout, unlike GONE.
            holder1.tvSecondLineBuy.setVisibility(View.INVISIBLE);
            if (position == opened) {
                holder1.llCouponDescription.setVisibility(View.VISIBLE);
                holder1.ivExplain.setImageResource(R.drawable.icon_shouhui);
            } else {
                holder1.llCouponDescription.setVisibility(View.GONE);
                holder1.ivExplain.setImageResource(R.drawable.icon_zhankai);
            }
            // The price is formatted by StringUtils.fen2yuan before display.
            holder1.tvTicketTime.setText(StringUtils.fen2yuan(item1.getPrice()));
            holder1.ivExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    explainClick(holder);
                }
            });
            // The buy click passes the position captured at bind time, the item, TAG_BUY and the
            // holder to the inherited listener, and does nothing when no listener is set.
            holder1.ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, (X) item1, TAG_BUY, holder);
                    }
                }
            });
            holder1.tvCouponDescription.setText(item1.getDiscountinfo() != null ? item1.getDiscountinfo()  : "");
        }
        // A tap anywhere on the row toggles the description, exactly as the explain icon does, for
        // every type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                explainClick(holder);
            }
        });

    }

    // Expands the clicked item's description and collapses the previously expanded one
    private void explainClick(RecyclerView.ViewHolder holder) {
        // Tapping the expanded row collapses it. For example, with opened 2, a tap on row 2 sets
        // opened to -1 and rebinds row 2.
        if (opened == holder.getLayoutPosition()) {
            opened = -1;
            notifyItemChanged(holder.getLayoutPosition());
        } else {
            // Otherwise both rows rebind. For example, with opened 2, a tap on row 5 sets opened
            // to 5 and refreshes rows 2 and 5, collapsing 2 and expanding 5.
            int i = opened;
            opened = holder.getLayoutPosition();
            notifyItemChanged(i);
            notifyItemChanged(opened);
        }
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        // Any type other than 2 falls back to the type 1 holder, matching getLayoutId below.
        if (type == 2) {
            return new ViewHolder(view);
        } else {
            return new ViewHolder1(view);
        }
    }

    @Override
    public int getLayoutId() {
        if (type == 2) {
            return R.layout.item_timeticketbuy;
        } else {
            return R.layout.item_timeticket;
        }
    }

    /**
     * areItemsTheSame matches rows by discount id, cast according to type. areContentsTheSame uses
     * object identity, so an equal but new object always counts as changed and rebinds.
     */
    private DiffUtil.ItemCallback<X> diffCallback = new DiffUtil.ItemCallback<X>() {
        @Override
        public boolean areItemsTheSame(@NonNull X oldItem, @NonNull X newItem) {
            if (type == 1){
                return ((AccountCouponTimeItem)oldItem).getDiscountid() == ((AccountCouponTimeItem)newItem).getDiscountid();
            } else {
                return ((DiscountTimeItem)oldItem).getDiscountid() == ((DiscountTimeItem)newItem).getDiscountid();
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull X oldItem, @NonNull X newItem) {
            return oldItem == newItem;
        }
    };

    /**
     * Field initializers run in textual order. diffCallback must stay declared above this line, or
     * the differ would receive null.
     */
    private AsyncListDiffer<X> mDiffer = new AsyncListDiffer<>(this, diffCallback);


    /**
     * Holder for type 1 rows. The fields are package-private so the binding class in this package
     * can assign them.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_TimeTicket)
        ImageView ivTimeTicket;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.iv_TicketName)
        TextView ivTicketName;
        @BindView(R.id.tv_SecondLine)
        TextView tvSecondLine;
        @BindView(R.id.tvTicketTime)
        TextView tvTicketTime;
        @BindView(R.id.tv_userule)
        TextView tvUserule;
        @BindView(R.id.iv_explain)
        ImageView ivExplain;
        @BindView(R.id.rl_middle_content)
        AutoRelativeLayout rlMiddleContent;
        @BindView(R.id.ll_ItemTicket)
        AutoLinearLayout llItemTicket;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.ll_coupon_description)
        AutoLinearLayout llCouponDescription;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so all the ids must exist in
            // item_timeticket.
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Holder for type 2 rows. It adds ivBuy and uses the Buy-suffixed views of item_timeticketbuy.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_TimeTicketBuy)
        ImageView ivTimeTicketBuy;
        @BindView(R.id.ll_left_content)
        AutoLinearLayout llLeftContent;
        @BindView(R.id.iv_TicketNameBuy)
        TextView ivTicketNameBuy;
        @BindView(R.id.tv_SecondLineBuy)
        TextView tvSecondLineBuy;
        @BindView(R.id.tvTicketTime)
        TextView tvTicketTime;
        @BindView(R.id.tv_useruleBuy)
        TextView tvUseruleBuy;
        @BindView(R.id.iv_explain)
        ImageView ivExplain;
        @BindView(R.id.rl_middle_content)
        AutoRelativeLayout rlMiddleContent;
        @BindView(R.id.iv_Buy)
        ImageView ivBuy;
        @BindView(R.id.ll_ItemTicket)
        AutoLinearLayout llItemTicket;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;
        @BindView(R.id.ll_coupon_description)
        AutoLinearLayout llCouponDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
