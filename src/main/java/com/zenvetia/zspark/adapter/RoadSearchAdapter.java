/*
 * Shows parking points as RecyclerView rows, each with a name line and an address line. The
 * superclass gets the item layout from getLayoutId and creates holders through newViewHolder.
 * onBindViewHolder then fills the two text views from the item at the row's position and forwards
 * row taps to the registered item-click callback.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ParkpointInfo;
import com.zenvetia.zspark.utils.KnifeKit;

public class RoadSearchAdapter extends SimpleRecAdapter<ParkpointInfo, RoadSearchAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;

    public RoadSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public RoadSearchAdapter.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ParkpointInfo item = data.get(position);
        // A null or empty name becomes an empty string, which also replaces any text left over
        // from a recycled holder.
        holder.adapter_parking_search_text.setText(TextUtils.isEmpty(item.getParkpointname()) ? "" : item.getParkpointname());


        // The address follows the same rule, so a point with no address shows a blank second line
        // rather than stale text.
        holder.adapter_parking_address.setText(TextUtils.isEmpty(item.getParkpointaddress()) ? "" : item.getParkpointaddress());

        // A tap passes the bound position, the item, TAG_VIEW and the holder; with no callback
        // registered, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_road_parking_search;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_parking_search_text)
        TextView adapter_parking_search_text;

        @BindView(R.id.adapter_parking_address)
        TextView adapter_parking_address;


        public ViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);

        }
    }
}
