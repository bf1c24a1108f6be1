package com.elsavo.app.v2.network

import com.elsavo.app.v2.utilities.HPError

/** A supplies-server call's outcome: the parsed body, or the error, with the response headers. */
data class HPResponse<out T>(val data: T? = null, val error: HPError? = null, val headers: Map<String, String>? = null) {
    /** Whether the call succeeded (it carries no error). */
    val success: Boolean get() = error == null
}
