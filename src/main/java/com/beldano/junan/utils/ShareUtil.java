package com.beldano.junan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session: the login key "app_user_key", the user's "user_*"
 * fields, the notice flags and "isFirstRun", all in one SharedPreferences file. No password is kept.
 */
public class ShareUtil {

    private static ShareUtil sInstance;
    private final SharedPreferences mSp;

    private ShareUtil() {
        // Uses the application context, so the instance lives as long as the process.
        mSp = UIUtils.getContext().getSharedPreferences("junan_config", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads cannot build two instances.
     */
    public static synchronized ShareUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ShareUtil();
        }
        return sInstance;
    }

    /** The stored string, or null when the key was never saved. */
    public String get(String key) {
        return mSp.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return mSp.getBoolean(key, false);
    }

    public void save(String key, String value) {
        // apply writes to disk in the background, but the value can be read back from memory at
        // once.
        mSp.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    /** Drops the session: the login key, a password an older version saved, and every "user_" field. */
    public void exitLogin() {
        SharedPreferences.Editor editor = mSp.edit();
        // The removals take effect only at apply, so the loop does not change the key set it is
        // reading.
        for (String key : mSp.getAll().keySet()) {
            if (key.startsWith("user_")) {
                editor.remove(key);
            }
        }
        editor.remove("app_user_key").remove("login_password").apply();
    }
}
