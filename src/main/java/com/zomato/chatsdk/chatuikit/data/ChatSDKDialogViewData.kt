package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the chat SDK's dialog shows: an image, a title and subtitle, a positive and a neutral button. A
 * blocking dialog can't be dismissed by tapping outside it or going back.
 */
data class ChatSDKDialogViewData(
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val positiveAction: ButtonData? = null,
    val neutralAction: ButtonData? = null,
    val isBlocking: Boolean = false,
) : Serializable
