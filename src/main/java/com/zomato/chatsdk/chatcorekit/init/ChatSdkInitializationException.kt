package com.zomato.chatsdk.chatcorekit.init

/** Thrown when the chat SDK is used before the host app has initialised it. */
class ChatSdkInitializationException(message: String) : IllegalStateException(message)
