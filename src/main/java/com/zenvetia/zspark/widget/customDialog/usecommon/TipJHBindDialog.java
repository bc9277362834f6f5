/*
 * Shows a two-button cancel/confirm prompt with a fixed title, using the phone argument directly
 * as the body text.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;

public class TipJHBindDialog extends CommonDialog {

    public TipJHBindDialog(Context context, String phone, int type) {
        super(context);
        showTwoText("取消", "确定", "建行无感签约", phone);
    }

    public void initLayoutSize(Activity context, float widthScale) {
        initSize(context, widthScale, 0);
    }

}
