/*
 * RecyclerView adapter for BillInfoItem rows that keeps two lists: the base class's data list,
 * which setData replaces wholesale, and an AsyncListDiffer list, which getItem reads from. setData
 * copies the input into data, hands that list to the differ, then calls notifyDataSetChanged. Rows
 * use layout adapter_test and a ViewHolder whose three TextViews are bound through KnifeKit.
 * Binding a row only clears the first of them.
 */
package com.zenvetia.zspark.activity.test;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.model.BillInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;

import java.util.List;

public class TestListAdapter extends SimpleRecAdapter<BillInfoItem, TestListAdapter.ViewHolder>{

    public  static  final int TAG_VIEW = 0;

    private WidgetClick widgetClick;

    /**
     * Items count as the same row when their transid values compare equal with ==, and as having
     * the same contents only when they are the same object reference.
     */
    private DiffUtil.ItemCallback<BillInfoItem> diffCallback = new DiffUtil.ItemCallback<BillInfoItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull BillInfoItem oldItem, @NonNull BillInfoItem newItem) {
            return oldItem.getTransid() == newItem.getTransid();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BillInfoItem oldItem, @NonNull BillInfoItem newItem) {
            return oldItem == newItem;
        }
    };

    /**
     * The differ is built around this adapter, so the updates it computes go to this adapter's
     * notify methods.
     */
    private AsyncListDiffer<BillInfoItem> mDiffer = new AsyncListDiffer<BillInfoItem>(this,diffCallback);

    public TestListAdapter.WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(TestListAdapter.WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public interface WidgetClick {
    }

    public TestListAdapter(Context context) {
        super(context);
    }

    public void submitList(List<BillInfoItem> list){
        mDiffer.submitList(list);
    }

    @Override
    public void setData(List<BillInfoItem> datas) {
        // A null argument leaves data empty instead of failing.
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        submitList(data);
        notifyDataSetChanged();
    }

    /**
     * Reads the differ's current list, not data; a position outside that list throws
     * IndexOutOfBoundsException.
     */
    public BillInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public TestListAdapter.ViewHolder newViewHolder(View v) {
        return new TestListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TestListAdapter.ViewHolder holder, int position) {
        holder.tv1.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_test;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv1)
        TextView tv1;

        @BindView(R.id.tv2)
        TextView tv2;

        @BindView(R.id.tv3)
        TextView tv3;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
