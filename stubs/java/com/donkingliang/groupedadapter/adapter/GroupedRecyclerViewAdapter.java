// Stand-in for the unserved GroupedRecyclerViewAdapter library: lays out groups, each an optional header, its children and an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener onHeaderClickListener;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        final int group = at[1];
        final int child = at[2];
        if (at[0] == TYPE_HEADER) {
            holder.itemView.setOnClickListener(onHeaderClickListener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (at[0] == TYPE_FOOTER) {
            // Footers get no click listener here, though the library also offers a footer click
            // listener.
            onBindFooterViewHolder(holder, group);
        } else {
            holder.itemView.setOnClickListener(onChildClickListener == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                }
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    /** {type, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group) && position == 0) {
                    return new int[]{TYPE_HEADER, group, -1};
                }
                int child = position - (hasHeader(group) ? 1 : 0);
                if (child < getChildrenCount(group)) {
                    return new int[]{TYPE_CHILD, group, child};
                }
                return new int[]{TYPE_FOOTER, group, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The library notifies only the range of the group's inserted children; this stub redraws the
     * whole list, so no insert animation plays.
     */
    public void notifyChildrenInserted(int groupPosition) {
        notifyDataSetChanged();
    }

    /**
     * As with inserts, this stub does a full refresh where the library notifies only the removed
     * range.
     */
    public void notifyChildrenRemoved(int groupPosition) {
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        onHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
