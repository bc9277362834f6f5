/*
 * Runs three checks in order and returns true at the first one that matches: build values, then
 * emulator files on disk, then the telephony operator name. Cheaper checks come first, so the
 * system services are queried only when the others find nothing.
 */
package com.zenvetia.zspark.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Tells an emulator from a phone by the build values, the emulator's own files and the telephony
 * operator that emulators report.
 */
public class Emulator {

    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props"};

    public static boolean isEmulator(Context context) {
        // Each build value is matched by prefix or substring, so a fingerprint beginning "generic"
        // or a hardware name containing "ranchu" is enough on its own.
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.startsWith("sdk")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            return true;
        }
        // One existing path is enough to count the device as an emulator.
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as a phone, not an emulator.
        return tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName());
    }
}
