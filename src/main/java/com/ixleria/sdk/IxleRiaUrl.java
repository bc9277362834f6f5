/*
 * Keeps the host key and URL prefix in static fields. initUrlPrefix maps the two known host keys
 * to fixed prefixes, so setAPI_Host must run before it for a new key to take effect.
 */
package com.ixleria.sdk;

import java.io.Serializable;

public class IxleRiaUrl implements Serializable {
    public static String API_Host = "SDK_IxleRia";

    public static String urlPrefix = "";

    public static String getAPI_Host() {
        return API_Host;
    }

    public static void setAPI_Host(String aPI_Host) {
        API_Host = aPI_Host;
    }

    public static void initUrlPrefix() {
        // Any other host key leaves the current prefix unchanged, which starts empty.
        if(IxleRiaUrl.getAPI_Host().equals("SDK_IxleRia"))
            urlPrefix = "https://sdk.mapvendor.example/v2/parking/#/";
        else if(IxleRiaUrl.getAPI_Host().equals("tst_SDK_IxleRia"))
            urlPrefix = "https://tst-sdk.mapvendor.example:8443/v2/parking/#/";
    }

    public static String getUrlPrefix() {
        return urlPrefix;
    }

    public static void setUrlPrefix(String urlPrefix) {
        IxleRiaUrl.urlPrefix = urlPrefix;
    }
}
