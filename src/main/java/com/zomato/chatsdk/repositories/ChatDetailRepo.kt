package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/** The chat details screen's calls. */
class ChatDetailRepo(
    val chatCoreApiService: ChatCoreApiService
) : ChatSDKBaseRepo()
