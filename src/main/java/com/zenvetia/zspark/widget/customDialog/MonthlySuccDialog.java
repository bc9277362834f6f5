/*
 * Shows a non-cancelable success notice with a single acknowledge button. That button dismisses
 * the dialog and then notifies the optional ButtonClick. The constructor inflates the layout,
 * wires the button and sizes the window through initSize, with the same default-width rule as the
 * other dialogs in this package.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

public class MonthlySuccDialog extends Dialog{
    private TextView tvIKnow;
    private LinearLayout llXFAmount;


    public MonthlySuccDialog(Activity context, String leftText, String rightText, ButtonClick onButtonClick){
        super(context, R.style.custome_dialog_style);
        this.initView(context,leftText,rightText,onButtonClick);
    }


    private void initView(final Activity mContext, String sureText, String cancelText, final ButtonClick onButtonClick) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.dialog_monthly_succ, null);
        tvIKnow = (TextView) layout.findViewById(R.id.tv_IKnow);

        // The dialog is dismissed first and the listener is called afterwards. With a null
        // listener the click only closes the dialog.
        tvIKnow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onSureButtonClick();
                }
            }
        });
        // 定义Dialog布局和参数
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Rates of 0 and 0 give a width of 0.8 of the screen width, for example 864 pixels on a
        // 1080-pixel screen. The height stays as the style defines it.
        initSize(mContext, 0, 0);
    }

    /**
     * 设置尺寸
     *
     * @param context
     * @param screenRateW
     * @param screenRateH
     */
    public void initSize(Activity context, float screenRateW, float screenRateH) {
        // 获取屏幕尺寸
        Display display = context.getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 宽度按屏幕宽度的比例，默认0.8
        p.width = (int) (display.getWidth() * (screenRateW == 0 ? 0.8 : screenRateW));
        // 指定比例时按屏幕高度设置高度
        if(screenRateH != 0) {
            // A non-zero rate scales the screen height; for example, 0.4 on a 2000-pixel-high
            // screen gives 800.
            p.height = (int) (display.getHeight() * screenRateH);
        }
        // The updated width and height take effect only once they are written back here.
        getWindow().setAttributes(p);     //设置生效
        Window window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置Dialog是否可以被取消,默认为true
        this.setCancelable(false);
        // The back key and outside touches are both disabled, so the acknowledge button is the
        // only way to close the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    public interface ButtonClick {

        /**
         * 确定按钮点击事件的方法
         */
        void onSureButtonClick();
    }


}
