/*
 * Shows a centered, non-cancelable dialog that uses Glide to load one image from a URL into an
 * ImageView, and closes only from its close button. The constructor stores the URL before
 * inflating, then sets the content and sizes the window to 75% of the display width.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenvetia.zspark.R;

public class WebViewDialog extends Dialog {

    private Context mContext;
    private String mImgUrl;
    private ImageView webView;

    public WebViewDialog(Context context, String url, Activity activity) {
        super(context, R.style.custome_dialog_style);
        mContext = context;
        mImgUrl = url;
        initView(context, activity);
    }

    private void initView(Context context, Activity activity) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.dialog_webview_layout, null);

        ImageView closed = (ImageView) view.findViewById(R.id.close);
        webView = (ImageView) view.findViewById(R.id.wb_url);
        // A null or empty URL skips loading, leaving the view with whatever the layout gives it.
        if (mImgUrl != null && !mImgUrl.isEmpty()) {
            Glide.with(context)
                    .load(mImgUrl)
                    .into(webView);
        }
        // The close button is the only way out, since setCancelable(false) below blocks back
        // presses.
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 75% of the display width, truncated: a 1080-pixel-wide display gives 810. The height is
        // left as the window already has it.
        p.width = (int) (d.getWidth() * 0.75);
        getWindow().setAttributes(p);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        setCancelable(false);
    }


}
