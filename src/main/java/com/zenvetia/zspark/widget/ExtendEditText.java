/*
 * The clear button is the right compound drawable. The text watcher and the focus callback both
 * call updateClearButton, which puts the button in or takes it out while keeping the other three
 * drawables. The touch handler treats a finger lifted over the right drawable area as a tap on the
 * button. Clearing the text fires the watcher again, which hides the button.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear button at its right end, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class ExtendEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public ExtendEditText(Context context) {
        super(context);
        init();
    }

    public ExtendEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The size follows the text: a text size of 42 pixels gives a 50-pixel button, since 42 ×
        // 1.2 = 50.4 is cut to 50.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        // Returns without change until init has loaded the drawable.
        if (clearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only counts while the button is showing. The hit area runs from where the total right
        // padding begins to where the plain right padding starts, so it covers the drawable and
        // the gap before the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            // The release is consumed here and not passed on to the normal editing handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
