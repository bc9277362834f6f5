/*
 * Shows a non-cancelable prompt with an optional title, a message or custom view, and OK and
 * cancel buttons. Each button dismisses the dialog and then notifies the optional ButtonClick.
 * initView chooses between two message layouts based on the OK label, applies the title and button
 * labels, and sizes the window through initSize. After construction, callers can replace the
 * message with addCustomeView or restyle it with setTvMessage. Many views are public fields, so
 * callers may also change them directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class PromptDialog extends Dialog {
    public TextView tv_title, tv_message, tv_StationInfo, btn_ok1;
    public ScrollView sc_Station;
    public LinearLayout ll_button1, ll_button2;
    public ImageView iv_TitleIcon;
    public TextClickListener textClickListener;
    public AutoLinearLayout atll_prompt;

    public TextClickListener getTextClickListener() {
        return textClickListener;
    }

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }


    /**
     * tile becomes the title, leftText the message, rightText the OK label and cancelText the
     * cancel label.
     */
    public PromptDialog(Activity context, String tile, String leftText, String rightText, String cancelText, ButtonClick onButtonClick) {
        super(context, R.style.custome_dialog_style);
        this.initView(context, tile, leftText, rightText, cancelText, onButtonClick);
    }


    private void initView(final Activity mContext, String title, String sureText, String btnOkText, String btnCancelText, final ButtonClick onButtonClick) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.dialog_prompt, null);
        TextView tvPromptTipPrompt = (TextView) layout.findViewById(R.id.tv_promptTipPrompt);
        TextView tvPromptTip = (TextView) layout.findViewById(R.id.tv_promptTip);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        iv_TitleIcon = (ImageView) layout.findViewById(R.id.iv_TitleIcon);

        ll_button1 = (LinearLayout) layout.findViewById(R.id.ll_button1);
        ll_button2 = (LinearLayout) layout.findViewById(R.id.ll_button2);

        sc_Station = (ScrollView) layout.findViewById(R.id.sc_Station);
        tv_StationInfo = (TextView) layout.findViewById(R.id.tv_StationInfo);
        btn_ok1 = (TextView) layout.findViewById(R.id.btn_ok1);

        tv_message = (TextView) layout.findViewById(R.id.tv_prompt);
        atll_prompt = (AutoLinearLayout)layout.findViewById(R.id.atll_prompt);
        View line = layout.findViewById(R.id.line);

        // When the OK label equals one specific fixed label, the message goes into
        // tvPromptTipPrompt and the two tip views replace tv_message. Any other label keeps
        // tv_message.
        if ("绑定车牌".equals(btnOkText)){
            tvPromptTipPrompt.setVisibility(View.VISIBLE);
            tvPromptTip.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
            tvPromptTipPrompt.setText(sureText);
            line.setVisibility(View.GONE);
        }else {
            tvPromptTipPrompt.setVisibility(View.GONE);
            tvPromptTip.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
        }

        // This step runs after the branch above and overrides the line's visibility. For example,
        // with that fixed OK label and a non-empty title, the line ends up visible again.
        if (title != null && !title.isEmpty()) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // tv_message receives the message in both layouts, even when it is hidden.
        tv_message.setText(sureText);

        TextView btnOk = (TextView) layout.findViewById(R.id.btn_ok);
        TextView btnCancle = (TextView) layout.findViewById(R.id.btn_cancle);

        // A null or empty label keeps the text the layout defines.
        if (btnOkText != null && !btnOkText.isEmpty()) {
            btnOk.setText(btnOkText);
        }
        if (btnCancelText != null && !btnCancelText.isEmpty()) {
            btnCancle.setText(btnCancelText);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback. A null listener makes both buttons only
                // close the dialog.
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

        // Zero rates give a width of 0.8 of the screen width and keep the height from the style.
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
        if (screenRateH != 0) {
            // A non-zero rate scales the screen height; for example, 0.6 on a 1600-pixel-high
            // screen gives 960.
            p.height = (int) (display.getHeight() * screenRateH);
        }
        getWindow().setAttributes(p);     //设置生效
        Window window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        //设置Dialog是否可以被取消,默认为true
        this.setCancelable(false);
        // Back-key and outside-touch cancel are both off, so only the OK and cancel buttons close
        // the dialog.
        this.setCanceledOnTouchOutside(false);
    }

    public void addCustomeView(View customeView) {
        // Each call appends one more child to atll_prompt. A view that already has a parent makes
        // addView throw IllegalStateException.
        tv_message.setVisibility(View.GONE);
        atll_prompt.setVisibility(View.VISIBLE);
        atll_prompt.addView(customeView);
    }

    public void setTvMessage() {
        // Sets the text to 14 scaled pixels and caps the message height at the value
        // ViewUtil.dp2px returns for 465.
        tv_message.setTextSize(14);
        tv_message.setMaxHeight(ViewUtil.dp2px(getContext(), 465));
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

    public interface TextClickListener {

        /**
         * 文本点击事件的方法
         */
        void TextClick();

    }
}
