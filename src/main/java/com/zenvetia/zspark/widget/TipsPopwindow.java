/*
 * Shows a transient tip banner at the top of an activity. A full-width popup 400 dp tall is
 * anchored to the content view's first child and filled with title and message. A
 * TipRelativeLayout then plays its tip animation, and its end callback dismisses that popup.
 */
package com.zenvetia.zspark.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ViewUtil;

public class TipsPopwindow implements TipRelativeLayout.AnimationEndCallback {

    private View viewGroup;
    private PopupWindow reportVideoPopwindow;

    public void showTips(Activity context, String title, String msg) {
        getStatusBarHeight(context);
        // android.R.id.content holds the activity's set content, so setContentView must have run
        // before this call.
        ViewGroup parentGroup = ((ViewGroup) context.findViewById(android.R.id.content));
        View contentView = parentGroup.getChildAt(0);

        View view = LayoutInflater.from(context).inflate(
                R.layout.activity_popupwindow_tips, null);

        reportVideoPopwindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, ViewUtil.dp2px(context, 400));

        reportVideoPopwindow.showAtLocation(contentView, Gravity.TOP, 0, 0);
        TipRelativeLayout tipRelativeLayout = view.findViewById(R.id.rl_tips);
        TextView tvMsg = view.findViewById(R.id.tips_msg);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setText(title);
        tvMsg.setText(msg);

        int titleHeight = ViewUtil.dp2px(context, 50);
        tipRelativeLayout.setTitleHeight(titleHeight);

        // The local copy lets the callback dismiss this exact popup even if a later showTips call
        // replaces the field.
        final PopupWindow popup = reportVideoPopwindow;
        tipRelativeLayout.setAnimationEnd(new TipRelativeLayout.AnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                popup.dismiss();
            }
        });
        tipRelativeLayout.showTips();
    }
    // 获取状态栏高度
    public int getStatusBarHeight(Context mContext) {
        int result = 0;
        // getIdentifier yields 0 when no status_bar_height dimension exists, so the method then
        // returns 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onAnimationEnd() {
        // Dismisses the popup from the latest showTips call, so showTips must have run first.
        reportVideoPopwindow.dismiss();
    }

    public void setParentView(View viewGroup) {
        this.viewGroup = viewGroup;
    }
}
