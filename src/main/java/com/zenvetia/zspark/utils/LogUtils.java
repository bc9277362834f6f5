/*
 * Offers static logging entry points at verbose, debug, info, warning and error levels, each with
 * a tag and message form and a form that also takes a Throwable. Every body only runs
 * TextUtils.isEmpty on the message and discards the answer, so no call writes any output or uses
 * its tag or throwable.
 */
package com.zenvetia.zspark.utils;

import android.text.TextUtils;

public final class LogUtils {

    public static String TAGROOT = "zspark";

    public static void v(String tag, String msg) {
        TextUtils.isEmpty(msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        TextUtils.isEmpty(msg);
    }

    public static void d(String tag, String msg) {
        TextUtils.isEmpty(msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        TextUtils.isEmpty(msg);
    }

    public static void i(String tag, String msg) {
        TextUtils.isEmpty(msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        TextUtils.isEmpty(msg);
    }

    public static void w(String tag, String msg) {
        TextUtils.isEmpty(msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        TextUtils.isEmpty(msg);
    }

    public static void e(String tag, String msg) {
        TextUtils.isEmpty(msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        TextUtils.isEmpty(msg);
    }
}
