// Stand-in for the unserved Baidu map SDK: initialisation, which needs nothing here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }
}
