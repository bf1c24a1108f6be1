package com.application.services.partner.exception

import com.application.services.partner.data.ErrorResponse
import java.io.IOException

/**
 * The server answered a request with an error status, and with the error body it sent, if any. Its message is the
 * body's message, what the screens show, else the HTTP reason.
 */
class ServerException(
    val statusCode: Int,
    message: String?,
    val errorResponse: ErrorResponse? = null,
) : IOException(errorResponse?.message?.takeIf { it.isNotBlank() } ?: message)
