package com.zomato.chatsdk.chatcorekit.network.response

/**
 * How a chat API call ended: SUCCESS with its body; FAILURE when the server refused it; ERROR when it could not be
 * made or read; API_CODE when the server answered with an error code of its own; LOGOUT_USER_ERROR when the chat
 * user's session is no longer valid; LOADING while it runs.
 */
enum class ResponseStatus {
    // In this order: the participants' filler (DispatchingObserver 11) branches on the position
    LOADING,
    SUCCESS,
    ERROR,
    FAILURE,
    API_CODE,
    LOGOUT_USER_ERROR,
}
