package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A picture sent in the chat, as its bubble shows it. */
class ImageBubbleData(
    val image: ImageData? = null,
) : Serializable
