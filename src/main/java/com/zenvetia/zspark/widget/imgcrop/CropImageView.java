/*
 * Shows a picture scaled to fit, with a crop frame that can be moved and resized, and cuts the
 * frame's part out of the original bitmap. updateImageRect recomputes where the picture sits from
 * the image matrix at every draw, touch and crop, and places a default frame when none exists. The
 * frame and that rectangle are both in view coordinates, and touch handling keeps the frame within
 * the rectangle. getCropImage maps the frame back through the inverse image matrix to bitmap
 * pixels.
 */
package com.zenvetia.zspark.widget.imgcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture whole with a crop frame over it; outside the frame the picture is dimmed. Dragging
 * inside the frame moves it, dragging near a corner resizes it, always within the picture.
 * getCropImage gives the part of the picture inside the frame.
 */
public class CropImageView extends AppCompatImageView {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Path dim = new Path();
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    /**
     * Distance in pixels, on each axis, within which a touch grabs a corner (24 dp).
     */
    private final float cornerTouch;
    /**
     * Smallest width or height a corner drag leaves, as far as the picture's edges allow (48 dp).
     */
    private final float minSize;
    /**
     * Corner index from cornerAt while a corner is dragged, −1 otherwise. moving is true while the
     * whole frame is dragged.
     */
    private int dragCorner = -1;
    private boolean moving;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FIT_CENTER keeps the whole picture inside the view, so the frame can reach any part of
        // it.
        setScaleType(ScaleType.FIT_CENTER);
        float density = getResources().getDisplayMetrics().density;
        cornerTouch = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        dimPaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // An empty frame makes updateImageRect place a new default frame sized for the new
        // picture.
        frame.setEmpty();
        invalidate();
    }

    /** The part of the picture inside the frame, at the picture's own size; null without a picture. */
    public Bitmap getCropImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || !updateImageRect()) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF crop = new RectF(frame);
        // The frame includes the view's padding and the image matrix does not, so the padding
        // comes off before mapping back. Example: a 2000×1000 bitmap fitted into a 1000×1000 view
        // is scaled by 0.5 and shifted down 250. A frame from (100,300) to (500,700) then maps to
        // pixels (200,100)–(1000,900).
        crop.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(crop);
        // Rounding and clamping keep the rectangle inside the bitmap, as createBitmap requires.
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(crop.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(crop.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** Where the picture is shown in this view; false without a picture. */
    private boolean updateImageRect() {
        Drawable drawable = getDrawable();
        // getWidth is 0 before layout. Drawables without an intrinsic size report −1.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return false;
        }
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        if (frame.isEmpty()) {
            // Starts as a centred square, 80% of the picture's shorter side.
            float size = Math.min(imageRect.width(), imageRect.height()) * 0.8f;
            // Example: a picture shown 600×400 gets a 320×320 frame on its centre.
            frame.set(imageRect.centerX() - size / 2, imageRect.centerY() - size / 2,
                    imageRect.centerX() + size / 2, imageRect.centerY() + size / 2);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateImageRect()) {
            return;
        }
        dim.reset();
        // With even-odd fill, only the area between the two rectangles is painted, so the dim
        // covers the picture outside the frame.
        dim.addRect(imageRect, Path.Direction.CW);
        dim.addRect(frame, Path.Direction.CCW);
        dim.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(dim, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!updateImageRect()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners come first, so a touch near a corner that is also inside the frame
                // resizes rather than moves.
                dragCorner = cornerAt(x, y);
                moving = dragCorner < 0 && frame.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a down away from the frame and its corners means this view
                // gets no more events for that gesture.
                return dragCorner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (moving) {
                    // Clamping the step keeps the frame inside the picture. Example: with the
                    // frame 20 px from the picture's right edge, a move of dx = 50 becomes 20.
                    dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
                    dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resize(dragCorner, x, y);
                }
                invalidate();
                return true;
            // Up, cancel and any other action end the drag.
            default:
                dragCorner = -1;
                moving = false;
                return true;
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 when no corner is near. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top},
                {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // The first corner in reach wins, so on a frame narrower than 2×cornerTouch the order
            // above decides.
            if (Math.abs(x - corners[i][0]) < cornerTouch && Math.abs(y - corners[i][1]) < cornerTouch) {
                return i;
            }
        }
        return -1;
    }

    private void resize(int corner, float x, float y) {
        // Corners 0 and 3 move the left edge and 1 and 2 the right; 0 and 1 move the top and 2 and
        // 3 the bottom. Example at density 2: with right at 500, dragging the left edge to 450
        // gives min(450, 500 − 96) = 404, then no less than the picture's left.
        if (corner == 0 || corner == 3) {
            frame.left = Math.max(imageRect.left, Math.min(x, frame.right - minSize));
        } else {
            frame.right = Math.min(imageRect.right, Math.max(x, frame.left + minSize));
        }
        if (corner == 0 || corner == 1) {
            frame.top = Math.max(imageRect.top, Math.min(y, frame.bottom - minSize));
        } else {
            frame.bottom = Math.min(imageRect.bottom, Math.max(y, frame.top + minSize));
        }
    }
}
