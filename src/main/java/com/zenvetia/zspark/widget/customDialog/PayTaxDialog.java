/*
 * Shows an arrears notice with a close icon and a go-to-pay button. Close only dismisses the
 * dialog. Go-to-pay dismisses it and then calls gotoPayClick on the listener set through
 * setButtonClick, if any. The notice text comes from the layout as inflated.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 *  欠费通知弹出框
 */

public class PayTaxDialog extends Dialog {

    /**
     * Read when go-to-pay is clicked, so setting it any time before that click is enough.
     */
    private ButtonClick buttonClick;
    private Context mContext;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public PayTaxDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_paytax_layout, null);
        LinearLayout ll_content = (LinearLayout) layout.findViewById(R.id.ll_content);
        TextView tv_msg_content = (TextView) layout.findViewById(R.id.tv_msg_content);
        TextView tv_go_topay = (TextView) layout.findViewById(R.id.tv_go_topay);
        ImageView close = (ImageView) layout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without any callback.
                PayTaxDialog.this.dismiss();
            }
        });
        tv_go_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first and the listener is notified afterwards. With no
                // listener set, the button only closes the dialog.
                PayTaxDialog.this.dismiss();
                if (buttonClick!=null )
                buttonClick.gotoPayClick();

            }
        });
        // 定义Dialog布局和参数
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }

    public interface ButtonClick {

        /**
         * 确定按钮点击事件的方法
         */
        void gotoPayClick();
    }
}
