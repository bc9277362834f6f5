/*
 * Builds a general prompt dialog with a title, a main message, a second message line and two
 * buttons. Each button dismisses the dialog and then calls Agree or DisAgree on the optional
 * CommonListener. Texts are filled through setString, either directly or via showTwoText or
 * showOneText, which also hides the left button and its spacer. initSize applies the width, an
 * optional height, centering, the animation and non-cancelable behaviour; the preset subclasses
 * call it through their initLayoutSize. Button colours, backgrounds and the small tip line can be
 * restyled after construction.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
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

/**
 * 提示信息弹框 两个按钮
 */

public class CommonDialog extends Dialog {

    private TextView tv_CommonDisAgree;
    private TextView tv_CommonAgree;
    private TextView tv_CommonContent,tv_CommonContent1;
    private TextView tv_CommonTitle,tv_CommonSpace;
    /**
     * Used to resolve colour resources in the setters after construction.
     */
    private Context mContext;
    private CommonListener commonListener;

    public CommonListener getCommonListener() {
        return commonListener;
    }

    public void setCommonListener(CommonListener commonListener) {
        this.commonListener = commonListener;
    }

    public CommonTextClickListener getCommonTextClickListener() {
        return commonTextClickListener;
    }

    public void setCommonTextClickListener(CommonTextClickListener commonTextClickListener) {
        this.commonTextClickListener = commonTextClickListener;
    }

    private CommonTextClickListener commonTextClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        mContext = context;
        initView(context);
    }

    public TextView getTv_CommonContent() {
        return tv_CommonContent;
    }
    /**
     * Second message line: setString fills it with the same text as the main line, and setSmallTip
     * replaces it.
     */
    public TextView getTv_CommonContent1() {
        return tv_CommonContent1;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_common_layout, null);

        tv_CommonDisAgree = (TextView) view.findViewById(R.id.tv_CommonDisAgree);
        tv_CommonAgree = (TextView) view.findViewById(R.id.tv_CommonAgree);
        // Spacer between the two buttons, hidden together with the left button in single-button
        // mode.
        tv_CommonSpace  = (TextView) view.findViewById(R.id.tv_CommonSpace);
        tv_CommonTitle = (TextView) view.findViewById(R.id.tv_CommonTitle);
        tv_CommonContent = (TextView) view.findViewById(R.id.tv_CommonContent);
        tv_CommonContent1 = (TextView) view.findViewById(R.id.tv_CommonContent1);


        tv_CommonDisAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                if (commonListener != null) {
                    commonListener.DisAgree();
                }
            }
        });

        tv_CommonAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

                if (commonListener != null) {
                    commonListener.Agree();
                }
            }
        });

        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /*activity  宽和高的百分比 不传默认是height 是 WRAP_CONTENT*/
    public void initSize(Activity activity, float widthPercent, float heighPercent) {
        // Fractions of the display size. A width of 0 falls back to 0.75 (a 1080-pixel-wide
        // display gives 810). A height of 0 leaves the current window height; otherwise, for
        // example, 0.4 of 1920 pixels gives 768.
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        double widthPercent1 = widthPercent == 0 ? 0.75 : widthPercent;
        p.width = (int) (d.getWidth() * widthPercent1);
        if (heighPercent != 0) {
            p.height = (int) (d.getHeight() * heighPercent);
        }
        getWindow().setAttributes(p);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        // Together with the next line, only the buttons or dismiss() can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /*单个按钮*/
    public void showOneText(String agree, String title, String content) {
        // Hides the left button and spacer, but showTwoText never makes them visible again, so
        // calling it after showOneText still shows one button.
        tv_CommonDisAgree.setVisibility(View.GONE);
        tv_CommonSpace.setVisibility(View.GONE);
        setString("", agree, title, content);
    }


    /*两个按钮的*/
    public void showTwoText(String disagree, String agree, String title, String content) {

        // Only sets texts; button visibility stays as the layout or an earlier showOneText left
        // it.
        setString(disagree, agree, title, content);
    }

    /**
     * Copies content into both message lines. All four arguments must be non-null, since isEmpty
     * is called on each; a null throws NullPointerException.
     */
    public void setString(String disagree, String agree, String title, String content) {
        tv_CommonDisAgree.setText(disagree.isEmpty() ? "" : disagree);
        tv_CommonAgree.setText(agree.isEmpty() ? "" : agree);
        tv_CommonTitle.setText(title.isEmpty() ? "" : title);
        tv_CommonContent.setText(content.isEmpty() ? "" : content);
        tv_CommonContent1.setText(content.isEmpty() ? "" : content);
    }

    /*设置左边按钮背景*/
    public void setLeftDrawable(Drawable drawable) {
        tv_CommonDisAgree.setBackground(drawable);
    }
    /*设置左边按钮文字色*/
    public void setLeftTextColor(int colorRes) {
        // The int goes straight to setTextColor as a colour value, unlike
        // setLeftTextColorDrawable, which resolves it as a resource id into a colour state list.
        tv_CommonDisAgree.setTextColor(colorRes);
    }
    /*设置左边按钮文字色*/
    public void setLeftTextColorDrawable(int colorRes) {
        tv_CommonDisAgree.setTextColor(mContext.getResources().getColorStateList(colorRes));
    }

    /*设置内容文字对齐方式*/
    public void setLine1Gravity(int gravity) {
        tv_CommonContent.setGravity(gravity);
    }
    /*设置小提示字*/
    public void setSmallTip(String tip) {
        // Also centers the main line, and overwrites the second line that setString fills, so it
        // must run after setString or a show method for the tip to remain. The tip is drawn at
        // 12sp in the red_expire colour.
        tv_CommonContent.setGravity(Gravity.CENTER);
        tv_CommonContent1.setVisibility(View.VISIBLE);
        tv_CommonContent1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv_CommonContent1.setText(tip);
        tv_CommonContent1.setTextColor(mContext.getResources().getColor(R.color.red_expire));
    }

    /*设置右边按钮背景*/
    public void setRightDrawable(Drawable drawable) {
        tv_CommonAgree.setBackground(drawable);
    }
    /*设置右边按钮文字色*/
    public void setRightTextColor(int colorRes) {
        // As with the left button, the int is used directly as a colour value.
        tv_CommonAgree.setTextColor(colorRes);
    }
    /*设置右边按钮文字色*/
    public void setRightTextColorDrawable(int colorRes) {
        tv_CommonAgree.setTextColor(mContext.getResources().getColorStateList(colorRes));
    }


    public interface CommonTextClickListener {
        void TextClick1();

        void TextClick2();
    }

    /**
     * Agree comes from the right button and DisAgree from the left, each after dismiss().
     */
    public interface CommonListener {
        void Agree();

        void DisAgree();
    }
}
