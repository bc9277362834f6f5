/*
 * Shows a full-size arrears dialog with a close icon and a go-to-pay action. The close icon only
 * dismisses the dialog. The pay action dismisses it and then notifies the optional ButtonClick
 * callback. setButtonClick can be called any time before the tap, because the listener reads the
 * field only when clicked.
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
 * 欠费dialog
 */

public class ArrearageDialog extends Dialog {

    /**
     * Stays null unless setButtonClick is called; the pay listener checks for null, so the dialog
     * still closes when no callback is set.
     */
    private ButtonClick buttonClick;
    private Context mContext;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public interface ButtonClick{
        void gotoPayClick();
    }

    public ArrearageDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context mContext) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_arrearage_layout, null);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        TextView tvMsgContent = (TextView) view.findViewById(R.id.tv_msg_content);
        TextView tvGotoPay = (TextView) view.findViewById(R.id.tv_goto_pay);
        ImageView ivClose = (ImageView) view.findViewById(R.id.close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGotoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before gotoPayClick runs, so the callback always finds
                // it already closing.
                dismiss();
                if (buttonClick!=null){
                    buttonClick.gotoPayClick();
                }
            }
        });
        // The layout was inflated without a parent, so these MATCH_PARENT params decide its size
        // inside the dialog.
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

    }
}
