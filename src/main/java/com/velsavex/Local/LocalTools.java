/*
 * Static wrapper over one private SharedPreferences file holding long and string values. init must
 * run before any other method, or every call fails on a null sPreferences;
 * VivoApplication.onCreate calls it at startup.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept across launches, in the SharedPreferences "local_data". */
public class LocalTools {
    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getSharedPreferences("local_data", Context.MODE_PRIVATE);
    }

    public static long getLocalDataLong(String key) {
        // A missing key reads as 0, so a stored 0 and an absent entry look the same.
        return sPreferences.getLong(key, 0);
    }

    public static void setLocalDataLong(String key, long value) {
        // commit writes synchronously, so the value is stored by the time the call returns.
        sPreferences.edit().putLong(key, value).commit();
    }

    public static String getLocalDataStr(String key) {
        // A missing key reads as the empty-string default.
        return sPreferences.getString(key, "");
    }

    public static void setLocalDataStr(String key, String value) {
        sPreferences.edit().putString(key, value).commit();
    }
}
