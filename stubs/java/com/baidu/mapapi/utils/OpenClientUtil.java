// Stand-in for the unserved Baidu map SDK: the offer to fetch the Baidu map app, which is not to be had here.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {

    public static void getLatestBaiduMapApp(Context context) {
    }
}
