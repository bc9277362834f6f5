// Stand-in for the unserved Baidu map SDK: hand-off to the Baidu map app for route plans; nothing to release here.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void finish(Context context) {
    }
}
