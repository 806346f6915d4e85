/*
 * Stores simple settings, the login token and recent-entry history lists in one private
 * preferences file named "sqm_sp", opened lazily on first use and then shared through the static
 * sp field. Every accessor first calls getSharedPreference so it never touches sp before it
 * exists. History lists are kept as Gson JSON string arrays under a caller-chosen key, newest
 * first. Writes use apply, so they are queued asynchronously rather than committed before the call
 * returns.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * sharePreferenc存储工具类
 */

public class SharePreferenceUtils {
    public static SharedPreferences sp;

    public static String ISFIRSTINSTALL = "isfirstinstall";
    public static String token;
    public static String OLDVERSION = "oldVersion";

    /**
     * Only the first Context passed in is used to open the file; later calls reuse sp.
     */
    public static void getSharedPreference(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("sqm_sp", Context.MODE_PRIVATE);
        }
    }

    public static void putString(Context context, String key, String value) {
        getSharedPreference(context);
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        getSharedPreference(context);
        return sp.getString(key, def);
    }

    public static void putBoolean(Context context, String key,
                                  boolean value) {
        getSharedPreference(context);
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context,
                                     String key, boolean defValue) {
        getSharedPreference(context);
        return sp.getBoolean(key, defValue);
    }

    /**
     * @param type 存储的键
     * @param size 最多存储条目
     */
    public static void putHistoryString(Context context, String type, String value, int size) {
        getSharedPreference(context);
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> list=null;

        try {
            // A missing key yields a null string, which Gson turns into null; unparsable JSON
            // clears the key and also leaves list null, so both cases start a new list.
            list = gson.fromJson(sp.getString(type, null), listType);
        } catch (Exception e) {
            clearSharedInfo(context, type);
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(value)) {
                    list.remove(i);
                }
            }
        }
        if (list==null) {
            list = new ArrayList<String>();
        }
        // Inserting at index 0 keeps the newest entry first, after matching old entries were
        // dropped so a repeated value moves to the front.
        list.add(0,value);
        if (list.size() > size) {
            // Removing at index size repeatedly trims the tail; e.g. size 3 and four entries
            // removes exactly one, the oldest.
            for (int i = size, len = list.size(); i < len; i++) {
                list.remove(size);
            }
        }
        sp.edit().putString(type, gson.toJson(list)).apply();
    }

    /**
     * 获取存储历史记录
     * @param type
     * @return
     */
    public static ArrayList<String> getHistoryString(Context context, String type) {
        getSharedPreference(context);
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> list;

        try {
            // Returns null, not an empty list, when nothing is stored or the stored JSON cannot be
            // parsed.
            list = gson.fromJson(sp.getString(type, null), listType);
        } catch (Exception e) {
            clearSharedInfo(context, type);
            list = null;
        }
        return list;
    }

    public static void clearSharedInfo(Context context, String type) {
        getSharedPreference(context);
        // Putting null for a key removes it from the preferences.
        sp.edit().putString(type, null).apply();
    }

    /**
     * 判断用户是否登录
     *
     * @param ctx
     * @return
     */
    public static boolean isLogin(Context ctx) {
        // Logged in means a non-blank value is stored under "token".
        return !StringUtils.isStrEmpty(SharePreferenceUtils.getString(ctx, "token", ""));
    }

}
