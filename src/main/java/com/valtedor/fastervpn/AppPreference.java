/*
 * Wraps one SharedPreferences in static get and set helpers so any class can read and write typed
 * values by key. initialize must run first (App.onCreate does this with the default preferences);
 * until then every helper throws NullPointerException on the null instance. Each setter opens its
 * own editor and calls apply(), so the new value is visible to later getters at once while the
 * disk write happens in the background.
 */
package com.valtedor.fastervpn;

import android.content.SharedPreferences;

public class AppPreference {

    private static SharedPreferences instance;

    public static void initialize(SharedPreferences mPref) {
        instance = mPref;
    }

    /**
     * Key names shared across screens; AGREE is set to true when onboarding or a purchase during
     * onboarding completes.
     */
    public static class KEY {
        public static final String CONNECTION_IP_SEC = "CONNECTION_IP_SEC";
        public static final String AGREE = "AGREE";
        public static final String VPN_START = "VPN_START";
        public static final String NOTIFICATION = "NOTIFICATION";
        public static final String REGION = "REGION";
    }

    public static boolean contains(String key) {
        return instance.contains(key);
    }

    public static boolean getBool(String key, boolean default_value) {
        return instance.getBoolean(key, default_value);
    }

    public static void setBool(String key, boolean value) {
        SharedPreferences.Editor editor = instance.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(String key, int default_value) {
        return instance.getInt(key, default_value);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = instance.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static String getStr(String key, String default_value) {
        return instance.getString(key, default_value);
    }

    public static void setStr(String key, String value) {
        SharedPreferences.Editor editor = instance.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
