// Stand-in for the unserved XRecyclerView library: what a load-more footer is told.
package cn.droidlover.xrecyclerview;

public interface LoadMoreUIHandler {

    void onLoading();

    void onLoadFinish(boolean dataEmpty);
}
