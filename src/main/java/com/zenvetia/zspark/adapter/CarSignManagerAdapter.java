/*
 * Shows one row per Agree record in a RecyclerView: an icon, a label, and a button whose text and
 * selected state follow the record's agrstate. setData copies the list into the inherited data
 * list and hands it to an AsyncListDiffer, and getItem reads rows back from that differ. Button
 * taps go to the WidgetClick set by the caller, not to the inherited item-click listener.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.Agree;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

public class CarSignManagerAdapter extends SimpleRecAdapter<Agree, CarSignManagerAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    public static final int Sign_TAG = 1;
    private Context mcontext;
    private boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Callback for the button; it receives the row's Agree and the position the row was bound at.
     */
    public interface WidgetClick {

        void onOperation(Agree agree,int pos);
    }

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    private WidgetClick widgetClick;




    public CarSignManagerAdapter(Context context) {
        super(context);
        mcontext = context;
        mDiffer = new AsyncListDiffer<>(this, diffCallback);

    }


    /**
     * Diff 相关配置
     */
    private DiffUtil.ItemCallback<Agree> diffCallback = new DiffUtil.ItemCallback<Agree>() {
        // Rows match by hphm, so two records with the same hphm count as the same row;
        // TextUtils.equals treats two nulls as equal.
        @Override
        public boolean areItemsTheSame(Agree oldItem, Agree newItem) {
            return android.text.TextUtils.equals(oldItem.getHphm(), newItem.getHphm());
        }

        // Reference check: a new Agree object with identical fields still counts as changed, so
        // its row is rebound.
        @Override
        public boolean areContentsTheSame(Agree oldItem, Agree newItem) {
            return oldItem == newItem;
        }
    };

    private AsyncListDiffer<Agree> mDiffer;

    public void submitList(List<Agree> list) {
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<Agree> data) {
        // Clearing first means a null argument leaves the list empty instead of keeping the old
        // rows.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        submitList(this.data);
        // Redraws every row, because AsyncListDiffer does nothing when handed the list object it
        // already holds, which is what happens on each call after the first.
        notifyDataSetChanged();
    }

    public Agree getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Agree item = getItem(position);
        // Only agrmode "20" sets the icon and label; other values leave whatever the recycled view
        // last showed. Both agrmode and agrstate must be non-null, or equals throws
        // NullPointerException.
        if(item.getAgrmode().equals("20")){
            holder.ivJianHang.setImageResource(R.drawable.icon_jianhang);
            holder.tvJianHang.setText("建设银行服务");
        }
        // States 0 and 2 give a selected button with the sign text. State 1 gives the cancel text,
        // and state 3 gives the cancel text after a red bracketed marker built with Html.fromHtml.
        // Any other state only clears the selection and keeps the old text.
        if(item.getAgrstate().equals("0")||item.getAgrstate().equals("2")){
            holder.tvQianYue.setSelected(true);
            holder.tvQianYue.setText("签约");
        }else{
            holder.tvQianYue.setSelected(false);
            if (item.getAgrstate().equals("1")){
                holder.tvQianYue.setText("解约");
            }else if(item.getAgrstate().equals("3")) {
                holder.tvQianYue.setText(Html.fromHtml("<font color= #F23434>(黑户)</font>解约"));
            }
        }

        holder.tvQianYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    // The position passed on is the one captured when the row was bound.
                    widgetClick.onOperation(item,position);
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_signmanager;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_jianhang)
        ImageView ivJianHang;
        @BindView(R.id.tv_jianhang)
        TextView tvJianHang;
        @BindView(R.id.tv_qianyue)
        TextView tvQianYue;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
