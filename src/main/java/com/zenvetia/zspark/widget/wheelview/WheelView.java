/*
 * The adapter supplies a view for each item, and its observer only asks for a redraw. All movement
 * runs through turnBy. turnBy adds to offset and, each time offset passes half a row, moves
 * currentItem by one and pulls offset back by a whole row. onTouchEvent feeds finger movement into
 * turnBy. On release, settleAfter animates a further turn that ends with offset at zero. onDraw
 * reads currentItem and offset and draws seven rows around the middle one.
 */
package com.zenvetia.zspark.widget.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.zenvetia.zspark.widget.wheelview.adapter.WheelViewAdapter;

/**
 * A wheel of items from a WheelViewAdapter, five in view with the current item in the middle
 * between two lines. Dragging turns the wheel (a fling turns it on a little), and it always comes
 * to rest with an item in the middle, which is then the current item. A cyclic wheel goes round
 * from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Each row is a fifth of the view's height. Row index 2 is the middle one, drawn between the
     * lines at 2h and 3h.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint linePaint = new Paint();
    /**
     * A change in the adapter only triggers a redraw; currentItem is not moved back into range
     * here.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    /**
     * Seven cached views: the five visible rows plus one above and one below, which show partly
     * while the wheel turns. Each is handed back to the adapter as convertView for reuse.
     */
    private final View[] itemViews = new View[VISIBLE_ITEMS + 2];
    private WheelViewAdapter viewAdapter;
    private boolean cyclic;
    private int currentItem;
    /** How far the items are moved down from their resting place, in pixels. */
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Moves the observer from the old adapter to the new one, then goes back to the first item
        // with no offset.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(observer);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(observer);
        }
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // A cyclic wheel wraps the index: with 10 items, -1 becomes 9 and 23 becomes 3.
            // Otherwise the index is clamped, so -1 becomes 0 and 23 becomes 9. Either way nothing
            // is animated and no one is told.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        offset = 0;
        invalidate();
    }

    private int count() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float itemHeight() {
        // A 500px-high view gives 100px rows. Before layout the height is 0, so turnBy and onDraw
        // do nothing.
        return getHeight() / (float) VISIBLE_ITEMS;
    }

    /** Turns the wheel by dy pixels (down is positive), changing the current item on the way. */
    private void turnBy(float dy) {
        int count = count();
        float h = itemHeight();
        if (count == 0 || h <= 0) {
            return;
        }
        // A positive offset shifts the items down and shows earlier ones. With h = 100 and offset
        // 0, a dy of 180 goes 180 → 80 → -20, moving back two items.
        offset += dy;
        while (offset > h / 2) {
            // On a non-cyclic wheel at the first item, offset stops at half a row. For example,
            // with h = 100, a dy of 300 leaves offset at 50.
            if (!cyclic && currentItem == 0) {
                offset = Math.min(offset, h / 2);
                break;
            }
            // Adding count keeps the index from going negative when a cyclic wheel wraps from 0 to
            // count-1.
            currentItem = (currentItem - 1 + count) % count;
            offset -= h;
        }
        while (offset < -h / 2) {
            if (!cyclic && currentItem == count - 1) {
                offset = Math.max(offset, -h / 2);
                break;
            }
            currentItem = (currentItem + 1) % count;
            offset += h;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it passes on to other views.
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settling animation, so the finger takes over from wherever
                // the wheel stands.
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves the wheel by the distance since the last event, measured in the view's own
                // coordinates.
                turnBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Velocity is in pixels per second, and a quarter of it becomes the extra turn.
                // For example, 2000px/s gives about 500px.
                settleAfter(velocity * 0.25f);
                return true;
            default:
                return true;
        }
    }

    /** Turns on by about `distance` and comes to rest with an item in the middle. */
    private void settleAfter(float distance) {
        float h = itemHeight();
        float total = offset + distance;
        // end is how far to turn so that offset lands on a whole number of rows. With h = 100,
        // offset 30 and distance 500: total is 530, which rounds to 500, so end is 470. That turns
        // the wheel back five items and leaves offset at 0.
        float end = Math.round(total / h) * h - offset;
        settle = ValueAnimator.ofFloat(0, end);
        // 150ms plus 1ms for each 3px, capped at 600ms. For example, 470px takes about 306ms, and
        // 1350px or more takes 600ms.
        settle.setDuration((long) Math.min(600, 150 + Math.abs(end) / 3));
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // The amount already applied, so that each update turns the wheel only by the new
            // difference.
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float now = (float) animation.getAnimatedValue();
                turnBy(now - done);
                done = now;
                if (animation.getAnimatedFraction() >= 1f) {
                    // The last frame forces offset to 0. This covers rounding and the half-row
                    // stop at the ends of a non-cyclic wheel, so the wheel always comes to rest on
                    // an item.
                    offset = 0;
                    invalidate();
                }
            }
        });
        settle.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        if (count == 0 || h <= 0) {
            return;
        }
        // half is 3, so i runs from -3 to 3, which gives seven rows.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // On a non-cyclic wheel, indexes outside 0..count-1 show the adapter's empty item, so
            // blank rows pad the ends.
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            }
            int slot = i + half;
            View view = index >= 0 && index < count
                    ? viewAdapter.getItem(index, itemViews[slot], null)
                    : viewAdapter.getEmptyItem(itemViews[slot], null);
            // If the adapter returns null, that row is not drawn, and the slot keeps its earlier
            // cached view.
            if (view == null) {
                continue;
            }
            itemViews[slot] = view;
            // Each view is measured and laid out at full width and one row high, at the origin.
            // Where it appears comes from the canvas translate below.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) h, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), (int) h);
            // When i = 0 this is 2h + offset, the middle row. When i = -3 it is -h + offset, just
            // above the view.
            float top = (VISIBLE_ITEMS / 2 + i) * h + offset;
            // Items fade towards the ends of the wheel.
            int alpha = (int) (255 * Math.max(0.3f, 1f - Math.abs(top - 2 * h) / (2.5f * h)));
            canvas.save();
            canvas.translate(0, top);
            // Draws the view into a layer of one row with that alpha. The two restores then undo
            // the layer and then the translate, in reverse order.
            canvas.saveLayerAlpha(0, 0, getWidth(), h, alpha);
            view.draw(canvas);
            canvas.restore();
            canvas.restore();
        }
        // The two lines frame the middle row, which holds the current item.
        canvas.drawLine(0, 2 * h, getWidth(), 2 * h, linePaint);
        canvas.drawLine(0, 3 * h, getWidth(), 3 * h, linePaint);
    }
}
