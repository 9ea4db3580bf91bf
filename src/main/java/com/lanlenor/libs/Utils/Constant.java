/*
 * Holds the preferences file name that MySharedPref opens, plus two request enums.
 */
package com.lanlenor.libs.Utils;

public class Constant {

    public static String MY_PREF_NAME = "SharedPreference";


    public static enum REQUESTS {
    }

    public enum POST_TYPE {GET, POST, POST_WITH_IMAGE, DELETE}

}
