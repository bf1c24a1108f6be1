package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** A picture a bot snippet offers to choose ([id], [image]); [selected] once the user chose it. */
class ChatSDKImageBubbleData(
    val id: String? = null,
    val image: ImageData? = null,
    var selected: Boolean = false,
) : Serializable
