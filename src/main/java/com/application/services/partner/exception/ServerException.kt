package com.application.services.partner.exception

import java.io.IOException

/** The server answered a request with an error status. */
class ServerException(val statusCode: Int, message: String?) : IOException(message)
