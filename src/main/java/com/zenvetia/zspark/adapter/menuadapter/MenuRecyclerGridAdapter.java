/*
 * Binds MenuItem entries into the home menu grid, where each cell shows an icon and a name. The
 * charging-pile entry also shows one of two status badges, driven by a GetChargeStateResponse that
 * the host stores through the setter. Because that response is read on each bind, a newly set
 * state only appears on cells bound after the setter call. Every other entry has both badges
 * hidden.
 */
package com.zenvetia.zspark.adapter.menuadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.menuadapter.holder.MenuRecyclerGridHolder;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.widget.advrecyclerview.BaseSimpleRecyclerAdapter;

import java.util.List;

public class MenuRecyclerGridAdapter extends BaseSimpleRecyclerAdapter<MenuRecyclerGridHolder, MenuItem> {

    private Context mContext;
    /**
     * Holds the last charge state the host supplied. While it is null, the charging-pile cell
     * shows neither badge.
     */
    private GetChargeStateResponse getChargeStateResponse;
    public GetChargeStateResponse getGetChargeStateResponse() {
        return getChargeStateResponse;
    }

    public void setGetChargeStateResponse(GetChargeStateResponse getChargeStateResponse) {
        this.getChargeStateResponse = getChargeStateResponse;
    }

    public MenuRecyclerGridAdapter(List<MenuItem> items){
        super(items);
    }

    public MenuRecyclerGridAdapter(List<MenuItem> items, Context context){
        super(items);
        this.mContext = context;
    }

    @Override
    public MenuRecyclerGridHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        MenuRecyclerGridHolder recyclerGridHolder = new MenuRecyclerGridHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_grid, parent, false));
        return recyclerGridHolder;
    }

    @Override
    public void bindViewHolder(MenuRecyclerGridHolder holder, MenuItem menuItem) {
        // The icon value "add" is a marker for the local "more" drawable; any other value is
        // treated as a URL and loaded with FIT_XY scaling.
        if(menuItem.getIcon().equals("add")){
            holder.iv_icon.setImageResource(R.drawable.home_icon_more);
        }else {
            ILoader.Options options = new ILoader.Options(-1, R.drawable.home_icon_mybill);
            options.scaleType(ImageView.ScaleType.FIT_XY);
            ILFactory.getLoader().loadNet(holder.iv_icon, menuItem.getIcon(), options);
        }
        holder.tv_name.setText(menuItem.getName());
        // The charging-pile entry is matched either by itemId 9 or by the name literal, so the
        // badges still appear if only one of the two matches.
        if(menuItem.getItemId()==9 || menuItem.getName().equals("充电桩")){
            if(getChargeStateResponse!=null){
                // State 1 shows iv_cdz_New, state 2 shows iv_qianfei_New, and state 0 hides both.
                // For example, a response with state 2 leaves only iv_qianfei_New visible.
                if(getChargeStateResponse.getState()==1){
                    holder.iv_cdz_New.setVisibility(View.VISIBLE);
                    holder.iv_qianfei_New.setVisibility(View.GONE);
                }else if(getChargeStateResponse.getState()==2){
                    holder.iv_cdz_New.setVisibility(View.GONE);
                    holder.iv_qianfei_New.setVisibility(View.VISIBLE);
                }else if(getChargeStateResponse.getState()==0){
                    holder.iv_cdz_New.setVisibility(View.GONE);
                    holder.iv_qianfei_New.setVisibility(View.GONE);
                }
            }else{
                holder.iv_cdz_New.setVisibility(View.GONE);
                holder.iv_qianfei_New.setVisibility(View.GONE);
            }
        }else {
            // Non-matching items explicitly hide both badges, so a recycled cell that last held
            // the charging-pile entry does not keep its badge.
            holder.iv_cdz_New.setVisibility(View.GONE);
            holder.iv_qianfei_New.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the item list is null, so a missing list renders an empty grid.
        return mRecyclerItems == null ? 0 : mRecyclerItems.size();
    }
}
