/*
 * Load-more footer for a ticket list whose go-ticket text opens the coupon selection screen when
 * tapped. During loading it shows a message and spinner. After a non-empty load it shows only the
 * go-ticket text unless nevershow is set, and an empty load hides the footer entirely.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.SelectMyCouponActivity;

public class LoadMoreFooterForTicket extends RelativeLayout implements LoadMoreUIHandler {

    TextView tvMsg;
    ProgressBar progressBar;

    public TextView tvGoTicket;
    /**
     * Checked only in onLoadFinish; setting it does not change what is on screen until the next
     * load finishes.
     */
    private boolean nevershow = false;

    public LoadMoreFooterForTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public LoadMoreFooterForTicket(Context context) {
        this(context, null);
    }

    public boolean isNevershow() {
        return nevershow;
    }

    public void setNevershow(boolean nevershow) {
        this.nevershow = nevershow;
    }

    public LoadMoreFooterForTicket(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setupView() {
        inflate(getContext(), R.layout.view_footer_load_more_ticket, this);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvGoTicket = (TextView) findViewById(R.id.tv_goticket);
        // Tapping the go-ticket text opens SelectMyCouponActivity from this view's context.
        tvGoTicket.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent with no extras, started through whatever Context the footer
                // was built with.
                Intent intent = new Intent();
                intent.setClass(getContext(), SelectMyCouponActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        tvMsg.setText("加载中");
        tvMsg.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        // Hidden while loading so the link and the spinner are never shown together.
        tvGoTicket.setVisibility(GONE);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty) {
        if (dataEmpty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The message and spinner are hidden here in both cases, so with nevershow set the
            // footer stays visible but shows none of its children.
            if (nevershow) {
                tvGoTicket.setVisibility(GONE);
            } else {
                tvGoTicket.setVisibility(VISIBLE);
            }
            tvMsg.setVisibility(GONE);
            progressBar.setVisibility(GONE);
        }
    }
}
