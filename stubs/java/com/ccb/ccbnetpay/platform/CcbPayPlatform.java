// Stand-in for the unserved CCB payment SDK (billing): the bank is not to be reached here, so every payment fails and nothing is paid.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform {

    private final CcbPayResultListener listener;

    private CcbPayPlatform(Builder builder) {
        listener = builder.listener;
    }

    /** Tells the listener, on the main thread, that the payment did not happen. */
    public void pay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed("建行支付未完成");
                }
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private CcbPayResultListener listener;
        private String params;
        private Platform.PayStyle payStyle;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setPayStyle(Platform.PayStyle payStyle) {
            this.payStyle = payStyle;
            return this;
        }

        public CcbPayPlatform build() {
            return new CcbPayPlatform(this);
        }
    }
}
