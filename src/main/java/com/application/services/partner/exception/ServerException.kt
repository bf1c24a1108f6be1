package com.application.services.partner.exception

/** A call the server answered with an error status. */
class ServerException(val statusCode: Int, message: String?) : Exception(message)
