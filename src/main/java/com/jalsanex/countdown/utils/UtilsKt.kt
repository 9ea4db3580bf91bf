/*
 * Records the chosen theme id and applies it to the given activity.
 */
package com.jalsanex.countdown.utils

import android.app.Activity

val THEME_WHITE = 1
val THEME_DARK = 2

private var sTheme = 0

fun changeToTheme(activity: Activity, theme: Int) {
    sTheme = theme
    activity.setTheme(theme)
}
