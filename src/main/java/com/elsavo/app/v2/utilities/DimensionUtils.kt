package com.elsavo.app.v2.utilities

import okhttp3.Headers

/** Small conversions the supplies module shares. */
object DimensionUtils {
    /** The response headers by name (the last value of a repeated header). */
    @JvmStatic
    fun headersToMap(headers: Headers): Map<String, String> = headers.names().associateWith { headers[it].orEmpty() }
}
