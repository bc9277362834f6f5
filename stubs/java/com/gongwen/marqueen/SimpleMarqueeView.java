// Stand-in for the unserved MarqueeView library: a ViewFlipper that shows its factory's items one after another.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E> extends ViewFlipper {

    private SimpleMF<E> factory;
    private OnItemClickListener onItemClickListener;

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        this.factory = factory;
        factory.marqueeView = this;
        refresh();
    }

    public void setInAndOutAnim(int animIn, int animOut) {
        setInAnimation(getContext(), animIn);
        setOutAnimation(getContext(), animOut);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** One view per item; flipping starts when there is more than one. */
    void refresh() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.data.size(); i++) {
            final int position = i;
            final E item = factory.data.get(i);
            TextView view = factory.makeView(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickListener(v, item, position);
                    }
                }
            });
            addView(view);
        }
        if (factory.data.size() > 1) {
            startFlipping();
        }
    }
}
