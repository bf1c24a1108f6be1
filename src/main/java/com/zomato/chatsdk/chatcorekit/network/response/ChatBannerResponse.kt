package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** An actionable banner under the chat. */
class ChatBannerResponse : Serializable
