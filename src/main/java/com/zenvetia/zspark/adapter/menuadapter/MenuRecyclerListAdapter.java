/*
 * Lists the menu groups, one row each, and each row holds a grid of that group's entries. A
 * per-group show-badge flag lives in a map keyed by group. The add, remove and flag methods change
 * data in place and then rebind only that group's row. Each bind builds a new grid adapter from
 * the group's current list and flag, so changes show only after that rebind. Child clicks are
 * handed to the grid as they are, while badge taps are relayed through a wrapper listener.
 */
package com.zenvetia.zspark.adapter.menuadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuEditRecyclerListHolder;
import com.zenvetia.zspark.model.EditItem;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.widget.advrecyclerview.OnRecyclerItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups of the menu editing screen, one row each: the group's title over a grid of its
 * entries. While a group shows its add badges (setShowEdit), a badge tap goes to
 * OnRvAddClickListener.
 */
public class MenuRecyclerListAdapter extends RecyclerView.Adapter<MenuEditRecyclerListHolder> {
    /**
     * Four columns per group grid; the header wrapper uses the same count.
     */
    static final int SPAN_COUNT = 4;

    /**
     * Held by reference, not copied; the notify methods edit the menu lists inside these items.
     */
    private final List<EditItem> mEditList;
    /**
     * Group key to badge flag; a group never set counts as false.
     */
    private final Map<String, Boolean> mShowEdit = new HashMap<>();
    /**
     * Read at bind time, so setting it affects only rows bound afterwards.
     */
    private OnRecyclerItemClickListener<MenuItem> mChildItemClickListener;
    private OnRvAddClickListener mOnRvAddClickListener;

    public MenuRecyclerListAdapter(List<EditItem> editList) {
        this.mEditList = editList;
    }

    public void setChildItemClickListener(OnRecyclerItemClickListener<MenuItem> childItemClickListener) {
        this.mChildItemClickListener = childItemClickListener;
    }

    public void setmOnRvAddClickListener(OnRvAddClickListener onRvAddClickListener) {
        this.mOnRvAddClickListener = onRvAddClickListener;
    }

    /** Whether the group shows its add badges. */
    public boolean getShowEdit(String group) {
        Boolean show = mShowEdit.get(group);
        // A missing entry is null, which gives false instead of failing on unboxing.
        return show != null && show;
    }

    public void notifyShowEditChanged(String group, boolean showEdit) {
        // The flag is stored before the rebind so the new grid adapter reads the new value.
        mShowEdit.put(group, showEdit);
        notifyGroupChanged(group);
    }

    public void notifyChildDataAdded(String group, MenuItem item) {
        EditItem editItem = findGroup(group);
        if (editItem != null) {
            // Edits the group's list in place and allows duplicates; an unknown group is ignored
            // without notice.
            editItem.getMenuItemList().add(item);
            notifyGroupChanged(group);
        }
    }

    public void notifyChildDataRemoved(String group, MenuItem item) {
        EditItem editItem = findGroup(group);
        if (editItem != null) {
            // Removes the first equal entry; if none matches, the row is still rebound.
            editItem.getMenuItemList().remove(item);
            notifyGroupChanged(group);
        }
    }

    private EditItem findGroup(String group) {
        for (EditItem editItem : mEditList) {
            // Returns the first group whose key is equal; every item's group must be non-null for
            // this call.
            if (editItem.getGroup().equals(group)) {
                return editItem;
            }
        }
        return null;
    }

    private void notifyGroupChanged(String group) {
        EditItem editItem = findGroup(group);
        if (editItem != null) {
            notifyItemChanged(mEditList.indexOf(editItem));
        }
    }

    @Override
    public MenuEditRecyclerListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuEditRecyclerListHolder holder = new MenuEditRecyclerListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu_list, parent, false));
        // List rows hide the edit button; only the header row uses it.
        holder.tv_edit.setVisibility(View.GONE);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), SPAN_COUNT));
        // The inner grid does not scroll on its own, and the outer list does all scrolling.
        holder.recyclerView.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuEditRecyclerListHolder holder, int position) {
        EditItem editItem = mEditList.get(position);
        holder.tv_group_name.setText(editItem.getTitle());
        // A fresh grid adapter on each bind, built on the group's own list and its current badge
        // flag.
        MenuEditRecyclerGridAdapter adapter = new MenuEditRecyclerGridAdapter(editItem.getGroup(),
                editItem.getMenuItemList(), getShowEdit(editItem.getGroup()));
        adapter.setOnAddClickListener(new MenuEditRecyclerGridAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(View view, MenuItem item, int position) {
                // Checked at tap time, so this listener may be set after rows are bound, unlike
                // the child click listener.
                if (mOnRvAddClickListener != null) {
                    mOnRvAddClickListener.onRvAddClick(view, item, position);
                }
            }
        });
        adapter.setOnRecyclerItemClickListener(mChildItemClickListener);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mEditList == null ? 0 : mEditList.size();
    }

    public interface OnRvAddClickListener {
        void onRvAddClick(View v, MenuItem item, int position);
    }
}
