/*
 * Plain load-more footer. The list calls onLoading to show a loading message with a spinner, then
 * onLoadFinish either hides the whole footer when the load returned nothing or leaves it showing
 * the no-more-data text without the spinner.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.zenvetia.zspark.R;

public class LoadMoreFooterNormal extends RelativeLayout implements LoadMoreUIHandler {

    TextView tvMsg;
    ProgressBar progressBar;

    public LoadMoreFooterNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public LoadMoreFooterNormal(Context context) {
        this(context, null);
    }

    public LoadMoreFooterNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setupView() {
        inflate(getContext(), R.layout.view_footer_load_more_normal, this);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }


    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        tvMsg.setText("加载中");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty) {
        // Because an empty result hides the footer, the end-of-data text appears only after a load
        // that returned items.
        if (dataEmpty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            tvMsg.setText("没有更多数据~");
            progressBar.setVisibility(GONE);
        }
    }
}
