// Stand-in for the unserved GroupedRecyclerViewAdapter library: the holder of a header, child or footer, with shortcuts to its views.
package com.donkingliang.groupedadapter.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setText(int id, String text) {
        ((TextView) get(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) get(id)).setTextColor(color);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) get(id)).setImageResource(resId);
    }

    public void setBackgroundRes(int id, int resId) {
        get(id).setBackgroundResource(resId);
    }

    public void setVisible(int id, int visibility) {
        get(id).setVisibility(visibility);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        get(id).setOnClickListener(listener);
    }
}
