/*
 * Receives a submission's chat-details result, and separately a notice on close.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse

interface FeedbackCallback {
    fun onResult(result: ApiResponse<ChatDetailsResponse>)
    fun onClose()
}
