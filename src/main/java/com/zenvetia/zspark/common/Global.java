package com.zenvetia.zspark.common;

import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.map.LocationBean;

/**
 * The app's state while it runs.
 */
public class Global {

    /** The session id of the logged-in user, -1 when logged out. */
    public static int sessionid = -1;

    /** The session key that replies are decoded with; the fixed default key when logged out. */
    public static String key = "YOUR_DES_KEY";

    /** The server's time, as the last login or re-key reply gave it. */
    public static String servertime;

    /** The app's version name. */
    public static String version;

    /** Host and port of the service, from the app's setting; path of the service on it. */
    public static String ip;
    public static String port;
    public static String path;

    /** The push client id of this device. */
    public static String clientId;

    /** Device ids sent with the re-key request. */
    public static String imei;
    public static String imsi;

    public static boolean logined;

    /** Whether binding a car needs an SMS code (getIndex's is_allow_nopin_bind). */
    public static boolean needPin;

    /** The user's location. */
    public static LatLng mLocation;

    /** The default places of Ningbo and Zhoushan, set by the welcome screen. */
    public static LocationBean locationBean_nb;
    public static LocationBean locationBean_zs;

    /** The district and address of the user's location. */
    public static String mLocDistrict;
    public static String mLocAddress;

    /** The region's settings from getIndex; -1 until it has answered. */
    public static int sys_free_period_after_pay = -1;
    public static String sys_roadside_prepay;
    public static String ZFB_LANUNCH_ZFBTCZS_PLUGIN;

    /** The outcome of the referral code given at login. */
    public static String referral_state;
    public static String referral_errorinfo;

    /** The region's charging and operator-wallet settings from getRegionSetting. */
    public static int Is_Charge;
    public static int Is_Optunitwallet;
    public static int Optunitid;
    public static String Walletname;
    public static String Optunit_name;

    /** Whether the user refused the storage permission. */
    public static boolean hasRefuseWRPermission;

    /** SHA-1 of the certificate the app must be signed with. */
    public static String SHA1 = "YOUR_APP_SIGNATURE_SHA1";
}
