/*
 * Reads and writes per-user settings in the app's default SharedPreferences. Every setter opens an
 * editor, writes one key and calls commit, which writes to disk synchronously on the calling
 * thread; its boolean result is ignored. Getters fall back to defaults when a key is missing: an
 * empty string for text, 3 for role and status, 0 for the use count and false for the flags.
 */
package com.jalvotia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class UserPrefs {
    protected SharedPreferences preferences;
    private static Gson gson = new Gson();

    public UserPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    /**
     * Same as getUserId.
     */
    public String getSavedUserId() {
        return getUserId();
    }

    public void setRole(int role) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("role", role);

        editor.commit();
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", userId);

        editor.commit();
    }

    /**
     * Generic writer paired with getString for caller-chosen keys such as the device keys; a null
     * value removes the key, so getString then returns "".
     */
    public void putString(String name, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);

        editor.commit();
    }

    /**
     * Stored under loginOrNot, which isLoggedIn reads; it is separate from the autologin key that
     * setAutoLogin writes.
     */
    public void setLoginOrNot(boolean autologin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("loginOrNot", autologin);

        editor.commit();
    }

    public void setStatus(int status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("status", status);

        editor.commit();
    }

    public void setWelcomePage(String welcomePage) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("welcomePage", welcomePage);

        editor.commit();
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autologin", autoLogin);

        editor.commit();
    }

    public boolean isLoggedIn() {
        boolean b = preferences.getBoolean("loginOrNot", false);
        return b;
    }

    public int getRole() {
        return preferences.getInt("role", 3);
    }

    public void setUseCount(int useCount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("usecount", useCount);

        editor.commit();
    }

    public void setUsername(String username) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("username", username);

        editor.commit();
    }

    public String getWelcomePage() {
        return preferences.getString("welcomePage", "");
    }

    public String getString(String name) {
        return preferences.getString(name, "");
    }

    public int getStatus() {
        return preferences.getInt("status", 3);
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public int getUseCount() {
        return preferences.getInt("usecount", 0);
    }

    public boolean isAutoLogin() {
        boolean b = preferences.getBoolean("autologin", false);
        return b;
    }

}
