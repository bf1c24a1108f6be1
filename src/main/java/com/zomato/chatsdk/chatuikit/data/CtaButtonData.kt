package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A CTA banner's button as the window shows it: how it looks and the action it sends. */
data class CtaButtonData(
    val buttonData: ButtonData,
    val actionBody: ChatActionContent,
)
