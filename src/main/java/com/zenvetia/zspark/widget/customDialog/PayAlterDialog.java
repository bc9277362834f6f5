/*
 * Shows a payment result dialog whose icon and text depend on payResultFlag. Its one button
 * dismisses the dialog and then notifies the optional ButtonClick. The dialog uses the
 * alert_dialog style and sets no explicit window size.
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

public class PayAlterDialog extends Dialog{
    public PayAlterDialog(Context context, int payResultFlag, String payErrorContent, String whichPayType, ButtonClick buttonClick) {
        super(context, R.style.alert_dialog);
        initView(context,payResultFlag,payErrorContent,whichPayType,buttonClick);
    }


    private void initView(Context context, int payResultFlag, String payErrorContent, String whichPayType, ButtonClick buttonClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dilog_pay_tip, null);
        TextView tvCancle = (TextView) view.findViewById(R.id.dialog_upload_btn_cancel);
        ImageView ivTip = (ImageView)view.findViewById(R.id.iv_tip);
        TextView tvContent = (TextView)view.findViewById(R.id.tv_content);
        // Flag 1 shows the icon and displays whichPayType as the text. Flag 2 hides the icon and
        // shows a fixed failure message. Any other value leaves the icon and text as the layout
        // defines them.
        if (payResultFlag == 1){
            ivTip.setVisibility(View.VISIBLE);
            tvContent.setText(whichPayType);
        }else if (payResultFlag == 2){
            ivTip.setVisibility(View.GONE);
            tvContent.setText("支付失败，请您选择其它支付方式");
        }
        // The listener reads the buttonClick parameter captured at construction; a null value
        // makes the button only close the dialog.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onSureButtonClick();
                }
            }
        });
        // No size is applied after setting the content, so the window size comes from the style
        // and the layout.
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }

    public interface ButtonClick {
        /**
         * 确定按钮点击事件的方法
         */
        void onSureButtonClick();

    }
}
