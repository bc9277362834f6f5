/*
 * Binds MenuItem entries into an editable grid where each cell shows a name, an icon and an
 * optional add button. Whether the add button appears, and which drawable it uses, depends on
 * showEditIcon, the adapter's group, and the item's group and isshow flag. Taps on the add button
 * go to the registered OnAddClickListener along with the holder's current adapter position. Icons
 * are fetched through the ILFactory loader, which picks between the icon and icon_noshow URLs by
 * the isshow flag. Item storage comes from BaseSimpleRecyclerAdapter's mRecyclerItems.
 */
package com.zenvetia.zspark.adapter.menuadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuEditRecyclerGridHolder;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.widget.advrecyclerview.BaseSimpleRecyclerAdapter;

import java.util.List;

public class MenuEditRecyclerGridAdapter extends BaseSimpleRecyclerAdapter<MenuEditRecyclerGridHolder, MenuItem> {

    /**
     * This is read on every bind, so changing it through the setter only affects cells bound
     * afterwards.
     */
    private boolean showEditIcon;//是否显示编辑图标
    private OnAddClickListener mOnAddClickListener;//添加点击事件

    /**
     * Tells bindViewHolder which grid this adapter serves; it is compared against "favorite" and
     * "home_hd". Only the three-argument constructor sets it.
     */
    private String group;

    public void setShowEditIcon(boolean showEditIcon) {
        this.showEditIcon = showEditIcon;
    }

    public boolean isShowEditIcon() {
        return showEditIcon;
    }

    /**
     * 为RecyclerView设置AddClick点击事件
     *
     * @param onAddClickListener
     */
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.mOnAddClickListener = onAddClickListener;
    }

    public MenuEditRecyclerGridAdapter(List<MenuItem> items, boolean showEditIcon){
        super(items);
        this.showEditIcon = showEditIcon;
    }

    public MenuEditRecyclerGridAdapter(String group, List<MenuItem> items, boolean showEditIcon){
        super(items);
        this.group = group;
        this.showEditIcon = showEditIcon;
    }

    @Override
    public MenuEditRecyclerGridHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        MenuEditRecyclerGridHolder recyclerGridHolder = new MenuEditRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid_edit, parent, false));
        return recyclerGridHolder;
    }

    @Override
    public void bindViewHolder(MenuEditRecyclerGridHolder holder, MenuItem menuItem) {
        // In edit mode, only items whose own group is "home_hd" get an add button. It stays hidden
        // in the "favorite" grid and shows in the "home_hd" grid. For example, with the item group
        // home_hd, the adapter group home_hd and isshow "0", the button is visible with
        // icon_move_add0.
        if(showEditIcon){
            if(menuItem.getGroup().equals("home_hd")){
                if(group.equals("favorite")){
                    holder.iv_add.setVisibility(View.GONE);
                }else if(group.equals("home_hd")){
                    holder.iv_add.setVisibility(View.VISIBLE);
                    if(menuItem.getIsshow().equals("0")){
                        holder.iv_add.setImageResource(R.drawable.icon_move_add0);
                    }else{
                        holder.iv_add.setImageResource(R.drawable.icon_move_add);
                    }
                }
            }

        }else{
            holder.iv_add.setVisibility(View.GONE);
        }
        // The listener field and getAdapterPosition are both read at click time. A listener
        // registered after binding therefore still receives taps, and the position reflects any
        // moves since the cell was bound.
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnAddClickListener != null){
                    mOnAddClickListener.onAddClick(view, menuItem, holder.getAdapterPosition());
                }
            }
        });
        holder.tv_name.setText(menuItem.getName());
        // The icon value "add" is a marker that selects a local launcher image instead of loading
        // a URL.
        if(menuItem.getIcon().equals("add")){
            holder.iv_icon.setImageResource(R.mipmap.ic_launcher_zs);
        }else {
            // Both option drawables are home_icon_mybill, and FIT_XY stretches the loaded image to
            // fill the view.
            ILoader.Options options = new ILoader.Options(R.drawable.home_icon_mybill, R.drawable.home_icon_mybill);
            options.scaleType(ImageView.ScaleType.FIT_XY);
            // When isshow is "0" the icon_noshow URL is loaded; any other value loads the regular
            // icon URL.
            if(menuItem.getIsshow().equals("0")){
                ILFactory.getLoader().loadNet(holder.iv_icon, menuItem.getIcon_noshow(), options);
            }else {
                ILFactory.getLoader().loadNet(holder.iv_icon, menuItem.getIcon(), options);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the item list is null, so an adapter built with no list shows an empty
        // grid.
        return mRecyclerItems == null ? 0 : mRecyclerItems.size();
    }

    /**
     * Implemented by the host to react to add-button taps; it receives the tapped view, the bound
     * item and the adapter position at tap time.
     */
    public interface OnAddClickListener {
        void onAddClick(View view, MenuItem item, int position);
    }
}
