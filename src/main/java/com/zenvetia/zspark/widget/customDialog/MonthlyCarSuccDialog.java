/*
 * Shows a monthly-pass success message with a single acknowledge button. The constructor inflates
 * the layout, sets the message text, and wires the button to dismiss and then call
 * onSureButtonClick. It then sizes the window at 80% of the display width and blocks back-key and
 * outside-tap cancel, so the button is the only way to close it.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

public class MonthlyCarSuccDialog extends Dialog {
    private TextView tvIKnow;
    private TextView tvContent;
    private LinearLayout llXFAmount;
    public MonthlyCarSuccDialog(Activity activity, String msgContent, String title, String okStr,  ButtonClick buttonClick) {

        super(activity, R.style.custome_dialog_style);
        initView(activity,  msgContent, title, okStr,  buttonClick);
    }

    private void initView(Activity activity, String msgContent, String title, String okStr, final ButtonClick buttonClick) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_monthly_car_succ, null);
        tvIKnow = (TextView) dialogView.findViewById(R.id.tv_IKnow);
        tvContent=(TextView)dialogView.findViewById(R.id.tv_msgcontent);
        // Only msgContent is shown; the title and okStr arguments are not read in this method.
        tvContent.setText(msgContent);
        // Dismiss runs first; the callback, if non-null, runs afterward.
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onSureButtonClick();
                }
            }
        });

        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Zero for both scales means a width of 80% of the display and no height change.
        initSize(activity, 0, 0);

    }
    /**
     * Can be called again to resize. A non-zero HightScale also sets the height as that fraction
     * of the display height.
     */
    public void initSize(Activity activity, float widthScale, float HightScale) {
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, a display 720 pixels wide gives a width of (int)(720 × 0.8) = 576 pixels.
        p.width = (int) (d.getWidth() * ((widthScale == 0) ? 0.8 : widthScale)); // 宽度设置为屏幕的0.8
        if (HightScale != 0) {
            p.height = (int) (d.getHeight() * HightScale); // 高度按比例设置
        }
        this.getWindow().setAttributes(p);     //设置生效
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // With cancel disabled, the back key does nothing, so the acknowledge button becomes the
        // only exit.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
    /**
     * Its single method runs once per acknowledge tap, after dismiss.
     */
    public interface ButtonClick {
        void onSureButtonClick();


    }
}
