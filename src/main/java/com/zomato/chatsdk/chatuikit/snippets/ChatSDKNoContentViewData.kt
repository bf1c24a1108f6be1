package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * What the chat SDK's empty or error screen shows: a title, a message, an image and one button.
 */
data class ChatSDKNoContentViewData(
    val title: String? = null,
    val message: String? = null,
    val buttonData: ButtonData? = null,
    val imageData: ImageData? = null,
)
