package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/** What the chat SDK's repositories share: a chat API call turned into an [ApiResponse]. */
open class ChatSDKBaseRepo {

    /** The scope of the view model this repository serves, which its jobs run in; set by [attachScope]. */
    var scope: CoroutineScope? = null

    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /** The view model is cleared: its scope (and the jobs in it) is gone. */
    open fun onCleared() {
        scope = null
    }

    /**
     * Runs [call]: a 2xx answer is a success with its body, any other an error with the server's
     * message (its refusal's "message", else its error text, else the status line). Exceptions go to the caller,
     * whose job posts them as errors.
     */
    suspend fun <T> executeApiCall(call: suspend () -> Response<T>): ApiResponse<T> {
        val response = call()
        return if (response.isSuccessful) {
            ApiResponse.success(response.body())
        } else {
            val error = response.errorBody()?.string()?.takeIf { it.isNotBlank() }
                ?.let { (ChatJsonUtils.fromJson(Map::class.java, it)?.get("message") as? String) ?: it }
            ApiResponse.error(error ?: "${response.code()} ${response.message()}", errorCode = response.code())
        }
    }
}
