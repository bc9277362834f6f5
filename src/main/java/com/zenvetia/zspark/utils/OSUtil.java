package com.zenvetia.zspark.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor system the phone runs.
 */
public class OSUtil {

    /** MIUI sets its version name in the system properties. */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
