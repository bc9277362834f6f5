// Stand-in for the unserved BannerViewPager library: the holder of one banner page.
package com.zhpan.bannerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) findViewById(id)).setTextColor(color);
    }

    public void setVisibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }
}
