/*
 * All instances share the companion's single sharedPreferences, and the instance put methods hand
 * off to the companion's. Each call checks that field for null, so until it is set, reads return
 * the given default and writes and removes do nothing. Writes go through apply(), which updates
 * the in-memory values at once and writes them to disk in the background.
 */
package com.application.services.zmcommonskit

import android.content.SharedPreferences

/**
 * Base of the app's preference stores. They share the one SharedPreferences file that MerchantApp
 * sets at start; until then reads give defaults and writes store nothing.
 */
open class BasePreferenceManager {

    fun getString(key: String, default: String = ""): String = sharedPreferences?.getString(key, default) ?: default

    fun getInt(key: String, default: Int): Int = sharedPreferences?.getInt(key, default) ?: default

    fun getLong(key: String, default: Long): Long = sharedPreferences?.getLong(key, default) ?: default

    fun getBoolean(key: String, default: Boolean = false): Boolean = sharedPreferences?.getBoolean(key, default) ?: default

    /**
     * A null default can come back as null, so callers must handle it.
     */
    fun getStringSet(key: String, default: Set<String>?): Set<String>? = sharedPreferences?.getStringSet(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) = Companion.putBoolean(key, value)

    fun putString(key: String, value: String) = Companion.putString(key, value)

    fun remove(key: String) {
        sharedPreferences?.edit()?.remove(key)?.apply()
    }

    companion object {
        /**
         * Gives Java callers a static getter and setter on BasePreferenceManager.
         */
        @JvmStatic
        var sharedPreferences: SharedPreferences? = null

        fun putBoolean(key: String, value: Boolean) {
            sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
        }

        fun putString(key: String, value: String) {
            sharedPreferences?.edit()?.putString(key, value)?.apply()
        }
    }
}
