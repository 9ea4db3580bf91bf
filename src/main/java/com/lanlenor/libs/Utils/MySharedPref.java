/*
 * Wraps one SharedPreferences file, named by Constant.MY_PREF_NAME, in static getters and setters.
 * Methods that take a Context open the file on each call and write with commit, which is
 * synchronous. The login and first-time methods use the static shared and et fields instead. Those
 * fields are set only by the static method MySharedPref(Context), so that method must run before
 * them. Lists are stored either as a string set or as Gson JSON under a string key.
 */
package com.lanlenor.libs.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MySharedPref {

    public static SharedPreferences shared;
    /**
     * One editor is shared by setIsLogin and setIsFirstTime, and each commit writes whatever it
     * has collected.
     */
    public static SharedPreferences.Editor et;

    public static String isLogin = "isLoggedIn";
    String firstTimeKey;

    /**
     * This is a static method named like the class, not a constructor. Calling it again replaces
     * shared and et.
     */
    public static void MySharedPref(Context context) {
        shared = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        et = shared.edit();
    }

    public static Set<String> getArrayListAsSet(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        // A missing key returns a new empty HashSet.
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public static boolean getBoolean(Context context, String key, boolean def) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, def);
    }

    public static int getInt(Context context, String key, int def) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, def);
    }

    /**
     * Returns true only when the key exists and holds true; a missing key gives false.
     */
    public static boolean getIsLogin() {
        if (shared.contains(isLogin))
            if (shared.getBoolean(isLogin, false)) {
                return true;
            } else {
                return false;
            }
        else {
            return false;
        }
    }

    public static ArrayList<String> getList(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key yields "", and Gson returns null for empty input, so callers get null
        // rather than an empty list.
        String json = sharedPreferences.getString(key, "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);

    }

    public static String getString(Context context, String key, String def) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static void setArrayListAsSet(Context context, String key, ArrayList<String> list) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Going through a HashSet drops duplicates and order, so [a, b, a] reads back as {a, b}
        // through getArrayListAsSet.
        Set<String> set = new HashSet<String>();
        set.addAll(list);
        editor.putStringSet(key, set);
        editor.commit();

    }

    public static void setBoolean(Context context, String key, boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, flag);
        editor.commit();
    }


    public static void setInt(Context context, String key, int value) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void setIsLogin(boolean loggedIn) {

        et.putBoolean(isLogin, loggedIn);
        et.commit();
    }

    public static void setList(Context context, String key, ArrayList<String> list) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The list is stored as a JSON string, so order and duplicates survive, unlike with
        // setArrayListAsSet.
        editor.putString(key, json);
        editor.commit();

    }

    public static void setString(Context context, String key, String value) {

        SharedPreferences prefs = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static void sharedPrefClear(Context context) {

        SharedPreferences settings = context.getSharedPreferences(Constant.MY_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in the file, including the login flag read through shared.
        editor.clear();
        editor.apply();
        editor.commit();
    }

    /**
     * Returns the flag as the text "true" or "false"; a missing key gives "false".
     */
    public String getIsFirstTime() {
        if (shared.contains(firstTimeKey))
            if (shared.getBoolean(firstTimeKey, false)) {
                return "true";
            } else {
                return "false";
            }
        else {
            return "false";
        }
    }

    public void setIsFirstTime(boolean firstTime) {

        // Uses the instance field firstTimeKey as the key, so it writes under whatever key this
        // instance holds there.
        et.putBoolean(firstTimeKey, firstTime);
        et.commit();
    }



}
