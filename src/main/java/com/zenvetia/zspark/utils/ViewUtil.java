package com.zenvetia.zspark.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * dp to pixel conversion and view measuring.
 */
public class ViewUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Converts with the system's display density, for code that has no context at hand. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The height the view wants when nothing limits it. */
    public static int viewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
