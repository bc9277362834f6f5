/*
 * Touch events pass through onInterceptTouchEvent and onTouchEvent to startDragIfPulled, which
 * decides whether a drag becomes a pull, and then to pullTo, which sizes the header or footer and
 * moves the state. Every state change goes through setState, which updates the label, the layout
 * heights and the listeners. The state and the current direction are shared by these steps, and
 * the direction chosen when a pull begins picks the layout and the refresh callback for the rest
 * of that pull. Subclasses supply the inner view and the two edge checks, and the header and
 * footer are reachable only through the label proxy.
 */
package com.zenvetia.zspark.widget.PullToRefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a scrolling view (the refreshable view) between a header and a footer. Pulling the view
 * down at its top (or up at its end, as the Mode allows) opens the header (footer); letting go
 * once it is fully open starts a refresh, which stays on until onRefreshComplete. Views written
 * inside this view in a layout go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The finger's travel is divided by this, so the header opens at half the speed of the drag.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    /**
     * Pixels a layout must be opened to arm a refresh, and the height it keeps while refreshing:
     * 60 dp, for example 120 px at density 2.
     */
    private final int refreshHeight;
    /**
     * Pulls are allowed only from the top unless setMode is called; DISABLED allows neither
     * direction.
     */
    private Mode mode = Mode.PULL_FROM_START;
    /**
     * Set when a pull starts and kept after it ends, so setState after release still finds that
     * pull's layout and callback; it is null before the first pull, and setState then uses the
     * header.
     */
    private Mode currentDirection;
    private State state = State.RESET;
    private boolean beingDragged;
    /**
     * The y of the last ACTION_DOWN; every drag distance is measured from here.
     */
    private float initialY;
    private OnRefreshListener2<T> onRefreshListener;
    private OnPullEventListener<T> onPullEventListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        // Called from this constructor before the subclass's own fields are set, so an
        // implementation should use only its arguments.
        refreshableView = createRefreshableView(context, attrs);
        // super.addView skips the override below, so these three go into this layout itself;
        // header and footer start at height 0, and the weighted refreshable view fills the rest.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view is at its top, so that a pull down opens the header. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view is at its end, so that a pull up opens the footer. */
    protected abstract boolean isReadyForPullEnd();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children added later, such as those from a layout file, go into the refreshable view
        // when it is a ViewGroup; the other ViewGroup addView overloads all end up here.
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        this.onPullEventListener = listener;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public void onRefreshComplete() {
        // Does nothing unless a refresh is running, so a call during a pull does not collapse the
        // header.
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The texts of the header (includeStart), the footer (includeEnd) or both at once. */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Each call builds a new proxy that writes every label to the chosen layouts, header
        // first; with both flags false it changes nothing.
        final LoadingLayout start = includeStart ? headerLayout : null;
        final LoadingLayout end = includeEnd ? footerLayout : null;
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (start != null) start.setLastUpdatedLabel(label);
                if (end != null) end.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence label) {
                if (start != null) start.setPullLabel(label);
                if (end != null) end.setPullLabel(label);
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (start != null) start.setRefreshingLabel(label);
                if (end != null) end.setRefreshingLabel(label);
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (start != null) start.setReleaseLabel(label);
                if (end != null) end.setReleaseLabel(label);
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts undragged; only a later move past the touch slop turns it
                // into a pull.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the refreshable view, which is then
        // sent a cancel event.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // Claiming the down event keeps the following moves coming here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                if (beingDragged) {
                    pullTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // Letting go while armed starts the refresh; letting go earlier, or a cancel,
                    // collapses both layouts. Example: released 100 px open with a 120 px
                    // threshold, the state is PULL_TO_REFRESH and becomes RESET.
                    setState(state == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                }
                return true;
            default:
                return beingDragged;
        }
    }

    private void startDragIfPulled(float y) {
        // No new pull can begin while a refresh runs, and a pull already under way keeps its
        // direction until the gesture ends.
        if (beingDragged || state == State.REFRESHING) {
            return;
        }
        float dy = y - initialY;
        // Downward travel past the slop opens the header only if the mode permits it and the inner
        // view is at its top; upward travel does the same for the footer at the end.
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            currentDirection = Mode.PULL_FROM_START;
            beingDragged = true;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            currentDirection = Mode.PULL_FROM_END;
            beingDragged = true;
        }
    }

    private void pullTo(float y) {
        // Example: 300 px of finger travel gives 150 px of opening after FRICTION, which arms a
        // refresh when the threshold is 120 px.
        int pulled = (int) (Math.abs(y - initialY) / FRICTION);
        boolean fromStart = currentDirection == Mode.PULL_FROM_START;
        // If the finger goes back past its start, against the pull's direction, the layout closes
        // to 0 instead of opening the other one.
        if ((y - initialY > 0) != fromStart) {
            pulled = 0;
        }
        setLayoutHeight(fromStart ? headerLayout : footerLayout, pulled);
        // Moving back under the threshold disarms the refresh again, so only the state at release
        // counts.
        setState(pulled >= refreshHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    private void setState(State newState) {
        // Move events in an unchanged state arrive here constantly; returning early limits label
        // updates and listener calls to real changes.
        if (state == newState) {
            return;
        }
        state = newState;
        LoadingLayout layout = currentDirection == Mode.PULL_FROM_END ? footerLayout : headerLayout;
        layout.show(newState);
        if (newState == State.REFRESHING) {
            // While refreshing, the layout is held at exactly the threshold height, however far it
            // had been pulled.
            setLayoutHeight(layout, refreshHeight);
        } else if (newState == State.RESET) {
            // Both layouts are closed, so a reset does not depend on which direction the finished
            // pull took.
            setLayoutHeight(headerLayout, 0);
            setLayoutHeight(footerLayout, 0);
        }
        if (onPullEventListener != null) {
            onPullEventListener.onPullEvent(this, newState, currentDirection);
        }
        // The pull-event listener hears every change first; the refresh listener is told only on
        // entering REFRESHING, picked by direction, and an unset direction counts as a pull down.
        if (newState == State.REFRESHING && onRefreshListener != null) {
            if (currentDirection == Mode.PULL_FROM_END) {
                onRefreshListener.onPullUpToRefresh(this);
            } else {
                onRefreshListener.onPullDownToRefresh(this);
            }
        }
    }

    private static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Setting the params only on a real change avoids a layout pass for each move that lands
        // on the same height.
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    /** A header or footer: the text of the pull's stage over the second line. */
    private static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        private final TextView label;
        private final TextView subLabel;
        /**
         * Default texts used until a setter replaces them; the pull text is shown as soon as the
         * layout is built.
         */
        private CharSequence pullLabel = "下拉刷新";
        private CharSequence releaseLabel = "释放即可刷新";
        private CharSequence refreshingLabel = "正在刷新中...";

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            label = new TextView(context);
            label.setTextColor(Color.parseColor("#666666"));
            label.setTextSize(14);
            subLabel = new TextView(context);
            subLabel.setTextColor(Color.parseColor("#999999"));
            subLabel.setTextSize(12);
            // Hidden until setLastUpdatedLabel gives it non-empty text.
            subLabel.setVisibility(GONE);
            addView(label);
            addView(subLabel);
            label.setText(pullLabel);
        }

        void show(State state) {
            switch (state) {
                case RELEASE_TO_REFRESH:
                    label.setText(releaseLabel);
                    break;
                case REFRESHING:
                    label.setText(refreshingLabel);
                    break;
                default:
                    label.setText(pullLabel);
                    break;
            }
        }

        @Override
        public void setLastUpdatedLabel(CharSequence text) {
            subLabel.setText(text);
            // Null or empty text sets the second line to GONE, so it takes no space.
            subLabel.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence text) {
            pullLabel = text;
            // Shows the new pull text at once, replacing whichever stage text is on screen.
            show(State.RESET);
        }

        @Override
        public void setRefreshingLabel(CharSequence text) {
            // Kept until the next state change calls show; the label on screen does not change
            // now.
            refreshingLabel = text;
        }

        @Override
        public void setReleaseLabel(CharSequence text) {
            releaseLabel = text;
        }
    }
}
