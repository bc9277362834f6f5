/*
 * The constructor builds three children in a row: a fixed-size "−" button, the number in the
 * middle, and a fixed-size "+" button. The two buttons and the DragToStep touch listener on the
 * number all change the number only by calling setValue. setValue clamps the value, redraws the
 * text and tells the listener, but only when the value really changes. setMinValue and setMaxValue
 * pass the current value back through setValue, so a narrowed range pulls the value inside it.
 */
package com.zenvetia.zspark.widget.snappingstepper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A whole number between a minimum and a maximum (0 and 100 unless set), with "−" and "+" buttons
 * on either side. Besides the buttons, the number can be dragged sideways: each stretch of the
 * drag steps it once, and when let go it snaps back to the middle. The OnValueChangeListener hears
 * each new value.
 */
public class SnappingStepper extends LinearLayout {

    /**
     * The middle child. It shows the current value and also takes the drag, so it must be assigned
     * before showValue runs at the end of the constructor.
     */
    private final TextView tvValue;
    /**
     * Starts at 0, which lies inside the default range 0..100; after construction, only setValue
     * changes it.
     */
    private int value;
    private int minValue;
    private int maxValue = 100;
    private OnValueChangeListener onValueChangeListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingStepper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.parseColor("#CCCCCC"));
        // 4dp turned into pixels: a density of 2 gives an 8px corner radius.
        border.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(border);
        addView(button("−", -1));
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.CENTER);
        tvValue.setTextSize(16);
        tvValue.setTextColor(Color.parseColor("#333333"));
        tvValue.setOnTouchListener(new DragToStep());
        // Width 0 with weight 1 lets the number take all the width left over after the two 36dp
        // buttons.
        addView(tvValue, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(button("+", 1));
        showValue();
    }

    public int getValue() {
        return value;
    }

    /** Sets the value, held within the minimum and the maximum. */
    public void setValue(int value) {
        // Clamps to the range, for example with min 0 and max 100, 120 becomes 100 and -5 becomes
        // 0. If min is above max, the outer Math.max wins, so the result is minValue.
        int newValue = Math.max(minValue, Math.min(maxValue, value));
        // Stays silent when clamping leaves the value unchanged, for example pressing "+" at 100
        // gives 101, which clamps back to 100, so there is no redraw and no callback.
        if (newValue != this.value) {
            this.value = newValue;
            showValue();
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, newValue);
            }
        }
    }

    public void setMinValue(int minValue) {
        // Reapplying the old value moves it into the new range. For example, value 50 with
        // setMinValue(60) becomes 60, and the listener hears 60.
        this.minValue = minValue;
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private void showValue() {
        tvValue.setText(String.valueOf(value));
    }

    private TextView button(String text, final int direction) {
        // Each button is a 36dp square, converted to pixels with the screen density.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(18);
        button.setTextColor(Color.parseColor("#1A82E2"));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LayoutParams(size, size));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // direction is -1 or +1. It is added to the value read at click time, so clamping
                // at the ends still comes from setValue.
                setValue(value + direction);
            }
        });
        return button;
    }

    /** Steps once for each 24dp the number is dragged, and snaps it back when let go. */
    private class DragToStep implements OnTouchListener {
        /**
         * The raw X at which the current stretch began. It moves to the finger after each step, so
         * every further step needs another full stretch.
         */
        private float lastX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 24dp in pixels, worked out again on each event. At density 2 that is 48px.
            float stretch = 24 * getResources().getDisplayMetrics().density;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    // Keeps a parent such as a scrolling container from taking over the sideways
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    // The number follows the finger but never moves more than one stretch either
                    // way.
                    v.setTranslationX(Math.max(-stretch, Math.min(stretch, dx)));
                    // At most one step per move event. At density 2, a drag 50px to the right
                    // steps +1 and resets lastX, and a later drag 48px back to the left steps -1.
                    if (Math.abs(dx) >= stretch) {
                        setValue(value + (dx > 0 ? 1 : -1));
                        lastX = event.getRawX();
                    }
                    return true;
                default:
                    // Any action other than down or move, including up and cancel, slides the
                    // number back to the middle over 150ms.
                    v.animate().translationX(0).setDuration(150).start();
                    return true;
            }
        }
    }

    public interface OnValueChangeListener {
        /**
         * view is the stepper itself, passed as this from setValue.
         */
        void onValueChange(View view, int value);
    }
}
