/*
 * Reuses PromptDialog as a titled notice with a single button. After the parent constructor,
 * initLayout shows the title, hides the icon, swaps the two-button row for the one-button row
 * labelled 知道了, and makes that row dismiss the dialog.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * 说明弹窗
 */
public class TitleMonthlyDescribeDialog extends PromptDialog {
    public View customeView;

    public Context mContext;
    public Activity mActivity;

    public WebView webView;

    public TitleMonthlyDescribeDialog(Activity context, String title, String message, String btn1, String btn2, ButtonClick onButtonClick) {
        super(context, title, message, btn1, btn2, onButtonClick);

        this.mContext = context;
        this.mActivity = context;

        initLayout();
    }

    public void initLayout() {

        tv_title.setVisibility(View.VISIBLE);
        iv_TitleIcon.setVisibility(View.GONE);
        ll_button2.setVisibility(View.GONE);
        ll_button1.setVisibility(View.VISIBLE);

        btn_ok1.setText("知道了");

        // The listener is set on the row container ll_button1 and does nothing but dismiss.
        ll_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
