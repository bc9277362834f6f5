/*
 * CommonDialog preset with fixed button labels, a fixed title and a resource message;
 * initLayoutSize sizes it by width only, using 75% when given 0.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;

import com.zenvetia.zspark.R;

public class CancellationDialog extends CommonDialog {


    public CancellationDialog(Context context) {
        super(context);

        showTwoText("我再想想", "确定", "提示", context.getResources().getString(R.string.reminderrefause));
    }


    public void initLayoutSize(Activity activity, float widthPercent) {
        initSize(activity, widthPercent, 0.0f);
    }


}
