/*
 * Shows a two-button disagree/agree dialog whose body is the reminder string resource, with two
 * underlined blue ranges that forward taps to the common text-click listener. The constructor sets
 * the texts through showTwoText. JumpToWebView then rebuilds the body as a SpannableString on
 * TvCommonContent. Tapping the first range calls TextClick1 and tapping the second calls
 * TextClick2.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zenvetia.zspark.R;

public class PrivacypolicyDialog extends CommonDialog {
    public Context mContext;

    public PrivacypolicyDialog(Context context) {
        super(context);
        this.mContext=context;
        showTwoText("不同意", "同意", "温馨提示", context.getResources().getString(R.string.reminder));
        JumpToWebView(mContext);

    }

    public void initLayoutSize(Activity context, float widthScale) {
        initSize(context, widthScale, 0);
    }

    public void JumpToWebView(Context context) {
        String str = context.getResources().getString(R.string.reminder);
        SpannableString spString = new SpannableString(str);

        ClickableSpan clickableSpan1 = new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                getCommonTextClickListener().TextClick1();
            }

            // Because super is not called, both the colour and the underline have to be set here
            // explicitly.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.text_blue)); //设置字体颜色
                ds.setUnderlineText(true);
            }

        };


        // The ranges 42–55 and 56–62 are fixed character indices into the resource text, so they
        // must follow any edit or translation of it. An end past the text length makes setSpan
        // throw.
        spString.setSpan(clickableSpan1, 42,
                55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                getCommonTextClickListener().TextClick2();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.text_blue));
                ds.setUnderlineText(true);
            }

        };

        spString.setSpan(clickableSpan2, 56,
                62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getTv_CommonContent().setText(spString);
//必须要使用此方法，点击事件才会生效
        getTv_CommonContent().setMovementMethod(LinkMovementMethod.getInstance());

    }

}
