package com.application.services.partner.utils

import com.google.gson.Gson

/**
 * The app's shared Gson. Callers may set gson themselves; getGson makes one when none is set.
 */
object GsonProvider {

    @JvmField
    var gson: Gson? = null

    @JvmStatic
    fun getGson(): Gson {
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }
}
