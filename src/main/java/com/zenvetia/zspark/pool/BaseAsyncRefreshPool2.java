package com.zenvetia.zspark.pool;

import android.view.View;

/**
 * Refreshes data on a timer while a view is shown: after delay ms, and then every period ms,
 * getData fetches and setData shows the result. Both run on the main thread, through the view's
 * queue, so getData may start requests that report back to the screen.
 */
public abstract class BaseAsyncRefreshPool2<T> {
    private final View view;
    private final long delay;
    private final long period;
    private boolean running;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            setData(getData());
            if (running) {
                view.postDelayed(this, period);
            }
        }
    };

    public BaseAsyncRefreshPool2(View view, long delay, long period) {
        this.view = view;
        this.delay = delay;
        this.period = period;
    }

    public void startRefresh() {
        stopRefresh();
        running = true;
        view.postDelayed(refreshTask, delay);
    }

    public void stopRefresh() {
        running = false;
        view.removeCallbacks(refreshTask);
    }

    protected abstract T getData();

    protected abstract void setData(T data);
}
