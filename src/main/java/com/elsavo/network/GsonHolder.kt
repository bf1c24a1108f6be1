package com.elsavo.network

import com.google.gson.Gson

/** The supplies module's shared Gson, created by its first user. */
object GsonHolder {
    @JvmField
    var gson: Gson? = null
}
