/*
 * Banner page that only inflates home_card_view_item_other; bindData leaves each page as the
 * layout defines it, with no data shown and no click handling.
 */
package com.zenvetia.zspark.adapter;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerCardNoNetWorkAdapter extends BaseBannerAdapter<VehicleInfo> {

    @Override
    protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo data, int position, int pageSize) {

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_card_view_item_other;
    }
}
