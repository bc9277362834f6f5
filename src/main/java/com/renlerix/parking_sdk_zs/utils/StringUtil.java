package com.renlerix.parking_sdk_zs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Blank checks on strings, and whether an app is installed.
 */
public class StringUtil {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /** Whether the app with this package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
