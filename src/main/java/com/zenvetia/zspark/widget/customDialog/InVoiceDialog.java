/*
 * Shows an invoice prompt with a close icon and a go-to-pay text. The close icon only dismisses.
 * Go-to-pay dismisses and then calls gotoPayClick on the registered callback.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * 发票弹框
 */
public class InVoiceDialog extends Dialog {
    private Context mContext;
    private ButtonClick buttonClick;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    /**
     * Can be called any time before the tap, because the click handler reads the field when it
     * fires. With no callback set, go-to-pay only dismisses.
     */
    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    /**
     * 加载弹框体布局文件
     *
     * @param context
     */
    public InVoiceDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_layout, null);
        LinearLayout llContent = (LinearLayout) dialogView.findViewById(R.id.ll_content);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_msg_content);
        TextView tvGoToPay = (TextView) dialogView.findViewById(R.id.tv_go_topay);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Dismiss runs before the callback, so the callback runs after the dialog has started
        // closing.
        tvGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.gotoPayClick();
                }
            }
        });
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ButtonClick {
        void gotoPayClick();
    }
}
