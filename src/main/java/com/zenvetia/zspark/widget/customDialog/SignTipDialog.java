/*
 * A prompt with a confirm button, a close icon and a bottom text that opens the user agreement in
 * InVoiceWebViewActivity. Confirm and close both dismiss the dialog, then call onSureButtonClick
 * or onCancelButtonClick when a callback was given. After the content view is set, initSize sizes
 * the window as a share of the screen width and turns off back-key and outside-touch cancel.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.InVoiceWebViewActivity;

/**
 * 自定义弹框
 */
public class SignTipDialog extends Dialog {


    private TextView btn_ok;
    private ImageView iv_CloseXy;
    private TextView tv_bottom_msg;

    public interface ButtonClick {
        void onCancelButtonClick();

        void onSureButtonClick();
    }

    public SignTipDialog(Activity context, String ok, String cancel,
                         ButtonClick onButtonClick) {
        super(context, R.style.custome_dialog_style);


        initView(context, ok, cancel, onButtonClick);

    }

    /**
     * 初始化信息,默认确定,取消,提示信息
     *
     * @param context
     * @param ok
     * @param cancel
     * @param onButtonClick
     */
    private void initView(Activity context, final String ok, String cancel, final SignTipDialog.ButtonClick onButtonClick) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View customeView = inflater.inflate(R.layout.dialog_signtip, null);
        btn_ok = (TextView) customeView.findViewById(R.id.btn_ok);
        iv_CloseXy = (ImageView) customeView.findViewById(R.id.iv_CloseXy);
        tv_bottom_msg = (TextView) customeView.findViewById(R.id.tv_bottom_msg);


        // When ok is null or empty, the button keeps the text from its layout.
        if (ok != null && !ok.isEmpty())
            btn_ok.setText(ok);


        //确定监听
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onSureButtonClick();
                }
            }
        });
        //关闭按钮
        iv_CloseXy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The close icon counts as a cancel and reports through onCancelButtonClick.
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onCancelButtonClick();
                }
            }
        });
        //用户协议
        tv_bottom_msg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the fixed agreement page with an empty title. context is the Activity
                // passed to the constructor, so it can start the new screen directly.
                Intent intent = new Intent(context, InVoiceWebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", "https://api.parking.example/web-static/provisos/userAgreement.html");
                context.startActivity(intent);
            }
        });

        setContentView(customeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // With both ratios 0, the width becomes 0.8 of the display and the height stays as laid
        // out.
        initSize(context, 0.0f, 0);

    }

    /**
     * 调整显示长度和高度等
     *
     * @param mActivity
     * @param lengthRatio 总长度
     * @param heightRatio 总高度
     */
    public void initSize(Activity mActivity, float lengthRatio, float heightRatio) {
        Display d = mActivity.getWindowManager().getDefaultDisplay(); //获取屏幕宽高
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A zero lengthRatio selects the default share. On a display 1080 pixels wide, lp.width =
        // (int)(1080 * 0.8) = 864. The height changes only for a non-zero heightRatio.
        if (lengthRatio == 0.0f) {
            lengthRatio = 0.8f; //默认为0.8
        }
        lp.width = (int) (d.getWidth() * lengthRatio);
        if (heightRatio != 0.0f) {
            lp.height = (int) (d.getHeight() * heightRatio);
        }
        getWindow().setAttributes(lp);
        //获取Dialog Window
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//居中显示
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
