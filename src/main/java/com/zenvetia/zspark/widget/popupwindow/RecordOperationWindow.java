/*
 * Small operation menu for a record, offering delete and view-picture actions that are reported
 * through PopupOperationListener. showPop uses the anchor's screen position to decide whether the
 * menu opens above or below it. That choice sets the animation, the background shape and which of
 * rlUp and rlDown is visible. The menu is placed 15 dp from the right edge of the screen. While
 * the menu is shown, the parent activity's window is dimmed to 0.5 alpha, and the dismiss listener
 * restores it to 1. ButterKnife binds the views through RecordOperationWindow_ViewBinding, so the
 * bound fields are null until the constructor's bind call.
 */
package com.zenvetia.zspark.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.ViewUtil;

public class RecordOperationWindow extends PopupWindow {

    @BindView(R.id.rl_Up)
    RelativeLayout rlUp;
    @BindView(R.id.rl_Down)
    RelativeLayout rlDown;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    public Activity mActivity;
    public Context mContext;
    public PopupOperationListener popupOperationListener;
    public View view;
    /**
     * Requested size in dp; the constructor and showPop convert it to pixels each time they use
     * it.
     */
    public int mWidth;
    public int mHeight;

    public RecordOperationWindow(Activity mActivity, Context mContext, int width, int height) {
        super(mContext);
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mWidth = width;
        this.mHeight = height;

        setWidth(ViewUtil.dp2px(mContext, mWidth));
        setHeight(ViewUtil.dp2px(mContext, mHeight));

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        /*获取自定义布局文件的视图*/
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow_recordoperation_layout, null);
        view.measure(0, 0);
        setContentView(view);
        // Binding runs on the inflated view after setContentView, so the fields and click handlers
        // exist before any show call.
        ButterKnife.bind(this, view);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * 功能点击
     *
     * @param view
     */
    @OnClick({R.id.rl_delete, R.id.rl_lookPicture})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_delete://删除
                if (popupOperationListener != null) {
                    // Dismissing first restores the parent window's alpha before the callback
                    // runs; with no listener, the tap does nothing and the menu stays open.
                    dismiss();
                    popupOperationListener.deleteRecord();
                }
                break;
            case R.id.rl_lookPicture://查看图片
                if (popupOperationListener != null) {
                    dismiss();
                    popupOperationListener.lookPicture();
                }
                break;
        }
    }

    public PopupOperationListener getPopupOperationListener() {
        return popupOperationListener;
    }

    public void setPopupOperationListener(PopupOperationListener popupOperationListener) {
        this.popupOperationListener = popupOperationListener;
    }

    public void showPop(View anchor, int advanceY, int belowY) {
        int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);
        int popupHeight = ViewUtil.dp2px(mContext, mHeight);
        int popupWidth = ViewUtil.dp2px(mContext, mWidth);
        if (Build.VERSION.SDK_INT < 24) {
            // The menu opens above the anchor when its pixel height exceeds belowY - advanceY. For
            // example, advanceY 1600 and belowY 1800 leave 200 pixels, so a menu 360 pixels tall
            // opens above.
            showPopUp(popupHeight > belowY - advanceY, anchor, popupHeight, popupWidth, anchorPosition[1]);
        } else if (Build.VERSION.SDK_INT == 25) {
            WindowManager manager = (WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            int windowHeight = manager.getDefaultDisplay().getHeight();
            setHeight(windowHeight - anchorPosition[1] - anchor.getHeight() - 0);
            showPopUp(popupHeight > belowY - advanceY, anchor, popupHeight, popupWidth, anchorPosition[1]);
        } else {
            showPopUp(popupHeight > belowY - advanceY, anchor, popupHeight, popupWidth, anchorPosition[1]);
        }
        backgroundAlpha(0.5f);
    }

    public void showPopUp(boolean belowHeight, View anchor, int popupHeight, int popupWidth, int y) {
        //菜单一
        if (belowHeight) {

            setAnimationStyle(R.style.PopupwindowDown);
            llBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_shape_bg_white_radius2_rightbottom));
            rlUp.setVisibility(View.GONE);
            rlDown.setVisibility(View.VISIBLE);
            // x is the screen width minus the menu width minus 15 dp: 1080 - 300 - 45 = 735 at
            // density 3. y is the anchor's top minus the menu height minus the anchor height: 1500
            // - 360 - 120 = 1020, which puts the menu above the anchor.
            showAtLocation(anchor, Gravity.START | Gravity.TOP, ScreenUtils.getScreenWidth(mContext) - popupWidth - ViewUtil.dp2px(mContext, 15.0F), y - popupHeight - anchor.getHeight());

        } else {
            //菜单二
            setAnimationStyle(R.style.PopupwindowUp);
            llBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_shape_bg_white_radius2_righttop));
            rlUp.setVisibility(View.VISIBLE);
            rlDown.setVisibility(View.GONE);
            // Below the anchor: x is the same as above, and y is the anchor's top plus twice the
            // anchor's height, for example 1500 + 240 = 1740.
            showAtLocation(anchor, Gravity.START | Gravity.TOP, ScreenUtils.getScreenWidth(mContext) - popupWidth - ViewUtil.dp2px(mContext, 15.0F), y + anchor.getHeight() * 2);

        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Dims the window of the parent activity rather than mActivity's own window, so mActivity
        // must be hosted inside a parent activity; getParent is read on every call.
        WindowManager.LayoutParams lp = mActivity.getParent().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getParent().getWindow().setAttributes(lp);
        mActivity.getParent().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public interface PopupOperationListener {
        void deleteRecord();

        void lookPicture();
    }
}
