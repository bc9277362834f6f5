// Stand-in for the unserved Baidu map SDK: hand-off to the Baidu map app for place search; nothing to release here.
package com.baidu.mapapi.utils.poi;

import android.content.Context;

public class BaiduMapPoiSearch {

    public static void finish(Context context) {
    }
}
