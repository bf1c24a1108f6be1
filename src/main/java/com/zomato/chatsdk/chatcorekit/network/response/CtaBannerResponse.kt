package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/** A banner of calls to action the server sends into the chat: its texts and image, its buttons, options and footer. */
interface CtaBannerResponse {
    fun getTitle(): TextData?
    fun subtitle(): TextData?
    fun buttons(): List<CtaButtonResponse>?
    fun options(): List<ChatCardActionData>?
    fun footerButton(): ButtonData?
    fun getImage(): ImageData?
}

/** One of a banner's buttons: how it looks and the action it sends. */
interface CtaButtonResponse {
    fun buttonData(): ButtonData?
    fun actionBody(): ChatActionContent?
}
