/*
 * One-button CommonDialog preset that sizes itself to 70% of the display width and fills its
 * title, message, tip and message styling in the constructor.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.zenvetia.zspark.R;

public class MQRecordDialog extends CommonDialog {


    public MQRecordDialog(Context context, Activity activity) {
        super(context);
        initLayoutSize(activity, 0.7f);
        showOneText("知道了", "提示", context.getResources().getString(R.string.mqrecord));
        setLine1Gravity(Gravity.LEFT);
        // Runs after showOneText because setString also writes the message into the tip line,
        // which this call then replaces.
        setSmallTip("仅支持查看通过示例应用支付的订单详情");
        getTv_CommonContent().setTextColor(context.getResources().getColor(R.color.c333333));
        getTv_CommonContent().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void initLayoutSize(Activity activity, float widthPercent) {
        initSize(activity, widthPercent, 0.0f);
    }
}
