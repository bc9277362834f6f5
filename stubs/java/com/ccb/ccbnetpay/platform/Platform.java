// Stand-in for the unserved CCB payment SDK: the ways a CCB payment can be made.
package com.ccb.ccbnetpay.platform;

public class Platform {

    public enum PayStyle {
        APP_PAY
    }
}
