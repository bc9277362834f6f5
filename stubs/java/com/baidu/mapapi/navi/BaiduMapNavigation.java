// Stand-in for the unserved Baidu map SDK: hand-off to the Baidu map app for navigation; nothing to release here.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {

    public static void finish(Context context) {
    }
}
