package com.elsavo.app.v2.network

import android.util.Log
import com.application.services.partner.exception.ServerException
import com.elsavo.app.v2.utilities.HPError

/** Turns failed supplies-server calls into HPErrors and logs them. */
object ApiErrorHandler {
    enum class ErrorCode { BAD_REQUEST, UNAUTHORIZED, FORBIDDEN, NOT_FOUND, SERVER_ERROR, NETWORK_ERROR, UNKNOWN }

    @JvmStatic
    fun mapErrorCode(httpStatus: Int): ErrorCode = when (httpStatus) {
        400 -> ErrorCode.BAD_REQUEST
        401 -> ErrorCode.UNAUTHORIZED
        403 -> ErrorCode.FORBIDDEN
        404 -> ErrorCode.NOT_FOUND
        in 500..599 -> ErrorCode.SERVER_ERROR
        else -> ErrorCode.UNKNOWN
    }

    /**
     * The error of a call to [url] that failed with [e]: the server's refusal (the network kit throws a
     * ServerException for it) with its status and message, else no answer (no connection, or an unreadable one).
     */
    @JvmStatic
    fun buildError(url: String, e: Exception): HPError = (e as? ServerException)?.let {
        HPError(com.elsavo.app.v2.utilities.Error(it.errorResponse?.message ?: it.message), url, mapErrorCode(it.statusCode), it.statusCode)
    } ?: HPError(com.elsavo.app.v2.utilities.Error(e.message), requestType = url, errorCode = ErrorCode.NETWORK_ERROR)

    @JvmStatic
    fun logApiError(url: String, error: HPError?) {
        if (error != null) Log.w("ApiErrorHandler", "$url failed: ${error.errorCode} ${error.error?.message.orEmpty()}")
    }
}
