/*
 * Reads and writes single string and boolean values in one private preferences file.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，所有键存在同一个文件里
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "enjoychirismusmerchants";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes in the background, but the new value can be read back at once.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key) {
        // Returns null when the key is absent.
        return getString3(context, key, null);
    }

    public static String getString3(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // Uses the same file as the strings, so string and boolean keys share one namespace.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean3(Context context, String key) {
        // An absent key reads as false.
        return getPreferences(context).getBoolean(key, false);
    }
}
