/*
 * Load-more footer for an information list that starts hidden and stays hidden until the list's
 * first callback. While loading it shows a message and spinner. After a non-empty load it shows
 * only the go-ticket text, and after an empty one it hides again.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.zenvetia.zspark.R;

public class LoadMoreInformation extends RelativeLayout implements LoadMoreUIHandler {

    TextView tvMsg;
    ProgressBar progressBar;

    TextView tvGoTicket;
    public LoadMoreInformation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public LoadMoreInformation(Context context) {
        this(context, null);
    }

    public LoadMoreInformation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setupView() {
        inflate(getContext(), R.layout.view_load_more_information, this);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvGoTicket = (TextView) findViewById(R.id.tv_goticket);
        // Starting GONE keeps the footer from taking space before the list's first onLoading or
        // onLoadFinish call.
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        tvMsg.setText("加载中");
        tvMsg.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        tvGoTicket.setVisibility(GONE);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty) {
        if (dataEmpty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // There is no flag to suppress this text here; it is shown after every non-empty load.
            tvGoTicket.setVisibility(VISIBLE);
            tvMsg.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }
    }
}
