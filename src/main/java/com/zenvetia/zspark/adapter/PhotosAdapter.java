/*
 * Shows a grid of square photo cells, each a quarter of the screen width, from strings that are
 * either http/https URLs or local file paths. For type 0 or 1 the count adds one trailing camera
 * cell while the list is under the limit, and type 0 also shows a delete icon on each photo. URLs
 * are loaded through the ILFactory loader; local files are decoded, cut to a square thumbnail and
 * the full bitmap recycled. Cell and delete taps are forwarded by position to two optional
 * listeners.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;

import java.util.ArrayList;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    public static final int TAG_VIEW = 0;
    private Context context;
    /**
     * The caller's list is held by reference, so its later additions and removals show up once the
     * adapter is notified.
     */
    private ArrayList<String> photos;
    /**
     * 0 gives the add cell and delete icons, 1 the add cell without delete icons, any other value
     * neither.
     */
    private int type;
    /**
     * Photo count at which the add cell stops appearing; 0 means a limit of 5.
     */
    private int maxNum;
    public static final int ITEM_PER_ROW = 4;
    private OnItemClickListener onItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public PhotosAdapter(Context context, ArrayList<String> photos, int type, int maxNum) {
        this.context = context;
        this.photos = photos;
        this.type = type;
        this.maxNum = maxNum;


    }

    @Override
    public int getItemCount() {
        // For type 0 with maxNum 9 and 3 photos this returns 4, the fourth being the add cell;
        // with maxNum 0 and 5 photos it returns 5, so no add cell.
        int count = photos.size();
        if (type == 0 || this.type == 1) { //添加
            if (maxNum != 0) {
                return count < maxNum ? count + 1 : count;
            } else {
                return count < 5 ? count + 1 : count;

            }
        } else {
            return count;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_photo, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A 1080 px screen gives 270 px cells; the item's layout params are changed in place on
        // every bind.
        int itemSize = ScreenUtils.getScreenWidth(context) / ITEM_PER_ROW;
        holder.itemView.getLayoutParams().width = itemSize;
        holder.itemView.getLayoutParams().height = itemSize;


        // This position exists only when getItemCount added the extra cell, which shows the camera
        // drawable and hides the delete icon.
        if (position == photos.size()) {
            holder.imageView.setImageResource(R.drawable.icon_xiangji);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            String picUrl = photos.get(position);

            if (picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
                // The cast requires the image view's parent to be a FrameLayout; the view is sized
                // to the cell before the network load, and the same drawable is passed as both
                // Options arguments.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView.getLayoutParams ();
                params.width = itemSize;
                params.height = itemSize;
                holder.imageView.setLayoutParams (params);
                ILFactory.getLoader ().loadNet (holder.imageView, picUrl, new ILoader.Options (R.drawable.feedback_pic_icon, R.drawable.feedback_pic_icon));
            }else {
                Bitmap bitmap = null;
                try {
                    // decodeFile returns null when the file is missing or cannot be decoded, which
                    // leads to the placeholder drawable below.
                    bitmap = BitmapFactory.decodeFile(picUrl);
                } catch (OutOfMemoryError e) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // After an out-of-memory error the file is decoded again at half width and
                        // half height, a quarter of the pixels; an exception from this retry is
                        // logged and leaves bitmap null.
                        options.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(picUrl, options);
                    } catch (Exception ey) {
                        LogUtils.e("PhotoAdapter", ey.toString());
                    }
                }

                if (bitmap != null) {
                    // The full bitmap is recycled right after cropping, since only the itemSize
                    // square thumbnail is shown. A null bitmap shows the placeholder icon.
                    Bitmap bb = ThumbnailUtils.extractThumbnail(bitmap, itemSize,
                            itemSize);
                    bitmap.recycle();//回收一张图片
                    System.gc();   //系统回收器进行资源回收
                    holder.imageView.setImageBitmap(bb);
                } else {
                    holder.imageView.setImageResource(R.drawable.feedback_pic_icon);
                }
            }
            // Type 1 hides the delete icon as well, so only type 0 lets photos be removed from the
            // grid.
            if (type == 0) {
                holder.imgDelete.setVisibility(View.VISIBLE);
            }else {
                holder.imgDelete.setVisibility(View.GONE);

            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onItemClickListener != null){
                   // The position is the one given to this bind; a tap on the add cell reports
                   // photos.size(), which lets the listener tell it from a photo.
                   onItemClickListener.onItemClick(position);
               }
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDeleteClickListener != null){
                    // The delete icon is GONE on the add cell and for types other than 0, so this
                    // fires only for photo cells of type 0.
                    onDeleteClickListener.onDeleteClick(position);



                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.container)
        FrameLayout container;

        public ViewHolder(View view) {
            super(view);
            // itemView is the view passed to super, so the ids are looked up under the inflated
            // cell.
            KnifeKit.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * position equals the photo count when the add cell is tapped.
         */
        void onItemClick(int position);
    }
    public interface OnDeleteClickListener{
        void onDeleteClick(int position);
    }
}
