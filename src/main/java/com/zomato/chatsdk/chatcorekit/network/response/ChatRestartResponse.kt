package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** The "issue resolved" call to action the chat session carries. */
class ChatRestartResponse : Serializable
