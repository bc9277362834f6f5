/*
 * Supplies the pull-to-refresh base with a fresh scroll view and tells it when that view is at
 * either end, which decides whether a vertical drag becomes a pull.
 */
package com.zenvetia.zspark.widget.PullToRefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvetia.zspark.widget.MyNestedScrollView;

/**
 * The home screen's pull-to-refresh: its refreshable view is a MyNestedScrollView.
 */
public class HomePullToRefreshScrollView extends PullToRefreshBase<MyNestedScrollView> {

    public HomePullToRefreshScrollView(Context context) {
        super(context);
    }

    public HomePullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MyNestedScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // Built from the context alone, so layout attributes given to this view are not passed on
        // to the scroll view.
        return new MyNestedScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false only when the view cannot scroll further up, that is,
        // when it is at its top; 1 checks the bottom.
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
