/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: the kit's own
 * preferences file.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps values in the private preferences file opened by initialize; until initialize runs, every
 * getter returns its default and every write or remove is silently dropped.
 */
object BasePreferencesManager {
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("commons_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = preferences?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    /** The kit's order: the value first, then its key. */
    @JvmStatic
    fun saveLong(value: Long, key: String) {
        preferences?.edit()?.putLong(key, value)?.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }
}
