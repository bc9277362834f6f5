/*
 * Footer for the xrecyclerview list that shows a loading message with a spinner while more items
 * are fetched, and an end-of-data message afterwards; the list drives it through the
 * LoadMoreUIHandler callbacks onLoading and onLoadFinish.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.zenvetia.zspark.R;

public class LoadMoreFooter extends RelativeLayout implements LoadMoreUIHandler {

    TextView tvMsg;
    ImageView ivBack;
    ProgressBar progressBar;

    public LoadMoreFooter(Context context) {
        this(context, null);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_footer_load_more_simple, this);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }



    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        tvMsg.setText("加载中");
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Hides the back image for good; neither callback makes it visible again.
     */
    public void hideLine(){
        ivBack.setVisibility(GONE);
    }
    @Override
    public void onLoadFinish(boolean dataEmpty) {
        // An empty result hides the whole footer; otherwise it stays visible with the no-more-data
        // text and no spinner.
        if (dataEmpty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            tvMsg.setText("没有更多数据~");
            progressBar.setVisibility(GONE);
        }
    }
}
