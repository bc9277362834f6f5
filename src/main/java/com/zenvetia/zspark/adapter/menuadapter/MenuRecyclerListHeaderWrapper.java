/*
 * Puts an optional header row above the rows of a MenuRecyclerListAdapter. Position 0 is the
 * header once one is set, and every other position is shifted by one and handed to the inner
 * adapter. An observer registered in the constructor applies the same shift to the inner adapter's
 * own notifications. The header's grid adapter and its ItemTouchHelper are created only when the
 * header holder is created, so both stay null until then. The listener setters store their
 * listener and also push it to a live grid. isEditing is shared by the header's button,
 * DragCallback and setFinishView, and dragging works only while it is true.
 */
package com.zenvetia.zspark.adapter.menuadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuEditRecyclerListHolder;
import com.zenvetia.zspark.model.EditItem;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.widget.advrecyclerview.MenuHelper;
import com.zenvetia.zspark.widget.advrecyclerview.OnRecyclerItemClickListener;

import java.util.Collections;
import java.util.List;

/**
 * Puts the home-menu group (the header) above the groups of a MenuRecyclerListAdapter. The header's
 * "编辑" button switches it to editing, where its entries show delete badges and can be dragged
 * into a new order; the order is stored with MenuHelper at once. "完成" asks the listener, which
 * ends editing with setFinishView.
 */
public class MenuRecyclerListHeaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the header row; the inner adapter keeps the default type 0, so the two never
     * clash.
     */
    private static final int TYPE_HEADER = 1000;

    private final MenuRecyclerListAdapter mInnerAdapter;
    private EditItem mHeader;
    private MenuHeaderRecyclerGridAdapter mHeaderAdapter;
    private ItemTouchHelper mDragManager;
    /**
     * True from the tap on 编辑 until setFinishView; a newly created header grid starts in this
     * state.
     */
    private boolean isEditing;
    /**
     * Set by any drag move and never reset in this class.
     */
    private boolean hasDragChanged;
    private OnRecyclerItemClickListener<MenuItem> mOnChildItemClickListener;
    private MenuHeaderRecyclerGridAdapter.OnDeleteClickListener mOnDeleteClickListener;
    private OnEditClickListener mOnEditClickListener;

    public MenuRecyclerListHeaderWrapper(MenuRecyclerListAdapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        // The groups' own updates, moved down by the header row.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with a header, a change at inner row 2 becomes wrapper position 3.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }
        });
    }

    public void addHeader(EditItem header) {
        // Sets the header, which makes the row count grow by one if there was none.
        this.mHeader = header;
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnRecyclerItemClickListener<MenuItem> onChildItemClickListener) {
        this.mOnChildItemClickListener = onChildItemClickListener;
        // If the grid already exists it gets the listener too, so the change applies without
        // recreating the holder.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.setOnRecyclerItemClickListener(onChildItemClickListener);
        }
    }

    public void setOnDeleteClickListener(MenuHeaderRecyclerGridAdapter.OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
        if (mHeaderAdapter != null) {
            mHeaderAdapter.setOnDeleteClickListener(onDeleteClickListener);
        }
    }

    public void setmOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.mOnEditClickListener = onEditClickListener;
    }

    /** The header's grid, null until the header is on screen. */
    public MenuHeaderRecyclerGridAdapter getAdapter() {
        return mHeaderAdapter;
    }

    public boolean isHasDragChanged() {
        return hasDragChanged;
    }

    /** Ends editing of the header. */
    public void setFinishView(MenuEditRecyclerListHolder view) {
        // Drags stop at once, because getMovementFlags reads this flag. The holder passed in must
        // be the header's, as given to OnEditClickListener.
        isEditing = false;
        view.tv_edit.setText("编辑");
        if (mHeaderAdapter != null) {
            mHeaderAdapter.setShowEditIcon(false);
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    public void notifyChildDataAdded(MenuItem item) {
        // Before the header grid exists this edits the header's own list, so addHeader must have
        // run first.
        headerItems().add(item);
        notifyHeaderChanged();
    }

    public void notifyChildDataRemoved(MenuItem item) {
        headerItems().remove(item);
        notifyHeaderChanged();
    }

    private List<MenuItem> headerItems() {
        return mHeaderAdapter != null ? mHeaderAdapter.getRecyclerItems() : mHeader.getMenuItemList();
    }

    /**
     * Only the header grid is refreshed; the header row itself is not rebound.
     */
    private void notifyHeaderChanged() {
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
    }

    public void releaseDragManager() {
        if (mDragManager != null) {
            // Detaching stops the old helper from handling touches on a recycler view that is no
            // longer shown.
            mDragManager.attachToRecyclerView(null);
            mDragManager = null;
        }
    }

    private int getHeadersCount() {
        // Either 0 or 1.
        return mHeader == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return TYPE_HEADER;
        }
        // Inner rows keep the inner adapter's type at the shifted position.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows other than the header are built by the inner adapter, which returns
        // MenuEditRecyclerListHolder.
        if (viewType != TYPE_HEADER) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        MenuEditRecyclerListHolder holder = new MenuEditRecyclerListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_list, parent, false));
        holder.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(),
                MenuRecyclerListAdapter.SPAN_COUNT));
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Each new header holder gets a new grid adapter with the current editing state and stored
        // listeners, replacing the one getAdapter returns.
        mHeaderAdapter = new MenuHeaderRecyclerGridAdapter(mHeader.getGroup(), mHeader.getMenuItemList(),
                holder.recyclerView, isEditing);
        mHeaderAdapter.setOnRecyclerItemClickListener(mOnChildItemClickListener);
        mHeaderAdapter.setOnDeleteClickListener(mOnDeleteClickListener);
        holder.recyclerView.setAdapter(mHeaderAdapter);
        // Keeps a single drag helper: the old one is removed before the new one is attached.
        releaseDragManager();
        mDragManager = new ItemTouchHelper(new DragCallback());
        mDragManager.attachToRecyclerView(holder.recyclerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= getHeadersCount()) {
            // The cast holds because the inner adapter creates only MenuEditRecyclerListHolder.
            mInnerAdapter.onBindViewHolder((MenuEditRecyclerListHolder) holder, position - getHeadersCount());
            return;
        }
        final MenuEditRecyclerListHolder headerHolder = (MenuEditRecyclerListHolder) holder;
        headerHolder.tv_group_name.setText(mHeader.getTitle());
        // The text is chosen from the state, so a rebind while editing still shows 完成.
        headerHolder.tv_edit.setText(isEditing ? "完成" : "编辑");
        headerHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap enters editing here and reports status 1. A later tap does not
                // leave editing by itself; it reports status 2 so the listener can call
                // setFinishView. With no listener the header stays in editing.
                if (!isEditing) {
                    isEditing = true;
                    headerHolder.tv_edit.setText("完成");
                    mHeaderAdapter.setShowEditIcon(true);
                    mHeaderAdapter.notifyDataSetChanged();
                    if (mOnEditClickListener != null) {
                        mOnEditClickListener.onEditClick(headerHolder, mHeaderAdapter, 1);
                    }
                } else if (mOnEditClickListener != null) {
                    mOnEditClickListener.onEditClick(headerHolder, mHeaderAdapter, 2);
                }
            }
        });
    }

    /** Drags the header's entries while editing. */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // All four directions, since the entries sit in a grid.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // With no drag flags outside editing nothing can be dragged, and a swipe flag of 0
            // means no swipes at all.
            return makeMovementFlags(isEditing ? dragFlags : 0, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            List<MenuItem> items = mHeaderAdapter.getRecyclerItems();
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // An adapter position is -1 while a holder's position is pending, and out-of-range
            // moves are refused.
            if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
                return false;
            }
            // Moves the entry, the ones between shift by one.
            int step = fromPosition < toPosition ? 1 : -1;
            for (int i = fromPosition; i != toPosition; i += step) {
                Collections.swap(items, i, i + step);
            }
            // One move notification matches that shift of entries.
            mHeaderAdapter.notifyItemMoved(fromPosition, toPosition);
            // The order is saved on every step of a drag, not only when the entry is dropped.
            MenuHelper.savePreferFavoriteList(items);
            hasDragChanged = true;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    public interface OnEditClickListener {
        /** status 1: editing starts; 2: the user asks to finish. */
        void onEditClick(MenuEditRecyclerListHolder view, MenuHeaderRecyclerGridAdapter adapter, int status);
    }
}
