package com.elsavo.app.hpuikit.utilities

import com.application.services.partner.utils.GsonProvider

/** JSON helpers of the supplies kit, over the app's Gson. */
object JsonUtils {

    /** [value] as JSON text; null for null. */
    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { GsonProvider.getGson().toJson(it) }
}

/** This value as JSON text ([JsonUtils.toJson]); null for null. */
fun Any?.toJson(): String? = JsonUtils.toJson(this)
