// Stand-in for the unserved XRecyclerView library: a RecyclerView with header and footer views and paging.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_LOAD_MORE = -3000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View loadMoreView;
    private LoadMoreUIHandler loadMoreUIHandler;
    private OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener;
    private WrapAdapter wrapAdapter;
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean loadingMore;
    /** Set by the XRecyclerContentLayout that holds this view. */
    XRecyclerContentLayout contentLayout;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public XRecyclerView verticalLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        return this;
    }

    /** The adapter is shown between the header views and the footer views. */
    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        changed();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        changed();
    }

    public void removeFooterView(View view) {
        footerViews.remove(view);
        changed();
    }

    public List<View> getFooterViewList() {
        return footerViews;
    }

    public void setLoadMoreView(View view) {
        loadMoreView = view;
        changed();
    }

    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        loadMoreUIHandler = handler;
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        onRefreshAndLoadMoreListener = listener;
    }

    /**
     * Records the page just loaded and the number of pages, and tells the content layout that a
     * page has arrived. On the last page the load-more footer is told that loading is over (and
     * whether the list is empty); before it, reaching the end of the list asks the listener for the
     * next page.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loadingMore = false;
        if (contentLayout != null) {
            contentLayout.pageArrived(wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0);
        }
        if (loadMoreUIHandler != null && currentPage >= totalPage) {
            loadMoreUIHandler.onLoadFinish(wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0);
        }
    }

    void refresh() {
        if (onRefreshAndLoadMoreListener != null) {
            onRefreshAndLoadMoreListener.onRefresh();
        }
    }

    private void checkLoadMore() {
        if (onRefreshAndLoadMoreListener == null || loadingMore || currentPage >= totalPage
                || wrapAdapter == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 1 - footerViews.size() - (loadMoreView == null ? 0 : 1)) {
            loadingMore = true;
            if (loadMoreUIHandler != null) {
                loadMoreUIHandler.onLoading();
            }
            onRefreshAndLoadMoreListener.onLoadMore(currentPage + 1);
        }
    }

    private void changed() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                dataArrived();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerViews.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headerViews.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
                dataArrived();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(from + headerViews.size(), to + headerViews.size());
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        private void dataArrived() {
            if (contentLayout != null && inner.getItemCount() > 0) {
                contentLayout.showContent();
            }
        }

        private boolean showsLoadMore() {
            return loadMoreView != null && inner.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size() + (showsLoadMore() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            int items = inner.getItemCount();
            if (position < headers) {
                return TYPE_HEADER - position;
            }
            if (position < headers + items) {
                return inner.getItemViewType(position - headers);
            }
            if (position < headers + items + footerViews.size()) {
                return TYPE_FOOTER - (position - headers - items);
            }
            return TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_LOAD_MORE) {
                view = loadMoreView;
            } else if (viewType <= TYPE_FOOTER && viewType > TYPE_LOAD_MORE) {
                view = footerViews.get(TYPE_FOOTER - viewType);
            } else if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                view = headerViews.get(TYPE_HEADER - viewType);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = position - headerViews.size();
            if (index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int index = position - headerViews.size();
            if (index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }
    }
}
