/*
 * Stores app settings and counters in one private SharedPreferences file named by PREF_NAME. The
 * constructor opens the file and keeps one editor; every setter writes through it and commits
 * synchronously, and every getter reads with a fixed default. Several instances open the same
 * named file, so a value set on one screen is read back by another.
 */
package com.jalsanex.countdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PrefHandler {

    private static final String PREF_NAME = "gujarati_font_support_pref";
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    int dialogPosition = 0;

    public PrefHandler(Context context) {
        try {
            prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every key in the file, including the chosen font and blockCount.
     */
    public void clearPreference() {
        editor.clear();
        editor.commit();
    }

    public int getDialogePostion() {

        // Returns 7 until a position has been stored.
        return prefs.getInt("dialoge_postion", 7);
    }

    public void setDialogePostion(int position) {
        editor.putInt("dialoge_postion", position);
        editor.commit();
    }

    public String getFontType() {

        // Callers pass this path straight to Typeface.createFromAsset, so it must name a font
        // under the assets folder.
        return prefs.getString("fontType", "fonts/ZenOldMinch.ttf");
    }

    public void setFontFace(String fontType) {
        Log.i("tag","font type is "+fontType);
        editor.putString("fontType", fontType);
        editor.commit();
    }

    public String getGreetings() {
        return prefs.getString("result", "");
    }

    public void setGreetings(String result) {
        editor.putString("result", result);
        editor.commit();
    }

    public int getGreetingsCount() {
        return prefs.getInt("count", 0);
    }

    public void setGreetingsCount(int value) {
        editor.putInt("count", value);
        editor.commit();
    }

    public int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public void setIntValue(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public String getStringValue(String keyname) {
        return prefs.getString(keyname, "");
    }

    public void setSringValue(String keyName, String value) {
        editor.putString(keyName, value);
        editor.commit();
    }
}
