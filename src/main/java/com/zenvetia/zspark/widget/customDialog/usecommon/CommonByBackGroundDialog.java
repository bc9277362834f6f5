/*
 * Builds a prompt dialog from a layout with three alternative button groups: a single button, a
 * pair and a special group. Each show method makes one group visible and hides the other two.
 * Labels go through shared text views: the agree label is written into all three agree-side
 * buttons and the disagree label into both disagree-side buttons, so whichever group is visible
 * shows them. Any button click dismisses the dialog and then calls Agree or DisAgree on the
 * optional CommonListener. Window size, gravity, animation and non-cancelable behaviour apply only
 * once initSize is called.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * 自定义背景的弹框
 */

public class CommonByBackGroundDialog extends Dialog {

    private TextView tv_CommonDisAgree;
    private TextView tv_CommonAgree;
    private TextView tv_CommonContent;
    private TextView tv_CommonTitle;
    private Context mContext;
    /**
     * Optional; every click handler checks it for null before calling it.
     */
    private CommonListener commonListener;
    private TextView tv_know;
    private TextView tv_give_up;
    private TextView tv_other;
    private RelativeLayout ll_one_btn;
    private LinearLayout ll_two_btn;
    private RelativeLayout ll_three_btn;

    public CommonListener getCommonListener() {
        return commonListener;
    }

    public void setCommonListener(CommonListener commonListener) {
        this.commonListener = commonListener;
    }


    public CommonByBackGroundDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        mContext = context;
        initView(context);
    }

    /**
     * Exposes the message view so callers can restyle it after a show method.
     */
    public TextView getTv_CommonContent() {
        return tv_CommonContent;
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent; the MATCH_PARENT params passed to setContentView at the end
        // take over.
        View view = layoutInflater.inflate(R.layout.dialog_common_by_background_layout, null);
        tv_CommonDisAgree = (TextView) view.findViewById(R.id.tv_CommonDisAgree);
        tv_CommonAgree = (TextView) view.findViewById(R.id.tv_CommonAgree);
        tv_CommonTitle = (TextView) view.findViewById(R.id.tv_CommonTitle);
        tv_CommonContent = (TextView) view.findViewById(R.id.tv_CommonContent);
        tv_know = (TextView) view.findViewById(R.id.tv_know);
        tv_give_up = (TextView) view.findViewById(R.id.tv_give_up);
        tv_other = (TextView) view.findViewById(R.id.tv_other);
        ll_one_btn = view.findViewById(R.id.ll_one_btn);
        ll_two_btn = view.findViewById(R.id.ll_two_btn);
        ll_three_btn = view.findViewById(R.id.ll_three_btn);


        // tv_know and tv_other both report Agree, like tv_CommonAgree; tv_give_up and
        // tv_CommonDisAgree report DisAgree.
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the listener is called.
                dismiss();
                if (commonListener != null) {
                    commonListener.Agree();
                }
            }
        });

        tv_give_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (commonListener != null) {
                    commonListener.DisAgree();
                }
            }
        });

        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (commonListener != null) {
                    commonListener.Agree();
                }
            }
        });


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
        // Both arguments are fractions of the display size, where 0 selects a default.
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        // A zero width fraction falls back to 0.75: on a 1080-pixel-wide display, 0 gives 810
        // pixels and 0.9 gives 972.
        double widthPercent1 = widthPercent == 0 ? 0.75 : widthPercent;
        p.width = (int) (d.getWidth() * widthPercent1);
        // Height is overwritten only for a non-zero fraction, e.g. 0.5 of a 1920-pixel-tall
        // display gives 960; with 0 the window keeps its existing height.
        if (heighPercent != 0) {
            p.height = (int) (d.getHeight() * heighPercent);
        }
        getWindow().setAttributes(p);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
        // Together with the next line, neither a back press nor an outside touch closes the
        // dialog, so it ends only through a button or dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /*单个按钮*/
    public void showOneText(String agree, String title, String content) {
        ll_one_btn.setVisibility(View.VISIBLE);
        ll_two_btn.setVisibility(View.GONE);
        ll_three_btn.setVisibility(View.GONE);
        // Passes an empty disagree label, so the disagree-side views in the hidden groups are
        // blanked.
        setString("", agree, title, content);
    }


    /*两个按钮的*/
    public void showTwoText(String disagree, String agree, String title, String content) {

        ll_one_btn.setVisibility(View.GONE);
        ll_two_btn.setVisibility(View.VISIBLE);
        ll_three_btn.setVisibility(View.GONE);
        setString(disagree, agree, title, content);
    }

    /*第三种特殊界面*/
    public void showSpecialText(String disagree, String agree, String title, String content) {

        // The special group gets the same labels as the two-button group; only which container is
        // visible differs.
        ll_one_btn.setVisibility(View.GONE);
        ll_two_btn.setVisibility(View.GONE);
        ll_three_btn.setVisibility(View.VISIBLE);

        setString(disagree, agree, title, content);
    }

    /**
     * Same as showTwoText, except the message is a SpannableStringBuilder set as is, so its
     * styling spans are kept; the labels and title still go through isEmpty checks.
     */
    public void showTwoTextByRichText(String disagree, String agree, String title, SpannableStringBuilder content) {

        ll_one_btn.setVisibility(View.GONE);
        ll_two_btn.setVisibility(View.VISIBLE);
        ll_three_btn.setVisibility(View.GONE);
        tv_CommonDisAgree.setText(disagree.isEmpty() ? "" : disagree);
        tv_CommonAgree.setText(agree.isEmpty() ? "" : agree);
        tv_CommonTitle.setText(title.isEmpty() ? "" : title);

        tv_know.setText(agree.isEmpty() ? "" : agree);
        tv_give_up.setText(disagree.isEmpty() ? "" : disagree);
        tv_other.setText(agree.isEmpty() ? "" : agree);
        tv_CommonContent.setText(content);
    }

    /**
     * Updates text only and does not change which button group is visible. Every argument must be
     * non-null because isEmpty is called on each; a null throws NullPointerException.
     */
    public void setString(String disagree, String agree, String title, String content) {
        tv_CommonDisAgree.setText(disagree.isEmpty() ? "" : disagree);
        tv_CommonAgree.setText(agree.isEmpty() ? "" : agree);
        tv_CommonTitle.setText(title.isEmpty() ? "" : title);

        // The agree label goes into both tv_know and tv_other and the disagree label into
        // tv_give_up, so whichever group is showing carries the right words.
        tv_know.setText(agree.isEmpty() ? "" : agree);
        tv_give_up.setText(disagree.isEmpty() ? "" : disagree);
        tv_other.setText(agree.isEmpty() ? "" : agree);
        tv_CommonContent.setText(content.isEmpty() ? "" : content);

    }




    /**
     * Agree is fired by tv_CommonAgree, tv_know and tv_other, and DisAgree by tv_CommonDisAgree
     * and tv_give_up, each after dismiss().
     */
    public interface CommonListener {
        void Agree();

        void DisAgree();
    }
}
