/*
 * Shows a reminder dialog with a fixed title, using the phone argument as its body text.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;

public class TipReminderDialog extends CommonDialog {

    public TipReminderDialog(Context context, String phone, int type) {
        super(context);
        // A type of 1 gives a single acknowledge button; any other value gives cancel and confirm
        // buttons.
        if (type == 1) {
            showOneText("好的", "千岛停车", phone);
        } else {
            showTwoText("取消", "确定", "千岛停车", phone);
        }
    }

    public void initLayoutSize(Activity context, float widthScale) {
        initSize(context, widthScale, 0);
    }

}
