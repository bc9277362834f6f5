package com.zenvetia.zspark.widget.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sheet at the bottom of the screen that stands in one of three places: 0, the default, shows the
 * top child_default_height pixels of it above its bottom edge; 1 shows it whole (open); 2 hides it
 * below the edge (exit). When draggable, a drag moves it and letting go settles it in the nearest
 * place (or the next one in a fling); toggle moves it to a place. The OnScrollChangedListener
 * hears the progress of a drag and each place the sheet settles in.
 */
public class ScrollLayout extends FrameLayout {

    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_EXIT = 2;

    private static final long DURATION = 250;
    private static final float FLING_VELOCITY = 1500f;

    private final int touchSlop;
    private int childDefaultHeight;
    private int currentStatus = STATUS_DEFAULT;
    private boolean draggable = true;
    private boolean dragging;
    private boolean moving;
    private float downY;
    private float downTranslation;
    private VelocityTracker velocityTracker;
    private OnScrollChangedListener onScrollChangedListener;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** How many pixels of the sheet the default place shows. */
    public void setChild_default_height(int height) {
        childDefaultHeight = height;
        if (currentStatus == STATUS_DEFAULT && !moving && !dragging) {
            setTranslationY(translationFor(STATUS_DEFAULT));
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    /** Moves the sheet to the place STATUS_DEFAULT, STATUS_OPENED or STATUS_EXIT. */
    public void toggle(final int status) {
        animate().cancel();
        currentStatus = status;
        moving = true;
        animate().translationY(translationFor(status)).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                        moving = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (canceled) {
                            return;
                        }
                        moving = false;
                        // The size may have changed on the way (e.g. the first layout).
                        setTranslationY(translationFor(status));
                        if (onScrollChangedListener != null) {
                            onScrollChangedListener.onScrollChange(status);
                        }
                    }
                }).start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!moving && !dragging) {
            setTranslationY(translationFor(currentStatus));
        }
    }

    private float translationFor(int status) {
        switch (status) {
            case STATUS_OPENED:
                return 0;
            case STATUS_EXIT:
                return getHeight();
            default:
                return Math.max(0, getHeight() - childDefaultHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                downTranslation = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // While open, a child that can still scroll up keeps a downward drag.
                if (Math.abs(dy) > touchSlop && !(currentStatus == STATUS_OPENED
                        && (dy < 0 || canChildScrollUp(this)))) {
                    animate().cancel();
                    downTranslation = getTranslationY();
                    downY = ev.getRawY();
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                downY = event.getRawY();
                downTranslation = getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float t = Math.max(0, Math.min(getHeight(), downTranslation + event.getRawY() - downY));
                setTranslationY(t);
                if (onScrollChangedListener != null) {
                    onScrollChangedListener.onScrollProgress(progress(t));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                toggle(settleStatus(getTranslationY(), velocity));
                return true;
            default:
                return true;
        }
    }

    /** Percent of the way from the default place up to open (negative: down towards exit). */
    private int progress(float translation) {
        float def = translationFor(STATUS_DEFAULT);
        if (translation <= def) {
            return def == 0 ? 100 : (int) ((def - translation) * 100 / def);
        }
        float exit = translationFor(STATUS_EXIT);
        return exit == def ? 0 : (int) (-(translation - def) * 100 / (exit - def));
    }

    private int settleStatus(float translation, float velocity) {
        float def = translationFor(STATUS_DEFAULT);
        if (velocity < -FLING_VELOCITY) {
            return translation > def ? STATUS_DEFAULT : STATUS_OPENED;
        }
        if (velocity > FLING_VELOCITY) {
            return translation < def ? STATUS_DEFAULT : STATUS_EXIT;
        }
        int[] all = {STATUS_OPENED, STATUS_DEFAULT, STATUS_EXIT};
        int best = STATUS_DEFAULT;
        for (int status : all) {
            if (Math.abs(translationFor(status) - translation) < Math.abs(translationFor(best) - translation)) {
                best = status;
            }
        }
        return best;
    }

    private static boolean canChildScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canChildScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnScrollChangedListener {
        /** During a drag: percent of the way from the default place to open, negative towards exit. */
        void onScrollProgress(int progress);

        /** The place (STATUS_DEFAULT, STATUS_OPENED, STATUS_EXIT) the sheet has settled in. */
        void onScrollChange(int currentStatus);
    }
}
