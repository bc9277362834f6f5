/*
 * Shows a mixed list of NewInfo items in a RecyclerView and picks one of four row kinds for each
 * item. An item's show_type becomes its view type, which getLayoutId and newViewHolder each map to
 * a layout and to a holder class. onBindViewHolder then fills whatever holder it receives by
 * testing that holder's class. It copies the title, the date and, where present, the image URLs
 * into the row. Every row passes its clicks to the item-click listener held by the base adapter.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;

public class HotNewsAdapter extends SimpleRecTypeAdapter<NewInfo, RecyclerView.ViewHolder> {

    /**
     * Tag value reported with each whole-row click.
     */
    public static final int TAG_VIEW = 0;

    public HotNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // data is inherited from SimpleRecTypeAdapter, and position must lie within its bounds.
        final NewInfo newInfo = data.get(position);

        // Branches test the holder class rather than the view type, so each one matches what
        // newViewHolder built: type 1 reaches ImgTxtViewHolder, types 2 and 3 reach
        // ImgMoreTxtViewHolder, type 4 reaches VideoTxtViewHolder and type 5 reaches
        // TextViewHolder.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).tvTitle0.setText(newInfo.getTitle());
            ((TextViewHolder) holder).tvContent0.setText(newInfo.getDesprition() != null ? newInfo.getDesprition() : "");
            ((TextViewHolder) holder).tvInformationDate.setText(DateUtils.getDateByParse(newInfo.getCreatetime()));
        } else if (holder instanceof ImgTxtViewHolder) {
            ((ImgTxtViewHolder) holder).tvTitle.setText(newInfo.getTitle());
            // A null icon URL skips the load and leaves the ImageView showing whatever it already
            // shows.
            if (newInfo.getIcon_url() != null) {
                ILFactory.getLoader().loadNet(((ImgTxtViewHolder) holder).ivZxtp, newInfo.getIcon_url(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
            }
            ((ImgTxtViewHolder) holder).tvZxDate.setText(DateUtils.getDateByParse(newInfo.getCreatetime()));
        } else if (holder instanceof ImgMoreTxtViewHolder) {
            ((ImgMoreTxtViewHolder) holder).tvTitle2.setText(newInfo.getTitle());
            // Each of the three pictures is loaded on its own. For example, an item with only
            // icon_url and icon_url2 fills the first two views and leaves the third untouched.
            if (newInfo.getIcon_url() != null) {
                ILFactory.getLoader().loadNet(((ImgMoreTxtViewHolder) holder).ivInformation1, newInfo.getIcon_url(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
            }
            if (newInfo.getIcon_url2() != null) {
                ILFactory.getLoader().loadNet(((ImgMoreTxtViewHolder) holder).ivInformation2, newInfo.getIcon_url2(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
            }
            if (newInfo.getIcon_url3() != null) {
                ILFactory.getLoader().loadNet(((ImgMoreTxtViewHolder) holder).ivInformation3, newInfo.getIcon_url3(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_CENTER));
            }
            ((ImgMoreTxtViewHolder) holder).tvInformationDate.setText(DateUtils.getDateByParse(newInfo.getCreatetime()));
        } else if (holder instanceof VideoTxtViewHolder) {
            ((VideoTxtViewHolder) holder).tvTitle3.setText(newInfo.getTitle());
            // Video pictures are stretched with FIT_XY to fill the view, while the other row kinds
            // use FIT_CENTER.
            if (newInfo.getIcon_url() != null) {
                ILFactory.getLoader().loadNet(((VideoTxtViewHolder) holder).ivVideoPic, newInfo.getIcon_url(), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            ((VideoTxtViewHolder) holder).tvInformationDate.setText(DateUtils.getDateByParse(newInfo.getCreatetime()));
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).tvTitle0.setText(newInfo.getTitle());
            ((TextViewHolder) holder).tvContent0.setText(newInfo.getDesprition() != null ? newInfo.getDesprition() : "");
            ((TextViewHolder) holder).tvInformationDate.setText(DateUtils.getDateByParse(newInfo.getCreatetime()));
        }
        // The listener captures the position and item of this bind. A click is reported, together
        // with TAG_VIEW and the holder, only while a listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, newInfo, TAG_VIEW, holder);
                }
            }
        });
    }

    /**
     * The item's show_type is returned unchanged as the view type. The two switches below
     * recognise the values 1 through 5.
     */
    @Override
    public int getItemViewType(int position) {
        return this.data.get(position).getShow_type();
    }

    /**
     * Types 2 and 3 both get an ImgMoreTxtViewHolder, and getLayoutId gives them the same layout,
     * so the two types are drawn alike.
     */
    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                viewHolder = new ImgTxtViewHolder(view);
                break;
            case 2:
                viewHolder = new ImgMoreTxtViewHolder(view);
                break;
            case 3:
                viewHolder = new ImgMoreTxtViewHolder(view);
                break;
            case 4:
                viewHolder = new VideoTxtViewHolder(view);
                break;
            case 5:
                viewHolder = new TextViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Chooses the row layout for each view type in step with newViewHolder. A type's layout must
     * contain every id that its holder's binding requires. For example, item_carouselayout_2, used
     * for types 2 and 3, must hold tv_Title2, the three iv_Information ids and tv_zx_date.
     */
    @Override
    public int getLayoutId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 1:
                layoutId = R.layout.item_carousel_layout;
                break;
            case 2:
                layoutId = R.layout.item_carouselayout_2;
                break;
            case 3:
                layoutId = R.layout.item_carouselayout_2;
                break;
            case 4:
                layoutId = R.layout.item_carouselayout_3;
                break;
            case 5:
                layoutId = R.layout.item_carouselayout_0;
                break;
        }
        return layoutId;
    }

    /**
     * Row with a title, type icon, date, picture and divider. Its ids match the ones that
     * HotNewsAdapter$ImgTxtViewHolder_ViewBinding looks up.
     */
    public static class ImgTxtViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_zxtp)
        ImageView ivZxtp;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_zx_type)
        ImageView ivZxType;
        @BindView(R.id.tv_zx_date)
        TextView tvZxDate;
        @BindView(R.id.view_line)
        View viewLine;

        public ImgTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Row with a title, three pictures and a date, used for view types 2 and 3.
     */
    public static class ImgMoreTxtViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title2)
        TextView tvTitle2;
        @BindView(R.id.iv_Information1)
        ImageView ivInformation1;
        @BindView(R.id.iv_Information2)
        ImageView ivInformation2;
        @BindView(R.id.iv_Information3)
        ImageView ivInformation3;
        @BindView(R.id.tv_zx_date)
        TextView tvInformationDate;

        public ImgMoreTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Row with a title, one video picture and a date, used for view type 4.
     */
    public static class VideoTxtViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title3)
        TextView tvTitle3;
        @BindView(R.id.iv_VideoPic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_zx_date)
        TextView tvInformationDate;

        public VideoTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Text-only row with a title, description and date, used for view type 5. A null description
     * is shown as an empty string.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title0)
        TextView tvTitle0;
        @BindView(R.id.tv_Content0)
        TextView tvContent0;
        @BindView(R.id.tv_zx_date)
        TextView tvInformationDate;

        public TextViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
