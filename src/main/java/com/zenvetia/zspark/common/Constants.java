package com.zenvetia.zspark.common;

import android.os.Environment;

import java.io.File;

/**
 * Fixed values of the app: local paths, the service's default address and web pages.
 */
public class Constants {

    /** The service's host and port when the app's setting names none. */
    public static final String DEFAULT_IP = "YOUR_SERVER_HOST";
    public static final String DEFAULT_PORT = "8080";

    /** Base URL of the Alipay domain (requests with the header Domain-Name: alipay). */
    public static final String ALIPAY_DOMAIN_URL = "https://YOUR_ALIPAY_HOST/";

    /** The invoice pages and the slider check page (the phone number is appended). */
    public static final String INVOICE_URL = "https://api.parking.example/invoice/index.html";
    public static final String SAFE_URL = "https://api.parking.example/web-static/safeCheck?phonenum=";

    /** The app's folder on external storage. */
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getPath() + File.separator + "zspark";

    /** Where the local database file lives. */
    public static final String DB_PATH = STORAGE_ROOT + File.separator + "db";

    /** Photos, crash logs and downloaded updates. */
    public static final String PHOTO_PATH = STORAGE_ROOT + File.separator + "photo";
    public static final String CRASH_PATH = STORAGE_ROOT + File.separator + "crash";
    public static final String UPDATE_PATH = STORAGE_ROOT + File.separator + "update";

    /** Where cropped photos go, and the photo of a driving licence taken for car checks. */
    public static final String CROPPHOTO_DIR = PHOTO_PATH;
    public static final String PHOTOCARVERIFY_SECOND = PHOTO_PATH + File.separator + "carverify2.jpg";

    /** Which screen a WeChat payment started from, so its result goes back there. */
    public static int WXPAY_TYPE;
}
