/*
 * Banner page for adding a car: each page inflates home_card_view_item_add and ignores its
 * VehicleInfo. Taps on btn_binding_car go to the WidgetClick listener's bindCarClick, if a
 * listener is set.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerCarAddAdapter extends BaseBannerAdapter<VehicleInfo> {

    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public interface WidgetClick {
        void bindCarClick();
    }


    @Override
    protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo data, int position, int pageSize) {
        holder.setOnClickListener(R.id.btn_binding_car, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after the page was bound
                // still receives the tap.
                if (widgetClick != null) {
                    widgetClick.bindCarClick();
                }
            }
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_card_view_item_add;
    }
}
