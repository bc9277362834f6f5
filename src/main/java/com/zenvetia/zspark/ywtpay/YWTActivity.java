/*
 * Shows a payment web page inside the app. initData sets up the toolbar and a WebView with
 * JavaScript and DOM storage, then POSTs the intent's "jsonRequestData" extra to the payment URL
 * as a form-encoded body. Back walks the WebView's history before leaving the screen, the
 * toolbar's home button finishes the screen, and onDestroy releases the WebView before the
 * activity's own teardown.
 */
package com.zenvetia.zspark.ywtpay;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 一网通网页支付(未装招行App时)：把 extra "jsonRequestData" 提交到一网通支付页。extra "fromtype" 为来源。
 */
public class YWTActivity extends BaseActivity1 {
    private static final String YWT_PAY_URL = "https://ywt.example/pay";

    /**
     * Assigned in initData; onBackPressed and onDestroy check it for null before use.
     */
    private WebView webView;

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ywt;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.title)).setText("一网通支付");
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, links and redirects of the payment page load inside this
        // WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // A missing extra is sent as an empty value, giving the body "jsonRequestData=".
        String json = getIntent().getStringExtra("jsonRequestData");
        try {
            // URL-encoding keeps the JSON's braces, quotes and ampersands from breaking the form
            // body: {"a":1} is sent as jsonRequestData=%7B%22a%22%3A1%7D.
            byte[] body = ("jsonRequestData=" + URLEncoder.encode(json == null ? "" : json, "utf-8")).getBytes("utf-8");
            webView.postUrl(YWT_PAY_URL, body);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited during payment before closing the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The item is still passed to super after finish, so the base class also sees it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
