/*
 * The constructor builds the sheet's own web view, registers a bridge object under the name the
 * page calls, and sizes the content to two thirds of the screen height. loadUrl and release act on
 * that view, and release must come last because it destroys the view. The bridge parses each
 * message from the page and drops it when parsing gives null. Otherwise it hands the bean to the
 * listener through a handler bound to the main looper.
 */
package com.zenvetia.zspark.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenvetia.zspark.model.AlipayTczsBean;
import com.zenvetia.zspark.utils.JsonUtil;

/**
 * A web page in a sheet at the bottom of the screen. The page talks back through
 * window.android.postMessage(json), json being an AlipayTczsBean ({"isClosed":true,...}); each
 * message goes to the OnMessageListener on the main thread.
 */
public class WebViewBottomSheet extends BottomSheetDialog {
    private final WebView webView;
    /**
     * Bridge methods run on the web view's own thread rather than the main thread, so listener
     * calls are posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnMessageListener messageListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewBottomSheet(Activity activity) {
        super(activity);
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "android");
        // On a screen 1920 pixels high the page is 1280 pixels high, and it fills the sheet's
        // width.
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().heightPixels * 2 / 3));
    }

    public void setMessageListener(OnMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Frees the web view; the sheet can't be used afterwards. */
    public void release() {
        // Dismissing first takes the view off the screen before the bridge is removed and the view
        // is destroyed.
        dismiss();
        webView.removeJavascriptInterface("android");
        webView.destroy();
    }

    private class Bridge {
        @JavascriptInterface
        public void postMessage(String json) {
            final AlipayTczsBean bean = JsonUtil.json2Obj(json, AlipayTczsBean.class);
            if (bean == null) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted task runs, so one set or cleared in
                    // between is the one used.
                    if (messageListener != null) {
                        messageListener.onClose(bean);
                    }
                }
            });
        }
    }

    public interface OnMessageListener {
        void onClose(AlipayTczsBean bean);
    }
}
