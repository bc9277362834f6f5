/*
 * Builds a maintenance notice dialog that cannot be cancelled and whose body embeds a
 * caller-supplied date, coloured inside the text. The constructor fills the dialog through
 * showOneText and then ChangeClass, which puts a span-styled copy of the notice into
 * TvCommonContent1. initLayoutSize must then be called to show that view, hide TvCommonContent and
 * make the single button call quit on the application instance.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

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
import com.zenvetia.zspark.app.ZSParkApp;

public class MainTianDialog extends CommonDialog {
    public Context mContext;
    public MainTianDialog(Context context,String date) {
        super(context);
        this.mContext = context;
        showOneText("知道了", "维护通知", "    为更好地向广大车主提供优质服务，千岛停车App将于"+date+"进行停机维护更新，维护期间您将无法正常使用千岛停车App，因停机维护给各位车主带来不便，我们深表歉意，敬请谅解!\n    维护结束后，车主需重新打开App，进行停车缴费操作！");
        ChangeClass(date);
    }

    public void initLayoutSize(Activity context, float widthScale) {
        initSize(context, widthScale, 0);
        getTv_CommonContent1().setVisibility(View.VISIBLE);
        getTv_CommonContent().setVisibility(View.GONE);
        getTv_CommonContent1().setGravity(Gravity.LEFT);
        // Back presses and outside touches are both blocked, so the button's Agree handler, which
        // quits, is the only way to close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        setCommonListener(new CommonListener() {
            @Override
            public void Agree() {
                ZSParkApp.getInstance().quit();
            }

            @Override
            public void DisAgree() {

            }
        });
    }

    public void ChangeClass(String date) {
        String str =  "    为更好地向广大车主提供优质服务，千岛停车App将于"+date+"进行停机维护更新，维护期间您将无法正常使用千岛停车App，因停机维护给各位车主带来不便，我们深表歉意，敬请谅解！\n    维护结束后，车主需重新打开App，进行停车缴费操作！";

        // The offset 29 equals the length of the fixed prefix before the date: 4 spaces, 15
        // characters, a comma and 9 more. A 10-character date therefore gets the span [29, 39).
        // Any edit to that prefix must change the offset.
        SpannableString spString = new SpannableString(str);

        ClickableSpan clickableSpan1 = new ClickableSpan(){

            @Override
            public void onClick(View widget) {

            }

            // Only the colour is set here, and super is not called, so the default link underline
            // is not drawn and the date only looks coloured.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.C4C8EFF)); //设置字体颜色时间
            }

        };

        // 29 是日期在文本中的起始位置
        spString.setSpan(clickableSpan1, 29,
                29+date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getTv_CommonContent1().setText(spString);
        //必须要使用此方法，点击事件才会生效
        getTv_CommonContent1().setMovementMethod(LinkMovementMethod.getInstance());
    }

}
