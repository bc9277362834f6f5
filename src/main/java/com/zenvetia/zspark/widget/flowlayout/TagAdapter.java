package com.zenvetia.zspark.widget.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * The tags of a TagFlowLayout: getView makes the view of one tag, and setSelected says whether a
 * tag starts out selected (none, unless overridden).
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        return false;
    }
}
