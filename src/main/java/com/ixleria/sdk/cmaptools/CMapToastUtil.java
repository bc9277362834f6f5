package com.ixleria.sdk.cmaptools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts; callers include the Bluetooth scan callback, so the toast is posted to the main
 * thread.
 */
public class CMapToastUtil {

    public static void showShort(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
