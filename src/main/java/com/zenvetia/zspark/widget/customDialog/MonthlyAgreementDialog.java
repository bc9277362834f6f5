/*
 * Shows a monthly-pass agreement prompt built on CommonDialog. The constructor left-aligns the
 * content text and passes the two button labels, title and agreement text to showTwoText. It then
 * makes part of that agreement text a clickable, underlined link that calls TextClick1 on the
 * common text click listener.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;

public class MonthlyAgreementDialog extends CommonDialog {
    public Context mContext;

    public MonthlyAgreementDialog(Context context) {//有间隔的确定取消同时显示
        super(context);
        // Must be set before showTwoText and JumpToWebView below, since both read mContext or rely
        // on it for resources and the link color.
        this.mContext = context;
        setGravityLEFT();//把中间文语设置为靠左显示
        showTwoText("不同意", "同意", "包月网签协议",mContext.getResources().getString(R.string.remindermonth) );//赋值
        JumpToWebView(context);
    }

    /**
     * 把弹框中间文语设置为靠左显示
     */
    public void setGravityLEFT() {
        getTv_CommonContent().setGravity(Gravity.LEFT);
    }

    /**
     * Passes ratio as the width scale and 0 as the height scale to the inherited initSize.
     */
    public void initLayoutSize(Activity activity, float ratio) {
        initSize(activity, ratio, 0);
    }

    public void JumpToWebView(Context context) {
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.remindermonth));
        // Characters from index 49 up to, but not including, index 60 of the remindermonth string
        // become the link. The string must therefore be at least 60 characters long, or setSpan
        // throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getCommonTextClickListener().TextClick1();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.c4C8EFF));
                ds.setUnderlineText(true);
            }
        }, 49, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method is required for ClickableSpan taps to reach onClick; without it, the
        // link would only be drawn.
        getTv_CommonContent().setText(spannableString);
        getTv_CommonContent().setMovementMethod(LinkMovementMethod.getInstance());
    }
}
