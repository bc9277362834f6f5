/*
 * Keeps comma-joined parking-space numbers in static fields and forwards them to JavaScript
 * functions in a shared WebView page. Call setWebView first. While isInto is true, each setter
 * also calls its window function through evaluateJavascript; otherwise the lists are only stored.
 */
package com.ixleria.sdk;

import android.util.Log;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.Serializable;

public class IxleRiaParking implements Serializable {
    public static String occupyNumberStr = "";
    public static String reserveAbleNumberStr = "";
    public static String reserveNumberStr = "";

    public static WebView webView;
    /**
     * Gates every page call below; webView must already be set when this turns true, because the
     * setters use it without a null check.
     */
    public static boolean isInto = false;

    public static void setWebView(WebView webView0) {
        webView = webView0;
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Joins with commas, e.g. {"A1","B2"} gives "A1,B2"; a null or empty array leaves an empty
     * string.
     */
    public static void setOccupyParkingNumbers(String[] numbers) {
        IxleRiaParking.occupyNumberStr = "";
        if (numbers != null && numbers.length > 0) {
            for (String number : numbers) {
                IxleRiaParking.occupyNumberStr += number + ",";
            }
            // Removes the trailing comma left by the last loop pass.
            IxleRiaParking.occupyNumberStr = IxleRiaParking.occupyNumberStr.substring(0, IxleRiaParking.occupyNumberStr.length() - 1);
        }
        if (isInto) {
            Log.d("传递接口信息Occupy", IxleRiaParking.occupyNumberStr);
            webView.evaluateJavascript("javascript:window.cmap_occupy('" + escapeJs(IxleRiaParking.occupyNumberStr) + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    /**
     * Same joining and gating as the occupy setter, calling window.cmap_reserveAble instead.
     */
    public static void setReservableParkingNumbers(String[] numbers) {
        IxleRiaParking.reserveAbleNumberStr = "";
        if (numbers != null && numbers.length > 0) {
            for (String number : numbers) {
                IxleRiaParking.reserveAbleNumberStr += number + ",";
            }
            IxleRiaParking.reserveAbleNumberStr = IxleRiaParking.reserveAbleNumberStr.substring(0, IxleRiaParking.reserveAbleNumberStr.length() - 1);
        }
        if (isInto) {
            Log.d("传递接口信息2:Reservable", IxleRiaParking.reserveAbleNumberStr);
            webView.evaluateJavascript("javascript:window.cmap_reserveAble('" + escapeJs(IxleRiaParking.reserveAbleNumberStr) + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

    /**
     * The single number is logged and sent to window.cmap_reserve but is not stored in any field.
     */
    public static void setReserveParkingNumber(String number) {
        Log.d("传递接口信息3Reservable", number);
        if (isInto) {
            webView.evaluateJavascript("javascript:window.cmap_reserve('" + escapeJs(number) + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }
    }

}
