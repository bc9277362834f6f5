package com.zenvetia.zspark.widget.PullToRefresh.library;

/**
 * The texts of a pull-to-refresh header or footer: one for each stage of a pull, and a second line
 * (e.g. the time of the last refresh).
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
