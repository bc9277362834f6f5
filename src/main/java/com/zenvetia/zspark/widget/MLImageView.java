/*
 * Clips its image to a circle centred in the view, with a radius of half the shorter side, and
 * paints a translucent black layer over it while pressed; each press-state change asks for a
 * redraw so the layer follows the finger.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round image view for the user's avatar: the image is clipped to the largest circle that fits the
 * view, and darkens while pressed.
 */
public class MLImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public MLImageView(Context context) {
        super(context);
    }

    public MLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // Example: a 200 by 120 view gives a circle centred at (100, 60) with radius 60.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The save and restore pair limits the clip to this draw, so later drawing on the same
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(0x33000000);
        }
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws on every state change so onDraw adds or drops the pressed layer.
        invalidate();
    }
}
