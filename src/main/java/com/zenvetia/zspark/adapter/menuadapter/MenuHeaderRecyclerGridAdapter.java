/*
 * Binds MenuItem entries into a draggable grid that is handed the RecyclerView it serves. Each
 * cell shows a name, an icon and, in edit mode, either an add or a delete badge. Both badges are
 * hidden at the start of every bind, and then at most one is turned back on according to the
 * adapter's group and the item's group. Delete taps go to the OnDeleteClickListener with the
 * holder's adapter position at tap time. This adapter sets no click listener on the add badge.
 */
package com.zenvetia.zspark.adapter.menuadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuHeaderRecyclerGridHolder;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.widget.advrecyclerview.BaseDraggableRecyclerAdapter;

import java.util.List;

public class MenuHeaderRecyclerGridAdapter extends BaseDraggableRecyclerAdapter<MenuHeaderRecyclerGridHolder, MenuItem> {

    private boolean showEditIcon;//是否显示编辑图标
    private OnDeleteClickListener mOnDeleteClickListener;//Delete点击事件

    /**
     * Compared against "favorite" and "home_hd" in bindViewHolder to choose which badge shows.
     * Only the four-argument constructor sets it.
     */
    private String group;

    public void setShowEditIcon(boolean showEditIcon) {
        this.showEditIcon = showEditIcon;
    }

    public boolean isShowEditIcon() {
        return showEditIcon;
    }

    /**
     * 为RecyclerView设置DeleteClick点击事件
     *
     * @param onDeleteClickListener
     */
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.mOnDeleteClickListener = onDeleteClickListener;
    }

    public MenuHeaderRecyclerGridAdapter(List<MenuItem> items, RecyclerView recyclerView, boolean showEditIcon){
        // The draggable base class takes the RecyclerView along with the items.
        super(items, recyclerView);
        this.showEditIcon = showEditIcon;
    }

    public MenuHeaderRecyclerGridAdapter(String group, List<MenuItem> items, RecyclerView recyclerView, boolean showEditIcon){
        super(items, recyclerView);
        this.group = group;
        this.showEditIcon = showEditIcon;
    }

    @Override
    public MenuHeaderRecyclerGridHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        MenuHeaderRecyclerGridHolder recyclerGridHolder = new MenuHeaderRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid_func, parent, false));
        return recyclerGridHolder;
    }

    @Override
    public void bindViewHolder(MenuHeaderRecyclerGridHolder holder, MenuItem menuItem) {
        // Resetting both badges first means a recycled holder never keeps a badge from its
        // previous item. Each branch below then only needs to turn one badge on.
        holder.iv_add.setVisibility(View.GONE);
        holder.iv_delete.setVisibility(View.GONE);
        // In edit mode, a "home_hd" item shows a delete badge in the "favorite" grid and an add
        // badge in the "home_hd" grid. Every other combination keeps both badges hidden from the
        // reset.
        if(showEditIcon){
            if(menuItem.getGroup().equals("home_hd")){
                if(group.equals("favorite")){
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.iv_add.setVisibility(View.GONE);
                }else if(group.equals("home_hd")){
                    holder.iv_add.setVisibility(View.VISIBLE);
                    holder.iv_delete.setVisibility(View.GONE);
                }
            }
        }else{
            holder.iv_add.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        }
        // The listener field and getAdapterPosition are read at tap time, so the position still
        // holds after items have been dragged to new places.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnDeleteClickListener != null){
                    mOnDeleteClickListener.onDeleteClick(view, menuItem, holder.getAdapterPosition());
                }
            }
        });
        holder.tv_name.setText(menuItem.getName());
        // The icon value "add" selects a local launcher image instead of a network load.
        if(menuItem.getIcon().equals("add")){
            holder.iv_icon.setImageResource(R.mipmap.ic_launcher_zs);
        }else {
            // Unlike the edit grid, the options here are -1 and home_icon_mybill, and the URL
            // always comes from getIcon with no isshow switch.
            ILoader.Options options = new ILoader.Options(-1, R.drawable.home_icon_mybill);
            options.scaleType(ImageView.ScaleType.FIT_XY);
            ILFactory.getLoader().loadNet(holder.iv_icon, menuItem.getIcon(), options);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the item list is null.
        return mRecyclerItems == null ? 0 : mRecyclerItems.size();
    }

    /**
     * Implemented by the host to handle delete taps with the tapped view, the item and its current
     * position.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, MenuItem item, int position);
    }
}
