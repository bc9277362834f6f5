package com.zenvetia.zspark.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Checks the app's signature: the SHA-1 fingerprint of the certificate the installed app is signed
 * with must equal the one it is given (hex, with or without colons, in either case).
 */
public class SignCheck {
    private final Context context;
    private final String realCer;

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realCer = realCer;
    }

    /** The fingerprint as "AB:CD:...", or null when the app's certificate can't be read. */
    private String getCertificateSHA1Fingerprint() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    hex.append(':');
                }
                hex.append(String.format(Locale.US, "%02X", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean check() {
        String cer = getCertificateSHA1Fingerprint();
        if (cer == null || realCer == null) {
            return false;
        }
        return cer.replace(":", "").equalsIgnoreCase(realCer.trim().replace(":", ""));
    }
}
