// Stand-in for the unserved CCB payment SDK: its WeChat pay registration, which needs nothing here.
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {

    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
    }
}
