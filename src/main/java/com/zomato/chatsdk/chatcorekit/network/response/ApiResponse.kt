package com.zomato.chatsdk.chatcorekit.network.response

/**
 * A chat API call's result: its status, the parsed body, an error message to show, the server's metadata and, for a
 * failed call, its error code.
 */
data class ApiResponse<T>(
    val status: ResponseStatus,
    val data: T? = null,
    val message: String? = null,
    val metadata: Any? = null,
    val error: ChatApiError? = null,
) {
    companion object ApiResponseFactory {
        fun <T> success(data: T?, metadata: Any? = null): ApiResponse<T> = ApiResponse(ResponseStatus.SUCCESS, data, null, metadata)

        fun <T> error(message: String?, data: T? = null, errorCode: Int? = null): ApiResponse<T> =
            ApiResponse(ResponseStatus.ERROR, data, message, error = errorCode?.let(::ChatApiError))

        fun <T> loading(data: T? = null): ApiResponse<T> = ApiResponse(ResponseStatus.LOADING, data)

        /** A call that was not made because what it needs is missing; [message] is the toast the screen shows. */
        fun <T> unavailableToast(message: String?): ApiResponse<T> = ApiResponse(ResponseStatus.FAILURE, null, message)

        /** Messages handed to the send queue: sent as far as the window is concerned, before the server answers. */
        fun <T> getChatSentResponse(): ApiResponse<T> = ApiResponse(ResponseStatus.SUCCESS)
    }
}

/** Why a chat API call failed: the HTTP status it answered with. */
data class ChatApiError(val errorCode: Int)
