package com.application.services.partner.data.repos

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonParser
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the repositories: their calls run on dispatcher, and safeApiCall turns a thrown
 * request error into a failed Result (a refused call's under the server's message).
 */
open class BaseRepo(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> =
        withContext(dispatcher) {
            runCatching { call() }.recoverCatching { error ->
                throw (error as? HttpException)?.takeIf { it !is RefusedCallException }?.response()?.let(::RefusedCallException) ?: error
            }
        }

    /**
     * A response's body as a result; a failed or empty response is a failure carrying its HTTP error,
     * under the message the server's answer gives where it gives one.
     */
    fun <T> processError(response: Response<T>): Result<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) Result.success(body) else Result.failure(RefusedCallException(response))
    }
}

/** A refused call's HTTP error; its message is the one in the server's answer ("message"), else the HTTP status line. */
class RefusedCallException(response: Response<*>) : HttpException(response) {
    override val message: String? = runCatching {
        JsonParser.parseString(response.errorBody()?.string()).asJsonObject.get("message").asString
    }.getOrNull()?.takeIf { it.isNotBlank() } ?: super.message
}
