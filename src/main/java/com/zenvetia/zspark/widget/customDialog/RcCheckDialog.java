/*
 * Shows a verification web page in a fixed-width dialog and hands the page's result back to Java
 * through a CheckCallBackListener. The constructor inflates the layout, sizes the window and
 * configures the WebView. onshowLoad then stores the address, loads it and shows the dialog. The
 * progress bar appears when a page starts loading and is hidden by the handler 300 ms after it
 * finishes. Page script reaches the app only through the JsTest object registered as "android",
 * which forwards each value to the current listener.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ViewUtil;

/**
 * 验证码弹窗
 */
public class RcCheckDialog extends Dialog {

    private WebView wbCheck;
    private ProgressBar progressBar;
    private ImageView ivCloseDialog;
    private Activity mActivity;

    /**
     * Written by onshowLoad and read again by webReload; empty until onshowLoad runs.
     */
    private String webUrl = "";//web链接

    /**
     * JsTest reads this at call time, so the listener may be set or replaced after the page has
     * loaded; while it is null, values from the page are dropped.
     */
    private CheckCallBackListener checkCallBackListener;

    public CheckCallBackListener getCheckCallBackListener() {
        return checkCallBackListener;
    }

    public void setCheckCallBackListener(CheckCallBackListener checkCallBackListener) {
        this.checkCallBackListener = checkCallBackListener;
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * dialog. Build the dialog on the UI thread, because handleMessage touches the progress bar.
     * Every message hides the bar, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            progressBar.setVisibility(View.GONE);
        }
    };


    public RcCheckDialog(Activity context) {
        super(context, R.style.custome_dialog_style);

        initView(context);
    }

    private void initView(Activity activity) {

        mActivity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        View customeView = inflater.inflate(R.layout.dialog_check_layout, null);

        wbCheck = (WebView) customeView.findViewById(R.id.wb_Check);
        progressBar = (ProgressBar) customeView.findViewById(R.id.pb);
        ivCloseDialog = (ImageView) customeView.findViewById(R.id.iv_CloseDialog);
        setContentView(customeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        initSize(activity, 0, 0);

        initContentLayout();

        //关闭
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initSize turns off back-key and outside-touch cancel, so this icon is the user's
                // way to close the dialog.
                dismiss();
            }
        });
    }

    public void onshowLoad(String URL) {
        this.webUrl = URL;
        // The bar is made visible before the load starts, so it shows even before onPageStarted
        // fires.
        progressBar.setVisibility(View.VISIBLE);

        wbCheck.loadUrl(this.webUrl);
        show();
    }

    /**
     * 调整内容区域的显示长度等
     */
    private void initContentLayout() {
        //Webview设置
        wbCheck.getSettings().setDefaultTextEncodingName("UTF-8");
        wbCheck.getSettings().setAppCacheEnabled(true);
        wbCheck.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wbCheck.getSettings().setJavaScriptEnabled(true);//支持js
        wbCheck.getSettings().setDomStorageEnabled(true);//支持DOM存储
        wbCheck.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//LOAD_NO_CACHE:不使用缓存,只从网络获取数据
        wbCheck.getSettings().supportMultipleWindows();//支持打开新窗口
        wbCheck.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        //5.0以上开启混合模式加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            wbCheck.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //自适应屏幕
        AutoScreen(wbCheck.getSettings());
        // Page script calls android.JSTOAPP_CAPTCHA(value). This only works because JavaScript is
        // enabled above.
        wbCheck.addJavascriptInterface(new JsTest(), "android");
        wbCheck.setWebViewClient(new WebViewClient() {
            //页面开始加载
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
            }

            //页面加载完成
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The bar is hidden 300 ms later rather than at once; the handler ignores the
                // message code 1000.
                handler.sendEmptyMessageDelayed(1000, 300);
            }
        });

    }

    //自适应屏幕
    public void AutoScreen(WebSettings settings) {
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }


    //设置 DiaLog 大小
    public void initSize(Activity mActivity, float lengthRatio, float heightRatio) {
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //获取屏幕宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The width is always 320 dp, converted to pixels by ViewUtil.dp2px. The height changes
        // only for a non-zero heightRatio: 0.5 on a display 1600 pixels high gives 800.
        lp.width = ViewUtil.dp2px(mActivity, 320);
        if (heightRatio != 0.0f) {
            lp.height = (int) (d.getHeight() * heightRatio);
        }
        getWindow().setAttributes(lp);
        //获取Dialog Window
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//居中显示
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    //刷新WEB
    public void webReload() {
        // Reloading fires onPageStarted and onPageFinished again, so the progress bar shows and
        // then hides once more.
        wbCheck.loadUrl(webUrl);
    }


    //h5直接调用Android的方法
    public class JsTest {
        @JavascriptInterface
        public void JSTOAPP_CAPTCHA(String value) {
            if (checkCallBackListener != null) {
                checkCallBackListener.result(value);
            }
        }
    }


    public interface CheckCallBackListener {
        void result(String result);
    }

}
