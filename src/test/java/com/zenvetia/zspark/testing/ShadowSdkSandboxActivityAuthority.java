package com.zenvetia.zspark.testing;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric leaves ActivityThread's system context unset, and on SDK 35 an activity started by a
 * LocalActivityManager (MainActivity's tabs) is checked against it; no screen of the app is an SDK
 * sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
