/*
 * Draws a circular progress view entirely in onDraw from three fields set by setValue, setHint and
 * setUnit, each of which calls invalidate to trigger a redraw. Ring size, stroke width and text
 * sizes are worked out from the padded content box on every draw, so the drawing scales to
 * whatever size the layout gives the view. maxValue is fixed at 100, so value works as a
 * percentage.
 */
package com.zenvetia.zspark.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a ring filled clockwise from the top by value / maxValue, the percentage in the
 * middle, the hint above it and the unit text below it.
 */
public class MyCircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Fixed at 100; getMaxValue exposes it so callers can scale their numbers to it.
     */
    private final float maxValue = 100f;
    private float value;
    private String hint = "";
    private String unit = "";

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getMaxValue() {
        return maxValue;
    }

    /** The filled part, between 0 and getMaxValue. */
    public void setValue(float value) {
        // Clamped, so 130 becomes 100 and -5 becomes 0. The arc therefore never passes a full
        // circle or sweeps backwards.
        this.value = Math.max(0, Math.min(maxValue, value));
        invalidate();
    }

    public void setHint(String hint) {
        // Null becomes an empty string so drawText always gets a string.
        this.hint = hint == null ? "" : hint;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    /** Back to an empty ring without texts. */
    public void reset() {
        value = 0;
        hint = "";
        unit = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        // Side of the largest square that fits inside the padding; e.g. 300 × 200 px of content
        // gives 200.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke width is subtracted so the stroke, which is centred on the oval's edge, stays
        // inside the square. At density 2 with size 200, the stroke is 20 and the radius 80.
        float radius = size / 2f - stroke;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        // The full track circle is drawn first so the progress arc paints over it.
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#1FB922"));
        // Starts at -90 degrees, which is the top, and sweeps clockwise; a value of 25 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * value / maxValue, false, ringPaint);

        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(radius / 2.5f);
        // The percentage is rounded, e.g. 33.4 shows "33%". The baseline is lowered by a third of
        // the text size to roughly centre the digits vertically.
        canvas.drawText(Math.round(value * 100f / maxValue) + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(radius / 6f);
        // The hint's baseline sits radius/2.5 above the centre and the unit's sits radius/2 below
        // it, both at a text size of radius/6.
        canvas.drawText(hint, cx, cy - radius / 2.5f, textPaint);
        canvas.drawText(unit, cx, cy + radius / 2f, textPaint);
    }
}
