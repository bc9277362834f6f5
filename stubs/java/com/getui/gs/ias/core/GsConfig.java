// Stand-in for the unserved Getui statistics SDK: records the install channel.
package com.getui.gs.ias.core;

public class GsConfig {

    private static String installChannel;

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}
