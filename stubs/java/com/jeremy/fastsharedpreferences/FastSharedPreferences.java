// Stand-in for the unserved FastSharedPreferences library: only its initialisation is called, and it needs nothing here.
package com.jeremy.fastsharedpreferences;

import android.content.Context;

public class FastSharedPreferences {

    public static void init(Context context) {
    }
}
