package com.zomato.chatsdk.viewmodels

/** A window event held until the buffer is flushed to the server, under its event [key], with or without a payload. */
sealed class BufferedEvent(val key: String) {
    class WithPayload(key: String, val payload: Any?) : BufferedEvent(key)

    class Plain(key: String) : BufferedEvent(key)
}
