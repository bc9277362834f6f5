package com.zenvetia.zspark.utils;

import android.content.Context;

/**
 * Values read from the saved settings where the running state may be gone (after a crash).
 */
public class StaticUtils {

    /** The saved session id, -1 when none is saved. */
    public static int getSessionid(Context context) {
        return SharedPref.getInstance(context).getInt("sessionid", -1);
    }
}
