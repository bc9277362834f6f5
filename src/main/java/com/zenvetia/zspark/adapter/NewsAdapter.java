/*
 * Lists news entries of several layouts in one RecyclerView, with each row's layout and holder
 * chosen from the item's show_type. getItemViewType returns show_type, getLayoutId maps that type
 * to a layout resource, and newViewHolder maps it to a holder class. onBindViewHolder then
 * branches on the holder's runtime class to fill the title, description, formatted date and
 * network images. Clicks on any row are forwarded with TAG_VIEW to the listener returned by
 * getRecItemClick.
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

public class NewsAdapter extends SimpleRecTypeAdapter<NewInfo, RecyclerView.ViewHolder> {
    /**
     * Tag passed to the click listener for a tap on the whole row.
     */
    public static final int TAG_VIEW = 0;

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Reads the inherited data list, the same list getItemViewType uses, so both see the same
        // item at a position.
        final NewInfo item = data.get(position);

        // The branch follows the holder's class, not the view type, so types 2 and 4 both take the
        // video branch.
        if (holder instanceof TextViewHolder) {
            TextViewHolder informationHolder = (TextViewHolder) holder;
            informationHolder.tvTitle0.setText(item.getTitle());
            informationHolder.tvContent0.setText(item.getDesprition());
            // createtime is formatted through DateUtils.getDateByParse before display.
            informationHolder.tvInformationDate.setText(DateUtils.getDateByParse(item.getCreatetime()));
        } else if (holder instanceof ImgTxtViewHolder) {
            ImgTxtViewHolder informationHolder = (ImgTxtViewHolder) holder;

            informationHolder.tvTitle1.setText(item.getTitle());
            informationHolder.tvContent1.setText(item.getDesprition());
            // Loading is skipped when the URL is null. Otherwise the loader is asked to stretch
            // the image to the view with FIT_XY.
            if(item.getIcon_url()!=null){
                ILFactory.getLoader().loadNet(informationHolder.ivInformation, item.getIcon_url(),
                        ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            informationHolder.tvInformationDate.setText(DateUtils.getDateByParse(item.getCreatetime()));
        } else if (holder instanceof ImgMoreTxtViewHolder) {
            ImgMoreTxtViewHolder informationHolder = (ImgMoreTxtViewHolder) holder;
            informationHolder.tvTitle2.setText(item.getTitle());
            if(item.getIcon_url()!=null){
                ILFactory.getLoader().loadNet(informationHolder.ivInformation1, item.getIcon_url(),
                        ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            // Each of the three images is checked and loaded on its own, so any subset of them may
            // be present.
            if(item.getIcon_url2()!=null){
                ILFactory.getLoader().loadNet(informationHolder.ivInformation2, item.getIcon_url2(),
                        ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            if(item.getIcon_url3()!=null){
                ILFactory.getLoader().loadNet(informationHolder.ivInformation3, item.getIcon_url3(),
                        ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            informationHolder.tvInformationDate.setText(DateUtils.getDateByParse(item.getCreatetime()));
        } else if (holder instanceof VideoTxtViewHolder) {
            VideoTxtViewHolder informationHolder = (VideoTxtViewHolder) holder;
            informationHolder.tvTitle3.setText(item.getTitle());
            if(item.getIcon_url()!=null){
                ILFactory.getLoader().loadNet(informationHolder.ivVideoPic, item.getIcon_url(),
                        ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.FIT_XY));
            }
            informationHolder.tvInformationDate.setText(DateUtils.getDateByParse(item.getCreatetime()));
        }

        // position and item are final so that the listener can capture them. Each bind replaces
        // the previous listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, item, TAG_VIEW, holder);
            }
        });

    }

    /**
     * The item's show_type is used directly as the view type. Only values 1 to 5 are mapped below.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getShow_type();
    }

    /**
     * For example, show_type 3 gives ImgMoreTxtViewHolder, while 2 and 4 both give
     * VideoTxtViewHolder. Any other value leaves viewHolder null and returns it.
     */
    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1://文字+图片
                viewHolder = new ImgTxtViewHolder(itemView);
                break;
            case 2:
                viewHolder = new VideoTxtViewHolder(itemView);
                break;
            case 3://多图
                viewHolder = new ImgMoreTxtViewHolder(itemView);
                break;
            case 4://视频
                viewHolder = new VideoTxtViewHolder(itemView);
                break;
            case 5://文字
                viewHolder = new TextViewHolder(itemView);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case 1://文字+图片
                layoutId = R.layout.item_information_1;
                break;
            case 2:
                layoutId = R.layout.item_information_2;
                break;
            case 3://多图
                layoutId = R.layout.item_information_2;
                break;
            case 4://视频
                layoutId = R.layout.item_information_3;
                break;
            case 5://文字
                layoutId = R.layout.item_information_0;
                break;

            default:
                break;

        }
        return layoutId;
    }
    /**
     * Holder used for types 2 and 4: a title, one cover image and a date.
     */
    public static class VideoTxtViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title3)
        TextView tvTitle3;
        @BindView(R.id.iv_VideoPic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_InformationDate)
        TextView tvInformationDate;

        public VideoTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Holder used for type 1: one image with a title, content and date.
     */
    public static class ImgTxtViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_Information)
        ImageView ivInformation;
        @BindView(R.id.tv_Title1)
        TextView tvTitle1;
        @BindView(R.id.tv_Content1)
        TextView tvContent1;
        @BindView(R.id.tv_InformationDate)
        TextView tvInformationDate;

        public ImgTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Holder used for type 3: a title, three images and a date.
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
        @BindView(R.id.tv_InformationDate)
        TextView tvInformationDate;

        public ImgMoreTxtViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }

    }

    /**
     * Holder used for type 5: a title, content and date with no image.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Title0)
        TextView tvTitle0;
        @BindView(R.id.tv_Content0)
        TextView tvContent0;
        @BindView(R.id.tv_InformationDate)
        TextView tvInformationDate;

        public TextViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
