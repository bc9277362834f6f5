/*
 * Darkens an activity's window except for a rounded hole over a target view, and places component
 * views around that hole. show adds a full-size MaskView to the decor view and computes the hole
 * once, from the target's current position and the builder's padding. MaskView.onLayout then
 * positions each component against the hole, dispatchDraw paints the dim and clears the hole, and
 * onTouchEvent either lets touches on the hole fall through or consumes them. The guide and its
 * mask share the builder's config. show does nothing while a mask is up, and dismiss drops the
 * mask so show can run again.
 */
package com.zenvetia.zspark.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Overlay over an activity that darkens the screen except a highlight around the target view, and
 * shows the builder's components beside it. dismiss takes it away again.
 */
public class Guide {

    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * When true, the target's place is taken from its position in the window; otherwise from its
     * position on the screen, less the overlay's own position on the screen.
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        // A second show while the mask is up, or a show with no target, returns silently and does
        // not call the listener.
        if (maskView != null || config.targetView == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        // The hole is measured only here, so it stays where it was if the target later moves or
        // resizes.
        maskView.targetRect.set(targetRect(content));
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            maskView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // onLayout looks each child up in this map to get its anchor, fit and offsets.
            maskView.placed.put(view, component);
        }
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Nulling the mask lets a later show build a fresh one.
        maskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    /**
     * Padding is given in dp and widens the rectangle only sideways; top and bottom match the
     * target. Example: a target at x=100, 200 wide, with paddingLeft 8 at density 2 gives left 84
     * and right 300 + paddingRight×2.
     */
    private Rect targetRect(View container) {
        View target = config.targetView;
        int[] loc = new int[2];
        if (shouldCheckLocInWindow) {
            target.getLocationInWindow(loc);
        } else {
            int[] origin = new int[2];
            target.getLocationOnScreen(loc);
            container.getLocationOnScreen(origin);
            // Subtracting the decor view's screen origin puts the target in the decor view's
            // coordinates, which are also the mask's, since the mask fills the decor view.
            loc[0] -= origin[0];
            loc[1] -= origin[1];
        }
        float density = container.getResources().getDisplayMetrics().density;
        return new Rect(loc[0] - (int) (config.paddingLeft * density),
                loc[1],
                loc[0] + target.getWidth() + (int) (config.paddingRight * density),
                loc[1] + target.getHeight());
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends FrameLayout {
        final Rect targetRect = new Rect();
        final Map<View, Component> placed = new HashMap<>();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            // The software layer gives the mask its own bitmap, so the CLEAR paint erases the dim
            // to transparent and the activity shows through the hole.
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = placed.get(child);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                Rect t = targetRect;
                int x;
                int y;
                // Example: ANCHOR_BOTTOM with FIT_CENTER, a hole from left 84 to right 420 and a
                // child 100 wide gives x = 84 + (336 − 100) / 2 = 202, with y at the hole's
                // bottom.
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = t.left - w;
                        y = fit(c, t.top, t.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = t.right;
                        y = fit(c, t.top, t.bottom, h);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(c, t.left, t.right, w);
                        y = t.bottom;
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c, t.left, t.right, w);
                        y = t.top - h;
                        break;
                    // ANCHOR_OVER and any other anchor value centre the child vertically on the
                    // hole and place it horizontally by fit.
                    default:
                        x = fit(c, t.left, t.right, w);
                        y = t.top + (t.height() - h) / 2;
                        break;
                }
                // Offsets are in dp, converted to pixels and added after anchoring.
                x += (int) (c.getXOffset() * density);
                y += (int) (c.getYOffset() * density);
                child.layout(x, y, x + w, y + h);
            }
        }

        /**
         * start and end bound the hole along one axis. FIT_START lines up leading edges, FIT_END
         * trailing edges, and any other value centres. The result is before start when the view is
         * larger than the span.
         */
        private int fit(Component c, int start, int end, int size) {
            switch (c.getFitPosition()) {
                case Component.FIT_START:
                    return start;
                case Component.FIT_END:
                    return end - size;
                default:
                    return start + (end - start - size) / 2;
            }
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // The dim and the hole are drawn before super.dispatchDraw, so the component children
            // are painted on top of the dim.
            canvas.drawColor(Color.argb(config.alpha, 0, 0, 0));
            float corner = config.highTargetCorner * getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(new RectF(targetRect), corner, corner, clearPaint);
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false for a down inside the hole means the mask does not take the gesture,
            // so the decor view offers it to the views beneath, the target included.
            if (event.getAction() == MotionEvent.ACTION_DOWN && !config.overlayTarget
                    && targetRect.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            // Every other touch that reaches the mask is consumed, which blocks the activity. With
            // outsideTouchable set, an up closes the guide.
            if (event.getAction() == MotionEvent.ACTION_UP && config.outsideTouchable) {
                dismiss();
            }
            return true;
        }
    }
}
