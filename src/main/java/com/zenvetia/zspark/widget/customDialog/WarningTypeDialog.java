/*
 * Builds a centered, non-cancelable warning dialog from an inflated layout that holds an icon, a
 * message and three buttons: a confirm/cancel pair and a single acknowledge button. The
 * constructor sizes the window to 80% of the activity's display width. It also wires every button
 * to dismiss the dialog and then notify the optional WarningClickListener, and sets the content
 * view. Setters called afterwards change texts, text sizes, the icon and the height. setHeaderBg
 * and setHeaderBg1 switch the dialog to the single acknowledge button. Every setter touches views
 * looked up in initView, so they work only after construction.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 警告提示框，可显示一个或两个按钮
 */

public class WarningTypeDialog extends Dialog {

    /**
     * Kept so setRelativeHeight can use it for its conversion after construction.
     */
    private Context mContext;
    private TextView tv_msg_content;
    private TextView tv_Cancel;
    private TextView tv_CheckEnter;
    private TextView tv_IKonw;
    private ImageView iv_WarningIcon;
    private AutoLinearLayout al_header_bg;
    private AutoRelativeLayout arl_layout;

    private boolean isGray = false;

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    public WarningClickListener getWarningClickListener() {
        return warningClickListener;
    }

    public void setWarningClickListener(WarningClickListener warningClickListener) {
        this.warningClickListener = warningClickListener;
    }

    /**
     * Optional; each click handler checks it for null, so leaving it unset means a click only
     * closes the dialog.
     */
    private WarningClickListener warningClickListener;

    public WarningTypeDialog(Context context, Activity activity) {
        super(context, R.style.custome_dialog_style);
        mContext = context;
        initView(context, activity);
    }

    /**
     * Runs from the constructor, so the window attributes are changed before any content is set;
     * getWindow() already works here because the Dialog constructor created the window.
     */
    private void initView(Context context, Activity activity) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is 80% of the display width in pixels, truncated: a 1080-pixel-wide display gives
        // 864. The height keeps whatever the window params already hold.
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        // Back presses do not close the dialog, so it closes only through a button or a call to
        // dismiss().
        setCancelable(false);

        // Inflated with a null parent, so the root's own layout params are not applied;
        // setContentView at the end supplies MATCH_PARENT params instead.
        View view = layoutInflater.inflate(R.layout.dialog_double_button_warning, null);

        iv_WarningIcon = (ImageView) view.findViewById(R.id.iv_WarningIcon);
        tv_msg_content = (TextView) view.findViewById(R.id.tv_msg_content);
        tv_IKonw = (TextView) view.findViewById(R.id.tv_IKonw);
        tv_Cancel = (TextView) view.findViewById(R.id.tv_Cancel);
        tv_CheckEnter = (TextView) view.findViewById(R.id.tv_CheckEnter);
        al_header_bg = (AutoLinearLayout) view.findViewById(R.id.al_header_bg);
        arl_layout = (AutoRelativeLayout) view.findViewById(R.id.arl_layout);

        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // dismiss() is called before the callback, so the listener runs with the dialog
                // already dismissed.
                dismiss();

                if (warningClickListener != null) {
                    warningClickListener.CancelListener();
                }
            }
        });

        tv_CheckEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                if (warningClickListener != null) {
                    warningClickListener.CheckListener();
                }
            }
        });

        // The acknowledge button reports through CheckListener, the same callback as the confirm
        // button, so a listener cannot tell the two apart.
        tv_IKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                if (warningClickListener != null) {
                    warningClickListener.CheckListener();
                }
            }
        });

        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    /**
     * The left text goes to the confirm view and the right text to the cancel view; where each one
     * sits on screen comes from the layout.
     */
    public void setTwoButtonTxt(String leftText, String rightText) {
        tv_CheckEnter.setText(leftText);
        tv_Cancel.setText(rightText);
    }

    public void setWarningIcon(int iconId) {
        iv_WarningIcon.setImageResource(iconId);
    }


    public void setWarningText(String warningText) {
        tv_msg_content.setText(warningText);
    }

    /**
     * Sets the message and its size, with ts read as scaled pixels (sp).
     */
    public void setWarningText1(String warningText, int ts) {
        tv_msg_content.setText(warningText);
        tv_msg_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, ts);
    }

    /*修改弹框的高度*/
    public void setRelativeHeight(int height) {
        // The argument goes through ViewUtil.dp2px before it becomes the pixel height;
        // setLayoutParams is called again so the new height is laid out.
        ViewGroup.LayoutParams la = arl_layout.getLayoutParams();
        la.height = ViewUtil.dp2px(mContext, height);
        arl_layout.setLayoutParams(la);
    }

    /**
     * Aligns only the message text inside its view, not the dialog window.
     */
    public void setGravity(int gravity) {
        tv_msg_content.setGravity(gravity);
    }

    public void setCheckText(String warningText) {
        tv_CheckEnter.setText(warningText);
    }

    public void setCheckTextSP(String warningText, int textSizeSP) {
        tv_CheckEnter.setText(warningText);
        tv_CheckEnter.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
    }

    public void setCancelText(String warningText) {
        tv_Cancel.setText(warningText);
    }

    public void setCancelTextSP(String warningText, int textSizeSP) {
        tv_Cancel.setText(warningText);
        tv_Cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP);
    }

    /**
     * Switches to the single-acknowledge form: blue header background, icon hidden, confirm and
     * cancel buttons gone, acknowledge button shown.
     */
    public void setHeaderBg() {
        al_header_bg.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_blue_dialog_bg));
        iv_WarningIcon.setVisibility(View.GONE);
        tv_Cancel.setVisibility(View.GONE);
        tv_CheckEnter.setVisibility(View.GONE);
        tv_IKonw.setVisibility(View.VISIBLE);
    }

    /**
     * Same as setHeaderBg, except the warning icon stays visible.
     */
    public void setHeaderBg1() {
        al_header_bg.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_blue_dialog_bg));
        iv_WarningIcon.setVisibility(View.VISIBLE);
        tv_Cancel.setVisibility(View.GONE);
        tv_CheckEnter.setVisibility(View.GONE);
        tv_IKonw.setVisibility(View.VISIBLE);
    }

    public void setKonw(String konwText) {
        tv_IKonw.setText(konwText);
    }

    /**
     * Both callbacks fire after dismiss(). CheckListener serves the confirm and acknowledge
     * buttons; CancelListener serves the cancel button.
     */
    public interface WarningClickListener {
        void CheckListener();

        void CancelListener();
    }

}
