/*
 * Wraps a prompt dialog with a custom body: the PromptDialog constructor runs with all arguments,
 * then a layout with the message text is inflated and handed to the inherited addCustomeView.
 */
package com.zenvetia.zspark.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;

public class SwitchOpenDialog extends PromptDialog {

    public Context mContext;
    public View view;
    public TextView tvPrompt;

    public SwitchOpenDialog(Activity activity, String title, String message, String btn1, String btn2, ButtonClick click) {
        super(activity, title, message, btn1, btn2, click);
        // mContext must be set here, before initLayout, because inflation reads it.
        this.mContext = activity;
        initLayout(message);
    }

    public void initLayout(String messageStr) {
        // A null root with attachToRoot false leaves the view detached, so addCustomeView can
        // attach it.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_autopay_close, null, false);
        tvPrompt = view.findViewById(R.id.tv_prompt);
        tvPrompt.setText(messageStr);
        addCustomeView(view);
    }
}
