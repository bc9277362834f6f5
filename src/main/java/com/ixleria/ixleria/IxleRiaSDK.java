/*
 * Launches WebActivity by class name with the user id as an extra and request code 1, and reports
 * failures to an optional listener. A failure is either a launch that throws
 * ActivityNotFoundException or a cancelled result. The host must forward its own onActivityResult
 * here for cancelled results to be reported.
 */
package com.ixleria.ixleria;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class IxleRiaSDK {
    private static final String WEBVIEW_ACTIVITY_PACKAGE = "com.ixleria.ixleria";

    private Context context;
    private String userId;
    private OnOpenWebViewListener onOpenWebViewListener;

    private static IxleRiaSDK instance;

    private IxleRiaSDK(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * Only the first call's context and userId are kept. After getInstance(a, "u1"), a call to
     * getInstance(b, "u2") still returns the instance holding a and "u1".
     */
    public static synchronized IxleRiaSDK getInstance(Context context, String userId) {
        if (instance == null) {
            instance = new IxleRiaSDK(context, userId);
        }
        return instance;
    }

    public void setOnOpenWebViewListener(OnOpenWebViewListener listener) {
        this.onOpenWebViewListener = listener;
    }

    public void openWebViewActivity() {
        Intent intent = new Intent();
        intent.setClassName(context,"com.ixleria.ixleria.WebActivity");
        intent.putExtra("userId",userId);
        // The context must be an Activity. The cast sits inside the try, but only
        // ActivityNotFoundException is caught.
        try {
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            if (onOpenWebViewListener != null) {
                onOpenWebViewListener.onError("Failed to open WebActivity");
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel with no data Intent produces no callback. A data Intent without an
                // errorMessage extra passes null to the listener.
                if (data != null) {
                    String errorMessage = data.getStringExtra("errorMessage");
                    if (onOpenWebViewListener != null) {
                        onOpenWebViewListener.onError(errorMessage);
                    }
                }
            }
        }
    }

    public interface OnOpenWebViewListener {
        void onError(String error);
    }
}
