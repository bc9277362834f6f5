// Stand-in for the Alipay payment SDK (a billing service that can't be had here): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status every payment answers: "4000", payment failed. Only a test may set "9000" (paid). */
    public static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; the answer has resultStatus, result and memo, as the SDK's has. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付宝支付失败");
        return result;
    }
}
