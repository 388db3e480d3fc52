/*
 * Wraps one private SharedPreferences file, opened by name, for reading strings and for handing
 * out the underlying preferences for other reads and edits.
 */
package com.velsaren.absensi_jember.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilPreferences {

    private final SharedPreferences sharedPreferences;
    private static final String TAG = "SharedPreferences";

    /**
     * Without a name, the file is called "SharedPreferences", the value of TAG.
     */
    public UtilPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public UtilPreferences(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }


    /**
     * Boolean reads and all writes go through this object, since the wrapper itself has no
     * setters.
     */
    public SharedPreferences getPref() {
        return sharedPreferences;
    }
}
