/*
 * ViewDragHelper does the tracking: touch events reach it through onInterceptTouchEvent and
 * onTouchEvent, DragCallback decides which drags it captures and how far the content may move, and
 * computeScroll drives the slide after release. The callback stores the position in offset, which
 * onLayout reuses so that a layout pass keeps the content where it was dragged. On release it sets
 * finishing, which stops touch handling and, once the slide ends, closes the activity. setDragEdge
 * updates the edge and the helper's edge tracking together, so the two stay matched.
 */
package com.zenvetia.zspark.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * Holds a screen's content so that it can be dragged away from one edge (the DragEdge, LEFT unless
 * set). A drag that is let go past a third of the way, or flung, slides the content out and
 * finishes the activity; otherwise it slides back. The SwipeBackListener hears how far it is out.
 */
public class SwipeBackLayout extends ViewGroup {

    /**
     * Letting go with the content out more than this part of the screen finishes it, unless the
     * content is moving back.
     */
    private static final float FINISH_FRACTION = 1f / 3f;
    /**
     * Outward release speed, in pixels per second, above which the content goes out however little
     * it has moved.
     */
    private static final float FLING_VELOCITY = 2000f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.LEFT;
    private SwipeBackListener swipeBackListener;
    private View content;
    /**
     * The content's position along the drag axis in pixels: positive when it is out towards the
     * right or bottom, negative towards the left or top.
     */
    private int offset;
    /**
     * Set at release when the content is to go out; after that, touches are ignored and the end of
     * the slide finishes the activity.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlag());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        dragHelper.setEdgeTrackingEnabled(edgeFlag());
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.swipeBackListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is made exactly this view's size, taken from the specs whatever their mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the first child is dragged, but every child is laid out at the same offset.
        content = getChildCount() > 0 ? getChildAt(0) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = horizontal() ? offset : 0;
            int y = horizontal() ? 0 : offset;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper sees each event first and intercepts once a drag from the edge is under way.
        return content != null && !finishing && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null || finishing) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the slide by one frame and asks for the next until the content reaches its
        // target.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    private int range() {
        return horizontal() ? getWidth() : getHeight();
    }

    /** +1 when the content leaves towards the right or the bottom, -1 towards the left or top. */
    private int sign() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP ? 1 : -1;
    }

    private int edgeFlag() {
        switch (dragEdge) {
            case LEFT:
                return ViewDragHelper.EDGE_LEFT;
            case RIGHT:
                return ViewDragHelper.EDGE_RIGHT;
            case TOP:
                return ViewDragHelper.EDGE_TOP;
            default:
                return ViewDragHelper.EDGE_BOTTOM;
        }
    }

    private Activity activity() {
        Context context = getContext();
        // Walks the chain of base contexts until it finds an Activity; with none in the chain it
        // returns null, and the finish step is then skipped.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        /** Only a drag that starts at the DragEdge moves the content. */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // A touch away from the edge, or on another child, is left to the content.
            return child == content && dragHelper.isEdgeTouched(edgeFlag(), pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range above zero only on the drag axis lets the helper capture drags along that
            // axis alone.
            return horizontal() ? range() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : range();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return horizontal() ? clamp(left) : 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return horizontal() ? 0 : clamp(top);
        }

        private int clamp(int position) {
            // Example at a width of 1080 px: for LEFT, 1200 becomes 1080 and -50 becomes 0; for
            // RIGHT the range is -1080 to 0, so 200 becomes 0.
            return sign() > 0 ? Math.max(0, Math.min(position, range())) : Math.min(0, Math.max(position, -range()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offset = horizontal() ? left : top;
            // The guard makes an unmeasured view report 0 instead of dividing by zero.
            float fraction = range() == 0 ? 0 : Math.min(1f, Math.abs(offset) / (float) range());
            if (swipeBackListener != null) {
                // With an offset of 180 out of 1080, the screen fraction is about 0.17 and the
                // anchor fraction 0.5.
                swipeBackListener.onViewPositionChanged(Math.min(1f, fraction / FINISH_FRACTION), fraction);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            // Waits for the slide to stop so the content has left the screen before the activity
            // closes.
            if (dragState == ViewDragHelper.STATE_IDLE && finishing) {
                Activity activity = activity();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Multiplying by sign makes a positive velocity mean outward movement for every edge.
            float velocity = (horizontal() ? xvel : yvel) * sign();
            // Math.max keeps the divisor at 1 or more for a zero-sized view.
            float fraction = Math.abs(offset) / (float) Math.max(1, range());
            // Example at a width of 1080: 400 px out (0.37) at rest finishes; the same spot moving
            // back at 500 px/s slides back; an outward fling at 2500 px/s finishes even from 50
            // px.
            finishing = velocity > FLING_VELOCITY || (velocity >= 0 && fraction > FINISH_FRACTION);
            // The target is a full width or height out in the edge's direction, for example -1080
            // for RIGHT, or 0 to return.
            int target = finishing ? sign() * range() : 0;
            if (horizontal()) {
                dragHelper.settleCapturedViewAt(target, 0);
            } else {
                dragHelper.settleCapturedViewAt(0, target);
            }
            // Starts the computeScroll loop that carries the slide forward.
            invalidate();
        }
    }

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public interface SwipeBackListener {
        /**
         * fractionAnchor: how far the content is out as a part of the distance past which letting
         * go finishes the screen (1 from there on); fractionScreen: the same as a part of the
         * screen's size.
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }
}
