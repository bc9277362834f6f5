/*
 * Turns PromptDialog into a titled two-button prompt. Its text sits in the scrolling sc_Station
 * area, and tv_message is hidden. setCustomeMessage fills that area with left-aligned 16 sp text.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zenvetia.zspark.utils.ViewUtil;

/**
 * 提示框
 */
public class TitlePermissionDialog extends PromptDialog {
    public Context mContext;

    public View view;

    public TitlePermissionDialog(Activity context, String title, String message, String btn1, String btn2, ButtonClick onButtonClick) {
        super(context, title, message, btn1, btn2, onButtonClick);

        this.mContext = context;

        initLayout();
    }

    public void initLayout() {

        tv_message.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);

        sc_Station.setVisibility(View.VISIBLE);
        iv_TitleIcon.setVisibility(View.GONE);
        ll_button2.setVisibility(View.VISIBLE);
        ll_button1.setVisibility(View.GONE);

    }

    public void setCustomeMessage(String message) {
        tv_StationInfo.setGravity(Gravity.LEFT);
        // Adds 4 dp, converted to pixels, of extra spacing to each line; the multiplier stays at
        // 1.0.
        tv_StationInfo.setLineSpacing(ViewUtil.dp2px(mContext, 4), 1.0f); //设置行高

        tv_StationInfo.setText(message);
        // setTextSize with a single float argument is read as sp.
        tv_StationInfo.setTextSize(16);
    }
}
