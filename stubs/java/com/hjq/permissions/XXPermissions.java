// Stand-in for the XXPermissions library (old API), which the registry doesn't serve.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers what the Android runtime says of each permission (ContextCompat.checkSelfPermission).
 * It shows no system dialog: a request reports the granted permissions to hasPermission and the
 * denied ones to noPermission.
 */
public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /**
     * The library asks again until the user grants; with no dialog to show there is nothing to
     * repeat, so the request answers once.
     */
    public XXPermissions constantRequest() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission call) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isHasPermission(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) {
            call.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            call.noPermission(denied, false);
        }
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
