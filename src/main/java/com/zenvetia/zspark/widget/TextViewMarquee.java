/*
 * A text view that always reports itself as focused, so marquee scrolling, which a TextView runs
 * only while focused, keeps going.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMarquee extends AppCompatTextView {
    /**
     * Each constructor only delegates, so the view holds no state of its own.
     */
    public TextViewMarquee(Context context) {

        super(context);
    }

    public TextViewMarquee(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public TextViewMarquee(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean isFocused() {
        // 使TEXTVIEW，任何时候都认为自己是焦点所在，实现滚动效果
        return true;
    }
}
