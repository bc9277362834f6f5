// Stand-in for the unserved XRecyclerView library: an XRecyclerView under pull-to-refresh that switches between its loading, empty, error and content views.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRecyclerContentLayout extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final XRecyclerView recyclerView;
    private View loadingView;
    private View emptyView;
    private View errorView;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new XRecyclerView(context);
        recyclerView.contentLayout = this;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.refresh();
            }
        });
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void refreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(swipeRefreshLayout);
    }

    /**
     * A page has arrived: a pull-to-refresh ends, and the loading view gives way to the list, or to
     * the empty view when the list has no rows; a state the screen has chosen stays.
     */
    void pageArrived(boolean empty) {
        swipeRefreshLayout.setRefreshing(false);
        if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
            show(empty ? emptyView : swipeRefreshLayout);
        }
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    /** Shows one of the state views (the content when that state has no view) and ends a pull-to-refresh. */
    private void show(View view) {
        if (view == null) {
            view = swipeRefreshLayout;
        }
        swipeRefreshLayout.setRefreshing(false);
        for (View v : new View[]{swipeRefreshLayout, loadingView, emptyView, errorView}) {
            if (v != null) {
                v.setVisibility(v == view ? VISIBLE : GONE);
            }
        }
    }
}
