/*
 * Shows a dishonest-user notice with an acknowledge button and a repair (back-payment) button.
 * Each button dismisses the dialog and then calls the matching ButtonClick method if a callback
 * was given. The constructor inflates the layout, caches the views it later changes and sizes the
 * window, leaving a centred, non-cancelable dialog. Callers then pick a state: showRepairView
 * reveals the repair area, while showRepairTip hides it and shows an arrears tip.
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

public class BreakPromiseDialog extends Dialog {


    private TextView tvIKnow;
    private TextView tvRepeat;
    private TextView tvTipDetail;
    private TextView tvMonthlyTitle;
    private LinearLayout llRepairLayout;
    private LinearLayout llXFAmount;

    public interface ButtonClick {
        void onSureButtonClick();
        void onRepairButtonClick();
    }

    public BreakPromiseDialog(Activity context, String title, String message, ButtonClick buttonClick) {
        super(context, R.style.custome_dialog_style);
        initView(context, title, message, buttonClick);
    }

    /**
     * buttonClick is final so the anonymous listeners can capture it; it may be null, which both
     * listeners check.
     */
    private void initView(Activity context, String title, String message, final ButtonClick buttonClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_break_promise, null);
        tvIKnow = (TextView) view.findViewById(R.id.tv_IKnow);
        tvRepeat = (TextView) view.findViewById(R.id.tv_Repair);
        tvTipDetail = (TextView) view.findViewById(R.id.tv_TipDetail);
        tvMonthlyTitle = (TextView) view.findViewById(R.id.tv_MonthlyTitle);
        llRepairLayout = (LinearLayout) view.findViewById(R.id.ll_RepairLayout);

        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onSureButtonClick();
                }
            }
        });

        tvRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onRepairButtonClick();
                }
            }
        });
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Passing 0 for both factors gives 80% of the display width and leaves the window's
        // current height unchanged.
        initSize(context, 0, 0);
    }

    /*********************************显示补缴界面*********************************/
    public void showRepairView() {
        llRepairLayout.setVisibility(View.VISIBLE);
        tvMonthlyTitle.setBackgroundResource(R.drawable.icon_break_promise_top);
        tvTipDetail.setText("您为失信用户，暂时无法查看信用勋章详情！");
    }

    /*********************************显示补缴提示界面*********************************/
    public void showRepairTip() {
        llRepairLayout.setVisibility(View.GONE);
        tvMonthlyTitle.setBackgroundResource(R.drawable.icon_break_promise_tip);
        tvTipDetail.setText("您有历史欠费订单，请先进行补缴");
    }

    /**
     * A width factor of 0 falls back to 0.8, so a 1080-pixel-wide display gives a width of 864. A
     * height factor of 0 leaves the height untouched; any other value sets height to display
     * height times the factor.
     */
    public void initSize(Activity context, float x, float y) {
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (x == 0) {
            x = 0.8f;
        }
        lp.width = (int) (display.getWidth() * x); //设置宽度
        if (y != 0) {
            lp.height = (int) (display.getHeight() * y);
        }
        getWindow().setAttributes(lp);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Back presses and outside taps no longer close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
