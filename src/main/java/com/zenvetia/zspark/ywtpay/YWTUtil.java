package com.zenvetia.zspark.ywtpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Pays with China Merchants Bank's One-net pay (一网通) in the bank's app.
 */
public class YWTUtil {
    private static final String CMB_PACKAGE = "cmb.pb";
    private static final String CMB_PAY_URL = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013"
            + "&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here&";

    public static boolean isCMBAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CMB_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the bank's app with the order (data is "jsonRequestData=..."). */
    public static void callCMBApp(Activity activity, String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CMB_PAY_URL + data));
        activity.startActivity(intent);
    }
}
