/*
 * Keeps one lazily created instance that wraps one private preferences file. Each put writes
 * through apply, so the next get sees the value at once while the disk write finishes in the
 * background.
 */
package com.zenvetia.zspark.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, over Android's SharedPreferences.
 */
public class SharedPref {
    private static final String NAME = "zspark";
    private static SharedPref instance;
    private final SharedPreferences preferences;

    private SharedPref(Context context) {
        // The application context is used, so the singleton doesn't keep an activity that was
        // passed in.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads can't create two instances; the context of any later call is
     * ignored.
     */
    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply returns without waiting for the disk and reports no failure to the caller.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // defValue is returned only when the key is absent; a key stored as another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
