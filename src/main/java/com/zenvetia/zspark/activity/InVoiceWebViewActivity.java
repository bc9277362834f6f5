/*
 * Shows one web page whose title and address arrive as intent extras, with a progress bar, back,
 * close and refresh controls, and an error view that takes the web view's place. initData reads
 * the extras, configures the web view and its two clients, then calls load. load and showError
 * swap visibility between the web view and the state view. The first load, a tap on the state view
 * and the refresh text all go through load. Back, from the toolbar or the hardware key, walks the
 * web view's own history first and leaves the screen only when that history is empty.
 */
package com.zenvetia.zspark.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.widget.AdvancedWebView;
import com.zenvetia.zspark.widget.StateView;

/**
 * 网页：extra "title" 标题，"url" 地址(发票、协议、帮助、活动等H5页面)。
 */
public class InVoiceWebViewActivity extends BaseActivity1 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    AdvancedWebView mWebView;
    @BindView(R.id.stateView)
    StateView mStateView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Read once from the intent in initData and reused by every reload; if it is null or empty,
     * load shows the error view instead of loading.
     */
    private String url;

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_webview;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tbtitle.setText(title == null ? "" : title);
        tvRight.setText("刷新");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode makes the page fit its content width to the
        // screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides only at 100, so 60 keeps it visible and 100 removes it from
                // layout.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself swaps in the error view; a failed image or
                // script inside the page leaves the page showing.
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
        mStateView.setMsg("页面加载失败");
        mStateView.setChildMsg("点击重新加载");
        mStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        if (url == null || url.isEmpty()) {
            showError();
            return;
        }
        // Both views are reset here because showError may have hidden the web view on an earlier
        // attempt.
        mStateView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(url);
    }

    private void showError() {
        mProgressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        mStateView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // The toolbar back arrow mirrors the hardware back key handled in onKeyDown, and the close
        // icon skips the history and always finishes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClick() {
        load();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while the page has history; otherwise the default handling closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
