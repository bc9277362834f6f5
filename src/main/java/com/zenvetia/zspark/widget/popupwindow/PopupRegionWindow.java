/*
 * Popup that lists six region text views, sized to 60 percent of the screen height and either full
 * width or 80 dp wide. It can be shown in two ways. onShow places it at the bottom of the given
 * view's window and dims the activity to 0.7 alpha. showPop places it near an anchor view without
 * dimming. Either way, the dismiss listener restores full alpha. Clicks on every region view go to
 * this class's onClick.
 */
package com.zenvetia.zspark.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ScreenUtils;
import com.zenvetia.zspark.utils.ViewUtil;

/**
 * describe:区域选择
 */

public class PopupRegionWindow extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private TextView tv_ZS, tv_XCAera, tv_DHQ, tv_PTQ, tv_DSX, tv_CSX;
    /**
     * Header offset in pixels that showPopUp adds to the vertical position; it stays 0 until
     * setHeaderHeight is called.
     */
    private int height = 0;

    public interface CheckClickListener {
        void onclick(String groupCode);
    }
    private View contentView;

    private Context mContext;

    public PopupRegionWindow(Activity mActivity, Context mContext, boolean isMatchParent) {
        super(mContext);
        this.mActivity = mActivity;
        this.mContext=mContext;
        if (isMatchParent){
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            setWidth(ViewUtil.dp2px(80.0F));
        }
        // For example, on a screen 1920 pixels tall the height is (int) 1152.0, which is 1152.
        setHeight((int) (0.6 * ScreenUtils.getScreenHeight(mContext)));

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        //获取自定义布局文件的视图
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_regioncode, null);
        tv_ZS = (TextView) contentView.findViewById(R.id.tv_ZS);
        tv_XCAera = (TextView) contentView.findViewById(R.id.tv_XCAera);
        tv_DHQ = (TextView) contentView.findViewById(R.id.tv_DHQ);
        tv_PTQ = (TextView) contentView.findViewById(R.id.tv_PTQ);
        tv_DSX = (TextView) contentView.findViewById(R.id.tv_DSX);
        tv_CSX = (TextView) contentView.findViewById(R.id.tv_CSX);
        contentView.measure(0, 0);
        setContentView(contentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                controllerAlpha(1f);
            }
        });
        setListener();
    }


    public void showPop(View anchor, int minH, int maxH) {
        int[] anchorPosition = new int[2];
        // Screen coordinates of the anchor; index 1, the anchor's top edge, is the y used for
        // placement.
        anchor.getLocationOnScreen(anchorPosition);
        int popupHeight = ViewUtil.dp2px(mContext, contentView.getHeight());
        int popupWidth = ViewUtil.dp2px(mContext, contentView.getWidth());
        if (Build.VERSION.SDK_INT < 24) {
            showPopUp(popupHeight > maxH - minH, anchor, popupHeight, popupWidth, anchorPosition[1]);
        } else if (Build.VERSION.SDK_INT == 25) {
            WindowManager manager = (WindowManager) getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            int windowHeight = manager.getDefaultDisplay().getHeight();
            // On API 25 the height becomes the space from the anchor's bottom edge to the bottom
            // of the display. For an anchor at y 300 that is 100 tall, that is 1920 - 300 - 100 =
            // 1520. After this, the 60 percent height from the constructor no longer applies.
            setHeight(windowHeight - anchorPosition[1] - anchor.getHeight() - 0);
            showPopUp(popupHeight > maxH - minH, anchor, popupHeight, popupWidth, anchorPosition[1]);
        } else {
            showPopUp(popupHeight > maxH - minH, anchor, popupHeight, popupWidth, anchorPosition[1]);
        }
    }

    public void setHeaderHeight(int height) {
        this.height=height;
    }

    public void showPopUp(boolean overHalf, View anchor, int popupHeight, int popupWidth, int y) {
        // Places the window's top-left corner 5 dp from the left edge and at the anchor's top plus
        // the header height minus 30 pixels; with y 300 and a header of 150, the top lands at 420.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, 0 + ViewUtil.dp2px(5.0F), y + height - 30);
    }

    private void setListener() {
        tv_ZS.setOnClickListener(this);
        tv_XCAera.setOnClickListener(this);
        tv_DHQ.setOnClickListener(this);
        tv_PTQ.setOnClickListener(this);
        tv_DSX.setOnClickListener(this);
        tv_CSX.setOnClickListener(this);
    }


    public void onShow(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        controllerAlpha(0.7f);
    }


    /**
     * Sets the alpha of the activity window and adds FLAG_DIM_BEHIND, which stays set once added;
     * onShow passes 0.7 and the dismiss listener passes 1.
     */
    public void controllerAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
