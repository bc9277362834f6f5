/*
 * Stacks a ViewPager under a bottom strip that holds the title and a row of dots. setBannerItems
 * copies the list and builds one dot per item. Both it and setImageLoadder rebuild the adapter
 * through notifyItems, which resets to the first page. Every page change, whether by swipe or by
 * the loop, goes through showPage, which recolours the dots and sets the title. The loop needs
 * setIsLoopEnable(true) before startLoop, and it ends on stopLoop, on disabling, or on detach.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of BannerItems with a dot indicator and an optional title line. The images
 * are loaded by the ImageLoader the caller sets; with the loop on, startLoop turns the page every
 * few seconds while the view is attached.
 */
public class BannerView extends FrameLayout {

    private static final long LOOP_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final TextView tvTitle;
    /**
     * The view's own copy of the items, so later changes to the caller's list don't reach the
     * pager until setBannerItems is called again.
     */
    private final List<BannerItem> items = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnItemClickListener onItemClickListener;
    private boolean titleEnabled = true;
    private boolean loopEnable;
    /**
     * True from startLoop until stopLoop; loopTask checks it on each run and stops reposting once
     * it is false.
     */
    private boolean looping;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                if (items.size() > 1) {
                    // Wraps from the last page to the first: with 3 items, page 2 moves to (2 + 1)
                    // % 3 = 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                }
                // Reposts itself even with one item or none, so the loop keeps ticking and starts
                // turning pages once more items are set.
                postDelayed(this, LOOP_DELAY);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(6);
        bottom.setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(14);
        bottom.addView(tvTitle);
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(dots);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
        tvTitle.setVisibility(titleEnabled ? VISIBLE : GONE);
    }

    public void setImageLoadder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        notifyItems();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setBannerItems(List<BannerItem> bannerItems) {
        items.clear();
        if (bannerItems != null) {
            items.addAll(bannerItems);
        }
        dots.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), dp(3), dp(3), 0);
            dots.addView(dot, lp);
        }
        notifyItems();
    }

    public void setIsLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
        if (!loopEnable) {
            stopLoop();
        }
    }

    public void startLoop() {
        // The looping check keeps a second call from queuing a second task, which would turn the
        // pages twice as often.
        if (!loopEnable || looping) {
            return;
        }
        looping = true;
        postDelayed(loopTask, LOOP_DELAY);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(loopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the view is detached, the loop stays off until startLoop is called again;
        // reattaching does not restart it.
        stopLoop();
        super.onDetachedFromWindow();
    }

    private void notifyItems() {
        // A fresh adapter makes the pager rebuild every page, so pages made before the loader was
        // set also get their images. Setting the adapter returns the pager to page 0, so the first
        // page's dots and title are painted directly here.
        viewPager.setAdapter(new BannerAdapter());
        showPage(0);
    }

    private void showPage(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are white at about half alpha.
            shape.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
        // The bounds check skips the title when the list is empty, so the title keeps its earlier
        // text.
        if (titleEnabled && position < items.size()) {
            tvTitle.setText(items.get(position).title);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5 gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                // Without a loader the page stays blank; setting a loader later rebuilds the pages
                // and loads them.
                imageLoader.loadImage(imageView, items.get(position).imageUrl);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is fixed when the page is created, so the listener receives the
                        // item's index in the list.
                        onItemClickListener.onClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public static class BannerItem {
        public String title;
        public String imageUrl;

        public BannerItem(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView, String url);
    }
}
