/*
 * Shows a non-cancelable confirmation dialog that summarises a monthly purchase: plate number,
 * product name, month count and a start/end date line. The constructor inflates the layout, binds
 * the text views and wires the OK and cancel buttons. Each button dismisses the dialog and then
 * notifies the optional ButtonClick. The constructor then sizes the window through initSize.
 * Callers fill in the texts afterwards with initContentView, which depends on the views bound
 * during construction.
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
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.model.VehicleInfo;

public class MonthlyDialog extends Dialog {
    private TextView tvXFAmount;
    private TextView tvHphm;
    private TextView tvMonthlyProductName;
    private LinearLayout llXFAmount;
    private TextView tvMontlyType;
    private TextView tvStartEndDate;
    private TextView tvPromptTip;


    /**
     * leftText becomes the OK label and rightText the cancel label. A null or empty value keeps
     * the label already defined in the layout.
     */
    public MonthlyDialog(Activity context, String leftText, String rightText, ButtonClick onButtonClick) {
        super(context, R.style.custome_dialog_style);
        this.initView(context, leftText, rightText, onButtonClick);
    }


    private void initView(final Activity mContext, String sureText, String cancelText, final ButtonClick onButtonClick) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.dialog_monthly, null);
        tvHphm = (TextView) layout.findViewById(R.id.tv_Hphm);
        tvMontlyType = (TextView) layout.findViewById(R.id.tv_MontlyType);
        tvMonthlyProductName = (TextView) layout.findViewById(R.id.tv_MonthlyProductName);
        tvStartEndDate = (TextView) layout.findViewById(R.id.tv_StartEndDate);

        TextView btnOk = (TextView) layout.findViewById(R.id.btn_ok);
        TextView btnCancle = (TextView) layout.findViewById(R.id.btn_cancle);

        // Only a non-empty string overrides the layout text, so passing "" is the same as passing
        // null.
        if (sureText != null && !sureText.isEmpty()) {
            btnOk.setText(sureText);
        }
        if (cancelText != null && !cancelText.isEmpty()) {
            btnCancle.setText(cancelText);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the dialog is already closing when the
                // listener runs. With a null listener the button only closes the dialog.
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onSureButtonClick();
                }
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onCancelButtonClick();
                }
            }
        });
        // 定义Dialog布局和参数
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Passing 0 for both rates selects the default width of 0.8 of the screen width and leaves
        // the height as the dialog style defines it.
        initSize(mContext, 0, 0);
    }

    /**
     * Every argument is dereferenced, so a null one throws NullPointerException. The month count
     * is followed by a fixed month suffix; for example, getMonth() returning 3 shows "3" plus that
     * suffix.
     */
    public void initContentView(VehicleInfo vehicleInfo, ProductListItem.Feel feel, ProductListItem productListItem, String monthlyStartEndData) {
        tvHphm.setText(vehicleInfo.getHphm());
        tvMonthlyProductName.setText(productListItem.getVipTypeName());
        tvMontlyType.setText(feel.getMonth() + "个月");
        tvStartEndDate.setText(monthlyStartEndData);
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
        if (screenRateH != 0) {
            // The height is only overridden for a non-zero rate. For example, on a screen 1920
            // pixels high with a rate of 0.5, the height becomes 960; the width on a 1080-pixel
            // screen with the default rate becomes 864.
            p.height = (int) (display.getHeight() * screenRateH);
        }
        // Changes to p reach the window only when they are written back here.
        getWindow().setAttributes(p);     //设置生效
        Window window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置Dialog是否可以被取消,默认为true
        this.setCancelable(false);
        // With both cancel paths off, neither the back key nor an outside touch closes the dialog;
        // only the two buttons do.
        this.setCanceledOnTouchOutside(false);
    }

    public interface ButtonClick {

        /**
         * 确定按钮点击事件的方法
         */
        void onSureButtonClick();

        /**
         * 取消按钮点击事件的方法
         */
        void onCancelButtonClick();
    }


}
