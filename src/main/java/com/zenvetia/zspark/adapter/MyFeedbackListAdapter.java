/*
 * Shows a user's feedback entries in a RecyclerView, one row per SuggestInfoItem with its content,
 * time, processing state, optional reply and optional image grid. setData copies the incoming list
 * into the inherited data list and hands that same list to an AsyncListDiffer. getItem reads from
 * the differ's current list, so binding follows the differ rather than data. onBindViewHolder
 * picks the state text, divider and reply block from the item's suggeststate code and builds a
 * nested PhotosAdapter when images exist. It forwards row clicks with TAG_VIEW to the listener
 * returned by getRecItemClick.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.SuggestInfoItem;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackListAdapter extends SimpleRecAdapter<SuggestInfoItem, MyFeedbackListAdapter.ViewHolder> {

    /**
     * Tag passed to the item click listener to say the whole row was tapped.
     */
    public static final int TAG_VIEW=0;

    /**
     * Listener kept through the getter and setter below. The interface declares no methods and
     * this class never calls it.
     */
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }



    /**
     * Items count as the same entry when their pid values match. Contents count as unchanged only
     * when both refer to the same object, so a newly built item with an equal pid is still
     * rebound.
     */
    private DiffUtil.ItemCallback<SuggestInfoItem> diffCallback = new DiffUtil.ItemCallback<SuggestInfoItem>() {
        @Override
        public boolean areItemsTheSame(SuggestInfoItem oldItem, SuggestInfoItem newItem) {
            return oldItem.getPid() == newItem.getPid();
        }

        @Override
        public boolean areContentsTheSame(SuggestInfoItem oldItem, SuggestInfoItem newItem) {
            return oldItem == newItem;
        }
    };
    /**
     * Built with this adapter, so the list updates it computes are sent as change notifications to
     * this adapter.
     */
    private AsyncListDiffer<SuggestInfoItem> mDiffer = new AsyncListDiffer<>(this, diffCallback);

    public MyFeedbackListAdapter(Context context){
        super(context);
    }

    /**
     * Passes the list to the differ, which works out the changes with diffCallback.
     */
    public void submitList(List<SuggestInfoItem> list) {
        mDiffer.submitList(list);
    }

    /**
     * Null input leaves the list empty. For example, setData(null) clears data, submits the empty
     * list and then refreshes every row.
     */
    public void setData(List<SuggestInfoItem> data) {
        this.data.clear();
        if (null != data) {
            this.data.addAll(data);
        }
        submitList(this.data);
        notifyDataSetChanged();
    }

    /**
     * Reads the differ's current list, so position must be below that list's size.
     */
    public SuggestInfoItem getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SuggestInfoItem item=getItem(position);
        holder.tvLyContent.setText(item.getContent());
        holder.tvLiyuanTime.setText(item.getInserttimestr());
        // Each suggeststate code sets the state text, divider and reply block together. "0" shows
        // the state text and divider. "1" shows the divider and the reply block with reply text
        // and time. "2" hides all three. "3" and "4" show only the state text, and "4" uses its
        // own message.
        if (item.getSuggeststate().equals("0")) {
            holder.tvSuggeststate.setText("正在处理中，请耐心等待...");
            holder.tvSuggeststate.setVisibility(View.VISIBLE);
            holder.ivDivider.setVisibility(View.VISIBLE);
            holder.llReply.setVisibility(View.GONE);
        } else  if (item.getSuggeststate().equals("1")) {
            holder.tvSuggeststate.setText("正在处理中，请耐心等待...");
            holder.tvSuggeststate.setVisibility(View.GONE);
            holder.ivDivider.setVisibility(View.VISIBLE);
            holder.llReply.setVisibility(View.VISIBLE);
            holder.tvReplay.setText(item.getReply());
            holder.tvReplyTime.setText(item.getReplytimestr());
        } else  if (item.getSuggeststate().equals("2")) {
            holder.tvSuggeststate.setText("已处理，无需回复");
            holder.tvSuggeststate.setVisibility(View.GONE);
            holder.ivDivider.setVisibility(View.GONE);
            holder.llReply.setVisibility(View.GONE);
        } else  if (item.getSuggeststate().equals("3")) {
            holder.tvSuggeststate.setText("正在处理中，请耐心等待...");
            holder.tvSuggeststate.setVisibility(View.VISIBLE);
            holder.ivDivider.setVisibility(View.GONE);
            holder.llReply.setVisibility(View.GONE);
        } else  if (item.getSuggeststate().equals("4")) {
            holder.tvSuggeststate.setText("短信发送失败");
            holder.tvSuggeststate.setVisibility(View.VISIBLE);
            holder.ivDivider.setVisibility(View.GONE);
            holder.llReply.setVisibility(View.GONE);
        }

        // Copies the content text's current layout params so that only the bottom margin changes
        // before they are set back.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.tvLyContent.getLayoutParams());
         // With images, the grid is shown and the content text loses its bottom margin. Without
         // images, the grid is hidden and an 8dp margin is set. Both branches set the margin
         // because recycled holders keep the last value.
         if (item.getImglist()!=null&&item.getImglist().size()>0){
             holder.recyclerView.setVisibility(View.VISIBLE);
             params.bottomMargin = 0;
             holder.tvLyContent.setLayoutParams(params);
             // Copies the image URLs into a new ArrayList for the nested adapter.
             ArrayList<String> list=new ArrayList<>();
             for (String imgurl:item.getImglist()
             ) {
                 list.add(imgurl);
             }
             PhotosAdapter adapter = new PhotosAdapter(context,list,2,3);
             adapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
                 @Override
                 public void onItemClick(int img_position) {
                 }
             });
             // Each bind sets a new four-column vertical grid and a new adapter on the nested
             // list.
             holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
             holder.recyclerView.setAdapter(adapter);
         }else {
             holder.recyclerView.setVisibility(View.GONE);
             params.bottomMargin =  ViewUtil.dp2px(context,8f);
             holder.tvLyContent.setLayoutParams(params);
         }
        // The listener is replaced on every bind, so it captures this bind's position and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position,item,TAG_VIEW,holder);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_feedback_layout;
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_liyuan_time)
        TextView tvLiyuanTime;
        @BindView(R.id.tv_ly_content)
        TextView tvLyContent;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_divider)
        ImageView ivDivider;
        @BindView(R.id.tv_suggeststate)
        TextView tvSuggeststate;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;
        @BindView(R.id.tv_replay)
        TextView tvReplay;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }



 public interface WidgetClick{
    }
}
