/*
 * Draws a blue pin whose size defaults to 24 by 40 dp when the parent allows it. The stem runs
 * down the centre to the bottom edge, where the spot lies, and the head sits at the top with a
 * white dot inside it.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pin over the map's centre that marks the spot the map was just moved to: a round head on a
 * short stem whose foot is the spot.
 */
public class DdSpotMarkerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DdSpotMarkerView(Context context) {
        this(context, null);
    }

    public DdSpotMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdSpotMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // At density 2 the view is 48 by 80 px, giving r = 22. The head is centred at y = 23 and
        // spans y = 1 to 45. The stem is 5.5 px wide and runs from y = 22 to 80. The white dot has
        // a radius of 8.8.
        float r = Math.min(w, h) / 2f - 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A82E2"));
        // The stem is drawn with this width; the floor of 2 keeps the stem of a very small pin at
        // least 2 pixels wide.
        paint.setStrokeWidth(Math.max(2f, r / 4f));
        canvas.drawLine(w / 2f, r, w / 2f, h, paint);
        canvas.drawCircle(w / 2f, r + 1, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(w / 2f, r + 1, r / 2.5f, paint);
    }
}
