package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The chat window's header: the conversation's title, its participants as a subtitle, its image and the icons on
 * its right.
 */
data class ChatHeaderData(
    val title: TextData?,
    val subtitle: TextData?,
    val image: ImageData?,
    val icons: List<ChatIconItem>?,
)
