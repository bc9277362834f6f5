// Stand-in for the unserved MarqueeView library: makes one line of text per item for a SimpleMarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E> {

    private final Context context;
    final List<E> data = new ArrayList<>();
    SimpleMarqueeView<E> marqueeView;

    public SimpleMF(Context context) {
        this.context = context;
    }

    /** Takes the items and shows them in the marquee this factory is set on. */
    public void setData(List<E> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    TextView makeView(E item) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(item));
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }
}
