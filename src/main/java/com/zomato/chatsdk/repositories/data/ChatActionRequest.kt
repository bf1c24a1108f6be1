package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse

/** An action the window sent back to the chat server: its content, the server's answer so far, and where it was tapped. */
data class ChatActionRequest(
    val content: ChatActionContent,
    val response: ApiResponse<ChatStateResponse>,
    val origin: ActionOrigin,
)
