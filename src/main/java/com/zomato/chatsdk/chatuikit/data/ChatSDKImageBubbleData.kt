package com.zomato.chatsdk.chatuikit.data

/** An image bubble of a bot snippet, as the user picks it: [selected] once tapped. */
class ChatSDKImageBubbleData(var selected: Boolean = false)
