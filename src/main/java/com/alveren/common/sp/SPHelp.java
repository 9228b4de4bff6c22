/*
 * Caches one SharedPreferences wrapper per file name in a static map, so repeated getInstance
 * calls with the same name share an instance, and an empty name maps to the file "common". The
 * typed setters write with apply, which updates memory at once and writes to disk in the
 * background. The getters return 0, an empty string or the caller's default when the key is
 * absent.
 */
package com.alveren.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alveren.widget.utils.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SPHelp {
    public static final String UPDATE_APK_NOW_TIME = "update_apk_now_time";
    private SharedPreferences preferences;
    private static final Map<String, SPHelp> SP_UTILS_MAP = new ConcurrentHashMap<String, SPHelp>();

    private SPHelp() {

    }

    private SPHelp(Context context, String spName) {
        this.preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPHelp getInstance(Context context, String spName) {
        if (StringUtil.isEmpty(spName))
            spName = "common";
        SPHelp instance = SP_UTILS_MAP.get(spName);
        if (instance == null) {
            // The second lookup inside the lock stops two threads that both missed the first check
            // from creating two instances for one name.
            synchronized (SPHelp.class) {
                instance = SP_UTILS_MAP.get(spName);
                if (instance == null) {
                    // Only the first context passed for a name is used to open the preferences;
                    // later calls reuse the cached instance.
                    instance = new SPHelp(context, spName);
                    SP_UTILS_MAP.put(spName, instance);
                }
            }
        }
        return instance;
    }

    public static SPHelp getInstance(Context context) {
        return getInstance(context, "");
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public void setIntValue(String key, int values) {
        preferences.edit().putInt(key, values).apply();
    }

    public int getIntValue(String key) {
        int values = 0;
        // The contains check makes a missing key read as 0; the long and String getters below
        // follow the same pattern.
        if (preferences.contains(key))
            values = preferences.getInt(key, 0);
        return values;
    }

    public void setLongValue(String key, long values) {
        preferences.edit().putLong(key, values).apply();
    }

    public long getLongValue(String key) {
        long values = 0;
        if (preferences.contains(key))
            values = preferences.getLong(key, 0);
        return values;
    }

    public void setStirngValue(String key, String values) {
        preferences.edit().putString(key, values).apply();
    }

    public String getStringValue(String key) {
        String values = "";
        if (preferences.contains(key))
            values = preferences.getString(key, values);
        return values;
    }

    public String getStringValue(String key, String defaultValue) {
        if (preferences.contains(key))
            defaultValue = preferences.getString(key, defaultValue);
        return defaultValue;
    }

    public void setBooleanValue(String key, boolean values) {
        preferences.edit().putBoolean(key, values).apply();
    }

    /**
     * Unlike the other getters, this one passes the default straight to the preferences.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void clearMap() {
        // Only empties the cache: existing instances keep working, and the next getInstance builds
        // a fresh one.
        SP_UTILS_MAP.clear();
    }

}
