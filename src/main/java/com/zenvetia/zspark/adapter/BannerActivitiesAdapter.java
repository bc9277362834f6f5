/*
 * Banner page adapter for CarouselInfo items, where each page inflates item_banneractivits_layout.
 * It either loads the item's img into the rounded image view with Glide or clears that view when
 * there is no image. The corner radius comes from the constructor and is applied only when an
 * image is loaded. A page tap calls the WidgetClick listener, if set, with the page position, item
 * and holder.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.CarouselInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerActivitiesAdapter extends BaseBannerAdapter<CarouselInfo> {
    private Context mContext;
    private final int mRoundCorner;
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public interface WidgetClick {
        void onItemClick(int position,CarouselInfo item,BaseViewHolder<CarouselInfo> holder);
    }


    public BannerActivitiesAdapter(Context context, int roundCorner){
        mContext = context;
        mRoundCorner = roundCorner;
    }

    @Override
    protected void bindData(BaseViewHolder<CarouselInfo> holder, CarouselInfo data, int position, int pageSize) {
        // With a null or empty image, the view is cleared and not given the corner radius.
        if (data.getImg() != null && !data.getImg().isEmpty()) {
            RoundedImageView imageView = holder.findViewById(R.id.iv_act);
            imageView.setCornerRadius(mRoundCorner);

            // home_banner_default shows while loading, on a load error and when the model is null,
            // so a failed URL does not leave the page blank.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.home_banner_default)
                    .placeholder(R.drawable.home_banner_default)
                    .fallback(R.drawable.home_banner_default);

            Glide.with(mContext)
                    .load(data.getImg())
                    .apply(options)
                    .into(imageView);
        } else {
            RoundedImageView imageView = holder.findViewById(R.id.iv_act);
            // Clearing cancels any load still pending for a recycled view, so an earlier page's
            // image cannot arrive after the drawable is nulled.
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onItemClick(position, data, holder);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banneractivits_layout;
    }
}
