/*
 * Shows a red-packet style dialog with a close control and a share control. Close only dismisses
 * the dialog, while share dismisses it and then calls onShareClick on the listener set through
 * setButtonClick, if there is one.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

public class PayRedDialog extends Dialog {

    /**
     * Read when share is clicked, so it can be set or replaced at any time after construction.
     */
    private ButtonClick buttonClick;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public PayRedDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_redbag_layout, null);
        View close = (View) layout.findViewById(R.id.close);
        View share = (View) layout.findViewById(R.id.share);
        //取消按钮点击事件
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without notifying any listener.
                PayRedDialog.this.dismiss();
            }
        });
        //确定按钮点击事件
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. With no listener set, share
                // only closes the dialog.
                PayRedDialog.this.dismiss();
                if (buttonClick!=null)
                buttonClick.onShareClick();
            }
        });
        // 定义Dialog布局和参数
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public interface ButtonClick {

        /**
         * 确定按钮点击事件的方法
         */
        void onShareClick();
    }
}
