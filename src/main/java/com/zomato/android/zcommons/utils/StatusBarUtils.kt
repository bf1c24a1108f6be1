package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/** The status bar's look on the commons screens. */
object StatusBarUtils {

    /** Light status bar icons, for a dark status bar colour. */
    @JvmStatic
    fun applyDarkStatusBar(activity: Activity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }
}
