package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/** The strip over the input box (e.g. who the user sends as). */
class PendingMessageResponse : Serializable
