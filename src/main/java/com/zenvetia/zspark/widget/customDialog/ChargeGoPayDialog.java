/*
 * Bottom-sheet payment confirmation built on BaseBottomDialog, where bindView wires the views of
 * the layout named by getLayoutRes. The close icon dismisses the sheet and then reports
 * closeClick. The pay button only reports gotoPayClick and leaves the sheet open, so the callback
 * decides when to dismiss it. Either callback is skipped when none was set.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zenvetia.zspark.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChargeGoPayDialog extends BaseBottomDialog {

    private ImageView ivClose;//关闭
    private Button btnGoPay;//确认支付
    private ButtonClick buttonClick;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public interface ButtonClick{
        void gotoPayClick();
        void closeClick();
    }

    @Override
    public void bindView(View v) {
        ivClose = (ImageView) v.findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick!=null){
                    buttonClick.closeClick();
                }
            }
        });
        btnGoPay = (Button) v.findViewById(R.id.btn_pay_pay);
        // Unlike the close icon, this listener does not dismiss, so the sheet stays up after a pay
        // tap.
        btnGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClick!=null){
                    buttonClick.gotoPayClick();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to half opacity.
        return 0.5f; //返回灰色背景的透明度
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_charge_pay;
    }
}
