/*
 * A general notice dialog whose single layout holds a tip button (tv_CheckTip), an info text and a
 * two-button row; callers choose the mode and the click behaviour after construction. By default a
 * tap on the tip button just dismisses. The setOneClick variants, setIKnow and setOneClickDismiss
 * each replace that tip listener, and some of them write a "1" flag through SharedPref before
 * closing. ShowTwoOperationButton hides the tip button and routes the two buttons to ButtonClick.
 * showByRecord reads a stored flag so the dialog appears only once.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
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

/**
 * 提示框
 */
public class ReminderDialog extends Dialog {

    private Context mContext;

    public View customeView;
    public View customeViewCharge;

    public WebView webView;

    private TextView tv_CheckTip, reminder_divider, tv_ReminderInfo;
    private TextView btn_cancle, btn_ok;
    public AutoLinearLayout atll_prompt, atll_prompt_record;
    private LinearLayout ll_button2;

    private boolean isGray = false;

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public interface ButtonClick {
        void onCancelButtonClick();

        void onSureButtonClick();
    }

    private ButtonClick buttonClick;

    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public interface ButtonOneClick {
        void onOneClick();
    }

    private ButtonOneClick buttonOneClick;


    /**
     * The Activity is used only to read its display in initView; text, resources and SharedPref go
     * through mContext.
     */
    public ReminderDialog(Context mContext, Activity context) {
        super(mContext, R.style.custome_dialog_style);

        this.mContext = mContext;

        initView(mContext, context);
    }

    private void initView(Context context, Activity contestActivity) {
        LayoutInflater inflater = LayoutInflater.from(context);

        Display d = contestActivity.getWindowManager().getDefaultDisplay(); //获取屏幕宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        getWindow().setAttributes(lp);

        //获取Dialog Window
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//居中显示
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // With cancel disabled, neither the back key nor a touch outside closes the dialog; only
        // the button handlers dismiss it.
        setCancelable(false);

        View customeViewRecord = inflater.inflate(R.layout.dialog_reminder_layout, null);

        tv_CheckTip = (TextView) customeViewRecord.findViewById(R.id.tv_CheckTip);
        reminder_divider = (TextView) customeViewRecord.findViewById(R.id.reminder_divider);
        tv_ReminderInfo = (TextView) customeViewRecord.findViewById(R.id.tv_ReminderInfo);
        ll_button2 = (LinearLayout) customeViewRecord.findViewById(R.id.ll_button2);
        btn_cancle = (TextView) customeViewRecord.findViewById(R.id.btn_cancle);
        btn_ok = (TextView) customeViewRecord.findViewById(R.id.btn_ok);
        atll_prompt = (AutoLinearLayout) customeViewRecord.findViewById(R.id.atll_prompt);
        atll_prompt_record = (AutoLinearLayout) customeViewRecord.findViewById(R.id.atll_prompt_record);

        setContentView(customeViewRecord, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        //设置文字响应
        setOneClickDismiss();

    }

    //设置提示信息(知道了背景显示)
    public void setTextInfoBg(String info) {
        // An empty info falls back to the default label. Either way the text turns white on the
        // sign-in background drawable.
        if (info.isEmpty()) {
            tv_CheckTip.setText("知道了");
        } else {
            tv_CheckTip.setText(info);
        }
        tv_CheckTip.setTextColor(Color.WHITE);
        tv_CheckTip.setBackground(getContext().getResources().getDrawable(R.drawable.bg_integral_sign_in));
    }

    //设置提示信息
    public void setTextInfo(String info) {
        tv_CheckTip.setText(info);
    }

    //设置提示信息
    public void setTextInfoColor(String info, int Color) {
        // Here Color is a color resource id, resolved through mContext, not a packed color value;
        // inside this method it shadows android.graphics.Color.
        tv_CheckTip.setText(info);
        tv_CheckTip.setTextColor(mContext.getResources().getColor(Color));
    }

    //设置按钮内容
    public void setBtnOkInfo(String info) {
        if (info.isEmpty()) {
            btn_ok.setText("确定");
        } else {
            btn_ok.setText(info);
        }
    }

    //设置提醒信息
    public void setReminderInfo(String info) {
        // The two full-width spaces indent the first line; setReminderInfo1 sets the text
        // unchanged.
        tv_ReminderInfo.setText("　　" + info);
    }

    //设置提醒信息1
    public void setReminderInfo1(String info) {
        tv_ReminderInfo.setText(info);
    }

    //显示两个操作按钮
    public void ShowTwoOperationButton() {
        // Only the two-button row remains visible. Each button calls buttonClick and then
        // dismisses. buttonClick is read at click time, so setButtonClick may be called before or
        // after this method.
        tv_CheckTip.setVisibility(View.GONE);
        ll_button2.setVisibility(View.VISIBLE);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonClick.onCancelButtonClick();
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonClick.onSureButtonClick();
                dismiss();
            }
        });
    }

    //隐藏确定按钮
    public void setOkHide() {
        btn_ok.setVisibility(View.GONE);
    }

    //设置按钮响应(记录已提醒)
    public void setOneClick() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing "1" under XYFReminderYHQ before closing lets other code tell that this
                // notice was acknowledged.
                SharedPref.getInstance(mContext).putString("XYFReminderYHQ", "1");
                dismiss();
            }
        });
    }

    //设置按钮响应(关闭)
    public void setOneClickDismiss() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    //设置按钮响应
    public void setOneClick(final ButtonOneClick buttonOneClick) {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other tip handlers, this one does not dismiss; the callback decides
                // whether the dialog closes.
                buttonOneClick.onOneClick();
            }
        });
    }

    //设置按钮响应(记录已知晓)
    public void setIKnow() {
        tv_CheckTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "1" under agrallow, then closes.
                SharedPref.getInstance(mContext).putString("agrallow", "1");
                dismiss();
            }
        });
    }


    //仅首次调用时显示
    public void showByRecord() {
        // RecordDialog reads as "0" until it is first set. The first call writes "1" and shows the
        // dialog; every later call that reads the same stored flag shows nothing.
        if (SharedPref.getInstance(mContext).getString("RecordDialog", "0").equals("0")) {
            SharedPref.getInstance(mContext).putString("RecordDialog", "1");

            show();
        }
    }
}
