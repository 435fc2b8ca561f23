/*
 * Wraps the app's default SharedPreferences, storing plain strings as they are and objects as Gson
 * JSON strings; a missing key reads as an empty string.
 */
package com.lanlalia.atleticodekolkata.Utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class AppPreference {
    private SharedPreferences pref;

    public AppPreference(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putObjectExtra(Object object, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // apply returns at once and writes to disk in the background.
        pref.edit().putString(key, json).apply();
    }

    /**
     * The passed object only supplies its runtime class as the target type; its own field values
     * are ignored.
     */
    public Object getObjectExtra(Object object, String key) {
        String json = pref.getString(key, "");
        Gson gson = new Gson();
        return gson.fromJson(json, object.getClass());
    }

    public void putStringExtra(String key, String value) {
        pref.edit().putString(key, value).apply();
    }


    public String getStringExtra(String key) {
        String value = pref.getString(key, "");
        return value;
    }
}
