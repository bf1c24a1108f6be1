package com.application.services.zmcommonskit

import android.content.SharedPreferences

/**
 * Base of the app's preference stores. They share the one SharedPreferences file that MerchantApp
 * sets at start; until then reads give defaults and writes store nothing.
 */
open class BasePreferenceManager {

    companion object {
        @JvmStatic
        var sharedPreferences: SharedPreferences? = null

        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
        }

        @JvmStatic
        fun putString(key: String, value: String) {
            sharedPreferences?.edit()?.putString(key, value)?.apply()
        }
    }
}
