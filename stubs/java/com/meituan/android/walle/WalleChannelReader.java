// Stand-in for the unserved Walle library: reads the channel written into the APK; this build has none.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
