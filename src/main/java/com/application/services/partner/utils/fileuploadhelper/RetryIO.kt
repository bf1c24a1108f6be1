package com.application.services.partner.utils.fileuploadhelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher up to [times] times, waiting [delayMillis] after each failure,
 * and passes the first success or the last error to [completion].
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> retryBlock(
    times: Int,
    delayMillis: Long,
    block: suspend () -> Result<T>,
    completion: suspend (Result<T>) -> Unit,
) {
    // Completion also runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        var lastError: Throwable? = null
        // With times zero or less, block never runs and completion gets the "Unknown error"
        // failure.
        for (attempt in 0 until times) {
            val result = block()
            if (result.isSuccess) {
                // The cast keeps a null success of a nullable T a success.
                completion(Result.success(result.getOrNull() as T))
                return@withContext
            }
            lastError = result.exceptionOrNull()
            delay(delayMillis)
        }
        completion(Result.failure(lastError ?: Error("Unknown error")))
    }
}
