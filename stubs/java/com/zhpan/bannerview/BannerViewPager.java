// Stand-in for the unserved BannerViewPager library: a ViewPager2 that shows its adapter's pages, turns them by itself if asked and drives an indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private DrawableIndicator indicator;
    private boolean autoPlay;
    private int interval = 3000;
    private int pageMargin;
    private int revealWidth;
    private Lifecycle lifecycle;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // From the last page this scrolls back across every page to the first. The library
                // loops endlessly by default, so after the last page the first comes next without
                // that rewind.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, interval);
            }
        }
    };

    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(turnPage);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Touch doesn't pause the turning here, whereas the library stops its loop while a finger
        // is on the banner and starts it again on release.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPosition(position);
                }
            }
        });
    }

    /** Page turning pauses and resumes with this lifecycle. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Milliseconds between page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** The stand-in draws no indicator of its own; one set with setIndicatorView shows as it is. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setIndicatorView(DrawableIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    /** Gap between pages, in pixels. */
    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    /** How far, in pixels, the neighbouring pages show at the sides. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    /** The stand-in turns pages in one plain style. */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        return this;
    }

    /** Shows the pages of the list. */
    public void create(List<T> data) {
        if (adapter == null) {
            return;
        }
        if (data != adapter.mList) {
            adapter.mList.clear();
            adapter.mList.addAll(data);
        }
        if (pageMargin > 0) {
            viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        }
        RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
        int side = revealWidth > 0 ? revealWidth + pageMargin : 0;
        pages.setPadding(side, 0, side, 0);
        pages.setClipToPadding(side == 0);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (indicator != null) {
            indicator.setPageSize(adapter.getItemCount());
            indicator.setCurrentPosition(viewPager.getCurrentItem());
        }
        startLoop();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    private void startLoop() {
        handler.removeCallbacks(turnPage);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
