package com.zomato.chatsdk.chatcorekit.polling

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse

/** Fetches new messages on a timer while the live connection is down. */
abstract class PollingManager {
    /** What a poll asks of the screen: one fetch of the new messages. */
    interface PollingCallback {
        suspend fun callGetMessageForPolling(): ApiResponse<ChatListResponse?>?
    }

    /** Stops polling; a stopped manager does not start again. */
    abstract fun stop()
}
