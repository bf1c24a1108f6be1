/*
 * Stand-in for Firebase Remote Config, which no registry serves. There is no config service to fetch from: the
 * values are the defaults the app (or a test) sets, and activation succeeds with those.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) { defaults.forEach { (key, value) -> values[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(synchronized(values) { values[key] })

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getString(key: String): String = getValue(key).asString()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** A config value; an unset key reads as false, 0 or "". */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
    fun asLong(): Long = value?.toLongOrNull() ?: 0L
    fun asString(): String = value.orEmpty()
}
