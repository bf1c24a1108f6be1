package com.zomato.chatsdk.chatuikit.data

/** A bubble's insets: the space, in pixels, between the bubble's start and end edges and its content. */
class ChatBubbleConfig(val startSpacing: Int = 0, val endSpacing: Int = 0)
