// Stand-in for the unserved ABC (Agricultural Bank) payment caller (billing): the bank's app is not to be had here, so it is never available and no payment starts.
package com.example.caller;

import android.app.Activity;
import android.content.Context;

public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Activity activity, String packageName, String activityName, String method, String token) {
    }
}
