/*
 * Shows a two-button cancel/confirm prompt with a fixed title and the reminderrecancel string
 * resource as its body; initLayoutSize only forwards the width scale to initSize.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;

import com.zenvetia.zspark.R;

public class ReminderrecancelDialog extends CommonDialog {

    public ReminderrecancelDialog(Context context) {
        super(context);
        showTwoText("取消", "确定", "提示", context.getResources().getString(R.string.reminderrecancel));

    }

    public void initLayoutSize(Activity context, float widthScale) {
        initSize(context, widthScale, 0);
    }

}
