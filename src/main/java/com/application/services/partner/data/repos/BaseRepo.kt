package com.application.services.partner.data.repos

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the repositories: their calls run on dispatcher, and safeApiCall turns a thrown
 * request error into a failed Result.
 */
open class BaseRepo(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> =
        withContext(dispatcher) { runCatching { call() } }
}
