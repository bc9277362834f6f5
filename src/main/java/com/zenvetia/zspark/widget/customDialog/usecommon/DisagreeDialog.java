/*
 * CommonDialog preset whose labels, title and resource message are fixed in the constructor;
 * initLayoutSize sizes it by width only and leaves the height unchanged.
 */
package com.zenvetia.zspark.widget.customDialog.usecommon;

import android.app.Activity;
import android.content.Context;

import com.zenvetia.zspark.R;

public class DisagreeDialog extends CommonDialog {


    public DisagreeDialog(Context context) {
        super(context);

        showTwoText("仍不同意", "再想想", "温馨提示", context.getResources().getString(R.string.reminderrefause));
    }


    public void initLayoutSize(Activity activity, float widthPercent) {
        initSize(activity, widthPercent, 0.0f);
    }


}
