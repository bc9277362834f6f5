/*
 * Reuses the inherited prompt dialog to show a success-style notice. The constructor hides the
 * title text and second button and shows an icon and the first button. addCustomeView then swaps
 * the message for an inflated upload layout and rewires the first button.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvetia.zspark.R;

public class BindUnZCarDialog extends PromptDialog {

    private View customeView;
    public View view;
    public ButtonClick buttonClick;
    public Context mContext;

    public BindUnZCarDialog(Activity context, String title, String message, String button1Text, String button2Text, ButtonClick buttonClick) {
        super(context, title, message, button1Text, button2Text, buttonClick);
        // Assigned before initLayout because addCustomeView later needs it to inflate the custom
        // layout.
        mContext = context;
        initLayout();
        initSize(context, 0.8f, 0);
    }

    public void initLayout() {
        tv_title.setVisibility(View.GONE);
        iv_TitleIcon.setVisibility(View.VISIBLE);
        iv_TitleIcon.setImageResource(R.drawable.icon_ok);
        ll_button2.setVisibility(View.GONE);
        ll_button1.setVisibility(View.VISIBLE);
    }

    /**
     * Each call inflates and appends another copy of the layout, and the given listener replaces
     * whatever the first button had.
     */
    public void addCustomeView(View.OnClickListener onClickListener){
        customeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unb_car_uploadfile,null,false);
        tv_message.setVisibility(View.GONE);
        atll_prompt.setVisibility(View.VISIBLE);
        atll_prompt.addView(customeView);
        btn_ok1.setText("知道啦");
        btn_ok1.setOnClickListener(onClickListener);
    }
}
