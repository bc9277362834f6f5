/*
 * Shows a non-cancelable reminder dialog with a message area, a single tip button and an optional
 * row of OK and cancel buttons. The constructor applies the window settings, inflates the layout
 * and makes the tip button simply dismiss. Callers then set texts and choose one behaviour for the
 * tip button. Each of the setOneClick variants, setIKnow and setOneClickDismiss replaces the
 * previous listener, so the last one called wins. ShowTwoOperationButton swaps the tip button for
 * the two-button row, whose clicks go to the ButtonClick set through setButtonClick. showByRecord
 * shows the dialog only while a stored SharedPref flag is unset.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.SharedPref;
import com.zhy.autolayout.AutoLinearLayout;

public class MonthlyReminderDialog extends Dialog {
    private TextView tv_CheckTip, reminder_divider, tv_ReminderInfo;
    private LinearLayout ll_button2;
    private TextView btn_cancle, btn_ok;
    /**
     * Read at click time by the two-button row, so it must be set before either button of that row
     * is pressed.
     */
    private ButtonClick buttonClick;
    private ButtonOneClick buttonOneClick;
    public AutoLinearLayout atll_prompt;
    public AutoLinearLayout atll_prompt_record;
    public View customeView;
    public View customeViewCharge;

    public WebView webView;

    private Context mContext;
    private boolean isGray = false;

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public MonthlyReminderDialog(Context context, Activity activity) {
        super(context, R.style.custome_dialog_style);
        // Kept for the SharedPref writes and for resolving color resources in setTextInfoColor.
        this.mContext = context;
        initView(context, activity);
    }

    private void initView(Context context, Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // The attributes are written back unchanged, so the window size comes from the dialog
        // style and the layout.
        getWindow().setAttributes(attributes);
        // Back-key cancel is turned off below, so only the listeners on the dialog's buttons can
        // close it.
        Window window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置Dialog是否可以被取消,默认为true
        this.setCancelable(false);

        View layout = inflater.inflate(R.layout.dialog_month_reminder_layout, null);
        tv_CheckTip = (TextView) layout.findViewById(R.id.tv_CheckTip);
        reminder_divider = (TextView) layout.findViewById(R.id.reminder_divider);
        tv_ReminderInfo = (TextView) layout.findViewById(R.id.tv_ReminderInfo);
        ll_button2 = (LinearLayout) layout.findViewById(R.id.ll_button2);
        btn_cancle = (TextView) layout.findViewById(R.id.btn_cancle);
        btn_ok = (TextView) layout.findViewById(R.id.btn_ok);
        atll_prompt = (AutoLinearLayout) layout.findViewById(R.id.atll_prompt);
        atll_prompt_record = (AutoLinearLayout) layout.findViewById(R.id.atll_prompt_record);

        // 定义Dialog布局和参数
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // This default listener only dismisses. Any later setOneClick, setIKnow or
        // setOneClickDismiss call replaces it.
        setOneClickDismiss();
    }

    public void setTextInfoBg(String textInfo) {
        // An empty string falls back to a fixed default label, while a null string throws
        // NullPointerException.
        tv_CheckTip.setText(textInfo.isEmpty() ? "知道了" : textInfo);
        tv_CheckTip.setTextColor(Color.WHITE);
        tv_CheckTip.setBackground(getContext().getResources().getDrawable(R.drawable.bg_integral_sign_in));
    }

    public void setTextInfo(String textInfo) {
        tv_CheckTip.setText(textInfo);
    }

    public void setTextInfoColor(String textInfo, int color) {
        tv_CheckTip.setText(textInfo);
        // color is a color resource id resolved through mContext, not an ARGB value.
        tv_CheckTip.setTextColor(mContext.getResources().getColor(color));
    }

    public void setBtnOkInfo(String btnOkInfo) {
        // An empty string falls back to a fixed default OK label.
        btn_ok.setText(btnOkInfo.isEmpty() ? "确定" : btnOkInfo);
    }

    public void setReminderInfo(String ReminderInfo) {
        // Two full-width spaces are prepended as a paragraph indent. setReminderInfo1 sets the
        // text exactly as given.
        tv_ReminderInfo.setText("　　" + ReminderInfo);
    }

    public void setReminderInfo1(String ReminderInfo) {
        tv_ReminderInfo.setText(ReminderInfo);
    }

    public void ShowTwoOperationButton() {
        // The single tip button is hidden and the two-button row is shown in its place.
        tv_CheckTip.setVisibility(View.GONE);
        ll_button2.setVisibility(View.VISIBLE);
        //取消按钮点击事件
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback runs before dismissal. The order is the reverse of the other
                // dialogs in this package.
                buttonClick.onCancelButtonClick();
                MonthlyReminderDialog.this.dismiss();
            }
        });
        //确定按钮点击事件
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick.onSureButtonClick();
                MonthlyReminderDialog.this.dismiss();
            }
        });
    }

    /**
     * Hides only the OK button of the two-button row, which leaves cancel as the only button
     * there.
     */
    public void setOkHide() {
        btn_ok.setVisibility(View.GONE);
    }


    public void setOneClick() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "1" under its key before dismissing, so later code can tell that this
                // reminder was acknowledged.
                SharedPref.getInstance(mContext).putString("XYFReminderYHQ", "1");
                MonthlyReminderDialog.this.dismiss();
            }
        });
    }

    public void setOneClickDismiss() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MonthlyReminderDialog.this.dismiss();
            }
        });
    }

    public void setOneClick(final ButtonOneClick buttonOneClick) {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tip-button listeners, this one does not dismiss; closing is
                // left to the callback.
                buttonOneClick.onOneClick();
            }
        });
    }

    public void setIKnow() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as setOneClick(), but the flag is written under a different key.
                SharedPref.getInstance(mContext).putString("agrallow", "1");
                MonthlyReminderDialog.this.dismiss();
            }
        });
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

    public interface ButtonOneClick {
        /**
         * 确定按钮点击事件的方法
         */
        void onOneClick();
    }

    public void showByRecord() {
        // A missing key reads as "0". The first call stores "1" and shows the dialog; later calls
        // do nothing while the stored value stays "1".
        if (SharedPref.getInstance(mContext).getString("RecordDialog", "0").equals("0")) {
            SharedPref.getInstance(mContext).putString("RecordDialog", "1");
            this.show();
        }
    }
}
