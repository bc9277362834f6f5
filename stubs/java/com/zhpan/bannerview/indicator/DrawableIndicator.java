// Stand-in for the unserved BannerViewPager library: a row of dots, one drawable per page and another for the current page.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DrawableIndicator extends LinearLayout {

    private int normalDrawable;
    private int checkedDrawable;
    private int gap;
    private int current;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawable, int checkedDrawable) {
        this.normalDrawable = normalDrawable;
        this.checkedDrawable = checkedDrawable;
        refresh();
        return this;
    }

    /** Gap between dots, in pixels. */
    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        setPageSize(getChildCount());
        return this;
    }

    /** Called by the banner when its pages change. */
    public void setPageSize(int pageSize) {
        removeAllViews();
        for (int i = 0; i < pageSize; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = i == 0 ? 0 : gap;
            addView(new ImageView(getContext()), params);
        }
        refresh();
    }

    /** Called by the banner when another page shows. */
    public void setCurrentPosition(int position) {
        current = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            int drawable = i == current ? checkedDrawable : normalDrawable;
            if (drawable != 0) {
                ((ImageView) getChildAt(i)).setImageResource(drawable);
            }
        }
    }
}
