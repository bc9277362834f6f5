// Stand-in for the unserved Getui push SDK: push starts and has a client id (kept per install), but no messages arrive here.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_stand_in";

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Makes this install's client id the first time. */
    public void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("clientid")) {
            prefs.edit().putString("clientid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public String getClientid(Context context) {
        return prefs(context).getString("clientid", null);
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("pushon", true);
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("pushon", true).apply();
    }

    public boolean setIndividuationPush(Context context, boolean enabled) {
        return true;
    }

    public boolean setEmergencyPush(Context context, boolean enabled) {
        return true;
    }

    public boolean setLinkMerge(Context context, boolean enabled) {
        return true;
    }

    /** No message arrives here, so there is none to answer. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
