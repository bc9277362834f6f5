// Stand-in for the unserved XRecyclerView library: an adapter that holds and hands out its data.
package cn.droidlover.xrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {

    protected Context context;
    protected List<T> data = new ArrayList<>();
    private RecyclerItemCallback<T, F> recItemClick;

    public RecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }
}
